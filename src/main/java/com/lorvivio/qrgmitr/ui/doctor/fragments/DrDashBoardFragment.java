/*
 * Doctor dashboard screen: shows the doctor's name, builds the dashboard tile list from
 * preferences and loads dashboard data from the server. onCreateView binds views, wires the
 * profile card and the toolbar notification icon, and starts the first load. onStart rebuilds the
 * tiles, requests alerts for regular doctors, and reloads if the host is in the foreground and no
 * response has been handled. A successful load caches the first DashboardData entry, requests the
 * doctor profile and may show UHID-selection and WhatsApp popups. isActive guards the dashboard
 * callbacks, so responses arriving after stop or state save leave the UI alone.
 */
package com.lorvivio.qrgmitr.ui.doctor.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActivityStarter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorProfileApi;
import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.DashBoardItems;
import com.lorvivio.qrgmitr.models.patient.response.DashboardData;
import com.lorvivio.qrgmitr.models.patient.response.DashboardPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.ActionClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogCloseListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrDoctorProfileActivity;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DrDashBoardAdapter;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrDashBoardFragment extends BaseFragment {
    /**
     * Serves both as the fallback for integer preference reads and as the index of the first
     * dashboard entry.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Rebuilt on every onStart: 7 tiles for regular doctors and 2 for special employees.
     */
    public ArrayList<DashBoardItems> dashBoardItems;
    public Unbinder unbinder;
    public DrDashBoardAdapter dashboardAdapter;
    @BindView(R.id.rv_dashboard)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;
    @BindView(R.id.iv_round)
    CircularRoundImage iv_round;
    @BindView(R.id.tv_doctor)
    TextView tv_doctor;
    @BindView(R.id.tv_specialization)
    TextView tv_specialization;
    @BindView(R.id.doctor_profile)
    RelativeLayout doctor_profile;
    /**
     * Set in onActivityCreated and onStart, and cleared in onSaveInstanceState and onStop. While
     * false, responses neither show dialogs nor hide the loader.
     */
    public boolean isActive;
    /**
     * Becomes true only when a response is handled while active. Errors leave it false, so the
     * next onStart retries.
     */
    public boolean dataLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActive = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity.toolbarText.setText(R.string.dash_board);
        View view = inflater.inflate(R.layout.drdashboard_fragment, container, false);
        AppUtils.hideKeyboard(activity);
        unbinder = ButterKnife.bind(this, view);
        // Cleared here and again in onResume, so returning to this screen resets it.
        AppConstants.currentScreen = "";
        tv_doctor.setText(PreferenceUtils.getString("profile_name", ""));
        tv_specialization.setText("speci");
        // The profile card opens DrDoctorProfileActivity only when IS_SPECIAL_EMPLOYEE is not 1.
        // The DoctorId preference (0 if unset) goes in as a string extra, e.g. 1234 becomes
        // "1234".
        doctor_profile.setOnClickListener(v -> {
            if (PreferenceUtils.getInt(DEFAULT_POSITION, "IS_SPECIAL_EMPLOYEE") != 1) {
                getString(R.string.doctor_profile);
                int drId = PreferenceUtils.getInt(DEFAULT_POSITION, "DoctorId");
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), DrDoctorProfileActivity.class);
                    intent.putExtra("doctor_id", String.valueOf(drId));
                    startActivity(intent);
                } else showNoInternetScreen();
            }
        });

        // The first load starts while the view is created. onStart can call loadDashboard again
        // because dataLoaded is still false until a response arrives.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showProgressDialog(getActivity());
            loadDashboard();
        } else {
            showNoInternetScreen();
        }
        activity.toolbarProfileImage.setVisibility(View.GONE);
        // With a network, users whose entry user type is 1 open NotificationActivity, and anyone
        // else gets an OTPAlert guest prompt. Without a network, the alert is shown with false, so
        // dismissing it does not reveal the reload row.
        activity.toolbarNotificationContainer.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(getContext())) {
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                        ActivityStarter.startActivity(drLandingActivity, NotificationActivity.class);
                    } else {
                        drLandingActivity.showGuestLoginPrompt();
                    }
                } else {
                    OTPAlert alert = new OTPAlert();
                    alert.hint = getString(R.string.guest_ping_msg);
                    alert.showPingGuest(getFragmentManager(), DrDashBoardAdapter.class.getName(), new OtpAlertListener(DrDashBoardFragment.this, alert));
                }
            } else showNoInternetAlert(false);
        });
        return view;
    }

    /**
     * The retry row hides itself after starting a new load. Dismissing either error alert makes it
     * visible again.
     */
    @OnClick(R.id.ll_reload)
    public void onClickRefreshImage() {
        loadDashboard();
        ll_reload.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstants.currentScreen = "";
        // The drawer can be swiped open on this screen.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // The listener is added on each resume and removed in onPause, so it is registered only
        // while the screen is in the foreground.
        activity.drawerLayout.addDrawerListener(activity.drawerToggle);
        activity.drawerToggle.syncState();
        activity.toolbarBackImage.setVisibility(View.GONE);
        // Hidden on every resume; it only reappears after an alert is dismissed.
        ll_reload.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.drawerLayout.removeDrawerListener(activity.drawerToggle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Once state is saved, fragment transactions such as showing dialogs are unsafe, so
        // responses arriving after this point are ignored.
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tiles use indices into dashboard_elements_array_dr. Regular doctors (IS_SPECIAL_EMPLOYEE
        // 0, which is also the default) get entries 0 to 5 and 7, while others get 6 and 7. The
        // array must therefore hold at least 8 entries.
        String[] dashBoardItemsArray = getResources().getStringArray(R.array.dashboard_elements_array_dr);
        dashBoardItems = new ArrayList<>();

        if (PreferenceUtils.getInt(DEFAULT_POSITION, "IS_SPECIAL_EMPLOYEE") == 0) {
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[0], R.drawable.reports_n));
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[1], R.drawable.bookanappointment));
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[2], R.drawable.preventivehealth_checkup));
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[3], R.drawable.planned_discharge));
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[4], R.drawable.refer_a_patient));
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[5], R.drawable.admission_advise));
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[7], R.drawable.upload_document_dash));
        } else {
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[6], R.drawable.patient_tracking));
            dashBoardItems.add(new DashBoardItems(dashBoardItemsArray[7], R.drawable.upload_document_dash));
        }
        isActive = true;
        // Alerts are requested only for regular doctors. If building the request fails, the loader
        // is hidden only while the fragment is still active.
        if (PreferenceUtils.getInt(DEFAULT_POSITION, "IS_SPECIAL_EMPLOYEE") == 0) {
            try {
                NotificationRequester.getAlertList(getContext(), new DashboardAlertCallback(this));
            } catch (JSONException e) {
                e.printStackTrace();
                if (isActive) {
                    activity.hideLoader();
                }
            }
        }

        // Reload only when the landing activity is in the foreground and no response has been
        // handled yet. A start after an error therefore retries, while a start after success does
        // not.
        if (drLandingActivity.isForeground && !dataLoaded) {
            loadDashboard();
            ll_reload.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
    }

    /**
     * Shows the activity loader and fetches dashboard data. Without a network it shows the
     * no-internet alert with true, so dismissing it reveals the retry row. If building the request
     * throws, the loader is hidden and the error alert is shown, but only while active.
     */
    public final void loadDashboard() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            activity.showLoader();
            try {
                PatientDashboardRequests.fetchDashboard(getContext(), new PatientDashboardRequests.DashboardListener() {
                    @Override
                    public void onSuccess(DashboardPojo response) {
                        final List<DashboardData> data = response.getData();
                        if (isActive) {
                            activity.hideLoader();
                            // The UHID dialog depends only on the uhid_selection_bypassed flag and
                            // is shown before the data is checked, even for an empty list.
                            if (PreferenceUtils.getBoolean("uhid_selection_bypassed")) {
                                final UhidSelectionDialog dialog = new UhidSelectionDialog();
                                dialog.title = getString(R.string.select_uhid);
                                dialog.showUhidSelection(getFragmentManager(), LoginFragment.class.getName(), new UhidSelectionCallback(DrDashBoardFragment.this, dialog));
                            }

                            if (data != null && data.size() > 0) {
                                AppUtils.showProgressDialog(getActivity());
                                int drId = PreferenceUtils.getInt(DEFAULT_POSITION, "DoctorId");
                                // A failure to build the profile request is only logged. The
                                // progress dialog shown above stays, and the rest of the success
                                // handling still runs.
                                try {
                                    DoctorProfileApi.getDoctorProfile(getActivity(), String.valueOf(drId), PreferenceUtils.getInt(DEFAULT_POSITION, "facility_id"), new DrDashBoardProfileCallback(DrDashBoardFragment.this));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Only the first entry is used: its advance types go to the
                                // landing activity, and the whole entry is cached as Gson JSON
                                // under dashboard_response.
                                drLandingActivity.advanceTypes = data.get(DEFAULT_POSITION).getAdvanceTypes();
                                DashboardData dashboardData = data.get(DEFAULT_POSITION);
                                PreferenceUtils.putString("dashboard_response", new Gson().toJson(dashboardData));

                                // The popup shows only for regular doctors whose first
                                // WhatsAppInfo entry reports isWhatsAppPopUpEnable as false.
                                // getWhatsAppInfo must return a non-null list here.
                                if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0 && data.get(DEFAULT_POSITION).getWhatsAppInfo().size() > 0 && !data.get(DEFAULT_POSITION).getWhatsAppInfo().get(DEFAULT_POSITION).isWhatsAppPopUpEnable()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    // Not cancelable, so back presses and outside taps leave it
                                    // open. Only the cross and click-here views, which receive the
                                    // dialog, handle it.
                                    builder.setCancelable(false);
                                    LayoutInflater inflater = getLayoutInflater();
                                    View alertLayout = inflater.inflate(R.layout.whatsapp_popup_layout, null);
                                    builder.setView(alertLayout);
                                    AlertDialog alertDialog = builder.create();
                                    Window window = alertDialog.getWindow();

                                    // A transparent window background means only the inflated
                                    // layout is drawn.
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    View cross = alertLayout.findViewById(R.id.img_cross);
                                    View buttonClickHere = alertLayout.findViewById(R.id.btn_click_here);
                                    cross.setOnClickListener(new DialogCloseListener(alertDialog, 8));
                                    buttonClickHere.setOnClickListener(new ActionClickListener(6, DrDashBoardFragment.this, alertDialog));

                                    alertDialog.show();
                                }

                                data.get(0).getBanners();
                            } else {
                                showErrorAlert(getString(R.string.error_response));
                            }
                            // Set for both empty and non-empty responses, so onStart will not
                            // auto-reload after an empty one. The retry row still appears once the
                            // error alert is dismissed.
                            dataLoaded = true;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // An error arriving while inactive is dropped entirely, including hiding
                        // the loader.
                        if (isActive) {
                            showErrorAlert(error);
                            activity.hideLoader();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                if (isActive) {
                    activity.hideLoader();
                    showErrorAlert(getString(R.string.error_response));
                }
            }
        } else {
            showNoInternetAlert(true);
        }
    }

    /**
     * Plain no-internet dialog with an OK button. AlertDismissListener only dismisses it, so the
     * reload row never appears from here.
     */
    public final void showNoInternetScreen() {
        MyAlertDialog noInternetDialog = new MyAlertDialog();
        noInternetDialog.message = getString(R.string.error_internet_connection);
        noInternetDialog.buttonText = getString(R.string.ok);
        noInternetDialog.showDialog(getFragmentManager(), AppointmentActivity.class.getName(), new AlertDismissListener(noInternetDialog));
    }


    /**
     * doc decides whether dismissing the alert reveals the reload row. loadDashboard passes true
     * and the notification icon passes false.
     */
    public final void showNoInternetAlert(boolean doc) {
        final MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = getString(R.string.error_internet_connection);
        alertDialog.buttonText = "Ok";
        if (!alertDialog.isAdded()) {
            alertDialog.showDialog(getFragmentManager(), DrDashBoardFragment.class.getName(), new MyAlertDialog.DialogCallback() {
                @Override
                public void onPositiveClick() {
                    alertDialog.dismiss();
                    if (doc)
                        ll_reload.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNegativeClick() {
                    alertDialog.dismiss();
                    if (doc)
                        ll_reload.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Either button dismisses this error dialog and always reveals the reload row so the user can
     * retry.
     */
    public final void showErrorAlert(String message) {
        final MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = message;
        alertDialog.buttonText = "Ok";
        if (!alertDialog.isAdded()) {
            alertDialog.showDialog(getFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
                @Override
                public void onPositiveClick() {
                    alertDialog.dismiss();
                    ll_reload.setVisibility(View.VISIBLE);

                }

                @Override
                public void onNegativeClick() {
                    alertDialog.dismiss();
                    ll_reload.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
