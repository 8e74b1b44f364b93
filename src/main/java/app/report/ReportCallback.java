package app.report;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.col.s.bv;

/**
 * One statistics record of the search module, by code, with its JSON content.
 */
public final class ReportCallback {
    public final Context context;
    public final String code;
    public String content;

    public ReportCallback(Context context, String code) {
        this.context = context;
        this.code = code;
    }

    public void setContent(String content) throws bv {
        // Null, empty or longer than 65536 characters is refused, and content then keeps its
        // previous value.
        if (TextUtils.isEmpty(content) || content.length() > 65536) {
            throw new bv("无效的参数 - IllegalArgumentException");
        }
        this.content = content;
    }
}
