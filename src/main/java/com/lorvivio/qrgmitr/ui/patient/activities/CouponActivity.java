/*
 * Shows the coupons available for a patient. onCreate reads the launching intent's extras, wires
 * the toolbar and requests coupons from CouponsApi. populateCoupons draws the list only while the
 * activity is started and a response is stored in couponsResponse. isActive is set in onStart and
 * cleared in onStop and onSaveInstanceState, so the views are not changed while the activity is
 * stopped. A missing connection is reported in a dialog, and a failure to build the request is
 * shown as text in place of the list.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.CouponsApi;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsData;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsPojo;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData;
import com.lorvivio.qrgmitr.models.patient.response.Section;
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher;
import com.lorvivio.qrgmitr.ui.patient.adapters.CouponSectionAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;

public class CouponActivity extends AppCompatActivity {
    /**
     * Default passed to PreferenceUtils.getInt when reading the notification count and the entry
     * user type.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Read from the IsLoyalty extra in onCreate and handed to the adapter.
     */
    public boolean isLoyalty = false;
    public TextView toolbarTitle;
    public TextView noRecordText;
    public TextView moreOffersText;
    public TextView notificationCountText;
    public TextView walletAmountText;
    public EditText voucherEditText;
    public RecyclerView couponsRecyclerView;
    /**
     * Stays null until a coupons response is stored; populateCoupons does nothing while it is
     * null.
     */
    public GetCouponsPojo couponsResponse = null;
    public CouponSectionAdapter couponAdapter;
    public FrameLayout notificationButton;
    public boolean isActive;
    public ArrayList<GetDoctorFeesData> servicesToPay;
    public final ArrayList<GetCouponsData> availableCoupons = new ArrayList<>();
    public final ArrayList<GetCouponsData> appliedCoupons = new ArrayList<>();

    public final ArrayList<Section> sections = new ArrayList<>();

    public CouponActivity() {
    }

    /**
     * Shows the no-connection message with a single Ok button; CouponInternetAlertCallback
     * dismisses the dialog on either button.
     */
    public final void showInternetErrorDialog() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        dialog.showDialog(getSupportFragmentManager(), DoctorProfileActivity.class.getName(), new CouponInternetAlertCallback(dialog));
    }

    /**
     * Shows msg in an alert whose button text comes from the ok string; CouponPaymentAlertCallback
     * only dismisses it.
     */
    public final void showPaymentErrorDialog(String msg) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = msg;
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new CouponPaymentAlertCallback(dialog));
    }

    public final void populateCoupons() {
        // Skipped while the activity is stopped or before any response is stored; onStart calls
        // this again, so a response stored in the meantime is drawn when the screen returns.
        if (isActive && couponsResponse != null) {
            AppUtils.hideProgress();
            // A list with at least one entry gets a new adapter and a vertical layout manager; a
            // null or empty list hides the list and the more-offers text and shows the
            // no-active-coupon message.
            if (couponsResponse.getData() != null && couponsResponse.getData().size() > 0) {
                couponAdapter = new CouponSectionAdapter(CouponActivity.this, isLoyalty, sections, getIntent().getBooleanExtra("isCouponApply", false));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CouponActivity.this, LinearLayoutManager.VERTICAL, false);
                couponsRecyclerView.setLayoutManager(linearLayoutManager);
                couponsRecyclerView.setAdapter(couponAdapter);
            } else {
                couponsRecyclerView.setVisibility(View.GONE);
                noRecordText.setVisibility(View.VISIBLE);
                noRecordText.setText(getString(R.string.no_active_coupon));
                moreOffersText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_activity);
        TextView textViewCartAmount = findViewById(R.id.tv_cart_amount);
        walletAmountText = findViewById(R.id.tv_wallet_amount);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationButton = findViewById(R.id.imgToolbarNotification);
        couponsRecyclerView = findViewById(R.id.rv_coupons);
        noRecordText = findViewById(R.id.tv_no_record);
        // The loyalty card sits inside the included layout, so it is looked up through that
        // container.
        CardView loyaltyCard = findViewById(R.id.in_clude).findViewById(R.id.cr_loyalty_benefits);
        voucherEditText = findViewById(R.id.et_enter_voucher);
        moreOffersText = findViewById(R.id.tv_more_offers);
        Button buttonDirectApply = findViewById(R.id.bt_direct_apply);
        buttonDirectApply.setOnClickListener(new ClickDispatcher(13, this));

        // Binds the toolbar back image to onBackButtonClick through CouponActivity_ViewBinding.
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.apply_coupon));
        Bundle extras = getIntent().getExtras();
        isLoyalty = extras.getBoolean("IsLoyalty");
        // Requires a WalletAmount string extra. Parentheses are stripped, so "(250)" shows as
        // "250", and an empty value shows the currency symbol followed by 0.
        if (!getIntent().getExtras().getString("WalletAmount").equals(""))
            walletAmountText.setText(getIntent().getExtras().getString("WalletAmount").replace("(", "").replace(")", ""));
        else
            walletAmountText.setText(getString(R.string.Rs_symbol) + "0");
        noRecordText.setVisibility(View.GONE);
        getIntent().getExtras().getInt("ComingFrom");
        // Null when the intent carries no services_to_pay_list extra.
        servicesToPay = getIntent().getParcelableArrayListExtra("services_to_pay_list");


        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A stored entry user type of 1 opens NotificationActivity; any other value,
                // including the default 0, shows the guest prompt handled by CouponOtpListener.
                int entry_user = PreferenceUtils.getInt(DEFAULT_CODE, "entry user type");
                if (entry_user == 1) {
                    startActivity(new Intent(CouponActivity.this, NotificationActivity.class));
                } else {
                    OTPAlert otpAlert = new OTPAlert();
                    otpAlert.hint = getString(R.string.guest_ping_msg);
                    otpAlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new CouponOtpListener(CouponActivity.this, otpAlert));
                }
            }
        });

        // Progress is shown before the request and hidden in the catch block if building the
        // request throws JSONException; without a connection no request is made and the internet
        // dialog is shown instead.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgress(this);
            try {
                CouponsApi.getCoupons(this, getIntent().getStringExtra("uhid"), getIntent().getStringExtra("facility_id"), getIntent().getStringExtra("SpecialityId"), new NoActiveCouponListener(this));
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.hideProgress();
                String message = getString(R.string.error_request_failed);
                noRecordText.setVisibility(View.VISIBLE);
                noRecordText.setText(message);
                couponsRecyclerView.setVisibility(View.GONE);
            }
        } else
            showInternetErrorDialog();

    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    /**
     * Hides any progress indicator still showing when the activity comes back from being stopped.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.hideProgress();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        isActive = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isActive = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;
        // Badge rules: 0 or less hides it, 1 to 99 shows the count (42 shows "42"), and 100 or
        // more shows "99+".
        int count = PreferenceUtils.getInt(DEFAULT_CODE, "notification_count");
        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (count < 100)
                notificationCountText.setText(count + "");
            else
                notificationCountText.setText("99+");
        } else
            notificationCountText.setVisibility(View.GONE);
        populateCoupons();

    }

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }


}
