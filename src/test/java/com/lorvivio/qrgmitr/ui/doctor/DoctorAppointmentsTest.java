/*
 * Drives the doctor's appointment screens end to end through a Device against a HospitalServer
 * started fresh for each test, checking shown text, the activity on top, adapter counts and
 * intents that leave the app. Each test begins on the appointments list reached in the @Before
 * method and moves between the list, the details and the referral screens with step strings such
 * as tap, type, select and back. The attach and tap helpers settle the device after acting, so
 * background work finishes before the next assertion, and file builds PDFs of exact sizes for the
 * upload checks.
 */
package com.lorvivio.qrgmitr.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTeleConsultationActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewAppointmentsActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferralNotificationsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;

import hospitalserver.HospitalServer;

/**
 * The doctor's appointments: the list by hospital, day and type with its search, an appointment's
 * details from a row or an alert, and starting, rescheduling, closing and uploading to a
 * teleconsultation; the referral bell on these screens. Dr. Meera Iyer's seed: at City General Hospital a teleconsultation with
 * Vikram Rao open now, one with Rohan Verma tomorrow, a referral of Asha Verma today.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorAppointmentsTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void logInAndOpenAppointments() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        // Signing in and tapping Appointments lands on today's list, and asserting the open
        // teleconsultation's patient confirms the list has loaded before any test acts on it.
        device.signInAsDoctor("meera.iyer@citygeneral.example", "Doctor@123");
        device.step("tap:Appointments");
        device.assertShows("Vikram Rao");
    }

    @After
    public void stopServer() {
        // Runs even when a test fails, so no server is left running between tests.
        server.stop();
    }

    @Test
    public void appointmentsAndReferralsByDayAndSearch() {
        device.step("tap:rb_referrals");
        device.assertShows("Dr. Arjun Shah");
        device.assertShows("Asha Verma");

        device.step("tap:rb_tomorrow");
        device.assertShows("Rohan Verma");
        device.step("type:et_search=Vik");
        // On tomorrow's tab the prefix of today's patient matches nothing while the other prefix
        // matches exactly one row, showing the search filters only the chosen day.
        assertEquals(0, appointmentsShown());
        device.step("type:et_search=Roh");
        assertEquals(1, appointmentsShown());

        device.step("tap:rb_yesterday");
        device.assertShows("Asha Verma");
        device.step("type:et_search=Vikram");
        device.step("tap:btn_Search");
        device.assertShows(text(R.string.no_records_found));
        // After a name search on yesterday's tab finds nothing, a numeric term returns one record,
        // which is read from the total count line rather than from the adapter.
        device.step("type:et_search=100100101");
        device.step("tap:btn_Search");
        device.assertShows("Total count : 1");

        device.step("tap:im_referral_noti");
        // The top activity is the assertion message, so a failure names the screen that was
        // actually showing.
        assertTrue(String.valueOf(device.top()), device.top() instanceof ReferralNotificationsActivity);
        device.assertShows("In-patient referral");
    }

    @Test
    public void aHospitalMustBeChosen() {
        // Position 0 of the hospital spinner counts as no choice, so Search must be refused with
        // the facility prompt.
        device.step("select:spHospital=0");
        device.step("tap:btn_Search");
        device.assertShows(text(R.string.pls_select_facility));
    }

    @Test
    public void detailsFromARowOpenThePatientsImageAndPdf() {
        device.step("tap:ll_appointment");
        device.assertShows("vikram.rao@mail.example");
        // The patient's attachment row holds one child per seeded document, an image and a PDF;
        // tapping each must hand off to an outside viewer.
        LinearLayout documents = ((DrTeleConsultationActivity) device.top()).patientAttachmentsRow1;
        assertEquals(2, documents.getChildCount());

        tap(documents.getChildAt(0).findViewById(R.id.imgAttached));
        Intent image = device.lastOutsideIntent();
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        assertEquals("image/png", image.getType());
        tap(documents.getChildAt(1).findViewById(R.id.imgAttached));
        assertTrue(device.lastOutsideIntent().getDataString().endsWith("old_prescription.pdf"));
    }

    @Test
    public void aTeleconsultationAlertOpensItsDetailsWhoseStartOpensTheMeeting() {
        device.step("tap:imgToolbarNotification");
        // Opening the appointment from the toolbar alert instead of a row must land on the same
        // details screen.
        device.step("tap:Teleconsultation booked");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrTeleConsultationActivity);
        device.assertShows("vikram.rao@mail.example");
        device.assertShows("Dr. Meera Iyer");

        device.step("tap:btn_start_teleconsultation");
        // Inside its time frame, Start sends a VIEW intent for the meeting address, which Device
        // prints as an [intent] line.
        device.assertShows("[intent] VIEW https://meet.example/teleconsultation/50102");

        device.step("tap:im_referral_noti");
        assertTrue(String.valueOf(device.top()), device.top() instanceof ReferralNotificationsActivity);
    }

    @Test
    public void startOpensTheMeetingOnlyInItsTimeFrame() {
        device.step("tap:ll_appointment");
        device.step("tap:btn_start_teleconsultation");
        device.assertShows("[intent] VIEW https://meet.example/teleconsultation/50102");

        device.step("back");
        device.step("tap:rb_tomorrow");
        device.step("tap:ll_appointment");
        device.step("tap:btn_start_teleconsultation");
        // Tomorrow's appointment is outside its frame, so a message with the allowed start time
        // shows instead of an intent.
        device.assertShows("You can start this teleconsultation from 10:45 AM on");
    }

    @Test
    public void rescheduleMovesTheSlotOnce() {
        device.step("tap:ll_appointment");
        device.step("tap:btn_reschedule");
        device.assertShows("Do you want to reschedule this appointment ?");
        device.step("tap:Yes");
        device.assertShows("Your appointment is rescheduled from");
        device.step("tap:OK");

        device.step("back");
        device.step("tap:ll_appointment");
        device.assertShows("vikram.rao@mail.example");
        // Once rescheduled, the button is hidden when the details reopen, so a slot can be moved
        // only once.
        assertEquals(View.GONE, device.top().findViewById(R.id.btn_reschedule).getVisibility());
    }

    @Test
    public void closeNeedsAReasonAndTodayOrEarlier() {
        device.step("tap:rb_tomorrow");
        device.step("tap:ll_appointment");
        device.step("tap:btn_close_teleconsultation");
        // Closing is refused for a future appointment before any reason is asked for.
        device.assertShows("You can not close future appointments");

        device.step("back");
        device.step("tap:ll_appointment");
        device.step("tap:btn_close_teleconsultation");
        device.step("tap:btnSubmit");
        device.assertShows("Plese select a reason");
        // Submitting without a reason is refused first; choosing spinner position 1 and a
        // description then saves and returns to the list, where the row shows Closed.
        device.step("select:spinner=1");
        device.step("type:edtDescription=Advice given");
        device.step("tap:btnSubmit");
        device.assertShows("Successfully Saved");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrViewAppointmentsActivity);
        device.assertShows("Closed");

        device.step("tap:ll_appointment");
        device.assertShows("vikram.rao@mail.example");
        assertEquals(View.GONE, ((DrTeleConsultationActivity) device.top()).closeButton.getVisibility());
    }

    @Test
    public void uploadedDocumentsShowInTheDetails() throws Exception {
        // the person allowed the camera and storage earlier
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File prescription = file(dir, "prescription.pdf", 2000);
        // Exactly 2 * 1024 * 1024 bytes, and the test expects the size message for it, so a file
        // at the limit itself is rejected.
        File big = file(dir, "scan.pdf", 2 * 1024 * 1024);
        File photo = new File(dir, "rash.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap compressed to PNG gives a real image file for the image branch of
            // the picker.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        device.step("tap:ll_appointment");
        DrTeleConsultationActivity details = (DrTeleConsultationActivity) device.top();
        device.step("tap:btn_upload_prescription");
        device.assertShows("Upload atleast one image");
        attach(prescription);
        // Attaching the same file twice leaves one child, so a repeated file is not added again.
        attach(prescription);
        assertEquals(1, details.attachmentsContainer.getChildCount());
        attach(big);
        device.assertShows("File should be less than 2 MB !");
        attach(photo);
        attach(file(dir, "notes.pdf", 100));
        // Three children: the prescription, the photo and the notes; the oversized scan was never
        // added.
        assertEquals(3, details.attachmentsContainer.getChildCount());
        device.step("tap:frameAttachments");
        // With three attachments, another tap shows the cap message instead of the chooser.
        device.assertShows("You can add 3 attachments only.");
        device.step("tap:Ok");
        // Deleting the third attachment leaves two to upload.
        tap(details.attachmentsContainer.getChildAt(2).findViewById(R.id.imgdeleteIcon));
        assertEquals(2, details.attachmentsContainer.getChildCount());

        device.step("tap:btn_upload_prescription");
        device.assertShows(text(R.string.upload_initiated));

        device.step("back");
        device.step("tap:ll_appointment");
        device.assertShows("vikram.rao@mail.example");
        // After reopening, the two uploaded files appear in the doctor's row, and the first one's
        // address ends in a path holding the appointment number, the same number as in the meeting
        // address.
        assertEquals(2, ((DrTeleConsultationActivity) device.top()).doctorAttachmentsRow1.getChildCount());
        tap(((DrTeleConsultationActivity) device.top()).doctorAttachmentsRow1.getChildAt(0).findViewById(R.id.imgAttached));
        assertTrue(device.lastOutsideIntent().getDataString().endsWith("/uploads/50102/prescription.pdf"));
    }

    /**
     * Opens the chooser, takes Gallery, answers the waiting picker with the file, then settles 500
     * ms so the size check and the new row land before counts are read.
     */
    private void attach(File file) {
        device.step("tap:frameAttachments");
        device.step("tap:Gallery");
        device.pick(file);
        device.settle(Duration.ofMillis(500));
    }

    /**
     * Clicks a view directly, for children of rows built at run time that a step string can't
     * reach by a unique id or text.
     */
    private void tap(View view) {
        view.performClick();
        device.settle(Duration.ofMillis(500));
    }

    /**
     * Reads the adapter's item count, so rows off screen are counted too, as long as the top
     * activity is the appointments list.
     */
    private int appointmentsShown() {
        return ((DrViewAppointmentsActivity) device.top()).appointmentsAdapter.getItemCount();
    }

    /**
     * Writes a 9-byte PDF header, then setLength pads with zero bytes to the exact size; for
     * example, 2000 gives a 2000-byte file.
     */
    private static File file(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write("%PDF-1.4\n".getBytes());
            out.setLength(size);
        }
        return file;
    }

    /**
     * Reads the app's own string resources, so the assertions follow the app's wording.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
