/*
 * Fills the upload-image gallery from the appointment-images response. On success it appends each
 * document name to the activity's imageUrls. It then copies that whole list into the adapter and
 * refreshes the adapter. On error it shows the message in an alert whose button only closes it.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentImagesApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrViewUploadImagesPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class UploadImagesCallback implements AppointmentImagesApi.AppointmentImagesListener {

  public final DrviewUploadImageActivity activity;

  public UploadImagesCallback(DrviewUploadImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(DrViewUploadImagesPojo pojo) {
    AppUtils.hideLoader();
    // Null data skips the update and leaves the gallery as it is; the loader is still hidden.
    if (pojo.getData() != null) {

      for (int i = 0; i < pojo.getData().size(); i++) {
        // The activity list is appended to, not cleared, so a repeated success adds the names
        // again unless the caller clears the list first.
        activity.imageUrls.add(pojo.getData().get(i).getDocName());
      }

      // Clearing and refilling makes the adapter's list match the activity list exactly.
      activity.adapter.imageUrls.clear();
      activity.adapter.imageUrls.addAll(activity.imageUrls);
      activity.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onError(String message) {
    AppUtils.hideLoader();
    MyAlertDialog myAlertDialog = new MyAlertDialog();
    myAlertDialog.message = message;
    myAlertDialog.buttonText = activity.getString(R.string.ok);
    myAlertDialog.showDialog(
        activity.getSupportFragmentManager(),
        OnlinePaymentActivity.class.getName(),
        new UploadImageDialogListener(myAlertDialog));
  }
}
