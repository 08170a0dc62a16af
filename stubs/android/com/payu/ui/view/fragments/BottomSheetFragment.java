// Stand-in for the payment SDK's bottom sheet screen (the SDK is not served): the views its
// observers update. The stand-in's checkout never opens it, so its views stay unset.
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class BottomSheetFragment extends Fragment {

    public com.payu.ui.model.widgets.a bottomSheetDialog;
    public View rootView;
    public View strokedViewD;
    public View firstStrokedView;
    public View secondStrokedView;
    public View thirdStrokedView;
    public View loaderView;
    public View verificationLayout;
    public View overlayView;
    public View actionButton;
    public View offerLayout;
    public View summaryLayout;
    public ProgressBar progressBar;
    public ImageView logoImage;
    public TextView titleText;
    public TextView titleView;
    public TextView subtitleText;
    public TextView offerTitleText;
    public TextView offerDescriptionText;
    public TextView summaryText;

    /** Shows the bottom sheet of the given layout under the tag. */
    public void showBottomSheet(Integer layoutId, String tag) {
    }
}
