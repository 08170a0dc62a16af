/*
 * Checks the profile's payment history for a signed-in patient against a fresh HospitalServer: the
 * list and its search, and the detail of one successful and one cancelled payment. Setup signs in
 * and opens the history, so each test begins on the list.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lorvivio.qrgmitr.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hospitalserver.HospitalServer;

/** The payment history from the profile, its search, and one payment's detail. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void openHistory() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsPatient();
        device.step("tap:navigation_profile");
        device.step("tap:ll_payment_history");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void historyIsSearchedAndAPaymentOpensWithItsStatus() {
        device.assertShows("RCPT-10001");
        device.assertShows("Rohan Verma");
        // Searching for rohan hides the RCPT-10001 row; the search is cleared again before that
        // row is tapped.
        device.step("type:et_search=rohan");
        assertFalse(device.screenText().contains("RCPT-10001"));
        device.step("type:et_search=");
        device.step("tap:RCPT-10001");
        device.assertShows("Success");
        device.assertShows("OPD Advance");
        // A successful payment's detail has the report button, while the failed one in the next
        // test shows no View report text.
        assertTrue(device.find("btn_view_report").isShown());
    }

    @Test
    public void aCancelledPaymentShowsAsFailedWithNoReceipt() {
        device.step("tap:Rohan Verma");
        device.assertShows("Failed");
        device.assertShows("Dr. Kavya Nair");
        assertFalse(device.screenText().contains("View report"));
    }
}
