/*
 * OkHttp interceptor that adds client identification headers, read from PreferenceUtils, to each
 * outgoing request before passing it down the chain. The stored mobile number is sent
 * AES-encrypted through AesCipher.
 */
package com.lorvivio.qrgmitr.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request;
        try {
            request = chain.request();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
        try {
            // If building any header throws, for example when encryption fails, request still
            // holds the original. The call then proceeds with none of these headers added.
            // IsSpecialEmployee turns the int preference into a string, and its default is 0.
            request = request.newBuilder()
                    .addHeader("ClientId", PreferenceUtils.getString("fcm_token", ""))
                    .addHeader("UserId", AesCipher.encrypt(PreferenceUtils.getString("mobile_no", "")).trim())
                    .addHeader("DeviceType", "A")
                    .addHeader("ClientToken", PreferenceUtils.getString("ClientToken", ""))
                    .addHeader("UserType", PreferenceUtils.getString("", ""))
                    .addHeader("IsSpecialEmployee", "" + PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE"))
                    .build();

        } catch (Exception ignored) {
        }
        try {
            return chain.proceed(request);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
