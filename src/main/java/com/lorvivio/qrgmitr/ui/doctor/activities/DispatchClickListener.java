/*
 * Routes a click to one of many small actions across doctor, patient and payment screens. The
 * constructor stores an action code and a target object; onClick casts the target to the type that
 * code expects and runs that action. Most codes start another screen or close a dialog. A few
 * validate form input before starting a backend request whose callback finishes the work later.
 * The code and target must match, because a mismatched pair fails with a ClassCastException only
 * at click time.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.RegisterUserApi;
import com.lorvivio.qrgmitr.backend.patient.MyReportsApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.AddAmountToWalletActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.CouponActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.LoyaltyBenefitsActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveOtpListener;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.DashboardFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.DateSetListener;
import com.lorvivio.qrgmitr.ui.patient.fragments.GuestLoginScreen;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.UserTypeSelectionFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.payu.ui.view.activities.CheckoutActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Request;

// Shared click handler: actionType selects which screen's action runs on target.
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Values 0 to 21 have their own cases; every other value runs the default branch.
     */
    public final int actionType;
    /**
     * Holds the screen, dialog, fragment, view or layout that the chosen action works on; its real
     * type depends entirely on actionType.
     */
    public final Object target;

    public DispatchClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            // Opens the referral notifications screen with the extra Type set to "Refer". Cases 4
            // to 6 open the same screen without that extra.
            case 0: {
                DrLandingActivity activity = (DrLandingActivity) target;
                Intent intent = new Intent(activity, ReferralNotificationsActivity.class);
                intent.putExtra("Type", "Refer");
                activity.startActivity(intent);
                return;
            }
            // Downloads the viewer's PDF URL asynchronously on the viewer's own HTTP client.
            // PdfSaveCallback receives the viewer and the URL to handle the response, after a
            // progress dialog is shown here.
            case 1: {
                DrLoginPdfViewer viewer = (DrLoginPdfViewer) target;
                String pdfUrl = viewer.pdfUrl;
                AppUtils.showProgressDialog(viewer);
                Request request = new Request.Builder().url(pdfUrl).build();
                viewer.httpClient.newCall(request).enqueue(new PdfSaveCallback(viewer, pdfUrl));
                return;
            }
            // The screen switches to the discharge list before any validation, so the search
            // layout and other views stay hidden even when a check below fails.
            case 2: {
                DrMyReportsActivity activity = (DrMyReportsActivity) target;
                activity.searchLayout.setVisibility(View.GONE);
                activity.dischargeRecycler.setVisibility(View.VISIBLE);
                activity.reportsRecycler.setVisibility(View.GONE);
                activity.noRecordText.setVisibility(View.GONE);
                activity.dateTitleText.setVisibility(View.GONE);
                // The hint of the checked radio button, not its visible text, is sent to the API
                // as the search type.
                int checkedId = activity.searchTypeGroup.getCheckedRadioButtonId();
                TextView selectedType = (RadioButton) activity.searchTypeGroup.findViewById(checkedId);
                // The checks run in order (network, from-date, to-date), and each failure shows
                // its own message and stops.
                if (AppUtils.isNetworkAvailable(activity)) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(activity.et_from_date.getText().toString())) {
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(activity.et_to_date.getText().toString())) {
                            AppUtils.showProgressDialog(activity);
                            CharSequence hint = selectedType.getHint();
                            // Dates are typed as dd-MM-yyyy and sent as yyyy-MM-dd. The input
                            // format uses the default locale while the API format is fixed to US.
                            DateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                            // The inner catch handles JSON building errors by logging them and
                            // hiding the progress dialog. A badly typed date throws a
                            // ParseException, which reaches the outer catch; that catch hides the
                            // dialog and shows the exception message in a snackbar.
                            try {
                                try {
                                    MyReportsApi.fetchDischargeReports(activity, activity.patientKey,
                                            "" + PreferenceUtils.getInt(0, "DoctorId"),
                                            apiFormat.format(inputFormat.parse(activity.et_from_date.getText().toString())),
                                            apiFormat.format(inputFormat.parse(activity.et_to_date.getText().toString())),
                                            activity.uhidEditText.getText().toString(), hint, new DrMyReportsCallback(activity));
                                } catch (org.json.JSONException e) {
                                    e.printStackTrace();
                                    AppUtils.hideProgressDialog();
                                }
                            } catch (Exception e) {
                                AppUtils.hideProgressDialog();
                                Snackbar.make(activity.parentLayout, String.valueOf(e.getMessage()), Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(activity.parentLayout, activity.getString(R.string.enter_to_date), Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(activity.parentLayout, activity.getString(R.string.enter_from_date), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    activity.showNoInternetDialog();
                }
                return;
            }
            // Starts the notification screen for a result under request code 13, so the referral
            // activity's result handler can react when it returns.
            case 3: {
                DrNReferToPatientActivity activity = (DrNReferToPatientActivity) target;
                activity.startActivityForResult(new Intent(activity, NotificationActivity.class), 13);
                return;
            }
            case 4: {
                DrTeleConsultationActivity activity = (DrTeleConsultationActivity) target;
                activity.startActivity(new Intent(activity, ReferralNotificationsActivity.class));
                return;
            }
            case 5: {
                DrViewAppointmentsActivity activity = (DrViewAppointmentsActivity) target;
                activity.startActivity(new Intent(activity, ReferralNotificationsActivity.class));
                return;
            }
            case 6: {
                DrViewUploadDocActivity activity = (DrViewUploadDocActivity) target;
                activity.startActivity(new Intent(activity, ReferralNotificationsActivity.class));
                return;
            }
            // Cases 7, 8 and 11 only dismiss a dialog, finish the wallet screen or dismiss a
            // bottom sheet.
            case 7:
                ((Dialog) target).dismiss();
                return;
            case 8:
                ((AddAmountToWalletActivity) target).finish();
                return;
            case 9:
                AppointmentActivity.restoreCalendarSelection((AppointmentActivity) target);
                return;
            // Forwards the loyalty selection, the ids and wallet details to the coupon screen and
            // waits for its result under request code 11.
            case 10: {
                LoyaltyBenefitsActivity activity = (LoyaltyBenefitsActivity) target;
                Intent intent = new Intent(activity, CouponActivity.class);
                intent.putExtra("services_to_pay_list", activity.servicesToPayList);
                intent.putExtra("doctor_id", activity.doctorId);
                intent.putExtra("uhid", activity.uhid);
                intent.putExtra("facility_id", activity.facilityId);
                intent.putExtra("IsLoyalty", true);
                Bundle extras = activity.extras;
                // Without an extras bundle, these wallet and speciality extras are put as null.
                intent.putExtra("WalletAmount", extras != null ? extras.getString("WalletAmount") : null);
                intent.putExtra("SpecialityId", extras != null ? extras.getString("SpecialityId") : null);
                // Kept as a nullable Boolean, so the coupon screen can receive null when there is
                // no bundle. getBoolean yields false when the key is absent.
                Boolean isCouponApply = null;
                if (extras != null) {
                    isCouponApply = extras.getBoolean("isCouponApply");
                }
                intent.putExtra("isCouponApply", isCouponApply);
                activity.startActivityForResult(intent, 11);
                return;
            }
            case 11:
                ((com.google.android.material.bottomsheet.BottomSheetDialog) target).dismiss();
                return;
            // A stored entry user type of 1 opens notifications directly. Any other value shows a
            // guest OTP prompt, and PreventiveOtpListener handles its result together with the
            // alert.
            case 12: {
                PreventiveHealthCheckUpActivity activity = (PreventiveHealthCheckUpActivity) target;
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    activity.startActivity(new Intent(activity, NotificationActivity.class));
                } else {
                    OTPAlert alert = new OTPAlert();
                    alert.hint = activity.getString(R.string.guest_ping_msg);
                    alert.showPingGuest(activity.getSupportFragmentManager(), DashboardAdapter.class.getName(),
                            new PreventiveOtpListener(activity, alert));
                }
                return;
            }
            // Password change checks run in order and stop at the first failure, each with its own
            // snackbar. The order is: not empty, at least 8 characters, at most 20, passes the
            // strength test, equals the confirmation, and network available. For example, 7
            // characters give the minimum-length alert, while 20 pass both length checks and 21
            // fail the second.
            case 13: {
                ReadOnlyProfileActivity activity = (ReadOnlyProfileActivity) target;
                String newPassword = androidx.core.os.InlineHelpers.trimmedText(activity.setNewPasswordInput);
                String confirmPassword = androidx.core.os.InlineHelpers.trimmedText(activity.setConfirmPasswordInput);
                if (!org.apache.commons.lang3.StringUtils.isEmpty(newPassword)) {
                    if (newPassword.length() >= 8) {
                        if (newPassword.length() <= 20) {
                            if (com.google.android.gms.common.wrappers.PasswordHashHelpers.isStrongPassword(newPassword)) {
                                if (newPassword.equals(confirmPassword)) {
                                    if (AppUtils.isNetworkAvailable(activity)) {
                                        AppUtils.showProgressDialog(activity);
                                        try {
                                            // Sends the request with action code "NP" and the new
                                            // password, and ReadOnlyProfileListener receives the
                                            // reply. An exception while starting it only hides the
                                            // progress dialog and shows no message.
                                            RegisterUserApi.registerUser(activity, "NP", newPassword,
                                                    "00000000-0000-0000-0000-000000000000",
                                                    new ReadOnlyProfileListener(activity));
                                        } catch (Exception e) {
                                            AppUtils.hideProgressDialog();
                                        }
                                    } else {
                                        activity.showNoInternetDialog();
                                    }
                                } else {
                                    Snackbar.make(activity.parentLayout, activity.getString(R.string.psw_not_mach), Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                Snackbar.make(activity.parentLayout, activity.getString(R.string.not_a_strong_password), Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(activity.parentLayout, activity.getString(R.string.psw_max_length_alert), Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(activity.parentLayout, activity.getString(R.string.psw_min_length_alert), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(activity.parentLayout, activity.getString(R.string.enter_new_psw), Snackbar.LENGTH_LONG).show();
                }
                return;
            }
            // Makes the from-date field non-focusable, then opens a picker that starts at the
            // fragment's minDate and cannot go past pickerDate. DateSetListener, built with mode 3
            // and the fragment, receives the chosen date.
            case 14: {
                DashboardFragment fragment = (DashboardFragment) target;
                fragment.fromDateInput.setFocusable(false);
                DateSetListener listener = new DateSetListener(3, fragment);
                CustomDatePickerDialog dialog = new CustomDatePickerDialog(fragment.getActivity(), listener,
                        fragment.minDate.get(Calendar.YEAR), fragment.minDate.get(Calendar.MONTH),
                        fragment.minDate.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(fragment.pickerDate.getTimeInMillis());
                dialog.show();
                return;
            }
            // Cases 15 and 17 hand off to static helpers on the login and sign-up fragments, which
            // resend or request an OTP.
            case 15:
                LoginFragment.resendOtp((LoginFragment) target);
                return;
            // Replaces the current fragment in the selection screen's host activity with a new
            // guest login screen.
            case 16: {
                BaseActivity baseActivity = ((UserTypeSelectionFragment) target).activity;
                baseActivity.replaceFragment(new GuestLoginScreen(), GuestLoginScreen.class.getName(), true);
                return;
            }
            case 17:
                SignUpFragment.requestOtp((SignUpFragment) target);
                return;
            // Cases 18, 20 and 21 call a method on the target's view model field only when that
            // field is non-null, so a click before it is set does nothing.
            case 18: {
                com.payu.ui.viewmodel.i viewModel = ((CheckoutActivity) target).v;
                if (viewModel != null) {
                    viewModel.b();
                }
                return;
            }
            // Only moves input focus to the given layout.
            case 19:
                ((RelativeLayout) target).requestFocus();
                return;
            case 20: {
                com.payu.ui.viewmodel.i viewModel = ((com.payu.ui.view.fragments.o) target).g0;
                if (viewModel != null) {
                    viewModel.t();
                }
                return;
            }
            case 21: {
                com.payu.ui.viewmodel.h viewModel = ((com.payu.ui.view.fragments.u) target).h0;
                if (viewModel != null) {
                    // Passes the fixed string "NET_BANKING" to the view model.
                    viewModel.a("NET_BANKING");
                }
                return;
            }
            // Toggles the card list by comparing the button's current text with the view-more
            // string. When they match, it sets the view-less text, sets d to true and copies t's
            // current value into w; otherwise it sets d to false and restores the view-more text.
            default: {
                com.payu.ui.view.fragments.z fragment = (com.payu.ui.view.fragments.z) target;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    TextView viewMoreText = fragment.h0;
                    String.valueOf(viewMoreText == null ? null : viewMoreText.getText())
                            .equals(fragment.getActivity().getApplicationContext()
                            .getString(com.payu.ui.h.payu_view_more_cards));
                }
                com.payu.ui.viewmodel.n viewModel = fragment.a0;
                if (viewModel != null) {
                    TextView viewMoreText = fragment.h0;
                    // A missing text view is turned into the literal text "null" rather than
                    // throwing.
                    String label = String.valueOf(viewMoreText != null ? viewMoreText.getText() : null);
                    int viewMoreCards = com.payu.ui.h.payu_view_more_cards;
                    Context context = viewModel.r;
                    // The comparison is case-sensitive, because ignoreCase is false.
                    boolean showingViewMore = kotlin.text.StringsKt.equals(label, context.getString(viewMoreCards), false);
                    MutableLiveData<String> buttonText = viewModel.c_3;
                    MutableLiveData<Boolean> expanded = viewModel.d;
                    if (showingViewMore) {
                        buttonText.setValue(context.getString(com.payu.ui.h.payu_view_less_cards));
                        expanded.setValue(Boolean.TRUE);
                        viewModel.w.setValue(viewModel.t);
                    } else {
                        expanded.setValue(Boolean.FALSE);
                        buttonText.setValue(context.getString(viewMoreCards));
                    }
                }
                return;
            }
        }
    }

}
