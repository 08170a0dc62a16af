/*
 * ButterKnife view binding for SuggestedDoctorsAdapter.ViewHolder. The constructor finds the
 * photo, name, designation and profile-button views by id and stores them in the holder's fields.
 * unbind clears those fields and drops the holder reference, so it may be called only once after
 * binding.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;

public class SuggestedDoctorsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SuggestedDoctorsAdapter.ViewHolder target;

    public SuggestedDoctorsAdapter$ViewHolder_ViewBinding(SuggestedDoctorsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception whose message includes the given field
        // description when the id is missing from the row layout or the view has a different type.
        target.iv_doctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'iv_doctor'", CircularRoundImage.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_designation = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'tv_designation'", TextView.class);
        target.bt_view_profile = Utils.findRequiredViewAsType(source, R.id.bt_view_profile, "field 'bt_view_profile'", Button.class);
    }

    @Override
    public final void unbind() {
        SuggestedDoctorsAdapter.ViewHolder target = this.target;
        // The target is nulled below, so a second call to unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view references are cleared so the holder no longer keeps the row's views alive.
        target.iv_doctor = null;
        target.tv_name = null;
        target.tv_designation = null;
        target.bt_view_profile = null;
    }
}
