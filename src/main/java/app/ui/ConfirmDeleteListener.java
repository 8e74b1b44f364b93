/*
 * Positive-button handler for the account deletion dialog. It builds a DeviceIdRequest for the
 * server URL plus the delete path, carrying the union id, and adds it to a request queue. Both the
 * response and the error go to one DeviceDao through two DaoCallbackHandler instances, and that
 * dao reports to a UserRequestHandler bound to the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

import app.userinfo.DaoCallbackHandler;
import app.userinfo.DeviceDao;
import app.userinfo.DeviceIdRequest;

/**
 * Mode 0 expects a MainActivity and the union id string, and sends the account deletion request;
 * any other mode does nothing.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object activity;
    public final Object extra;

    public ConfirmDeleteListener(int mode, Object activity, Object extra) {
        this.mode = mode;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // For mode 0 a non-MainActivity argument fails here with ClassCastException,
                // before any request is built.
                MainActivity activity = (MainActivity) this.activity;
                UserRequestHandler successListener = new UserRequestHandler(activity, 0);
                // 实例化 DeviceDao
                DeviceDao dao = new DeviceDao(successListener);
                // 获取请求队列
                com.android.volley.RequestQueue queue = com.bumptech.glide.d_2.p(activity);
                // 构建完整的 URL
                String url = activity.getString(R.string.server_url) + activity.getString(R.string.delete_user_info);
                // The same dao backs both handlers, told apart only by codes 3 and 4; the first is
                // passed as the response listener and the second as the error listener.
                DaoCallbackHandler listener = new DaoCallbackHandler(dao, 3);
                DaoCallbackHandler errorListener = new DaoCallbackHandler(dao, 4);
                // 创建 DeviceIdRequest，使用 DaoCallbackHandler 处理响应
                DeviceIdRequest request = new DeviceIdRequest(url, listener, errorListener, ((String) extra), 1);
                // 添加请求到请求队列
                queue.add(request);
                break;
            default:
                break;
        }
    }
}
