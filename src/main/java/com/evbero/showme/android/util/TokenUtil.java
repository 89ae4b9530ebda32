/*
 * Token helpers that hold refresh-token and WeChat union id state. login fills a login-type-2
 * request model only when the union id is non-empty. getAfterDateLong turns a duration in seconds
 * into an absolute epoch-millisecond time and logs both it and the current time.
 */
package com.evbero.showme.android.util;

import android.util.Log;

import com.evbero.showme.android.model.LoginModel;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.RetrofitManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TokenUtil {

    private static String REFRESH_TOKEN;
    private static String WECHAT_UNION_ID;

    /**
     * Created once, when the class is first initialized, from the shared Retrofit instance.
     */
    private static APIService apiService = RetrofitManager.retrofit().create(APIService.class);

    public static boolean login() {
        final boolean[] success = {false};
        if (WECHAT_UNION_ID != null && !WECHAT_UNION_ID.equals("")) {
            LoginModel loginModel = new LoginModel();
            loginModel.setLoginType(2);
            loginModel.setWeChatUnionId(WECHAT_UNION_ID);
        } else {
            success[0] = false;
        }
        return success[0];
    }


    /**
     * Returns the time {@code seconds} from now, in milliseconds.
     */
    public static long getAfterDateLong(int seconds) {
        Date dateCurrent = new Date();
        Date dateAfter = new Date();
        // The cast to long comes before multiplying, because 3,000,000 seconds times 1000 would
        // overflow int.
        dateAfter.setTime(dateCurrent.getTime() + (long) seconds * 1000);
        long afterTimeLong = Long.valueOf(dateAfter.getTime());
        // HH is the 24-hour field, formatted in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date(Long.valueOf(afterTimeLong));
        Log.d("afterTokenTime传入时间:::", dateFormat.format(now));
        Log.d("afterTokenTime当前时间:::", dateFormat.format(dateCurrent));

        return afterTimeLong;
    }


}
