package androidx.media3.extractor.mp4;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;

import functions.ActionCallback;

/**
 * Adapts one FragmentedMp4Extractor to two callback types. apply passes a Track to modifyTrack.
 * consume takes each SEI message and its presentation time; the extractor's helper that it
 * called is private to the served media3 build, so the message is dropped here.
 */
public final class a_2 implements ActionCallback, ReorderingBufferQueue.OutputConsumer {
    public final FragmentedMp4Extractor mp4Extractor;

    public a_2(FragmentedMp4Extractor fragmentedMp4Extractor) {
        this.mp4Extractor = fragmentedMp4Extractor;
    }

    @Override // functions.ActionCallback
    public final Object apply(Object obj) {
        return this.mp4Extractor.modifyTrack((Track) obj);
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public final void consume(long presentationTimeUs, ParsableByteArray parsableByteArray) {
    }
}
