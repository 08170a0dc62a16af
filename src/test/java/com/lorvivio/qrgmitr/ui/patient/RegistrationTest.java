/*
 * Robolectric tests drive the patient registration form and the login screen's document links
 * against a local HospitalServer, replaying step strings such as "tap:", "type:" and "select:"
 * through a Device. A new server and Device are made before every test and the server is stopped
 * after it, so no test sees another's server state. Four tests first reach the form through
 * openRegistration, which logs in by OTP; they then fill, check or inspect its fields and linked
 * spinners. The last test stays on the patient login screen and checks the document URL handed to
 * each linked document screen.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.TermsAndConditionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import hospitalserver.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Both are recreated in startServer before every test; the Device is built on this server, so
     * its steps talk to it.
     */
    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        // The server must exist before the Device, because the Device is constructed from it.
        server = HospitalServer.start(0);
        device = new Device(server);
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the server, since the next test starts its own in
        // startServer.
        server.stop();
    }

    /** Logs in with an OTP and opens "Register With Us" on the landing screen. */
    private void openRegistration() {
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The hospital is chosen by spinner position 1, and the terms box must be ticked before
        // login; the OTP steps finish the login before the landing screen's link is tapped.
        play("tap:cc_as_a_patient", "type:et_mobile=9812345678", "select:spHospital=1", "tap:cb_terms", "tap:btn_login",
                "type:pv_pinview=@otp", "tap:btn_confirm", "tap:Register With Us");
        // Fails here, rather than at a later step, if the login did not end on the registration
        // form.
        assertTrue(device.top() instanceof RegistrationActivity);
    }

    /**
     * Runs the steps one after another on the shared Device, in the given order.
     */
    private void play(String... steps) {
        for (String step : steps) {
            device.step(step);
        }
    }


    @Test
    public void registeringWithTheCascadeGivesANewUhid() {
        openRegistration();
        // The address spinners are filled in the order state, district, area, pin code, because
        // each list depends on the choice above it.
        play("select:spinner_title=Mr.", "type:et_name=Kiran Rao", "type:et_mobile_no=9812345678",
                "type:et_email=kiran@mail.example", "tap:et_dob", "tap:OK", "select:spinner_marital_status=Married",
                "type:et_address=12 MG Road", "select:spinner_state=Maharashtra", "select:spinner_district=Pune",
                "select:spinner_area=Kothrud", "select:spinner_pin_code=411038", "tap:btn_confirm");
        // Confirming a complete form asks for an OTP before anything is registered.
        device.assertShows("Please enter the OTP");
        play("type:pv_pinview=@otp", "tap:Submit");

        // The UHID and hospital name in this message come from the server's reply.
        device.assertShows("User registered successfully with UHID 100100500 at City General Hospital");
    }

    @Test
    public void theCountryHintClearsTheCascadeAndStaysChosen() {
        openRegistration();
        RegistrationActivity form = (RegistrationActivity) device.top();
        // Before any choice the pin-code spinner's selected item is its hint text from
        // R.string.pin_code.
        assertEquals(form.getString(R.string.pin_code), form.spinner_pin_code.getSelectedItem());

        // Position 0 is the country hint entry; choosing it must clear the lists below it.
        play("select:spinner_country=0");
        assertEquals(0, form.spinner_country.getSelectedItemPosition());
        // After the clear the state spinner holds a single entry.
        assertEquals(1, form.spinner_state.getCount());
        // The stored country value becomes "not available" when the hint is chosen.
        assertEquals("not available", form.spinner_country_position);
    }

    @Test
    public void typingAZipCodeFillsStateCityAndArea() {
        openRegistration();
        play("type:et_pin_code=560038");
        // Pressing Enter on the zip field starts the lookup; settle gives its reply one second to
        // fill the spinners.
        device.find("et_pin_code").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        device.settle(Duration.ofSeconds(1));

        RegistrationActivity form = (RegistrationActivity) device.top();
        assertEquals("Karnataka", form.spinner_state.getSelectedItem());
        assertEquals("Bengaluru", form.spinner_district.getSelectedItem());
        assertEquals("Indiranagar", form.spinner_area.getSelectedItem());
        // The *_position fields hold strings distinct from the shown names, while
        // pin_code_position keeps the typed zip itself.
        assertEquals("2", form.spinner_state_position);
        assertEquals("21", form.spinner_district_position);
        assertEquals("211", form.spinner_area_position);
        assertEquals("560038", form.pin_code_position);
    }

    @Test
    public void eachMissingOrWrongFieldShowsItsMessage() {
        openRegistration();
        // Enter on the empty zip field is refused with a toast before the form's own checks are
        // tried.
        device.find("et_pin_code").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        device.settle(Duration.ofMillis(500));
        device.assertShows("[toast] Please enter Zip code");
        // Each row holds the message expected after tapping confirm, followed by the steps that
        // satisfy it, so the rows follow the form's order of checks. "12345" and "kiran@mail" pass
        // the presence checks but fail the validity checks that come next; the pin-code row also
        // selects nationality position 0, leaving nationality unset so the last row's message
        // appears.
        String[][] fixes = {
                {"Please select a title", "select:spinner_title=Dr."},
                {"Please enter your name", "type:et_name=Kiran Rao"},
                {"Please select a gender", "select:spinner_gender=Male"},
                {"Please select a marital status", "select:spinner_marital_status=Single"},
                {"Please select your date of birth", "tap:et_dob", "tap:OK"},
                {"Please enter your mobile number", "type:et_mobile_no=12345"},
                {"Please enter a valid mobile number", "type:et_mobile_no=9812345678"},
                {"Please enter your email", "type:et_email=kiran@mail"},
                {"Please enter a valid email", "type:et_email=kiran@mail.example"},
                {"Please enter your address", "type:et_address=12 MG Road"},
                {"Please select a state", "select:spinner_state=Karnataka"},
                {"Please select a city", "select:spinner_district=Bengaluru"},
                {"Please select an area", "select:spinner_area=Indiranagar"},
                {"Please select a pin code", "select:spinner_pin_code=560038", "select:spinner_nationality=0"},
                {"Please select a nationality"},
        };
        // For example, the first pass taps confirm, expects "Please select a title", then selects
        // "Dr." so the next confirm reaches the name check.
        for (String[] fix : fixes) {
            device.step("tap:btn_confirm");
            device.assertShows(fix[0]);
            for (int i = 1; i < fix.length; i++) {
                device.step(fix[i]);
            }
        }
    }

    @Test
    public void loginLinksOpenTheChosenHospitalsDocuments() {
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The hospital is picked by name here, and the expected document URLs depend on that
        // choice.
        play("tap:cc_as_a_patient", "select:spHospital=City General Hospital");
        // Each row is the link's text, the title the document screen shows and the file name
        // expected at the end of its URL.
        String[][] links = {
                {"Terms and Conditions", "Terms & Conditions", "terms_and_conditions_2.pdf"},
                {"Privacy Policy", "Privacy Policy", "privacy_policy_2.pdf"},
                {"DPDPAct", "DPDPAct", "dpdp_notice_2.pdf"},
        };
        for (String[] link : links) {
            device.step("tap:" + link[0]);
            TermsAndConditionActivity document = (TermsAndConditionActivity) device.top();
            // The document screen receives its address as the "url" extra of its launching intent.
            assertEquals("https://patientapp.hospital.example/" + link[2], document.getIntent().getStringExtra("url"));
            device.assertShows(link[1]);
            // Going back returns to the login screen so the next link can be tapped.
            device.step("back");
        }
    }
}
