/*
 * Drives the fee payment summary that Pay now opens from My appointment, against a fresh
 * HospitalServer with ₹800.00 due. The checkout's outcome follows the static
 * PayUCheckoutPro.testPaid, which a test sets before confirming and the teardown puts back to
 * false. The coupon tests trace the total: WELCOME10 takes 10% (800 to 720), FLAT100 takes ₹100
 * (to 700), GOLD15 takes 15% (to 680), and FOLLOWUP brings it to 0.00.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

import hospitalserver.HospitalServer;

/**
 * Paying an appointment's fee on the payment summary that "Pay now" in my appointments opens:
 * the checkout, coupons, loyalty coupons and a fee the coupon covers paid from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSummaryTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void openSummary() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsPatient();
        device.step("tap:navigation_profile");
        device.step("tap:My appointment");
        device.step("tap:Pay now");
        device.assertShows("₹800.00");
    }

    @After
    public void stop() {
        // testPaid is static, so without this reset a paid test would leave the checkouts of later
        // tests paid.
        PayUCheckoutPro.testPaid = false;
        server.stop();
    }

    @Test
    public void anUnpaidCheckoutIsReportedAsFailedAndListedInTheHistory() {
        device.step("tap:btn_confirm");
        device.assertShows("Transaction failed.");
        device.assertShows(text(R.string.payment_failed));
        device.step("tap:Ok");
        // Two backs return to the profile, where the history lists the failed payment under its
        // amount, 800.
        device.step("back");
        device.step("back");
        device.step("tap:ll_payment_history");
        device.step("tap:800");
        device.assertShows("Failed");
        device.assertShows("Dr. Meera Iyer");
    }

    @Test
    public void aPaidCheckoutShowsItsReceiptLinkToTheServedReceipt() throws Exception {
        PayUCheckoutPro.testPaid = true;
        device.step("tap:btn_confirm");
        device.assertShows(text(R.string.payment_successful));
        device.step("tap:tv_invoice_link");
        // The receipt link opens outside the app, so its URL is read from the last intent sent
        // out.
        String receipt = device.lastOutsideIntent().getDataString();
        assertTrue(receipt, receipt.startsWith(server.url() + "receipts/"));
        try (InputStream in = new URL(receipt).openStream()) {
            // A PDF file begins with the four bytes %PDF, so reading them shows that the server
            // returned a PDF.
            assertEquals("%PDF", new String(in.readNBytes(4), "US-ASCII"));
        }
    }

    @Test
    public void aListedCouponIsAppliedAndRemovedAndATypedOneIsChecked() {
        device.step("tap:iv_go_to_coupon");
        device.assertShows("WELCOME10");
        device.step("tap:bt_apply");
        device.assertShows("Coupon WELCOME10 applied: 10% off.");
        device.step("tap:Ok");
        // The coupon dialog's Ok has to be tapped before the new total is read.
        device.assertShows("₹720.00");
        device.step("tap:iv_cross");
        device.assertShows("₹800.00");

        // iv_cross removes a coupon picked from the list and Remove removes a typed one; both
        // bring the total back to 800.
        device.step("tap:bt_direct_apply");
        // Apply with no code typed; after that come an expired code, a code not valid for this
        // fee, and a valid one.
        device.assertShows("Please enter valid Coupon Code");
        device.step("type:et_enter_voucher=MONSOON25");
        device.step("tap:bt_direct_apply");
        device.assertShows("This coupon has expired.");
        device.step("type:et_enter_voucher=HEALTH20");
        device.step("tap:bt_direct_apply");
        device.assertShows("This coupon code is not valid.");
        device.step("type:et_enter_voucher=FLAT100");
        device.step("tap:bt_direct_apply");
        device.assertShows("Coupon FLAT100 applied: Flat ₹100 off.");
        device.step("tap:Ok");
        device.assertShows("₹700.00");
        device.step("tap:Remove");
        device.assertShows("₹800.00");
    }

    @Test
    public void aLoyaltyCouponComesBackThroughTheBenefitsScreen() {
        device.step("tap:ll_view_loyalty");
        device.assertShows("As a Gold Member");
        device.assertShows("GOLD15");
        device.step("tap:Click here");
        // Click here leads from the benefits screen back to the summary, where the loyalty code is
        // typed like any other.
        device.step("type:et_enter_voucher=GOLD15");
        device.step("tap:bt_direct_apply");
        device.assertShows("Coupon GOLD15 applied: 15% off.");
        device.assertShows("₹680.00");
    }

    @Test
    public void aFeeTheCouponCoversIsPaidFromTheWalletWithoutACheckout() {
        device.step("type:et_enter_voucher=FOLLOWUP");
        device.step("tap:bt_direct_apply");
        device.step("tap:Ok");
        device.assertShows("₹0.00");
        // testPaid stays false in this test, so the success comes without a paid checkout.
        device.step("tap:btn_confirm");
        device.assertShows(text(R.string.payment_successful));
        // Trimmed so that whitespace around the resource text does not break the match.
        device.assertShows(text(R.string.receipt_will_prepared_shortly).trim());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
