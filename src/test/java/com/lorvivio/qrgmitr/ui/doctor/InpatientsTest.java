/*
 * Exercises the in-patient screens for a doctor who is signed in and on the dashboard before each
 * test, with a new server for every test. The tests move from the dashboard tiles into admitted
 * patients, planned discharges and uploaded documents, and check what the lists, filters, dialogs
 * and outside intents show. Dates are derived from today. The pickDate helper sets a date picker
 * as a user would and returns it, so assertBounds can then read its minimum and maximum. Rows are
 * matched in the dd/MM/yyyy form held by ROW.
 */
package com.lorvivio.qrgmitr.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import hospitalserver.HospitalServer;

/**
 * A doctor's in-patients: admitted patients by category, planned discharges, the estimated discharge date, a
 * patient's details and lab reports, the discharge summary, the notes dialog and the uploaded documents.
 */
@RunWith(RobolectricTestRunner.class)
public class InpatientsTest {
    private static final DateTimeFormatter ROW = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * JUnit 4 creates a new instance for each test, so today is taken once per test and every date
     * derived from it agrees.
     */
    private final LocalDate today = LocalDate.now();
    private HospitalServer server;
    private Device device;

    @Before
    public void loginAsDoctor() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsDoctor("meera.iyer@citygeneral.example", "Doctor@123");
        // Waiting for the last tile ensures the dashboard has loaded before a test taps it.
        device.assertShows("Uploaded Documents");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void admittedPatientsByCategoryWithSearchAndTheSwitchToPlannedDischarges() {
        device.step("tap:Admitted Patients");
        // The header label has two spaces; by default two patients are admitted and one discharge
        // is planned.
        device.assertShows("Admitted  Patient(2)");
        device.assertShows("Vikram Rao");
        device.assertShows("Asha Verma");
        device.assertShows("Planned Discharge (1)");

        // The search filters the rows, and clearing it brings every row back.
        device.step("type:et_search=ccu");
        assertFalse(device.screenText().contains("Asha Verma"));
        device.step("type:et_search=");
        device.assertShows("Asha Verma");

        // The category spinner narrows the list to one referred-in patient.
        device.step("select:sp_shot_cuts=Cross Consultant");
        device.assertShows("Admitted  Patient(1)");
        device.assertShows("Rohan Verma");
        device.assertShows("Referred In");
        assertFalse(device.screenText().contains("Vikram Rao"));

        // The switch turns to planned discharges with a Discharge Date column, and the referred-in
        // patient is absent there.
        device.step("tap:sw_admitted_patients");
        device.assertShows("Discharge Date");
        String planned = device.screenText();
        assertTrue(planned, planned.contains("Vikram Rao") && !planned.contains("Rohan Verma"));
    }

    @Test
    public void estimatedDischargeDateIsAddedAndEditedFromAnAdmittedRowWithItsChecks() {
        device.step("tap:Admitted Patients");
        device.step("tap:Add EDD");
        // Saving with no date picked only prompts for one.
        device.step("tap:btn_dr_date_save");
        device.assertShows("Please select To Date.");
        pickDate("ll_todate", today.plusDays(2));
        device.step("tap:btn_dr_date_save");
        device.assertShows("Estimated discharge date successfully updated.");
        // The saved date, shown as dd/MM/yyyy, replaces the To be Added placeholder.
        device.assertShows(today.plusDays(2).format(ROW));
        assertFalse(device.screenText().contains("To be Added"));

        // Editing asks for confirmation first. Picking today is then refused as equal to the
        // dialog's from date.
        device.step("tap:Edit EDD");
        device.assertShows("Do you want to Edit the Estimated Discharge Date?");
        device.step("tap:btn_yes");
        pickDate("ll_todate", today);
        device.step("tap:btn_dr_date_save");
        device.assertShows("From and to dates are the same. Please select a different date.");
    }

    @Test
    public void plannedDischargesForADateRangeWithTheDateChangeRefusalAndNotes() {
        device.step("tap:Planned Discharges");
        device.assertShows("Vikram Rao");
        device.step("tap:Discharge Date");
        device.step("tap:btn_yes");
        pickDate("ll_todate", today.plusDays(2));
        device.step("tap:btn_dr_date_save");
        device.assertShows("Estimated discharge date successfully updated.");
        // Once the date has moved two days ahead, the default list is empty; the searches below
        // widen the range to reach that row.
        device.assertShows("No records found");

        // the range: from 60 days back to 60 ahead, to from today to 60 ahead
        assertBounds(pickDate("et_to_date", today.plusDays(3)), today, today.plusDays(60));
        device.step("tap:btn_Search");
        device.assertShows(today.plusDays(2).format(ROW));
        device.assertShows("Rohan Verma");

        // A from date three days ahead then drops that row, because its date of today plus 2 falls
        // before the range.
        assertBounds(pickDate("et_from_date", today.plusDays(3)), today.minusDays(60), today.plusDays(60));
        device.step("tap:btn_Search");
        assertFalse(device.screenText().contains("Vikram Rao"));
        device.step("tap:Discharge Date");
        // The remaining row comes from a referral, so its date cannot be changed and a message
        // explains why.
        device.assertShows("Referred to Doctor will not have access to update the Estimated Discharge Date.");

        device.step("tap:Notes");
        device.step("tap:btn_dr_notes_cancel");
        assertEquals(null, device.topDialog());
    }

    @Test
    public void admittedPatientDetailsFilterLabReportsAndOpenTheirPdf() throws Exception {
        device.step("tap:Admitted Patients");
        device.step("tap:Vikram Rao");
        device.assertShows("Patient Details");
        device.assertShows("Cardiac Care Unit");
        device.assertShows("Troponin I");
        device.step("type:et_search=lipid");
        assertFalse(device.screenText().contains("Troponin I"));
        device.step("tap:PDF link");
        // The PDF link leaves the app as a VIEW intent pointing at the server.
        device.assertShows("[intent] VIEW " + server.url() + "inpatients/lab/3102.pdf");
        try (InputStream pdf = new URL(device.lastOutsideIntent().getDataString()).openStream()) {
            // The fetched file must start with the four bytes %PDF, the PDF file signature.
            assertEquals("%PDF", new String(pdf.readNBytes(4), "US-ASCII"));
        }
    }

    @Test
    public void dischargeSummaryOpensReadOnlyAndBackLeavesWithoutAPrompt() {
        device.step("tap:Admitted Patients");
        device.step("tap:Discharge Summary");
        // The summary opens as a web page, and two backs return to the admitted list with no
        // confirmation.
        device.assertShows("[web] https://patientapp.example/#/discharge_summary/501/9001/0/100100201");
        device.step("back");
        device.step("back");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrAdmittedPatientActivity);
    }

    @Test
    public void uploadedDocumentsByHospitalAndDatesThenByMobileOrUhidWithTheImages() {
        device.step("tap:Uploaded Documents");
        device.assertShows("Vikram Rao");
        device.step("tap:Vikram Rao");
        // The image icon opens a viewer, and two taps on the cross are needed before no dialog
        // remains.
        device.step("tap:ListImageview");
        device.assertShows("81001");
        device.step("tap:imgCross");
        device.step("tap:imgCross");
        assertEquals(null, device.topDialog());

        // Choosing another hospital in the spinner changes the list; after switching back, the
        // search button is tapped.
        device.step("select:spHospital=Lakeside Medical Centre");
        device.assertShows("Asha Verma");
        assertFalse(device.screenText().contains("Vikram Rao"));
        device.step("select:spHospital=City General Hospital");
        device.step("tap:btn_Search");
        device.assertShows("Vikram Rao");

        // The search field accepts a mobile number or a UHID, and the UHID here matches no
        // document.
        device.step("type:et_search=9876543210");
        device.step("tap:btn_Search");
        device.assertShows("Asha Verma");
        assertFalse(device.screenText().contains("Vikram Rao"));

        device.step("type:et_search=100100102");
        device.step("tap:btn_Search");
        device.assertShows("No records found.");
    }

    @Test
    public void documentImagesThatFailToLoadSaySo() {
        device.step("tap:Uploaded Documents");
        // Stopping the server before a patient is opened makes the image request fail, which shows
        // the error message.
        server.stop();
        device.step("tap:Vikram Rao");
        device.assertShows(RuntimeEnvironment.getApplication().getString(R.string.error_response));
    }

    /** Opens the date picker of a field and sets the date, as a person scrolling to it would. */
    private DatePicker pickDate(String field, LocalDate date) {
        device.step("tap:" + field);
        DatePickerDialog picker = (DatePickerDialog) device.topDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        device.step("tap:OK");
        return picker.getDatePicker();
    }

    private static void assertBounds(DatePicker picker, LocalDate min, LocalDate max) {
        // The picker's millisecond bounds are converted to dates in the system zone before being
        // compared.
        assertEquals(min, Instant.ofEpochMilli(picker.getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate());
        assertEquals(max, Instant.ofEpochMilli(picker.getMaxDate()).atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
