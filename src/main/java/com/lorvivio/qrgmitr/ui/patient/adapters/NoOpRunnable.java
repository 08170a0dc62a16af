/*
 * A Runnable whose run method does nothing, for callers that need one but want no action.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
