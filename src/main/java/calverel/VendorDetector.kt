/*
 * Bundles unrelated roles into one class: each constructor sets the type tag and the two untyped
 * fields field1 and field2, and each method casts them to what its role expects. Built with type
 * 15, field1 is the sentinel of a circular doubly linked list of LruNode groups and field2 maps
 * keys to nodes. putEntry, pollLeastRecent, removeLeastRecent and toString share these as a
 * grouped LRU pool. Other methods serve bitmap, stream, payment, membership and task-failure
 * callbacks or build floating windows, and the companion object persists privacy consent in
 * ConfigUtil.
 */
package calverel

import android.app.AlertDialog
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.async.TaskFailer
import app.location.CellLog
import app.location.ConfigUtil
import app.report.ReportInfo
import app.report.SwitchMapHolder
import app.ui.DialogClickListener
import callback.Listener
import com.amap.api.col.s.cf
import android.app.Activity
import android.view.WindowManager
import com.bumptech.glide.d_2
import com.bumptech.glide.load.resource.bitmap.a_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.loc.u
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.tencent.mm.opensdk.modelpay.PayReq
import com.welrorel.apps.calverel.MainActivity
import com.welrorel.apps.calverel.R
import com.welrorel.apps.calverel.pay.PayActivity
import util.PathUtils
import floating.FileDeleteTask
import floating.FloatRegistry
import floating.FloatWindow
import network.StatusCallback
import org.json.JSONObject
import pool.BitmapCallback
import pool.LruKey
import pool.LruNode
import streams.ExceptionHolder
import tasks.UiRunnable
import util.AppUtils
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

class VendorDetector : DecodeCallbacks, StatusCallback, Listener {
    /**
     * Selects the role. The single-int constructor picks the field contents by it, and toString
     * formats the pool only for 15; the other constructors use a fixed or given value.
     */
    @JvmField
    val type: Int
    @JvmField
    var field1: Any? = null
    @JvmField
    var field2: Any? = null

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.field1 = first
        this.field2 = second
    }

    /**
     * Both fields stay null and the flag is not stored.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * The callbacks go into field2 and the value into field1, the reverse of the parameter order.
     */
    constructor(callbacks: ComponentCallbacks2, value: Any?, type: Int) {
        this.type = type
        this.field2 = callbacks
        this.field1 = value
    }

    /**
     * Type 8 keeps the SDK state in field1 and a privacy notice in field2, chosen by mapping the
     * state's ordinal through SwitchMapHolder.messageCaseByOrdinal. Cases 1 to 7 join a shared
     * warning (call updatePrivacyShow and updatePrivacyAgree with true before any SDK call),
     * info.sdkName() and a case-specific requirement. Case 8 reports a null context or SDK info,
     * case 9 reports success, and an unmapped case stores an empty string.
     */
    constructor(state: cf.c, info: ReportInfo) {
        this.type = 8

        this.field1 = state
        val message = when (SwitchMapHolder.messageCaseByOrdinal[state.ordinal]) {
            1 -> PathUtils.text("***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用", info.sdkName(), " SDK 功能前请设置隐私权政策是否弹窗告知用户")
            2 -> PathUtils.text("***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用", info.sdkName(), " SDK 功能前请确保隐私权政策已弹窗告知用户")
            3 -> PathUtils.text("***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用", info.sdkName(), " SDK 功能前请确保设置隐私权政策是否包含高德开平隐私权政策")
            4 -> PathUtils.text("***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用", info.sdkName(), " SDK 功能前请确保隐私权政策已经包含高德开平隐私权政策")
            5 -> PathUtils.text("***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用", info.sdkName(), " SDK 功能前请确保设置隐私权政策是否取得用户同意")
            6 -> PathUtils.text("***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用", info.sdkName(), " SDK 功能前请确保隐私权政策已取得用户同意")
            7 -> PathUtils.text("***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用", info.sdkName(), " SDK 功能使用前请确保已经正确设置apiKey，如有疑问请在高德开放平台官网中搜索【INVALID_USER_KEY】相关内容进行解决。")
            8 -> "***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n参数非法，context 或 sdkInfo为空"
            9 -> "设置隐私政策成功"
            else -> ""
        }

        this.field2 = message
    }

    /**
     * Type 6 gets two synchronized weak-key maps, as notifyCallbacks reads them. Type 14 gets two
     * HashMaps, and 15 gets the sentinel node and key-to-node map of the pool. Any other type gets
     * an AtomicReference and an ArrayMap.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> {
                this.field1 = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.field2 = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            14 -> {
                this.field1 = HashMap<Any, Any>()
                this.field2 = HashMap<Any, Any>()
            }
            15 -> {
                this.field1 = LruNode(null)
                this.field2 = HashMap<Any, Any>()
            }
            else -> {
                this.field1 = AtomicReference<Any>()
                this.field2 = ArrayMap<Any, Any>()
            }
        }
    }

    /**
     * Floating-window builder, type 3: show and onCreateFailed read the context from field1 and
     * the FloatConfig from field2.
     */
    constructor(context: Context) {
        type = 3
        field1 = context
        field2 = FloatConfig()
    }

    /**
     * Moves key's group to the most-recent end and pops a value from it. If a node already exists,
     * the caller's key is released and the stored key is kept; a missing key gets a new node
     * registered in the map. Example: with head, A, B in order, polling B gives head, B, A, so
     * removeLeastRecent reaches B last.
     */
    fun pollLeastRecent(key: LruKey): Any? {
        @Suppress("UNCHECKED_CAST")
        val nodes = this.field2 as HashMap<Any?, LruNode>
        var node = nodes[key]
        if (node == null) {
            node = LruNode(key)
            nodes[key] = node
        } else {
            key.release()
        }

        // unlink the node and put it right behind the head
        node.next!!.prev = node.prev
        node.prev!!.next = node.next
        val head = this.field1 as LruNode
        node.prev = head
        node.next = head.next
        node.next!!.prev = node
        node.prev!!.next = node

        // Values come back last-in first-out within a group. An empty or absent list yields null,
        // but the node stays linked and mapped.
        val list = node.list
        return if (list != null && list.isNotEmpty()) list.removeAt(list.size - 1) else null
    }

    /**
     * With a stored exception, the decoded bitmap is handed to the callback before rethrowing so
     * it is not dropped. With none, nothing happens.
     */
    override fun deliverBitmap(
        decodedBitmap: Bitmap?,
        callback: BitmapCallback
    ) {
        // field2 must be an ExceptionHolder. A null bitmap skips the callback, but the stored
        // exception is still thrown.
        val exception = (field2 as ExceptionHolder).exception
        if (exception != null) {
            if (decodedBitmap != null) {
                callback.onBitmapReady(decodedBitmap)
            }

            throw exception
        }
    }

    override fun fixMarkLimit() {
        val stream = field1 as a_2
        synchronized(stream) { stream.marklimit = stream.buf.size }
    }

    /**
     * field2 is the MainActivity and field1 the Button. Becoming active paints the button blue.
     * Becoming inactive asks whether to buy a membership for 4K, saying that cancelling falls back
     * to ultra-HD; the buttons hand codes 1 and 0 with this instance to DialogClickListener.
     */
    override fun onActiveChanged(active: Boolean) {
        val activity = field2 as MainActivity
        if (active) {
            val color = ContextCompat.getColor(activity, R.color.button_blue)
            (field1 as Button).setBackgroundColor(color)
        } else {
            AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("4K分辨率为会员专属功能，是否前往购买会员？注意：点击取消按钮将退回到超清分辨率")
                .setPositiveButton("确定", DialogClickListener(1, this))
                .setNegativeButton("取消", DialogClickListener(0, this)).show()
        }
    }

    /**
     * Adds value to key's group. A new node is spliced between head.prev and the head, the
     * least-recent end. Example: on an empty pool, putEntry(a, x) then putEntry(b, y) gives head,
     * a, b, so removeLeastRecent looks at b first and returns y. A known key releases the caller's
     * key, and the list is created on first use.
     */
    fun putEntry(key: LruKey, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val nodes = this.field2 as HashMap<Any?, LruNode>
        var node = nodes[key]
        if (node == null) {
            node = LruNode(key)
            node.next = node
            node.prev = node
            // insert the new node right before the head
            val head = this.field1 as LruNode
            node.prev = head.prev
            node.next = head
            head.prev = node
            node.prev!!.next = node
            nodes[key] = node
        } else {
            key.release()
        }
        if (node.list == null) {
            node.list = ArrayList()
        }

        node.list!!.add(value)
    }

    /**
     * field1 is the pay type and field2 the PayActivity. Success is the string status "200", and
     * data holds a nested JSON string. "wxpay" sends a PayReq through wxApi. "wxqrpay" fetches the
     * code_url image on the calling thread and posts it to the UI thread via UiRunnable mode 10.
     * Other pay types do nothing. Any other status posts an error to the UI and logs it, and
     * exceptions are only logged.
     */
    override fun onPrepayResponse(response: Any?) {
        val body = response as String
        val payType = field1 as String
        val activity = field2 as PayActivity

        try {
            val obj = JSONObject(body)
            val status = obj.getString("status")
            if (status == "200") {
                val data = obj.getString("data")
                val obj2 = JSONObject(data)
                if (payType == "wxpay") {
                    val prepayId = obj2.getString("prepay_id")
                    val req = PayReq()
                    req.appId = obj.getString("appid")
                    req.partnerId = obj.getString("mchid")
                    req.prepayId = prepayId
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = obj.getString("noncestr")
                    req.timeStamp = obj.getString("timestamp")
                    req.signType = "RSA"
                    req.sign = obj.getString("sign")
                    activity.wxApi.sendReq(req)
                } else if (payType == "wxqrpay") {
                    val bitmap = AppUtils.fetchBitmap(obj2.getString("code_url"))
                    activity.runOnUiThread(UiRunnable(this, bitmap, 10, false))
                }
            } else {
                val error = "prepay_id获取错误，status=$status"
                activity.runOnUiThread(UiRunnable(12, activity, error))
                Log.e(activity.membershipTag, "prepay_id获取错误，status=$status")
            }
        } catch (e: Exception) {
            Log.e(activity.membershipTag, e.message!!)
        }
    }

    fun notifyCallbacks(
        notifyAll: Boolean,
        status: Status
    ) {
        // Each map is copied under its own lock, so the loops run on snapshots and do not race
        // with writers.
        val pending = synchronized(field1 as Map<*, *>) { HashMap<Any?, Any?>(field1 as Map<*, *>) }
        val tasks = synchronized(field2 as Map<*, *>) { HashMap<Any?, Any?>(field2 as Map<*, *>) }

        for (entry in pending.entries) {
            // Values are Boolean flags: notifyAll selects every entry, otherwise only entries
            // flagged true are selected.
            if (notifyAll || entry.value as Boolean) {
                // this branch always ends in a throw
                PathUtils.fail(entry.key)
                throw NullPointerException()
            }
        }

        // Each selected key is a TaskFailer, failed with an ApiException built from status.
        for (entry in tasks.entries) {
            if (!notifyAll && !(entry.value as Boolean)) {
                continue
            }

            (entry.key as TaskFailer).setException(ApiException(status))
        }
    }

    override fun toString(): String {
        when (type) {
            // Lists groups from most to least recent as {key:count}. Example: group a with two
            // values and group b with none give "GroupedLinkedMap( {a:2}, {b:0} )", and an empty
            // pool gives "GroupedLinkedMap(  )".
            15 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                var hasEntries = false
                val head = field1 as LruNode
                var node = head.next
                while (node != head) {
                    hasEntries = true
                    builder.append('{')
                    builder.append(node!!.key)
                    builder.append(':')
                    val list = node.list
                    builder.append(list?.size ?: 0)
                    builder.append("}, ")
                    node = node.next
                }

                // Strips the trailing ", " after the last entry.
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }

                builder.append(" )")
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Walks from the tail toward the head and pops from the first non-empty group. Empty groups
     * passed on the way are unlinked, unmapped and have their keys released. Reaching the head
     * returns null.
     */
    fun removeLeastRecent(): Any? {
        val head = this.field1 as LruNode
        var node: LruNode? = head.prev
        while (true) {
            if (node == head) {
                return null
            }

            val list = node!!.list
            val item = if (list != null && list.isNotEmpty()) list.removeAt(list.size - 1) else null
            if (item != null) {
                return item
            }

            // empty node: unlink it and drop its key
            node.prev!!.next = node.next
            node.next!!.prev = node.prev

            @Suppress("UNCHECKED_CAST")
            (this.field2 as HashMap<Any?, Any?>).remove(node.key)
            (node.key as LruKey).release()
            // The unlinked node still holds its prev pointer, so the walk continues from its
            // former neighbour.
            node = node.prev
        }
    }

    companion object {
        /** Keeps the top activity (d_2.currentActivity) current for the floating window. */
        @JvmStatic
        fun setupWindow(activity: Activity) = d_2.track(activity)

        @JvmStatic
        fun setupScreen(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        /**
         * The lock on ConfigUtil's class serialises this with updatePrivacyShow, and a null
         * context or missing SDK info makes it a no-op. Stored state is loaded once; only a
         * changed agreement records the module id and name, stamps agreeTime and showTime with one
         * instant, and saves.
         */
        @JvmStatic
        fun updatePrivacyAgree(context: Context?) {
            val sdkInfo = CellLog.currentInfo()
            val didAgree = u.a.DidAgree
            synchronized(ConfigUtil::class.java) {
                if (context != null && sdkInfo != null) {
                    if (!ConfigUtil.initialized) {
                        ConfigUtil.loadPrivacyState(context)
                        ConfigUtil.initialized = true
                    }
                    if (didAgree != ConfigUtil.agreeState) {
                        ConfigUtil.agreeState = didAgree
                        ConfigUtil.extraFirst = sdkInfo.getModuleId()
                        ConfigUtil.extraSecond = sdkInfo.moduleName
                        val now = System.currentTimeMillis()
                        ConfigUtil.agreeTime = now
                        ConfigUtil.showTime = now
                        ConfigUtil.savePrivacyState(context)
                    }
                }
            }
        }

        /**
         * Either the show or the contain flag differing triggers a single save, with one timestamp
         * in containTime and showTime.
         */
        @JvmStatic
        fun updatePrivacyShow(context: Context?) {
            val sdkInfo = CellLog.currentInfo()
            val didShow = u.d.DidShow
            val didContain = u.b.DidContain
            synchronized(ConfigUtil::class.java) {
                if (context != null && sdkInfo != null) {
                    if (!ConfigUtil.initialized) {
                        ConfigUtil.loadPrivacyState(context)
                        ConfigUtil.initialized = true
                    }
                    var changed = false
                    if (didShow != ConfigUtil.showState) {
                        changed = true
                        ConfigUtil.showState = didShow
                    }
                    if (didContain != ConfigUtil.containState) {
                        changed = true
                        ConfigUtil.containState = didContain
                    }
                    if (changed) {
                        ConfigUtil.policyVersion = sdkInfo.getModuleId()
                        ConfigUtil.policyTag = sdkInfo.moduleName
                        val now = System.currentTimeMillis()
                        ConfigUtil.containTime = now
                        ConfigUtil.showTime = now
                        ConfigUtil.savePrivacyState(context)
                    }
                }
            }
        }

    }

    /** The float builder's names: config is field2. */
    val config: Any? get() = field2
    fun createFloat() = show()
    fun notifyCreateFailed(message: String) = onCreateFailed(message)

    fun show() {
        val context = this.field1 as Context
        val config = this.field2 as FloatConfig
        val currentTag = config.floatTag
        // Untagged windows share the "default" slot, so only the first of them is shown.
        config.floatTag = currentTag ?: "default"
        val windows = FloatRegistry.floatWindows

        // A window already registered under this tag stops creation.
        if (windows.containsKey(config.floatTag!!)) {
            config.callbacks
            config.floatCallbacks
            return
        }

        val view = FloatWindow(context, config)
        val op = VendorDetector(4, config, view)
        if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
            val activity = d_2.currentActivity
            // CURRENT_ACTIVITY windows need the current activity's decor view attached. Without a
            // window token, the attempt is posted to the content view, or dropped if there is
            // none.
            if (activity?.window?.decorView?.windowToken == null) {
                // no attached window yet: retry once the content view is laid out
                val content = d_2.currentActivity?.findViewById<View>(android.R.id.content)
                if (content != null) {
                    content.post(FileDeleteTask(0, op, view))
                    return
                }

                config.callbacks
                config.floatCallbacks
                return
            }
        }

        // Registered only when show succeeds, so a failed attempt leaves the tag free.
        if (view.show()) {
            windows[config.floatTag!!] = view
        }
    }

    /**
     * The three known setup errors are rethrown as Exceptions; any other message returns quietly.
     */
    fun onCreateFailed(message: String) {
        val config = field2 as FloatConfig
        config.callbacks
        config.floatCallbacks
        when (message) {
            "Context exception. Activity float need to pass in a activity context.",
            "No layout exception. You need to set up the layout file." -> throw Exception(message)
            "Uninitialized exception. You need to initialize in the application." -> throw Exception(message)
        }
    }
}
