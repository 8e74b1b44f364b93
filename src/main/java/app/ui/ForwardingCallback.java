package app.ui;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

/**
 * One callback object serving many framework interfaces; kind picks the branch where an interface
 * has several uses, and target must be the type that branch casts it to, or a ClassCastException
 * follows at call time.
 */
public final class ForwardingCallback implements Interpolator, InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer, ReorderingSeiMessageQueue.SeiConsumer, AccessibilityViewCommand, CanvasCompat.CanvasOperation {
    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        // Kind 8 forwards cues to the subtitle extractor; every other kind treats target as a
        // CuesSink.
        switch (this.kind) {
            case 8:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) object);
                return;
            default:
                ((subtitle.CuesSink) this.target).onCues((CuesWithTiming) object);
        }
    }

    @Override
    public void consume(long l2, ParsableByteArray parsableByteArray) {
        // Every call casts target to SeiReader, whatever kind is, so only build this for that use
        // when it will receive SEI messages.
        SeiReader.a((SeiReader) this.target, l2, parsableByteArray);
    }

    @Override
    public float getInterpolation(float f2) {
        // Target must be a String here; it is passed with the input fraction to Transition.d.
        return Transition.d((String) this.target, f2);
    }

    @Override
    public void invoke(Object object) {
        // Kind 3 treats target as the MediaSource being reported; every other kind treats it as a
        // PreloadException.
        switch (this.kind) {
            case 3:
                BasePreloadManager.a((MediaSource) this.target, (BasePreloadManager.Listener) object);
                return;
            default:
                BasePreloadManager.e((PreloadException) this.target, (BasePreloadManager.Listener) object);
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int n2, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, n2, bundle);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 12 draws through the MaskableFrameLayout; every other kind draws through a
        // NavigationView.
        switch (this.kind) {
            case 12:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
        }
    }

    @Override
    public long timeUsToTargetTime(long l2) {
        // Maps a time in microseconds to a FLAC sample number so the binary search seeks by
        // sample.
        return ((FlacStreamMetadata) this.target).getSampleNumber(l2);
    }

    @Override
    public List create(int n2, TrackGroup trackGroup, int[] nArray) {
        // Target must hold the DefaultTrackSelector.Parameters used to build the track info list.
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters)this.target, n2, trackGroup, nArray);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)this.target, definition);
    }
}
