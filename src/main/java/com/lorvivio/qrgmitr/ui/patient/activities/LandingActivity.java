/*
 * Main patient screen: it hosts the dashboard or profile fragment under a bottom navigation bar,
 * plus a side drawer menu and a toolbar with call, profile, notification and wallet controls.
 * onCreate looks up the views, fills the side menu from one of three string arrays chosen by
 * stored preferences, and calls setupNavigation. That method shows the first fragment once each
 * time the shared AppConstants.reloadDashboard flag is set. Side-menu taps reach
 * onSideMenuItemSelected by row index and turn into activity launches, dialer intents or dialogs,
 * several of them allowed only when the stored "entry user type" is 1. Lifecycle callbacks refresh
 * the notification badge, the profile header and the documents fetch, and Back needs two presses
 * within two seconds to leave.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.LaunchHelpers;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.MenuItems;
import com.lorvivio.qrgmitr.models.patient.response.AdvanceType;
import com.lorvivio.qrgmitr.ui.UninstallReceiver;
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.SideMenuAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.DashBoardFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewMyProfileFragment;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

public class LandingActivity extends BaseActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {


    public ImageView toolbarCallImage2;
    /**
     * Counts Back presses inside the current two-second window; onBackPressed exits when it
     * reaches exactly 2, and a delayed task resets it to 0.
     */
    public int backPressCount=0;

    public ImageView toolbarProfileImage2;
    public FrameLayout notificationContainer;
    public BottomNavigationView bottomNavigation;
    public DrawerLayout drawerLayout3;
    public TextView navNameText;
    public TextView navPhoneText;
    public ImageView navProfileImage3;
    public RecyclerView menuRecyclerView2;
    public TextView toolbarTitle;
    public TextView notificationText2;
    public ImageView walletImage;

    public SideMenuAdapter sideMenuAdapter2;

    /**
     * True from onRestart until the next onStop, so it marks a screen that came back from the
     * background rather than a fresh start.
     */
    public boolean isRestarted;

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires; onCreate launches it for the notification
     * permission.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
            new com.google.android.datatransport.runtime.scheduling.persistence.NotificationPermissionCallback(6));

    /**
     * List handed to OnlinePaymentActivity from side-menu row 1. It must stay an ArrayList,
     * because openOnlinePayment casts it to ArrayList before putting it in the intent.
     */
    public List<AdvanceType> advanceTypes = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_dash_board);
        // Set before setupNavigation runs below, so the first call sees the flag and places the
        // initial fragment.
        AppConstants.reloadDashboard = true;

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Directly request for required permissions, without explanation
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        new UninstallReceiver();

        ((ImageView) findViewById(R.id.im_menu)).setOnClickListener(this);
        toolbarCallImage2 = findViewById(R.id.imgToolbarCall);
        toolbarProfileImage2 = findViewById(R.id.imgToolProfilePicture);
        notificationContainer = findViewById(R.id.imgToolbarNotification);
        bottomNavigation = findViewById(R.id.navigation);
        drawerLayout3 = findViewById(R.id.drawer_layout);
        navNameText = findViewById(R.id.nav_name);
        navPhoneText = findViewById(R.id.nav_phone);
        navProfileImage3 = findViewById(R.id. nav_profile_img);
        menuRecyclerView2 = findViewById(R.id.rvMenuItems);
        toolbarTitle = findViewById(R.id.tv_tool_name);
        notificationText2 = findViewById(R.id.notificationText);
        walletImage = findViewById(R.id.im_wallet);
        toolbarTitle.setText("Home");

        int user_type_id = PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type");
        if (user_type_id == 1) {
            walletImage.setVisibility(View.GONE);
        } else {
            walletImage.setVisibility(View.GONE);
        }

        walletImage.setOnClickListener(new LandingClickListener(LandingActivity.this, 0));

        sideMenuAdapter2 = new SideMenuAdapter(LandingActivity.this);
        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, menuRecyclerView2);
        menuRecyclerView2.setAdapter(sideMenuAdapter2);


        // The chosen array decides both the labels and the row order, and that order must match
        // the position switch in onSideMenuItemSelected.
        String[] menuArray;

        if (PreferenceUtils.getString("", "").equalsIgnoreCase("2")){
            menuArray= getResources().getStringArray(R.array.menu_elements_array_dr);
            toolbarCallImage2.setVisibility(View.INVISIBLE);
        }else{
            // A stored facility_id of 3 selects the central menu array; any other value selects
            // the default array.
            if (PreferenceUtils.getInt(DEFAULT_VALUE, "facility_id") == 3){
                menuArray= getResources().getStringArray(R.array.menu_elements_array_central);
            }else{
                menuArray= getResources().getStringArray(R.array.menu_elements_array);
            }
        }

        // Each label becomes a MenuItems with its flag false, so no row starts selected.
        List<MenuItems> menuItemsList = new ArrayList<>();
        for (int i = 0; i < menuArray.length; i++) {
            String itemName = menuArray[i];
            menuItemsList.add(new MenuItems(itemName, false));
        }

        // The adapter's own list is cleared and refilled in place rather than replaced, and
        // notifyDataSetChanged makes the RecyclerView redraw every row.
        SideMenuAdapter adapter = sideMenuAdapter2;
        ArrayList<MenuItems> currentItems = adapter.menuItemList;
        currentItems.clear();
        currentItems.addAll(menuItemsList);
        adapter.notifyDataSetChanged();

        navProfileImage3.setOnClickListener(new ClickDispatcher(14,LandingActivity.this));
        toolbarProfileImage2.setOnClickListener(new DoctorActionClickListener(11,LandingActivity.this));

        // Glide is called only when a picture URL is stored; the mipmap profile image shows while
        // loading and also if the load fails.
        if (!PreferenceUtils.getString("profile_pic", "").equalsIgnoreCase(""))
            Glide.with(LandingActivity.this).load(PreferenceUtils.getString("profile_pic", "")).error(R.mipmap.profile)
                    .placeholder(R.mipmap.profile).into(navProfileImage3);
        navNameText.setText(PreferenceUtils.getString("profile_name", getString(R.string.welcome_user)));
        navPhoneText.setText(PreferenceUtils.getString("mobile_no", ""));

        notificationContainer.setOnClickListener(new DispatchingClickListener(12,LandingActivity.this));
        toolbarCallImage2.setOnClickListener(new LandingClickListener(LandingActivity.this,1));

        // With no extras this runs twice, but the second call finds reloadDashboard already false
        // and only sets the navigation listener again.
        setupNavigation();
        if (getIntent().getExtras() != null) {
            // A missing IS_FROM_ON_MSG_RECEIVE extra counts as true, so NotificationActivity opens
            // only when the extra is explicitly false.
            boolean fromOnMessageReceived = getIntent().getBooleanExtra("IS_FROM_ON_MSG_RECEIVE", true);

            if (!fromOnMessageReceived) {
                LaunchHelpers.startActivity(LandingActivity.this, NotificationActivity.class);
            }


        } else setupNavigation();

        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping this drawer open; openDrawer calls
        // made from code still work.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }


    /**
     * Sets the bottom-bar listener on every call, but swaps fragments only while
     * AppConstants.reloadDashboard is true. It clears the flag first, so later calls from onResume
     * leave the current fragment alone until something sets the flag again. When
     * MyAppointmentDetailActivity.isFromList is set, the profile fragment and profile tab are
     * chosen and that flag is cleared too, so it takes effect only once.
     */
    public final void setupNavigation() {
        bottomNavigation.setOnNavigationItemSelectedListener(new androidx.core.view.inputmethod.MonthAndNavigationListener(9, this));
        if (AppConstants.reloadDashboard) {
            AppConstants.reloadDashboard = false;
            if (MyAppointmentDetailActivity.isFromList) {
                toolbarTitle.setText("My Profile");
                showFragment(new NewMyProfileFragment());
                bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                MyAppointmentDetailActivity.isFromList = false;
            } else {
                showFragment(new DashBoardFragment());
            }
        }

    }

    /**
     * Replaces whatever sits in fragment_container with the given fragment and commits. It returns
     * true when a transaction was made, and false with no change for a null fragment.
     */
    public final boolean showFragment(BaseFragment fragment) {
        if (fragment != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, null);
            transaction.commit();

            return true;
        }
        return false;
    }


    /**
     * Single-button notice; DismissDialogListener closes it whichever callback fires, so tapping
     * Ok just dismisses it.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";

        dialog.showDialog(getSupportFragmentManager(), AppointmentDetailActivity.class.getName(), new DismissDialogListener(dialog));
    }

    /**
     * Asks before logging out: yes ends the session (AppUtils.clearSession), close and no keep
     * the user here. It cannot be cancelled by tapping outside.
     */
    public final void showLogoutDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.logout_confirmation, null);
        builder.setView(dialogView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialogView.findViewById(R.id.im_close).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            dialog.dismiss();
            AppUtils.clearSession(LandingActivity.this);
        });
        dialogView.findViewById(R.id.btn_no).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The left and right buttons only close the prompt; the close callback is the only path that
     * goes on to open the login screen.
     */
    public final void showGuestLoginDialog() {
        OTPAlert alert = new OTPAlert();
        alert.hint = getString(R.string.guest_ping_msg);
        alert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(),
                new OTPAlert.PingListener() {
                    @Override
                    public void onLeftClick() {
                        alert.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        alert.dismiss();
                    }

                    @Override
                    public void onClose() {
                        alert.dismiss();
                        AppUtils.openLoginScreen(LandingActivity.this);
                    }
                });
    }

    /**
     * Logs a click event of type 3 for the stored facility, then builds a dialog naming a hospital
     * from the stored hospital_list JSON array. The progress indicator is hidden on success, on
     * error or on an exception thrown by the request call. The dialog code below doesn't wait for
     * or depend on the event listener's result.
     */
    public final void showSampleCollectionCall() {
        MyAlertDialog dialog = new MyAlertDialog();

        AppUtils.showProgress(this);

        try {
            PatientDashboardRequests.insertEventClick(LandingActivity.this, 3, 0, PreferenceUtils.getInt(DEFAULT_VALUE,
                    "facility_id"), new PatientDashboardRequests.InsertEventListener() {
                @Override
                public void onError() {
                    AppUtils.hideProgress();

                }
                @Override
                public void onSuccess() {
                    AppUtils.hideProgress();

                }
            });
        } catch (Exception e) {
            AppUtils.hideProgress();
            e.getMessage();
        }
        int selectedIndex = 4;

        // The facility picks the list element: facility 4 reads element 3, facility 3 reads
        // element 2, and any other facility reads element 1. For example, facility 3 with
        // ["A","B","C","D"] gives "...routed to C...". The stored list needs more entries than the
        // chosen index, or get throws.
        if (PreferenceUtils.getInt(DEFAULT_VALUE, "facility_id") == 4) {
            List<String> hosList = new Gson().fromJson(PreferenceUtils.getString("hospital_list", ""),List.class);
            dialog.message = "Your call shall be routed to " + hosList.get(3) + " for Home sample collection.";
            selectedIndex = 4;
        } else if( PreferenceUtils.getInt(DEFAULT_VALUE, "facility_id")==3) {
            List<String> hosList = new Gson().fromJson(PreferenceUtils.getString("hospital_list", ""),List.class);
            dialog.message = "Your call shall be routed to " + hosList.get(2) + " for Home sample collection.";
            selectedIndex = 2;
        }
        else{
            List<String> hosList = new Gson().fromJson(PreferenceUtils.getString("hospital_list", ""),List.class);
            dialog.message = "Your call shall be routed to " + hosList.get(1) + " for Home sample collection.";
            selectedIndex = 1;
        }
        dialog.buttonText = "CALL";

        // Copied into a final local because the anonymous callback below can capture only
        // effectively final variables.
        final int finalSelectedIndex = selectedIndex;
        // Skips showing when the dialog fragment is already attached.
        if (!dialog.isAdded())
            dialog.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(),
                new MyAlertDialog.DialogCallback() {
                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();

                        // ACTION_DIAL opens the dialer with the number filled in and doesn't place
                        // the call, so no call permission is needed. The number comes from the
                        // home_sample_coll preference, with a built-in fallback.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        if (finalSelectedIndex==2){
                            callIntent.setData(Uri.parse("tel:"+PreferenceUtils.getString("home_sample_coll", "+91-5550000000")));
                        }else{
                            callIntent.setData(Uri.parse("tel:"+PreferenceUtils.getString("home_sample_coll", "+91-5550000000")));
                        }
                        startActivity(callIntent);
                    }
                });

    }

    /**
     * Opens the dialer with the number stored under EMERGANCE_NUMBER, or a built-in fallback when
     * none is stored.
     */
    public final void dialEmergencyNumber() {
        String notLoginEmergencyNumber = PreferenceUtils.getString("EMERGANCE_NUMBER", "1800 555 0100");

        int user_type_id = PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type");
        if (user_type_id == 1) {
            PreferenceUtils.getInt(DEFAULT_VALUE, "facility_id");
            notLoginEmergencyNumber = PreferenceUtils.getString("EMERGANCE_NUMBER", "1800 555 0100");

        }

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + notLoginEmergencyNumber));
        startActivity(callIntent);
    }

    /**
     * Only an entry user type of 1 opens the tracker; any other value, including a missing one
     * read as the default 0, shows a toast asking the user to log in as a registered user.
     */
    public final void openDischargeTracker() {
        int user_type = PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type");
        if (user_type == 1) {
            LaunchHelpers.startActivity(LandingActivity.this, DischargeTrackerActivity.class);
        } else {
            Toast.makeText(LandingActivity.this, "Please login as registered user after sign up to view IPD Discharge Tracker.", Toast.LENGTH_SHORT).show();
        }

    }

    public final void openLabReports() {
        int user_type = PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type");
        if (user_type == 1) {
            LaunchHelpers.startActivity(LandingActivity.this, MyReportsActivity.class);
        } else {
            Toast.makeText(LandingActivity.this, "Please login as registered user after sign up to view lab reports", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The cast checks only that the list is an ArrayList; the element type isn't checked at
     * runtime, so AdvanceType must be Parcelable for the extra to be written.
     */
    public final void openOnlinePayment(List<AdvanceType> advanceTypes) {
        Intent intent = new Intent(this, OnlinePaymentActivity.class);
        intent.putParcelableArrayListExtra("advanceType", (ArrayList<? extends Parcelable>) advanceTypes);
        startActivity(intent);
    }

    public final void openRegistration() {
        // Passes -1 as the first getInt argument here instead of DEFAULT_VALUE, and the value read
        // is forwarded as the facility_id extra.
        int facilityId = PreferenceUtils.getInt(-1,"facility_id");
        Intent intent = new Intent(LandingActivity.this, RegistrationActivity.class);
        intent.putExtra("facility_id", facilityId);
        startActivity(intent);
    }

    public final void shareApp() {
        PreferenceUtils.getString("selected_hospital_during_login", "");
        // Plain-text ACTION_SEND wrapped in a chooser, so the user picks the app that shares the
        // message.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Hi, Download Sample Health Network App from the below link \nhttps://patientapp.example/download.html";
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.title_of_the_dialog_system_will_open)));
    }

    /**
     * Passed as the first argument of most PreferenceUtils.getInt reads in this class.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        // Trace: a press at 0 s sets the count to 1 and shows the toast; a press at 1.5 s makes it
        // 2 and exits. With a single press, the task posted 2000 ms later sets it back to 0, so a
        // second press after that starts over at 1.
        backPressCount++;
        Toast.makeText(this, getString(R.string.click_again_to_exit), Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressCount =0 ;
            }
        }, 2000);

        // Before leaving, all stored preferences are cleared when the entry user type is 0.
        if(backPressCount == 2) {
            if (PreferenceUtils.getInt(DEFAULT_VALUE, "entry user type")==0)
                PreferenceUtils.clearAll();
            super.onBackPressed();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Hides any progress indicator still showing when the user returns to this screen.
        AppUtils.hideProgress();
        isRestarted = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Badge rule: a count above 0 shows the badge, a count from 1 to 99 shows the exact
        // number, and 100 or more shows "99+". For example, 7 shows "7" and 150 shows "99+", while
        // 0 or less hides it.
        int notificationCount = PreferenceUtils.getInt(DEFAULT_VALUE, "notification_count");
        if (notificationCount > 0) {
            notificationText2.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationText2.setText(notificationCount + "");
            } else {
                notificationText2.setText("99+");
            }
        } else {
            notificationText2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!PreferenceUtils.getString("profile_pic", "").equalsIgnoreCase(""))
            Glide.with(LandingActivity.this).load(PreferenceUtils.getString("profile_pic", "")).error(R.mipmap.profile)
                    .placeholder(R.mipmap.profile).into(navProfileImage3);

        String strName = PreferenceUtils.getString("profile_name", getString(R.string.welcome_user));
        // The explicit isEmpty check also covers a stored empty name, which the default argument
        // of getString alone would not replace.
        navNameText.setText(org.apache.commons.lang3.StringUtils.isEmpty(strName) ? getString(R.string.welcome_user) : strName);
        setupNavigation();

        // The selected facility id is turned into a string for the documents request; results go
        // to LandingDocumentsCallback, and an exception thrown by the call only hides the progress
        // indicator.
        int selectedFacilityId = PreferenceUtils.getInt(DEFAULT_VALUE, "selected_facilityId_during_login");

        try {
            DocumentsAndLoginApi.fetchDocumentsByFacility(this, selectedFacilityId+"", new LandingDocumentsCallback(this));

        } catch (Exception e) {
            AppUtils.hideProgress();
            e.getMessage();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        isRestarted = false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }



    @Override
    public final void onSideMenuItemSelected(int position) {
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoInternetDialog();
            return;
        }
        closeDrawerIfOpen();

        // Rows are dispatched by index, so each case must line up with the order of the string
        // array picked in onCreate for the same facility.
        if (PreferenceUtils.getInt(DEFAULT_VALUE, "facility_id") == 3){
            switch (position) {
                case 0:
                    openSpeciality("for_appointment");
                    break;
                case 1:
                    // Row 1 opens online payment only while advanceTypes is non-null; an empty
                    // list is still passed on.
                    if (advanceTypes != null) {
                        openOnlinePayment(advanceTypes);
                    }
                    break;
                case 2:
                    openRegistration();
                    break;
                case 3:
                    LaunchHelpers.startActivity(LandingActivity.this,
                            PreventiveHealthCheckUpActivity.class);
                    break;
                case 4:
                    openLabReports();
                    break;
                case 5:
                    showSampleCollectionCall();
                    break;
                case 6:
                    openSpeciality("for_speciality");
                    break;
                case 7:
                    LaunchHelpers.startActivity(LandingActivity.this,
                            AskUsActivity.class);
                    break;
                case 8:
                    LaunchHelpers.startActivity(LandingActivity.this,
                            ImmunisationRecordActivity.class);
                    break;
                case 9:
                    openDischargeTracker();
                    break;
                // Rows 10 to 12 open their screens only for entry user type 1; every other user
                // gets the guest prompt instead.
                case 10:
                    //feedback
                    if (PreferenceUtils.getInt(DEFAULT_VALUE,
                            "entry user type") == 1) {
                        LaunchHelpers.startActivity(LandingActivity.this,
                                FeedBackActivity.class);
                    } else {
                        showGuestLoginDialog();
                    }
                    break;
                case 11:
                    //appointment
                    if (PreferenceUtils.getInt(DEFAULT_VALUE,
                            "entry user type") == 1) {
                        LaunchHelpers.startActivity(LandingActivity.this,
                                MyAppointmentActivity.class);
                    } else {
                        showGuestLoginDialog();
                    }
                    break;
                case 12:
                    //paymenInfo
                    if (PreferenceUtils.getInt(DEFAULT_VALUE,
                            "entry user type") == 1) {
                        LaunchHelpers.startActivity(LandingActivity.this,
                                PaymentHistoryActivity.class);
                    } else {
                        showGuestLoginDialog();
                    }
                    break;
                case 13:
                    openTermsAndConditions(AppConstants.termsAndConditionsUrl, "Terms & Conditions");
                    break;
                case 14:
                    openTermsAndConditions(AppConstants.privacyPolicyUrl, "Privacy Policy");
                    break;
                case 15:
                    shareApp();
                    break;
            }
        }else{
            switch (position) {
                case 0:
                    openSpeciality("for_appointment");
                    break;
                case 1:
                    if (advanceTypes != null) {
                        openOnlinePayment(advanceTypes);
                    }
                    break;
                case 2:
                    openRegistration();
                    break;
                case 3:
                    LaunchHelpers.startActivity(LandingActivity.this,
                            PreventiveHealthCheckUpActivity.class);
                    break;
                case 4:
                    openLabReports();
                    break;
                case 5:
                    showSampleCollectionCall();
                    break;
                case 6:
                    openSpeciality("for_speciality");
                    break;
                case 7:
                    LaunchHelpers.startActivity(LandingActivity.this,
                            AskUsActivity.class);
                    break;
                case 8:
                    LaunchHelpers.startActivity(LandingActivity.this,
                            ImmunisationRecordActivity.class);
                    break;
                case 9:
                    openDischargeTracker();
                    break;
                case 10:
                    //feedback
                    if (PreferenceUtils.getInt(DEFAULT_VALUE,
                            "entry user type") == 1) {
                        LaunchHelpers.startActivity(LandingActivity.this,
                                FeedBackActivity.class);
                    } else {
                        showGuestLoginDialog();
                    }
                    break;
                case 11:
                    //appointment
                    if (PreferenceUtils.getInt(DEFAULT_VALUE,
                            "entry user type") == 1) {
                        LaunchHelpers.startActivity(LandingActivity.this,
                                MyAppointmentActivity.class);
                    } else {
                        showGuestLoginDialog();
                    }
                    break;
                case 12:
                    //paymenInfo
                    if (PreferenceUtils.getInt(DEFAULT_VALUE,
                            "entry user type") == 1) {
                        LaunchHelpers.startActivity(LandingActivity.this,
                                PaymentHistoryActivity.class);
                    } else {
                        showGuestLoginDialog();
                    }
                    break;
                case 13:
                    openTermsAndConditions(AppConstants.termsAndConditionsUrl, "Terms & Conditions");
                    break;
                case 14:
                    openTermsAndConditions(AppConstants.privacyPolicyUrl, "Privacy Policy");
                    break;
                case 15:
                    shareApp();
                    break;
            }
        }

    }

    public final void openSpeciality(String forAppointment) {
        Intent intent = new Intent(LandingActivity.this,
                SpecialityActivity.class);
        intent.putExtra("is_from", forAppointment);
        startActivity(intent);
    }

    /**
     * Logs a click event of type 2 and dials the emergency number from either listener callback,
     * so the dialer opens whether the logging succeeds or fails. If the request call itself
     * throws, only the progress indicator is hidden and nothing is dialed.
     */
    public final void onCallImgClick() {

        AppUtils.showProgress(this);

        try {
            PatientDashboardRequests.insertEventClick(LandingActivity.this, 2, 0, PreferenceUtils.getInt(DEFAULT_VALUE,
                    "facility_id"), new PatientDashboardRequests.InsertEventListener() {
                @Override
                public void onError() {
                    AppUtils.hideProgress();
                    dialEmergencyNumber();
                }
                @Override
                public void onSuccess() {
                    AppUtils.hideProgress();
                    dialEmergencyNumber();
                }
            });
        } catch (Exception e) {
            AppUtils.hideProgress();
            e.getMessage();
        }

    }

    @Override
    public void onClick(View view) {
        // Only the im_menu view is handled here; it opens the drawer from the start edge.
        if (view.getId() == R.id.im_menu) {
            drawerLayout3.openDrawer(GravityCompat.START);
        }
    }
}
