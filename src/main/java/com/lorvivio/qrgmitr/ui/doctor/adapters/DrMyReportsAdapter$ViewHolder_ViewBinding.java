/*
 * Binds five text views and the view-reports button of a report row to the ViewHolder's fields,
 * and unbind sets all six back to null. Each lookup throws if the row has no view with that id and
 * type. target is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class DrMyReportsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DrMyReportsAdapter.ViewHolder target;

  public DrMyReportsAdapter$ViewHolder_ViewBinding(DrMyReportsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used only in the exception message raised when a view is missing.
    target.tv_value_lab_no = Utils.findRequiredViewAsType(source, R.id.tv_value_lab_no, "field 'tv_value_lab_no'", TextView.class);
    target.tv_value_uhid = Utils.findRequiredViewAsType(source, R.id.tv_value_uhid, "field 'tv_value_uhid'", TextView.class);
    target.tv_value_date = Utils.findRequiredViewAsType(source, R.id.tv_value_date, "field 'tv_value_date'", TextView.class);
    target.tv_value_invoice_num = Utils.findRequiredViewAsType(source, R.id.tv_value_invoice_num, "field 'tv_value_invoice_num'", TextView.class);
    target.tv_value_source = Utils.findRequiredViewAsType(source, R.id.tv_value_source, "field 'tv_value_source'", TextView.class);
    target.bt_dr_view_reports = Utils.findRequiredViewAsType(source, R.id.bt_dr_view_reports, "field 'bt_dr_view_reports'", Button.class);
  }

  @Override
  public final void unbind() {
    DrMyReportsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value_lab_no = null;
    target.tv_value_uhid = null;
    target.tv_value_date = null;
    target.tv_value_invoice_num = null;
    target.tv_value_source = null;
    target.bt_dr_view_reports = null;
  }
}
