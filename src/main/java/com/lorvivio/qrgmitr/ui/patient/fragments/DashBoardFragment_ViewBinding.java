/*
 * Binds a DashBoardFragment's views and its refresh click to views looked up in a source view, and
 * clears them all again on unbind. The constructor finds each required view by id, casts it and
 * writes it straight into the fragment's fields. The refresh view is also kept in this object so
 * that unbind can detach its listener. unbind may run only once per binding, because a second call
 * finds target null and throws.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.demono.AutoScrollViewPager;
import com.lorvivio.qrgmitr.R;

import me.relex.circleindicator.CircleIndicator;

public class DashBoardFragment_ViewBinding implements Unbinder {
  public DashBoardFragment target;

  public View imgRefreshView;

  public DashBoardFragment_ViewBinding(final DashBoardFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error that ButterKnife raises when the id is
    // missing from the layout or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'mRecyclerView'", RecyclerView.class);
    target.dashboardPager = Utils.findRequiredViewAsType(source, R.id.dashboardPager, "field 'dashboardPager'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.ll_reload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
    target.rv_indicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rv_indicator'", RecyclerView.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClickRefreshImage'");
    imgRefreshView = view;
    // The debouncing listener folds rapid repeat taps into a single onClickRefreshImage call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefreshImage();
      }
    });
  }

  @Override
  public void unbind() {
    DashBoardFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than nulling the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.dashboardPager = null;
    target.indicator = null;
    target.ll_reload = null;
    target.rv_indicator = null;
    target.tv_hospital_name = null;

    // The listener is detached first because the anonymous listener holds the fragment, and the
    // view would otherwise keep it reachable.
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
  }
}
