/*
 * Drives the online advance payment form behind the dashboard's Online Payment tile against a
 * fresh HospitalServer for each test. Setup signs in and waits for the patient's stored email to
 * appear, so each test begins on a form already filled from the hospital's record. Tests move
 * through the form with step strings, read results from the screen or the top activity, and look
 * up app messages with text, so the assertions follow the string resources.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentSummaryActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.TermsAndConditionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import hospitalserver.HospitalServer;

/** An online advance payment from the dashboard's tile: the form, its checks, then the payment summary. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void openOnlinePayment() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsPatient();
        device.step("tap:Online Payment");
        device.assertShows("asha.verma@mail.example");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anAdvanceForTheChosenPatientGoesThroughTheSummaryToTheUnpaidCheckout() {
        device.step("select:sp_advanced_type=IPD Deposit");
        device.step("type:et_amount=1500");
        device.step("type:et_email=asha.verma@example.com");
        device.step("tap:btn_submit");
        assertTrue(device.screenText(), device.top() instanceof PaymentSummaryActivity);
        device.assertShows("IPD Deposit");
        // The 1500 typed as the amount comes back with the rupee sign and two decimals.
        device.assertShows("₹1500.00");
        device.step("tap:btn_confirm");
        device.assertShows("Transaction failed.");
        device.assertShows(text(R.string.payment_failed));
    }

    @Test
    public void eachCheckOfTheFormShowsItsMessage() {
        // Each fix sets up the next message: selecting a type leads to the empty-amount message, 0
        // to the invalid-amount one, 200000 to the upper-limit one, and 2500 passes the amount so
        // the email is checked next.
        check("Please select Advance Type", "select:sp_advanced_type=OPD Advance");
        check("Please enter amount", "type:et_amount=0");
        check("Please enter valid amount", "type:et_amount=200000");
        check("Please enter the amount below 200000 lakhs.", "type:et_amount=2500");
        // the hospital's record has an address the form's pattern refuses
        check("Please enter valid email id", "type:et_email=");
        // An emptied email passes the checks, so submitting asks to confirm the email; Cancel
        // returns to the form for the UHID part.
        device.step("tap:btn_submit");
        device.assertShows(text(R.string.email_confirmation));
        device.step("tap:Cancel");

        device.step("select:spinner_uhid=OTHERS");
        device.step("tap:ll_go");
        device.assertShows(text(R.string.please_enter_uhid));
        // The second go is tapped only after the first message has left, so its message is not
        // queued behind the first.
        waitGone(text(R.string.please_enter_uhid));
        device.step("type:et_uhid=1001");
        device.step("tap:ll_go");
        device.assertShows(text(R.string.invalid_uhid));
    }

    @Test
    public void theRefundPolicyOpensInTheDocumentScreen() {
        device.step("tap:tv_policy_link");
        assertTrue(String.valueOf(device.top()), device.top() instanceof TermsAndConditionActivity);
        device.assertShows("Payment Refund policy");
        // Only the file name after the last slash is compared, so the host and path of the policy
        // URL don't matter.
        assertEquals("refund_policy_2.pdf", device.top().getIntent().getStringExtra("url").replaceAll(".*/", ""));
    }

    /** Submits, waits for the message, mends the field and waits for the message to leave. */
    private void check(String message, String fix) {
        device.step("tap:btn_submit");
        device.assertShows(message);
        device.step(fix);
        waitGone(message);
    }

    private void waitGone(String message) {
        // a snackbar queued behind a shown one can be lost, so the next waits for this one to leave
        for (int i = 0; i < 20 && device.screenText().contains(message); i++) {
            device.settle(Duration.ofMillis(500));
        }
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
