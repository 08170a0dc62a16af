/*
 * Receives the list of uploaded documents for an appointment and either refreshes the image grid
 * of a DrViewUploadAdapter or shows an error dialog. On success the parent's imageNames is rebuilt
 * from each entry's document name, then copied into the DocumentImageAdapter's imageUrls before
 * that adapter is notified.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import androidx.fragment.app.FragmentActivity;

import com.lorvivio.qrgmitr.backend.doctor.AppointmentImagesApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrViewUploadImagesPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.AlertDismissListener;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ViewUploadsCallback implements AppointmentImagesApi.AppointmentImagesListener {
    public final DrViewUploadAdapter adapter;

    public ViewUploadsCallback(DrViewUploadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(DrViewUploadImagesPojo pojo) {
        DrViewUploadAdapter parent = adapter;
        // Names are cleared even when data is null, so a null reply leaves imageNames empty while
        // the image adapter keeps its old entries.
        parent.imageNames.clear();
        AppUtils.hideProgressDialog();

        if (pojo.getData() != null) {
            for (int i = 0; i < pojo.getData().size(); i++) {
                parent.imageNames.add(pojo.getData().get(i).getDocName());
            }

            DocumentImageAdapter imageAdapter = parent.imageAdapter;
            imageAdapter.imageUrls.clear();
            imageAdapter.imageUrls.addAll(parent.imageNames);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {
        AppUtils.hideProgressDialog();
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = error;
        dialog.buttonText = "ok";
        // The adapter's context must be a FragmentActivity because the dialog is shown through its
        // support fragment manager; any other context type throws ClassCastException.
        dialog.showDialog(((FragmentActivity) adapter.context).getSupportFragmentManager(), DrViewUploadAdapter.class.getName(), new AlertDismissListener(dialog));
    }
}
