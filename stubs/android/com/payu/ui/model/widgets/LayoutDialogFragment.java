// Stand-in for the payment SDK's card dialog (the SDK is not served): shows the layout given under
// "layoutId" and lets the screen that opened it fill the card's views.
package com.payu.ui.model.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class LayoutDialogFragment extends DialogFragment {

    /** The screen that opened the dialog: told to fill the card view and of the dismissal. */
    public Object paymentFragment;

    public interface CardListener {
        void onDialogDismissed();

        void bindCardView(View view, LayoutDialogFragment dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = requireArguments().getInt("layoutId");
        View view = inflater.inflate(layoutId, container, false);
        if (paymentFragment instanceof CardListener) {
            ((CardListener) paymentFragment).bindCardView(view, this);
        }
        return view;
    }

    /** Closes the dialog. */
    public void K() {
        dismissAllowingStateLoss();
        if (paymentFragment instanceof CardListener) {
            ((CardListener) paymentFragment).onDialogDismissed();
        }
    }
}
