/*
 * Hosts the patient dashboard. A bottom navigation bar swaps one of four fragments into
 * R.id.fragment_container, starting with NewDashBoardFragment when the activity is created. Each
 * tap builds a fresh fragment and replaces the current one without adding it to the back stack, so
 * Back always reaches onBackPressed. Leaving needs two Back presses within about two seconds, and
 * stored preferences may be cleared on the way out.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.DashboardFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewDashBoardFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewMyProfileFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewSpecialitiesFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class NewDashBoardActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    List<BaseFragment> list = new ArrayList<BaseFragment>();

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Stays null for any menu id not listed below, which makes loadfrag return false so the
        // navigation view does not mark that item as selected.
        BaseFragment selectedFragment = null;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                selectedFragment = new NewDashBoardFragment();
                break;

            case R.id.navigation_share:
                selectedFragment = new DashboardFragment();
                break;

            case R.id.navigation_feedback:
                selectedFragment = new NewSpecialitiesFragment();
                break;

            case R.id.navigation_profile:
                selectedFragment = new NewMyProfileFragment();
                break;
        }
        return loadfrag(selectedFragment);
    }

    /**
     * Replaces whatever fragment is in the container; returning true tells the navigation view to
     * show the tapped item as selected.
     */
    private boolean loadfrag(BaseFragment frag) {

        if (frag != null) {
            FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, frag, null);
            transaction.commit();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dash_board);

        // Shows the home fragment, matching the navigation_home item, so the first screen appears
        // before any tap.
        Fragment shopping_frag = new NewDashBoardFragment();
        FragmentManager manager1 = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager1.beginTransaction();
        transaction.replace(R.id.fragment_container, shopping_frag, null);
        transaction.commit();

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    // Variable to count back key clicks
    public int backPressCount = 0;
    /**
     * Each press posts its own reset 2000 ms later, so exit needs the second press before the
     * first press's reset runs. Presses at 0 s and 1.5 s reach a count of 2 and leave. Presses at
     * 0 s and 2.5 s give a count of 1 again, because the count was zeroed at 2 s.
     */
    @Override
    public void onBackPressed() {
        backPressCount++;
        Toast.makeText(this, getString(R.string.click_again_to_exit), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressCount = 0;
            }
        }, 2000);
        if (backPressCount == 2) {
            // Preferences are cleared only when PreferenceUtils.getInt(0, "entry user type")
            // returns 0; SignUpOtpDismissListener writes 1 under this key.
            if (PreferenceUtils.getInt(0, "entry user type") == 0)
                PreferenceUtils.clear();
            super.onBackPressed();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppUtils.refreshAppState();
    }
}
