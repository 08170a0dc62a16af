/*
 * Shared checked-change listener for the WhatsApp notification switch that picks its target by
 * kind: 0 treats target as a ReadOnlyProfileActivity, and any other value treats it as a
 * NewMyProfileFragment. Both paths show progress and send the new checked state through
 * PatientProfileApi.setWhatsAppNotification with a callback bound to that target. If the call
 * throws, progress is dismissed.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.os.Parcelable;
import android.widget.CompoundButton;

import com.lorvivio.qrgmitr.backend.patient.PatientProfileApi;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewMyProfileFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.WhatsAppCallback;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class ProfileToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must agree with the runtime type of target; a mismatch throws ClassCastException on the
     * first toggle.
     */
    public final int kind;
    public final Object target;

    public ProfileToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                ReadOnlyProfileActivity activity = (ReadOnlyProfileActivity) target;
                Parcelable.Creator creator = ReadOnlyProfileActivity.CREATOR;
                try {
                    AppUtils.showProgress(activity);
                    PatientProfileApi.setWhatsAppNotification(activity, isChecked, new ReadOnlyProfileWhatsAppListener(activity));
                } catch (Exception e) {
                    try {
                        e.getMessage();
                        AppUtils.dismissProgress();
                    } catch (Exception e1) {
                        e1.getMessage();
                    }
                }
                break;
            }
            default: {
                NewMyProfileFragment fragment = (NewMyProfileFragment) target;
                Parcelable.Creator creator = NewMyProfileFragment.CREATOR;
                try {
                    // Expects the fragment to be attached, since getActivity and getContext return
                    // null once it is detached.
                    AppUtils.showProgress(fragment.getActivity());
                    PatientProfileApi.setWhatsAppNotification(fragment.getContext(), isChecked, new WhatsAppCallback(fragment));
                } catch (Exception e) {
                    AppUtils.dismissProgress();
                    e.getMessage();
                }
                break;
            }
        }
    }
}
