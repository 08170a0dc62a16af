/*
 * Entry activity that, on creation, locks the drawer shut, hides the app bar, performs a
 * Crashlytics step and then picks the first screen. A launch carrying a non-empty typeId extra
 * jumps straight to LandingActivity, a pending logout shows UserTypeSelectionFragment, and any
 * other start shows SplashFragment. isActive tracks whether the activity is started and has not
 * yet saved its state. openLandingByRole chooses the doctor or the patient landing screen from a
 * stored preference.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLandingActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.SplashFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.UserTypeSelectionFragment;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public class MainActivity extends BaseActivity {

    /**
     * True from onStart until onStop or either onSaveInstanceState, so callers can skip UI work
     * once the state is saved.
     */
    public boolean isActive;
    /**
     * Set in onCreate: true only when extras exist and the typeId string extra is non-null and
     * non-empty.
     */
    public boolean hasTypeIdExtra;

    /**
     *
     * @param fragment fragment to add
     * @param tagName tag name
     * @param addToBackStack whether the transaction is added to the back stack
     */
    public final void addFragment(BaseFragment fragment, String tagName, boolean addToBackStack) {
        // The fragment is added with no tag; tagName is used only as the back-stack entry name,
        // and only when addToBackStack is true.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.add(R.id.container_layout, fragment, null);
        if (addToBackStack) {
            transaction.addToBackStack(tagName);
        }


        // commit throws IllegalStateException once the activity's state has been saved; in that
        // case the fragment is simply not added.
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            // commit failures are ignored
        }
    }

    public final void openLandingByRole(){
        String userType = PreferenceUtils.getString("", "");
        // A stored value of "2" in any letter case opens DrLandingActivity; every other value
        // opens LandingActivity.
        if (userType.equalsIgnoreCase("2")) {
            startActivity(new Intent(this,DrLandingActivity.class));
        } else {
            startActivity(new Intent(this, LandingActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        appBarLayout.setVisibility(View.GONE);

        AppConstants.isMainLaunched = true;

        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.a();
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) firebaseApp.d.a(FirebaseCrashlytics.class);
        // If the lookup yields no Crashlytics instance, onCreate throws here and none of the
        // screen selection below runs.
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // queue a Crashlytics task stamped with the time elapsed since its start
        com.google.firebase.crashlytics.internal.common.x core = crashlytics.a;
        long timestamp = System.currentTimeMillis() - core.d;
        com.google.firebase.crashlytics.internal.common.u controller = core.g;
        com.google.firebase.crashlytics.internal.common.r task =
                new com.google.firebase.crashlytics.internal.common.r(controller, timestamp);
        controller.e.a(task);

        try {
            // StringUtils.isEmpty is true for null or empty text, so a present but empty typeId
            // does not count; any exception while reading the extras falls back to false.
            hasTypeIdExtra = getIntent().getExtras() != null &&
                    ! org.apache.commons.lang3.StringUtils.isEmpty(getIntent().getStringExtra("typeId"));
        } catch (Exception e) {
            e.printStackTrace();
            hasTypeIdExtra = false;
        }

        if (hasTypeIdExtra) {
            Intent landingIntent = new Intent(MainActivity.this, LandingActivity.class);
            // NEW_TASK together with CLEAR_TASK replaces the whole task with LandingActivity, and
            // finish ends this instance as well.
            landingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            landingIntent.putExtra("IS_FROM_ON_MSG_RECEIVE", false);
            AppConstants.isFromNotification = true;
            startActivity(landingIntent);
            finish();
        } else if (PreferenceUtils.getBoolean("logout_called")) {
            getFragmentManager().popBackStackImmediate();
            addFragment(new UserTypeSelectionFragment(), UserTypeSelectionFragment.class.getName(), false);
            // The flag is reset after use so the next launch takes the splash path again.
            PreferenceUtils.putBoolean("logout_called", false);
        } else {
            replaceFragment(new SplashFragment(), SplashFragment.class.getName(), true);
        }
    }
    @Override
    public final void onRestart() {
        super.onRestart();
        hideLoader();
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
    }

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }
}
