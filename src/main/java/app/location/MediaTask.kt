/*
 * Runs one job per instance on whichever thread calls run(), choosing the job by the integer kind
 * and casting the payload to the type that job expects. The jobs include saving encrypted location
 * caches to files and rescheduling their cleaners, draining a task runner, starting recording,
 * ticking a ruler clock, deleting selected images, and feeding microphone PCM into an audio codec.
 * Some kinds chain: kind 15 posts a kind 14 task, with itself as the payload, on the UI thread,
 * and kind 7 resubmits itself to the executor when a task fails. Three branches loop until their
 * stop condition, and the others return after one pass.
 */
package app.location

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.tencent.bugly.proguard.ag
import com.tencent.bugly.proguard.au
import com.welrorel.apps.calverel.MainActivity
import com.welrorel.apps.calverel.com_hdl_ruler.RulerView
import com.welrorel.apps.calverel.galrivo.ImageListFragment
import com.welrorel.apps.calverel.galrivo.VideoListFragment
import calrivel.callbacks.AdLoadController
import audio.AudioCapture
import config.AppConfig
import app.ui.ForwardingCallback
import app.record.CameraReadyEvent
import ruler.ViewPostTask
import app.ui.DialogClickListener
import app.ui.RulerTouchListener
import util.TimeUtils
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

// Runs one of several small jobs, selected by [kind], against [payload].
class MediaTask : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 18 each have their own branch, and any other value,
     * negative ones included, falls to the reference-queue loop.
     */
    @JvmField
    val kind: Int
    /**
     * Each branch casts this to the type that branch needs, so a payload that does not match its
     * kind fails with ClassCastException only when run() executes.
     */
    @JvmField
    val payload: Any?

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    constructor(source: a0.i, target: G0.b) {
        this.kind = 6
        this.payload = target
    }


    /**
     * Kinds 7, 17 and the final branch keep the calling thread until their exit condition is met;
     * every other kind finishes in a single pass.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                try {
                    // The buffer is used only when both settings and uploadBuffer are non-null. A
                    // pending flush is forced first, then the items reference read before that
                    // flush is passed on. Any Throwable is logged and swallowed, so this branch
                    // never throws.
                    val collector = this.payload as LocationCollector
                    if (collector.settings != null) {
                        val buffer = collector.uploadBuffer
                        if (buffer != null) {
                            val pendingFlush = buffer.pendingFlush
                            val items = buffer.items
                            if (pendingFlush) {
                                buffer.flush(true)
                            }
                            Y.d_2.k(items)
                        }
                    }
                } catch (th: Throwable) {
                    CellLog.error("cl", "upwr", th)
                }
            }
            1 -> {
                val scanCache = this.payload as RecordCache
                // Until the cache is ready nothing happens, and the cleaner is not rescheduled
                // either.
                if (scanCache.ready) {
                    if (scanCache.dirty) {
                        val limit = scanCache.getLimit()
                        val entryMap = scanCache.entries
                        // Expiry and size trimming both happen only with a positive limit; with a
                        // limit of 0 every entry is written unchanged.
                        if (limit > 0L) {
                            if (scanCache.getExpiry() > 0L) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val it = entryMap.entries.iterator()
                                while (it.hasNext()) {
                                    // An entry is dropped once the time since its lastSeen exceeds
                                    // getExpiry(). For example, with an expiry of 600000 ms, an
                                    // entry last seen 600001 ms ago is removed.
                                    if (elapsedRealtime - (entryMap[it.next().key] as CacheEntry).lastSeen
                                        > scanCache.getExpiry()
                                    ) {
                                        it.remove()
                                    }
                                }
                            }
                            // Keys are ordered by ScanEntryComparator, and every key from index
                            // limit onward is removed. With a limit of 3 and 5 keys, the keys at
                            // indices 3 and 4 are removed, so the comparator decides which entries
                            // survive.
                            if (entryMap.size > scanCache.getLimit()) {
                                val sortedKeys = ArrayList(entryMap.keys)
                                Collections.sort(sortedKeys, ScanEntryComparator(scanCache))
                                for (i in scanCache.getLimit().toInt() until sortedKeys.size) {
                                    entryMap.remove(sortedKeys[i])
                                }
                            }
                        }
                        val sb = StringBuilder()
                        for ((key, value) in entryMap.entries) {
                            val scanEntry = value as CacheEntry
                            // Each entry becomes one line of the form key,level,time,lastSeen,
                            // encrypted with cacheKey and Base64 encoded. An encoding failure
                            // skips only that line.
                            val str = (key as String) + "," + scanEntry.level + "," + scanEntry.time + "," +
                                    scanEntry.lastSeen
                            try {
                                val bytes = str.toByteArray(charset("UTF-8"))
                                sb.append(Base64Util.encode(CryptoUtil.encrypt(scanCache.cacheKey, bytes)) + "\n")
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                        }
                        val cacheText = sb.toString()
                        // When the map is empty the text is empty, and this call does not write
                        // the file at all.
                        if (!TextUtils.isEmpty(cacheText)) {
                            FileUtil.writeFile(scanCache.file, cacheText)
                        }
                        // Cleared even when lines were skipped or nothing was written, so later
                        // runs skip serialization until the cache is marked dirty again.
                        scanCache.dirty = false
                    }
                    // While the cache is ready, the cleaner is posted again 60000 ms later whether
                    // or not anything was written.
                    val handler = scanCache.handler
                    if (handler != null) {
                        handler.postDelayed(scanCache.cleaner, 60000)
                    }
                }
            }
            2 -> {
                val eventCache = this.payload as EventCache
                // Follows the same save cycle as kind 1 for the event cache, but is gated on not
                // closed and has no expiry or size limit. Every record is serialized, encrypted
                // with encryptKey and Base64 encoded, one record per line.
                if (!eventCache.closed) {
                    if (eventCache.dirty) {
                        val cacheLines = StringBuilder()
                        for (record in eventCache.records) {
                            val eventRecord = record as EventRecord
                            try {
                                val bytes = eventRecord.serialize().toByteArray(charset("UTF-8"))
                                cacheLines.append(
                                    Base64Util.encode(CryptoUtil.encrypt(eventCache.encryptKey, bytes)) + "\n"
                                )
                            } catch (encodingError: UnsupportedEncodingException) {
                                encodingError.printStackTrace()
                            }
                        }
                        val cacheText = cacheLines.toString()
                        if (!TextUtils.isEmpty(cacheText)) {
                            FileUtil.writeFile(eventCache.cacheFile, cacheText)
                        }
                        eventCache.dirty = false
                    }
                    val eventHandler = eventCache.handler
                    if (eventHandler != null) {
                        eventHandler.postDelayed(eventCache.cleaner, 60000)
                    }
                }
            }
            3 -> {
                (this.payload as a0.m_2).g()
            }
            4 -> {
                val client = ((this.payload as A.e_2).b_3 as a0.m_2).b
                client.b(client.javaClass.name + " disconnecting because it was signed out.")
            }
            5 -> {
                (this.payload as a0.t_2).g.e(ConnectionResult(4))
            }
            6 -> throw NullPointerException()
            7 -> {
                // Drains runner until nextTask() returns null. Each poll is taken under the runner's
                // lock, but the work itself runs outside it.
                while (true) {
                    val runner = this.payload as a2.TaskRunner
                    val poll: a2.Task? = synchronized(runner) {
                        runner.nextTask()
                    }
                    if (poll == null) {
                        return
                    }
                    // The non-null assertion requires every task returned by nextTask() to have a
                    // queue; a task without one ends the loop with NullPointerException.
                    val queue = poll.queue!!
                    // Timing is measured only when FINE logging is on; otherwise -1 marks the
                    // start time as unused.
                    val isLoggable: Boolean = a2.TaskRunner.logger.isLoggable(Level.FINE)
                    var nanoTime: Long
                    if (isLoggable) {
                        nanoTime = System.nanoTime()
                        m0.TaskLogger.log(poll, queue, "starting")
                    } else {
                        nanoTime = -1L
                    }
                    try {
                        a2.TaskRunner.runTask(runner, poll)
                    } catch (runError: Throwable) {
                        // On failure, this same runnable is resubmitted to the runner's executor
                        // before the error is rethrown. Another thread therefore keeps draining
                        // the queue while this run ends with the error, and the failure is logged
                        // in finally.
                        try {
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw runError
                        } finally {
                            if (isLoggable) {
                                m0.TaskLogger.log(
                                    poll,
                                    queue,
                                    "failed a run in " + m0.TaskLogger.formatDuration(System.nanoTime() - nanoTime)
                                )
                            }
                        }
                    }
                    if (isLoggable) {
                        m0.TaskLogger.log(
                            poll,
                            queue,
                            "finished run in " + m0.TaskLogger.formatDuration(System.nanoTime() - nanoTime)
                        )
                    }
                }
            }
            8 -> try {
                val activity = (this.payload as CameraReadyEvent).owner.callback.activity
                // Acts once per enabled flag. It sets the pending-action and alert flags, starts
                // recording with toggleRecording(true), then clears audioEnabled so a repeated
                // post does nothing. Any Exception is rethrown wrapped in RuntimeException.
                if (activity.audioEnabled) {
                    activity.hasPendingAction = true
                    activity.alertVoiceEnabled = true
                    activity.toggleRecording(true)
                    activity.audioEnabled = false
                }
            } catch (failure: java.lang.Exception) {
                throw RuntimeException(failure)
            }
            9 -> (this.payload as com.bumptech.glide.j).run {
                this.lifecycle.addListener(this)
            }
            10 -> {
                ag.c(this.payload as List<*>)
            }
            11 -> {
                val upload = this.payload as au
                au.a(upload)
            }
            // Turns scrolling back on for the ruler reached through the touch listener that owns
            // the posted task.
            12 -> {
                (((this.payload as ViewPostTask).owner as RulerTouchListener).ruler as RulerView).setIsCanScrollBar(
                    true
                )
            }
            // Performs one clock tick. The current time is displayed first, then advanced by 1000
            // ms and redrawn, so the text lags the stored value by one tick: 5000 is shown while
            // 6000 is stored.
            13 -> {
                val viewPostTask = this.payload as ViewPostTask
                val rulerView = viewPostTask.owner as RulerView
                rulerView.isScrolling = true
                val listener = rulerView.timeListener
                if (listener != null) {
                    val currentTime = rulerView.currentTimeMillis
                    (listener as AdLoadController).activity.timeText.text = TimeUtils.formatTime(currentTime)
                }
                rulerView.currentTimeMillis += 1000L
                rulerView.refresh()
            }
            14 -> {
                // The payload is the kind 15 task that posted this one, so the listener is reached
                // through that task's payload. The task is posted to the UI thread because Android
                // requires adapter notifications to run there.
                val clickListener = (this.payload as MediaTask).payload as DialogClickListener
                (clickListener.owner as ImageListFragment).adapter.notifyDataSetChanged()
            }
            15 -> {
                // Deletes the selected images. Positions are turned into files before anything
                // changes, the files are deleted from disk and removed from imageFiles, and the
                // adapter refresh is handed to the UI thread as kind 14.
                val clickListener = this.payload as DialogClickListener
                val imageListFragment = clickListener.owner as ImageListFragment
                val imageAdapter = imageListFragment.adapter
                val selectedFiles = ArrayList<File>()
                val positionSet = imageAdapter.selectedPositions as HashSet<Int>
                for (next in positionSet) {
                    // Positions index adapter.files, so they are read here, before imageFiles is
                    // altered below.
                    selectedFiles.add(imageAdapter.files[next] as File)
                }
                // The positions name rows of the old list; cleared so no stale row stays selected.
                positionSet.clear()
                val it = selectedFiles.iterator()
                while (it.hasNext()) {
                    it.next().delete()
                }
                imageListFragment.imageFiles.removeAll(selectedFiles)
                imageListFragment.requireActivity()
                    .runOnUiThread(MediaTask(14, this))
            }
            16 -> {
                (this.payload as VideoListFragment).adapter.notifyDataSetChanged()
            }
            17 -> {
                // Reads one buffer per iteration until isStopped and hands each positive read to
                // the activity's audio codec. With no listener, muted audio or no codec, the bytes
                // are dropped and reading continues.
                while (true) {
                    val audioCapture = this.payload as AudioCapture
                    if (audioCapture.isStopped) {
                        return
                    }
                    val bufferSize = audioCapture.bufferSize
                    val pcmBytes = ByteArray(bufferSize)
                    val read = audioCapture.audioRecord.read(pcmBytes, 0, bufferSize)
                    if (read > 0) {
                        val listener = audioCapture.listener
                        if (listener != null) {
                            val mainActivity = (listener as ForwardingCallback).target as MainActivity
                            if (!AppConfig.audioMuted) {
                                // If no encoder exists yet, continue skips straight to the next
                                // read.
                                val encoder = mainActivity.mediaEncoder ?: continue
                                val mediaCodec = encoder.audioCodec
                                if (mediaCodec != null) {
                                    try {
                                        // A timeout of 0 means no waiting, so when no input buffer
                                        // is free this chunk is dropped.
                                        val dequeueInputBuffer = mediaCodec.dequeueInputBuffer(0L)
                                        if (dequeueInputBuffer >= 0) {
                                            val inputBuffer = encoder.audioCodec.getInputBuffer(dequeueInputBuffer)
                                            if (inputBuffer != null) {
                                                inputBuffer.clear()
                                                // Only the bytes read; the array may exceed the input buffer.
                                                inputBuffer.put(pcmBytes, 0, minOf(read, inputBuffer.remaining()))
                                                // The new timestamp is the previous one plus read
                                                // divided by bytes per second, times 1e6. For
                                                // example, 44100 Hz, 2 channels and 16 bits give
                                                // 176400 bytes per second, so 3528 bytes add 20000
                                                // microseconds. bitsPerSample/8 uses integer
                                                // division.
                                                val previousTimeUs = encoder.presentationTimeUs
                                                // Advance the timestamp by the duration of the PCM bytes just read.
                                                val presentationTimeUs = (read * 1.0 /
                                                        (encoder.sampleRate * encoder.channelCount * (encoder.bitsPerSample / 8))
                                                        * 1E06).toLong() + previousTimeUs
                                                encoder.presentationTimeUs = presentationTimeUs
                                                encoder.audioCodec.queueInputBuffer(
                                                    dequeueInputBuffer, 0, inputBuffer.position(), presentationTimeUs, 0
                                                )
                                            }
                                        }
                                    } catch (unused: java.lang.IllegalStateException) {
                                        // MediaCodec throws IllegalStateException when it is not
                                        // in a usable state. The chunk is then dropped with a log
                                        // line, and the loop keeps reading.
                                        Log.d(
                                            "MediaEncodeManager",
                                            "setPcmSource: MediaCodec\u5bf9\u8c61\u5df2\u91ca\u653e"
                                        )
                                    }
                                }
                            }
                        }
                        // After a positive read, this skips the log below. That log is reached
                        // only when read returns zero or a negative error code, and the loop then
                        // reads again.
                        continue
                    }
                    Log.d(
                        "AudioCapture",
                        "readRecord=$read"
                    )
                }
            }
            18 -> {
                // Lowers the priority of the current thread, not of a new one, and then runs the
                // wrapped runnable on it. The priority stays lowered after the runnable returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                (this.payload as Runnable).run()
            }
            else -> {
                // Blocks on the reference queue and handles each reference that is enqueued until
                // an interrupt, which restores the flag and ends the loop.
                val resourceTracker = this.payload as u1.ActiveResources
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, and each reference is
                        // passed to cleanupActiveReference one at a time.
                        resourceTracker.cleanupActiveReference((resourceTracker.referenceQueue as ReferenceQueue<*>).remove() as y.ResourceWeakReference)
                    } catch (interrupted: java.lang.InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
        }
    }
}
