/*
 * Binds ImageSelectionDialog's camera and gallery text views for ButterKnife. Each view is looked
 * up once, stored in the dialog's field and given a debounced click listener that calls the
 * matching handler. unbind removes the listeners and clears every reference.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class ImageSelectionDialog_ViewBinding implements Unbinder {
    public ImageSelectionDialog target;
    public View viewCamerabtn;
    public View viewGallerybtn;

    public ImageSelectionDialog_ViewBinding(final ImageSelectionDialog imageSelectionDialog, View view) {
        this.target = imageSelectionDialog;
        // The description names both the field and the method and appears in the exception message
        // if the id is missing from the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.camerabtn, "field 'camerabtn' and method 'onCameraBtnClick'");
        // castView checks that the found view is a TextView and throws with the field description
        // otherwise, so one lookup serves both the field and the click wiring.
        imageSelectionDialog.camerabtn = Utils.castView(findRequiredView, R.id.camerabtn, "field 'camerabtn'", TextView.class);
        this.viewCamerabtn = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                imageSelectionDialog.onCameraBtnClick();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.gallerybtn, "field 'gallerybtn' and method 'onGalleryBtnClick'");
        imageSelectionDialog.gallerybtn = Utils.castView(findRequiredView2, R.id.gallerybtn, "field 'gallerybtn'", TextView.class);
        this.viewGallerybtn = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                imageSelectionDialog.onGalleryBtnClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ImageSelectionDialog imageSelectionDialog = this.target;
        if (imageSelectionDialog != null) {
            this.target = null;
            imageSelectionDialog.camerabtn = null;
            imageSelectionDialog.gallerybtn = null;
            // Listeners are removed through the kept view references because they capture the
            // dialog and would otherwise still call it after unbind.
            this.viewCamerabtn.setOnClickListener(null);
            this.viewCamerabtn = null;
            this.viewGallerybtn.setOnClickListener(null);
            this.viewGallerybtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
