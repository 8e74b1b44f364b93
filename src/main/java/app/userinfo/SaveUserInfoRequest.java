/*
 * Volley POST StringRequest that saves a user profile. On each call getParams sends user_id,
 * unionid, nickname and mobile_number in a new map. DeviceDao.saveOrUpdateUserInfo builds it with
 * a DaoCallbackHandler for replies and an ErrorHandler for failures.
 */
package app.userinfo;

import errors.ErrorHandler;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

    public final class SaveUserInfoRequest extends StringRequest {
        public final String userId;
        public final String unionId;
        public final String nickname;
        public final String mobileNumber;

    public SaveUserInfoRequest(String url, DaoCallbackHandler successListener, ErrorHandler errorListener, String userId, String unionId, String nickname) {
        super(Request.Method.POST, url, successListener, errorListener);
        this.userId=userId;
        this.unionId=unionId;
        this.nickname=nickname;
        // No constructor argument reaches this field, so the server always receives a blank mobile
        // number.
        this.mobileNumber="";
    }

    @Override
    public final Map<String,String> getParams(){
        Map<String,String> params = new HashMap<>();
        params.put("user_id", this.userId);
        params.put("unionid", this.unionId);
        params.put("nickname", this.nickname);
        params.put("mobile_number", this.mobileNumber);
        return  params;
    }
}
