/*
 * Dispatches LiveData updates for the saved cards fragment to one of five behaviours, chosen by
 * the caseId given at construction. The branches toggle the add-card header, hand a pending
 * position back to SavedCardsViewModel, or replace the SavedCardsAdapter's options and refresh it.
 * The last branch shows or dismisses a progress dialog. That dialog lives in the static
 * UpiDialogHolder.progressDialog field, so it is shared with any other user of that holder.
 * Showing reuses an existing instance, while dismissing also clears the field.
 */
package com.payu.ui.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.SavedCardsAdapter;
import com.payu.ui.viewmodel.SavedCardsViewModel;
import com.payu.upisdk.util.UpiDialogHolder;

import java.util.ArrayList;

public final class ProgressObserver implements Observer {
    /**
     * Values 0 to 3 select a specific case; any other value runs the progress dialog branch.
     */
    public final int caseId;
    public final SavedCardsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        // Visibility for case 0: it stays 0 (View.VISIBLE) unless the value is true, when it
        // becomes 8 (View.GONE).
        int i2 = 0;
        SavedCardsFragment savedCardsFragment = this.fragment;
        switch (i) {
            case 0: {
                Boolean it = (Boolean) obj;
                // Does nothing when both hideAddCard and showManageCards are set; otherwise true
                // hides the header and false shows it.
                if (!savedCardsFragment.hideAddCard || !savedCardsFragment.showManageCards) {
                    View view = savedCardsFragment.addNewCardHeaderLayout;
                    if (it.booleanValue()) {
                        if (view == null) {
                            return;
                        }
                        i2 = 8;
                    } else if (view == null) {
                        return;
                    }
                    view.setVisibility(i2);
                    return;
                }
                return;
            }
            case 1: {
                Boolean it2 = (Boolean) obj;
                int i4 = SavedCardsFragment.DEFAULT_INDEX;
                // Acts only when the value turns false, passing the fragment's stored
                // pendingPosition and initiatedFrom to the view model.
                if (!it2.booleanValue()) {
                    SavedCardsViewModel paymentViewModel2 = savedCardsFragment.cardsViewModel;
                    if (paymentViewModel2 != null) {
                        paymentViewModel2.processPendingPosition(savedCardsFragment.pendingPosition, savedCardsFragment.initiatedFrom);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ArrayList arrayList = (ArrayList) obj;
                int i5 = SavedCardsFragment.DEFAULT_INDEX;
                // Updates only while attached to a context and when initiatedFrom equals the
                // literal checked here; calling equals throws if initiatedFrom is null.
                if (savedCardsFragment.getContext() != null && savedCardsFragment.initiatedFrom.equals("Sodexo")) {
                    SavedCardsAdapter paymentListAdapter2 = savedCardsFragment.cardsAdapter;
                    if (paymentListAdapter2 != null) {
                        // The adapter's options are replaced before notifyDataChanged, so the
                        // refresh reads the new list.
                        paymentListAdapter2.options = arrayList;
                    }
                    if (paymentListAdapter2 != null) {
                        paymentListAdapter2.notifyDataChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                ArrayList arrayList2 = (ArrayList) obj;
                // Performs the same refresh as case 2, but it is gated on the shared view model
                // existing rather than on initiatedFrom.
                if (savedCardsFragment.sharedViewModel != null && savedCardsFragment.getContext() != null) {
                    SavedCardsAdapter paymentListAdapter22 = savedCardsFragment.cardsAdapter;
                    if (paymentListAdapter22 != null) {
                        paymentListAdapter22.options = arrayList2;
                    }
                    if (paymentListAdapter22 != null) {
                        paymentListAdapter22.notifyDataChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Boolean show = (Boolean) obj;
                int i6 = SavedCardsFragment.DEFAULT_INDEX;
                // True shows the dialog. A new non-cancelable ProgressDialog is created only when
                // the holder is empty; otherwise the held dialog is shown again.
                if (show.booleanValue()) {
                    Context context = savedCardsFragment.getContext();
                    if (context != null) {
                        Dialog dialog = UpiDialogHolder.progressDialog;
                        if (dialog == null) {
                            ProgressDialog progressDialog = new ProgressDialog(context);
                            UpiDialogHolder.progressDialog = progressDialog;
                            progressDialog.setMessage(context.getString(StringResources.payu_please_wait));
                            UpiDialogHolder.progressDialog.setCancelable(false);
                            UpiDialogHolder.progressDialog.show();
                        } else {
                            dialog.show();
                        }
                    }
                    return;
                }
                // False dismisses only a dialog that is currently showing. A dialog that exists
                // but is hidden stays in the holder and is reused by the next show.
                Dialog dialog = UpiDialogHolder.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    UpiDialogHolder.progressDialog.dismiss();
                    UpiDialogHolder.progressDialog = null;
                }
                return;
            }
        }
    }

    public ProgressObserver(SavedCardsFragment savedCardsFragment, int i) {
        this.caseId = i;
        this.fragment = savedCardsFragment;
    }
}
