// Stand-in for the payment SDK's single option input screen (the SDK is not served): the views and
// state its observers update. The stand-in's checkout never opens it, so its views stay unset.
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payu.base.models.PaymentModel;
import com.payu.ui.viewmodel.PaymentFormViewModel;

public class OptionAdapter extends Fragment {

    public static int initMarker;
    public int hintRequestCode = 2000;
    public PaymentFormViewModel viewModel;
    public PaymentModel paymentModel;
    public String bankCode;
    public EditText inputEditText;
    public ImageView inputIconView;
    public TextView titleTextView;
    public TextView subtitleTextView;
    public TextView errorTextView;
    public TextView messageTextView;
    public TextView infoTextView;
    public TextView noteTextView;
    public TextView actionTextView;
    public TextView offerTitleTextView;
    public TextView offerDescriptionTextView;
    public View infoLayout;
    public View bankInfoView;
    public View progressView;
    public View submitButton;
    public View offerLayout;
    public View loadingView;
}
