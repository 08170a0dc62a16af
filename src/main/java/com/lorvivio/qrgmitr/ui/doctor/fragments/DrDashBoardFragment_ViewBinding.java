/*
 * Connects DrDashBoardFragment to its inflated layout. The constructor looks up six views by id
 * and stores them in the fragment's fields, then attaches a debounced refresh listener to the
 * refresh image. unbind undoes both, so it may run only once after construction, and the
 * fragment's view fields are null afterwards.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

public class DrDashBoardFragment_ViewBinding implements Unbinder {
  public DrDashBoardFragment target;

  public View refreshView;

  public DrDashBoardFragment_ViewBinding(final DrDashBoardFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, naming the
    // field in the message, so a layout mismatch fails here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_reload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
    target.iv_round = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'iv_round'", CircularRoundImage.class);
    target.tv_specialization = Utils.findRequiredViewAsType(source, R.id.tv_specialization, "field 'tv_specialization'", TextView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.doctor_profile = Utils.findRequiredViewAsType(source, R.id.doctor_profile, "field 'doctor_profile'", RelativeLayout.class);

    View view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClickRefreshImage'");
    // The refresh view is kept in a field only so that unbind can detach its listener.
    refreshView = view;
    view.setOnClickListener(new DrDashBoardRefreshListener(target));
  }

  @Override
  public final void unbind() {
    DrDashBoardFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_reload = null;
    target.iv_round = null;
    target.tv_specialization = null;
    target.tv_doctor = null;
    target.doctor_profile = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
