/*
 * One small class serves several media3, Material and AndroidX callback interfaces, and the kind
 * passed to the constructor chooses the behavior inside each method that switches on it. As a
 * Function it maps tracks, cues or timed cue lists. As an ID3 frame predicate it filters frames
 * for MP3 reading, and as an insets listener it pads a screen's root view. The corner-size
 * operator, length counter and tab strategy ignore kind entirely. Kind is fixed at construction,
 * so one instance fills one role.
 */
package androidx.media3.extractor;

import android.text.Editable;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.C;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.welrorel.apps.calverel.galrivo.MediaListActivity;
import com.welrorel.apps.calverel.pay.PayActivity;
import com.welrorel.apps.calverel.pay.PayHistoryActivity;
import com.welrorel.apps.calverel.privacy.AboutActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import com.google.common.base.Function;

public final class a_2 implements Id3Decoder.FramePredicate, Function, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener {
  public final int kind;

  public a_2(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 4:
        return (Track) obj; // the track, unmodified
      case 5:
        // Converts the cue to a Bundle through Cue's own serializer.
        return ((Cue) obj).toSerializableBundle();
      default:
        // The start time, with an unset one read as 0.
        long startTimeUs = ((CuesWithTiming) obj).startTimeUs;
        // For example, a startTimeUs of 2000000 returns 2000000, while C.TIME_UNSET returns 0.
        return startTimeUs == C.TIME_UNSET ? 0L : startTimeUs;
    }
  }

  @Override
  public final CornerSize apply(CornerSize cornerSize) {
    // Only absolute sizes are wrapped in a clamped size; any other CornerSize passes through
    // unchanged.
    return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
    // Every branch pads the view by the system bar insets and returns the insets unconsumed, so
    // child views still receive them.
    switch (kind) {
      case 10:
        int defaultInt = PayActivity.defaultInt;
        Insets payInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(payInsets.left, payInsets.top, payInsets.right, payInsets.bottom);
        return windowInsetsCompat;
      case 11:
        int defaultValue = PayHistoryActivity.defaultValue;
        Insets historyInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(historyInsets.left, historyInsets.top, historyInsets.right, historyInsets.bottom);
        return windowInsetsCompat;
      default:
        int defaultZero = AboutActivity.DEFAULT_ZERO;
        Insets aboutInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(aboutInsets.left, aboutInsets.top, aboutInsets.right, aboutInsets.bottom);
        return windowInsetsCompat;
    }
  }

  /**
   * Only positions 0 and 1 get a text; any later tab keeps the text it already had.
   */
  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    int defaultValue = MediaListActivity.defaultValue;
    if (position != 0) {
      if (position == 1) {
        tab.setText("图片");
      }
    } else {
      tab.setText("视频");
    }
  }

  /**
   * A null editable counts as zero characters.
   */
  @Override
  public final int countLength(Editable editable) {
    return editable != null ? editable.length() : 0;
  }

  // DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier's method; that interface is private
  // to the factory, so this is not bound to it.
  public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Kind 0 loads the FLAC extractor, and every other kind the MIDI one; the reflection exceptions pass
    // straight to the caller.
    switch (kind) {
      case 0:
        // The FLAC extension's extractor, when its native library is there.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
          // This looks up the constructor that takes a single int, which is the form the FLAC
          // extractor is built with.
          return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(int.class);
        }
        // Any result from isAvailable other than Boolean.TRUE, including null, yields null rather
        // than an exception.
        return null;
      default:
        // The MIDI extractor is looked up without an availability check, so a missing class throws
        // ClassNotFoundException.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
    }
  }

  @Override
  public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
    // Kind 2 uses the ID3 frame rule, and all other kinds Mp3Extractor's comment and MLLT rule.
    switch (kind) {
      case 2:
        // Delegates to the decoder's shared predicate, so the result follows whatever that rule
        // accepts.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
      // For example, the ID3v2.2 id COM has no fourth letter, so majorVersion 2 accepts it
      // whatever id3 holds, while version 2.3 needs COMM exactly.
      default:
        // The comment and MPEG location lookup table frames (4-letter ids, or 3-letter in ID3v2.2).
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
            || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
  }
}
