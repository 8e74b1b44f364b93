/*
 * Builds PayActivity's selectable membership rows from a JSON array of plans sent by the server.
 * Each plan is inflated as a membership_item row, given its description and prices, added to the
 * activity's container and made the selected row. After the loop the last plan is therefore the
 * selected one, and its values drive updatePayInfo. Clicking a row goes to a
 * ResolutionButtonClickListener built with this callback and that plan's values. Errors arriving
 * through either error interface go to AppUtils.handleVolleyError.
 */
package pay;

import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AppUtils;

import app.ui.ResolutionButtonClickListener;

import com.android.volley.VolleyError;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.pay.PayActivity;

import network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class MembershipCallback implements ResponseCallback, Response.ErrorListener {

    public final int mode;
    public final PayActivity activity;

    public MembershipCallback(PayActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a JSON array string; a missing key or bad item throws
        // JSONException, which stops the loop and keeps the rows already added.
        String response2 = (String) response;
        PayActivity activity = this.activity;
        try {
            JSONArray responses = new JSONArray(response2);

            for (int i = 0; i < responses.length(); ++i) {
                JSONObject membershipData = responses.getJSONObject(i);
                String membershipName = membershipData.getString("membership_name");
                String description = membershipData.getString("description");
                membershipData.getInt("use_days");
                // The raw value, whatever its JSON type, goes through formatPrice, and the result
                // serves both the label and memberPrice.
                String nowPrice = PayActivity.formatPrice(membershipData.get("now_price"));
                String originPrice = PayActivity.formatPrice(membershipData.get("origin_price"));

                // 初始化布局
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated with no parent, so the container uses the LayoutParams set below.
                LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.membership_item, null);

                // 设置子布局点击事件
                itemLayout.setOnClickListener(new ResolutionButtonClickListener(this, itemLayout, membershipName, description, nowPrice, 4));

                // 设置子布局 LayoutParams 相关属性
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins of 10, 5, 10 and 0 dp (left, top, right, bottom) are converted to pixels
                // for this screen; the 5 dp top margin spaces consecutive rows.
                itemParams.setMargins(PayActivity.dpToPx(activity, 10), PayActivity.dpToPx(activity, 5), PayActivity.dpToPx(activity, 10), PayActivity.dpToPx(activity, 0)); // 设置边距
                itemParams.gravity = Gravity.CENTER_VERTICAL;

                // 应用布局参数
                itemLayout.setLayoutParams(itemParams);

                TextView descriptionTextView = itemLayout.findViewById(R.id.tv_description);
                TextView currentPriceTextView = itemLayout.findViewById(R.id.tv_current_price);
                TextView originPriceTextView = itemLayout.findViewById(R.id.tv_origin_price);

                // 设置子布局中的 TextView 文本
                descriptionTextView.setText(description);
                // For example, a nowPrice of 29.9 shows as ¥29.9 and an originPrice of 59 shows as
                // 59元 under the original-price label, struck through.
                currentPriceTextView.setText("¥" + nowPrice);
                originPriceTextView.setText("原价\n" + originPrice + "元");

                // 设置原价 TextView 的划线样式
                originPriceTextView.setPaintFlags(originPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // 将新的子布局添加到父布局中
                activity.containerLayout.addView(itemLayout);


                // 原占位布局恢复预设状态
                if (activity.placeholderLayout != null){
                    // Skipped for the first plan, when no row has been selected yet.
                    activity.placeholderLayout.setBackgroundResource(R.drawable.membership_border_bg);
                }

                itemLayout.setBackgroundResource(R.drawable.membership_rounded_corner_bg);

                // 更新占位布局为当前活动选择布局
                activity.placeholderLayout = itemLayout;

                // 更新价格
                activity.memberPrice = nowPrice;
                // As the code stands, memberPriceText gets the plan name and memberName gets the
                // description; PayClickListener reads memberPrice before paying.
                activity.memberPriceText = membershipName;
                activity.memberName = description;

                // 更新支付信息
                activity.updatePayInfo();

            }
        } catch (JSONException e) {
            // The error is only logged, and the page keeps the rows it has built.
            Log.e(activity.membershipTag, e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Volley's ErrorListener path and the ResponseCallback path share one handler.
        onError(error);
    }

    @Override
    public final void onError(VolleyError error) {
        // Every mode reaches the same call.
        switch (mode) {
            case 0:
                AppUtils.handleVolleyError(activity, error);
                return;
            default:
                AppUtils.handleVolleyError(activity, error);
                return;
        }
    }
}
