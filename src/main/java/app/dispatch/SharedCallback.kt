/*
 * Lets one class serve as many unrelated callback, loader, encoder, stream-reader and listener
 * roles. Each instance picks its role from `kind` and keeps a role-specific object in `target`.
 * Each constructor sets `kind` and builds or stores the matching `target`. Each callback method
 * then casts `target` to the type its role needs, so calling a method on an instance built for
 * another kind fails with a ClassCastException. Two encryption helpers and two token parsers
 * repeat the same steps, once over the location helpers and once over the report helpers.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import app.location.ApiKeyTask
import app.location.ApsManager
import app.location.CodecUtil
import app.location.ConfigUtil
import app.location.Decoder
import app.location.KeyUtil
import app.location.LocationConfig
import app.location.LocationContext
import app.location.LocationStore
import app.location.PhoneUtil
import app.location.ResultData
import app.location.ThreadPools
import network.StatusCallback
import app.report.CipherUtils
import app.report.CryptoUtils
import app.report.KeyUtils
import app.report.ReportClient
import app.report.ReportConfig
import app.report.ReportStore
import app.report.StringDecoder
import arraypool.BytePool
import callback.ResultCallback
import java.io.EOFException
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.a_2
import com.welrorel.apps.calverel.pay.PayActivity
import com.welrorel.apps.calverel.play.SimplePlayerActivity
import com.welrorel.apps.calverel.wxapi.WXEntryActivity
import common.DefaultProvider
import common.LoginCallback
import completion.CompletionTask
import delivery.DeliveryRunnable
import delivery.HandlerExecutor
import delivery.ResponseDispatcher
import encoder.DataEncoder
import encoder.EncodeOptions
import fetcher.DelegatingLoader
import floatwindow.FloatWindowHelper
import gmsclient.ConnectionCallback
import ids.IdProvider
import imageio.ByteReader
import loader.CachedLoader
import loader.NamedValues
import loader.Loader
import loader.LoaderCache
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.SizedCache
import app.userinfo.DeviceDao
import media.MediaLauncher
import player.PlayerPresenter
import pool.IdlePool
import request.PendingRequest
import tasks.TaskScheduler
import threads.WorkerThreadFactory
import touch.TouchEventListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Collections
import java.util.Locale
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import org.json.JSONException
import org.json.JSONObject

// Shared implementation of several callbacks; "kind" selects which role an instance plays.
class SharedCallback : LoaderFactory, DataEncoder, ResultCallback, ByteReader, TouchEventListener,
    ConnectionCallback, StatusCallback, ResponseDispatcher {

    @JvmField
    val kind: Int

    /**
     * Holds the role object. Its type depends on `kind` and is checked only by the casts inside
     * each method.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves `target` null, so only methods that never read `target` work on instances built this
     * way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(v: NamedValues) {
        kind = 23
        // Copies the values into a new HashMap before wrapping it, so later changes to
        // `v.valueMap` are not seen through `target`.
        target = Collections.unmodifiableMap(HashMap(v.valueMap))
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind

        when (kind) {
            11 -> {
                target = null
                // The manager stores the application context rather than the given one, so it does
                // not keep a shorter-lived context alive.
                val applicationContext = context.applicationContext
                val manager = ApsManager()
                manager.isStarted = false
                manager.isBound = false
                manager.client = null
                manager.startTime = 0L
                manager.listener = null
                manager.callback = null
                manager.handler = null
                manager.context = null
                manager.workThread = null
                manager.messenger = null
                // Every manager field starts from a known empty state, and `context` is set last.
                // Only the two maps and the option object get fresh instances.
                manager.cacheMap = HashMap<Any?, Any?>()
                manager.lastLocation = null
                manager.lastStartTime = 0L
                manager.lastStopTime = 0L
                manager.lastRequestTime = 0L
                manager.optionMap = HashMap<Any?, Any?>()
                manager.receiver = null
                manager.firstStart = true
                manager.lastKey = ""
                manager.extras = null
                manager.option = com.amap.api.location.AMapLocationClientOption()
                manager.context = applicationContext
                target = manager
            }
            else -> {
                // Every kind other than 11 gets a report client built with mode 1.
                target = ReportClient(context, 1)
            }
        }
    }

    /**
     * Kind 27 wraps the handler so that `postResponse` can execute deliveries through it.
     */
    constructor(handler: Handler) {
        kind = 27

        target = HandlerExecutor(handler)
    }

    constructor(kind: Int) {
        this.kind = kind

        target = when (kind) {
            3 -> SizedCache(500L)
            // Kind 5 nests a kind-3 instance, whose target is a SizedCache. `build` hands that
            // nested instance to a DelegatingLoader.
            5 -> SharedCallback(3)
            13 -> IdlePool(TaskScheduler.shared, TimeUnit.MINUTES)
            14 -> DefaultProvider.INSTANCE
            18 -> LinkedHashSet<Any?>()
            else -> LoaderCache(7)
        }
    }

    constructor(factory: WorkerThreadFactory) {
        kind = 17
        // With zero core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or to a new one. Threads left idle for 60 seconds exit, so an unused pool holds no
        // threads.
        target = ThreadPoolExecutor(
            /*corePoolSize*/ 0,
            /*maximumPoolSize*/ Int.MAX_VALUE,
            /*keepAliveTime*/ 60L, TimeUnit.SECONDS,
            /*workQueue*/ SynchronousQueue(),
            factory
        )
    }

    /**
     * `result` must be a non-null String. The cast happens before the try block, so a wrong type
     * escapes uncaught. Inside the try, any missing field makes `getString`, `getInt` or
     * `getJSONArray` throw. That skips the save and only logs the error.
     */
    override fun onResult(result: Any?) {
        val response = result as String
        try {
            Log.i("MicroMsg.WXEntryActivity", "\u670d\u52a1\u5668\u8fd4\u56de ticket: " + response)
            val obj = JSONObject(response)
            val unionId = obj.getString("unionid")
            val openId = obj.getString("openid")
            val nickName = obj.getString("nickname")
            val sex = obj.getInt("sex")
            val headImgUrl = obj.getString("headimgurl")
            val language = obj.getString("language")
            val city = obj.getString("city")
            val province = obj.getString("province")
            val country = obj.getString("country")
            val privilege = obj.getJSONArray("privilege")
            Log.i("MicroMsg.WXEntryActivity", "unionid: " + unionId)
            Log.i("MicroMsg.WXEntryActivity", "openid: " + openId)
            Log.i("MicroMsg.WXEntryActivity", "nickName: " + nickName)
            Log.i("MicroMsg.WXEntryActivity", "sex: " + sex)
            Log.i("MicroMsg.WXEntryActivity", "headimgurl: " + headImgUrl)
            Log.i("MicroMsg.WXEntryActivity", "language: " + language)
            Log.i("MicroMsg.WXEntryActivity", "city: " + city)
            Log.i("MicroMsg.WXEntryActivity", "province: " + province)
            Log.i("MicroMsg.WXEntryActivity", "country: " + country)
            Log.i("MicroMsg.WXEntryActivity", "privilege: " + privilege)
            // A new request id is shared by the login callback and the save call, so the callback
            // can be matched to this save.
            val requestId = IdProvider.newId()
            val activity = target as WXEntryActivity
            // Saves the user under the union id with an empty final argument. The LoginCallback,
            // built with mode 5, receives the outcome on the activity.
            DeviceDao(LoginCallback(activity, unionId, nickName, requestId, 5))
                .saveOrUpdateUserInfo(activity, requestId, unionId, "")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("MicroMsg.WXEntryActivity", e.message)
        }
    }

    override fun onConnectionResult(result: ConnectionResult) {
        // A `b` value of 0 counts as success. Any other value goes to the failure branch.
        val success = result.b == 0
        val client = target as a_2
        if (success) {
            client.j(null, client.w)
            return
        }
        // When no failure listener is set, a failed result is dropped silently.
        val failureListener = client.o
        if (failureListener != null) {
            failureListener.onConnectionFailed(result)
        }
    }

    override fun build(registry: LoaderRegistry): Loader {
        when (kind) {
            // Kind 2 needs a LoaderCache target. All other kinds need a SharedCallback
            // target, as kind 5 has.
            2 -> return CachedLoader(1, target as LoaderCache)
            else -> return DelegatingLoader(target as SharedCallback)
        }
    }

    /**
     * Kind 25 acts on the player activity directly. Every other kind goes through a presenter. In
     * both cases a refused result opens PayActivity instead of playing the file.
     */
    override fun onActiveChanged(allowed: Boolean) {
        when (kind) {
            25 -> {
                val activity = target as SimplePlayerActivity
                if (allowed) {
                    activity.playFile(activity.fileName)
                } else {
                    activity.startActivity(Intent(activity, PayActivity::class.java))
                }
            }
            else -> {
                val presenter = target as PlayerPresenter
                if (allowed) {
                    val activity = presenter.activity
                    MediaLauncher.open(activity.fileName, activity)
                } else {
                    presenter.activity.startActivity(Intent(presenter.activity, PayActivity::class.java))
                }
            }
        }
    }

    override fun readUnsignedShort(): Int {
        // Reads high byte first. Bytes 0x01 then 0x02 give 1 shl 8 or 2 = 258. Because `readByte`
        // throws at end of stream, the result always lies in 0..65535.
        return readByte().toInt() shl 8 or readByte().toInt()
    }

    override fun readByte(): Short {
        // `read` returns 0..255 or -1, so the Short value is never negative after the EOF check.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EOFException()
        }
        return read.toShort()
    }

    /**
     * Reads its settings from string extras on the bind intent. The api key is stored globally and
     * refreshed on a pool thread only when the manager already has a context.
     */
    fun onBind(intent: Intent): IBinder {
        val manager = target as ApsManager
        val apiKey = intent.getStringExtra("a")
        if (!TextUtils.isEmpty(apiKey)) {
            val context = manager.context
            if (!TextUtils.isEmpty(apiKey)) {
                ConfigUtil.apiKey = apiKey
                if (context != null) {
                    ThreadPools.instance.execute(ApiKeyTask(context, apiKey))
                }
            }
        }
        // Assigned even when the extra is absent, so a bind without it resets the package name to
        // null.
        ConfigUtil.packageName = intent.getStringExtra("b")
        val callTimeout = intent.getStringExtra("d")
        if (!TextUtils.isEmpty(callTimeout)) {
            PhoneUtil.callTimeout = callTimeout
        }
        // Only the exact string "true" triggers the delayed message 9. It is sent 100 ms later and
        // only if the manager has a handler.
        if ("true" == intent.getStringExtra("as")) {
            val handler = manager.handler
            if (handler != null) {
                handler.sendEmptyMessageDelayed(9, 100L)
            }
        }
        // Callers talk to the manager through a Messenger over its handler. Messages sent through
        // the returned binder land on that handler.
        return Messenger(manager.handler).binder
    }

    // Encrypts the value with a fresh random key and seals that key with the configured public key.
    fun encryptPayload(value: String?): String? {
        // Kind 9 uses the location config and helpers. All other kinds use the report config and
        // helpers. Both branches run the same steps.
        when (kind) {
            9 -> {
                val config = target as LocationConfig
                // Builds a four-entry JSON object. The first entry holds `value` and the other
                // three are empty strings.
                val obj = JSONObject()
                try {
                    obj.put(Decoder.decode("LdGlk"), value)
                    obj.put(Decoder.decode("FZGl1"), "")
                    obj.put(Decoder.decode("AZGl1Mg"), "")
                    obj.put(Decoder.decode("EZGl1Mw"), "")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val json = obj.toString()
                val empty = TextUtils.isEmpty(json)
                var result: String? = null
                if (!empty) {
                    val random = SecureRandom()
                    // If key generation throws, `key` stays null, the next check fails and the
                    // method returns null.
                    var key: String? = null
                    try {
                        val generator = KeyGenerator.getInstance(Decoder.decode("EQUVT"))
                        generator.init(128, random)
                        key = CodecUtil.encode(generator.generateKey().encoded)
                    } catch (e: Throwable) {
                    }
                    if (!TextUtils.isEmpty(key)) {
                        // A NUL character is appended to the JSON before encryption. The encoded
                        // key string's own bytes serve as the symmetric key.
                        val encrypted = CodecUtil.encode(
                            PhoneUtil.encrypt((json + "\u0000").toByteArray(), key!!.toByteArray())
                        )
                        if (!TextUtils.isEmpty(encrypted)) {
                            try {
                                val publicKey = KeyUtil.parsePublicKey(config.publicKey())
                                val bytes = key.toByteArray(charset("utf-8"))
                                var sealed: ByteArray? = null
                                try {
                                    val cipher = Cipher.getInstance(Decoder.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"))
                                    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                                    sealed = cipher.doFinal(bytes)
                                } catch (e: Throwable) {
                                }
                                // If the public-key step throws inside the inner try, `sealed`
                                // stays null and is still passed on to encoding.
                                val sealedKey = CodecUtil.encode(sealed)
                                // The result joins two decoded labels, each followed by a
                                // URL-encoded value: first the sealed key, then the encrypted
                                // body.
                                result = Decoder.decode("Fa2V5PQ") + URLEncoder.encode(sealedKey) +
                                    Decoder.decode("SJmRhdGE9") + URLEncoder.encode(encrypted)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Returns null when the JSON is empty, no key was made, the encrypted text is
                // empty, or the outer try fails.
                return result
            }
            else -> {
                val config = target as ReportConfig
                val obj = JSONObject()
                try {
                    obj.put(StringDecoder.decode("LdGlk"), value)
                    obj.put(StringDecoder.decode("FZGl1"), "")
                    obj.put(StringDecoder.decode("AZGl1Mg"), "")
                    obj.put(StringDecoder.decode("EZGl1Mw"), "")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val json = obj.toString()
                val empty = TextUtils.isEmpty(json)
                // As in the kind-9 branch, any early failure leaves this null.
                var result: String? = null
                if (!empty) {
                    val random = SecureRandom()
                    var key: String? = null
                    try {
                        val generator = KeyGenerator.getInstance(StringDecoder.decode("EQUVT"))
                        generator.init(128, random)
                        key = CryptoUtils.encode(generator.generateKey().encoded)
                    } catch (e: Throwable) {
                    }
                    if (!TextUtils.isEmpty(key)) {
                        val encrypted = CryptoUtils.encode(
                            CipherUtils.encrypt((json + "\u0000").toByteArray(), key!!.toByteArray())
                        )
                        if (!TextUtils.isEmpty(encrypted)) {
                            try {
                                val publicKey = KeyUtils.parsePublicKey(config.publicKey())
                                val bytes = key.toByteArray(charset("utf-8"))
                                var sealed: ByteArray? = null
                                try {
                                    val cipher = Cipher.getInstance(StringDecoder.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"))
                                    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                                    sealed = cipher.doFinal(bytes)
                                } catch (e: Throwable) {
                                }
                                val sealedKey = CryptoUtils.encode(sealed)
                                result = StringDecoder.decode("Fa2V5PQ") + URLEncoder.encode(sealedKey) +
                                    StringDecoder.decode("SJmRhdGE9") + URLEncoder.encode(encrypted)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                return result
            }
        }
    }

    /**
     * Copies the whole stream into `file` through a 64 KiB pooled buffer. A 150000-byte stream
     * takes writes of 65536, 65536 and 18928 bytes. The input stream is not closed here.
     */
    override fun encodeStreamToFile(data: Any?, file: File?, opts: EncodeOptions?): Boolean {
        val stream = data as InputStream
        val arrayPool = target as BytePool
        val buffer = arrayPool.obtain(65536, ByteArray::class.java) as ByteArray

        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var len: Int
            while (stream.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            // Closing inside the try means a close failure also counts as failure. The second
            // close in `finally` covers paths where the loop threw first.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool on every path, including failures, so the pool does
            // not lose arrays.
            arrayPool.release(buffer)
        }
        return success
    }

    // Only the first call across all instances builds the parameters; later calls return null.
    fun takeRequestParams(): HashMap<String, String>? {
        // The done-flag is static on each config class, so kind 9 and the other kinds each allow
        // one build, separately.
        when (kind) {
            9 -> {
                // Synchronizing on the config instance makes the check-then-set of the flag atomic
                // for callers that share that instance.
                return synchronized(target as LocationConfig) {
                    if (LocationConfig.initialized) {
                        null
                    } else {
                        LocationConfig.initialized = true
                        val params = HashMap<String, String>()
                        params.put(Decoder.decode("FZW50"), Decoder.decode("FMg"))
                        val firstLabel = Decoder.decode("SY2hhbm5lbD0")
                        val clientId = LocationConfig.clientId
                        val secondLabel = Decoder.decode("SJmRpdj0")
                        val deviceId = LocationConfig.deviceId
                        // The signature hashes client id, device id, a decoded separator and the
                        // client secret. It is uppercased with Locale.US so the case mapping does
                        // not depend on the device locale.
                        val signature = KeyUtil.hash(
                            StringBuffer().append(clientId).append(deviceId).append(Decoder.decode("FQA"))
                                .append(LocationConfig.clientSecret).toString()
                        )
                        // The labeled query text is NUL-terminated and encrypted with the config's
                        // cipher key. It is then encoded into the second entry.
                        val encrypted = PhoneUtil.encrypt(
                            (firstLabel + clientId + secondLabel + deviceId + Decoder.decode("FJnNpZ249") +
                                signature.uppercase(Locale.US) + Decoder.decode("SJm91dHB1dD1qc29u") + "\u0000")
                                .toByteArray(),
                            LocationConfig.cipherKey.toByteArray()
                        )
                        params.put(Decoder.decode("FaW4"), CodecUtil.encode(encrypted))
                        params.put(Decoder.decode("Sa2V5dA"), LocationConfig.keyToken)
                        params
                    }
                }
            }
            else -> {
                // The same steps as the kind-9 branch, using ReportConfig state and the report
                // helpers.
                return synchronized(target as ReportConfig) {
                    if (ReportConfig.initialized) {
                        null
                    } else {
                        ReportConfig.initialized = true
                        val params = HashMap<String, String>()
                        params.put(StringDecoder.decode("FZW50"), StringDecoder.decode("FMg"))
                        val firstLabel = StringDecoder.decode("SY2hhbm5lbD0")
                        val clientId = ReportConfig.clientId
                        val secondLabel = StringDecoder.decode("SJmRpdj0")
                        val deviceId = ReportConfig.deviceId
                        val signature = CryptoUtils.hash(
                            StringBuffer().append(clientId).append(deviceId).append(StringDecoder.decode("FQA"))
                                .append(ReportConfig.clientSecret).toString()
                        )
                        val encrypted = CipherUtils.encrypt(
                            (firstLabel + clientId + secondLabel + deviceId + StringDecoder.decode("FJnNpZ249") +
                                signature.uppercase(Locale.US) + StringDecoder.decode("SJm91dHB1dD1qc29u") + "\u0000")
                                .toByteArray(),
                            ReportConfig.cipherKey.toByteArray()
                        )
                        params.put(StringDecoder.decode("FaW4"), CryptoUtils.encode(encrypted))
                        params.put(StringDecoder.decode("Sa2V5dA"), ReportConfig.keyToken)
                        params
                    }
                }
            }
        }
    }

    /**
     * The helper's frame layout is passed as both view arguments. A null layout throws from `!!`
     * before any touch is handled.
     */
    fun onTouch(event: MotionEvent) {
        val helper = target as FloatWindowHelper
        val touchUtils = helper.touchUtils
        touchUtils.handleTouch(
            helper.frameLayout!!,
            helper.frameLayout!!,
            event,
            helper.windowManager(),
            helper.layoutParams()
        )
    }

    fun postResponse(request: PendingRequest, response: ResultData, completion: CompletionTask) {
        // Setting the flag under the request's own lock lets other code that takes the same lock
        // see it reliably.
        synchronized(request.lock) {
            request.delivered = true
        }
        // The delivery runs through the wrapped handler, so the response and completion reach
        // their consumer on that handler's thread.
        request.mark("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(request, response, completion))
    }

    /**
     * Reads until `len` bytes are in `buffer` or the stream ends, and returns the count read. With
     * `len` 10 and only 4 bytes left, it returns 4.
     */
    fun readFully(len: Int, buffer: ByteArray): Int {
        var offset = 0
        var read = 0
        while (offset < len) {
            read = (target as InputStream).read(buffer, offset, len - offset)
            if (read == -1) {
                break
            }
            offset += read
        }
        // Throws only when the stream was already at its end and nothing was read. A `len` of 0
        // skips the loop and returns 0 with no exception.
        if (offset == 0 && read == -1) {
            throw EOFException()
        }
        return offset
    }

    /**
     * A negative count skips nothing. Otherwise it returns how many bytes were actually skipped,
     * which is less than `count` only at end of stream.
     */
    override fun skip(count: Long): Long {
        if (count < 0L) {
            return 0L
        }
        var remaining = count
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            when {
                skipped > 0L -> remaining -= skipped
                // `skip` may return 0 before the stream has ended, so one byte is read to check.
                // If that read gets a byte, it counts as skipped. For example, with count 5, a
                // skip of 3, a skip of 0 and a successful read leave 1 remaining, and the next
                // pass finishes it.
                stream.read() == -1 -> break
                else -> remaining -= 1L
            }
        }
        return count - remaining
    }

    /**
     * Kinds 7 and 8 append the wrapped fragment so the two fragment types can be told apart in
     * logs.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> super.toString() + "{fragment=" + (target as RequestManagerFragment) + "}"
            8 -> super.toString() + "{fragment=" + (target as SupportRequestManagerFragment) + "}"
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun parseAndStoreToken(context: Context, data: String?): String {
            try {
                val obj = JSONObject(data)
                if (obj.optInt(Decoder.decode("UY29kZQ")) == 1) {
                    val inner = obj.optString(Decoder.decode("FZGF0YQ"))
                    val value = JSONObject(inner).optString(Decoder.decode("FYWRpdQ"))
                    if (!TextUtils.isEmpty(value)) {
                        val locationContext = LocationContext.get(context)
                        val appContext = locationContext.context as Context
                        // The store key is set from the context's source key before the value is
                        // saved with code 273.
                        LocationStore.get(appContext).key = locationContext.sourceKey as String
                        LocationStore.get(appContext).put(value, 273)
                        return value
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        fun parseAndStoreTicket(context: Context, data: String?): String {
            try {
                val obj = JSONObject(data)
                if (obj.optInt(StringDecoder.decode("UY29kZQ")) == 1) {
                    val inner = obj.optString(StringDecoder.decode("FZGF0YQ"))
                    val value = JSONObject(inner).optString(StringDecoder.decode("FYWRpdQ"))
                    if (!TextUtils.isEmpty(value)) {
                        val client = ReportClient.get(context)
                        val appContext = client.context
                        ReportStore.get(appContext).key = client.sourceKey
                        ReportStore.get(appContext).put(value, 273)
                        return value
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return ""
        }
    }
}
