/*
 * Connects the toolbar call icon to BaseActivity.onPhoneImageClick: the constructor finds
 * imgToolbarCall and sets a PhoneClickListener on it, and unbind removes that listener and drops
 * both references.
 */
package com.lorvivio.qrgmitr.baseclasses;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity activity;

    public View phoneImageView;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.activity = target;

        // The quoted text names the bound method in the error findRequiredView throws when the
        // view is absent.
        this.phoneImageView = Utils.findRequiredView(source, R.id.imgToolbarCall, "method 'onPhoneImageClick'");

    this.phoneImageView.setOnClickListener(new PhoneClickListener(target));
    }

    @Override
    public void unbind() {
        BaseActivity target = this.activity;
        // A second unbind throws, since the first sets activity to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;
        target = null;
        this.phoneImageView.setOnClickListener(null);
        this.phoneImageView = null;
    }
}
