/*
 * Click listener that branches on the position given at construction.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Position 0 selects the GuestLoginScreen.defaultIndex case; every other value, including
     * negative ones, selects the LoginFragment.isActive case.
     */
    public final int position;

    public ViewClickListener(int position) {
        this.position = position;
    }
    @Override
    public final void onClick(View view) {

        // Only reads the static fields; a click does nothing else
        switch (position) {
            case 0: {
                int defaultIndex = GuestLoginScreen.defaultIndex;
                break;
            }

            default: {
                boolean isActiveTerm = LoginFragment.isActive;
            }
        }
    }
}
