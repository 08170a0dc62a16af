// Stand-in for the payment SDK's text input payment screen (the SDK is not served): the views and
// view model its watcher and observers use. The stand-in's checkout never opens it.
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payu.ui.viewmodel.PaymentFormViewModel;

public class InputFragment extends Fragment {

    public PaymentFormViewModel viewModel;
    public View mBorderView;
    public EditText inputEditText;
    public TextView hintText;
    public ImageView imageView;
    public ProgressBar progressBar;
}
