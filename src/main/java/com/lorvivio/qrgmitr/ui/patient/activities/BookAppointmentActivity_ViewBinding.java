/*
 * Connects BookAppointmentActivity's toolbar back image to the activity. The constructor looks up
 * the view, stores it in imgToolbarBack and routes its clicks to onBackImageClick through a
 * debouncing listener. unbind undoes both and may run only once.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class BookAppointmentActivity_ViewBinding implements Unbinder {
    public BookAppointmentActivity target;

    public View backView;

    public BookAppointmentActivity_ViewBinding(final BookAppointmentActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if the layout has no
        // imgToolbarBack view, so a missing id fails at bind time.
        view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'imgToolbarBack' and method 'onBackImageClick'");
        target.imgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'imgToolbarBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new BookAppointmentBackClickListener(target));
    }

    @Override
    public final void unbind() {
        BookAppointmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgToolbarBack = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
