/*
 * Runs the patient home screen: a grid of feature tiles, a looping banner carousel with dot
 * indicator, toolbar actions and several pop-ups driven by the backend dashboard response. onStart
 * rebuilds the tile list and requests notifications, while onCreateView binds views and starts
 * loadDashboard, whose success callback fills the grid and carousel and stores facility phone
 * numbers and the raw response in preferences. isVisibleToUser is true between onActivityCreated
 * or onStart and onStop or onSaveInstanceState, and every asynchronous callback checks it before
 * touching the loader, views or dialogs. The success callback reads dashBoardItems, so the grid
 * relies on onStart having run before the response arrives.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.demono.AutoScrollViewPager;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.DashBoardItems;
import com.lorvivio.qrgmitr.models.patient.response.DashboardBanner;
import com.lorvivio.qrgmitr.models.patient.response.DashboardData;
import com.lorvivio.qrgmitr.models.patient.response.DashboardPojo;
import com.lorvivio.qrgmitr.models.patient.response.Promotions;
import com.lorvivio.qrgmitr.ui.doctor.activities.TargetAndExtraClickDispatcher;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.BannerPagerAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.AddDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * activity and landingActivity are used here without a declaration, so they come from
 * BaseFragment.
 */
public class DashBoardFragment extends BaseFragment {

    /**
     * Index of the banner whose dot is selected when the carousel is first built.
     */
    public final static int defaultIndex = 0;
    public Unbinder unbinder;
    public DashboardAdapter dashboardAdapter;
    /**
     * Tiles for the grid, rebuilt on every onStart; the tile text comes from a string array and
     * the icon is paired by position.
     */
    public ArrayList<DashBoardItems> dashBoardItems;
    /**
     * dataLoaded turns true once a dashboard response is handled while visible, even when its data
     * list is empty; onStart reloads only while it is false.
     */
    public boolean isVisibleToUser, dataLoaded;
    /**
     * ButterKnife fills these views in onCreateView, and they stay bound until onDestroyView calls
     * unbind.
     */
    @BindView(R.id.rv_indicator)
    RecyclerView rv_indicator;
    @BindView(R.id.rv_dashboard)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.dashboardPager)
    AutoScrollViewPager dashboardPager;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isVisibleToUser = true;
    }

    /**
     * Clearing the flag here makes a response that arrives after state is saved skip the dialog
     * code, because showing a DialogFragment at that point throws IllegalStateException.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isVisibleToUser = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isVisibleToUser = false;
    }

    public DashBoardFragment() {
        // Required empty public constructor
    }

    /**
     * Nulling unbinder after unbinding turns a second call into a no-op.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    /**
     * Unlocks the drawer and attaches the toggle so the menu icon works on this screen; syncState
     * brings the icon in line with the drawer's open or closed state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        activity.drawerLayout.addDrawerListener(activity.drawerToggle);
        activity.drawerToggle.syncState();
        activity.toolbarBackImage.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume adds the listener again, so it does not pile up across resumes.
        activity.drawerLayout.removeDrawerListener(activity.drawerToggle);
    }

    /**
     * Facility id 3 selects the central array with ten tiles; any other id uses the standard array
     * with ten tiles, plus an eleventh when virtualTourEnabled is true. Each array must hold at
     * least that many entries, or the indexing throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (PreferenceUtils.getInt(0, "facility_id") == 3) {
            String[] arr_dashboard_elements = getResources().getStringArray(R.array.dashboard_elements_array_central);
            dashBoardItems = new ArrayList<>();
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[0], R.drawable.bookanappointment));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[1], R.drawable.onlinepayment));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[2], R.drawable.registerwithus));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[3], R.drawable.preventivehealth_checkup));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[4], R.drawable.reports_n));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[5], R.drawable.homesamplecollection));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[6], R.drawable.specialities_new));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[7], R.drawable.questionandask));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[8], R.drawable.immunisactionrecord));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[9], R.drawable.ipddischarge_tracker));
        } else {
            String[] arr_dashboard_elements = getResources().getStringArray(R.array.dashboard_elements_array);
            dashBoardItems = new ArrayList<>();
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[0], R.drawable.bookanappointment));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[1], R.drawable.onlinepayment));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[2], R.drawable.registerwithus));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[3], R.drawable.preventivehealth_checkup));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[4], R.drawable.reports_n));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[5], R.drawable.homesamplecollection));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[6], R.drawable.specialities_new));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[7], R.drawable.questionandask));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[8], R.drawable.immunisactionrecord));
            dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[9], R.drawable.ipddischarge_tracker));

            if (AppConstants.virtualTourEnabled) {
                dashBoardItems.add(new DashBoardItems(arr_dashboard_elements[10], R.drawable.hospitaltour));
            }
        }
        // Set before the request so its callback, and the catch block below, can act on the
        // screen.
        isVisibleToUser = true;
        try {
            NotificationRequester.getAlertList(getContext(), new DashboardNotificationCallback(DashBoardFragment.this));
        } catch (JSONException e) {
            e.printStackTrace();
            if (isVisibleToUser) {
                activity.hideLoader();
            }
        }
        // onCreateView has already started one load; this repeats it for a restarted activity
        // whose earlier load never completed.
        if (landingActivity.isRestarted && !dataLoaded) {
            loadDashboard();
            ll_reload.setVisibility(View.GONE);
        }
    }

    /**
     * Views must be bound before loadDashboard runs, because its callbacks and dialogs write to
     * mRecyclerView, dashboardPager, rv_indicator and ll_reload.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity.toolbarText.setText(R.string.dash_board);
        View fragmentView = inflater.inflate(R.layout.dashboard_fragment, container, false);
        AppUtils.configureDrawer(activity);
        unbinder = ButterKnife.bind(this, fragmentView);
        loadDashboard();

        // The profile opens only when online and the stored entry user type is 1; other user types
        // get the guest login dialog instead.
        activity.toolbarProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isInternetConnectionAvailable(getContext())) {
                    if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                        androidx.appcompat.view.menu.LaunchHelpers.startActivity(landingActivity, ReadOnlyProfileActivity.class);
                    } else {
                        landingActivity.showGuestLoginDialog();
                    }
                } else {
                    showNoInternetDialog(false);
                }
            }
        });

        activity.toolbarCallImage.setOnClickListener(new DoctorActionClickListener(15, this));
        // Entry user type 1 opens the notification list; other users get an OTPAlert with the
        // guest message, and its result goes to DashboardOtpListener.
        activity.toolbarNotificationContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppUtils.isInternetConnectionAvailable(getContext())) {
                    if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                            androidx.appcompat.view.menu.LaunchHelpers.startActivity(landingActivity, NotificationActivity.class);
                        } else {
                            landingActivity.showGuestLoginDialog();
                        }
                    } else {
                        OTPAlert alert = new OTPAlert();
                        alert.hint = getString(R.string.guest_ping_msg);
                        alert.showPingGuest(DashBoardFragment.this.getFragmentManager(), DashboardAdapter.class.getName(), new DashboardOtpListener(DashBoardFragment.this, alert));
                    }
                } else {
                    showNoInternetDialog(false);
                }
            }
        });

        // Falls back to a fixed hospital name when none was stored at login.
        tv_hospital_name.setText(PreferenceUtils.getString("selected_hospital_during_login", "Example Medical Centre"));
        // Loads the stored picture into both the toolbar and navigation images only when a URL is
        // stored; Glide shows the default profile image while loading and on failure.
        if (!PreferenceUtils.getString("profile_pic", "").equalsIgnoreCase("")) {
            com.bumptech.glide.Glide.with(getActivity()).load(PreferenceUtils.getString("profile_pic", "")).error(R.mipmap.profile).placeholder(R.mipmap.profile).into(activity.toolbarProfileImage);
            com.bumptech.glide.Glide.with(getActivity()).load(PreferenceUtils.getString("profile_pic", "")).error(R.mipmap.profile).placeholder(R.mipmap.profile).into(activity.navProfileImage);
        }
        return fragmentView;
    }

    /**
     * Offline, this shows the no-internet dialog with the reload bar enabled; online, it shows the
     * loader and fetches the dashboard, and both callbacks act only while isVisibleToUser is true.
     */
    public final void loadDashboard() {
        if (AppUtils.isInternetConnectionAvailable(getContext())) {
            activity.showLoader();
            try {
                PatientDashboardRequests.fetchDashboard(getContext(), new PatientDashboardRequests.DashboardListener() {
                    @Override
                    public void onSuccess(DashboardPojo dashboardPojo) {

                        // getData may be null; the size check below sends both null and empty
                        // lists to the error dialog.
                        List<DashboardData> dashboardData = dashboardPojo.getData();
                        if (isVisibleToUser) {
                            activity.hideLoader();

                            // When UHID selection was skipped at login, the user is asked to pick
                            // one before using the dashboard.
                            if (PreferenceUtils.getBoolean("uhid_selection_bypassed")) {
                                UhidSelectionDialog uhidSelectionDialog = new UhidSelectionDialog();
                                uhidSelectionDialog.title = getString(R.string.select_uhid);
                                uhidSelectionDialog.showUhidSelection(getFragmentManager(), LoginFragment.class.getName(), new DashBoardUhidSelectionListener(DashBoardFragment.this, uhidSelectionDialog));
                            }
                            // Only the first data entry is used, and its facility info list must
                            // hold at least one element for the phone number reads below.
                            if (dashboardData != null && dashboardData.size() > 0) {
                                landingActivity.advanceTypes = dashboardData.get(0).getAdvanceTypes();
                                dashboardAdapter = new DashboardAdapter(landingActivity, dashBoardItems, landingActivity.advanceTypes);
                                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                mRecyclerView.setAdapter(dashboardAdapter);

                                DashboardData dashboardData1 = dashboardData.get(0);
                                // The first data entry is saved as JSON so that other screens can
                                // read it from preferences.
                                PreferenceUtils.putString("dashboard_response", new Gson().toJson(dashboardData1));

                                String emergencyNumber = dashboardData.get(0).getFacilityInfo().get(0).getEmergencyNumber();
                                // A null number is stored as an empty string, so readers of these
                                // keys always get a non-null value.
                                PreferenceUtils.putString("EMERGANCE_NUMBER", emergencyNumber == null ? "" : emergencyNumber);

                                String homeSampleCollectionNumber = dashboardData.get(0).getFacilityInfo().get(0).getHomeSampleCollectionNumber();
                                PreferenceUtils.putString("home_sample_coll", homeSampleCollectionNumber == null ? "" : homeSampleCollectionNumber);

                                String callCenterNumber = dashboardData.get(0).getFacilityInfo().get(0).getCallCenterNumber();
                                PreferenceUtils.putString("CallCenterNumber", callCenterNumber == null ? "" : callCenterNumber);

                                // Builds three parallel lists indexed like the banners; each
                                // banner's redirect URL must be non-null, since isEmpty on null
                                // throws NullPointerException, and a non-empty URL marks that
                                // banner as clickable.
                                if (dashboardData.get(0).getBanners().size() > 0) {
                                    List<DashboardBanner> banners = dashboardData.get(0).getBanners();
                                    ArrayList<String> imageList = new ArrayList<>();
                                    ArrayList<String> redirectToList = new ArrayList<>();
                                    ArrayList<Boolean> shouldRedirectList = new ArrayList<>();
                                    HashMap<Integer, Boolean> selectionMap = new HashMap<>();
                                    for (int i = 0; i < banners.size(); i++) {
                                        imageList.add("https://patientapp.clinic.example/Files/Banners/" + banners.get(i).getFileName());
                                        redirectToList.add(banners.get(i).getRedirectUrl());
                                        shouldRedirectList.add(!banners.get(i).getRedirectUrl().isEmpty());
                                        selectionMap.put(i, false);
                                    }
                                    // With 3 banners the map becomes {0: true, 1: false, 2:
                                    // false}, so the first dot is selected before any page change.
                                    selectionMap.put(defaultIndex, true);
                                    BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(getActivity(), imageList, redirectToList, shouldRedirectList, false);
                                    dashboardPager.setAdapter(bannerPagerAdapter);
                                    dashboardPager.setCycle(true);
                                    dashboardPager.B();
                                    // The same imageList and selectionMap objects are handed to
                                    // the indicator and to the page listener below.
                                    IndicatorAdapter indicatorAdapter = new IndicatorAdapter(imageList.size(), selectionMap);
                                    rv_indicator.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                                    rv_indicator.setAdapter(indicatorAdapter);
                                    dashboardPager.b(new BannerLoopPageListener(imageList, selectionMap, indicatorAdapter));
                                }

                                // The WhatsApp pop-up appears when the info list is non-empty,
                                // isWhatsAppPopUpEnable returns false and the entry user type read
                                // here equals 1.
                                if (dashboardData.get(0).getWhatsAppInfo().size() > 0) {
                                    if (!dashboardData.get(0).getWhatsAppInfo().get(0).isWhatsAppPopUpEnable()) {
                                        if (PreferenceUtils.getInt(1, "entry user type") == 1) {
                                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                                            // Not cancelable, so back presses and outside taps
                                            // leave it open; only the cross and the button, whose
                                            // listeners receive alertDialog, act on it.
                                            dialogBuilder.setCancelable(false);

                                            LayoutInflater inflater = getLayoutInflater();

                                            View dialogView = inflater.inflate(R.layout.whatsapp_popup_layout, null);

                                            dialogBuilder.setView(dialogView);
                                            final AlertDialog alertDialog = dialogBuilder.create();
                                            // A transparent window lets the shape drawn by
                                            // whatsapp_popup_layout show instead of the default
                                            // dialog frame; getWindow is non-null once create has
                                            // run.
                                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                            View img_cross = dialogView.findViewById(R.id.img_cross);
                                            img_cross.setOnClickListener(new DialogClickListener(alertDialog, 2));

                                            View btn_click_here = dialogView.findViewById(R.id.btn_click_here);
                                            btn_click_here.setOnClickListener(new TargetAndExtraClickDispatcher(7, DashBoardFragment.this, alertDialog));
                                            alertDialog.show();
                                        }
                                    }
                                }
                                // In this mode, promotions may show on any load while
                                // AppConstants.isTimerElapsed is true; the flag is cleared first,
                                // so later loads skip the dialog for as long as it stays false.
                                if (dashboardData.get(0).isShowPromotionsMultipleTimeInADay() && !dashboardData.get(0).getPromotions().isEmpty()) {
                                    if (AppConstants.isTimerElapsed) {
                                        AppConstants.isTimerElapsed = false;
                                        List<Promotions> promotions = dashboardData.get(0).getPromotions();
                                        AddDialog addDialog = new AddDialog();
                                        FragmentManager fragmentManager = DashBoardFragment.this.getFragmentManager();
                                        String name = DashBoardFragment.class.getName();
                                        BannerPromotionsCallback callback = new BannerPromotionsCallback(DashBoardFragment.this, addDialog);
                                        // A new AddDialog is never added or visible, so only a
                                        // null fragment manager stops it here. Setting listener
                                        // and promotions just after show still works because the
                                        // show transaction is committed asynchronously.
                                        if (!addDialog.isVisible() && !addDialog.isAdded() && fragmentManager != null) {
                                            addDialog.show(fragmentManager, name);
                                            addDialog.listener = callback;
                                            addDialog.promotions = promotions;
                                        }
                                    }
                                } else {
                                    // Once-a-day mode: today's date is formatted as day, short
                                    // month and year in the default locale and compared with the
                                    // last stored one; a differing date allows the dialog if the
                                    // timer flag is set.
                                    if (dashboardData.get(0).getPromotions() != null && !dashboardData.get(0).getPromotions().isEmpty()) {
                                        String currentDate = PreferenceUtils.getString("current_date", "");
                                        Date cDate = Calendar.getInstance().getTime();
                                        String fDate = new SimpleDateFormat("dd-MMM-yyyy").format(cDate);
                                        if (!currentDate.equals(fDate)) {
                                            if (AppConstants.isTimerElapsed) {
                                                AppConstants.isTimerElapsed = false;
                                                List<Promotions> promotions = dashboardData.get(0).getPromotions();
                                                AddDialog addDialog = new AddDialog();
                                                FragmentManager fragmentManager = DashBoardFragment.this.getFragmentManager();
                                                String name = DashBoardFragment.class.getName();
                                                BannerPromotionsCallback callback = new BannerPromotionsCallback(DashBoardFragment.this, addDialog);
                                                if (!addDialog.isVisible() && !addDialog.isAdded() && fragmentManager != null) {
                                                    addDialog.show(fragmentManager, name);
                                                    addDialog.listener = callback;
                                                    addDialog.promotions = promotions;
                                                }
                                            }
                                            // Today's date is stored even when isTimerElapsed was
                                            // false, so that day counts as handled and no
                                            // promotion appears for the rest of it.
                                            Date date = Calendar.getInstance().getTime();
                                            String fdDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                                            PreferenceUtils.putString("current_date", fdDate);
                                        }
                                    }
                                }
                            } else {
                                // An empty or null data list shows the error dialog, and closing
                                // it reveals the reload bar.
                                showErrorDialog(getString(R.string.error_response));
                            }
                            dataLoaded = true;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Failures that arrive while the screen is hidden are dropped silently,
                        // and the loader stays as it is.
                        if (isVisibleToUser) {
                            showErrorDialog(message);
                            activity.hideLoader();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                if (isVisibleToUser) {
                    activity.hideLoader();
                    showErrorDialog(getString(R.string.error_response));
                }
            }
        } else {
            showNoInternetDialog(true);
        }
    }

    /**
     * Either button dismisses the alert; showReload is true from loadDashboard, so a failed load
     * reveals the reload bar, and false from the toolbar taps, which have nothing to reload.
     */
    public final void showNoInternetDialog(final boolean showReload) {
        final MyAlertDialog alert = new MyAlertDialog();
        alert.message = getString(R.string.error_internet_connection);
        alert.buttonText = "Ok";
        if (!alert.isAdded()) {
            alert.showDialog(getFragmentManager(), DashBoardFragment.class.getName(), new MyAlertDialog.DialogCallback() {
                @Override
                public void onPositiveClick() {
                    alert.dismiss();
                    if (showReload) {
                        ll_reload.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNegativeClick() {
                    alert.dismiss();
                    if (showReload) {
                        ll_reload.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the fixed number filled in and lets the user place the
     * call.
     */
    public final void callHelpline() {
        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
            PreferenceUtils.getInt(0, "facility_id");
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "1800 000 0000"));
        startActivity(intent);
    }

    /**
     * Either button reveals the reload bar, so every error path offers a retry through
     * img_refresh.
     */
    public final void showErrorDialog(String errorMessage) {
        final MyAlertDialog alert = new MyAlertDialog();
        alert.message = errorMessage;
        alert.buttonText = "Ok";
        if (!alert.isAdded()) {
            alert.showDialog(getFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
                @Override
                public void onPositiveClick() {
                    alert.dismiss();
                    ll_reload.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNegativeClick() {
                    alert.dismiss();
                    ll_reload.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * The reload bar is hidden after a new load starts; if the device is offline, closing the
     * no-internet dialog shows the bar again.
     */
    @OnClick(R.id.img_refresh)
    public void onClickRefreshImage() {
        loadDashboard();
        ll_reload.setVisibility(View.GONE);
    }
}
