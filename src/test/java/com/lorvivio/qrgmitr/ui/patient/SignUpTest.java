/*
 * Robolectric tests of the patient sign-up screen against a local HospitalServer, driven by step
 * strings through a Device. startServer opens the app, picks the patient entry and the sign-up
 * link before every test, so each test starts on the sign-up form. They cover sign-up by OTP and
 * by password, each followed by a login, the form's messages, the resend countdown across leaving
 * the app, and a mobile the server already knows. logIn fills the login form after sign-up, and
 * string formats resource text with arguments.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hospitalserver.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        // Launching, then tapping the patient card and sign-up link, leaves every test on the
        // sign-up form.
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        device.step("tap:cc_as_a_patient");
        device.step("tap:tv_sign_up");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signUpWithOtpThenLogInByOtp() {
        device.step("type:et_mobile=9811122233");
        device.step("tap:cb_terms");
        device.step("tap:btn_sign_up");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");
        // The success text is the resource message formatted with the signed-up mobile number.
        device.assertShows(string(R.string.sign_up_success_message, "9811122233"));

        device.step("tap:OK");
        // OK closes the message and returns to the login form.
        assertTrue(device.find("btn_login").isShown());
        logIn("9811122233");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");
        assertTrue(String.valueOf(device.top()), device.top() instanceof LandingActivity);
    }

    @Test
    public void signUpWithPasswordThenLogInWithIt() {
        // Switches to the password variant, which after the OTP asks for a password and its
        // confirmation.
        device.step("tap:tv_signup_with_password");
        device.step("type:et_mobile=9811122244");
        device.step("tap:cb_terms");
        device.step("tap:btn_sign_up");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");
        device.step("type:et_enter_psw=Newpass@12");
        device.step("type:et_confirm_psw=Newpass@12");
        device.step("tap:btn_psw_submit_d");
        device.assertShows(string(R.string.password_success_message));

        device.step("tap:btn_success_submit");
        // Password login is chosen and the password typed before logIn fills the rest and taps
        // login.
        device.step("tap:tv_login_with_password");
        device.step("type:et_password=Newpass@12");
        logIn("9811122244");
        assertTrue(String.valueOf(device.top()), device.top() instanceof LandingActivity);
    }

    @Test
    public void formChecksShowTheirMessages() {
        // Each tap shows the next missing item: mobile, then a valid mobile, then the terms box.
        device.step("tap:btn_sign_up");
        device.assertShows(string(R.string.enter_phone));
        device.step("type:et_mobile=12345");
        device.step("tap:btn_sign_up");
        device.assertShows(string(R.string.invalid_phone));
        device.step("type:et_mobile=9811122255");
        device.step("tap:btn_sign_up");
        device.assertShows(string(R.string.terms_error));

        device.step("tap:cb_terms");
        device.step("tap:btn_sign_up");
        // With the terms ticked the OTP screen opens, and confirming it empty asks for the OTP.
        device.step("tap:btn_confirm");
        device.assertShows(string(R.string.enter_otp));
    }

    @Test
    public void theResendLinkStillOpensAfterTheAppWasLeftDuringTheCountdown() {
        device.step("type:et_mobile=9811122266");
        device.step("tap:cb_terms");
        device.step("tap:btn_sign_up");
        // The resend link is disabled while the countdown runs.
        assertFalse(device.find("tv_resend_otp").isEnabled());
        device.leaveAndReturn();
        device.step("wait:61");
        // After leaving, returning and waiting 61 seconds the link is enabled, so leaving did not
        // stop the countdown from ending.
        assertTrue(device.find("tv_resend_otp").isEnabled());
    }

    @Test
    public void alreadyRegisteredMobileIsRefusedWithTheServersMessage() {
        device.step("type:et_mobile=9876543210");
        device.step("tap:cb_terms");
        device.step("tap:btn_sign_up");
        // The server's refusal text is shown as sent, and the sign-up button stays on screen.
        device.assertShows("This mobile number is already registered. Please log in.");
        assertTrue(device.find("btn_sign_up").isShown());
    }

    private void logIn(String mobile) {
        device.step("type:et_mobile=" + mobile);
        // The hospital is chosen by spinner position 1 and the terms box ticked before login.
        device.step("select:spHospital=1");
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
    }


    private static String string(int id, Object... args) {
        // getString formats the resource with the given arguments.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
