package androidx.media3.extractor.mp4;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;

import functions.ActionCallback;

/**
 * Adapts one FragmentedMp4Extractor to two callback types. apply passes a Track to modifyTrack.
 * consume hands each SEI message and its presentation time to the extractor's static helper a.
 */
public final class a_2 implements ActionCallback, ReorderingSeiMessageQueue.SeiConsumer {
    public final FragmentedMp4Extractor a;

    public a_2(FragmentedMp4Extractor fragmentedMp4Extractor) {
        this.a = fragmentedMp4Extractor;
    }

    @Override // functions.ActionCallback
    public final Object apply(Object obj) {
        return this.a.modifyTrack((Track) obj);
    }

    @Override // androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer
    public final void consume(long presentationTimeUs, ParsableByteArray parsableByteArray) {
        FragmentedMp4Extractor.a(this.a, presentationTimeUs, parsableByteArray);
    }
}
