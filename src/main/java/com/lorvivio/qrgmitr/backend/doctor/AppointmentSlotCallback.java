/*
 * Turns the encrypted reply of a slot check into one AppointmentSlotListener call, or into a
 * logout. The body's data is decrypted and parsed by Gson. ApiCode 1 routes to onSuccess or
 * onError according to IsSuccessful, and any other code clears the session and sends the user to
 * login. An unreadable reply reports error_request_failed, and a transport failure reports
 * error_response.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.AppointmentSlotFramePojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppointmentSlotCallback implements Callback<ServiceResponse> {

    public final AppointmentSlotApi.AppointmentSlotListener listener;
    /**
     * Kept as a plain Context, although the constructor accepts only an AppCompatActivity. It
     * supplies the error strings and the context for the login redirect.
     */
    public final Context context;

    public AppointmentSlotCallback(AppointmentSlotApi.AppointmentSlotListener listener, androidx.appcompat.app.AppCompatActivity context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // A decrypt or parse exception clears this instance, so control reaches the null branch
        // instead of the ApiCode check.
        AppointmentSlotFramePojo frame = new AppointmentSlotFramePojo();
        try {
            // Retrofit gives a null body for a non-2xx reply, so getData throws here and that case
            // also ends in the null branch.
            String data = AesCipher.decrypt(response.body().getData()).trim();
            frame = new Gson().fromJson(data, AppointmentSlotFramePojo.class);
        } catch (Exception ignored) {
            frame = null;
        }

        if (frame != null) {
            if (frame.getApiCode() == 1) {
                if (frame.getIsSuccessful())
                    listener.onSuccess(frame);
                else {
                    // An empty FriendlyMessage falls back to the generic error_response text.
                    if (frame.getFriendlyMessage().length() > 0)
                        listener.onError(frame.getFriendlyMessage());
                    else
                        listener.onError(context.getString(R.string.error_response));
                }
            } else {
                AppUtils.clearSession();
                AppUtils.redirectToLogin(context);
            }
        } else {
            listener.onError(context.getString(R.string.error_request_failed));
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        listener.onError(context.getString(R.string.error_response));
    }
}
