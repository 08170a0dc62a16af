// Stand-in for the Firebase core app object (Firebase's client needs Google's servers, which no
// run may reach): only the members the app calls, with the one component it asks for, Crashlytics.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    /** The app's components, looked up by class. */
    public final Components d = new Components();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** Checks that the app is usable; the stand-in is never deleted, so there is nothing to check. */
    public void a() {
    }

    public static class Components {
        private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

        /** Returns the component of the given class, or null when there is none. */
        public Object a(Class<?> type) {
            return type == FirebaseCrashlytics.class ? crashlytics : null;
        }
    }
}
