/*
 * Wires EditProfileActivity's views when constructed. Each required id is looked up in the source
 * view, stored in the activity's field where it has one, and given a debounced listener that calls
 * back into the activity. The five clickable views are also kept here so unbind can detach their
 * listeners. unbind works once and nulls everything it set.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released, and a second unbind
   * throws.
   */
  public EditProfileActivity target;

  public View saveView;

  public View cameraView;

  public View backView;

  public View profilePictureView;

  public View deleteImageView;

  /**
   * Utils.findRequiredView throws if an id is missing and castView throws if the view has the
   * wrong class, so a layout lacking any of these views fails here; the quoted strings only feed
   * those error messages.
   */
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
    target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new EditProfileActivity_ViewBinding$BackClickListener(target));
    view = Utils.findRequiredView(source, R.id.imgToolProfilePicture, "field 'imgToolProfilePicture' and method 'updateProfileImage'");
    target.imgToolProfilePicture = Utils.castView(view, R.id.imgToolProfilePicture, "field 'imgToolProfilePicture'", ImageView.class);
    profilePictureView = view;
    view.setOnClickListener(new EditProfileActivity_ViewBinding$ProfileImageClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_deletebottom, "field 'iv_deletebottom' and method 'onDeleteImageClick'");
    target.iv_deletebottom = Utils.castView(view, R.id.iv_deletebottom, "field 'iv_deletebottom'", Button.class);
    deleteImageView = view;
    view.setOnClickListener(new EditProfileActivity_ViewBinding$DeleteImageClickListener(target));
    // The bottom sheet gets a field but no listener, so no View reference is kept for it.
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    // btn_save and iv_camerabottom only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new EditProfileActivity_ViewBinding$SaveClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_camerabottom, "method 'onCameraButtonClick'");
    cameraView = view;
    view.setOnClickListener(new EditProfileActivity_ViewBinding$CameraClickListener(target));
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbarBack = null;
    target.imgToolProfilePicture = null;
    target.iv_deletebottom = null;
    target.layoutBottomSheet = null;

    backView.setOnClickListener(null);
    backView = null;
    profilePictureView.setOnClickListener(null);
    profilePictureView = null;
    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
