/*
 * Runs a camera recorder's main screen: it shows a camera preview, records MP4 files through an
 * EncoderSession of render, video and audio threads feeding a MediaMuxer plus a microphone
 * AudioCapture, and fills the navigation drawer with settings kept in the "AppPrefs" preferences.
 * onCreate loads those settings, wires the listeners and builds the preview if permissions allow.
 * The record button leads through requestStartRecording, toggleRecording and startRecordingChecked
 * into startRecording; stopRecording tears the session down in a fixed order. Helpers reach the
 * activity through its @JvmField members, and the process-wide AppConfig flags share recording,
 * track and stop state.
 */
package com.welrorel.apps.calverel

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.opengl.EGLContext
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.StatFs
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import audio.AudioCapture
import app.camera.Camera2Manager
import app.camera.CameraFboRenderer
import app.render.ScreenRenderer
import codec.CodecThread
import codec.EglRenderThread
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.material.navigation.NavigationView
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.permission.PermissionFragment
import com.welrorel.apps.calverel.cam.CameraTextureView
import util.AppUtils
import config.AppConfig
import app.userinfo.BindAccountRequest
import app.userinfo.DeviceDao
import app.userinfo.DeviceIdRequest
import app.userinfo.DeviceResponseHandler
import app.render.EncoderSession
import errors.ErrorHandler
import floating.FloatWindow
import calverel.VendorDetector
import media.MediaHelper
import permission.OverlayPermission
import app.task.FragmentRunnable
import app.location.MediaTask
import app.ui.ButtonColorPickerListener
import app.ui.DismissDialogListener
import app.ui.ColorToggleListener
import app.ui.DialogActionListener
import app.ui.DispatchingClickListener
import ui.InsetsListener
import app.ui.MainMenuClickListener
import app.ui.MultiActionClickListener
import app.ui.VisibilityPanelsListener
import app.ui.PlaybackCompletionListener
import app.ui.PlayerClickListener
import app.ui.RecordTimeClickListener
import app.ui.RecordingTask
import app.ui.ResolutionButtonClickListener
import app.ui.RulerTouchListener
import ui.SystemUiVisibilityListener
import app.ui.UserRequestHandler
import app.ui.ViewClickHandler
import app.ui.VisibilityToggleListener
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class MainActivity: AppCompatActivity() {
    /**
     * Empty until onCreate stores the app's internal files directory here; startRecording builds
     * every video path beneath it as filesPath/video/<month>/<day>/<hour>.
     */
    @JvmField var filesPath: String? = ""
    @JvmField val logTag = MainActivity::class.java.simpleName
    @JvmField val handler = Handler()
    @JvmField var drawerLayout: DrawerLayout? = null
    /**
     * Passed as the landscape argument of setupCamera, where it only chooses the order of the
     * aspect-ratio numbers; the preview size itself follows AppConfig.isLandscape.
     * onConfigurationChanged updates both together.
     */
    @JvmField var isLandscape: Boolean = false

    /**
     * Holds the live preview once setupCamera has run. requestStartRecording treats null as "build
     * a preview first", and startRecording takes the texture id, type, color and EGL context from
     * it, so recording needs it set.
     */
    @JvmField var cameraView: CameraTextureView? = null
    /**
     * Replaced by a fresh EncoderSession at every startRecording; stopRecording stops the threads
     * of whichever session it holds, and startRecordingChecked inspects its audio thread to decide
     * how much to undo after a failed start.
     */
    @JvmField var mediaEncoder: EncoderSession? = null
    /**
     * Created or reused by setupCamera, started inside startRecording and stopped at the end of
     * stopRecording; startRecording dereferences it with !!, so setupCamera must have run first.
     */
    @JvmField var audioCapture: AudioCapture? = null
    @JvmField var recordingIndicator: ImageButton? = null
    @JvmField var landscapeButton: ImageButton? = null

    /**
     * Main-thread handler for two delayed tasks: hideBarsTask, posted once by onCreate, and
     * segmentTask, posted at each start by toggleRecording and removed there again on stop.
     */
    @JvmField val autoStopHandler = Handler()
    @JvmField val hideBarsTask = RecordingTask(this, 2)
    @JvmField val segmentTask = RecordingTask(this, 0)
    /**
     * One callback object shared by the video and audio codec threads of every session;
     * stopRecording calls its onRecordEvent, passing 2 and the segment path, after the muxer has
     * been released.
     */
    @JvmField val recordCallback = UserRequestHandler(this, 2)

    /**
     * The three watermark switches are read from preferences in onCreate (default true) and copied
     * by value into each renderer when it is built, so a change reaches only renderers created
     * afterwards by setupCamera or startRecording.
     */
    @JvmField var showSpeed: Boolean = true
    @JvmField var showTime: Boolean = true
    @JvmField var showPosition: Boolean = true
    /**
     * Read in onCreate from "play_men_voice" (default false); startRecording uses it to pick which
     * raw clip the alert player loads.
     */
    @JvmField var playMenVoice: Boolean = false
    @JvmField var audioEnabled: Boolean = false
    @JvmField var storageSizeGb: Float = 0f
    @JvmField var navHeader: View? = null

    @JvmField var hasPendingAction: Boolean = false
    /**
     * Set by requestStartRecording just before a start on an existing preview; while true,
     * startRecording creates and plays an alert clip on each start.
     */
    @JvmField var alertVoiceEnabled: Boolean = false
    /**
     * Created anew by each start that plays a clip; onDestroy releases the current one and clears
     * the field.
     */
    @JvmField var alertPlayer: MediaPlayer? = null
    /**
     * Both dialogs are kept so onResume can dismiss them once the missing permission has been
     * granted during a recording.
     */
    @JvmField var locationDialog: AlertDialog? = null
    @JvmField var overlayDialog: AlertDialog? = null

    @JvmField var blackScreenText: TextView? = null
    @JvmField var switchCameraText: TextView? = null
    @JvmField var landscapeText: TextView? = null
    @JvmField var helpText: TextView? = null
    @JvmField var topBar: ConstraintLayout? = null
    @JvmField var bottomBar: ConstraintLayout? = null

    @JvmField var startStopButton: ImageButton? = null
    @JvmField var blackScreenButton : ImageButton? = null
    @JvmField var switchCameraButton: ImageButton? = null
    @JvmField var helpButton: ImageButton? = null
    @JvmField var cameraContainer: FrameLayout? = null

    /**
     * Partial wake lock acquired without timeout in onCreate and released in onDestroy only if
     * still held. Because it is not reference counted, one release frees it however many times it
     * was acquired.
     */
    @JvmField var wakeLock: PowerManager.WakeLock? = null
    /**
     * Both point at the "AppPrefs" file; the single shared Editor serves every write in this
     * activity, each followed by apply(), which stores asynchronously.
     */
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var prefsEditor: SharedPreferences.Editor? = null
    @JvmField val recentItems = LinkedList<File>()

    /**
     * Holds the last animation started by startBlinkAnimation; the blink is stopped through
     * clearAnimation on the button rather than through this field.
     */
    @JvmField var blinkAnimation: AlphaAnimation?=null
    /**
     * Single scheduler thread shared by every recording's one-second task; onDestroy calls
     * shutdownNow, which also interrupts a tick that is running at that moment.
     */
    @JvmField val frameScheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Handle of the current recording's repeating task. cancel(false) in stopRecording and in the
     * failed-start path stops later ticks without interrupting one in progress.
     */
    @JvmField var frameCounterTask: ScheduledFuture<*>? = null
    @JvmField var helper: MediaHelper? = null

    /**
     * Runs the single background RecordingTask submitted at the end of onCreate.
     */
    @JvmField var ioExecutor: ExecutorService? = null
    @JvmField var singleExecutor: ExecutorService? = null
    /**
     * Doubles as the overlay's on/off state: non-null exactly while the black view is attached to
     * the content frame.
     */
    @JvmField var blackScreenView: View? = null
    /**
     * Flips on every successful switchCamera call and decides the argument passed to the view's
     * switchCamera, so successive switches alternate true and false, starting with true.
     */
    @JvmField var isSwitchingCamera : Boolean = false
    /**
     * Filled in onCreate from a newly generated id on first install, else from the "device_id"
     * preference; it is sent with the bind and device-info requests.
     */
    @JvmField var deviceId: String = "";
    /**
     * Either "back" or "front"; switchCamera flips it together with AppConfig.cameraFacing, and
     * setupCamera uses it to choose which camera id the new view opens.
     */
    @JvmField var cameraFacing = "back";

    /**
     * Cached in onCreate from preferences (empty when absent) for the user-info query made when a
     * saved 4K choice has to be rechecked.
     */
    @JvmField var wechatUnionId: String = "";
    @JvmField var mobileNumber: String = "";

    /**
     * 开始或停止录制，开始时按录制时长定时分段
     */
    fun toggleRecording(byUser: Boolean) {
        // The branch follows the process-wide AppConfig.isRecording flag rather than any field
        // here, so whatever last set that flag decides whether this press starts or stops.
        if (!AppConfig.isRecording) {
            startRecordingChecked(true)
            // record_time is in seconds and the timer wants milliseconds, so the default 120
            // schedules the segment task after 120000 ms. The timer is cancelled again on stop;
            // it is not armed while the low-space dialog holds the start (its 删除 arms it).
            if (AppConfig.isRecording) {
                // Multiplying by 1000L makes the product a Long, so large stored durations cannot
                // overflow Int; a custom 15-minute setting of 900 s, for example, gives 900000 ms.
                autoStopHandler.postDelayed(segmentTask, prefs!!.getInt("record_time", 120) * 1000L)
            }
        } else {
            // Stop first, then drop any pending segment task so it cannot fire after this stop.
            stopRecording()
            autoStopHandler.removeCallbacks(segmentTask)
        }
        // Posted on both paths, also when the low-space dialog held the start back; runOnUiThread
        // runs it at once when already on the main thread and otherwise queues it.
        runOnUiThread(RecordingTask(this, 1))
    }

    /**
     * Appends perm only when it is not granted right now; the list belongs to the caller and is
     * not checked for duplicates.
     */
    fun addMissingPermission(perm: String, missingPermissions: ArrayList<String>) {
        if (ContextCompat.checkSelfPermission(this, perm) !=PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(perm)
        }
    }

    /**
     * 在内容区上层加上或移除黑色遮罩
     */
    fun toggleBlackScreen() {
        // android.R.id.content is the frame holding the layout set by setContentView; adding the
        // overlay as its last child draws it above everything else there.
        val content = findViewById<ViewGroup>(android.R.id.content)
        val view = blackScreenView
        if (view == null) {
            blackScreenView = View(this)
            blackScreenView!!.setBackgroundColor(Color.BLACK)
            blackScreenView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Setting a click listener makes the overlay clickable, so it consumes touches instead
            // of letting them reach the preview and buttons below it.
            blackScreenView!!.setOnClickListener(DispatchingClickListener(0, this, content))
            content.addView(blackScreenView)
        } else {
            content.removeView(view)
            // Clearing the field makes the next call build and attach a new overlay.
            blackScreenView = null
        }
    }

    /**
     * 根据会员到期时间生成提示文字，并保存会员状态
     */
    fun getMembershipMessage(expireTime: String): String {
        try {
            // The pattern needs exactly three fraction digits and an offset such as Z or +08; any
            // other shape throws and ends in the catch at the bottom, which returns an error text
            // instead of throwing.
            val expire = OffsetDateTime.parse(expireTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX"))
            // The current instant is taken in UTC and then moved forward eight hours, so the
            // comparison point lies eight hours after now and an expiry within the next eight
            // hours already counts as passed.
            val now = OffsetDateTime.now(ZoneOffset.ofHours(0)).withOffsetSameInstant(ZoneOffset.UTC)
                .plusHours(8L)
            val nickname = prefs!!.getString(getString(R.string.webchat_nickname), "")
            // Past expiry the stored membership flag becomes false and only the expired text is
            // returned; the remaining-time fields are not computed.
            if (now.isAfter(expire)) {
                prefsEditor!!.putBoolean(getString(R.string.is_membership), false).apply()
                return nickname + ",\u60a8\u7684\u4f1a\u5458\u5df2\u8fc7\u671f\u6216\u6ca1\u6709\u8d2d\u4e70\u4f1a\u5458"
            }
            // The membership flag is rewritten as true on every call that finds time left.
            prefsEditor!!.putBoolean(getString(R.string.is_membership), true).apply()
            // Each unit is counted from a running point that is then advanced by that many units,
            // so every later unit holds only the remainder. Example: with 1 year, 3 months, 2
            // days, 5 hours and 30 minutes left, the steps give 1, 3, 2, 5 and 30.
            // ChronoUnit.between truncates partial units toward zero.
            val years = ChronoUnit.YEARS.between(now, expire)
            val afterYears = now.plusYears(years)
            val months = ChronoUnit.MONTHS.between(afterYears, expire)
            val afterMonths = afterYears.plusMonths(months)
            val days = ChronoUnit.DAYS.between(afterMonths, expire)
            val afterDays = afterMonths.plusDays(days)
            val hours = ChronoUnit.HOURS.between(afterDays, expire)
            val afterHours = afterDays.plusHours(hours)
            val minutes = ChronoUnit.MINUTES.between(afterHours, expire)
            // The near-expiry text applies under one year and under two months, e.g. 1 month 10
            // days; it always prints months, days, hours and minutes, zeros included, but never
            // years.
            if (years == 0L && months < 2L) {
                return (nickname
                        + ",\u60a8\u7684\u4f1a\u5458\u5373\u5c06\u5230\u671f\uff0c\u8bf7\u53ca\u65f6\u7eed\u8d39\uff01\n\u5269\u4f59\u65f6\u95f4\uff1a"
                        + months + " \u6708 " + days + " \u5929 " + hours + " \u5c0f\u65f6 " + minutes
                        + " \u5206\u949f")
            }
            // Reaching here means years > 0 or months >= 2, so the month, day and hour conditions
            // below are always true and only the year part is optional. Example: 0 years, 5
            // months, 0 days, 3 hours, 10 minutes prints months, days (as 0), hours and minutes.
            val builder = StringBuilder(nickname + ",\u60a8\u7684\u4f1a\u5458\u8fc7\u671f\u8fd8\u6709\n ")
            if (years > 0L) {
                builder.append(years)
                builder.append(" \u5e74 ")
            }
            if (months > 0L || years > 0L) {
                builder.append(months)
                builder.append(" \u6708 ")
            }
            if (days > 0L || months > 0L || years > 0L) {
                builder.append(days)
                builder.append(" \u5929 ")
            }
            if (hours > 0L || days > 0L || months > 0L || years > 0L) {
                builder.append(hours)
                builder.append(" \u5c0f\u65f6 ")
            }
            return builder.append(minutes).append(" \u5206\u949f").toString()
        } catch (e: Exception) {
            return "\u65e5\u671f\u89e3\u6790\u9519\u8bef\uff1a" + e.message
        }
    }

    /**
     * 切换前后摄像头，录制中不能切换
     */
    @Throws(Exception::class)
    fun switchCamera() {
        // Guards run first, each ending with a toast and no change: an active recording, the
        // second test failing, or (in either later branch) a missing preview.
        if (AppConfig.isRecording) {
            AppUtils.showToast("\u89c6\u9891\u6b63\u5728\u5f55\u5236\u4e2d\uff0c\u4e0d\u80fd\u5207\u6362\u6444\u50cf\u5934\uff01",
                this)
        } else if (!e_2.hasFrontCamera(this)) {
            AppUtils.showToast("\u6ca1\u7528\u524d\u7f6e\u6444\u50cf\u5934\u6216\u83b7\u53d6\u524d\u7f6e\u6444\u50cf\u5934\u53d1\u751f\u9519\u8bef\uff01",
                this)
        } else if (!isSwitchingCamera) {
            if (cameraView == null) {
                AppUtils.showToast("\u6444\u50cf\u5934\u6ca1\u6709\u51c6\u5907\u597d\uff0c\u9884\u89c8\u753b\u9762\u65f6\u624d\u80fd\u5207\u6362\u6444\u50cf\u5934\uff01",
                    this)
            } else {
                // A facing other than "back" or "front" is left unchanged, yet the view is still
                // asked to switch.
                if (cameraFacing == "back") {
                    cameraFacing = "front"
                    AppConfig.cameraFacing = "front"
                } else if (cameraFacing == "front") {
                    cameraFacing = "back"
                    AppConfig.cameraFacing = "back"
                }
                // previewSizeOption receives the facing string, so after a switch it always equals
                // AppConfig.cameraFacing.
                AppConfig.previewSizeOption = AppConfig.cameraFacing
                cameraView!!.switchCamera(true)
                isSwitchingCamera = true
            }
        } else if (cameraView == null) {
            AppUtils.showToast("\u6444\u50cf\u5934\u6ca1\u6709\u51c6\u5907\u597d\uff0c\u9884\u89c8\u753b\u9762\u65f6\u624d\u80fd\u5207\u6362\u6444\u50cf\u5934\uff01",
                this)
        } else {
            if (cameraFacing == "back") {
                cameraFacing = "front"
                AppConfig.cameraFacing = "front"
            } else if (cameraFacing == "front") {
                cameraFacing = "back"
                AppConfig.cameraFacing = "back"
            }
            AppConfig.previewSizeOption = AppConfig.cameraFacing
            cameraView!!.switchCamera(false)
            isSwitchingCamera = false
        }
    }

    /**
     * 录像可用空间（GB）：内部存储可用空间减去预留空间
     */
    fun getAvailableRecordStorage(): Double {
        // Free bytes on the data partition divided by 2^30 give GiB, from which the reserve in
        // "storage_size" is subtracted. Example: 12884901888 free bytes is 12.0 GiB; with a 2.0
        // reserve the result is 10.0. The result turns negative once the reserve exceeds the free
        // space, and startRecordingChecked treats anything at or below 0 as too little.
        val statFs = StatFs(Environment.getDataDirectory().path)
        val blockSize = statFs.blockSizeLong
        return statFs.availableBlocksLong * blockSize / 1.073741824E09 - prefs!!.getFloat("storage_size", 0.0f)
    }

    /**
     * Returns only the permissions still missing, so an empty array means everything needed is
     * granted; requestStartRecording and onRequestPermissionsResult rely on that.
     */
    fun getRequiredPermissions(): Array<String> {
        val missing = ArrayList<String>()
        addMissingPermission(Manifest.permission.CAMERA, missing)
        addMissingPermission(Manifest.permission.RECORD_AUDIO, missing)
        addMissingPermission(Manifest.permission.ACCESS_FINE_LOCATION, missing)
        addMissingPermission(Manifest.permission.ACCESS_COARSE_LOCATION, missing)
        // External storage read and write are requested only below API level 29.
        if (Build.VERSION.SDK_INT < 29) {
            addMissingPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, missing)
            addMissingPermission(Manifest.permission.READ_EXTERNAL_STORAGE, missing)
        }
        return missing.toTypedArray()
    }

    /**
     * 创建摄像头预览视图并加入容器
     */
    @Throws(Exception::class)
    fun setupCamera(landscape: Boolean, enableAudio: Boolean) {
        audioEnabled = enableAudio
        // A capture still running (stop pressed while recording) is kept, so stopRecording stops it.
        val capture = audioCapture ?: AudioCapture()
        // Minimum AudioRecord buffer for 44.1 kHz stereo 16-bit PCM; it can be a negative error
        // code such as ERROR_BAD_VALUE, and startRecording recomputes it before opening the
        // microphone.
        capture.bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT)
        capture.isRecording = false
        capture.isStopped = false
        capture.debug = true
        audioCapture = capture
        cameraContainer = findViewById(R.id.container_camera_surface_view)
        // A rebuilt preview replaces the old one: its camera is closed and the view removed.
        val oldView = cameraView
        if (oldView != null) {
            oldView.cameraManager.close()
            // The old view's camera manager is closed before the view leaves the container and a
            // new manager is built below.
            cameraContainer!!.removeView(oldView)
            cameraView = null
        }
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        // The text before '*' of the saved resolution, e.g. "720*1280" gives "720"; the part after
        // '*' is not used here.
        val shortSide = prefs!!.getString("resolution", "720*1280")!!.split("*")[0]
        // The long side comes from a fixed table keyed on the short side; "1080" takes the display
        // height instead, e.g. 2400 on a 1080x2400 portrait display, and an unknown value gives 0.
        val longSide = if (shortSide == "480") 720
            else if (shortSide == "720") 1080
            else if (shortSide == "1080") resources.displayMetrics.heightPixels else if (shortSide == "2160") 3840 else 0
        // parseInt throws NumberFormatException for non-numeric text; it leaves this method, which
        // declares Exception, and callers wrap it in RuntimeException.
        val parsedShortSide = Integer.parseInt(shortSide)
        val size: Size = e_2.chooseOutputSize(this, longSide, AppConfig.cameraFacing, parsedShortSide)
        val previewHeight: Int
        val previewWidth: Int
        // The swap follows AppConfig.isLandscape, not the landscape parameter. With short side 720
        // and a chosen size width of 1280, landscape gives 1280 wide by 720 high and portrait 720
        // by 1280.
        if (AppConfig.isLandscape) {
            previewHeight = Integer.parseInt(shortSide)
            previewWidth = size.width
        } else {
            previewHeight = size.width
            previewWidth = Integer.parseInt(shortSide)
        }
        val appContext = applicationContext
        val showSpeed = this.showSpeed
        val showTime = this.showTime
        val showPosition = this.showPosition
        val cameraCallback = UserRequestHandler(this, 5)
        val facing = cameraFacing
        val view = CameraTextureView(appContext, null, 0)
        view.previewWidth = previewWidth
        view.previewHeight = previewHeight
        val backId = e_2.findCameraId(appContext, "back")
        // requireNonNull throws NullPointerException when no back id was found, before parseInt
        // sees it.
        Objects.requireNonNull(backId)
        view.backCameraId = Integer.parseInt(backId)
        // Without a front camera the view's front id falls back to the back id, as the manager's
        // does below.
        val frontId = if (e_2.hasFrontCamera(appContext)) e_2.findCameraId(appContext, "front") else backId
        Objects.requireNonNull(frontId)
        view.frontCameraId = Integer.parseInt(frontId)
        // Any other facing value leaves the view's cameraId at the view's default.
        if (facing == "back") {
            view.cameraId = view.backCameraId
        } else if (facing == "front") {
            view.cameraId = view.frontCameraId
        }
        view.appContext = appContext
        // The manager looks up its own ids rather than reusing the view's, with the same fallback
        // to the back id when the front test fails; its callback is the handler built above from
        // this activity.
        val cameraManager = Camera2Manager()
        cameraManager.context = appContext
        cameraManager.callback = cameraCallback
        val managerBackId = e_2.findCameraId(appContext, "back")
        Objects.requireNonNull(managerBackId)
        cameraManager.backCameraId = Integer.parseInt(managerBackId)
        if (e_2.hasFrontCamera(appContext)) {
            val managerFrontId = e_2.findCameraId(appContext, "front")
            Objects.requireNonNull(managerFrontId)
            cameraManager.frontCameraId = Integer.parseInt(managerFrontId)
        } else {
            cameraManager.frontCameraId = cameraManager.backCameraId
        }
        view.cameraManager = cameraManager
        val renderer = CameraFboRenderer()
        // Twelve floats, four xyz points at the ±1 corners of clip space with z 0, so the quad
        // covers the whole viewport.
        val vertices = floatArrayOf(-1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f)
        renderer.vertexCoords = vertices
        val texCoords = floatArrayOf(0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        renderer.textureCoords = texCoords
        // FloatArray(16) holds a 4x4 matrix and starts as all zeros.
        renderer.matrix = FloatArray(16)
        renderer.context = appContext
        renderer.width = appContext.resources.displayMetrics.widthPixels
        renderer.height = appContext.resources.displayMetrics.heightPixels
        val watermark = ScreenRenderer(appContext)
        val watermarkTexCoords = floatArrayOf(0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
        watermark.textureCoords = watermarkTexCoords
        watermark.color = floatArrayOf(0.0f, 0.0f, 0.0f)
        watermark.context = appContext
        watermark.showSpeed = showSpeed
        watermark.showTime = showTime
        watermark.showLocation = showPosition
        watermark.init()
        // The buffer is sized from vertexCoords as it stands after init(), at four bytes per
        // float; direct, native-order buffers are the form GL calls read from.
        watermark.vertexBuffer = ByteBuffer.allocateDirect(watermark.vertexCoords.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(watermark.vertexCoords)
        (watermark.vertexBuffer as Buffer).position(0)
        // After put() a buffer's position sits at its end, so each is rewound to 0 for readers to
        // start at the first float; the cast selects Buffer.position(int). 48 bytes hold exactly
        // the 12 texture floats, and a longer array would make put() throw
        // BufferOverflowException.
        watermark.textureBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer().put(watermarkTexCoords)
        (watermark.textureBuffer as Buffer).position(0)
        renderer.screenRenderer = watermark
        // The same 48-byte layout carries the 12 vertex and 12 texture floats of the full-screen
        // quad.
        renderer.vertexBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer().put(vertices)
        (renderer.vertexBuffer as Buffer).position(0)
        renderer.textureBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer().put(texCoords)
        (renderer.textureBuffer as Buffer).position(0)
        view.renderer = renderer
        // The renderer reports surface events to the view, the view draws through the renderer,
        // and initialize() runs only after both links exist.
        renderer.setOnSurfaceListener(view)
        view.setSurfaceRender(renderer)
        view.setRenderMode(1)
        view.initialize(appContext)
        cameraView = view
        // Here the landscape parameter is used: portrait passes width then height, landscape the
        // reverse, e.g. 1080, 2400 versus 2400, 1080.
        if (landscape) {
            view.setAspectRatio(heightPixels, widthPixels)
        } else {
            view.setAspectRatio(widthPixels, heightPixels)
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Added filling the container, in place of the view removed above.
        cameraContainer!!.addView(cameraView, params)
    }

    fun updateStorageMemo() {
        // Reads the reserve afresh so the memo matches the stored value; navHeader must already be
        // set by onCreate.
        storageSizeGb = prefs!!.getFloat("storage_size", 0.0f)
        val memo = navHeader!!.findViewById<TextView>(R.id.tv_record_storage_memo)
        val available = getAvailableRecordStorage()
        val builder = StringBuilder("\u6ce8\u610f\uff1a\u5f53\u524d\u5f55\u50cf\u53ef\u4ee5\u4f7f\u7528\u7684\u5b58\u50a8\u7a7a\u95f4\u4e3a<font color='red'>")
        // The available space is printed with two decimals inside a red font tag, e.g. 10.456
        // shows as 10.46; flag 0 is the legacy mode of Html.fromHtml(String, int), available from
        // API level 24.
        memo.text = Html.fromHtml(builder.append(String.format("%.2f", available))
            .append("</font>G,\u5f53\u5b58\u50a8\u7a7a\u95f4\u5c0f\u4e8e").append(storageSizeGb)
            .append("G\u65f6,app\u4f1a\u81ea\u52a8\u5220\u9664\u6700\u5f00\u59cb\u5f55\u5236\u7684\u89c6\u9891\uff0c\u7ee7\u7eed\u5faa\u73af\u5f55\u5236\u4e0b\u53bb")
            .toString(), 0)
    }

    fun showLocationPermissionDialog() {
        // A new dialog is built per call and stored in locationDialog so onResume can dismiss it;
        // the positive button's action belongs to DialogActionListener, and the null negative
        // listener only closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("\u6743\u9650\u8bf7\u6c42")
        builder.setMessage("\u8bf7\u524d\u5f80\u6743\u9650\u7ba1\u7406\uff0c\u5c06\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u8bbe\u7f6e\u4e3a\u2018\u59cb\u7ec8\u5141\u8bb8\u2019\uff0c\u5426\u5219\u5207\u6362\u9875\u9762\u6216app\u65f6\u4e0d\u80fd\u5728\u540e\u53f0\u83b7\u53d6\u4f4d\u7f6e\uff01")
        builder.setPositiveButton("\u53bb\u8bbe\u7f6e", DialogActionListener(this, 1))
        builder.setNegativeButton("\u53d6\u6d88", null)
        locationDialog = builder.create()
        locationDialog!!.show()
    }

    fun showOverlayPermissionDialog() {
        // Same shape as the location dialog, stored in overlayDialog for onResume and backed by a
        // different DialogActionListener selector.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("\u6743\u9650\u8bf7\u6c42")
        builder.setMessage("\u8bf7\u524d\u5f80\u6743\u9650\u7ba1\u7406\uff0c\u5c06\u663e\u793a\u5728\u5176\u4ed6\u5e94\u7528\u7684\u4e0a\u5c42\u8bbe\u7f6e\u4e3a\u2018\u5141\u8bb8\u2019\uff0c\u5426\u5219\u5207\u6362\u9875\u9762\u6216app\u65f6\u4e0d\u80fd\u663e\u793a\u5f55\u50cf\u64cd\u4f5c\u6d6e\u52a8\u5c0f\u7a97\uff01")
        builder.setPositiveButton("\u53bb\u8bbe\u7f6e", DialogActionListener(this, 2))
        builder.setNegativeButton("\u53d6\u6d88", null)
        overlayDialog = builder.create()
        overlayDialog!!.show()
    }

    /**
     * 根据可用空间生成预留存储空间的选项
     */
    fun refreshStorageOptions() {
        val dataDir = Environment.getDataDirectory()
        val statFs = StatFs(dataDir.path)
        val blockSize = statFs.blockSizeLong
        val freeGb = statFs.availableBlocksLong * blockSize / 1.073741824E09
        // Total capacity comes from blockCount on the same partition, while free space above uses
        // available blocks.
        val capacityDir = Environment.getDataDirectory()
        val capacityStatFs = StatFs(capacityDir.path)
        val capacityBlockSize = capacityStatFs.blockSizeLong
        val capacityBlockCount = capacityStatFs.blockCountLong
        // 总容量的 1/16 作为告警阈值
        val warnGb = (capacityBlockCount * capacityBlockSize / 1.073741824E09 / 16.0).toInt() + 1
        val freeText = navHeader!!.findViewById<TextView>(R.id.tv_free_storage_size)
        freeText.text = "\u5f53\u524d\u53ef\u7528\u5b58\u50a8\u7a7a\u95f4\u4e3a" + String.format("%.2fG", freeGb)
        // At or below 1 GiB free one toast appears, else at or below warnGb another. Example: a
        // 128 GiB partition gives 128 / 16 = 8, plus 1, so warnGb is 9 and 6.5 GiB free triggers
        // the second toast.
        if (freeGb <= 1.0) {
            AppUtils.showToast("\u5185\u90e8\u5b58\u50a8\u7a7a\u95f4\u4f4e\u4e8e1G\uff0c\u4e25\u91cd\u5f71\u54cd\u7cfb\u7edf\u8fd0\u884c\uff0c\u8bf7\u6e05\u7406! ",
                this)
        } else if (freeGb <= warnGb) {
            AppUtils.showToast("\u5185\u90e8\u5b58\u50a8\u7a7a\u95f4\u4f4e\u4e8e" + warnGb
                    + "G\uff0c\u53ef\u80fd\u5f71\u54cd\u7cfb\u7edf\u8fd0\u884c\uff0c\u8bf7\u6e05\u7406! ", this)
        }
        // Whole GiB free, truncated; it later decides the default reserve.
        var wholeGb = freeGb.toInt()
        val options = ArrayList<Float>()
        var step = 8
        // With 8 GiB or more, half the free space is offered when that half is itself at least 8,
        // followed by 8, 4, 2 and 1; otherwise 1 up to the whole free GiB. Examples: 40.7 free
        // gives 20, 8, 4, 2, 1; 5.3 gives 1 to 5; 0.7 gives none. 0.5 is appended in every case.
        if (wholeGb >= 8) {
            val half = (freeGb / 2.0).toInt()
            if (half >= 8) {
                options.add(half.toFloat())
                // wholeGb is lowered to the half here, so a device with 40.7 GiB free uses 20 for
                // the default check below.
                wholeGb = half
            }
            while (step >= 1) {
                options.add(step.toFloat())
                step /= 2
            }
        } else {
            for (i in 1..wholeGb) {
                options.add(i.toFloat())
            }
        }
        options.add(0.5f)
        storageSizeGb = prefs!!.getFloat("storage_size", 0.0f)
        // The saved reserve is added when it is not already an option, so the current choice
        // always has a button; float comparison is exact, which holds for whole numbers and 0.5.
        if (!options.contains(storageSizeGb)) {
            options.add(storageSizeGb)
        }
        // A reserve of 0 means nothing has been chosen yet. With at least 3 GiB available, the
        // value written and then read back is 2. Otherwise both the field and the preference
        // become 0.5.
        if (storageSizeGb == 0.0f) {
            if (wholeGb >= 3) {
                storageSizeGb = 2.0f
                prefsEditor!!.putFloat("storage_size", 2.0f).apply()
            } else {
                storageSizeGb = 0.5f
                prefsEditor!!.putFloat("storage_size", 0.5f).apply()
            }
            if (wholeGb >= 3) {
                storageSizeGb = prefs!!.getFloat("storage_size", 2.0f)
            }
        }
        val group: ViewGroup = navHeader!!.findViewById<RadioGroup>(R.id.storage_size_radio_group)
        // The group is emptied first so repeated calls do not stack buttons.
        group.removeAllViews()
        val radioButtons = ArrayList<RadioButton>()
        // Descending order, e.g. 20.0, 8.0, 4.0, 2.0, 1.0, 0.5.
        Collections.sort(options, Comparator.reverseOrder())
        var checkedButton: CompoundButton? = null
        var row: LinearLayout? = null
        // Buttons sit in horizontal LinearLayout rows inside the RadioGroup, not as its direct
        // children, so RadioGroup's own single-choice handling does not cover them. Each click
        // listener gets the shared radioButtons list, which holds every button once the loop ends.
        for (option in options) {
            val radio = RadioButton(this)
            // Float.toString labels, so 2 shows as "2.0" and a half as "0.5".
            radio.text = option.toString()
            radio.id = View.generateViewId()
            radioButtons.add(radio)
            radio.setOnClickListener(DispatchingClickListener(1, this, radioButtons))
            if (option == storageSizeGb) {
                checkedButton = radio
            }
            // 每行最多三个选项
            if (row == null || row.childCount == 3) {
                row = LinearLayout(this)
                row.orientation = LinearLayout.HORIZONTAL
                group.addView(row)
            }
            row!!.addView(radio)
        }
        if (checkedButton != null) {
            checkedButton.isChecked = true
        }
        // Runs after the default may have been written, so the memo shows the reserve actually in
        // use.
        updateStorageMemo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge layout, a black window background, an insets listener on the root and
        // immersive-sticky flags that hide the status and navigation bars; the listener on the
        // decor view receives each later system UI visibility change.
        enableEdgeToEdge()
        window.decorView.setBackgroundColor(Color.BLACK)
        setContentView(R.layout.activity_main)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), InsetsListener(0))
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        val sdkInt = Build.VERSION.SDK_INT
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decoration areas.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(decorView))


        VendorDetector.setupWindow(this)
        VendorDetector.setupScreen(this);


        val appContext = applicationContext
        helper = MediaHelper(appContext)

        singleExecutor = Executors.newSingleThreadExecutor()
        ioExecutor = Executors.newSingleThreadExecutor()
        recordingIndicator = findViewById(R.id.recording_indicator)

        // KeepAliveService is started only below API level 34; from 34 on nothing is started here.
        if (sdkInt < 34) {
            val serviceIntent = Intent(this, KeepAliveService::class.java)
            startService(serviceIntent)
        }
        prefs = getApplicationContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        prefsEditor = prefs!!.edit()

        val appPrefs = getApplicationContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)

        // An install_time of -1 marks a first launch: the current time is stored and a device id
        // is generated and saved under "device_id". On later launches the branch does nothing and
        // the id is read back below.
        val installTime = appPrefs.getLong("install_time", -1)
        if (installTime!=-1L){//表示不是第一次安装

        } else {
            val editor = getApplicationContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
            editor.putLong("install_time", System.currentTimeMillis()).apply()

            deviceId = AppUtils.getDeviceId(applicationContext)
            prefsEditor!!.putString("device_id", deviceId).apply()

        }

        // deviceId is still "" here on every launch except the first, so it is filled from
        // preferences; it stays empty if nothing was saved.
        if (deviceId.isEmpty()){
            deviceId = prefs!!.getString("device_id","")!!
        }

        // The bind request is queued only with a non-empty device id; the union id may be "" when
        // no account is linked. Responses go to DeviceResponseHandler and errors to ErrorHandler.
        if (deviceId.isNotEmpty()){
            val wechatUnionId = prefs!!.getString(getString(R.string.webchat_unionid), "")
            val deviceDao = DeviceDao()
            val context = applicationContext
            val queue = d_2.p(context)
            val url = context.getString(R.string.server_url) + context.getString(R.string.save_or_update_device)
            queue.add(BindAccountRequest(url, DeviceResponseHandler(deviceDao, 2), ErrorHandler(context, 4), deviceId, wechatUnionId))
        }
        // A partial wake lock keeps the CPU running with the screen off; it is held from here
        // until onDestroy.
        wakeLock = (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "MainActity:My wakeLock Tag"
        )
        wakeLock!!.setReferenceCounted(false)
        wakeLock!!.acquire()

        topBar = findViewById(R.id.top_bar)
        bottomBar = findViewById<ConstraintLayout>(R.id.bottom_bar)
        landscapeButton = findViewById(R.id.landscape_button)
        landscapeText = findViewById(R.id.landscape_text)
        landscapeText!!.text = getString(R.string.landscape)
        landscapeButton!!.setImageResource(R.drawable.landscape3)
        // Every MainMenuClickListener gets this activity and a selector number; an icon and its
        // label text receive different selectors, and the click behavior lives in that class.
        landscapeButton!!.setOnClickListener(MainMenuClickListener(this, 1))

        blackScreenButton = findViewById(R.id.blackscreen_button)
        blackScreenText = findViewById<TextView>(R.id.blackscreen_text)
        blackScreenButton!!.setOnClickListener(MainMenuClickListener(this, 7))
        blackScreenText!!.setOnClickListener(MainMenuClickListener(this, 9))

        helpButton = findViewById(R.id.help_button)
        helpText = findViewById<TextView>(R.id.help_text)
        helpButton!!.setOnClickListener(MainMenuClickListener(this, 10))
        helpText!!.setOnClickListener(MainMenuClickListener(this, 11))

        switchCameraButton = findViewById(R.id.exchange_camera_button)
        switchCameraText = findViewById<TextView>(R.id.exchange_camera_text)
        switchCameraButton!!.setOnClickListener(MainMenuClickListener(this, 12))
        switchCameraText!!.setOnClickListener(MainMenuClickListener(this, 13))

        filesPath = getFilesDir().absolutePath
        startStopButton = findViewById(R.id.start_stop_button)
        startStopButton!!.setOnClickListener(MainMenuClickListener(this, 14))

        val refreshButton = findViewById<ImageButton>(R.id.play_button)
        refreshButton.setOnClickListener(MainMenuClickListener(this, 0))

        val cameraButton = findViewById<ImageButton>(R.id.take_photo_button)
        cameraButton.setOnClickListener(ViewClickHandler(1, this))
        // Five seconds after creation hideBarsTask hides the top and bottom bars once.
        autoStopHandler.postDelayed(hideBarsTask, 5000)

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerLayout!!.setOnTouchListener(RulerTouchListener(this, 0));

        val settingsButton = findViewById<ImageButton>(R.id.settings_button)
        settingsButton.setOnClickListener(MainMenuClickListener(this, 4))


        val nav = findViewById<NavigationView>(R.id.nav_view)
        // Every drawer setting below is looked up inside header view 0, and updateStorageMemo and
        // refreshStorageOptions need this field to be set.
        navHeader = nav.getHeaderView(0)

        // 分辨率
        var sectionRow=  navHeader!!.findViewById<LinearLayout>(R.id.ll_resolution)
        var sectionPanel =  navHeader!!.findViewById<LinearLayout>(R.id.ll_resolution_setting)
        // Each settings section starts collapsed, and its header row toggles its panel through
        // VisibilityToggleListener.
        sectionPanel.visibility = View.GONE
        sectionRow.setOnClickListener(VisibilityToggleListener(sectionPanel, 2))

        // 时间
        sectionRow = navHeader!!.findViewById(R.id.ll_record_time)
        sectionPanel = navHeader!!.findViewById(R.id.ll_record_time_setting)
        sectionPanel.visibility = View.GONE
        sectionRow.setOnClickListener(VisibilityToggleListener(sectionPanel, 3))

        var btn_480p = navHeader!!.findViewById<Button>(R.id.btn480p)
        var btn_720p = navHeader!!.findViewById<Button>(R.id.btn720p)
        var btn_1080p = navHeader!!.findViewById<Button>(R.id.btn1080p)
        var btn_4k = navHeader!!.findViewById<Button>(R.id.btn4K)

        // The empty defaults make the !! assertions hold even when the keys are missing.
        wechatUnionId = prefs!!.getString(getString(R.string.webchat_unionid), "")!!
        mobileNumber = prefs!!.getString(getString(R.string.mobile_number), "")!!

        // An empty union id counts as logged out: the status label is set and the login button is
        // shown and wired.
        if (wechatUnionId.isEmpty()){
            navHeader!!.findViewById<TextView>(R.id.tvMembershipStatus).setText("未登录")
            val loginButton= navHeader!!.findViewById<Button>(R.id.btnLogin)
            loginButton.visibility = View.VISIBLE;
            loginButton.setOnClickListener(MainMenuClickListener(this, 15))
        }

        val buyVipButton= navHeader!!.findViewById<Button>(R.id.btnBuyVIP)
        buyVipButton.setOnClickListener(MainMenuClickListener(this, 16))


        var resolution = prefs!!.getString("resolution", "720*1280")

        // Only the four exact strings highlight a button; any other saved value leaves all four
        // uncolored.
        if (resolution == "480*720") {
            btn_480p.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (resolution == "720*1280") {
            btn_720p.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (resolution == "1080*1920") {
            btn_1080p.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (resolution == "2160*3840") {
            var isMemberShip = AppUtils.isMembership(this)
            // A saved 4K choice stays only for members: without the saved member flag the server
            // is asked again (non-members are offered membership or fall back to 1080p).
            if (!isMemberShip){
                DeviceDao.fetchUserInfo(this, wechatUnionId, mobileNumber, VendorDetector(this, btn_4k, 7))
            } else {
                btn_4k.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
            }
        }
        // Each resolution listener holds all four buttons so it can recolor the whole set;
        // selector 0 goes to the 4K button.
        btn_480p.setOnClickListener(ResolutionButtonClickListener(this,btn_480p,btn_720p,btn_1080p,btn_4k, 1))
        btn_720p.setOnClickListener(ResolutionButtonClickListener(this,btn_480p,btn_720p,btn_1080p,btn_4k, 2))
        btn_1080p.setOnClickListener(ResolutionButtonClickListener(this,btn_480p,btn_720p,btn_1080p,btn_4k, 3))
        btn_4k.setOnClickListener(ResolutionButtonClickListener(this,btn_480p,btn_720p,btn_1080p,btn_4k, 0))

        // 时间选择
        val btnRecTime15s = navHeader!!.findViewById<Button>(R.id.btn15s)
        val btnRecTime30s = navHeader!!.findViewById<Button>(R.id.btn30s)
        val btnRecTime60s = navHeader!!.findViewById<Button>(R.id.btn1)
        val btnRecTime120s = navHeader!!.findViewById<Button>(R.id.btn2)
        val btnRecTime180s = navHeader!!.findViewById<Button>(R.id.btn3)
        val btnRecTime240s = navHeader!!.findViewById<Button>(R.id.btn4)
        val btnRecTime300s = navHeader!!.findViewById<Button>(R.id.btn5)
        val btnRecTimeCustomTime = navHeader!!.findViewById<Button>(R.id.btnCustomTime)
        val numberPickerView = navHeader!!.findViewById<NumberPicker>(R.id.numberPicker)

        // Fifty-six entries: index 0 is a prompt and each index i from 1 to 55 shows i + 5
        // minutes, so the picker offers 6 to 60 minutes.
        val numberOfItems = 56
        val displayedValues = arrayOfNulls<String>(numberOfItems)

        // 填充数组
        displayedValues[0] = "请选择"
        for (i in 1 until numberOfItems) {
            displayedValues[i] = (i + 5).toString()+"分钟"
        }

        // 设置NumberPicker的属性
        val minValue = 0 // 显示的最小值
        val maxValue = numberOfItems - 1 // 显示的最大值

        numberPickerView.minValue = minValue
        numberPickerView.maxValue = maxValue
        numberPickerView.displayedValues = displayedValues

        numberPickerView.value = 0

        // record_time is in seconds. The seven presets match exactly; any value above 300 selects
        // the custom button and shows the picker at recordTime / 60 - 5, e.g. 900 s gives 15 - 5 =
        // 10, whose label reads 15 minutes. Other values up to 300 highlight nothing.
        val recordTime = prefs!!.getInt("record_time", 120)
        if (recordTime == 15){
            btnRecTime15s.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (recordTime == 30){
            btnRecTime30s.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (recordTime == 60){
            btnRecTime60s.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (recordTime == 120){
            btnRecTime120s.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (recordTime == 180){
            btnRecTime180s.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (recordTime == 240){
            btnRecTime240s.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (recordTime == 300){
            btnRecTime300s.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else if (recordTime > 300){
            btnRecTimeCustomTime.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
            numberPickerView!!.visibility = View.VISIBLE
            numberPickerView.value = recordTime/60 - 5
        }

        // Selectors 0 to 6 follow the preset order; each listener receives all eight buttons so it
        // can reset their colors.
        btnRecTime15s.setOnClickListener(RecordTimeClickListener(this, btnRecTime15s, btnRecTime30s, btnRecTime60s, btnRecTime120s, btnRecTime180s, btnRecTime240s, btnRecTime300s, btnRecTimeCustomTime, 0))
        btnRecTime30s.setOnClickListener(RecordTimeClickListener(this, btnRecTime15s, btnRecTime30s, btnRecTime60s, btnRecTime120s, btnRecTime180s, btnRecTime240s, btnRecTime300s, btnRecTimeCustomTime, 1))
        btnRecTime60s.setOnClickListener(RecordTimeClickListener(this, btnRecTime15s, btnRecTime30s, btnRecTime60s, btnRecTime120s, btnRecTime180s, btnRecTime240s, btnRecTime300s, btnRecTimeCustomTime, 2))
        btnRecTime120s.setOnClickListener(RecordTimeClickListener(this, btnRecTime15s, btnRecTime30s, btnRecTime60s, btnRecTime120s, btnRecTime180s, btnRecTime240s, btnRecTime300s, btnRecTimeCustomTime, 3))
        btnRecTime180s.setOnClickListener(RecordTimeClickListener(this, btnRecTime15s, btnRecTime30s, btnRecTime60s, btnRecTime120s, btnRecTime180s, btnRecTime240s, btnRecTime300s, btnRecTimeCustomTime, 4))
        btnRecTime240s.setOnClickListener(RecordTimeClickListener(this, btnRecTime15s, btnRecTime30s, btnRecTime60s, btnRecTime120s, btnRecTime180s, btnRecTime240s, btnRecTime300s, btnRecTimeCustomTime, 5))
        btnRecTime300s.setOnClickListener(RecordTimeClickListener(this, btnRecTime15s, btnRecTime30s, btnRecTime60s, btnRecTime120s, btnRecTime180s, btnRecTime240s, btnRecTime300s, btnRecTimeCustomTime, 6))

        // FOCUS_BLOCK_DESCENDANTS keeps focus off the picker's inner text field, and the block
        // below also makes that field non-editable when it is the first child, so values change
        // only by scrolling.
        numberPickerView!!.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // 假设NumberPicker的第一个子View是EditText
        val child = numberPickerView.getChildAt(0);
        if (child is EditText) {
            val editText = child as EditText

            editText.isCursorVisible = false
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            editText.isClickable = false
        }

        // The custom button toggles the picker through MultiActionClickListener; picker changes go
        // to a listener that holds the custom button and all seven presets.
        btnRecTimeCustomTime.setOnClickListener(MultiActionClickListener(0, this, numberPickerView))
        numberPickerView.setOnValueChangedListener(ButtonColorPickerListener(this, btnRecTimeCustomTime,btnRecTime15s, btnRecTime30s, btnRecTime60s, btnRecTime120s, btnRecTime180s, btnRecTime240s, btnRecTime300s))

        // 录像水印
        sectionPanel = navHeader!!.findViewById(R.id.ll_record_watermark_setting)
        sectionPanel.visibility = View.GONE
        sectionRow = navHeader!!.findViewById(R.id.ll_record_watermark)
        sectionRow.setOnClickListener(VisibilityToggleListener(sectionPanel, 0))

        val btnTimeMark = navHeader!!.findViewById<Button>(R.id.btnTimeMark)
        val btnSpeedMark = navHeader!!.findViewById<Button>(R.id.btnSpeedMark)
        val btnPotionMark = navHeader!!.findViewById<Button>(R.id.btnPositionMark)
        // The keys default to true, so a fresh install highlights all three watermark buttons.
        showSpeed = prefs!!.getBoolean("show_speed", true)
        showTime = prefs!!.getBoolean("show_time", true)
        showPosition = prefs!!.getBoolean("show_position", true)
        if (showSpeed) {
            btnSpeedMark.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        }
        if (showTime) {
            btnTimeMark.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        }
        if (showPosition) {
            btnPotionMark!!.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        }
        btnTimeMark.setOnClickListener(ColorToggleListener(this, btnTimeMark, 0))
        btnSpeedMark.setOnClickListener(ColorToggleListener(this, btnSpeedMark, 1))
        btnPotionMark!!.setOnClickListener(ColorToggleListener(this, btnPotionMark, 2))

        // 报警声
        sectionPanel = navHeader!!.findViewById<LinearLayout>(R.id.ll_record_alert_voice_setting)
        sectionPanel.visibility = View.GONE
        sectionRow = navHeader!!.findViewById<LinearLayout>(R.id.ll_alert_voice)!!
        sectionRow.setOnClickListener(VisibilityToggleListener(sectionPanel, 1))

        val btnMen = navHeader!!.findViewById<Button>(R.id.btnMen)!!
        val btnWomen = navHeader!!.findViewById<Button>(R.id.btnWomen)!!
        // Default false, so btnWomen is highlighted until the other choice is saved.
        playMenVoice = prefs!!.getBoolean("play_men_voice", false)
        if (playMenVoice){
            btnMen.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        } else {
            btnWomen.setBackgroundColor(ContextCompat.getColor(this, R.color.button_blue))
        }
        btnMen.setOnClickListener(PlayerClickListener(this, btnMen,btnWomen, 0))
        btnWomen.setOnClickListener(PlayerClickListener(this, btnMen,btnWomen, 1))

        sectionRow = navHeader!!.findViewById(R.id.ll_user_agreement)
        sectionRow.setOnClickListener(MainMenuClickListener(this, 2))

        sectionRow = navHeader!!.findViewById(R.id.ll_user_privacy)
        sectionRow.setOnClickListener(MainMenuClickListener(this, 3))

        sectionRow = navHeader!!.findViewById(R.id.ll_about)
        sectionRow.setOnClickListener(MainMenuClickListener(this, 5))

        // The four storage panels start hidden, and the storage row toggles all four together.
        val freeStorageLayout = navHeader!!.findViewById<LinearLayout>(R.id.ll_free_storage_size)
        freeStorageLayout.visibility=View.GONE
        val storageMemoLayout = navHeader!!.findViewById<LinearLayout>(R.id.ll_record_storage_memo)
        storageMemoLayout.visibility=View.GONE
        val storageSettingLayout = navHeader!!.findViewById<LinearLayout>(R.id.ll_record_storage_setting)
        storageSettingLayout.visibility=View.GONE
        val storageOptionsLayout = navHeader!!.findViewById<LinearLayout>(R.id.ll_record_storage_options)
        storageOptionsLayout.visibility=View.GONE
        sectionRow = navHeader!!.findViewById(R.id.ll_record_storage)
        sectionRow.setOnClickListener(VisibilityPanelsListener(freeStorageLayout, storageMemoLayout, storageSettingLayout, storageOptionsLayout))
        // May write a default reserve on first run, and fills the storage panels before they are
        // first shown.
        refreshStorageOptions()

        // The camera view is built here only when every required permission is already granted.
        // Otherwise it is built after the permission result or in requestStartRecording.
        var hasPermission = true
        val requiredPermissions: Array<String> = getRequiredPermissions()
        // getRequiredPermissions already omits granted permissions, so the flag turns false
        // exactly when that array is non-empty.
        for (element in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, element) !=PackageManager.PERMISSION_GRANTED) {
                hasPermission = false
                break
            }
        }
        if (hasPermission) {
            try {
                // isLandscape still holds its initial false here, and audio starts disabled.
                setupCamera(isLandscape, false)
            } catch (e: Exception) {
                // Failures are rethrown unchecked, so a camera error during creation ends onCreate
                // with an exception.
                throw RuntimeException(e)
            }
        }
        // AppConfig is process-wide, so the icon can reflect a recording started under an earlier
        // instance of this activity.
        if (AppConfig.isRecording) {
            startStopButton!!.setImageResource(R.drawable.stop_record)
        } else {
            startStopButton!!.setImageResource(R.drawable.start_record2)
        }
        ioExecutor!!.execute(RecordingTask(this, 3))
        val qq = navHeader!!.findViewById<TextView>(R.id.tv_qq)
        qq.setText(Html.fromHtml("QQ<u>123456789</u>"))
        qq.setOnClickListener(MainMenuClickListener(this, 6))

        // The device-info query resolves the id from preferences, or generates one, when it is
        // still empty; two DeviceResponseHandler instances with selectors 0 and 1 wrap the same
        // DeviceDao, whose listener is this activity's handler.
        val listener = UserRequestHandler(this, 4)
        val deviceDao = DeviceDao()
        deviceDao.listener = listener
        if (deviceId.isEmpty()){
            deviceId =prefs!!.getString("device_id","")!!
            if (deviceId.isEmpty()){
                deviceId = AppUtils.getDeviceId(applicationContext)
            }
        }
        val queue = d_2.p(this)
        val url = getString(R.string.server_url) + getString(R.string.get_device_info)
        queue.add(DeviceIdRequest(url, DeviceResponseHandler(deviceDao, 0), DeviceResponseHandler(deviceDao, 1), deviceId, 0))

        navHeader!!.findViewById<TextView>(R.id.tv_cancel_account).setOnClickListener(MainMenuClickListener(this, 8))
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow interrupts a running tick and drops queued ones. The wake lock is released
        // only while held, and the alert player is released and cleared.
        frameScheduler.shutdownNow()
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
        if (alertPlayer != null) {
            alertPlayer!!.release()
            alertPlayer = null
        }
    }

    /**
     * 判断退出app是否弹出浮窗
     */
    override fun onPause() {
        super.onPause()
        // Only an active recording triggers anything. On API 29+ a missing background-location
        // grant shows the location dialog and nothing else. Otherwise, without overlay permission,
        // API 30+ shows the overlay dialog while older levels go to showFloatingWindow, which
        // requests the permission itself; with the permission the window is shown. Example: API 28
        // without overlay permission reaches showFloatingWindow.
        if (AppConfig.isRecording) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) !=PackageManager.PERMISSION_GRANTED) {
                    showLocationPermissionDialog()
                } else if (!Settings.canDrawOverlays(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        showOverlayPermissionDialog()
                    } else {
                        showFloatingWindow()
                    }
                } else {
                    showFloatingWindow()
                }
            } else if (!Settings.canDrawOverlays(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    showOverlayPermissionDialog()
                } else {
                    showFloatingWindow()
                }
            } else {
                showFloatingWindow()
            }
        }
    }

    /**
     * 片段方向切换时，不重启活动调用方法
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Each orientation change builds a new camera view in place of the old one. The display
        // is then handed to the view that was just created.
        val currentOrientation = newConfig.orientation
        // AppConfig.isLandscape is set before setupCamera because setupCamera reads it to pick the
        // preview width and height; the landscape argument only affects the aspect ratio.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
            AppConfig.isLandscape = true
            AppConfig.isPortrait = false
            try {
                setupCamera(true, false)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false
            AppConfig.isLandscape = false
            AppConfig.isPortrait = true
            try {
                setupCamera(false, false)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        // The display goes to the view just created. An orientation that is neither landscape nor
        // portrait rebuilds nothing and reuses the current view.
        cameraView!!.setDisplay(getWindowManager().getDefaultDisplay())
    }
    /**
     * 获取权限结果回调
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 is the code that requestStartRecording and the retry dialog pass to
        // requestPermissions; other codes are ignored here.
        if (requestCode == 1001) {
            val denied = mutableListOf<String?>()
            // An interrupted request delivers empty arrays, which leaves denied empty and takes
            // the all-granted branch.
            for (i in grantResults.indices) {
                if (grantResults[i] !=PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i])
                }
            }
            if (!denied.isEmpty()) {
                // If any denied permission still allows a rationale, a retry dialog is shown; if
                // none does, as after a permanent denial, the user is sent to the app's settings
                // page.
                val needRationale =
                    denied.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it!!) }

                if (needRationale) {
                    // The start icon is restored in both denial dialogs, since no recording
                    // begins.
                    startStopButton!!.setImageResource(R.drawable.start_record2)
                    AlertDialog.Builder(this)
                        .setTitle("需要权限")
                        .setMessage("此功能需要相关权限，请允许")
                        .setPositiveButton("确定") { _, _ ->
                            // 用户点击"确定"后，再次请求权限
                            ActivityCompat.requestPermissions(
                                this,
                                getRequiredPermissions(),
                                1001
                            )
                        }
                        .setNegativeButton("取消", null)
                        .show()
                } else {
                    startStopButton!!.setImageResource(R.drawable.start_record2)
                    AlertDialog.Builder(this)
                        .setTitle("权限被永久拒绝")
                        .setMessage("请到设置中手动启用权限")
                        .setPositiveButton("去设置") { _, _ ->
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                ).apply {
                                    // A package URI carrying this app's name opens its own details
                                    // screen.
                                    data = Uri.fromParts("package", packageName, null)
                                }
                            )
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
            } else {
                try {
                    // With everything granted the camera_auth_dialog flag is saved and the preview
                    // is built with audio enabled; this method starts no recording itself.
                    prefsEditor!!.putBoolean(getString(R.string.camera_auth_dialog),true).apply()
                    setupCamera(isLandscape, true)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    /**
     * 从其他窗口返回主活动时，调用方法
     */
    override fun onResume() {
        super.onResume()
        val wechatUnionId = prefs!!.getString(getString(R.string.webchat_unionid), "")
        val phoneNumber = prefs!!.getString(getString(R.string.mobile_number), "")
        // User info is refreshed on each resume when either a union id or a phone number is saved;
        // both reads are non-null because of the "" defaults.
        if (wechatUnionId!!.isNotEmpty() || phoneNumber!!.isNotEmpty() ){
            DeviceDao(UserRequestHandler(this, 1)).getUserInfo(this, wechatUnionId, phoneNumber)
        }

        // 同步按钮状态
        val orientation = resources.configuration.orientation
        // Landscape shows the portrait icon and portrait the landscape icon, matching the icon
        // onCreate sets for the initial portrait state.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeButton!!.setImageResource(R.drawable.portrait3)
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscapeButton!!.setImageResource(R.drawable.landscape3)
        }
        // FLAG_KEEP_SCREEN_ON is added on every resume and is not cleared anywhere in this class.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // While recording, the permission dialogs from onPause are dismissed once the user has
        // granted what they asked for.
        if (AppConfig.isRecording) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==PackageManager.PERMISSION_GRANTED
                ) {
                    if (locationDialog != null) locationDialog!!.dismiss()
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Settings.canDrawOverlays(this)) {
                    if (overlayDialog != null) overlayDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * 点击Home键离开活动时调用方法
     */
    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining window focus closes the floating window shown from onPause.
        if (hasFocus) {
            FloatWindow.dismiss(null, false)
        }
    }

    /**
     * 显示录像操作浮窗，没有悬浮窗权限时先申请
     */
    fun showFloatingWindow() {
        val appContext = applicationContext
        val application = appContext.applicationContext
        // The VendorDetector built on the application supplies the FloatConfig filled in below:
        // the floating_widget layout, a view callback, display at all times, top-end gravity and
        // no offset.
        val builder = VendorDetector(application)
        val floatLayoutId = R.layout.floating_widget
        val invokeView = UserRequestHandler(this, 3)
        val config = builder.config as FloatConfig
        config.layoutId = floatLayoutId
        config.invokeView = invokeView
        config.showPattern = ShowPattern.ALL_TIME
        config.gravity = Gravity.END or Gravity.TOP
        config.offsetPair = Pair(0, 0)
        if (config.layoutId == null && config.layoutView == null) {
            builder.notifyCreateFailed("No layout exception. You need to set up the layout file.")
        } else if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
            builder.createFloat()
        } else if (OverlayPermission.isGranted(application)) {
            builder.createFloat()
        } else {
            val activity = d_2.currentActivity
            if (activity != null) {
                PermissionFragment.a_4 = builder
                // commitAllowingStateLoss permits the commit after the activity has saved its
                // state, which can already be the case when this runs from onPause.
                activity.fragmentManager.beginTransaction().add(PermissionFragment(), activity.localClassName)
                    .commitAllowingStateLoss()
            } else {
                builder.notifyCreateFailed("Context exception. Request Permission need to pass in a activity context.")
            }
        }
    }

    /**
     * 录制按钮闪烁
     */
    fun startBlinkAnimation(button: ImageButton) {
        // Each call builds a new one-second fade from fully opaque to transparent; startAnimation
        // replaces any animation already on the button.
        blinkAnimation = AlphaAnimation(1.0f, 0.0f)
        blinkAnimation!!.duration = 1000L
        // REVERSE plays the fade backwards on alternate runs, and INFINITE repeats it forever. The blink
        // therefore continues until stopRecording clears the animation.
        blinkAnimation!!.repeatMode = Animation.REVERSE
        blinkAnimation!!.repeatCount = Animation.INFINITE
        blinkAnimation!!.interpolator = LinearInterpolator()
        button.startAnimation(blinkAnimation)
    }

    /**
     * 开始录制前检查存储空间，空间不足时询问是否删除旧视频
     */
    fun startRecordingChecked(checkSpace: Boolean) {
        val available = getAvailableRecordStorage()
        // The dialog appears only when checking is requested and no space is left after the
        // reserve. Example: 1.5 GiB free with a 2 GiB reserve gives -0.5, so the dialog shows and
        // nothing starts until a button is pressed; passing false always starts.
        if (available <= 0.0 && checkSpace) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("\u7a7a\u95f4\u4e0d\u8db3")
            builder.setMessage(Html.fromHtml("\u6ce8\u610f\uff1a\u5f53\u524d\u5f55\u50cf\u53ef\u4ee5\u4f7f\u7528\u7684\u5b58\u50a8\u7a7a\u95f4\u4e3a<font color='red'>"
                    + String.format("%.2f", available)
                    + "</font>G\uff0c\u5f55\u5236\u524d\u662f\u5426\u5220\u9664\u6700\u5148\u5f55\u5236\u7684\u89c6\u9891\uff1f(\u4e5f\u53ef\u624b\u52a8\u5220\u9664\uff0c\u6216\u8bbe\u7f6e\u91cc\u8c03\u6574\u9884\u7559\u5b58\u50a8\u7a7a\u95f4)"))
            builder.setPositiveButton("\u5220\u9664", DialogActionListener(this, 0))
            builder.setNegativeButton("\u53d6\u6d88", DismissDialogListener(0))
            builder.show()
        } else {
            // A failure while starting is logged and not rethrown. What had started is stopped
            // again, so the button and AppConfig.isRecording show that nothing records.
            try {
                startRecording()
            } catch (e: Exception) {
                val message = e.message.toString()
                Log.e(logTag, message)
                // startRecording sets AppConfig.isRecording only near its end, so a throw before
                // then leaves it false. When the audio thread already exists the full
                // stopRecording runs; otherwise only the frame task, the blink and the icon are
                // reset.
                if (!AppConfig.isRecording) {
                    if (mediaEncoder?.audioThread != null) {
                        stopRecording()
                    } else {
                        frameCounterTask?.cancel(false)
                        startStopButton!!.clearAnimation()
                        startStopButton!!.setImageResource(R.drawable.start_record2)
                    }
                }
            }
        }
    }

    /**
     * 按 video/年月/年月日/小时 目录生成文件，启动音视频编码和录音
     */
    fun startRecording() {
        // The button switches to the stop icon and blinks before any file or codec exists, which
        // is why a failed start has to undo it.
        startStopButton!!.setImageResource(R.drawable.stop_record)
        startBlinkAnimation(startStopButton!!)
        val locale = Locale.CHINA
        // The file name comes from the current second, as vid_<yyyyMMdd>_<HHmmss>.mp4, and sits in
        // the hour folder.
        val fileName = "/vid_" + SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(Date()) + ".mp4"
        val videoDir = filesPath + "/video"
        val now = LocalDateTime.now()
        val dayFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        val dayFolderFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        val hourFormatter = DateTimeFormatter.ofPattern("H")
        // month is the first six characters of yyyyMMdd, and the hour uses pattern H without zero
        // padding, so 9 o'clock goes to folder "9" and 21 o'clock to "21".
        val month = now.format(dayFormatter).substring(0, 6)
        val day = now.format(dayFolderFormatter)
        val hour = now.format(hourFormatter)
        val monthPath = videoDir + "/" + month
        val dayPath = monthPath + "/" + day
        val hourPath = dayPath + "/" + hour
        val monthDir = File(monthPath)
        val dayDir = File(dayPath)
        val hourDir = File(hourPath)
        // mkdirs also creates missing parents; only exceptions are logged, and the start continues
        // either way.
        try {
            if (!monthDir.exists()) {
                monthDir.mkdirs()
            }
            if (!dayDir.exists()) {
                dayDir.mkdirs()
            }
            if (!hourDir.exists()) {
                hourDir.mkdirs()
            }
        } catch (e: Exception) {
            Log.e("Utils", e.message.toString())
        }
        val videoPath = hourPath + fileName
        // Splits on a literal '*' and drops trailing empty parts, so "720*1280" yields two parts.
        // Any other count skips the whole encoder setup; mediaEncoder!! below then throws when no
        // earlier session exists, and startRecordingChecked catches it.
        val parts = prefs!!.getString("resolution", "720*1280")!!.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size == 2) {
            val widthText: String
            val heightText: String
            // In landscape the two numbers swap, so "720*1280" encodes 1280 wide by 720 high.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                widthText = parts[1]
                heightText = parts[0]
            } else {
                widthText = parts[0]
                heightText = parts[1]
            }
            val videoWidth = Integer.parseInt(widthText)
            val videoHeight = Integer.parseInt(heightText)
            // The encoder renderer takes the preview's texture id, type and color, so recorded
            // frames come from the same camera texture as the preview.
            val textureId = cameraView!!.textureId
            val type = cameraView!!.type
            val color = cameraView!!.color
            val showSpeed = this.showSpeed
            val showTime = this.showTime
            val showPosition = this.showPosition
            val encoderRenderer = ScreenRenderer(this)
            val texCoords = floatArrayOf(0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
            encoderRenderer.textureCoords = texCoords
            encoderRenderer.frameCounter = AtomicInteger(0)
            encoderRenderer.context = this
            encoderRenderer.textureId = textureId
            encoderRenderer.type = type
            encoderRenderer.color = color
            encoderRenderer.showSpeed = showSpeed
            encoderRenderer.showTime = showTime
            encoderRenderer.showLocation = showPosition
            encoderRenderer.init()
            encoderRenderer.vertexBuffer = ByteBuffer.allocateDirect(encoderRenderer.vertexCoords.size * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(encoderRenderer.vertexCoords)
            (encoderRenderer.vertexBuffer as Buffer).position(0)
            encoderRenderer.textureBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer().put(texCoords)
            (encoderRenderer.textureBuffer as Buffer).position(0)
            // Every recording start schedules a one-second repeating task on the renderer; the
            // one scheduler is shared and stopRecording cancels the task.
            frameCounterTask = frameScheduler
                .scheduleAtFixedRate(FragmentRunnable(10, encoderRenderer), 1L, 1L, TimeUnit.SECONDS)
            val session = EncoderSession()
            session.renderer = encoderRenderer
            mediaEncoder = session
            try {
                session.path = videoPath
                // If the muxer cannot be created the error is only logged, and session.muxer stays
                // unset for the codec threads.
                session.muxer = MediaMuxer(videoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            } catch (e: IOException) {
                Log.e("MediaEncodeManager", "initMediaMuxer: \u6587\u4ef6\u6253\u5f00\u5931\u8d25,path=" + videoPath)
            }
            try {
                session.videoCodec = MediaCodec.createEncoderByType("video/avc")
                val format = MediaFormat.createVideoFormat("video/avc", videoWidth, videoHeight)
                // COLOR_FormatSurface makes the encoder take frames from the Surface created after
                // configure(); MediaCodec requires createInputSurface between configure and start.
                format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                format.setInteger("frame-rate", 30)
                // Bitrate is width × height × 7.5 bits per second: 1280×720 gives 6912000 and
                // 1920×1080 gives 15552000; toInt truncates the float product.
                val bitrate = (videoWidth * 7.5f * videoHeight).toInt()
                Log.i("MediaEncodeManager", "bitrate=" + bitrate)
                format.setInteger("bitrate", bitrate)
                // 30 frames per second with a key frame every 3 seconds.
                format.setInteger("i-frame-interval", 3)
                session.videoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                session.videoBufferInfo = MediaCodec.BufferInfo()
                session.inputSurface = session.videoCodec.createInputSurface()
            } catch (e: IOException) {
                Log.e("MediaEncodeManager", "initVideoCodec: \u89c6\u9891\u7c7b\u578b\u65e0\u6548")
            }
            try {
                session.audioCodec = MediaCodec.createEncoderByType("audio/mp4a-latm")
                // AAC-LC at 44.1 kHz stereo and 96 kbps, with input buffers of up to 8192 bytes,
                // matching the PCM format opened below and in setupCamera.
                val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)
                format.setInteger("bitrate", 96000)
                format.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                format.setInteger("max-input-size", 8192)
                session.audioCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                session.audioBufferInfo = MediaCodec.BufferInfo()
            } catch (e: IOException) {
                Log.e("MediaEncodeManager", "initAudioCodec: \u97f3\u9891\u7c7b\u578b\u65e0\u6548")
            }
            // Stored on the session to describe the PCM the capture delivers: 44100 Hz, 2
            // channels, 16 bits.
            session.sampleRate = 44100
            session.channelCount = 2
            session.bitsPerSample = 16
            session.width = videoWidth
            session.height = videoHeight
            val encoder = mediaEncoder!!
            val callback = recordCallback
            // The preview's EGL context goes to the render thread along with the encoder's input
            // surface and the renderer that holds the preview's texture id.
            val eglContext: EGLContext = cameraView!!.eglContext
            // Each thread is built only when the session lacks it; all three must exist before the
            // start calls below.
            if (encoder.renderThread == null) {
                val surface: Surface? = encoder.inputSurface
                val renderer = encoder.renderer
                val width = encoder.width
                val height = encoder.height
                val sessionRenderer = renderer as ScreenRenderer
                encoder.renderThread = EglRenderThread(surface, eglContext, sessionRenderer, width, height)
            }
            if (encoder.videoThread == null) {
                val codec = encoder.videoCodec
                val bufferInfo = encoder.videoBufferInfo
                val muxer = encoder.muxer
                val path = encoder.path
                // Both codec threads share the same muxer and path, and each begins with
                // presentation time 0 and muxerStopped false.
                val videoThread = CodecThread(1)
                videoThread.muxerStopped = false
                videoThread.codec = codec
                videoThread.bufferInfo = bufferInfo
                videoThread.muxer = muxer
                videoThread.callback = callback
                videoThread.path = path
                videoThread.presentationTimeUs = 0L
                // A track index of -1 means the track is not yet in the muxer. stopRecording stops
                // the muxer only when both indexes have been set. The muxer of the new segment
                // has not started yet.
                AppConfig.videoTrackIndex = -1
                AppConfig.muxerStarted = false
                videoThread.stopped = false
                encoder.videoThread = videoThread
            }
            // audioTrackIndex is reset like the video one; muxerStarted is reset only in the video
            // block.
            if (encoder.audioThread == null) {
                val codec = encoder.audioCodec
                val bufferInfo = encoder.audioBufferInfo
                val muxer = encoder.muxer
                val path = encoder.path
                val audioThread = CodecThread(0)
                audioThread.muxerStopped = false
                audioThread.codec = codec
                audioThread.bufferInfo = bufferInfo
                audioThread.muxer = muxer
                audioThread.callback = callback
                audioThread.path = path
                audioThread.presentationTimeUs = 0L
                AppConfig.audioTrackIndex = -1
                audioThread.stopped = false
                encoder.audioThread = audioThread
            }
        } else {
            Log.e(logTag, "\u5206\u8fa8\u7387\u5b57\u7b26\u4e32\u9519\u8bef\uff01")
        }
        // Threads start only if the encoder produced an input surface; otherwise the failure is
        // logged and none of them is started.
        val activeEncoder = mediaEncoder!!
        if (activeEncoder.inputSurface == null) {
            Log.e("MediaEncodeManager", "startEncode: createInputSurface\u521b\u5efa\u5931\u8d25")
        } else {
            // Threads start in the order render, video, audio, and the global flags are set once
            // all three have started.
            AppConfig.encodePaused = false
            activeEncoder.renderThread.start()
            activeEncoder.videoThread.start()
            activeEncoder.audioThread.start()
            AppConfig.encodingStarted = true
            AppConfig.renderingStarted = true
            AppConfig.audioStopped = false
            AppConfig.videoStopped = false
        }
        // audioCapture!! depends on setupCamera having run; the capture gets this activity as the
        // context for the permission check below.
        val capture = audioCapture!!
        capture.context = this
        // The PCM feed starts with the segment: AAC encoders that report their format only after
        // input would otherwise never let the muxer (which waits for both tracks) start.
        if (capture.listener == null) {
            capture.listener = app.ui.ForwardingCallback(0, this)
        }
        val recording = capture.isRecording
        val debug = capture.debug
        // A capture already recording is left as it is; otherwise a new AudioRecord is opened.
        if (recording) {
            if (debug) {
                Log.d("AudioCapture", "\u97f3\u9891\u5f55\u5236\u5df2\u7ecf\u5f00\u542f")
            }
        } else {
            val minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT)
            capture.bufferSize = minBufferSize
            // ERROR_BAD_VALUE means the sample rate, channel or format
            // combination is unsupported.
            if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
                if (debug) {
                    Log.d("AudioCapture", "\u65e0\u6548\u53c2\u6570")
                }
            } else {
                if (debug) {
                    Log.d("AudioCapture", "bufferSize = " + minBufferSize.toString() + "byte")
                }
                // Without RECORD_AUDIO no AudioRecord is created and no read thread runs, while
                // the audio codec thread started above keeps running.
                if (ContextCompat.checkSelfPermission(capture.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    val bufferSize = capture.bufferSize
                    capture.audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
                    capture.audioRecord.startRecording()
                    capture.isStopped = false
                    // The read loop runs on its own thread, started right after the AudioRecord
                    // begins recording; isRecording is set only once that thread has been started.
                    val readTask = MediaTask(17, capture)
                    capture.thread = Thread(readTask)
                    capture.thread.start()
                    capture.isRecording = true
                    if (debug) {
                        Log.d("AudioCapture", "\u97f3\u9891\u5f55\u5236\u5f00\u542f...")
                    }
                }
            }
        }
        // Set at the end, after the encoder and capture steps, which is what the failure path in
        // startRecordingChecked relies on.
        AppConfig.isRecording = true
        // Plays only when alertVoiceEnabled was set, choosing the clip by playMenVoice; the
        // completion listener receives this activity.
        if (alertVoiceEnabled) {
            if (playMenVoice) {
                alertPlayer = MediaPlayer.create(this, R.raw.calverel_alert_voice_men)
            } else {
                alertPlayer = MediaPlayer.create(this, R.raw.calverel_alert_voice_women)
            }
            alertPlayer!!.start()
            alertPlayer!!.setOnCompletionListener(PlaybackCompletionListener(this))
        }
    }

    /**
     * 暂时禁用录制按钮，检查权限后创建摄像头
     */
    fun requestStartRecording() {
        // The button is disabled and grayed, and a task is posted to the main looper 2000 ms
        // later.
        startStopButton!!.isEnabled = false
        startStopButton!!.setImageResource(R.drawable.start_record_gray)
        Handler(Looper.getMainLooper()).postDelayed(FragmentRunnable(2, this), 2000L)
        // With a preview running the button toggles recording on it; the camera is built (and
        // recording then starts once it is ready) only when there is no preview yet.
        if (cameraView != null) {
            // The alert flags are set only when this press starts a recording, not when it stops
            // one.
            if (!AppConfig.isRecording) {
                hasPendingAction = true
                alertVoiceEnabled = true
            }
            toggleRecording(true)
            return
        }
        val permissions = getRequiredPermissions()
        // On the first missing permission all missing ones are requested under code 1001 and the
        // method returns; the outcome arrives in onRequestPermissionsResult. missing holds the
        // same names as permissions, since both come from getRequiredPermissions.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                val missing = getRequiredPermissions()
                if (missing.isNotEmpty()) {
                    ActivityCompat.requestPermissions(this, missing, 1001)
                }
                return
            }
        }
        try {
            // All granted but no preview yet: the preview is built with audio enabled, and no
            // recording is toggled here.
            setupCamera(isLandscape, true)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * 停止编码线程、封装文件并停止录音
     */
    fun stopRecording() {
        // The start icon and stopped blink come first, so the button shows idle even if a later
        // teardown step throws.
        startStopButton!!.setImageResource(R.drawable.start_record2)
        if (startStopButton!!.animation != null) {
            startStopButton!!.clearAnimation()
        }
        // The flag is cleared before any codec is touched, and the frame task is cancelled without
        // interrupting a running tick.
        AppConfig.isRecording = false
        frameCounterTask?.cancel(false)
        val encoder = mediaEncoder
        // Without a session (no start yet) only the capture is stopped.
        if (encoder != null) {
            AppConfig.encodePaused = false
            // stopped is set before taking the thread's monitor; the codec is stopped and released
            // under it, an IllegalStateException is logged, and the finally clears the reference
            // so a repeat call skips the codec.
            encoder.audioThread.stopped = true
            val audioThread = encoder.audioThread
            synchronized(audioThread) {
                val codec = audioThread.codec
                if (codec != null) {
                    try {
                        codec.stop()
                        audioThread.codec.release()
                    } catch (e: IllegalStateException) {
                        Log.e("AudioCodecThread2.class", "MediaCodec release error: " + e.message)
                    } finally {
                        audioThread.codec = null
                    }
                }
                AppConfig.audioStopped = true
            }
            // The muxer is finished by whichever side sees the other already stopped. Audio is
            // handled first here, so its check sees videoStopped as earlier code left it; normally
            // the video block below, after setting videoStopped, finds audioStopped true and
            // finishes the muxer.
            synchronized(audioThread) {
                // 视频编码也已结束时才停止封装
                if (AppConfig.videoStopped) {
                    val muxer = audioThread.muxer
                    if (muxer != null) {
                        try {
                            // stop() is called only when both track indexes differ from -1, and
                            // muxerStopped prevents a second stop through this thread; in every
                            // case the finally releases the muxer and clears the field.
                            if (AppConfig.audioTrackIndex != -1 && AppConfig.videoTrackIndex != -1) {
                                if (!audioThread.muxerStopped) {
                                    muxer.stop()
                                    audioThread.muxerStopped = true
                                }
                            } else {
                                Log.e("AudioCodecThread2.class",
                                    "MediaMuxer stop error: Tracks not started")
                            }
                        } catch (e: IllegalStateException) {
                            Log.e("AudioCodecThread2.class", "MediaMuxer stop error: " + e.message)
                        } finally {
                            audioThread.muxer.release()
                            audioThread.muxer = null
                        }
                        try {
                            // After the muxer is released the callback gets 2 and the file path;
                            // an IOException is rethrown unchecked and leaves stopRecording before
                            // the video and render threads are stopped.
                            audioThread.callback.onRecordEvent(2, audioThread.path)
                        } catch (e: IOException) {
                            throw RuntimeException(e)
                        }
                    }
                }
            }
            // The video side repeats the audio steps with its own codec, monitor and muxer
            // reference.
            encoder.videoThread.stopped = true
            val videoThread = encoder.videoThread
            synchronized(videoThread) {
                val codec = videoThread.codec
                if (codec != null) {
                    try {
                        codec.stop()
                        videoThread.codec.release()
                    } catch (e: IllegalStateException) {
                        Log.e("VideoCodecThread2.class", "MediaCodec release error: " + e.message)
                    } finally {
                        videoThread.codec = null
                    }
                }
                AppConfig.videoStopped = true
            }
            synchronized(videoThread) {
                // 音频编码也已结束时才停止封装
                if (AppConfig.audioStopped) {
                    val muxer = videoThread.muxer
                    if (muxer != null) {
                        try {
                            if (AppConfig.audioTrackIndex != -1 && AppConfig.videoTrackIndex != -1) {
                                if (!videoThread.muxerStopped) {
                                    muxer.stop()
                                    videoThread.muxerStopped = true
                                }
                            } else {
                                Log.e("VideoCodecThread2.class",
                                    "MediaMuxer stop error: Tracks not started")
                            }
                        } catch (e: IllegalStateException) {
                            Log.e("VideoCodecThread2.class", "MediaMuxer stop error: " + e.message)
                        } finally {
                            // The video thread's own reference is read again and released only if
                            // still set.
                            val currentMuxer = videoThread.muxer
                            if (currentMuxer != null) {
                                currentMuxer.release()
                                videoThread.muxer = null
                            }
                        }
                        try {
                            videoThread.callback.onRecordEvent(2, videoThread.path)
                        } catch (e: IOException) {
                            throw RuntimeException(e)
                        }
                    }
                }
            }
            val renderThread = encoder.renderThread
            // Stopping the render thread: the stop flag is set, waiters on its lock are woken
            // (notifyAll must hold the monitor, and the cast exposes Object.notifyAll to Kotlin),
            // it is interrupted unless this is the render thread itself, then joined and released.
            renderThread.stopRequested = true
            synchronized(renderThread.lock) {
                (renderThread.lock as java.lang.Object).notifyAll()
            }
            synchronized(renderThread.lock) {
                (renderThread.lock as java.lang.Object).notifyAll()
            }
            if (Thread.currentThread() !== renderThread) {
                renderThread.interrupt()
            }
            try {
                // join blocks the calling thread until the render thread ends; an interrupt of the
                // caller is only printed.
                encoder.renderThread.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            encoder.renderThread.release()
            // Both global flags are cleared only after the render thread has ended and been
            // released.
            AppConfig.encodingStarted = false
            AppConfig.renderingStarted = false
        }
        val capture = audioCapture
        if (capture != null) {
            // The capture is stopped even when no session exists.
            capture.stop()
        }
    }

}
