package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.google.android.gms.tasks.d;
import com.google.android.gms.tasks.i;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public class FcmTokenListener implements d<String> {

    @Override
    public void b(i<String> task) {
        if (!task.l()) {
            return;
        }
        PreferenceUtils.putString("fcm_token", task.h());
    }
}
