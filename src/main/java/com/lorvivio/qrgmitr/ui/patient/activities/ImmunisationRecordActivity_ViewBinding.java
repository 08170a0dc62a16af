/*
 * Connects ImmunisationRecordActivity's three annotated views to the layout and their clicks to
 * the activity's handlers, and undoes both on unbind. The constructor runs once per
 * ButterKnife.bind call: for each id it finds the required view, casts it into the activity field,
 * keeps the view and attaches a debounced listener. unbind clears those fields and listeners and
 * may be called only once.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class ImmunisationRecordActivity_ViewBinding implements Unbinder
{
    private ImmunisationRecordActivity target;
    private View backButtonView;
    private View getOtpButtonView;
    private View viewDetailsButtonView;

    /**
     * Each findRequiredView fails when its id is absent from source; the quoted text names the
     * field and method in that error.
     */
    @UiThread
    public ImmunisationRecordActivity_ViewBinding(final ImmunisationRecordActivity target, View source)
    {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new BackButtonClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_get_otp, "field 'btn_get_otp' and method 'getOtpBtnClick'");
        target.btn_get_otp = Utils.castView(view, R.id.btn_get_otp, "field 'btn_get_otp'", Button.class);
        getOtpButtonView = view;
        view.setOnClickListener(new GetOtpClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_view_details, "field 'btn_view_details' and method 'onViewDetailButtonClick'");
        target.btn_view_details = Utils.castView(view, R.id.btn_view_details, "field 'btn_view_details'", Button.class);
        viewDetailsButtonView = view;
        view.setOnClickListener(new ViewDetailsClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Clearing target first makes a second call throw; detaching the listeners stops the views
        // from holding references to the activity.
        ImmunisationRecordActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgToolbarBack = null;
        target.btn_get_otp = null;
        target.btn_view_details = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        getOtpButtonView.setOnClickListener(null);
        getOtpButtonView = null;
        viewDetailsButtonView.setOnClickListener(null);
        viewDetailsButtonView = null;
    }
}
