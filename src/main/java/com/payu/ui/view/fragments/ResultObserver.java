/*
 * Handles five LiveData streams for the saved cards fragment, with the caseId fixed at
 * construction selecting the branch. One branch adds a global layout listener to the transparent
 * layout, one sets the view-more text, and one toggles the manage-saved-options layout. Another
 * drives the loader and a navigation request through the shared AmountViewModel, and the last
 * shows an error alert. Navigation is expressed as a FragmentRequest holding a new
 * PaymentFragment, published on fragmentRequestLiveData rather than performed here.
 */
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.DrawableResources;
import com.payu.ui.model.models.FragmentRequest;
import com.payu.ui.viewmodel.AmountViewModel;
import com.payu.upisdk.util.UpiDialogHolder;

public final class ResultObserver implements Observer {
    /**
     * Cases 0 to 3 are explicit; any other value treats obj as an ErrorResponse.
     */
    public final int caseId;
    public final SavedCardsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        SavedCardsFragment savedCardsFragment = this.fragment;
        switch (i) {
            case 0: {
                Boolean it = (Boolean) obj;
                int i3 = SavedCardsFragment.DEFAULT_INDEX;
                // Each true value registers a TransparentLayoutListener on the layout's tree
                // observer; false does nothing.
                if (it.booleanValue()) {
                    View view = savedCardsFragment.transparentLayout;
                    if (view != null) {
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            viewTreeObserver.addOnGlobalLayoutListener(new TransparentLayoutListener(savedCardsFragment));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                String str = (String) obj;
                TextView textView = savedCardsFragment.viewMoreCardsText;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            }
            case 2: {
                Boolean it2 = (Boolean) obj;
                int i4 = SavedCardsFragment.DEFAULT_INDEX;
                if (it2.booleanValue()) {
                    View view2 = savedCardsFragment.manageSavedOptionsLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                View view3 = savedCardsFragment.manageSavedOptionsLayout;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 3: {
                Boolean it3 = (Boolean) obj;
                MutableLiveData liveData = null;
                // With hideAddCard set, the observed value is ignored and only the loader is
                // turned on.
                if (savedCardsFragment.hideAddCard) {
                    AmountViewModel amountViewModel = savedCardsFragment.sharedViewModel;
                    MutableLiveData<Boolean> loaderLiveData = amountViewModel != null ? amountViewModel.showLoaderLiveData : null;
                    if (loaderLiveData != null) {
                        loaderLiveData.setValue(Boolean.TRUE);
                    }
                    AmountViewModel amountViewModel2 = savedCardsFragment.sharedViewModel;
                    if (amountViewModel2 != null) {
                        liveData = amountViewModel2.showLoaderLiveData;
                    }
                    if (liveData != null) {
                        liveData.setValue(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                // Otherwise a true value turns the loader on and requests that a PaymentFragment
                // replace the current one; false does nothing.
                if (it3.booleanValue()) {
                    AmountViewModel amountViewModel3 = savedCardsFragment.sharedViewModel;
                    MutableLiveData<Boolean> loaderLiveData2 = amountViewModel3 != null ? amountViewModel3.showLoaderLiveData : null;
                    if (loaderLiveData2 != null) {
                        loaderLiveData2.setValue(Boolean.TRUE);
                    }
                    AmountViewModel amountViewModel4 = savedCardsFragment.sharedViewModel;
                    if (amountViewModel4 != null) {
                        // liveData is reused for the fragment request stream; it stays null when
                        // there is no shared view model, so no request is sent.
                        liveData = amountViewModel4.fragmentRequestLiveData;
                    }
                    if (liveData != null) {
                        FragmentRequest fragmentRequest = new FragmentRequest();
                        String initiatedFrom = savedCardsFragment.initiatedFrom;
                        Fragment paymentFragment = new PaymentFragment();
                        Bundle bundle = new Bundle();
                        // initiatedFrom is passed on in the new fragment's arguments under the
                        // "initiated_from" key.
                        bundle.putSerializable("initiated_from", initiatedFrom);
                        paymentFragment.setArguments(bundle);
                        fragmentRequest.fragment = paymentFragment;
                        // The request is marked not to be added to the back stack and is tagged
                        // "ReplacedFragment"; the observer of fragmentRequestLiveData decides how
                        // to apply these.
                        fragmentRequest.addToBackStack = false;
                        fragmentRequest.tag = "ReplacedFragment";
                        liveData.setValue(fragmentRequest);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ErrorResponse errorResponse = (ErrorResponse) obj;
                int i5 = SavedCardsFragment.DEFAULT_INDEX;
                // Shows the error message with the cards drawable through UpiDialogHolder, using
                // the fragment's activity, which is null while the fragment is detached.
                UpiDialogHolder.showAlert(errorResponse.getErrorMessage(), DrawableResources.payu_cards, savedCardsFragment.getActivity());
                return;
            }
        }
    }

    public ResultObserver(SavedCardsFragment savedCardsFragment, int i) {
        this.caseId = i;
        this.fragment = savedCardsFragment;
    }
}
