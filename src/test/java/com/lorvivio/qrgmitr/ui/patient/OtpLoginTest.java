/*
 * Walks a patient through the mobile-and-OTP login of MainActivity against a fresh HospitalServer
 * for each test, then through the patient (UHID) choice, the login form's checks and logout. Setup
 * launches MainActivity and picks the patient role. requestOtp fills the number, hospital and
 * terms and asks for the code, and every test except the form-check one starts with it. Results
 * are read from the screen, from the top activity, and from PreferenceUtils, where the session
 * token and the chosen UHID are kept.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PrimaryUhidApi;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.UhidSelectionDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.UserTypeSelectionFragment;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import hospitalserver.HospitalServer;

/** Patient login with mobile number and OTP, the choice of patient (UHID) after it, and logout. */
@RunWith(RobolectricTestRunner.class)
public class OtpLoginTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        device.step("tap:cc_as_a_patient");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A number, a hospital and ticked terms are what the form needs before it sends an OTP;
     * loginFormChecksShowTheirMessages leaves them out one at a time.
     */
    private void requestOtp(String mobile) {
        device.step("type:et_mobile=" + mobile);
        device.step("select:spHospital=City General Hospital");
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void otpLoginOpensLanding() {
        requestOtp("9812345678");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");

        assertTrue(String.valueOf(device.top()), device.top() instanceof LandingActivity);
        // A non-empty ClientToken is what a finished login leaves in preferences; the logout test
        // checks that it is emptied.
        assertFalse(PreferenceUtils.getString("ClientToken", "").isEmpty());
    }

    @Test
    public void loginFormChecksShowTheirMessages() {
        // Each tap meets the first check not yet met: no number, then a five-digit number, then no
        // hospital, then unticked terms.
        device.step("tap:btn_login");
        device.assertShows(text(R.string.enter_phone));
        device.step("type:et_mobile=12345");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.invalid_phone));
        device.step("type:et_mobile=9812345678");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.select_hosp));
        device.step("select:spHospital=City General Hospital");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.terms_error));

        // The active network is removed while the terms are still unticked, so once they are
        // ticked the connection check is the only one left to fail.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.error_internet_connection));
    }

    @Test
    public void emptyOrWrongOtpIsRefused() {
        requestOtp("9812345678");
        device.step("tap:btn_confirm");
        device.assertShows("[toast] Please Enter OTP");

        // Picks a code that differs from the one the server issued: 1111 when the server sent
        // 0000, and 0000 otherwise.
        String wrong = "0000".equals(server.lastOtp("9812345678")) ? "1111" : "0000";
        device.step("type:pv_pinview=" + wrong);
        device.step("tap:btn_confirm");
        device.assertShows("[toast] The OTP entered is not correct.");
        // A refused code leaves the app on MainActivity.
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void accountWithSeveralPatientsChoosesOne() {
        requestOtp("9876543210");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");
        // Both a dialog on top and a UhidSelectionDialog among MainActivity's fragments are
        // required, so some other dialog alone would not pass.
        assertTrue(device.topDialog() != null && ((MainActivity) device.top()).getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof UhidSelectionDialog));
        String shown = device.screenText();
        assertTrue(shown, shown.contains("Asha Verma") && shown.contains("Rohan Verma"));

        // An account with no primary patient comes with nothing chosen.
        PreferenceUtils.putString("selected_uhid", "");
        // With no UHID stored, submitting shows the please-select message and stays on
        // MainActivity.
        device.step("tap:btn_single_submit");
        device.assertShows(text(R.string.plz_select_patient));
        assertTrue(device.top() instanceof MainActivity);

        device.step("tap:Rohan Verma");
        device.step("tap:btn_single_submit");
        // Tapping a name stores that patient's UHID, 100100102 for Rohan Verma, and submitting
        // then opens LandingActivity.
        assertEquals("100100102", PreferenceUtils.getString("selected_uhid", ""));
        assertTrue(String.valueOf(device.top()), device.top() instanceof LandingActivity);
    }

    @Test
    public void logoutEndsTheSessionAndShowsUserTypeSelection() throws Exception {
        requestOtp("9812345678");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");
        // Kept so it can be replayed after logout.
        String token = PreferenceUtils.getString("ClientToken", "");

        device.step("tap:im_menu");
        device.step("tap:nav_profile_img");
        device.step("tap:btn_yes");
        // wait:3 gives the logout time to finish before the screen and the preferences are read.
        device.step("wait:3");

        assertTrue(String.valueOf(device.top()), device.top() instanceof MainActivity);
        // The fragment in container_layout is the one on screen.
        Fragment shown = ((MainActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.container_layout);
        assertTrue(String.valueOf(shown), shown instanceof UserTypeSelectionFragment);
        assertEquals("", PreferenceUtils.getString("ClientToken", ""));

        // The server no longer takes the old token: the app drops a reply to it as an invalid session.
        PreferenceUtils.putString("ClientToken", token);
        PreferenceUtils.putString("mobile_no", "9812345678");
        // A one-element array lets the anonymous listener set the flag, because a local variable
        // it captures must be effectively final.
        boolean[] accepted = {false};
        PrimaryUhidApi.setPrimaryUhid(device.top(), "100100201", new PrimaryUhidApi.PrimaryUhidListener() {
            @Override
            public void onSuccess() {
                accepted[0] = true;
            }

            @Override
            public void onError(String response) {
            }
        });
        // After a second for the reply, the call must not have succeeded, and the stored token
        // must differ from the one that was replayed.
        device.step("wait:1");
        assertFalse(accepted[0]);
        assertNotEquals(token, PreferenceUtils.getString("ClientToken", ""));
    }
}
