/*
 * Reads the optional-payment reply and writes two flags onto an AppointmentDetailActivity: whether
 * payment is optional at the facility and whether it is optional for the appointment. Both flags
 * come from the first entry of the reply's list. Every path, success or not, ends by hiding the
 * progress dialog, and no listener method is called.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OptionalPaymentApi.OptionalPaymentListener;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.OptionalPaymentDocterModel;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OptionalPaymentResponseCallback implements Callback<ServiceResponse>{
    public final OptionalPaymentListener listener;
    public final Context context;

    public OptionalPaymentResponseCallback(AppointmentDetailCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // The catch leaves this empty model in place, so a decrypt or parse error is judged by the
        // empty model's isSuccessful, while Gson's null for empty input goes to the else branch
        // below.
        OptionalPaymentDocterModel getCPaymentDoctor = new OptionalPaymentDocterModel();
        try {
            String decryptedData = AesCipher.decrypt(response.body().getData()).trim();
            getCPaymentDoctor = new Gson().fromJson(decryptedData, OptionalPaymentDocterModel.class);
        } catch (Exception e) {
        }

        if (getCPaymentDoctor != null) {
            if (getCPaymentDoctor.isSuccessful()){

                // Only the first list entry is read, so a successful reply must carry at least one
                // entry.
                boolean apptPayOptFacility = getCPaymentDoctor.getOptionalPaymentListModels().get(0).isApptPayOptFacility();
                // The constructor takes only AppointmentDetailCallback, so this cast always
                // succeeds.
                AppointmentDetailActivity activity = ((AppointmentDetailCallback)listener).activity;
                activity.facilityPayOptional = apptPayOptFacility;
                activity.paymentOptional = getCPaymentDoctor.getOptionalPaymentListModels().get(0).isPaymentOptionalForAppointment();
                AppUtils.hideProgressDialog();
            }else {
                // An unsuccessful reply leaves the activity's flags as they were.
                String error = getCPaymentDoctor.getFriendlyMessage();
                AppUtils.hideProgressDialog();

            }
            }
            else {
            String error = context.getString(R.string.error_response);
            AppUtils.hideProgressDialog();

        }
    }
    /**
     * A failed request leaves the activity's flags untouched and hides the progress dialog.
     */
    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        AppUtils.hideProgressDialog();
    }
}
