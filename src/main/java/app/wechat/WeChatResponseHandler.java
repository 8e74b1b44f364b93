/*
 * Acts as both Volley success and error listener for the QR-code login chain, with mode selecting
 * the step. Mode 0 parses an access_token and asks the activity for a ticket. Mode 2 parses the
 * ticket, builds a nonce, a timestamp and a SHA-1 signature, stores them on the activity and
 * restarts diff-device OAuth with them. Any other mode in onResponse treats the body as user info
 * and saves it through DeviceDao; error callbacks only log.
 */
package app.wechat;

import android.util.Log;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.wxapi.WeChatLoginActivity;

import java.security.MessageDigest;
import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

import app.userinfo.DeviceDao;

import common.LoginCallback;

import com.android.volley.Response;

/**
 * 处理微信登录流程中的响应和错误。
 */
public final class WeChatResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final WeChatLoginActivity activity;

    /**
     * 构造函数，初始化 WeChatResponseHandler 实例。
     *
     * @param reference 关联的 WeChatLoginActivity。
     * @param state     回调状态，用于判断当前的处理阶段。
     */
    public WeChatResponseHandler(WeChatLoginActivity reference, int state) {
        this.mode = state; // 设置回调状态
        this.activity = reference; // 保存关联的 Activity
    }

    // 用于处理响应结果
    @Override
    public void onResponse(Object response) {
        String result;
        // Only 0 and 2 have their own branches; any other value that gets a success body,
        // including 1 or 3, falls into the user-info branch.
        switch (mode) {
            case 0: {
                // 处理服务器返回的响应，尝试获取 access_token
                result = (String) response;
                WeChatLoginActivity activity = this.activity;
                Log.i(activity.logTag, "服务器返回");
                try {
                    String accessToken = new JSONObject(result).getString("access_token"); // 解析 access_token
                    WeChatLoginActivity.requestTicket(activity, accessToken); // 调用请求 ticket 方法
                } catch (Exception e) {
                    // A bad JSON body or a missing key ends the chain with the login-failed toast
                    // instead of a ticket request.
                    String message = "解析 access_token 失败: " + e.getMessage();
                    e.printStackTrace(); // 打印异常信息
                    Log.e(activity.logTag, message); // 记录错误日志
                    AppUtils.showToast(activity, activity.getString(R.string.login_failed)); // 提示登录失败
                }
                break;
            }
            case 2: {
                // 处理服务器返回的 ticket 响应
                result = (String) response;
                WeChatLoginActivity ticketActivity = this.activity;
                Log.i(ticketActivity.logTag, "服务器返回 ticket");
                String ticket;
                try {
                    ticket = new JSONObject(result).getString("ticket"); // 解析 ticket
                } catch (JSONException e2) {
                    // Unlike mode 0, a bad ticket body is rethrown unchecked, so it leaves
                    // onResponse with no toast.
                    throw new RuntimeException(e2);
                }
                StringBuilder nonce = new StringBuilder();
                // Eight digits, each 0 to 9, e.g. "40719283"; a leading zero is kept because the
                // digits are appended as text.
                for (int i = 0; i < 8; i++) {
                    nonce.append(new SecureRandom().nextInt(10)); // 生成随机数
                }
                ticketActivity.nonce = nonce.toString(); // 设置随机串
                // The first 10 digits of the millisecond clock give whole seconds, e.g.
                // 1234567890123 becomes "1234567890".
                String timestamp = Long.toString(System.currentTimeMillis()).substring(0, 10); // 获取当前时间戳（秒）
                ticketActivity.timestamp = timestamp; // 设置时间戳
                // The keys appid, noncestr, sdk_ticket and timestamp are joined in alphabetical
                // order, and this exact string is what gets hashed.
                String signSource = "appid=YOUR_WECHAT_APP_ID&noncestr=" + ticketActivity.nonce + "&sdk_ticket=" + ticket + "&timestamp=" + timestamp; // 构建签名字符串
                String signature;
                try {
                    MessageDigest sha1 = MessageDigest.getInstance("SHA1"); // 获取 SHA1 摘要算法
                    sha1.update(signSource.getBytes()); // 更新字节
                    byte[] bytes = sha1.digest(); // 生成摘要
                    int length = bytes.length;
                    // The capacity is two characters per digest byte, and SHA-1 gives 20 bytes, so
                    // 40.
                    StringBuilder hex = new StringBuilder(length * 2); // 创建 StringBuilder
                    for (int j = 0; j < length; j++) {
                        // 将字节转换为十六进制
                        char[] HEX_DIGITS = AppUtils.HEX_DIGITS;
                        // High nibble first: & 15 clears the sign bits that >> 4 copies from a
                        // negative byte, so 0xA3 (-93) gives indexes 10 and 3 into HEX_DIGITS.
                        hex.append(HEX_DIGITS[(bytes[j] >> 4) & 15]);
                        hex.append(HEX_DIGITS[bytes[j] & 15]);
                    }
                    signature = hex.toString(); // 转换为字符串
                } catch (Exception e3) {
                    throw new RuntimeException(e3); // 抛出异常
                }
                ticketActivity.signature = signature; // 设置签名
                String authLog = "二维码验证方式" + ticketActivity.signature; // 记录日志
                Log.i(ticketActivity.logTag, authLog);
                IDiffDevOAuth oauth = ticketActivity.diffDevOAuth;
                // Without a diffDevOAuth instance the values stay stored on the activity, but no
                // QR-code auth starts.
                if (oauth != null) {
                    // Listeners are cleared and the running auth is stopped and detached first, so
                    // only the listener passed to auth below is registered for the new session.
                    oauth.removeAllListeners(); // 移除所有监听器
                    ticketActivity.diffDevOAuth.stopAuth(); // 停止授权
                    ticketActivity.diffDevOAuth.detach(); // 分离
                    // The nonce, timestamp and signature passed here are the same values that were
                    // hashed above.
                    ticketActivity.diffDevOAuth.auth("YOUR_WECHAT_APP_ID", "snsapi_userinfo", ticketActivity.nonce, ticketActivity.timestamp, ticketActivity.signature, ticketActivity.listener); // 进行授权
                }
                break;
            }
            default: {
                // 处理用户信息响应
                result = (String) response;
                WeChatLoginActivity ticketActivity = this.activity;
                String tag = ticketActivity.logTag;
                Log.i(tag, "服务器返回 ticket: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result); // 解析 JSON
                    // getString and getInt throw when a key is missing, so a reply lacking
                    // unionid, privilege or any other field ends in the login-failed toast.
                    String unionId = jsonObject.getString("unionid"); // 获取 unionId
                    String openId = jsonObject.getString("openid"); // 获取 openId
                    String nickName = jsonObject.getString("nickname"); // 获取昵称
                    int sex = jsonObject.getInt("sex"); // 获取性别
                    String headimgurl = jsonObject.getString("headimgurl"); // 获取头像 URL
                    String language = jsonObject.getString("language"); // 获取语言
                    String city = jsonObject.getString("city"); // 获取城市
                    String province = jsonObject.getString("province"); // 获取省份
                    String country = jsonObject.getString("country"); // 获取国家
                    JSONArray privilege = jsonObject.getJSONArray("privilege"); // 获取特权信息
                    Log.i(tag, "unionid: " + unionId); // 记录日志
                    Log.i(tag, "openid: " + openId); // 记录日志
                    Log.i(tag, "nickName: " + nickName); // 记录日志
                    Log.i(tag, "sex: " + sex); // 记录日志
                    Log.i(tag, "headimgurl: " + headimgurl); // 记录日志
                    Log.i(tag, "language: " + language); // 记录日志
                    Log.i(tag, "city: " + city); // 记录日志
                    Log.i(tag, "province: " + province); // 记录日志
                    Log.i(tag, "country: " + country); // 记录日志
                    Log.i(tag, "privilege: " + privilege); // 记录日志
                    // The same generated token goes both into LoginCallback and into
                    // saveOrUpdateUserInfo.
                    String generateToken = AppUtils.generateToken(); // 生成令牌
                    DeviceDao dao = new DeviceDao(new LoginCallback(ticketActivity, unionId, nickName, generateToken, 6)); // 创建用户信息对象
                    dao.saveOrUpdateUserInfo(ticketActivity, generateToken, unionId, nickName); // 保存或更新用户信息
                } catch (Exception e4) {
                    e4.printStackTrace(); // 打印异常信息
                    // String.valueOf turns a null exception message into the text "null".
                    Log.e(tag, String.valueOf(e4.getMessage())); // 记录错误日志
                    AppUtils.showToast(ticketActivity, ticketActivity.getString(R.string.login_failed)); // 提示登录失败
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 处理请求错误
        WeChatLoginActivity activity = this.activity;
        switch (mode) {
            // Mode 1 is the error half of the access-token request; 3 and every other mode log the
            // same ticket-error text.
            case 1:
                Log.e(activity.logTag, "获取 access_token 错误: " + error.getMessage()); // 记录错误日志
                break;
            case 3:
                Log.e(activity.logTag, "获取 ticket 错误: " + error.getMessage()); // 记录错误日志
                break;
            default:
                Log.e(activity.logTag, "获取 ticket 错误: " + error.getMessage()); // 记录错误日志
                break;
        }
    }
}
