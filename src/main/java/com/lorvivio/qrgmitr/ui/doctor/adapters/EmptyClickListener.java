/*
 * Click listener whose onClick does nothing, so assigning it consumes a tap without effect.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
