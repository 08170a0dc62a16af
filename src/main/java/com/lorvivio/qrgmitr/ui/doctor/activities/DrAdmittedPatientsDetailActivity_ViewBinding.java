/*
 * Connects the toolbar back image of the patient-detail screen to onBackImgClick through a
 * debouncing click listener, and detaches it again on unbind. ButterKnife.bind in the activity
 * creates this object; onDestroy calls unbind on it, and a second unbind throws because target is
 * already null.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrAdmittedPatientsDetailActivity_ViewBinding implements Unbinder {
  public DrAdmittedPatientsDetailActivity target;

  public View backView;

  public DrAdmittedPatientsDetailActivity_ViewBinding(final DrAdmittedPatientsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "method 'onBackImgClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImgClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
