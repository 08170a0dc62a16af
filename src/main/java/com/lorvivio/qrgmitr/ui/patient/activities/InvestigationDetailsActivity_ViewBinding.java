/*
 * Binds InvestigationDetailsActivity's back icon field and its debounced click listener on
 * construction, and clears both on unbind.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class InvestigationDetailsActivity_ViewBinding implements Unbinder
{
    private InvestigationDetailsActivity target;
    private View backButtonView;

    @UiThread
    public InvestigationDetailsActivity_ViewBinding(final InvestigationDetailsActivity target, View source)
    {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackButtonClick'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new InvestigationBackButtonClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Nulling target first makes a second unbind throw; removing the listener stops the view
        // from holding the activity.
        InvestigationDetailsActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgToolbarBack = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
