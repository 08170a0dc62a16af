/*
 * Binds AppLoader's loader image, loading text, container layout and card by id for ButterKnife,
 * and clears all four references on unbind.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.ApppLoaderView;

public class AppLoader_ViewBinding implements Unbinder {
    public AppLoader target;

    /**
     * Each findRequiredViewAsType lookup throws if its id is missing from the view or the view has
     * a different class. The layout must therefore contain all four ids with these types.
     */
    public AppLoader_ViewBinding(AppLoader appLoader, View view) {
        this.target = appLoader;
        appLoader.imgApploader = Utils.findRequiredViewAsType(view, R.id.imgApploader, "field 'imgApploader'", ApppLoaderView.class);
        appLoader.txtLoadingText = Utils.findRequiredViewAsType(view, R.id.txtLoadingText, "field 'txtLoadingText'", TextView.class);
        appLoader.llLoadingView = Utils.findRequiredViewAsType(view, R.id.llLoadingView, "field 'llLoadingView'", RelativeLayout.class);
        appLoader.cardAppLoader = Utils.findRequiredViewAsType(view, R.id.cardAppLoader, "field 'cardAppLoader'", CardView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AppLoader appLoader = this.target;
        if (appLoader != null) {
            this.target = null;
            appLoader.imgApploader = null;
            appLoader.txtLoadingText = null;
            appLoader.llLoadingView = null;
            appLoader.cardAppLoader = null;
            return;
        }
        // target doubles as the bound flag: it is nulled on the first unbind, so calling unbind
        // again throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
