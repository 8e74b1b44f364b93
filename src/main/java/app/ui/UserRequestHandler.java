/*
 * Handles MainActivity's network replies, recorder events and floating window setup, with type
 * picking how each reply is handled. As a network callback, type 0 handles an account deletion
 * reply, type 1 fills the navigation header from a membership reply, and other types store the
 * server's create_time as install_time. As a recorder listener, it starts audio forwarding when
 * recording begins and saves metadata when it ends. As an OnInvokeView, it wires the floating
 * window's buttons, passing itself as data so DispatchingClickListener type 2 can reach the
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.StartActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import audio.AudioCapture;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import config.AppConfig;
import media.MediaHelper;
import network.ResponseCallback;
import recorder.RecordEventListener;
import storage.SaveMetadataTask;
import tasks.BackgroundTask;
import util.AppUtils;

public final class UserRequestHandler implements ResponseCallback, RecordEventListener, OnInvokeView {
    public final int type;
    public final MainActivity activity;

    public UserRequestHandler(MainActivity activity, int handlerType) {
        this.type = handlerType;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) throws ParseException, JSONException {
        switch (this.type) {
            case 0: {
                String string = (String)object;
                MainActivity mainActivity = this.activity;
                try {
                    // success and message are both read before the branch, so a reply without
                    // message fails even when success is true; any exception ends as a toast.
                    JSONObject jSONObject = new JSONObject(string);
                    boolean deleted = jSONObject.getBoolean("success");
                    string = jSONObject.getString("message");
                    if (deleted) {
                        AppUtils.showToast(mainActivity, "\u8d26\u6237\u6ce8\u9500\u6210\u529f! ");
                        // Clearing and applying the editor removes every stored preference,
                        // including record_time and storage_size, before StartActivity opens.
                        mainActivity.prefsEditor.clear();
                        mainActivity.prefsEditor.apply();
                        Intent intent = new Intent(mainActivity, StartActivity.class);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                    } else {
                        AppUtils.showToast(mainActivity, "\u8d26\u6237\u6ce8\u9500\u5931\u8d25: " + string);
                    }
                } catch (Exception exception) {
                    AppUtils.showToast(mainActivity, exception.getMessage());
                }
                break;
            }
            case 1: {
                String string = (String)object;
                MainActivity mainActivity = this.activity;
                try {
                    JSONObject jSONObject = new JSONObject(string);
                    if (jSONObject.getBoolean("success")) {
                        String string2 = jSONObject.getJSONObject("data").getString("expiration_date");
                        // expiration_date is passed unchanged to getMembershipMessage, whose text
                        // becomes the status line set at the end.
                        string = mainActivity.getMembershipMessage(string2);
                        TextView statusView = (TextView)mainActivity.navHeader.findViewById(R.id.tvMembershipStatus);
                        Button loginButton = (Button)mainActivity.navHeader.findViewById(R.id.btnLogin);
                        // 8 is View.GONE and 0 below is View.VISIBLE, so the login button is
                        // hidden and the user id row shown.
                        loginButton.setVisibility(8);
                        LinearLayout userIdLayout = (LinearLayout)mainActivity.navHeader.findViewById(R.id.ll_user_id);
                        userIdLayout.setVisibility(0);
                        TextView userIdView = (TextView)mainActivity.navHeader.findViewById(R.id.tvUserId);
                        // The stored user id is shown upper-cased, and as empty text when the key
                        // is missing.
                        userIdView.setText(mainActivity.prefs.getString(mainActivity.getString(R.string.user_id), "").toUpperCase());
                        Button copyButton = (Button)mainActivity.navHeader.findViewById(R.id.btnCopy);
                        copyButton.setOnClickListener(new MultiActionClickListener(1, this, userIdView));
                        statusView.setText(string);
                    } else {
                        string = jSONObject.getString("message");
                        Log.e(mainActivity.logTag, "\u8bf7\u6c42\u5931\u8d25: " + string);
                    }
                } catch (JSONException jSONException) {
                    Log.e(mainActivity.logTag, jSONException.getMessage());
                    jSONException.printStackTrace();
                }
                break;
            }
            default:
                // Unlike types 0 and 1, nothing is caught here, so JSONException and a
                // ParseException from the date reach the caller, as the signature declares.
                JSONObject jSONObject = new JSONObject(String.valueOf(object));
                if (jSONObject.getBoolean("success")) {
                    JSONObject replyData = jSONObject.getJSONObject("data");
                    String string = replyData.getString("create_time");
                    // The pattern needs milliseconds and a zone offset written as +hh:mm or Z;
                    // install_time is stored as epoch milliseconds.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault());
                    Date date = simpleDateFormat.parse(string);
                    long installTime = date.getTime();
                    this.activity.prefsEditor.putLong("install_time", installTime).apply();
                    break;
                }
                break;
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        switch (this.type) {
            case 0: {
                MainActivity mainActivity = this.activity;
                Log.e(mainActivity.logTag, "Error deleting user: " + volleyError.getMessage());
                // networkResponse is null when no HTTP reply arrived, so only server replies show
                // a status code; otherwise a connection failure message is logged and shown.
                if (volleyError.networkResponse != null) {
                    int httpStatus = volleyError.networkResponse.statusCode;
                    Log.e(mainActivity.logTag, "HTTP \u9519\u8bef\u7801: " + httpStatus);
                    AppUtils.showToast(mainActivity, "HTTP \u9519\u8bef\u7801: " + httpStatus);
                    break;
                }
                Log.e(mainActivity.logTag, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                AppUtils.showToast(mainActivity, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                break;
            }
            case 1: {
                // Type 1 and every other type besides 0 share AppUtils.handleVolleyError.
                AppUtils.handleVolleyError(this.activity, volleyError);
                break;
            }
            default:
                AppUtils.handleVolleyError(this.activity, volleyError);
                break;
        }
    }

    public void onRecordEvent(int event, String path) {
        MainActivity activity = this.activity;
        // Event 1 is recording start; the listener is created only when none is set, so repeated
        // start events keep the first ForwardingCallback.
        if (event == 1) {
            Log.d(activity.logTag, "onMediaMuxerChangeListener --- \u89c6\u9891\u5f55\u5236\u5f00\u59cb\u4e86");
            AudioCapture audioCapture = activity.audioCapture;
            if (audioCapture.listener == null) {
                audioCapture.listener = new ForwardingCallback(0, activity);
            }
        } else if (event == 2 && !AppConfig.isRecording && !path.isEmpty()) {
            MediaHelper mediaHelper = activity.helper;
            LinkedList<File> recentItems = activity.recentItems;
            // Metadata saving and the BackgroundTask below go to different executor fields, so
            // nothing here orders one after the other.
            SaveMetadataTask task = new SaveMetadataTask(mediaHelper, path, recentItems);
            mediaHelper.executor.execute(task);
            LinkedList<File> recentItems2 = activity.recentItems;
            activity.singleExecutor.execute(new BackgroundTask(activity, recentItems2, 5, false));
        }
    }

    /**
     * Type 3: wires the floating window's buttons (record toggle, back to the app, close).
     */
    @Override
    public void invoke(View view) {
        ImageButton record = view.findViewById(R.id.record_floating_widget);
        // The record button is both the clicked view and extra, so DispatchingClickListener type 2
        // can disable and re-enable it, and this handler is its data.
        record.setOnClickListener(new DispatchingClickListener(2, this, record));
        // ViewClickHandler type 0 reopens MainActivity and then dismisses the floating window.
        view.findViewById(R.id.back_floating_widget).setOnClickListener(new ViewClickHandler(0, this));
        view.findViewById(R.id.close_floating_widget).setOnClickListener(new DefaultClickListener());
    }
}
