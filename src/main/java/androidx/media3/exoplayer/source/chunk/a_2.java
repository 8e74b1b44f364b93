/*
 * Thin static wrappers over the platform MediaParser: some switch on parser parameters by key,
 * others read from a MediaParser.InputReader or report the SDK extension version. Each call acts
 * only on the parser or reader passed in and keeps no state.
 */
package androidx.media3.exoplayer.source.chunk;

import android.media.MediaParser;
import android.media.MediaParser.InputReader;
import android.os.ext.SdkExtensions;

import java.util.ArrayList;

public abstract class a_2 {
  public static void enableDummySeekMap(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.exposeDummySeekMap", true);
  }

  public static void enableChunkIndexFormat(MediaParser parser) {
    parser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", true);
  }

  public static void overrideInBandCaptionDeclarations(MediaParser parser) {
    parser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", true);
  }

  public static int getMediaParserExtensionVersion() {
    // The extension version for SDK level 30, the level that introduced MediaParser.
    return SdkExtensions.getExtensionVersion(30);
  }

  public static int readInput(InputReader inputReader, byte[] buffer, int offset, int length) throws java.io.IOException {
    // Returns the count actually read, which can be less than length, or -1 at the end of input.
    return inputReader.read(buffer, offset, length);
  }

  public static long getInputLength(InputReader inputReader) {
    return inputReader.getLength();
  }

  public static InputReader asInputReader(Object input) {
    return (InputReader) input;
  }

  public static void disableMatroskaCuesSeeking(MediaParser parser) {
    parser.setParameter(
        "android.media.mediaparser.matroska.disableCuesSeeking", true);
  }

  public static void setExposeCaptionFormats(
      MediaParser parser,
      ArrayList arrayList) {
    parser.setParameter(
        "android.media.mediaParser.exposeCaptionFormats",  arrayList);
  }
}
