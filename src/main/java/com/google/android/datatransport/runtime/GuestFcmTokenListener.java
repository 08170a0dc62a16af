// The app's own FCM token listener, kept under the package name the shrunk build gave it.
package com.google.android.datatransport.runtime;

import com.lorvivio.qrgmitr.ui.patient.fragments.FcmTokenListener;

/** Stores the FCM token like FcmTokenListener; kind is the shrunk build's case number (12). */
public final class GuestFcmTokenListener extends FcmTokenListener {
    public GuestFcmTokenListener(int kind) {
    }
}
