// Stand-in for a Crashlytics log task: records its elapsed time on the controller when run.
package com.google.firebase.crashlytics.internal.common;

public class r implements Runnable {

    private final u controller;
    private final long timestamp;

    public r(u controller, long timestamp) {
        this.controller = controller;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        controller.marks.add(timestamp);
    }
}
