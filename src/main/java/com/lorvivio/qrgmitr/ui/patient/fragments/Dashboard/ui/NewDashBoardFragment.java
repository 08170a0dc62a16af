/*
 * Shows the patient dashboard: a fixed grid of feature tiles, an auto-scrolling banner pager with
 * a dot indicator, and promotion and UHID-selection dialogs, all driven by one dashboard request.
 * onCreateView binds the views and starts the first load. onStart rebuilds the tile list, requests
 * alerts and reloads only if no earlier response has been applied, and both the refresh image and
 * the error dialogs lead back to loadDashboard. The isActive flag is set in onActivityCreated and
 * onStart and cleared in onSaveInstanceState and onStop, and it gates how the dashboard request's
 * results are applied. Only the first DashboardData entry of a response is used.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.demono.AutoScrollViewPager;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.NotificationRequester;
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.DashBoardItems;
import com.lorvivio.qrgmitr.models.patient.response.DashboardBanner;
import com.lorvivio.qrgmitr.models.patient.response.DashboardData;
import com.lorvivio.qrgmitr.models.patient.response.DashboardPojo;
import com.lorvivio.qrgmitr.models.patient.response.Promotions;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.BannerPagerAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.AddDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.DashBoardFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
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

public class NewDashBoardFragment extends BaseFragment {

    /**
     * Rebuilt on every onStart, with labels taken from one of two string arrays chosen by facility
     * id.
     */
    public     ArrayList<DashBoardItems> dashboardItems;

    /**
     * True from onActivityCreated or onStart until onSaveInstanceState or onStop; dashboard
     * results are applied only while it holds, so no dialog is shown after the fragment's state
     * has been saved.
     */
    public  boolean    isActive;
    /**
     * Set once a dashboard response has been handled while active, even one without data; while it
     * is false, onStart retries the load.
     */
    public  boolean    isDataLoaded;
    /**
     * Set by onCreateView and cleared at the end of the following onStart, so that start does not
     * load a second time.
     */
    private boolean    loadedInCreateView;
    @BindView(R.id.rv_dashboard)
    RecyclerView     mRecyclerView;
    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    public     Unbinder         unbinder;
    @BindView(R.id.dashboardPager)
     AutoScrollViewPager dashboardPager;

    @BindView(R.id.indicator)
     CircleIndicator indicator;

    @BindView(R.id.rv_indicator)
    RecyclerView rv_indicator;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActive = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_new_dash_board, container, false);
        AppUtils.setupToolbar(activity);
        // Views must be bound before loadDashboard runs, because its callbacks use the pager, the
        // indicator list and the reload bar.
        unbinder = ButterKnife.bind(this, view);
        loadDashboard();
        // The reload bar is hidden whenever a load starts and shown again only when an error
        // dialog is dismissed.
        ll_reload.setVisibility(View.GONE);
        loadedInCreateView = true;

        // The toolbar avatar comes from the stored profile_pic preference, and the default profile
        // image is shown while loading or on failure.
        Glide.with(getActivity())
                .load(PreferenceUtils.getString("profile_pic", ""))
                .error(R.mipmap.profile)
                .placeholder(R.mipmap.profile)
                .into(activity.toolbarProfileImage);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // Removing the toggle before adding it keeps it registered only once, however often
        // onResume runs.
        activity.drawerLayout.removeDrawerListener(activity.drawerToggle);
        activity.drawerLayout.addDrawerListener(activity.drawerToggle);
        activity.drawerToggle.syncState();
        activity.toolbarBackImage.setVisibility(View.GONE);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Cleared here so that a response arriving after the state is saved does not try to show
        // dialogs.
        isActive = false;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Facility id 3 uses the central string array and gets ten tiles without the hospital
        // tour. Any other id, including the default 0, gets eleven tiles, with the hospital tour
        // tenth and share-app last. Each array must hold at least that many entries.
        if (PreferenceUtils.getInt(0, "facility_id")==3){
            final String[] ELEMENTS_ARRAY = getResources().getStringArray(
                    R.array.dashboard_elements_array_central);
            dashboardItems = new ArrayList<>();
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[0], R.drawable.bookanappointment));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[1], R.drawable.onlinepayment));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[2], R.drawable.registerwithus));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[3], R.drawable.preventivehealth_checkup));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[4], R.drawable.homesamplecollection));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[5], R.drawable.questionandask));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[6], R.drawable.immunisactionrecord));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[7], R.drawable.ipddischarge_tracker));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[8], R.drawable.feedback));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[9], R.drawable.shareapplink));
        }else{
            final String[] ELEMENTS_ARRAY = getResources().getStringArray(
                    R.array.dashboard_elements_array);

            dashboardItems = new ArrayList<>();
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[0], R.drawable.bookanappointment));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[1], R.drawable.onlinepayment));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[2], R.drawable.registerwithus));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[3], R.drawable.preventivehealth_checkup));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[4], R.drawable.homesamplecollection));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[5], R.drawable.questionandask));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[6], R.drawable.immunisactionrecord));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[7], R.drawable.ipddischarge_tracker));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[8], R.drawable.feedback));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[9], R.drawable.hospitaltour));
            dashboardItems.add(new DashBoardItems(ELEMENTS_ARRAY[10], R.drawable.shareapplink));
        }
        isActive = true;
        try {
            // Alerts are fetched on every start, separately from the dashboard load; a
            // JSONException here only hides the loader, and only while active.
            NotificationRequester.getAlertList(getContext(), new NotificationsCallback(this));


        } catch (JSONException e) {
            e.printStackTrace();
            if (isActive) {
                activity.hideLoader();

            }
        }

        // Retries on each start not preceded by a load in onCreateView, until a successful
        // response has set isDataLoaded.
        if (!isDataLoaded && !loadedInCreateView) {
            loadDashboard();
            ll_reload.setVisibility(View.GONE);
        }
        // Reset so that later starts, such as returning to this screen, may retry the load.
        loadedInCreateView = false;
    }


    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; unbind clears the bound view fields and the
        // refresh click listener.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Handles the refresh image in the reload bar, which is wired through RefreshClickListener; it
     * starts a new load and hides the bar.
     */
    @OnClick(R.id.img_refresh)
    public void onClickRefreshImage(){

        loadDashboard();
        ll_reload.setVisibility(View.GONE);
    }


    /**
     * <h1>Load Dashboard</h1>
     * <p>Loads dashboard data such as banners and promotions.</p>
     */
    public final void loadDashboard() {

        // Without a network only a dialog is shown and no loader is started; ReloadDialogListener
        // receives both the fragment and the dialog.
        if (!AppUtils.isNetworkAvailable(getContext())) {

            MyAlertDialog alert = new MyAlertDialog();
            alert.message = getString(R.string.error_internet_connection);
            alert.buttonText = "Ok";
            if (!alert.isAdded()) {
                alert.showDialog(getFragmentManager(), DashBoardFragment.class.getName(), new ReloadDialogListener(this, alert)
                );
            }

        } else {
            // The loader shown here is hidden by onSuccess, onError or the JSONException path, but
            // only while isActive.
            activity.showLoader();

            try {
                PatientDashboardRequests.fetchDashboard(getContext(), new PatientDashboardRequests.DashboardListener() {
                    @Override
                    public void onSuccess(DashboardPojo response) {

                        List<DashboardData> dashboardData = response.getData();
                        // If the fragment is inactive the whole response is dropped and
                        // isDataLoaded stays false, so a later onStart reloads.
                        if (isActive) {
                            activity.hideLoader();
                            // While the stored uhid_selection_bypassed flag is true, a UHID
                            // selection dialog appears after every successful load; its submit and
                            // close callbacks do nothing here.
                            if (PreferenceUtils.getBoolean("uhid_selection_bypassed")) {
                                final UhidSelectionDialog alert = new UhidSelectionDialog();
                                alert.title = getString(R.string.select_uhid);
                                alert.showUhidSelection(getFragmentManager(), LoginFragment.class.getName(), new UhidSelectionDialog.UhidSelectionListener() {

                                    @Override
                                    public void onSubmit() {
                                    }

                                    @Override
                                    public void onClose() {

                                    }
                                });

                            }
                            // A null or empty data list goes to the error dialog in the else
                            // branch.
                            if (dashboardData != null && dashboardData.size() > 0) {

                                // The tile grid uses three columns, and any previous adapter is
                                // detached.
                                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

                                mRecyclerView.setAdapter(null);

                                DashboardData responseData = dashboardData.get(0);

                                // The first entry is cached as JSON in preferences under
                                // dashboard_response, and each successful load overwrites it.
                                PreferenceUtils.putString("dashboard_response", new Gson().toJson(responseData));

                                /** Initiating banner adapter and linking it with ViewPager */

                                if (dashboardData.get(0).getBanners() != null) {


                                    // Three parallel lists keep the banner order: index i holds
                                    // the image address built from the file name, the redirect
                                    // URL, and whether that URL is non-empty. getRedirectUrl must
                                    // not return null. Every map entry starts as false.
                                    List<DashboardBanner> bannerUrls = dashboardData.get(0).getBanners();
                                    ArrayList<String> bannerImages = new ArrayList<>();
                                    ArrayList<String> redirectUrls = new ArrayList<>();
                                    ArrayList<Boolean>isRedirect = new ArrayList<>();
                                    HashMap<Integer, Boolean> map = new HashMap<>();
                                    for (int i = 0; i < bannerUrls.size(); i++) {
                                        bannerImages.add("https://patientapp.example/Files/Banners/" + bannerUrls.get(i).getFileName());
                                        redirectUrls.add(bannerUrls.get(i).getRedirectUrl());
                                        isRedirect.add(!bannerUrls.get(i).getRedirectUrl().isEmpty());
                                        map.put(i, false);

                                    }

                                    // Highlights the first banner's dot. The same map object goes
                                    // to both IndicatorAdapter and DashboardPageChangeListener,
                                    // which rewrites it on each page change.
                                    map.put(0, true);
                                    // This local variable shadows the BaseFragment activity field
                                    // for the rest of the block.
                                    FragmentActivity activity = getActivity();
                                    BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(activity, bannerImages, redirectUrls,isRedirect, false);


                                    dashboardPager.setAdapter(pagerAdapter);
                                    dashboardPager.setCycle(true);
                                    dashboardPager.B();
                                    // The indicator is a horizontal list sized to the banner
                                    // count. The listener built below gets the same list, map and
                                    // adapter so it can move the highlighted dot.
                                    IndicatorAdapter indicatorAdapter = new IndicatorAdapter(bannerImages.size(), map);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                                    rv_indicator.setLayoutManager(mLayoutManager);
                                    rv_indicator.setAdapter(indicatorAdapter);
                                    dashboardPager.b(new DashboardPageChangeListener(bannerImages, map, indicatorAdapter));


                                }

                                // Promotions are shown every time when allowed, otherwise at most once a day
                                if (dashboardData.get(0).isShowPromotionsMultipleTimeInADay()
                                        && dashboardData.get(0).getPromotions() != null
                                        && !dashboardData.get(0).getPromotions().isEmpty()) {
                                    List<Promotions> promotions = dashboardData.get(0).getPromotions();
                                    AddDialog alert = new AddDialog();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    String name = DashBoardFragment.class.getName();
                                    // PromotionsCallback receives this fragment and the dialog;
                                    // the callback and the promotions list are set on the dialog
                                    // right after show() is called.
                                    PromotionsCallback listener = new PromotionsCallback(NewDashBoardFragment.this, alert);
                                    if (!alert.isVisible() && !alert.isAdded() && fragmentManager != null) {
                                        alert.show(fragmentManager, name);
                                        alert.listener = listener;
                                        alert.promotions = promotions;
                                    }
                                } else if (dashboardData.get(0).getPromotions() != null && !dashboardData.get(0).getPromotions().isEmpty()) {
                                    // In the once-a-day path, the stored current_date string is
                                    // compared with today formatted as dd-MMM-yyyy in the default
                                    // locale. On a mismatch the dialog is shown and today is
                                    // stored, so promotions stay hidden for the rest of that day
                                    // unless the multiple-times flag is set.
                                    String dateStored = PreferenceUtils.getString("current_date", "");
                                    Date currentTime = Calendar.getInstance().getTime();
                                    if (!dateStored.equals(new SimpleDateFormat("dd-MMM-yyyy").format(currentTime))) {
                                        List<Promotions> promotions = dashboardData.get(0).getPromotions();
                                        AddDialog alert = new AddDialog();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        String name = DashBoardFragment.class.getName();
                                        PromotionsCallback listener = new PromotionsCallback(NewDashBoardFragment.this, alert);
                                        if (!alert.isVisible() && !alert.isAdded() && fragmentManager != null) {
                                            alert.show(fragmentManager, name);
                                            alert.listener = listener;
                                            alert.promotions = promotions;
                                        }
                                        // The date is saved after the show attempt, whatever its
                                        // outcome.
                                        Date currentTime1 = Calendar.getInstance().getTime();
                                        PreferenceUtils.putString("current_date",
                                                new SimpleDateFormat("dd-MMM-yyyy").format(currentTime1));
                                    }
                                }


                            } else {


                                // Show error dialog
                                showErrorDialog(getString(R.string.error_response));
                            }
                            // This is also set after the empty-data error, so onStart does not
                            // retry that case; only the reload bar's refresh loads again.
                            isDataLoaded = true;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Errors received while inactive are ignored, and isDataLoaded stays false
                        // for the next onStart.
                        if (isActive) {
                            showErrorDialog(error);
                            activity.hideLoader();
                        }

                    }
                });
            } catch (JSONException e) {
                // A JSONException thrown by fetchDashboard is handled like a bad response, with
                // the loader hidden first.
                e.printStackTrace();
                if (isActive) {
                    activity.hideLoader();
                    showErrorDialog(getString(R.string.error_response));
                }
            }
        }
    }

    /**
     * Shows a one-button alert with the message. Dismissing it by either button reveals the reload
     * bar, so the user can retry through the refresh image.
     */
    public final void showErrorDialog(String message) {

        MyAlertDialog alert = new MyAlertDialog();
        alert.message = message;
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
}
