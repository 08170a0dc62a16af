/*
 * Binds NewDashBoardFragment's annotated fields to views found in the inflated layout and routes
 * the refresh image's clicks to the fragment through RefreshClickListener. unbind reverses both
 * and may run only once.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.demono.AutoScrollViewPager;
import com.lorvivio.qrgmitr.R;

import me.relex.circleindicator.CircleIndicator;

public class NewDashBoardFragment_ViewBinding implements Unbinder {
    public NewDashBoardFragment target;

    public View refreshView;

    public NewDashBoardFragment_ViewBinding(final NewDashBoardFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'mRecyclerView'", RecyclerView.class);
        target.dashboardPager = Utils.findRequiredViewAsType(source, R.id.dashboardPager, "field 'dashboardPager'", AutoScrollViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.ll_reload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
        target.rv_indicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rv_indicator'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClickRefreshImage'");
        // Kept so that unbind can detach the click listener.
        refreshView = view;
        view.setOnClickListener(new RefreshClickListener(target));
    }

    @Override
    public void unbind() {
        NewDashBoardFragment target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy while
        // the fragment instance lives on.
        target.mRecyclerView = null;
        target.dashboardPager = null;
        target.indicator = null;
        target.ll_reload = null;
        target.rv_indicator = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
