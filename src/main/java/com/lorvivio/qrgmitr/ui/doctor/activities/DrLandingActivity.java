/*
 * Landing screen for doctor-side users. onCreate builds the side menu from stored preference
 * values, hides the notification icons for special employees and shows DrDashBoardFragment.
 * onSideMenuItemSelected maps a tapped menu position to a screen, a web page, sharing or logout.
 * Preferences are the shared state: the special-employee flag helps pick the menu array and
 * decides what each position means, and onStart and onResume re-read badge counts, the profile
 * name and the facility chosen at login whenever the screen returns. Leaving takes two back
 * presses within two seconds, and logout either ends an endorsed session in place or returns to
 * MainActivity.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActivityStarter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.models.patient.MenuItems;
import com.lorvivio.qrgmitr.models.patient.response.AdvanceType;
import com.lorvivio.qrgmitr.ui.doctor.fragments.DrDashBoardFragment;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.SideMenuAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

public class DrLandingActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public ImageView menuImage;
    public DrawerLayout drawerLayout2;
    public TextView toolbarTitle, notificationCountText, pendingNotificationText;
    public TextView navName2;
    public ImageView navProfileImage2;

    public SideMenuAdapter menuAdapter;
    public RecyclerView menuRecycler;
    public FrameLayout notificationLayout;

    public FrameLayout referralNotiLayout;

    /**
     * Set true in onRestart and false in onStop; nothing else in this class writes it.
     */
    public boolean isForeground;

    /**
     * Presses counted toward the two-press exit in onBackPressed; each press schedules its own
     * reset to 0 two seconds later.
     */
    public int backPressCount = 0;

    /**
     * Cleared when logout runs in endorsed mode; this class never adds to it.
     */
    public List<AdvanceType> advanceTypes = new ArrayList<>();

    /**
     * Opens drawerLayout2, the drawer looked up from this activity's own layout, from the start
     * edge; the menu icon's click listener calls this.
     */
    public final void openDrawer() {
        drawerLayout2.openDrawer(GravityCompat.START);
    }

    /**
     * Routes the toolbar back button through onBackPressed, so it follows the same two-press exit
     * rule as the system back key.
     */
    @OnClick(R.id.imgToolbarBack)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.imgToolbarCall)
    public void onCallImgClick() {
        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
            int id = PreferenceUtils.getInt(0, "facility_id");
        }
        String phone = "1800 555 0100";
        // ACTION_DIAL opens the dialer with the fixed number filled in and leaves placing the call
        // to the user, so no call permission is involved.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:".concat(phone)));
        startActivity(callIntent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dr_landing_activity);
        // the toolbar's back and call buttons of this layout (BaseActivity bound its own layout's)
        ButterKnife.bind(this);
        AppConstants.currentTag = "";
        menuRecycler = findViewById(R.id.rvMenuItems);
        notificationLayout = findViewById(R.id.imgToolbarNotification);

        referralNotiLayout = findViewById(R.id.im_referral_noti);

        menuImage = findViewById(R.id.im_menu);

        drawerLayout2 = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbarTitle = findViewById(R.id.tv_tool_name);

        navName2 = findViewById(R.id.nav_name);
        TextView navPhone = findViewById(R.id.nav_phone);

        navProfileImage2 = findViewById(R.id.nav_profile_img);
        toolbarTitle.setText("Home");

        menuAdapter = new SideMenuAdapter(this);
        notificationCountText = findViewById(R.id.notificationText);

        pendingNotificationText = findViewById(R.id.tv_notify_text);

        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, menuRecycler);
        menuRecycler.setAdapter(menuAdapter);
        String[] menuElements;

        // First match wins. A stored string equal to "2" (ignoring case) picks a doctor array,
        // split by the special-employee flag: 0 gives the normal one and any other value the
        // special one. Otherwise facility id 3 gives the central array, and everything else gets
        // the default array.
        if (PreferenceUtils.getString("", "").equalsIgnoreCase("2")) {

            if(PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0){
                menuElements = getResources().getStringArray(R.array.menu_elements_array_dr);
            }else {
                menuElements = getResources().getStringArray(R.array.menu_elements_array_s_dr);
            }
        }

        //For CENTRAL USER
        else if (PreferenceUtils.getInt(0, "facility_id") == 3) {
            menuElements = getResources().getStringArray(R.array.menu_elements_array_central);
        }

        else {
            menuElements = getResources().getStringArray(R.array.menu_elements_array);
        }

        List<MenuItems> arraylist = new ArrayList<>();

        // Each label becomes a MenuItems with its flag false, kept in array order, so the adapter
        // lists entries in the same order as the resource array.
        for (String el : menuElements) {
            MenuItems item = new MenuItems(el, false);
            arraylist.add(item);
        }
        menuAdapter.setMenuItems(arraylist);

        menuImage.setOnClickListener(v -> openDrawer());

        //hide notification for special employee

        if(PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 1){
            // INVISIBLE hides both icons but keeps their space in the toolbar; the click listeners
            // below are still attached.
            notificationLayout.setVisibility(View.INVISIBLE);
            referralNotiLayout.setVisibility(View.INVISIBLE);
        }
            notificationLayout.setOnClickListener(v -> {
                if (notificationLayout.isEnabled())
                    ActivityStarter.startActivity(this, NotificationActivity.class);
            });

            referralNotiLayout.setOnClickListener(v->{
                // The referral screen opens only when a connection is present; otherwise the
                // no-internet dialog shows.
                if (AppUtils.isInternetConnected(this)) {
                    startActivity(new Intent(this,ReferralNotificationsActivity.class));
                }
                else{
                    showNoInternetDialog();
                }
            });
        // Start with DashboardFragment
        replaceFragment(new DrDashBoardFragment(), DrDashBoardFragment.class.getName(), false);

        // Disable drawer swipe
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if(getIntent().getExtras()!=null){
            // The extra defaults to true, so NotificationActivity opens at once only when the
            // launching intent sets it explicitly to false. A missing extra, or no extras at all,
            // leaves the dashboard showing.
            boolean isFromMessageReceive = getIntent().getBooleanExtra("is_from_on_message_receive", true);
            if(!isFromMessageReceive){
                ActivityStarter.startActivity(this, NotificationActivity.class);
            }
        }
    }

    /**
     * Shows the guest prompt with the guest ping text. Closing it sends the user to login, while
     * both side buttons only dismiss it.
     */
    public final void showGuestLoginPrompt() {
        OTPAlert newPinPopUp = new OTPAlert();
        newPinPopUp.hint = getString(R.string.guest_ping_msg);

        newPinPopUp.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new OTPAlert.PingListener() {
            @Override
            public void onClose() {
                newPinPopUp.dismiss();
                AppUtils.navigateToLogin(DrLandingActivity.this);
            }

            @Override
            public void onLeftClick() {
                newPinPopUp.dismiss();
            }

            @Override
            public void onRightClick() {
                newPinPopUp.dismiss();
            }
        });
    }
    @Override
    public final void onSideMenuItemSelected(int position) {

        if (AppUtils.isInternetConnected(this)) {
            closeDrawerIfOpen();
            switch (position) {
                case 0:
                    if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                        ActivityStarter.startActivity(this, DrMyReportsActivity.class);
                    } else {
                        startActivity(new Intent(this, DrTrackPatientActivity.class));
                        // finish removes this instance from the back stack, so leaving the
                        // tracking screen does not come back here.
                        finish();
                    }
                    break;
                case 1:
                    if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                        ActivityStarter.startActivity(this, DrViewAppointmentsActivity.class);
                    } else if (AppUtils.isInternetConnected(this)) {
                        ActivityStarter.startActivity(this, DrViewUploadDocActivity.class);
                    } else {
                        showNoInternetDialog();
                    }
                    break;
                case 2:
                    if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                        ActivityStarter.startActivity(this, DrAdmittedPatientActivity.class);
                    } else {
                        openTermsAndConditions(AppConstants.termsAndConditionsUrl, "Terms & Conditions");
                    }
                    break;
                case 3:
                    if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                        ActivityStarter.startActivity(this, DrDischargesPlannedActivity.class);
                    } else {
                        openTermsAndConditions(AppConstants.privacyPolicyUrl, "Privacy Policy");
                    }
                    break;
                case 4:
                    if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                        ActivityStarter.startActivity(this, DrNReferToPatientActivity.class);
                    } else if (AppUtils.isInternetConnected(this)) {
                        shareApp();
                    } else {
                        showNoInternetDialog();
                    }
                    break;
                case 5:
                    if (PreferenceUtils.getInt(0, "IS_SPECIAL_EMPLOYEE") == 0) {
                        ActivityStarter.startActivity(this, DrViewAppointmentsActivity.class);
                    } else if (AppUtils.isInternetConnected(this)) {
                        showLogoutDialog();
                    } else {
                        showNoInternetDialog();
                    }
                    break;
                case 6: ActivityStarter.startActivity(this, DrViewUploadDocActivity.class); break;
                case 7: openTermsAndConditions(AppConstants.termsAndConditionsUrl, "Terms & Conditions"); break;
                case 8: openTermsAndConditions(AppConstants.privacyPolicyUrl, "Privacy Policy"); break;
                case 9: shareApp(); break;
                case 10: if (AppUtils.isInternetConnected(this)) {
                    showLogoutDialog(); } else {  showNoInternetDialog(); }
                    break;
            }

        } else {
            showNoInternetDialog();
        }

    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so the user must pick close, yes or
     * no. In endorsed API mode, yes clears only the endorsement and stays on this screen.
     * Otherwise it clears the login flags and opens the login screen (MainActivity).
     */
    public final void showLogoutDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        LayoutInflater li = getLayoutInflater();
        View dialogView = li.inflate(R.layout.logout_confirmation, null);
        alertDialog.setView(dialogView);
        AlertDialog dialog = alertDialog.create();
        // The window exists only after create(). The transparent background lets the inflated
        // layout's own shape show in place of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.findViewById(R.id.im_close).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            dialog.dismiss();
            // Endorsed mode resets only the endorsement flag, the Rm employee id and the two
            // stored mobile numbers; the login flags are left as they are.
            if(PreferenceUtils.getInt(0, PreferenceUtils.PREF_IS_DOCTOR_API_MODE_ENDORCED)==1) {
                PreferenceUtils.putInt(PreferenceUtils.PREF_IS_DOCTOR_API_MODE_ENDORCED, 0);
                PreferenceUtils.putInt(PreferenceUtils.Rm_Employee_ID, 0);
                PreferenceUtils.putString(PreferenceUtils.PREF_DR_ENDORCED_EMP_MOBILENO, null);
                PreferenceUtils.putString(PreferenceUtils.PREF_DR_REQUESTED_EMP_MOBILENO,null);
                advanceTypes.clear();
            } else {
                PreferenceUtils.putBoolean(PreferenceUtils.PREF_IS_USER_LOGIN, false);
                PreferenceUtils.putBoolean(PreferenceUtils.PREF_IS_DOCTOR_LOGIN_APPROVED, false);
                // MainActivity shows the login way (user type selection) when this is set.
                PreferenceUtils.putBoolean("logout_called", true);
                // Lab employees are sent to MainActivity without extras; every other type gets
                // "reload" set to false.
                if (PreferenceUtils.getInt(0, PreferenceUtils.PREF_IS_EMPLOYEE_TYPE) == AppConstants.EMPLOYEETYPE_LAB) {
                    ActivityStarter.startActivity(DrLandingActivity.this, MainActivity.class);
                } else {
                    Intent i = new Intent(DrLandingActivity.this, MainActivity.class);
                    i.putExtra("reload", false);
                    startActivity(i);
                }
                // The whole preference store is wiped only when the name stored under PREF_RM_NAME
                // is non-empty; otherwise only the values written just above change.
                if (PreferenceUtils.getString(PreferenceUtils.PREF_RM_NAME, "")!=null &&!PreferenceUtils.getString(PreferenceUtils.PREF_RM_NAME, "").isEmpty())
                PreferenceUtils.clear();
                // Finishing after MainActivity starts means back does not return to the landing
                // screen.
                finish();
            }
        });
        dialogView.findViewById(R.id.btn_no).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
    public final void showNoInternetDialog() {
        MyAlertDialog alert = new MyAlertDialog();
        alert.message = getString(R.string.error_internet_connection);
        alert.buttonText = "Ok";
        alert.showDialog(getSupportFragmentManager(), AppointmentDetailActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                alert.dismiss();
            }

            @Override
            public void onNegativeClick() {
                alert.dismiss();
            }
        });
    }

    /**
     * Wraps the plain-text send intent in a chooser, so the user picks the target app each time
     * rather than a saved default.
     */
    public final void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Download Sunrise Care Clinics App from the below link \nhttps://patientapp.sunrisecare.example/download.html");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.title_of_the_dialog_system_will_open)));
    }

    /**
     * Each press closes the drawer, adds one to the count, shows the hint toast and posts a reset
     * to 0 two seconds later. Presses at 0 s and 1.5 s reach a count of 2 and leave the screen.
     * Presses at 0 s and 2.5 s do not: the first press's reset lands at 2 s, so the second press
     * brings the count only back to 1. On leaving, an entry user type of 0 first clears all
     * preferences.
     */
    @Override
    public final void onBackPressed() {
        closeDrawerIfOpen();
        backPressCount++;
        Toast.makeText(this, getString(R.string.click_again_to_exit), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(() -> backPressCount = 0, 2000);
        if (backPressCount == 2) {
            if(PreferenceUtils.getInt(0, "entry user type") == 0){
                PreferenceUtils.clear();
            }
            super.onBackPressed();
        }
    }

    /**
     * Runs only when the screen returns from the stopped state, not on first launch. It hides any
     * loader still showing and marks the screen as in the foreground.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.hideLoader();
        isForeground = true;
    }

    /**
     * Runs on every return to the screen. It refreshes the drawer name, attaches the profile-image
     * listener again and fetches the documents again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String name = PreferenceUtils.getString("profile_name", getString(R.string.welcome_user));
        // StringUtils.isEmpty is true for both null and "", so either case falls back to the
        // welcome text.
        navName2.setText(org.apache.commons.lang3.StringUtils.isEmpty(name) ? getString(R.string.welcome_user) : name);
        navProfileImage2.setOnClickListener(view -> {
            startActivity(new Intent(this, DrDoctorProfileActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        int facilityId = PreferenceUtils.getInt(0, "selected_facilityId_during_login");

        try {
            // The facility id goes out as a string, so an unset preference is sent as "0".
            // LandingDocumentsCallback receives this activity and handles the result; only an
            // exception thrown while starting the request is caught here, and that hides the
            // loader.
            DocumentsAndLoginApi.fetchDocumentsByFacility(this, facilityId + "", new LandingDocumentsCallback(this));
        } catch (Exception e) {
            AppUtils.hideLoader();
            e.getMessage();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Badge rule for both counts: 1 to 99 shows the number, 100 or more shows "99+", and 0 or
     * below hides the badge with GONE. For example, 150 shows "99+". This runs each time the
     * screen becomes visible, so counts stored while the user was away appear on return.
     */
    @Override
    public final void onStart() {
        super.onStart();
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationCountText.setText(notificationCount + "");
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }

        //pending notification count

        if (PreferenceUtils.getInt(0, "pending_notification_count") > 0) {
            pendingNotificationText.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(0, "pending_notification_count") < 100) {
                pendingNotificationText.setText(PreferenceUtils.getInt(0, "pending_notification_count") + "");
            } else {
                pendingNotificationText.setText("99+");
            }
        } else {
            pendingNotificationText.setVisibility(View.GONE);
        }

    }

    /**
     * Clears isForeground; onRestart sets it back.
     */
    @Override
    public final void onStop() {
        super.onStop();
        isForeground = false;
    }

}
