/*
 * Handles a reply carrying a doctor id and whether a preventive health checkup can be booked. The
 * reply is decrypted and parsed into DocterIdAndShowBookPhcDataModel. On success it saves the
 * first entry's doctor id to preferences, sets the activity's isFiltered flag, and rebuilds the
 * checkup adapter from the activity's current list, selected index and search text. No api-code or
 * client-token check is made, and a transport failure shows a short toast.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.DocterIdAndShowBookPhcDataModel;
import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpData;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpCallback;
import com.lorvivio.qrgmitr.ui.patient.adapters.RV_PreventiveHealthCheckupAdapter;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PreventiveHealthCheckCallback implements Callback<ServiceResponse> {
    /**
     * The listener is stored under the DoctorDetailsApi listener type but is always built from a
     * PreventiveHealthCheckUpCallback, which is what the cast in onResponse relies on.
     */
    public final DoctorDetailsApi.DoctorDetailsListener listener;
    public final Context context;

    public PreventiveHealthCheckCallback(PreventiveHealthCheckUpCallback cb, PreventiveHealthCheckUpActivity c) {
        listener = cb;
        context = c;
    }

    @Override
    public final void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // Since the catch keeps this object, the null branch below is reached only when Gson
        // itself returns null, as for empty decrypted text.
        DocterIdAndShowBookPhcDataModel rsp = new DocterIdAndShowBookPhcDataModel();
        try {
            String respBody = response.body().getData();
            Gson gson = new Gson();
            String decryptedResponse = AesCipher.decrypt(respBody).trim();
            rsp = gson.fromJson(decryptedResponse, DocterIdAndShowBookPhcDataModel.class);
        } catch (Exception ex) {
            // keeps the empty response object
        }
        if (rsp != null) {
            if (rsp.getIsSuccessful()) {
                // Data must hold at least one entry; only the entry at index 0 is read, both here
                // and for the booking flag.
                int docPhcId = rsp.getData().get(0).getDoctorId();
                PreventiveHealthCheckUpActivity activity = ((PreventiveHealthCheckUpCallback) listener).activity;
                PreferenceUtils.putInt(docPhcId, "phc_docter_id");
                // The chained assignment gives activity.isFiltered and the local flag the same
                // value, and the local flag then drives the adapter's book button.
                boolean showBookPHC = activity.isFiltered = rsp.getData().get(0).isBookPhcAvailable();
                RV_PreventiveHealthCheckupAdapter adapter = activity.adapter;
                List<PreventiveHealthCheckUpData> checkUpList = activity.checkUpDataList;
                int selectedFilter = activity.selectedIndex;
                String selectedFilterName = activity.searchText;
                // The adapter list is rebuilt from the activity's checkUpDataList. The filter and flag
                // are set before initExpandedStates runs, and notifyDataSetChanged comes last.
                adapter.items.clear();
                adapter.items.addAll(checkUpList);
                // The adapter's bookingId takes the activity's selectedIndex, and its currentTitle
                // takes the search text.
                adapter.bookingId = selectedFilter;
                adapter.currentTitle = selectedFilterName;
                adapter.bookButtonVisible = showBookPHC;
                // initExpandedStates runs after the item list is replaced, so it works on the new
                // items.
                adapter.initExpandedStates();
                adapter.notifyDataSetChanged();
            } else {
                rsp.getFriendlyMessage();
            }
        } else {
            context.getString(R.string.error_response);
        }
    }

    @Override
    public final void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Only transport failures show a message to the user here.
        Toast.makeText(context, context.getString(R.string.error_request_failed), Toast.LENGTH_SHORT).show();
    }
}
