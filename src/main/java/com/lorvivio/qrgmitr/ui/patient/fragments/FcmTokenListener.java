/*
 * Receives the result of a Firebase messaging token request and stores the token under the
 * fcm_token preference; a failed task returns early and leaves any stored token unchanged.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public class FcmTokenListener implements OnCompleteListener<String> {

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        PreferenceUtils.putString("fcm_token", task.getResult());
    }
}
