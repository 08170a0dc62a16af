/*
 * Click handler for PaymentSummaryActivity, chosen by an action code. Code 0 builds and shows a
 * bill-details bottom sheet from the activity's current amounts: net payable, discount, wallet
 * deduction, a struck-through total and a list of services, with pay and close buttons. Any other
 * code handles notifications: when the stored user type is 1 it opens NotificationActivity, and
 * otherwise it shows a guest prompt through OTPAlert.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.doctor.adapters.TargetAndPayloadActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.PaymentServiceAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.Locale;

public final class PaymentSummaryClickListener implements View.OnClickListener {

    public final int action;
    public final PaymentSummaryActivity activity;

    public PaymentSummaryClickListener(PaymentSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PaymentSummaryActivity paymentSummaryActivity = activity;
        switch (action) {
            case 0: {
                // bill details

                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(paymentSummaryActivity);
                // The sheet view is inflated without a parent and becomes the dialog content only
                // after all of its fields are filled.
                LayoutInflater inflater = paymentSummaryActivity.getLayoutInflater();
                View sheetView = inflater.inflate(R.layout.bottom_sheet_dialog, null);
                ImageView btnExit = sheetView.findViewById(R.id.im_close);
                TextView tv_reg_charges = sheetView.findViewById(R.id.tv_reg_charges);
                TextView tv_reg_amount = sheetView.findViewById(R.id.tv_reg_amount);
                TextView tv_dis = sheetView.findViewById(R.id.tv_dis);
                TextView tv_dis_amount = sheetView.findViewById(R.id.tv_dis_amount);
                TextView tv_wallet_type = sheetView.findViewById(R.id.tv_wallet_type);
                TextView tv_wallet_amount = sheetView.findViewById(R.id.tv_wallet_amount);
                TextView tv_total_amount = sheetView.findViewById(R.id.tv_total_amount);
                TextView tv_netpayble_amount = sheetView.findViewById(R.id.tv_netpayble_amount);
                TextView tv_final_amount = sheetView.findViewById(R.id.tv_final_amount);
                Button bt_make_payment = sheetView.findViewById(R.id.bt_make_payment);
                RecyclerView rv_services_n = sheetView.findViewById(R.id.rv_services_n);

                // The final and net payable rows both copy the activity's net payable text, so the
                // two always match.
                tv_final_amount.setText(String.valueOf(paymentSummaryActivity.netPayableAmount != null ? paymentSummaryActivity.netPayableAmount.getText() : null));
                tv_netpayble_amount.setText(String.valueOf(paymentSummaryActivity.netPayableAmount != null ? paymentSummaryActivity.netPayableAmount.getText() : null));
                tv_dis_amount.setText("- " + (paymentSummaryActivity.discount != null ? paymentSummaryActivity.discount.getText() : null));


                // The wallet row depends on the check box and on whether the balance covers the
                // total.
                if (paymentSummaryActivity.walletCheckBox.isChecked() == true) {
                    // A covering balance shows total minus amount, each cut to an int, with ".00"
                    // added: a total of 500.0 and an amount of 120.7 give "380.00". totalAmount is
                    // unboxed here, so it must be non-null.
                    if (paymentSummaryActivity.walletBalance >= paymentSummaryActivity.totalAmount) {
                        tv_wallet_amount.setText("- " + paymentSummaryActivity.getString(R.string.Rs_symbol) + (paymentSummaryActivity.totalAmount.intValue() - (int) paymentSummaryActivity.amount) +".00");
                    } else if (paymentSummaryActivity.walletBalance < paymentSummaryActivity.totalAmount) {
                        // A partial balance is shown to two decimals, so 150.5 reads
                        // "150.50".
                        tv_wallet_amount.setText("- " + paymentSummaryActivity.getString(R.string.Rs_symbol) + String.format(Locale.US, "%.2f", paymentSummaryActivity.walletBalance));
                    }
                } else {
                    // An unchecked box always shows a zero deduction.
                    tv_wallet_amount.setText("- " + paymentSummaryActivity.getString(R.string.Rs_symbol) + "0.00");
                }

                // The boxed total is shown to two decimals, so 500.0 reads "500.00". The
                // strike-through marks it as the amount before deductions.
                tv_total_amount.setText(paymentSummaryActivity.getString(R.string.Rs_symbol) + String.format(Locale.US, "%.2f", paymentSummaryActivity.totalAmount));
                tv_total_amount.setPaintFlags(tv_total_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The services of the activity are listed vertically in the sheet's RecyclerView.
                PaymentServiceAdapter paymentServiceAdapter = new PaymentServiceAdapter(paymentSummaryActivity.services);
                rv_services_n.setLayoutManager(new LinearLayoutManager(paymentSummaryActivity, RecyclerView.VERTICAL, false));
                rv_services_n.setAdapter(paymentServiceAdapter);
                // The pay and close listeners are both given the sheet and are built with action
                // codes 2 and 14.
                bt_make_payment.setOnClickListener(new TargetAndPayloadActionClickListener(2, paymentSummaryActivity, bottomSheetDialog));
                btnExit.setOnClickListener(new DispatchingClickListener(14, bottomSheetDialog));
                // A non-cancelable sheet is not closed by a back press or an outside tap.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.show();
                break;
            }
            default:
                // notification
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    Intent intent = new Intent(paymentSummaryActivity, NotificationActivity.class);
                    paymentSummaryActivity.startActivity(intent);
                    break;
                } else {
                    // The guest prompt is an OTPAlert with the guest ping message as its hint,
                    // shown under the class name of DashboardAdapter as its tag;
                    // PaymentSummaryGuestPromptListener gets both the alert and the activity.
                    OTPAlert otpAlert = new OTPAlert();
                    otpAlert.hint = paymentSummaryActivity.getString(R.string.guest_ping_msg);
                    otpAlert.showPingGuest(paymentSummaryActivity.getSupportFragmentManager(), DashboardAdapter.class.getName(), new PaymentSummaryGuestPromptListener(otpAlert, paymentSummaryActivity));
                    break;
                }
        }
    }
}
