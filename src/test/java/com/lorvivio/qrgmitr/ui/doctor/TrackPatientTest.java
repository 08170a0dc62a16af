/*
 * Tests the patient tracking screen under a staff sign-in: @Before signs in, checks that the Track
 * Patient entry shows and opens it, and @After stops the server. A patient is found by UHID or
 * mobile number through the search helper. Each card action (remarks, procedure advice,
 * diagnostics advice, pharmacy advice and documents) is checked by its validation message, its
 * success message and the switch the card shows for it. The checked helper reads those switches,
 * so a saved action is confirmed by its switch turning on or off.
 */
package com.lorvivio.qrgmitr.ui.doctor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lorvivio.qrgmitr.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import hospitalserver.HospitalServer;

/** The special employee's patient tracking: search, remarks, procedure, diagnostics and pharmacy advice, documents. */
@RunWith(RobolectricTestRunner.class)
public class TrackPatientTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void openTracking() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsDoctor("ravi.kulkarni@citygeneral.example", "Staff@123");
        device.assertShows("Track Patient");
        device.step("tap:Track Patient");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void search(String uhidOrMobile) {
        device.step("type:et_search=" + uhidOrMobile);
        device.step("tap:btn_tr_Search");
    }

    /**
     * Casts to CompoundButton, the common base of switches and checkboxes, so any two-state
     * control id can be read.
     */
    private boolean checked(String switchId) {
        return ((CompoundButton) device.find(switchId)).isChecked();
    }

    @Test
    public void findsTheHospitalsAppointmentsOfAPatientByUhidOrMobileBetweenTheDates() {
        // Searching with an empty field is refused with a prompt for a UHID or mobile number.
        device.step("tap:btn_tr_Search");
        device.assertShows("Please enter UHID or Mobile number");

        search("100100101");
        device.assertShows("Asha Verma");
        device.assertShows("Dr. Meera Iyer");

        // A mobile number finds a different patient from the UHID above, which shows that both
        // kinds of key are accepted.
        search("9812345678");
        device.assertShows("Vikram Rao");
        device.assertShows("Follow-up");

        // An unknown UHID shows the no-appointments message with the number and clears the
        // previous result, which is checked by the earlier patient's name being gone.
        search("100999");
        device.assertShows("No appointments were found for 100999 between these dates.");
        assertFalse(device.screenText().contains("Vikram Rao"));
    }

    @Test
    public void conversionRemarksAreSavedAndShownOnTheCard() {
        search("100100101");
        device.assertShows("Asha Verma");
        // The remarks switch starts off. An empty save is refused first, and the switch turns on
        // only after remarks are saved.
        assertFalse(checked("sw_remarks"));
        device.step("tap:ll_remarks");
        device.step("tap:btn_save");
        device.assertShows("Remarks should not be empty");
        device.step("type:editText=Patient agreed to surgery");
        device.step("tap:btn_save");
        device.assertShows("Remarks has been saved successfully");
        device.assertShows("Patient agreed to surgery");
        assertTrue(checked("sw_remarks"));
    }

    @Test
    public void procedureAdviceNeedsAChoiceAndIsReadBackChecked() {
        search("100100102");
        device.assertShows("Rohan Verma");
        // The procedure switch starts off for this patient. The list shows its items, and
        // submitting with none ticked is refused.
        assertFalse(checked("sw_is_advise"));
        device.step("tap:ll_issue_procedure_advise");
        device.assertShows("Echocardiography");
        device.step("tap:btn_p_submit");
        device.assertShows("Please select Procedure Advice type.");
        device.step("tap:ch_ra_view");
        device.step("tap:btn_p_submit");
        device.assertShows("Procedure advice has been saved successfully");
        assertTrue(checked("sw_is_advise"));

        // Reopening the list reads the saved advice back, so the ticked item shows as checked.
        device.step("tap:ll_issue_procedure_advise");
        device.assertShows("Echocardiography");
        assertTrue(((CheckBox) device.find("ch_ra_view")).isChecked());
    }

    @Test
    public void diagnosticsAdviceNeedsAChoiceAndIsReadBackChecked() {
        search("100100101");
        device.assertShows("Asha Verma");
        // This follows the same flow as procedure advice but for diagnostics, with its own switch,
        // row and submit button. ch_ra_view is the item id that both lists use.
        assertFalse(checked("sw_ra_advise"));
        device.step("tap:ll_radiology");
        device.assertShows("Chest X-Ray");
        device.step("tap:btn_r_submit");
        device.assertShows("Please select Diagnostics type.");
        device.step("tap:ch_ra_view");
        device.step("tap:btn_r_submit");
        device.assertShows("Diagnostics Advice has been saved successfully");
        assertTrue(checked("sw_ra_advise"));

        device.step("tap:ll_radiology");
        device.assertShows("Chest X-Ray");
        assertTrue(((CheckBox) device.find("ch_ra_view")).isChecked());
    }

    @Test
    public void pharmacyAdviceIsTurnedOffAndOnAgain() {
        search("100100101");
        device.assertShows("Asha Verma");
        // Pharmacy advice has no form: each tap on the row saves at once and flips the switch. The
        // switch starts on for this patient, so two taps return it to on.
        assertTrue(checked("sw_ph_advise"));
        device.step("tap:ll_pharmacy_advise");
        device.assertShows("Pharmacy advice has been saved successfully.");
        assertFalse(checked("sw_ph_advise"));
        device.step("tap:ll_pharmacy_advise");
        device.assertShows("Pharmacy advice has been saved successfully.");
        assertTrue(checked("sw_ph_advise"));
    }

    @Test
    public void documentsAreAttachedUploadedAndTheExistingOnesOpen() throws Exception {
        // Grants camera and storage permissions to the app before the upload steps run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        search("100100101");
        device.assertShows("Asha Verma");
        // Uploading with nothing attached is refused first.
        device.step("tap:btn_upload");
        device.assertShows("Please select documents before clicking upload button");

        File large = File.createTempFile("large", ".jpg");
        // 3 * 1024 * 1024 = 3,145,728 zero bytes, which is above the 2 MB limit the message names,
        // so the pick is refused and nothing is attached.
        java.nio.file.Files.write(large.toPath(), new byte[3 * 1024 * 1024]);
        device.step("tap:bt_doc_uploading");
        device.step("tap:Gallery");
        device.pick(large);
        device.assertShows("File should be less than 2 MB !");

        device.step("tap:bt_doc_uploading");
        device.step("tap:Gallery");
        File scan = File.createTempFile("scan", ".jpg");
        // A four-byte file, far under the limit, is the one actually attached and uploaded.
        java.nio.file.Files.write(scan.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        device.pick(scan);
        device.step("tap:btn_upload");
        device.step("wait:1");
        // the list opens again with the uploaded document after the seeded image and report
        device.assertShows("Asha Verma");
        // Passing screenText as the assertion message shows the whole screen when the expected
        // count line "2" is missing.
        assertTrue(device.screenText(), device.screenText().contains("\n  2\n"));
        device.step("tap:imgAttached");
        // Tapping an attachment opens a VIEW intent for the document's path under the server's
        // url.
        device.assertShows("[intent] VIEW " + server.url() + "Docs/7101/chest_xray.png");
    }
}
