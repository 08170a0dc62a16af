/*
 * Handles the city list returned for a chosen state on the registration screen and rebuilds the
 * city, area and pin code spinners from it. The reply is decrypted into a CityByStatePojo and must
 * pass the same ApiCode, ClientId and ClientToken check as the other patient requests. On success
 * the lists held by RegistrationActivity are refilled and their adapters notified, but only while
 * the static RegistrationActivity.isVisible flag is set. Errors go to the
 * RegistrationFailureCallback's onError.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.patient.response.CityByStatePojo;
import com.lorvivio.qrgmitr.models.patient.response.LocationData;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationFailureCallback;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CityByStateCallback implements Callback<ServiceResponse>
{
    /**
     * Used for string lookups and session handling. The spinners are reached through the
     * listener's activity instead.
     */
    public final Context context;
    /**
     * Declared as StateCityListener, but the constructor accepts only a
     * RegistrationFailureCallback, and every method casts the field back to that type.
     */
    public final StateCityApi.StateCityListener listener;

    public CityByStateCallback(RegistrationFailureCallback listener, RegistrationActivity context)
    {
        this.listener = listener;
        this.context = context;
    }
    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response)
    {
        // Stays null when the body is missing or cannot be decrypted or parsed.
        CityByStatePojo data = null;

        try {
            // decrypt data that comes in response
            final String decryptedJson = AesCipher.decrypt(response.body().getData()).trim();
            data = new Gson().fromJson(decryptedJson, CityByStatePojo.class);
        }
        catch (Exception e) {
            // data stays null when the response can't be read
        }

        if (data != null)
        {
            // fcm_token defaults to NA and ClientToken to an empty string. A mismatch on any check
            // goes to session handling instead of onError.
            if (data.getApiCode() == 1 && data.getClientId().equals(PreferenceUtils.getString("fcm_token", "NA")) && data.getClientToken().equals(PreferenceUtils.getString("ClientToken", ""))) {
                if (data.getIsSuccessful())
                {
                    RegistrationFailureCallback failureCallback = (RegistrationFailureCallback) listener;
                    // When the flag is false the reply is dropped, but progress is still dismissed
                    // below.
                    if (RegistrationActivity.isVisible)
                    {
                        RegistrationActivity activity = failureCallback.activity;
                        // Both are cleared first so a new state never keeps cities from the
                        // previous one. city is then replaced, not appended to.
                        activity.cityNames.clear();
                        activity.city.clear();
                        List<LocationData> locations = data.getData();
                        ArrayList<String> pinCodeItems = activity.pinCodeItems;
                        ArrayList<String> areaItems = activity.areaItems;
                        ArrayList cityItems = activity.cityItems;
                        // A missing or empty list takes the else branch, so the spinners never end
                        // up with no entries at all.
                        if (locations != null && data.getData().size() > 0)
                        {
                            // cityNames keeps the response order, so cityNames index i matches
                            // city index i.
                            for (LocationData location : data.getData())
                                activity.cityNames.add(org.apache.commons.lang3.StringUtils.capitalize(location.getText()));
                            // The response list itself becomes city.
                            activity.city = data.getData();
                            activity.spinner_district_position = "not available";
                            cityItems.clear();
                            // The placeholder takes index 0, so spinner position p maps to
                            // city index p - 1. For example, position 3 is city.get(2).
                            cityItems.add(activity.getString(R.string.city));
                            cityItems.addAll(activity.cityNames);
                            activity.districtAdapter.notifyDataSetChanged();
                            // Selection goes back to the placeholder at index 0, so a city from
                            // the previous state is never left selected.
                            activity.spinner_district.setSelection(0);
                            // Area and pin code drop to their single placeholder, since their old
                            // entries belonged to the previous city.
                            areaItems.clear();
                            areaItems.add(activity.getString(R.string.area));
                            activity.areaAdapter.notifyDataSetChanged();
                            pinCodeItems.clear();
                            pinCodeItems.add(activity.getString(R.string.pin_code));
                            activity.pinCodeAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // the state has no cities, so city, area and pin code become optional
                            activity.spinner_district_position = "0";
                            // Each list holds only its not-mandatory placeholder in this case.
                            cityItems.clear();
                            cityItems.add(activity.getString(R.string.city_not_mandatory));
                            activity.districtAdapter.notifyDataSetChanged();
                            areaItems.clear();
                            areaItems.add(activity.getString(R.string.area_not_mandatory));
                            activity.areaAdapter.notifyDataSetChanged();
                            pinCodeItems.clear();
                            pinCodeItems.add(activity.getString(R.string.pin_code_not_mendetory));
                            activity.pinCodeAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs on every successful reply, visible activity or not. The error branches
                    // below do not dismiss progress here.
                    AppUtils.dismissProgress();
                }
                else
                {
                    // An empty FriendlyMessage falls back to the generic response error text.
                    if (data.getFriendlyMessage().length() > 0)
                        ((RegistrationFailureCallback) listener).onError(data.getFriendlyMessage());
                    else
                        ((RegistrationFailureCallback) listener).onError(context.getString(R.string.error_response));
                }
            }
            else
            {
                // No onError call happens on this path.
                AppUtils.dismissProgress();
                AppUtils.handleInvalidSession(context);
            }
        }
        else
            ((RegistrationFailureCallback) listener).onError(context.getString(R.string.error_response));
    }

    /**
     * Failures before any reply use the request-failed text, through the same onError as reply
     * errors.
     */
    @Override
    public void onFailure(final Call<ServiceResponse> call, final Throwable t)
    {
        ((RegistrationFailureCallback) listener).onError(context.getString(R.string.error_request_failed));
    }
}
