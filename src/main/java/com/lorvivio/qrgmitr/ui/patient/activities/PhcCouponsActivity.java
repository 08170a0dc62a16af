/*
 * Shows the coupons available for a package. onCreate reads the launch Intent extras, fills the
 * wallet line and toolbar, and, when the network is up, starts a package-coupons request whose
 * callback class depends on isValidateCorporate. populateCoupons renders couponsResponse only
 * while isActivityVisible is true, which onStart sets and onStop or onSaveInstanceState clear.
 * Because onStart also calls populateCoupons, a response held while the screen was stopped is
 * drawn on return. Failures and empty results replace the list with a message in noRecordText.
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
import com.lorvivio.qrgmitr.backend.patient.PackageCouponsApi;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsData;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsPojo;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData;
import com.lorvivio.qrgmitr.models.patient.response.Section;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.PhcCouponSectionAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

public class PhcCouponsActivity extends AppCompatActivity {

    /**
     * Passed as the first argument to every PreferenceUtils.getInt read here.
     */
    public static final int DEFAULT_CODE = 0x0;

    public TextView walletAmountText;

    public FrameLayout notificationContainer;

    public RecyclerView couponsRecyclerView;

    /**
     * True from onStart until onStop or onSaveInstanceState. It gates every UI
     * update made after a request.
     */
    public boolean isActivityVisible;

    /**
     * Null until a response is stored, and populateCoupons does nothing while it is null.
     */
    public GetCouponsPojo couponsResponse = null;

    public TextView noRecordText;

    public TextView moreOffersText;

    public TextView toolbarTitleText;
    public TextView notificationCountText;

    public final ArrayList<GetCouponsData> couponList = new ArrayList<>();

    public final ArrayList<GetCouponsData> appliedCouponList = new ArrayList<>();

    public EditText voucherEditText;

    public Button applyButton;

    /**
     * Read from the IsLoyalty extra, false if that flag was not sent, and handed on to the
     * adapter.
     */
    public boolean isLoyalty = false;

    public PhcCouponSectionAdapter couponAdapter;

    /**
     * Section list handed to every new adapter in populateCoupons; the adapter receives this same
     * list object.
     */
    public final ArrayList<Section> sections = new ArrayList<Section>();

    /**
     * Taken from the pkid extra as a string for the adapter, while the request parses the same
     * extra again as an int.
     */
    public String packageId;

    /**
     * Read from the ammount extra, kept as a string and given only to the adapter.
     */
    public String amount ;

    public String couponCodeText;

    /**
     * Null when the services_to_pay_list extra is absent.
     */
    public ArrayList<GetDoctorFeesData> services_to_pay;

    /**
     * Chooses the request variant in onCreate. When true, the request sends flag 1 with
     * corporateCode and a PhcCouponsCallback; when false, it sends 0 and 0 with a
     * PhcCouponsSimpleCallback.
     */
    public boolean isValidateCorporate = false;

    /**
     * Defaults to 0 when the corporateCode extra is missing, and is also passed to the adapter.
     */
    public int corporateCode = 0;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_activity);
        TextView cartAmountText = (TextView) findViewById(R.id.tv_cart_amount);
        walletAmountText = (TextView) findViewById(R.id.tv_wallet_amount);
        toolbarTitleText = (TextView) findViewById(R.id.txtToolbarText);
        notificationCountText = (TextView) findViewById(R.id.notification_count_text);
        notificationContainer = findViewById(R.id.imgToolbarNotification);
        couponsRecyclerView = (RecyclerView) findViewById(R.id.rv_coupons);
        noRecordText = (TextView) findViewById(R.id.tv_no_record);
        CardView loyaltyBenefits = (CardView) findViewById(R.id.in_clude).findViewById(R.id.cr_loyalty_benefits);
        voucherEditText = (EditText) findViewById(R.id.et_enter_voucher);
        moreOffersText = (TextView) findViewById(R.id.tv_more_offers);

        packageId = getIntent().getStringExtra("pkid");
        amount = getIntent().getStringExtra("ammount");

        isValidateCorporate = getIntent().getBooleanExtra("isValidateCorporate",false);
        corporateCode = getIntent().getIntExtra("corporateCode",0);

        applyButton = findViewById(R.id.bt_direct_apply);
        voucherEditText.setHint("Enter Coupon Code");

        // Apply-coupon handling is dispatched by case id
        applyButton.setOnClickListener(new DispatchingClickListener(15, this));


        // ButterKnife.bind attaches the back-arrow handler through PhcCouponsActivity_ViewBinding;
        // the other views are looked up by hand above.
        ButterKnife.bind(this);
        toolbarTitleText.setText(getString(R.string.apply_coupon));
        // The launching Intent must carry extras, and WalletAmount must be a non-null string for
        // the equals check below to run.
        isLoyalty = getIntent().getExtras().getBoolean("IsLoyalty");
        // An empty amount shows the Rs_symbol string followed by 0. Any other value has its
        // parentheses stripped, so "(250)" displays as "250".
        if (!getIntent().getExtras().getString("WalletAmount").equals("")) {
            walletAmountText.setText(
                getIntent().getExtras().getString("WalletAmount").replace("(", "").replace(")", "")
            );
        } else {
            walletAmountText.setText(getString(R.string.Rs_symbol) + "0");
        }
        noRecordText.setVisibility(View.GONE);
        getIntent().getExtras().getInt("ComingFrom");
        services_to_pay = getIntent().getParcelableArrayListExtra("services_to_pay_list");
        // When the stored entry user type equals 1, this opens NotificationActivity; any other
        // value shows the guest ping alert.
        notificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceUtils.getInt(DEFAULT_CODE, "entry user type") == 1) {
                    startActivity(new Intent(PhcCouponsActivity.this, NotificationActivity.class));
                    return;
                }
                final OTPAlert otpAlert = new OTPAlert();
                otpAlert.hint = getString(R.string.guest_ping_msg);
                otpAlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new OTPAlert.PingListener() {
                    @Override
                    public void onClose() {

                        otpAlert.dismiss();
                        AppUtils.openPreLoginNotificationActivity(PhcCouponsActivity.this);
                    }

                    @Override
                    public void onLeftClick() {
                        otpAlert.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        otpAlert.dismiss();
                    }
                });
            }
        });
        // Without a connection no request is made and only the no-internet dialog appears, so the
        // list stays empty.
        if (AppUtils.isNetworkConnected(this)) {
            // Progress stays up until populateCoupons renders a response, onRestart runs, or the
            // catch below hides it.
            AppUtils.showProgress(this);
            try {

                if (isValidateCorporate) {
                    // The facility_id and pkid extras must be decimal strings. Integer.parseInt
                    // throws NumberFormatException otherwise, and the JSONException catch does not
                    // cover that exception.
                    PackageCouponsApi.getPackageCoupons(PhcCouponsActivity.this,
                            Integer.parseInt(getIntent().getStringExtra("facility_id")),
                            getIntent().getStringExtra("uhid"),
                            1,
                            corporateCode,
                            Integer.parseInt(getIntent().getStringExtra("pkid")),
                            new PhcCouponsCallback(this));
                }else {
                    PackageCouponsApi.getPackageCoupons(PhcCouponsActivity.this,
                            Integer.parseInt(getIntent().getStringExtra("facility_id")),
                            getIntent().getStringExtra("uhid"),
                            0,
                            0,
                            Integer.parseInt(getIntent().getStringExtra("pkid")),
                            new PhcCouponsSimpleCallback(this));
                }


            } catch (org.json.JSONException exception) {
                exception.printStackTrace();
                // This runs in onCreate, before onStart marks the screen visible.
                AppUtils.hideProgress();
                showMessage(getString(R.string.error_request_failed));
            }
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public final void onRestart() {
        // Returning from another screen hides any progress indicator still showing.
        super.onRestart();
        AppUtils.hideProgress();
    }

    @OnClick({R.id.imgToolbarBack})
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Once state is saved, UI updates are held back, and populateCoupons waits for the next
        // onStart.
        isActivityVisible = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Applies the same rule for the single-argument overload.
        isActivityVisible = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActivityVisible = true;
        // Badge rule: a count of 7 shows "7", 150 shows "99+", and 0 or less hides the badge.
        int notification_count = PreferenceUtils.getInt(DEFAULT_CODE, "notification_count");
        if (notification_count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notification_count < 100) {
                notificationCountText.setText(String.valueOf(notification_count));
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
        // Renders a response that arrived while the screen was not visible; with no response yet,
        // this call does nothing.
        populateCoupons();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // From here on, UI updates made after a request wait until the next onStart.
        isActivityVisible = false;

    }

    public final void showNoInternetDialog() {
        // Both callbacks only dismiss the dialog, and the DoctorProfileActivity class name serves
        // as its fragment tag.
        final MyAlertDialog makeAppointmentDialog = new MyAlertDialog();
        makeAppointmentDialog.message = getString(R.string.error_internet_connection);
        makeAppointmentDialog.buttonText = "Ok";
        makeAppointmentDialog.showDialog(getSupportFragmentManager(), DoctorProfileActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                makeAppointmentDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                makeAppointmentDialog.dismiss();
            }
        });
    }

    public final void showOnlinePaymentDialog(String message) {
        // Shows the given message with a single OK button. Both callbacks dismiss it, and the
        // OnlinePaymentActivity class name is the tag.
        final MyAlertDialog onlinePaymentDialog = new MyAlertDialog();
        onlinePaymentDialog.message = message;
        onlinePaymentDialog.buttonText = getString(R.string.ok);
        onlinePaymentDialog.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                onlinePaymentDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                onlinePaymentDialog.dismiss();
            }
        });
    }

    /**
     * Replaces the coupon list with the message text. It does not check isActivityVisible, so
     * callers decide when it runs.
     */
    public final void showMessage(String message) {
        noRecordText.setVisibility(View.VISIBLE);
        noRecordText.setText(message);
        couponsRecyclerView.setVisibility(View.GONE);
    }

    public final void populateCoupons() {
        // Both gates must hold, and the progress indicator is hidden only when both pass.
        if (isActivityVisible && couponsResponse != null) {
            AppUtils.hideProgress();
            // Non-empty data builds a fresh adapter on each call, so every onStart with a response
            // rebuilds the list. The adapter draws from sections rather than from the response
            // data.
            if (couponsResponse.getData() != null && couponsResponse.getData().size() > 0) {
                // isCouponApply defaults to false when that extra is absent.
                couponAdapter = new PhcCouponSectionAdapter(PhcCouponsActivity.this, isLoyalty, sections ,getIntent().getBooleanExtra("isCouponApply",false),packageId,amount,corporateCode);
                LinearLayoutManager layoutManager = new LinearLayoutManager(PhcCouponsActivity.this, LinearLayoutManager.VERTICAL, false);
                couponsRecyclerView.setLayoutManager(layoutManager);
                couponsRecyclerView.setAdapter(couponAdapter);
            } else {
                // Null or empty data shows the no_active_coupon text and hides the more-offers
                // text as well as the list.
                couponsRecyclerView.setVisibility(View.GONE);
                noRecordText.setVisibility(View.VISIBLE);
                noRecordText.setText(getString(R.string.no_active_coupon));
                moreOffersText.setVisibility(View.GONE);
            }
        }
    }


}
