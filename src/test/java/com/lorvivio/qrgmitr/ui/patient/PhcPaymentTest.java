/*
 * Drives the health check-up payment summary against a fresh HospitalServer, launching it directly
 * with the intent extras the booking's details screen would pass. openSummary builds that intent
 * and stores the doctor id in preferences; the setup calls it, and one test calls it again to book
 * the same slot a second time. As in the fee summary, PayUCheckoutPro.testPaid decides the
 * checkout's outcome, and the teardown resets it.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel;
import com.lorvivio.qrgmitr.models.patient.DoctorHeaderDataModel;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import hospitalserver.HospitalServer;

/**
 * Paying for a health check-up package on its payment summary, as the check-up booking's details
 * screen opens it: the booking, the checkout, package and corporate coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class PhcPaymentTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void logIn() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsPatient();
        openSummary();
    }

    /** What the check-up booking's details screen hands the summary for package 41 on 30 Dec. */
    private void openSummary() {
        // The same 502 goes into preferences and is the first field of the booking model below.
        PreferenceUtils.putInt(502, "phc_docter_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhcPaymentSummaryActivity.class);
        intent.putExtra("module_type", 1101);
        // The booking names service 41, which matches the single fee below.
        intent.putExtra("book_an_appointment_request_model", new BookAnApptReqFieldModel("502", "2", "100100101",
                "2026-12-30", "09:00 AM", "31", "30", "", "", "", "0", "0", "0", "Appointment", "Asha Verma",
                "asha.verma@mail.example", "9876543210", "City General Hospital", "41", "34"));
        intent.putExtra("doctor_header_data", new DoctorHeaderDataModel("", "Executive Health Check", "30 Dec 2026 09:00 AM"));
        ArrayList<GetDoctorFeesData> fees = new ArrayList<>();
        GetDoctorFeesData fee = new GetDoctorFeesData();
        fee.setServiceId(41);
        fee.setServiceName("Executive Health Check");
        fee.setServiceAmount(2500);
        fee.setServiceType("PHC");
        fees.add(fee);
        // The fee list has just the one entry, so ₹2500.00 is the whole amount due.
        intent.putParcelableArrayListExtra("services_to_pay_list", fees);
        device.launch(PhcPaymentSummaryActivity.class, intent);
        device.assertShows("₹2500.00");
    }

    @After
    public void stop() {
        PayUCheckoutPro.testPaid = false;
        server.stop();
    }

    @Test
    public void anUnpaidCheckUpIsReportedAsFailedAndBookingItAgainLeadsToMyAppointments() {
        device.step("tap:btn_confirm");
        device.assertShows("Transaction failed.");
        device.assertShows(text(R.string.payment_failed));
        device.step("tap:Ok");

        // Booking the same check-up again after the failed try is refused with a pointer to My
        // Appointments, and Ok opens that screen.
        openSummary();
        device.step("tap:btn_confirm");
        device.assertShows("waits for its payment. Please pay for it from My Appointments.");
        device.step("tap:Ok");
        assertTrue(String.valueOf(device.top()), device.top() instanceof MyAppointmentActivity);
    }

    @Test
    public void aPaidCheckUpShowsThePaymentSuccess() {
        PayUCheckoutPro.testPaid = true;
        device.step("tap:btn_confirm");
        device.assertShows("City General Hospital");
        device.assertShows(text(R.string.view_invoice));
    }

    @Test
    public void packageAndCorporateCouponsAreCheckedAndApplied() {
        device.step("tap:iv_go_to_coupon");
        device.assertShows("HEALTH20");
        // HEALTH20 takes 20% off the package: 2500 less 500 is 2000. The fee summary's test
        // refuses the same code for an appointment fee.
        device.step("tap:bt_apply");
        device.assertShows("₹2000.00");

        device.step("tap:chCorporate");
        // Corporate ids are tried in turn: empty, not a number, the unknown 7002, and finally
        // 7001, which shows CORP750.
        device.step("tap:txtValidate");
        device.assertShows("Corporate CouponId should not be empty");
        device.step("type:editEnterCoupon=abc");
        device.step("tap:txtValidate");
        device.assertShows("Corporate CouponId should be a number");
        device.step("type:editEnterCoupon=7002");
        device.step("tap:txtValidate");
        device.assertShows("Invalid Corporate ID");
        device.step("tap:chCorporate");
        device.step("type:editEnterCoupon=7001");
        device.step("tap:txtValidate");
        device.assertShows("CORP750");
        device.step("type:et_enter_voucher=CORP750");
        device.step("tap:bt_direct_apply");
        // 1750 is 2500 less 750, not 2000 less 750, so the corporate code replaces HEALTH20 rather
        // than adding to it.
        device.assertShows("₹1750.00");
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
