/*
 * Once the registration OTP succeeds, submits the patient registration using the field values held
 * on RegistrationActivity and a freshly built key, then hides progress and dismisses the OTP
 * alert. The registration call reports to RegistrationErrorListener. Both success and error act
 * only while the static RegistrationActivity.isVisible flag is set.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.OtpApi;
import com.lorvivio.qrgmitr.backend.patient.PatientRegistrationApi;
import com.lorvivio.qrgmitr.models.patient.response.GetOtpPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class RegistrationOtpCallback implements OtpApi.OtpCallback {
    public final RegistrationActivity activity;
    public final OTPAlert alert;

    public RegistrationOtpCallback(RegistrationActivity activity, OTPAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public final void onSuccess(GetOtpPojo result) {
        if (RegistrationActivity.isVisible) {
            String keyPrefix = activity.getString(R.string.registration_key_prefix);
            // The key is the prefix resource, then the current local time as ddMMyyyyHHmmssSSS,
            // then the suffix resource. That time part is 17 digits: day, month, four-digit year,
            // hour, minute, second and millisecond. Locale.US keeps the digits ASCII.
            String formattedKey = new SimpleDateFormat("ddMMyyyyHHmmssSSS", Locale.US).format(Calendar.getInstance().getTime());
            formattedKey = keyPrefix + formattedKey + activity.getString(R.string.registration_key_suffix);
            try {
                // facility_id comes from the launching intent, defaults to 0, and is sent as a
                // string.
                PatientRegistrationApi.register(activity, activity.spinner_title_position, activity.first_name,
                        activity.last_name, activity.dob, activity.spinner_gender_position, activity.marital,
                        activity.address, activity.nationality_position,
                        "" + activity.getIntent().getIntExtra("facility_id", 0), activity.pin_code_position, activity.spinner_area_position,
                        activity.spinner_district_position, activity.spinner_state_position, activity.spinner_country_position, activity.mobile,
                        formattedKey, activity.email, new RegistrationErrorListener(activity));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                // A JSONException while building the request is logged and progress is hidden; the
                // alert is still dismissed below.
                if (RegistrationActivity.isVisible) {
                    AppUtils.hideProgress();
                }
            }
            AppUtils.hideProgress();
            alert.dismiss();

        }
    }

    @Override
    public final void onError(String error) {
        if (RegistrationActivity.isVisible) {
            RegistrationActivity.showMessageDialog(activity, error);
            AppUtils.hideProgress();
        }
    }
}
