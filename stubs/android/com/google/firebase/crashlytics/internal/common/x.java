// Stand-in for the Crashlytics core: its start time and its controller.
package com.google.firebase.crashlytics.internal.common;

public class x {

    /** When the core started, in milliseconds. */
    public final long d = System.currentTimeMillis();

    public final u g = new u();
}
