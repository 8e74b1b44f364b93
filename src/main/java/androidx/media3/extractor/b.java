package androidx.media3.extractor;

import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.sqlite.db.framework.FragmentedMp4Extractor;
import androidx.sqlite.db.framework.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

/**
 * ExtractorsFactory whose kind picks a single container format; kind 0 uses ExtractorsFactory.a().
 */
public final class b implements ExtractorsFactory {
    public final int kind;

    public b(int i) {
        this.kind = i;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Each call returns whatever array the chosen static method builds.
        switch (this.kind) {
            case 0:
                return ExtractorsFactory.a();
            case 1:
                return AmrExtractor.a();
            case 2:
                return FlacExtractor.a();
            case 3:
                return FlvExtractor.a();
            case 4:
                return MatroskaExtractor.b();
            case 5:
                return Mp3Extractor.a();
            case 6:
                return FragmentedMp4Extractor.c();
            case 7:
                return Mp4Extractor.c();
            case 8:
                return OggExtractor.a();
            case 9:
                return Ac3Extractor.a();
            case 10:
                return Ac4Extractor.a();
            case 11:
                return AdtsExtractor.a();
            case 12:
                return PsExtractor.a();
            case 13:
                return TsExtractor.a();
            // Kind 14 and any value outside 0 to 13, negatives included, fall back to WAV.
            default:
                return WavExtractor.a();
        }
    }
}
