/*
 * Handles the encrypted reply to an area lookup made during registration. It decrypts the body's
 * Data string with AesCipher and parses it with Gson into an AreaByCityPojo. It then accepts the
 * reply only when the api code is 1 and the client id and token match the values held in
 * PreferenceUtils. On success it refills the registration screen's area and pin-code spinner
 * lists, or, when no areas come back, marks area as not mandatory and requests zip codes straight
 * away. Unreadable or unsuccessful replies go to the RegistrationTokenCallback's onError, and a
 * credential mismatch is handed to AppUtils.handleInvalidSession.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.AreaByCityPojo;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationTokenCallback;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AreaByCityCallback implements Callback<ServiceResponse> {
    public final ActiveAreaApi.ActiveAreaListener listener;
    public final Context context;

    /**
     * The constructor only accepts a RegistrationTokenCallback, which is what makes every cast of
     * listener back to that type below hold.
     */
    public AreaByCityCallback(RegistrationTokenCallback cb, RegistrationActivity c) {
        listener = cb;
        context = c;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        AreaByCityPojo rsp = null;
        try {
            // If the HTTP body is null, getData throws inside the try, so rsp stays null and the
            // caller gets error_response.
            String respBody = response.body().getData();
            Gson gson = new Gson();
            String decryptedResponse = AesCipher.decrypt(respBody).trim();
            rsp = gson.fromJson(decryptedResponse, AreaByCityPojo.class);
        } catch (Exception ex) {
            // leaves the response null
        }
        if (rsp != null) {
            // All three checks must pass. A reply with any other api code, or with a client id or
            // token that differs from the stored ones, is treated as an invalid session rather
            // than shown as an error message.
            if (rsp.getApiCode() == 1 && rsp.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && rsp.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (rsp.getIsSuccessful()) {
                    // The spinner lists are changed only while RegistrationActivity reports itself
                    // visible, but progress is hidden after a successful reply either way.
                    if (RegistrationActivity.isVisible) {

                        RegistrationActivity activity = ((RegistrationTokenCallback) listener).activity;

                        activity.areaNames.clear();
                        activity.area.clear();
                        activity.area.clear();
                        // These are the activity's own adapter lists taken by reference, so
                        // clearing and filling them here changes what the spinners show once
                        // notifyDataSetChanged runs.
                        ArrayList<String> pinCodes = activity.pinCodeItems;
                        ArrayList<String> areas = activity.areaItems;

                        // A null Data list and an empty one both take the no-areas path.
                        if (rsp.getData() != null && rsp.getData().size() > 0) {
                            activity.area.addAll(rsp.getData());
                            for (LocationData areaListData : rsp.getData()) {
                                // StringUtils.capitalize upper-cases only the first character, so
                                // "sector 14" becomes "Sector 14", and it returns null for null
                                // text.
                                activity.areaNames.add(org.apache.commons.lang3.StringUtils.capitalize(areaListData.getText()));
                            }
                            // From here area refers to the reply's own list object, not
                            // the list filled above.
                            activity.area = rsp.getData();
                            activity.spinner_area_position = "not available";

                            areas.clear();
                            // The placeholder takes row 0, so real areas start at index 1. With
                            // three areas the spinner holds four rows, and setSelection(0) shows
                            // the placeholder.
                            areas.add(activity.getString(R.string.area));
                            areas.addAll(activity.areaNames);
                            activity.areaAdapter.notifyDataSetChanged();
                            activity.spinner_area.setSelection(0);
                            //Pin Code
                            pinCodes.clear();
                            // The pin-code list is cut back to its placeholder row, with no codes
                            // loaded yet.
                            pinCodes.add(activity.getString(R.string.pin_code));
                            activity.pinCodeAdapter.notifyDataSetChanged();
                        } else {
                            // With no areas, registration proceeds at once with area "0". The
                            // field is set to "0" only after the call, so requestZipCodes gets the
                            // value from its argument.
                            RegistrationActivity.requestZipCodes(activity, ((RegistrationTokenCallback) listener).str, "0");
                            activity.spinner_area_position = "0";

                            activity.area.clear();
                            areas.clear();
                            // The only row left is the not-mandatory placeholder.
                            areas.add(activity.getString(R.string.area_not_mandatory));
                            activity.areaAdapter.notifyDataSetChanged();

                            //Pin Code
                            pinCodes.clear();
                            pinCodes.add(activity.getString(R.string.pin_code_not_mendetory));
                            activity.pinCodeAdapter.notifyDataSetChanged();
                        }
                    }

                    // Only the successful branch hides progress here; the unsuccessful branch
                    // below just calls onError.
                    AppUtils.hideProgress();
                } else {
                    // The server's friendly message is preferred when it is non-empty; otherwise
                    // the generic error_response text is used.
                    if (rsp.getFriendlyMessage().length() > 0) {
                        ((RegistrationTokenCallback) listener).onError(rsp.getFriendlyMessage());
                    } else {
                        ((RegistrationTokenCallback) listener).onError(context.getString(R.string.error_response));
                    }
                }
            } else {
                AppUtils.hideProgress();
                AppUtils.handleInvalidSession(context);
            }
        } else {
            ((RegistrationTokenCallback) listener).onError(context.getString(R.string.error_response));
        }
    }

    /**
     * A transport or conversion failure reports error_request_failed, which differs from the
     * error_response text used for unreadable replies.
     */
    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        ((RegistrationTokenCallback) listener).onError(context.getString(R.string.error_request_failed));
    }
}
