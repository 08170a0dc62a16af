// Stand-in for Firebase Crashlytics (not served, and its reports go to Google's servers):
// holds the core whose task queue the app feeds; nothing is uploaded.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.x;

public class FirebaseCrashlytics {

    /** The core, started when the component is made. */
    public final x a = new x();
}
