/*
 * Covers password login, resetting a forgotten password through OTP, and changing or setting the
 * password from the profile, with a fresh HospitalServer started for each test. Setup opens
 * MainActivity, picks the patient role and switches the login screen to the password form. login
 * fills that form and submits, and openPasswordTab goes from the dashboard to the profile's
 * password tab. The tests rely on 9876543210 logging in with Secure@123 and on 9812345678 logging
 * in by OTP.
 */
package com.lorvivio.qrgmitr.ui.patient;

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

/** Logging in with a password, resetting a forgotten one, and changing or setting it from the profile. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        device.step("wait:1");
        device.step("tap:cc_as_a_patient");
        device.step("tap:tv_login_with_password");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenOpensTheDashboardThroughTheUhidChoice() {
        login("9876543210", "Wrong@1234");
        device.assertShows("Invalid mobile number or password.");
        // After the refusal only the password is retyped; the number, hospital and ticked terms
        // stay from the first try.
        device.step("tap:Ok");

        device.step("type:et_password=Secure@123");
        device.step("tap:btn_login");
        // This account leads to the UHID choice, and submitting it as it stands opens
        // LandingActivity.
        device.assertShows(text(R.string.select_uhid));
        device.step("tap:btn_single_submit");
        assertTrue(String.valueOf(device.top()), device.top() instanceof LandingActivity);
    }

    @Test
    public void forgottenPasswordIsResetThroughOtpAndOnlyTheNewOneLogsIn() {
        device.step("tap:tv_fgt_pass");
        device.step("type:et_forget_psw_phone=9876543210");
        device.step("tap:btn_forget_psw_submit");
        device.step("type:pv_pinview=@otp");
        // btn_left sends the OTP, and the new password is then typed twice.
        device.step("tap:btn_left");
        device.step("type:et_enter_psw=NewPass@123");
        device.step("type:et_confirm_psw=NewPass@123");
        device.step("tap:btn_psw_submit_d");
        device.assertShows(text(R.string.psw_success_message));
        device.step("tap:btn_success_submit");

        // The old password is now refused, and only the new one reaches the UHID choice.
        login("9876543210", "Secure@123");
        device.assertShows("Invalid mobile number or password.");
        device.step("tap:Ok");
        device.step("type:et_password=NewPass@123");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.select_uhid));
    }

    @Test
    public void loggedInPatientChangesThePasswordOnTheProfile() {
        login("9876543210", "Secure@123");
        // Closing the UHID choice puts the dashboard up for openPasswordTab.
        device.step("tap:btn_single_submit");
        openPasswordTab();
        device.step("type:et_old_password=Secure@123");
        device.step("type:et_new_password=Fresh@2024");
        device.step("type:et_conf_new_password=Fresh@2024");
        device.step("tap:btn_confirm");
        device.assertShows("Your password has been changed.");
    }

    @Test
    public void accountMadeByOtpSetsAPasswordOnTheProfile() {
        device.step("tap:tv_login_with_otp");
        device.step("type:et_mobile=9812345678");
        device.step("select:spHospital=1");
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");
        openPasswordTab();
        // For this account the tab shows the set-password fields, not the old, new and confirm
        // fields of the change form.
        device.step("type:et_set_new_password=Vikram@2024");
        device.step("type:et_set_conf_new_password=Vikram@2024");
        device.step("tap:btn_set_confirm");
        device.assertShows(text(R.string.password_setup));
    }

    @Test
    public void eachPasswordCheckShowsItsMessage() {
        // Each submit meets the next rule: first no password, then Abc@12, which is six
        // characters, for the length message.
        device.step("type:et_mobile=9876543210");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.enter_psw));
        device.step("type:et_password=Abc@12");
        device.step("tap:btn_login");
        device.assertShows(text(R.string.invalid_length));

        device.step("tap:tv_fgt_pass");
        device.step("type:et_forget_psw_phone=9876543210");
        device.step("tap:btn_forget_psw_submit");
        // btn_left with no code typed is refused before the reset dialog opens.
        device.step("tap:btn_left");
        device.assertShows(text(R.string.please_enter_otp));
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_left");
        // The reset dialog is tried empty, with six characters, with abcdefgh1, which has no
        // capital or symbol, and finally with a confirmation that differs in its last digit.
        device.step("tap:btn_psw_submit_d");
        device.assertShows(text(R.string.enter_psw));
        device.step("type:et_enter_psw=Abc@12");
        device.step("tap:btn_psw_submit_d");
        device.assertShows(text(R.string.psw_min_length_alert));
        device.step("type:et_enter_psw=abcdefgh1");
        device.step("tap:btn_psw_submit_d");
        device.assertShows(text(R.string.not_a_strong_password));
        device.step("type:et_enter_psw=NewPass@123");
        device.step("type:et_confirm_psw=NewPass@124");
        device.step("tap:btn_psw_submit_d");
        device.assertShows(text(R.string.psw_not_mach));
    }

    /**
     * The hospital is chosen with the value 1 and the terms are ticked before submitting; tests
     * that retype only the password rely on these staying set.
     */
    private void login(String mobile, String password) {
        device.step("type:et_mobile=" + mobile);
        device.step("select:spHospital=1");
        device.step("type:et_password=" + password);
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
    }

    /** From the dashboard to the profile's password tab. */
    private void openPasswordTab() {
        device.step("tap:navigation_profile");
        device.step("tap:ll_change_password");
    }


    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
