// Stand-in for the Crashlytics controller: a task queue that runs each task at once, and the
// marks those tasks leave (kept in memory for the process; nothing is uploaded).
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.List;

public class u {

    public final Queue e = new Queue();

    /** Elapsed times (ms since the core started) written by the tasks that ran. */
    public final List<Long> marks = new ArrayList<>();

    public static class Queue {
        /** Runs the task on the calling thread. */
        public void a(Runnable task) {
            task.run();
        }
    }
}
