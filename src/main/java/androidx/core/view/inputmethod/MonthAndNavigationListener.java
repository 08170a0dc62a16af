// The app's own listener, kept under the package name the shrunk build gave it.
package androidx.core.view.inputmethod;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.DashBoardFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.FeedbackFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewMyProfileFragment;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

/**
 * Case 8: the appointment calendar's month change loads that month's availability. Case 9: the
 * landing screen's bottom navigation.
 */
public final class MonthAndNavigationListener implements OnMonthChangedListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final Object target;

    public MonthAndNavigationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // CalendarDay months run from 0; loadCalendarAvailability takes them from 1.
        ((AppointmentActivity) target).loadCalendarAvailability(date.getYear(), date.getMonth() + 1);
    }

    /**
     * Home and profile show their fragment, feedback the feedback form and share the share sheet.
     * Profile and feedback need a registered user (entry user type 1); guests get the login prompt.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        LandingActivity activity = (LandingActivity) target;
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            activity.toolbarTitle.setText("Home");
            return activity.showFragment(new DashBoardFragment());
        } else if (id == R.id.navigation_share) {
            activity.shareApp();
            return false;
        } else if (PreferenceUtils.getInt(0, "entry user type") != 1) {
            activity.showGuestLoginDialog();
            return false;
        } else if (id == R.id.navigation_feedback) {
            activity.toolbarTitle.setText("Feedback");
            return activity.showFragment(new FeedbackFragment(activity));
        } else if (id == R.id.navigation_profile) {
            activity.toolbarTitle.setText("My Profile");
            return activity.showFragment(new NewMyProfileFragment());
        }
        return false;
    }
}
