/*
 * Handles the reasons-master response. onResponse decrypts the body, parses it as
 * DrReasonsListPojo and passes a successful api-code-1 result to onReasonsLoaded. Failures hide
 * the loader and show a message through showErrorAndDismiss on the appointment held by the
 * callback. An unexpected api code goes to AppUtils.handleInvalidApiCode instead.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrReasonsListPojo;
import com.lorvivio.qrgmitr.ui.doctor.dialogs.ReasonsLoadedCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReasonsListCallback implements Callback<ServiceResponse> {

    /**
     * Must be a ReasonsLoadedCallback at run time, because each error path that shows a message
     * casts it to reach its appointment field.
     */
    public final ReasonMasterApi.ReasonsCallback callback;
    public final Context context;

    public ReasonsListCallback(ReasonMasterApi.ReasonsCallback callback, Activity activity) {
        this.callback = callback;
        this.context = activity;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        DrReasonsListPojo pojo = new DrReasonsListPojo();

        // If decryption or parsing throws, pojo is set to null and goes to the null branch, not
        // to the api-code check.
        try{
            String servicePojo = AesCipher.decrypt(response.body().getData()).trim();
            Gson gson = new Gson();
            pojo = gson.fromJson(servicePojo, DrReasonsListPojo.class);
        } catch (Exception e){
            pojo = null;
        }

        if (pojo != null) {
            if (pojo.getApiCode() == 1) {
                if (pojo.getIsSuccessful()) {
                    // Success does not hide the loader here, unlike the error paths.
                    callback.onReasonsLoaded(pojo);
                } else {
                    // An empty friendly message is replaced by the error_response string.
                    if (pojo.getFriendlyMessage().length() > 0) {
                        String friendlyMessage = pojo.getFriendlyMessage();
                        AppUtils.hideLoader();
                        ((ReasonsLoadedCallback) callback).appointment.showErrorAndDismiss(friendlyMessage);
                    } else {
                        String message = context.getString(R.string.error_response);
                        AppUtils.hideLoader();
                        ((ReasonsLoadedCallback) callback).appointment.showErrorAndDismiss(message);
                    }
                }
            } else {
                AppUtils.hideLoader();
                AppUtils.handleInvalidApiCode(context);
            }
        } else {
            // Reached when decryption or parsing failed or Gson returned null. This path shows
            // error_request_failed, while onFailure shows error_response.
            String message = context.getString(R.string.error_request_failed);
            AppUtils.hideLoader();
            ((ReasonsLoadedCallback) callback).appointment.showErrorAndDismiss(message);
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        String message = context.getString(R.string.error_response);
        AppUtils.hideLoader();
        ((ReasonsLoadedCallback) callback).appointment.showErrorAndDismiss(message);
    }
}
