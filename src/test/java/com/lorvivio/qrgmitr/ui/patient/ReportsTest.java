/*
 * Robolectric tests at a fixed screen size follow a signed-in patient from the landing screen into
 * the reports, record and check-up screens, all backed by a local HospitalServer. signIn starts a
 * new server, builds a Device on it and signs in before every test, so every test begins past the
 * login. The tests compare what the screens show with the server's data, read the PDF the viewer
 * writes to its cache, and inspect the intents sent to other apps for viewing, sharing, dialling
 * and downloading. Two helpers read a view's background drawable resource and resolve string
 * resources.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLoginPdfViewer;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventAppointmentDetails;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import hospitalserver.HospitalServer;

/** A signed-in patient's lab reports and their PDFs, the immunisation record, the discharge tracker and check-ups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportsTest {

    /**
     * Recreated in signIn before every test, with the Device bound to this server.
     */
    private HospitalServer server;
    private Device device;

    @Before
    public void signIn() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        // Signing in during setup means no test repeats the login steps.
        device.signInAsPatient();
    }

    @After
    public void stopServer() {
        // Stopped after every test; one test also stops it earlier, which this still runs after.
        server.stop();
    }

    @Test
    public void labReportsOfTheChosenUhidAndHospitalWithinTheDates() {
        // The default UHID, hospital and type show only the two visits checked below.
        device.step("tap:Lab Reports");
        device.step("tap:btn_view_details");
        device.assertShows("Reports for UHID 100100101");
        device.assertShows("Complete Blood Count");
        device.assertShows("Liver Function Test");
        String shown = device.screenText();
        // The screen text is passed as the failure message so a failing run shows what was on
        // screen.
        assertFalse(shown, shown.contains("Thyroid Profile"));
        assertFalse(shown, shown.contains("Urine Routine"));

        // Changing the hospital and the visit type to OPD, then viewing again, swaps the listed
        // reports.
        device.step("select:spHospital=Lakeside Medical Centre");
        device.step("select:spinner_type=OPD");
        device.step("tap:btn_view_details");
        device.assertShows("Urine Routine");
        shown = device.screenText();
        assertFalse(shown, shown.contains("Complete Blood Count"));

        // The second UHID at position 1 has no reports under these filters, so the no-records text
        // is shown.
        device.step("select:spinner_uhid=1");
        device.step("tap:btn_view_details");
        device.assertShows(text(R.string.no_records_found));
    }

    @Test
    public void aReportVisitOpensItsTestsAndAFinishedTestItsPdf() throws Exception {
        device.step("tap:Lab Reports");
        device.step("tap:btn_view_details");
        // Tapping a visit opens the detail screen listing its tests, where an unfinished test is
        // marked Pending.
        device.step("tap:Liver Function Test");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrMyReportsDetailActivity);
        device.assertShows("Serum Electrolytes");
        device.assertShows("Pending");

        device.step("tap:View Reports");
        Activity viewer = device.top();
        assertTrue(String.valueOf(viewer), viewer instanceof DrLoginPdfViewer);
        // No dialog means the viewer loaded the PDF rather than showing an error.
        assertNull(device.screenText(), device.topDialog());
        // ISO-8859-1 maps every byte to one character, so the binary PDF is read without decoding
        // errors and its text markers can be searched.
        String pdf = new String(Files.readAllBytes(new File(viewer.getCacheDir(), "temp.pdf").toPath()), StandardCharsets.ISO_8859_1);
        // Checks the PDF header, the report title text and a /Count 2 entry in the cached file.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Liver Function Test report") && pdf.contains("/Count 2"));

        // Download and share must both use the same pdfUrl the viewer was opened with.
        String url = viewer.getIntent().getStringExtra("pdfUrl");
        device.step("tap:imgDownload");
        Intent download = device.lastOutsideIntent();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(url, download.getDataString());
        device.step("tap:imgShare");
        // Sharing goes through a chooser, whose EXTRA_INTENT wraps the actual SEND intent.
        Intent share = device.lastOutsideIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTypedUhidIsCheckedThenNeedsTheOtpSentToItsRegisteredMobile() {
        device.step("tap:Lab Reports");
        // Choosing OTHERS lets a UHID be typed; a five-digit value is refused as invalid.
        device.step("select:spinner_uhid=OTHERS");
        device.step("type:et_uhid=10030");
        device.step("tap:btn_get_otp");
        device.assertShows(text(R.string.invalid_uhid));

        device.step("type:et_uhid=100300101");
        device.step("tap:btn_view_details");
        // A valid UHID of another patient cannot be viewed before an OTP is entered.
        device.assertShows(text(R.string.enter_otp));
        device.step("tap:btn_get_otp");
        // The OTP goes to 9845012345, the mobile the server holds for the typed UHID, and none
        // goes to 9876543210.
        assertNull(server.lastOtp("9876543210"));
        String otp = server.lastOtp("9845012345");
        // A three-digit OTP is refused on the form with the enter_valid_otp text.
        device.step("type:et_enter_otp=123");
        device.step("tap:btn_view_details");
        device.assertShows(text(R.string.enter_valid_otp));
        // Picks a four-digit value that cannot equal the real OTP: "1111" if the OTP is "0000",
        // otherwise "0000"; the server's refusal is then dismissed with Ok.
        device.step("type:et_enter_otp=" + (otp.equals("0000") ? "1111" : "0000"));
        device.step("tap:btn_view_details");
        device.assertShows("The OTP entered is not correct.");
        device.step("tap:Ok");

        device.step("type:et_enter_otp=" + otp);
        device.step("tap:btn_view_details");
        // HbA1c is a report of the typed UHID, shown once the right OTP is given.
        device.assertShows("HbA1c");
    }

    @Test
    public void immunisationRecordOpensTheChartOrTellsWhereItIsKept() {
        device.step("tap:Immunisation Record");
        // The first UHID has no immunisation record, shown in a dialog that Ok closes.
        device.step("tap:btn_view_details");
        device.assertShows(text(R.string.immunization_no_record));
        device.step("tap:Ok");

        device.step("select:spinner_uhid=1");
        device.step("tap:btn_view_details");
        // For the second UHID the chart is handed to another app as a VIEW intent on the server's
        // PDF address.
        Intent chart = device.lastOutsideIntent();
        assertEquals(Intent.ACTION_VIEW, chart.getAction());
        assertEquals(server.url() + "immunisation/100100102.pdf", chart.getDataString());

        device.step("select:spinner_uhid=OTHERS");
        device.step("type:et_uhid=100300101");
        device.step("tap:btn_get_otp");
        // The OTP is read from the server for the mobile registered to the typed UHID.
        device.step("type:et_enter_otp=" + server.lastOtp("9845012345"));
        device.step("tap:btn_view_details");
        device.assertShows("The immunisation record of UHID 100300101 is kept at Lakeside Medical Centre.");
    }

    @Test
    public void dischargeTrackerShowsEachStepOfTheAdmittedPatient() {
        device.step("tap:Discharge Tracker");
        // Until a UHID is chosen only the discharge summary heading is shown.
        device.assertShows(text(R.string.discharge_summary));
        device.step("select:spinner_uhid=1");
        device.assertShows(text(R.string.discharge_step_bp));
        // Finished steps get the green circle background and pending ones the grey circle, read
        // through the background helper.
        assertEquals(R.drawable.shape_circle_green, background(R.id.tv_mfd));
        assertEquals(R.drawable.shape_circle_green, background(R.id.tv_sfb));
        assertEquals(R.drawable.shape_circle_grey, background(R.id.tv_pc));
        assertEquals(R.drawable.shape_circle_grey, background(R.id.tv_bp));

        // A hospital with no admitted patient for this UHID shows the server's message instead of
        // the steps.
        device.step("select:spHospital=Hillview Children's Clinic");
        device.assertShows("No admitted patient found");
    }

    @Test
    public void checkUpPackagesOfAHospitalExpandAndFilter() {
        device.step("tap:Preventive Health Check-up");
        device.assertShows("Basic Health Check");
        device.assertShows("Heart Check");
        // Tapping a package expands it to list its tests and the book button.
        device.step("tap:Heart Check");
        device.assertShows("Treadmill Test");
        device.assertShows(text(R.string.label_btnbookphc));

        // "echo" appears in neither package name, yet Heart Check stays, so the search matches
        // more than the name.
        device.step("type:et_search=echo");
        String shown = device.screenText();
        assertTrue(shown, shown.contains("Heart Check") && !shown.contains("Basic Health Check"));

        // the right button loads facility 3 (Lakeside Medical Centre), the left one facility 2 (City General Hospital)
        device.step("type:et_search=");
        device.step("tap:bt_right");
        device.assertShows("Women's Wellness");
        device.step("tap:bt_left");
        device.assertShows("Basic Health Check");
        assertFalse(device.screenText().contains("Women's Wellness"));

        device.step("select:spHospital=Hillview Children's Clinic");
        device.step("tap:Child Wellness");
        device.assertShows("Dental Check");
        shown = device.screenText();
        // This hospital's expanded package has no book button.
        assertFalse(shown, shown.contains(text(R.string.label_btnbookphc)));
    }

    @Test
    public void aCheckUpSlotLookupThatFailsSaysSoAndTheSessionGoesOn() {
        device.step("tap:Preventive Health Check-up");
        device.step("tap:Heart Check");
        device.step("tap:" + text(R.string.label_btnbookphc));
        // The server is stopped after the booking screen opened, so the next day's slot request
        // fails.
        server.stop();
        device.step("tap:right_arrow");
        device.assertShows(text(R.string.error_request_failed));
        // The failure must not sign the patient out: the stored ClientToken is still non-empty.
        assertFalse(PreferenceUtils.getString("ClientToken", "").isEmpty());
    }

    @Test
    public void aCheckUpSlotGoesThroughThePatientDetailsToThePackagesPaymentSummary() {
        device.step("tap:Preventive Health Check-up");
        device.step("tap:Heart Check");
        device.step("tap:" + text(R.string.label_btnbookphc));
        assertTrue(String.valueOf(device.top()), device.top() instanceof PhcAppointmentActivity);
        // the check-up doctor is away tomorrow; the day after has her morning slots
        device.step("tap:right_arrow");
        // The no-slots message is followed by the package name.
        device.assertShows(text(R.string.no_slots_availavale) + " Heart Check");
        device.step("tap:right_arrow");
        device.assertShows("10:30");
        // The call row dials the number through a tel: URI sent to another app.
        device.step("tap:rl_calll");
        assertEquals("tel:1800 555 0111", device.lastOutsideIntent().getDataString());
        // Submitting without a chosen slot asks for one.
        device.step("tap:Submit");
        device.assertShows(text(R.string.select_slot));
        device.step("tap:10:30");
        device.step("tap:Submit");
        assertTrue(String.valueOf(device.top()), device.top() instanceof PreventAppointmentDetails);
        // Two taps on right_arrow moved two days ahead, so the shown date is today plus two in dd
        // MMM yyyy form.
        device.assertShows(LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)) + ", 10:30 AM");
        device.assertShows("Asha Verma");

        // Confirming needs the instructions box ticked first.
        device.step("tap:btn_confirm");
        device.assertShows("Please accept the instructions");
        device.step("tap:chInstractions");
        device.step("tap:btn_confirm");
        assertTrue(String.valueOf(device.top()), device.top() instanceof PhcPaymentSummaryActivity);
        // the package is charged at its own price, and a check-up coupon comes off that
        device.assertShows("Heart Check");
        device.assertShows("₹4999.00");
        device.step("tap:iv_go_to_coupon");
        device.step("tap:bt_apply");
        device.assertShows("₹4000.00");
    }

    @Test
    public void aCheckUpKeepsAPickedDocumentAndAFeeReplyThatCameWhileAway() throws Exception {
        device.step("tap:Preventive Health Check-up");
        device.step("tap:Heart Check");
        device.step("tap:" + text(R.string.label_btnbookphc));
        device.step("tap:right_arrow");
        device.step("tap:right_arrow");
        device.step("tap:10:30");
        device.step("tap:Submit");
        device.step("tap:frameAttachments");
        // Grants the permission the attachment button asks for.
        device.step("allow");
        // the document picker hands a content URI
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        // The shadow content resolver serves these bytes for the picked URI, as a real document
        // provider would.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream("ECG 2026".getBytes(StandardCharsets.UTF_8)));
        // Request code 101 is used as the picker result this screen handles.
        shadowOf(device.top()).callOnActivityResult(101, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked document is copied to a file appended last to AppConstants.attachedFiles,
        // which must hold the same bytes.
        File attached = AppConstants.attachedFiles.get(AppConstants.attachedFiles.size() - 1);
        assertEquals("ECG 2026", new String(Files.readAllBytes(attached.toPath()), StandardCharsets.UTF_8));

        // a UHID typed and a booking confirmed just before leaving the app: the replies come while it is away
        device.step("select:spinner_uhid=Others");
        ((TextView) device.find("et_uhid")).setText("200300401");
        device.leaveAndReturn();
        // Neha Kapoor is shown after return, once the reply for the typed UHID has been applied.
        device.assertShows("Neha Kapoor");
        device.step("tap:chInstractions");
        device.find("btn_confirm").performClick();
        device.leaveAndReturn();
        // The confirm reply that arrived while away still moves on to the payment summary.
        assertTrue(String.valueOf(device.top()), device.top() instanceof PhcPaymentSummaryActivity);
    }

    private int background(int id) {
        // The shadow of the background drawable gives the resource id it was created from, letting
        // tests compare against R.drawable values.
        return shadowOf(((TextView) device.top().findViewById(id)).getBackground()).getCreatedFromResId();
    }

    private static String text(int id) {
        // Reads strings from app resources so the assertions follow the current resource text.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
