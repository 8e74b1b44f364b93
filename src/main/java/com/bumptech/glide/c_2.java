package com.bumptech.glide;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import bytestream.TimeoutNode;

/** Shared helpers. */
public final class c_2 {
    private c_2() {
    }

    /**
     * Called holding the TimeoutNode class lock: removes and returns the first node once its time
     * has come; waits and returns null while it has not; returns the head after an idle minute.
     */
    public static TimeoutNode awaitTimeout() throws InterruptedException {
        // Only the first entry is checked, so the queue has to stay sorted by timeoutAt.
        TimeoutNode node = TimeoutNode.head.next;
        if (node == null) {
            long start = System.nanoTime();
            // notify can wake this early; any wake that is not a full idle minute returns null, so
            // the caller loops.
            TimeoutNode.class.wait(60000L);
            // head is returned only after a full idle minute with the queue still empty: 60 s is
            // 60,000,000,000 ns.
            return TimeoutNode.head.next == null && System.nanoTime() - start >= 60000000000L ? TimeoutNode.head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            // Splits the nanoseconds into ms and ns: 2,500,000 ns waits 2 ms plus 500,000 ns.
            TimeoutNode.class.wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            return null;
        }
        // Unlinked before being returned, so the node cannot time out twice.
        TimeoutNode.head.next = node.next;
        node.next = null;
        return node;
    }

    /** The response for a 304: the cached body, marked not modified. */
    public static NetworkResponse notModifiedResponse(Request<?> request, long networkTimeMs, List<Header> headers) {
        Cache.Entry entry = request.getCacheEntry();
        // A 304 has no body; without a cache entry the data is null.
        return new NetworkResponse(304, entry == null ? null : entry.data, true, networkTimeMs, headers);
    }

    /** Reads a body through a buffer from the pool. */
    public static byte[] inputStreamToBytes(InputStream in, int contentLength, ByteArrayPool pool) throws IOException {
        PoolingByteArrayOutputStream out = new PoolingByteArrayOutputStream(pool, contentLength);
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Copied out before the finally block closes out and its buffer goes back to the pool.
            return out.toByteArray();
        } finally {
            // Runs on failure too: the stream is closed and both pooled buffers go back to the
            // pool.
            in.close();
            pool.returnBuf(buffer);
            out.close();
        }
    }
}
