/*
 * Applies a document-search reply to the DrViewUploadDocActivity that made the request, writing
 * straight into its public fields. On success it reveals the result views and rebuilds uploadList
 * as a placeholder followed by doctor names. It then installs a spinner adapter over a copy of
 * that list with a DoctorFilterSpinnerListener and hands the documents to doctorDataList and
 * docAdapter. Errors go to the ViewDocumentsListener, and an ApiCode other than 1 goes to the
 * session-expired flow without it.
 */
package com.lorvivio.qrgmitr.backend.doctor;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.networking.ServiceResponse;
import com.lorvivio.qrgmitr.models.doctor.response.DrNamesPojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrViewUploadDocqPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewUploadDocActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorFilterSpinnerListener;
import com.lorvivio.qrgmitr.utils.AesCipher;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewDocumentsCallback implements Callback<ServiceResponse> {

    public final Context context;
    /**
     * Receives only error messages; a successful reply is applied to the activity directly.
     */
    public final ViewDocumentsApi.ViewDocumentsListener listener;

    /**
     * context is the documents screen that made the request.
     */
    public ViewDocumentsCallback(ViewDocumentsApi.ViewDocumentsListener viewDocumentsListener, Context context) {
        this.listener = viewDocumentsListener;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        // If decryption or parsing throws, pojo is cleared so the request-failed branch reports it,
        // as it does for a null result from Gson.
        DrViewUploadDocqPojo pojo = new DrViewUploadDocqPojo();
        try {
            String data = response.body().getData();
            String decryption = AesCipher.decrypt(data).trim();
            Gson gson = new Gson();
            pojo = gson.fromJson(decryption, DrViewUploadDocqPojo.class);
        } catch (Exception e) {
            pojo = null;
        }
        if (pojo != null) {
            if (pojo.getApiCode() == 1) {
                if (pojo.isSuccessful()) {
                    // Throws ClassCastException if the constructor was given any other Context.
                    DrViewUploadDocActivity docqActivity = (DrViewUploadDocActivity) context;

                    // These views are shown before the data is checked, so they stay visible even
                    // when no documents come back.
                    docqActivity.sortLayout.setVisibility(View.VISIBLE);
                    docqActivity.doctorSelectionLayout.setVisibility(View.VISIBLE);
                    AppUtils.dismissProgress();
                    // Hidden first and shown again below only when the data list is null or empty.
                    docqActivity.noRecordTextView.setVisibility(View.GONE);
                    docqActivity.docRecycler.setVisibility(View.VISIBLE);
                    // Rebuilt on every successful reply, with the Select Doctor placeholder always
                    // at index 0.
                    docqActivity.uploadList.clear();
                    docqActivity.uploadList.add("Select Doctor");
                    // With a null or empty data list the spinner keeps its previous adapter, even
                    // though uploadList has just been reset.
                    if (pojo.getData() != null && pojo.getData().size() > 0) {
                        // Names come only from the first data element: a doctor list of A and B
                        // gives Select Doctor, A, B.
                        if (pojo.getData().get(0).getDoctorNameslist() != null) {
                            List<DrNamesPojo> doctorList = pojo.getData().get(0).getDoctorNameslist();
                            for (int i = 0; i < doctorList.size(); i++) {
                                docqActivity.uploadList.add(doctorList.get(i).getFullName());
                            }
                        }

                        // The spinner shows a copy: a new hospital choice clears uploadList while the
                        // spinner is still on screen.
                        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(docqActivity, R.layout.spinner_row, new java.util.ArrayList<>(docqActivity.uploadList));
                        docqActivity.docSelectionSpinner.setAdapter(spinnerAdapter);
                        docqActivity.docSelectionSpinner.setOnItemSelectedListener(new DoctorFilterSpinnerListener(docqActivity));
                        // Position 0 is the placeholder, so each reload starts with no doctor
                        // chosen.
                        docqActivity.docSelectionSpinner.setSelection(0);

                    }
                    if (pojo.getData() != null && pojo.getData().size() > 0) {
                        docqActivity.doctorDataList = pojo.getData();
                        docqActivity.docAdapter.setUploads(pojo.getData());
                    } else {
                        // setUploads is not called here, so the recycler stays visible with
                        // whatever it held before.
                        docqActivity.noRecordTextView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (pojo.getFriendlyMessage().length() > 0) {
                        listener.onError(pojo.getFriendlyMessage());
                    } else {
                        listener.onError(context.getString(R.string.error_response));
                    }
                }
            } else {
                AppUtils.dismissProgress();
                AppUtils.showSessionExpired(context);
            }

        } else {
            listener.onError(context.getString(R.string.error_request_failed));
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        listener.onError(context.getString(R.string.error_response));
    }
}
