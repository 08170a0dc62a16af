/*
 * Turns the encrypted response of the ward-doctor request into calls on an
 * AdmittedPatientListener. onResponse decrypts the body's data field and parses it with Gson as
 * AdmittedPatientPojo. A successful api-code-1 result goes to onSuccess, and other failures go to
 * onError with a message. An unexpected or missing api code hides the loader and is handed to
 * AppUtils. Transport failures reach onFailure, which also reports onError.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.AdmittedPatientPojo;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdmittedPatientCallback implements Callback<ServiceResponse> {

    public final DoctorApi.AdmittedPatientListener callback;
    /**
     * The activity passed to the constructor, kept as a Context for looking up error strings and
     * for invalid-code handling.
     */
    public final Context context;

    public AdmittedPatientCallback(DoctorApi.AdmittedPatientListener callback, AppCompatActivity activity) {
        this.callback = callback;
        this.context = activity;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

        AdmittedPatientPojo pojo = new AdmittedPatientPojo();

        // If decryption or parsing throws, pojo is set to null so the error branch below runs.
        try {
            String servicePojo = AesCipher.decrypt(response.body().getData()).trim();
            Gson gson = new Gson();
            pojo = gson.fromJson(servicePojo, AdmittedPatientPojo.class);
        } catch (Exception e) {
            pojo = null;
        }

        // A null api code takes the same path as a code other than 1: the listener gets no call,
        // and AppUtils.handleInvalidApiCode is left to respond.
        if (pojo != null) {
            if (pojo.getApiCode() != null) {
                if (pojo.getApiCode() == 1) {
                    if (pojo.getIsSuccessful()) {
                        callback.onSuccess(pojo);
                    } else {
                        // An empty server message is replaced by the error_response string.
                        if (pojo.getFriendlyMessage().length() > 0) {
                            callback.onError(pojo.getFriendlyMessage());
                        } else {
                            callback.onError(context.getString(R.string.error_response));
                        }
                    }
                } else {
                    AppUtils.hideLoader();
                    AppUtils.handleInvalidApiCode(context);
                }
            } else {
                AppUtils.hideLoader();
                AppUtils.handleInvalidApiCode(context);
            }
        } else {
            // Reached when decryption or parsing failed or Gson returned null, including a missing
            // body, whose null dereference is caught above.
            callback.onError(context.getString(R.string.error_response));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        callback.onError(context.getString(R.string.error_request_failed));
    }
}
