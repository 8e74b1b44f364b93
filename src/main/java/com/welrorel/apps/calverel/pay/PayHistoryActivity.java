/*
 * Shows the user's pay orders in a RecyclerView whose anonymous adapter reads the orders field on
 * every call. onCreate sends a DeviceIdRequest carrying the stored WeChat union id, through a
 * DeviceDao that has this activity as its ResponseCallback. onSuccess parses the body into orders
 * and refreshes the list, and onError passes to AppUtils.handleVolleyError.
 */
package com.welrorel.apps.calverel.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.media3.extractor.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.d_2;
import com.welrorel.apps.calverel.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.userinfo.DeviceDao;
import app.userinfo.DeviceIdRequest;
import app.userinfo.UserInfoResponseHandler;
import network.ResponseCallback;
import util.AppUtils;

/**
 * The user's pay orders as the server keeps them (get_pay_history), one pay_history_item each.
 */
public class PayHistoryActivity extends AppCompatActivity implements ResponseCallback {
    public static int defaultValue;

    /**
     * Empty until the answer arrives, so the list first shows no rows.
     */
    public JSONArray orders = new JSONArray();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pay_history);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new a_2(11));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_history_item, parent, false);
                // An empty subclass, since RecyclerView.ViewHolder is abstract; binding finds the
                // text views by id each time.
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Missing keys print as empty text, since optString returns "" for them.
                JSONObject order = orders.optJSONObject(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_pay_time)).setText(order.optString("pay_time"));
                ((TextView) holder.itemView.findViewById(R.id.tv_pay_amount)).setText(
                        order.optString("membership_name") + "  \u00a5" + order.optString("pay_amount"));
                ((TextView) holder.itemView.findViewById(R.id.tv_pay_method)).setText(order.optString("pay_method"));
                ((TextView) holder.itemView.findViewById(R.id.tv_pay_status)).setText(order.optString("pay_status"));
            }

            @Override
            public int getItemCount() {
                // Read live, so replacing orders and notifying is enough to show a new list.
                return orders.length();
            }
        });

        // An empty string when no union id is stored.
        String unionId = getSharedPreferences("AppPrefs", MODE_PRIVATE).getString(getString(R.string.webchat_unionid), "");
        DeviceDao dao = new DeviceDao(this);
        d_2.p(this).add(new DeviceIdRequest(getString(R.string.server_url) + getString(R.string.get_pay_history),
                new UserInfoResponseHandler(dao), new UserInfoResponseHandler(dao), unionId, 1));
    }

    @Override
    public void onSuccess(Object object) throws JSONException {
        // The body must be a JSON array string. If parsing throws, the JSONException leaves orders
        // as it was.
        orders = new JSONArray((String) object);
        recyclerView.getAdapter().notifyDataSetChanged();
        // An empty array still clears the list and also shows a toast.
        if (orders.length() == 0) {
            AppUtils.showToast(this, "\u6682\u65e0\u8d2d\u4e70\u8bb0\u5f55");
        }
    }

    @Override
    public void onError(VolleyError error) {
        AppUtils.handleVolleyError(this, error);
    }
}
