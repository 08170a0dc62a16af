/*
 * Tests the patient's appointment list, opened from the profile tab after signing in on a fresh
 * server, and the screens it leads to. The appointments fall on days counted from today, so day()
 * formats the same date the app shows, and the searches and assertions match on whatever day the
 * test runs. A row is chosen by searching, then tapping a doctor's name. The last test chains an
 * upload, a direct check that the server stores the file, and a checkout for another appointment
 * to confirm the upload does not carry over.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;


import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentSummaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import hospitalserver.HospitalServer;

/** The patient's appointments from the profile: the list and its search, details, cancel, pay now, teleconsultation. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentsTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServerAndOpenMyAppointments() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsPatient();
        device.step("tap:navigation_profile");
        device.step("tap:My appointment");
        assertTrue(String.valueOf(device.top()), device.top() instanceof MyAppointmentActivity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theListSearchesAndARowOpensItsDetails() {
        device.assertShows("Patient Name - Rohan Verma");
        device.assertShows("Pay now");
        device.step("type:et_search=Farah");
        String shown = device.screenText();
        // Searching by name must narrow the list, keeping one doctor's rows and dropping
        // another's.
        assertTrue(shown, shown.contains("Dr. Farah Khan") && !shown.contains("Dr. Meera Iyer"));

        // A date typed in the list's own format also filters; three days ahead matches Dr. Farah
        // Khan's appointment.
        device.step("type:et_search=" + day(3, "dd MMM yyyy"));
        device.step("tap:Dr. Farah Khan");
        assertTrue(String.valueOf(device.top()), device.top() instanceof MyAppointmentDetailActivity);
        device.assertShows("Lakeside Medical Centre");
        device.assertShows("Rs. 850");
        device.assertShows("Confirmed");
        device.assertShows(day(3, "dd MMM yyyy") + " 09:30 AM");
    }

    @Test
    public void cancellingNeedsAReasonAndTheListThenShowsItCancelled() {
        device.step("type:et_search=Farah");
        device.step("tap:Cancel");
        // Confirming with no reason selected is refused with the empty-reason message.
        device.step("tap:btn_left_ok_cancel_dialog");
        device.assertShows(text(R.string.empty_cancellation_reason));

        device.step("select:sp_reason=Booked by mistake");
        device.step("type:et_main_remark=Clash with school");
        device.step("tap:btn_left_ok_cancel_dialog");
        device.assertShows(text(R.string.appointment_cancelled));
        device.step("tap:btn_single_submit");
        device.step("type:et_search=Farah");
        device.assertShows(text(R.string.cancelled));
        String shown = device.screenText();
        // The row's Cancel action, which appears on a line of its own in the screen text, must be
        // gone once the appointment is cancelled.
        assertTrue(shown, !shown.contains("\n  Cancel\n"));

        device.step("tap:Dr. Farah Khan");
        // The details keep both the chosen reason and the typed remark.
        device.assertShows("Booked by mistake");
        device.assertShows("Clash with school");
    }

    @Test
    public void payNowFetchesTheFeeAndOpensThePaymentSummary() {
        device.step("tap:Pay now");
        assertTrue(String.valueOf(device.top()), device.top() instanceof PaymentSummaryActivity);
        device.assertShows("Consultation - Dr. Meera Iyer");
        // The summary shows the consultation line and its fee with two decimals.
        device.assertShows("800.00");
    }

    @Test
    public void aTeleconsultationOutsideItsTimeShowsTheServersMessage() {
        device.step("type:et_search=" + day(2, "dd MMM yyyy"));
        device.step("tap:Dr. Farah Khan");
        device.assertShows("Teleconsultation");
        device.step("tap:btn_start_teleconsultation");
        // The text here must match the refusal message word for word, including the joining window
        // and the slot.
        device.assertShows("You can join the teleconsultation from 15 minutes before " + day(2, "dd MMM yyyy") + " 03:00 PM.");
    }

    @Test
    public void aTeleconsultationInItsTimeOpensItsLinkInTheBrowser() {
        device.step("type:et_search=Arjun");
        device.step("tap:Dr. Arjun Shah");
        device.step("tap:btn_start_teleconsultation");
        // An in-time teleconsultation sends a VIEW intent for its room page on the test server.
        device.assertShows("[intent] VIEW " + server.url() + "teleconsultation/room_7001.html");
    }

    @Test
    public void aPrescriptionIsAttachedCheckedAndUploadedToTheAppointment() throws Exception {
        // the patient has let the app use the camera and the files
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File prescription = new File(RuntimeEnvironment.getApplication().getFilesDir(), "prescription.png");
        // The file holds only the eight-byte PNG signature.
        Files.write(prescription.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        device.step("type:et_search=Arjun");
        device.step("tap:Dr. Arjun Shah");
        device.step("tap:btn_upload_prescription");
        // Uploading with no attachment is refused first.
        device.assertShows("Upload atleast one image");

        device.step("tap:frameAttachments");
        device.step("tap:Gallery");
        device.pick(prescription);
        // one attachment row, numbered from 0
        device.assertShows("Upload prescription");
        assertTrue(device.screenText().contains("\n  0\n"));
        device.step("tap:frameAttachments");
        device.step("tap:Gallery");
        device.pick(prescription);
        // the same file again is not added twice
        String shown = device.screenText();
        assertTrue(shown, shown.contains("\n  0\n") && !shown.contains("\n  1\n"));

        device.step("tap:btn_upload_prescription");
        device.assertShows(text(R.string.upload_initiated));
        // The wait gives the upload time to finish before the details are reopened.
        device.step("wait:1");

        // the appointment's details now list the stored file, which opens from its row and the server serves
        device.step("back");
        device.step("type:et_search=Arjun");
        device.step("tap:Dr. Arjun Shah");
        device.assertShows("Start teleconsultation");
        // ll_helpsupportinflate holds one child per stored file, so one child means exactly this
        // upload.
        assertEquals(1, ((ViewGroup) device.find("ll_helpsupportinflate")).getChildCount());
        device.step("tap:imgAttached");
        assertEquals(server.url() + "uploads/7001/prescription.png", device.lastOutsideIntent().getDataString());
        // A direct HTTP request confirms the server serves the file at the address the app opens.
        HttpURLConnection stored = (HttpURLConnection) new URL(server.url() + "uploads/7001/prescription.png").openConnection();
        assertEquals(200, stored.getResponseCode());

        // a later checkout for another appointment sends no file of this one
        device.step("back");
        // Clearing the search brings back the row that has Pay now.
        device.step("type:et_search=");
        device.step("tap:Pay now");
        // The payment is confirmed and its result dismissed before going back to the list.
        device.step("tap:btn_confirm");
        device.step("wait:1");
        device.step("tap:Ok");
        device.step("back");
        device.step("type:et_search=Meera");
        device.step("tap:Dr. Meera Iyer");
        device.assertShows("Rohan Verma");
        // Zero children means the checkout attached nothing to this other appointment.
        assertEquals(0, ((ViewGroup) device.find("ll_helpsupportinflate")).getChildCount());
    }

    /**
     * Adds fromToday days to today and formats the result in the default locale. Calendar.add
     * rolls over month and year ends, so 3 days after the 30th of a 31-day month gives the 2nd of
     * the next month.
     */
    private static String day(int fromToday, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
