// The app's own permission-result callback, kept under the package name the shrunk build gave it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import androidx.activity.result.ActivityResultCallback;

/**
 * Answer to the notification permission request (kind is the shrunk build's case number, 6).
 * Either answer needs no follow-up: notifications show when they are allowed.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public NotificationPermissionCallback(int kind) {
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
