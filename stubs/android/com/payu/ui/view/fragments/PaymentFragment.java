// Stand-in for the payment SDK's payment form screen (the SDK is not served): the views and state
// its observers update. The stand-in's checkout never opens it, so its views stay unset.
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payu.ui.model.adapters.BankListAdapter;
import com.payu.ui.model.widgets.LayoutDialogFragment;
import com.payu.ui.viewmodel.AmountViewModel;
import com.payu.ui.viewmodel.PaymentFormViewModel;

import java.util.ArrayList;

public class PaymentFragment extends Fragment {

    public PaymentFormViewModel paymentViewModel;
    public PaymentFormViewModel viewModel;
    public AmountViewModel amountViewModel;
    public String amountKey;
    public Double amountValue;
    public Double loanAmount;
    public String networkResponse;
    public boolean hasMessage;
    public boolean showCardProgress;
    public boolean isAnimating;
    public boolean fadeOutStarted;
    public long animationDuration = 300;
    public ArrayList<?> cardTypes;
    public ArrayList<?> offers;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public LayoutDialogFragment layoutDialog;
    public com.payu.ui.model.widgets.a bottomSheet;
    public BankListAdapter emiInterestRateAdapter;

    public View inputField;
    public View focusTarget;
    public View focusHolder;
    public View focusedView;
    public EditText cardNumberEditText;
    public EditText cardNumberView;
    public EditText editTextEmiLoanAmount;
    public EditText editTxtViewCouponEntry;
    public ImageView logoView;
    public ImageView iconView;
    public ImageView cardImageView;
    public ImageView generatedImageView;
    public TextView bankDownText;
    public TextView headerText;
    public TextView errorText;
    public TextView errorTextView;
    public TextView errorLabel;
    public TextView titleText;
    public TextView infoText;
    public TextView hintText;
    public TextView offerTitle;
    public TextView offerDescription;
    public TextView txtViewAppliedCouponStatus;
    public TextView txtViewQuoteBtn;
    public TextView spinnerEmiCardDetails;
    public TextView textViewCouponApplyBtn;
    public TextView textViewFailedMessage;
    public View animatedView;
    public View cardContainer;
    public View optionView;
    public View loadingView;
    public View overlayLayout;
    public View overlayView;
    public View topTouchView;
    public View bottomTouchView;
    public View expiryView;
    public View validityView;
    public View errorLayout;
    public View outlineView;
    public View payButton;
    public View progressView;
    public View cardInfoLayout;
    public View cardInfoDivider;
    public View savedOptionView;
    public View nameBox;
    public View cvvBox;
    public View borderView;
    public View cardView;
    public View fadeView;
    public View footerView;
    public View headerView;
    public View offersLayout;
    public View upiRoot;
    public View imgBackground;
    public View spinnerEmiBankDetails;
    public View linearCardProgress;
    public View loaderLayout;
    public View spinBtn;
    public View txtViewEmiPerMonth;
    public View linearViewLayout;
    public View imgViewClearCouponEntry;
    public View linearNoAutoApplyCoupon;
    public View linearEditTxtCoupon;
    public View linearWalletFailedView;

    /** Lists the offers that match. */
    public void onSearch(ArrayList<?> offers) {
    }
}
