/*
 * Groups several unrelated callback implementations into one open class, most of them empty or a
 * single call: bitmap creation and recycling, a GIF encoder that writes the drawable's raw bytes,
 * and download listener methods that only log. The companion holds the working logic.
 * fetchWithRetry makes an optional first request and then a degraded second one, both through
 * fetchOnce, which sets mode and timeout on the RequestParams and runs HttpRequester, with
 * checkUrlNotEmpty guarding each step. findPublicSuffix is a standalone binary search over a
 * sorted byte list, and the two nullable fields hold lazily created instances.
 */
package app.location

import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.loc.bo
import com.loc.l
import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

open class NetworkRequestHelper() : Option.CacheKeyUpdater<Any>, F.m_2, ResourceEncoder<GifDrawable>,
    TTAppDownloadListener, w.d_2, z.a_2 {
    /**
     * Adds nothing to the digest, so the option value has no effect on the cache key.
     */
    override fun update(keyBytes: ByteArray, cacheValue: Any, digest: MessageDigest) {}

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Always returns null, so no cache file is ever reported for any key.
     */
    override fun getCacheFile(key: Key?): File? {
        return null
    }

    override fun putToCache(key: Key?, resources: u1.ActiveResources?) {
    }

    override fun putBitmap(bitmap: Bitmap?, pool: z.a_2?) {
    }

    override fun clearAll() {
    }

    /**
     * Ignores any scaling and allocates a new bitmap, just as createBitmap does.
     */
    override fun createScaledBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * SOURCE tells Glide to store the original data, which matches encode writing the GIF bytes
     * unchanged.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun trimMemory(level: Int) {
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawableObj = data.get()
        return try {
            // asReadOnlyBuffer returns a view with its own position, so writing the data out
            // leaves the drawable's buffer position untouched.
            ByteBufferUtil.toFile(drawableObj.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            // An I/O failure is reported as false rather than thrown, and it is logged only when
            // the tag allows WARN.
            false
        }
    }

    override fun flush() {
    }

    /**
     * The download callbacks only log their arguments under the tag DML; none of them changes any
     * state.
     */
    override fun onDownloadActive(bytesTotal: Long, bytesDone: Long, downloadName: String?, appLabel: String?) {
        Log.d("DML", "onDownloadActive==totalBytes=$bytesTotal,currBytes=$bytesDone,fileName=$downloadName,appName=$appLabel")
    }

    override fun onDownloadFailed(bytesTotal: Long, bytesDone: Long, downloadName: String?, appLabel: String?) {
        Log.d("DML", "onDownloadFailed==totalBytes=$bytesTotal,currBytes=$bytesDone,fileName=$downloadName,appName=$appLabel")
    }

    override fun onDownloadFinished(bytesTotal: Long, downloadName: String?, appLabel: String?) {
        Log.d("DML", "onDownloadFinished==totalBytes=$bytesTotal,fileName=$downloadName,appName=$appLabel")
    }

    override fun onDownloadPaused(bytesTotal: Long, bytesDone: Long, downloadName: String?, appLabel: String?) {
        Log.d("DML", "onDownloadPaused===totalBytes=$bytesTotal,currBytes=$bytesDone,fileName=$downloadName,appName=$appLabel")
    }

    override fun onIdle() {
    }

    override fun onInstalled(downloadName: String?, appLabel: String?) {
        Log.d("DML", "onInstalled==,fileName=$downloadName,appName=$appLabel")
    }

    companion object {
        @JvmField
        var instance: NetworkRequestHelper? = null
        @JvmField
        var fallbackInstance: NetworkRequestHelper? = null

        @JvmStatic
        @Throws(l::class)
        fun fetchWithRetry(req: RequestParams): ConfigStore? {
            // degraded becomes true only when the first attempt threw an l that was allowed to
            // degrade, and it selects the BYERROR retry modes.
            var degraded = false
            val useHttps = req.isHttps
            checkUrlNotEmpty(req)
            req.setProtocol(if (useHttps) bo.c.HTTPS else bo.c.HTTP)

            var timestampMs: Long = 0
            var store: ConfigStore? = null
            // When isHostAllowed returns false, the first attempt is skipped entirely, so the only
            // request is the degraded one in a non-error mode.
            if (isHostAllowed(req)) {
                checkUrlNotEmpty(req)

                // Determine whether to degrade
                var shouldDegrade = true
                try {
                    if (isHostAllowed(req)) {
                        val url = req.getResolvedUrl()
                        // Degrading is allowed only when the resolved URL differs from getUrl(),
                        // the type is not SINGLE, and NetConfig.degradeEnabled is set. Any failure
                        // during this check counts as allowed.
                        shouldDegrade = req.getUrl() != url &&
                                req.degradeType != bo.a.SINGLE &&
                                NetConfig.degradeEnabled
                    }
                } catch (e: Throwable) {
                    shouldDegrade = true
                }

                try {
                    timestampMs = SystemClock.elapsedRealtime()
                    val type = req.degradeType
                    // FIX maps to FIX_NONDEGRADE whatever shouldDegrade says. Otherwise, SINGLE or
                    // a request that may not degrade gets NEVER_GRADE, and all others get
                    // FIRST_NONDEGRADE.
                    val firstMode: bo.b = if (type == bo.a.FIX) {
                        bo.b.FIX_NONDEGRADE
                    } else if (type == bo.a.SINGLE || !shouldDegrade) {
                        bo.b.NEVER_GRADE
                    } else {
                        bo.b.FIRST_NONDEGRADE
                    }
                    var timeout = 5000
                    try {
                        checkUrlNotEmpty(req)
                        timeout = req.connectTimeout
                        // The cap of NetConfig.maxConnectTimeout applies only to degradable
                        // requests whose type is neither FIX nor SINGLE; for example, 15000 with a
                        // cap of 8000 becomes 8000. Any error in this block falls back to 5000.
                        val cap = NetConfig.maxConnectTimeout
                        val currentType = req.degradeType
                        if (currentType != bo.a.FIX
                            && currentType != bo.a.SINGLE
                            && timeout >= cap
                            && shouldDegrade
                        ) {
                            timeout = cap
                        }
                    } catch (e: Throwable) {
                        timeout = 5000
                    }
                    store = fetchOnce(req, firstMode, timeout)
                } catch (requestError: l) {
                    // An l whose f is 21 on an INTERRUPT_IO request propagates, as does any l when
                    // degrading is not allowed. Otherwise the error is absorbed and the retry
                    // runs.
                    if (requestError.f == 21 && req.degradeType == bo.a.INTERRUPT_IO) {
                        throw requestError
                    }
                    if (!shouldDegrade) throw requestError
                    degraded = true
                }
            }

            // Only non-empty byte content returns early. A null store or empty content falls
            // through to the second request, even when degrading was not allowed.
            if (store != null) {
                val data = store.content as ByteArray?
                if (data != null && data.size > 0) return store
            }

            // Degrade mode
            val retryMode: bo.b = if (req.degradeType == bo.a.FIX) {
                if (degraded) bo.b.FIX_DEGRADE_BYERROR else bo.b.FIX_DEGRADE_ONLY
            } else {
                if (degraded) bo.b.DEGRADE_BYERROR else bo.b.DEGRADE_ONLY
            }
            var timeout = 5000
            try {
                checkUrlNotEmpty(req)
                var elapsed: Long = 0
                if (timestampMs != 0L) elapsed = SystemClock.elapsedRealtime() - timestampMs

                val connectTimeout = req.connectTimeout
                val type = req.degradeType
                // The retry gets whatever remains of connectTimeout after the first attempt, but
                // never less than 1000 ms unless connectTimeout itself is smaller. With 8000, 3000
                // ms elapsed gives 5000, while 7500 or 9000 elapsed gives 1000. FIX and SINGLE
                // always get the full connectTimeout.
                if (type != bo.a.FIX && type != bo.a.SINGLE) {
                    val limit = connectTimeout.toLong()
                    timeout = if (elapsed < limit) {
                        val remaining = limit - elapsed
                        if (remaining >= 1000L) remaining.toInt() else Math.min(1000, connectTimeout)
                    } else {
                        Math.min(1000, connectTimeout)
                    }
                } else {
                    timeout = connectTimeout
                }
            } catch (e: Throwable) {
            }
            // The retry result is returned as it is, including null or empty content, and any l it
            // throws propagates to the caller.
            store = fetchOnce(req, retryMode, timeout)
            return store
        }

        @JvmStatic
        @Throws(l::class)
        fun fetchOnce(req: RequestParams, mode: bo.b?, timeoutMs: Int): ConfigStore? {
            return try {
                checkUrlNotEmpty(req)
                // Mode and timeout are written into req itself, so they remain set on it after the
                // call.
                req.degradeMode = mode
                req.timeout = timeoutMs
                val requester = HttpRequester()
                requester.execute(req)
            } catch (requestError: l) {
                // An l passes through unchanged; any other Throwable is printed and replaced by a
                // new l with a fixed message.
                throw requestError
            } catch (e: Throwable) {
                e.printStackTrace()
                throw l("未知的错误")
            }
        }

        @JvmStatic
        fun getInstance() {
            if (instance == null) {
                synchronized(NetworkRequestHelper::class.java) {
                    if (instance == null) {
                        instance = NetworkRequestHelper()
                    }
                }
            }
        }

        @JvmStatic
        fun initFallbackInstance() {
            // NetConfig.init() runs before the field is assigned, so fallbackInstance becomes
            // non-null only after init returns without throwing.
            if (fallbackInstance == null) {
                val helper = NetworkRequestHelper()
                NetConfig.init()
                fallbackInstance = helper
            }
        }

        // Binary search over the newline-separated entries in domainBytes, comparing them with the
        // labels of rule starting at ruleOffset, joined by dots.
        @JvmStatic
        fun findPublicSuffix(
            domainBytes: ByteArray,
            rule: Array<ByteArray>,
            ruleOffset: Int
        ): String? {
            // Entries must be sorted by unsigned byte value, and every entry, including the last,
            // must end with a newline, because the end scan reads until it finds one. low and
            // domainLength bound the byte range still being searched.
            var low = 0
            var domainLength = domainBytes.size
            while (low < domainLength) {
                var mid = (low + domainLength) / 2
                // Backs up from the midpoint to the byte after the previous newline, or to index
                // 0, so start is always the first byte of an entry.
                while (mid > -1 && domainBytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1
                var limit = 1
                var end: Int
                while (true) {
                    end = start + limit
                    if (domainBytes[end] == '\n'.code.toByte()) {
                        break
                    }
                    limit++
                }
                val publicSuffixLength = end - start
                var currentRule = ruleOffset
                var expectDot = false
                var ruleByteIndex = 0
                var lineByteIndex = 0
                var compareResult: Int
                while (true) {
                    val ruleByte: Int
                    // Between labels a dot (46) is compared. ruleByteIndex is set to -1 so that
                    // the increment after the dot lands on 0, the first byte of the next label.
                    if (expectDot) {
                        ruleByte = 46
                        expectDot = false
                    } else {
                        ruleByte = rule[currentRule][ruleByteIndex].toInt() and 0xff
                    }
                    // Bytes are compared as unsigned values, which matches the order of the sorted
                    // list.
                    compareResult = ruleByte - (domainBytes[start + lineByteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    lineByteIndex++
                    ruleByteIndex++
                    if (lineByteIndex == publicSuffixLength) {
                        break
                    }
                    if (rule[currentRule].size != ruleByteIndex) {
                        continue
                    }
                    if (currentRule == rule.size - 1) {
                        break
                    }
                    currentRule++
                    expectDot = true
                    ruleByteIndex = -1
                }
                // A positive difference means the rule sorts after this entry, so the search moves
                // past it; a negative difference falls through to searching below mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // When every compared byte matched, the shorter string sorts first. For rule
                    // [co, uk], entry co leaves 2 rule bytes and 0 entry bytes, so the search
                    // moves on, while entry co.uk leaves 0 and 0 and is returned. Dots are not
                    // counted in ruleRemaining.
                    val lineRemaining = publicSuffixLength - lineByteIndex
                    var ruleRemaining = rule[currentRule].size - ruleByteIndex
                    for (index in currentRule + 1 until rule.size) {
                        ruleRemaining += rule[index].size
                    }
                    if (ruleRemaining >= lineRemaining) {
                        if (ruleRemaining <= lineRemaining) {
                            return String(
                                domainBytes,
                                start,
                                publicSuffixLength,
                                StandardCharsets.UTF_8
                            )
                        }
                        low = end + 1
                        continue
                    }
                }
                domainLength = mid
            }
            // Returns null when no entry matches the joined rule exactly.
            return null
        }

        @JvmStatic
        @Throws(l::class)
        fun isHostAllowed(req: RequestParams): Boolean {
            checkUrlNotEmpty(req)
            return try {
                val urlString = req.getResolvedUrl()
                // An empty resolved URL means the host is not allowed, while any failure, such as
                // a malformed URL, counts as allowed.
                if (TextUtils.isEmpty(urlString)) return false

                val host = URL(urlString).host
                // When a non-empty host override exists, it is checked instead of the URL's host.
                NetConfig.checkHost(if (!TextUtils.isEmpty(req.getHostOverride())) req.getHostOverride() else host)
            } catch (e: Throwable) {
                true
            }
        }

        @JvmStatic
        @Throws(l::class)
        fun checkUrlNotEmpty(req: RequestParams) {
            // A null or empty URL throws l before any field of req is changed.
            if (req.getUrl() == null || "" == req.getUrl()) {
                throw l("request url is empty")
            }
        }
    }
}
