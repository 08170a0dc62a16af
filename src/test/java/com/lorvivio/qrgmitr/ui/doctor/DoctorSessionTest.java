/*
 * Covers the doctor side of signing in and leaving the app: each test starts a fresh server, opens
 * the main screen and taps the doctor entry to reach the login form. The static login helper and
 * the two account constants are shared with the dashboard test, so both classes fill the form the
 * same way. After sign-in the tests read stored preferences, restart the app, and open side-menu
 * items through a helper that scrolls the menu first. They also check the intents sent outside the
 * app for dialling and sharing.
 */
package com.lorvivio.qrgmitr.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrDoctorProfileActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.TermsAndConditionActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.UserTypeSelectionFragment;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hospitalserver.HospitalServer;

/** A doctor's sign-in with hospital, email and password, the stored session, logout, leaving the app and the own profile. */
@RunWith(RobolectricTestRunner.class)
public class DoctorSessionTest {

    /**
     * A full doctor account, accepted at hospital position 1.
     */
    static final String DOCTOR = "meera.iyer@citygeneral.example";
    /**
     * An account handled as a special employee: accepted at position 1 and refused at position 2.
     */
    static final String EMPLOYEE = "ravi.kulkarni@citygeneral.example";

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        device.step("wait:1");
        device.step("tap:cc_as_a_doctor");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills the doctor's login form and taps Login. */
    static void login(Device device, int hospital, String email, String password) {
        // The hospital is chosen by spinner position before the fields are filled and Login is
        // tapped.
        device.step("select:spHospital=" + hospital);
        device.step("type:et_email=" + email);
        device.step("type:et_password=" + password);
        device.step("tap:btn_login");
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void doctorLogsInWithHospitalEmailAndPasswordToTheDashboard() {
        // Choosing a hospital switches the global terms URL before any login happens.
        device.step("select:spHospital=2");
        assertTrue(AppConstants.termsAndConditionsUrl, AppConstants.termsAndConditionsUrl.endsWith("terms_and_conditions_3.pdf"));
        EditText password = (EditText) device.find("et_password");
        // The eye icon toggles masking: a null transformation means plain text, and tapping again
        // restores the password transformation.
        device.step("tap:im_psw_s_h");
        assertNull(password.getTransformationMethod());
        device.step("tap:im_psw_s_h");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        login(device, 1, DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        device.assertShows("Senior Consultant");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrLandingActivity);
        // Login stores the doctor id and the employee flag. The default of -1 makes a missing flag
        // fail the check instead of reading as 0.
        assertEquals(501, PreferenceUtils.getInt(0, "DoctorId"));
        assertEquals(0, PreferenceUtils.getInt(-1, "IS_SPECIAL_EMPLOYEE"));
        assertEquals("2", PreferenceUtils.getString("", ""));
    }

    @Test
    public void loginChecksComeInOrderAndTheServerRefusesAWrongPasswordOrHospital() {
        // Checks fire one at a time in this order: empty email, an address without an @, one
        // without a dot in its domain, and then an empty password.
        device.step("tap:btn_login");
        device.assertShows(text(R.string.enter_email));
        device.step("type:et_email=meera.iyer");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.invalid_email));
        device.step("type:et_email=meera@citygeneral");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.invalid_email));
        device.step("type:et_email=" + DOCTOR);
        device.step("tap:btn_login");
        device.assertShows(text(R.string.enter_psw));

        // A wrong password passes the local checks and is refused by the server, whose message
        // appears in a dialog closed with Ok.
        login(device, 1, DOCTOR, "Wrong@123");
        device.assertShows("Invalid email or password.");
        assertEquals("", PreferenceUtils.getString("", "unset"));
        device.step("tap:Ok");

        // the special employee works at City General alone
        login(device, 2, EMPLOYEE, "Staff@123");
        device.assertShows("You are not registered with the selected hospital.");
        device.step("tap:Ok");
        // After the refusal at position 2 is dismissed, the app stays on the main screen.
        assertTrue(String.valueOf(device.top()), device.top() instanceof MainActivity);
    }

    @Test
    public void reopenedAppResumesTheDoctorsSession() {
        login(device, 1, DOCTOR, "Doctor@123");
        device.assertShows("My Reports");

        // A restart resumes the stored session and opens the dashboard without the login form.
        device.step("restart");
        device.assertShows("My Reports");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrLandingActivity);
    }

    @Test
    public void logoutAsksFirstThenShowsTheUserTypeChoice() {
        login(device, 1, DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        openMenuItem("Logout");
        // No keeps the session; Yes clears it and shows the user-type choice in the main screen's
        // container.
        device.step("tap:btn_no");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrLandingActivity);

        openMenuItem("Logout");
        device.step("tap:btn_yes");
        assertTrue(String.valueOf(device.top()), device.top() instanceof MainActivity);
        assertTrue(String.valueOf(shownFragment(device)), shownFragment(device) instanceof UserTypeSelectionFragment);
    }

    /**
     * Reads whichever fragment currently fills container_layout on the main screen.
     */
    private static Fragment shownFragment(Device device) {
        return ((MainActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    @Test
    public void secondBackPressLeavesTheApp() {
        login(device, 1, DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        device.step("back");
        // The first back only warns and leaves the dashboard running.
        device.assertShows(text(R.string.click_again_to_exit));
        assertFalse(device.top().isFinishing());
        device.step("back");
        // The second back counts as leaving when nothing is on top, the dashboard is finishing, or
        // another screen is on top.
        assertTrue(device.top() == null || device.top().isFinishing() || !(device.top() instanceof DrLandingActivity));
    }

    /**
     * Scrolls the drawer list to position 10 and waits half a second, so items near its end such
     * as Logout are bound and can be tapped by text.
     */
    private void openMenuItem(String item) {
        device.step("tap:im_menu");
        ((RecyclerView) device.find("rvMenuItems")).scrollToPosition(10);
        device.step("wait:0.5");
        device.step("tap:" + item);
    }

    @Test
    public void sideMenuOpensTheHospitalsTermsAndPrivacyPolicy() {
        login(device, 1, DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        openMenuItem("Terms & Conditions");
        assertTrue(String.valueOf(device.top()), device.top() instanceof TermsAndConditionActivity);
        // With hospital position 1 chosen at login, both menu items open that hospital's PDF
        // files.
        device.assertShows("terms_and_conditions_2.pdf");
        device.step("back");
        openMenuItem("Privacy Policy");
        assertTrue(String.valueOf(device.top()), device.top() instanceof TermsAndConditionActivity);
        device.assertShows("privacy_policy_2.pdf");
    }

    @Test
    public void helplineIsDialledAndTheAppSharedThroughTheChooser() {
        login(device, 1, DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        device.step("tap:imgToolbarCall");
        // The helpline uses ACTION_DIAL with a tel: URI, so the number is only placed in the
        // dialler.
        assertEquals(Intent.ACTION_DIAL, device.lastOutsideIntent().getAction());
        assertEquals("tel:1800 555 0100", device.lastOutsideIntent().getDataString());

        openMenuItem("Share App");
        Intent chooser = device.lastOutsideIntent();
        // Sharing wraps an ACTION_SEND intent in a chooser, and its text carries the download.html
        // link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("download.html"));
    }

    @Test
    public void drawerPhotoOpensTheDoctorsOwnProfile() {
        login(device, 1, DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        device.step("tap:im_menu");
        // The photo in the drawer header opens the signed-in doctor's own profile.
        device.step("tap:nav_profile_img");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrDoctorProfileActivity);
        device.assertShows("Senior Consultant ( Cardiology )");
        device.assertShows("09:00 AM TO 01:00 PM");
    }
}
