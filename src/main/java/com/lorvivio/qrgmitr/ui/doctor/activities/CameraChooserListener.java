/*
 * Dialog click handler that starts the device camera for the tracking screen. It checks that some
 * app can take a picture and asks the activity for a new image file. It turns that file into a
 * content URI through the app's FileProvider, stores the URI in the activity's cameraImageUri
 * field and launches the capture with cameraRequestCode. The dialog is dismissed on every path,
 * including when no camera app exists or the file cannot be created.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public final class CameraChooserListener implements DialogInterface.OnClickListener {
   public final DrTrackPatientActivity activity;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DrTrackPatientActivity trackActivity = this.activity;
      Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");

      try {
         // resolveActivity returns null when no installed app handles IMAGE_CAPTURE; then nothing
         // is launched and the dialog just closes.
         if (takePictureIntent.resolveActivity(trackActivity.getPackageManager()) != null) {
            File photoFile = null;

            try {
               photoFile = trackActivity.createImageFile();
            } catch (IOException e) {
               // no file, so the camera is not started
            }

            if (photoFile != null) {
               // The authority is the package name plus ".provider", which has to match the
               // FileProvider the app declares, or getUriForFile throws.
               trackActivity.cameraImageUri = FileProvider.getUriForFile(trackActivity, trackActivity.getPackageName() + ".provider", photoFile);
               // The "output" extra tells the camera app to write the full picture to this URI
               // instead of returning only a thumbnail.
               takePictureIntent.putExtra("output", trackActivity.cameraImageUri);
               trackActivity.startActivityForResult(takePictureIntent, trackActivity.cameraRequestCode);
            }
         }
      } catch (ActivityNotFoundException e) {
         dialog.dismiss();
      }

      dialog.dismiss();
   }

   public CameraChooserListener(DrTrackPatientActivity activity) {
      this.activity = activity;
   }
}
