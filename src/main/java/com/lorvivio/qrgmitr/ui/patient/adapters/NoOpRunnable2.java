/*
 * A Runnable whose run method does nothing when called.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

/**
 * No-op runnable.
 */
public final class NoOpRunnable2 implements Runnable {

    @Override
    public void run() {
        // No-op
    }
}
