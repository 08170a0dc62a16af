/*
 * Drives one new booking end to end against its own hospital server: sign in, pick department,
 * doctor, day and slot, enter another patient's number, then pay. The static PayU flag is the only
 * shared state. The test sets it just before confirming so the checkout reports a payment, and the
 * teardown clears it so later tests in the same process start unpaid.
 */
package com.lorvivio.qrgmitr.ui.patient;


import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hospitalserver.HospitalServer;

/** A new booking's fee: the summary books the slot first, then takes the payment. */
@RunWith(RobolectricTestRunner.class)
public class BookingPaymentTest {

    private HospitalServer server;

    @After
    public void stop() {
        PayUCheckoutPro.testPaid = false;
        server.stop();
    }

    @Test
    public void aNewBookingIsBookedThenPaidAndShowsItsInvoiceLink() throws Exception {
        server = HospitalServer.start(0);
        Device device = new Device(server);
        device.signInAsPatient();
        device.step("tap:Book an Appointment");
        device.step("tap:Cardiology");
        device.step("tap:ll_left");
        // The second forward arrow reaches a day whose slots include 09:45. The test checks that
        // slot is there before picking 10:00.
        device.step("tap:right_arrow");
        device.step("tap:right_arrow");
        device.assertShows("09:45");
        device.step("tap:10:00");
        device.step("tap:btn_submit");
        // Choosing Others lets a UHID be typed. The patient's name appearing shows that the number
        // was resolved.
        device.step("select:spinner_uhid=Others");
        device.step("type:et_uhid=200300401");
        device.assertShows("Neha Kapoor");
        device.step("tap:btn_pay");
        device.step("tap:Pay now");
        device.assertShows("Consultation - Dr. Meera Iyer");

        PayUCheckoutPro.testPaid = true;
        device.step("tap:btn_confirm");
        device.assertShows(RuntimeEnvironment.getApplication().getString(R.string.payment_successful));
        device.assertShows(RuntimeEnvironment.getApplication().getString(R.string.view_invoice));
    }
}
