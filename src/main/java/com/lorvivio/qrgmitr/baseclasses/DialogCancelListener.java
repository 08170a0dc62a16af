/*
 * Cancel callback that showLoader attaches to each AppLoader; its onCancel takes no action.
 */
package com.lorvivio.qrgmitr.baseclasses;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {

    }
}
