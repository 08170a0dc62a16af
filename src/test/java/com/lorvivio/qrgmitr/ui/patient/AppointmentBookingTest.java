/*
 * Tests the patient booking flow against a HospitalServer under a patient sign-in made in @Before.
 * Tests reach a doctor's booking screen by speciality, move the shown day with right_arrow, pick
 * slots and submit. They then check validation messages, the activity on top and intent extras.
 * Dates are built at run time by day(), so expectations follow the current date. tapReschedule and
 * slotIn tap slots in the second grid, whose texts repeat the first grid's. openMeeraInTwoDays is
 * the shared path to the day two days ahead, asserted as loaded by its date header and a 09:45
 * slot.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.DoctorProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentSummaryActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.SpecialityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import hospitalserver.HospitalServer;

/**
 * A signed-in patient finds a doctor by speciality, picks a type, day and slot, and books; the
 * booking's checks; suggested doctors on a day the chosen one is away.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentBookingTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsPatient();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void specialitiesListTheirDoctorsAndTheSearchKeepsMatches() {
        device.step("tap:Book an Appointment");
        // Expected texts that come from app resources are read through text(), so they match the
        // strings the app shows.
        device.assertShows(text(R.string.book_appointment));
        device.step("tap:Cardiology");
        device.assertShows("Dr. Meera Iyer");
        device.assertShows("Dr. Farah Khan");

        // a doctor's name keeps only that doctor under the speciality
        device.step("type:et_search=Arjun");
        device.step("tap:Paediatrics");
        String shown = device.screenText();
        assertTrue(shown, shown.contains("Dr. Arjun Shah") && !shown.contains("Dr. Meera Iyer"));
        device.step("type:et_search=Nobody");
        shown = device.screenText();
        assertTrue(shown, !shown.contains("Cardiology") && !shown.contains("Paediatrics"));

        // another hospital lists its own doctors
        device.step("type:et_search=");
        device.step("select:spHospital=Lakeside Medical Centre");
        device.step("tap:Orthopaedics");
        device.assertShows("Dr. Kavya Nair");
    }

    @Test
    public void aDoctorProfileTheServerDoesNotFindSaysSoAndTheSessionGoesOn() {
        // Launches the profile directly with doctor_id "999" and hospitalId 2 instead of
        // navigating, so the server answers for a doctor it does not find.
        device.launch(DoctorProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorProfileActivity.class)
                .putExtra("doctor_id", "999").putExtra("hospitalId", 2));
        device.assertShows("No doctor was found.");
        device.step("tap:Ok");
        // After dismissing the message and going back, booking still works, which shows the
        // not-found reply did not end the session.
        device.step("back");
        device.step("tap:Book an Appointment");
        device.step("tap:Cardiology");
        device.assertShows("Dr. Meera Iyer");
    }

    @Test
    public void knowYourDoctorOpensTheProfileWithSchedulesAndBooksFromAFacility() {
        device.step("tap:Know Your Doctor");
        device.assertShows(text(R.string.screen_title_know_your_doctor));
        device.step("tap:Cardiology");
        device.step("tap:bt_view_profile");
        // The activity is passed as the assertion message so that a failure names the screen
        // actually on top.
        assertTrue(String.valueOf(device.top()), device.top() instanceof DoctorProfileActivity);
        device.assertShows("cardiologist with 18 years");
        device.assertShows("09:00 AM");
        device.assertShows("12:00 PM");

        device.step("tap:Book an appointment");
        assertTrue(String.valueOf(device.top()), device.top() instanceof AppointmentActivity);
        device.assertShows("Dr. Meera Iyer");
        device.assertShows("Visit to Hospital");
        // the calendar refuses a day before today (this month's, when there is one)
        device.step("tap:im_cal");
        device.assertShows(day(0, "MMMM yyyy"));
        // On the 1st, yesterday falls in the previous month and is not in the month shown, so the
        // past-day tap is only tried from the 2nd on. For example, on the 15th the step taps "14".
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 1) {
            device.step("tap:" + day(-1, "d"));
            device.assertShows("You cannot select a date before today.");
        }
        device.step("tap:btnCancel");
    }

    @Test
    public void teleconsultationKeepsTheDayShownAndNeedsALaterRescheduleSlotAndTheConsent() {
        device.step("tap:Book an Appointment");
        device.step("tap:Cardiology");
        device.step("tap:ll_left");
        // a type change reloads the day shown: tomorrow, when the doctor is away
        device.step("tap:right_arrow");
        device.step("tap:Teleconsultation");
        device.assertShows("These doctors are available in place of Dr. Meera Iyer on " + day(1, "dd MMM yyyy"));
        device.step("tap:right_arrow");
        device.assertShows(day(2, "dd MMM yyyy, EEEE"));
        device.assertShows("09:45");
        // Submitting with no slot asks for one. Once a first slot is chosen, the next submit asks
        // for a reschedule slot.
        device.step("tap:btn_submit");
        device.assertShows(text(R.string.select_slot));

        device.step("tap:10:00");
        device.step("tap:btn_submit");
        device.assertShows(text(R.string.select_reschedule_slot));

        // the reschedule grid is the second one: its slot must be later than the first
        device.find("reschedule_slots_recycler_view");
        // 09:30 is before the 10:00 first slot, so it is refused, while 10:30 is later and
        // accepted.
        tapReschedule("09:30");
        device.assertShows("Reschedule time should be greater than selected time slot");
        device.step("tap:OK");
        tapReschedule("10:30");
        // a first slot that is not before the reschedule slot is refused too, and unselected
        device.step("tap:10:30");
        device.assertShows("Reschedule time should be greater than selected time slot");
        device.step("tap:OK");
        device.step("tap:btn_submit");
        device.assertShows(text(R.string.select_slot));
        device.step("tap:10:00");
        device.step("tap:btn_submit");
        // With both slots set, submit asks for the terms checkbox. btn_single_submit answers that
        // prompt before cb_terms is ticked.
        device.assertShows(text(R.string.pls_select_chk));
        device.step("tap:btn_single_submit");

        device.step("tap:cb_terms");
        device.step("tap:btn_submit");
        assertTrue(String.valueOf(device.top()), device.top() instanceof AppointmentDetailActivity);
        // The detail screen receives the reschedule slot as the reschedule_time_slot extra.
        assertEquals("10:30", device.top().getIntent().getStringExtra("reschedule_time_slot"));
    }

    @Test
    public void onADayTheDoctorIsAwayAColleagueIsSuggestedAndBookedThroughThePayment() {
        device.step("tap:Book an Appointment");
        device.step("tap:Cardiology");
        device.step("tap:ll_left");
        device.step("tap:right_arrow");
        // The chosen doctor is away tomorrow, so colleagues are suggested, and View profile opens
        // the colleague's booking for that same day.
        device.assertShows("These doctors are available in place of Dr. Meera Iyer on " + day(1, "dd MMM yyyy"));
        device.step("tap:View profile");
        device.assertShows("Dr. Farah Khan");
        device.assertShows(day(1, "dd MMM yyyy, EEEE"));

        device.step("tap:15:30");
        device.step("tap:btn_submit");
        // Booking for Others needs a UHID. 200300401 resolves to a patient name, as the pay-later
        // test shows.
        device.step("select:spinner_uhid=Others");
        device.step("type:et_uhid=200300401");
        device.step("tap:btn_pay");
        assertTrue(String.valueOf(device.top()), device.top() instanceof PaymentSummaryActivity);
        device.assertShows("Consultation - Dr. Farah Khan");
    }

    @Test
    public void bookingToPayLaterTakesTheSlotAndShowsInMyAppointments() {
        openMeeraInTwoDays();
        // a day tapped in the calendar and cancelled leaves the day shown to be booked
        device.step("tap:im_cal");
        device.step("tap:" + day(0, "d"));
        device.step("tap:btnCancel");
        device.step("tap:10:00");
        device.step("tap:btn_submit");
        device.step("select:spinner_uhid=Others");
        device.step("type:et_uhid=200300401");
        device.assertShows("Neha Kapoor");
        device.step("tap:btn_pay");
        device.step("tap:Pay later");
        device.assertShows("Your appointment has been booked for Dr. Meera Iyer");
        device.step("tap:btn_payment_success_submit");
        // booked: the doctors' list is back, and that day no longer offers the slot
        assertTrue(String.valueOf(device.top()), device.top() instanceof SpecialityActivity);
        // Back on the doctors' list, reopening the day two days ahead shows 09:45 but no 10:00, so
        // the booked slot is no longer offered.
        device.step("tap:ll_left");
        device.step("tap:right_arrow");
        device.step("tap:right_arrow");
        device.assertShows("09:45");
        String shown = device.screenText();
        assertTrue(shown, !shown.contains("10:00"));

        // Two back steps leave the booking screens before the profile tab is opened.
        device.step("back");
        device.step("back");
        device.step("tap:navigation_profile");
        device.step("tap:My appointment");
        assertTrue(String.valueOf(device.top()), device.top() instanceof MyAppointmentActivity);
        // The booked appointment, found by the other patient's name, shows its day and time and
        // still offers Pay now because payment was deferred.
        device.step("type:et_search=Neha");
        device.assertShows("Patient Name - Neha Kapoor");
        device.assertShows(day(2, "dd MMM yyyy") + " 10:00 AM");
        device.assertShows("Pay now");
    }

    @Test
    public void aFeeReplyThatCameWhileTheAppWasLeftOpensThePaymentOnReturn() {
        openMeeraInTwoDays();
        device.step("tap:10:00");
        device.step("tap:btn_submit");
        device.step("select:spinner_uhid=Others");
        device.step("type:et_uhid=200300401");
        device.step("tap:btn_pay");
        // The pay-now click is made on the view itself, not through a step. The device then leaves
        // and returns to the app before the top screen is checked.
        device.find("btn_pay_now").performClick();
        device.leaveAndReturn();
        assertTrue(String.valueOf(device.top()), device.top() instanceof PaymentSummaryActivity);
    }

    @Test
    public void patientDetailsAreCheckedBeforeBooking() {
        openMeeraInTwoDays();
        device.step("tap:10:00");
        device.step("tap:btn_submit");
        device.step("select:spinner_uhid=Others");
        device.step("tap:btn_pay");
        // With Others chosen and no UHID, pay is refused. A five-digit UHID is refused as invalid,
        // and a nine-digit UHID the server does not know shows the no-user message as soon as it
        // is typed.
        device.assertShows(text(R.string.enter_uhid_otherwise_register_msg));
        device.step("type:et_uhid=12345");
        device.step("tap:btn_pay");
        device.assertShows(text(R.string.invalid_uhid));
        device.step("type:et_uhid=999999999");
        device.assertShows(text(R.string.no_user_found));
    }

    @Test
    public void theCallCentreIsDialledFromTheBookingScreen() {
        device.step("tap:Book an Appointment");
        device.step("tap:Cardiology");
        device.step("tap:ll_left");
        device.step("tap:rl_calll");
        // The call centre number is dialled as a DIAL intent.
        device.assertShows("[intent] DIAL tel:1800 555 0111");
    }

    @Test
    public void registeringANewPatientReturnsToTheBookingForm() {
        openMeeraInTwoDays();
        device.step("tap:09:30");
        device.step("tap:btn_submit");
        device.step("tap:ll_registration");
        assertTrue(String.valueOf(device.top()), device.top() instanceof RegistrationActivity);
        // The registration steps run in the form's order, with state before district, area and pin
        // code, and the pin view filled with the @otp step value before Submit.
        for (String step : new String[]{"select:spinner_title=Mr.", "type:et_name=Kiran Verma", "type:et_mobile_no=9876543210",
                "type:et_email=kiran@mail.example", "tap:et_dob", "tap:OK", "select:spinner_marital_status=Single",
                "type:et_address=12 Park Road", "select:spinner_state=Maharashtra", "select:spinner_district=Pune",
                "select:spinner_area=Kothrud", "select:spinner_pin_code=411038", "tap:btn_confirm", "type:pv_pinview=@otp", "tap:Submit"}) {
            device.step(step);
        }
        device.assertShows("User registered successfully with UHID");
        device.step("tap:OK");
        // After registration the booking resumes on the detail screen with the slot chosen before
        // registering.
        assertTrue(String.valueOf(device.top()), device.top() instanceof AppointmentDetailActivity);
        device.assertShows(day(2, "dd MMM yyyy") + ", 09:30 AM");
    }

    private void openMeeraInTwoDays() {
        device.step("tap:Book an Appointment");
        device.step("tap:Cardiology");
        device.step("tap:ll_left");
        device.step("tap:right_arrow");
        device.step("tap:right_arrow");
        device.assertShows(day(2, "dd MMM yyyy, EEEE"));
        device.assertShows("09:45");
    }

    /** Taps a slot of the reschedule grid (its texts repeat the first grid's). */
    private void tapReschedule(String time) {
        // Searches only inside the reschedule grid, because the same text also appears in the
        // first grid.
        android.view.View slot = slotIn(device.find("reschedule_slots_recycler_view"), time);
        // A missing slot fails the test with the requested time instead of a null pointer.
        if (slot == null) throw new AssertionError("no reschedule slot " + time);
        slot.performClick();
        // A wait step of 0.5 follows, because the click is made on the view itself rather than
        // through device.step.
        device.step("wait:0.5");
    }

    private static android.view.View slotIn(android.view.View view, String text) {
        // Returns the first TextView, in depth-first child order, whose whole text equals the
        // wanted one; partial matches do not count.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = slotIn(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when no view below matches, which tapReschedule turns into a failure.
        return null;
    }

    private static String day(int fromToday, String pattern) {
        // Uses the default time zone for the offset and the default locale for the format, and
        // Calendar.add rolls over month ends. For example, on a month's last day, day(1, "d")
        // gives "1".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    private static String text(int id) {
        // Reads a string resource from the test application in its current configuration.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
