/*
 * Robolectric tests check where MainActivity leads on start and after choosing how to enter,
 * against a local HospitalServer. A new server and Device are made before every test; launch opens
 * MainActivity as the launcher would, and shown returns the fragment in container_layout of the
 * top activity so tests can tell which login screen is open. The tests cover a stored login
 * reopening the landing screen, the update prompt, starting and choosing while offline, the screen
 * for each choice, and a guest's entry and its messages.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.fragments.DrLoginFragment;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.GuestLoginScreen;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hospitalserver.HospitalServer;

/** The start's routes (S1), the choice of how to enter (S3) and entering as a guest (S10). */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    private HospitalServer server;
    private Device device;

    /**
     * Each test gets a new server and Device, so stored server state does not carry between tests.
     */
    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void launch() {
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private Fragment shown() {
        // The top activity must be a FragmentActivity; the fragment found is whatever now fills
        // container_layout.
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    @Test
    public void storedPatientLoginOpensThePatientsLanding() {
        // an earlier visit's login (OTP, one UHID) leaves the login stored
        launch();
        // A full OTP login on the first Device stores the login.
        for (String step : new String[]{"tap:cc_as_a_patient", "type:et_mobile=9812345678", "select:spHospital=1",
                "tap:cb_terms", "tap:btn_login", "type:pv_pinview=@otp", "tap:btn_confirm"}) {
            device.step(step);
        }

        // A second Device on the same server stands for a later visit, and its start must skip the
        // choice screen.
        Device patientVisit = new Device(server);
        patientVisit.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(patientVisit.screenText(), patientVisit.top() instanceof LandingActivity);
        // a doctor's stored login: DoctorSessionTest
    }

    @Test
    public void outOfDateVersionShowsTheUpdatePrompt() {
        // The server reports 8.7 as the current version, which must make the app show the update
        // prompt.
        server.setCurrentVersion("8.7");
        launch();
        assertTrue(device.screenText(), device.screenText().contains(text(R.string.force_update_msg)));
    }

    @Test
    public void offlineStartShowsTheConnectionMessage() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app must see itself as offline at start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertTrue(device.screenText(), device.screenText().contains(text(R.string.error_internet_connection)));
    }

    @Test
    public void aChoiceMadeOfflineBeforeAnyHospitalListWasStoredShowsTheConnectionMessage() {
        launch();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is dropped after launch, so only the choice is made offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        device.step("tap:cc_as_a_patient");
        assertTrue(device.screenText(), device.screenText().contains(text(R.string.error_internet_connection)));
        device.step("tap:Ok");
        // Ok closes the message and leaves the choice screen showing.
        assertTrue(device.screenText(), device.find("cc_as_a_patient").isShown());
    }

    @Test
    public void eachChoiceOpensItsLoginScreen() {
        launch();
        device.step("tap:cc_as_a_patient");
        assertTrue(String.valueOf(shown()), shown() instanceof LoginFragment);
        // The patient login's hospital spinner has 4 entries, while the doctor login's has 3.
        assertEquals(4, ((Spinner) device.find("spHospital")).getCount());

        device.step("back");
        device.step("tap:cc_as_a_guest");
        assertTrue(String.valueOf(shown()), shown() instanceof GuestLoginScreen);

        device.step("back");
        device.step("tap:cc_as_a_doctor");
        assertTrue(String.valueOf(shown()), shown() instanceof DrLoginFragment);
        assertEquals(3, ((Spinner) device.find("spHospital")).getCount());
    }

    @Test
    public void guestEntersWithNameMobileHospitalTermsAndOtp() {
        launch();
        device.step("tap:cc_as_a_guest");
        device.step("type:et_guest_name=Meena Das");
        device.step("type:et_guest_phone=9123456780");
        // The hospital is chosen by spinner position 2.
        device.step("select:spHospital=2");
        device.step("tap:cb_terms");
        device.step("tap:btn_guest_login");
        device.step("type:pv_pinview=@otp");
        device.step("tap:Submit");

        assertTrue(device.screenText(), device.top() instanceof LandingActivity);
        // A guest is stored as entry user type 0; the default -1 makes a missing value fail.
        assertEquals(0, PreferenceUtils.getInt(-1, "entry user type"));
        assertEquals("Meena Das", PreferenceUtils.getString("profile_name", ""));
        // A non-empty ClientToken shows the guest session was stored.
        assertTrue(PreferenceUtils.getString("ClientToken", "").length() > 0);
    }

    @Test
    public void guestChecksShowTheirMessages() {
        launch();
        device.step("tap:cc_as_a_guest");
        // Each tap reports the first missing item in turn: name, mobile, valid mobile, hospital,
        // terms.
        device.step("tap:btn_guest_login");
        assertTrue(device.screenText(), device.screenText().contains("Please enter name"));

        device.step("type:et_guest_name=Meena Das");
        device.step("tap:btn_guest_login");
        assertTrue(device.screenText(), device.screenText().contains("Please enter mobile number"));

        device.step("type:et_guest_phone=12345");
        device.step("tap:btn_guest_login");
        assertTrue(device.screenText(), device.screenText().contains(text(R.string.invalid_phone)));

        device.step("type:et_guest_phone=9123456780");
        device.step("tap:btn_guest_login");
        assertTrue(device.screenText(), device.screenText().contains(text(R.string.select_hosp)));

        device.step("select:spHospital=2");
        device.step("tap:btn_guest_login");
        assertTrue(device.screenText(), device.screenText().contains(text(R.string.terms_error)));
        // After every refusal the guest screen stays open.
        assertTrue(shown() instanceof GuestLoginScreen);
    }
}
