/*
 * Tests referral and admission advice made from a tracked patient's card under a staff sign-in,
 * with a server started in @Before and stopped in @After. The search helper both searches and
 * asserts the patient's name, so a failed lookup stops a test at once. Each flow is checked
 * through its card switch (read by checked), its validation messages in order and its success
 * message. Reopening the card row afterwards shows the saved history.
 */
package com.lorvivio.qrgmitr.ui.doctor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.lorvivio.qrgmitr.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hospitalserver.HospitalServer;

/** The special employee refers a tracked patient, inactivates a referral and gives admission advice from the card. */
@RunWith(RobolectricTestRunner.class)
public class TrackedReferralTest {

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

    /**
     * Precondition: the tracking screen is open. The name assertion makes a missing patient fail
     * here rather than on a later step.
     */
    private void search(String uhidOrMobile, String name) {
        device.step("type:et_search=" + uhidOrMobile);
        device.step("tap:btn_tr_Search");
        device.assertShows(name);
    }

    private boolean checked(String switchId) {
        return ((CompoundButton) device.find(switchId)).isChecked();
    }

    @Test
    public void referralFromTheCardChecksEachChoiceInOrderCallsTheDoctorAndIsSaved() {
        search("100100101", "Asha Verma");
        // The referral switch starts off, and after the save it must be on.
        assertFalse(checked("sw_rf_doctor"));
        device.step("tap:ll_refer_to_doc");
        device.assertShows("Dr. Meera Iyer");
        device.step("tap:bt_save");
        device.assertShows("Please select Type of referral");
        device.step("tap:rb_urgent");
        device.step("tap:bt_save");
        device.assertShows("Please select Specialisation");
        device.step("tap:sp_specialisation");
        device.step("tap:Paediatrics");
        device.step("tap:bt_save");
        device.assertShows("Please select Refer to doctor");
        device.step("tap:sp_refer_to_doctor");
        device.step("tap:Dr. Arjun Shah");
        // The chosen doctor's number appears on the form once the doctor is picked, and the call
        // icon dials it.
        device.assertShows("9900033344");
        device.step("tap:im_call");
        device.assertShows("[intent] DIAL tel:9900033344");
        device.step("tap:bt_save");
        device.assertShows("Please enter the reason for referral.");
        device.step("type:et_refer_reason=Child needs a paediatric review");
        device.step("tap:bt_save");
        device.assertShows("Referral advice has been saved successfully.");
        assertTrue(checked("sw_rf_doctor"));

        // the card now opens the referral's history
        device.step("tap:ll_refer_to_doc");
        device.assertShows("Child needs a paediatric review");
        device.assertShows("Urgent");
    }

    @Test
    public void historyOfTheCardInactivatesAnActiveReferralAndAddsANewOne() {
        // This patient already has an active referral, which the history lists with its reason and
        // Active status.
        search("100100102", "Rohan Verma");
        device.step("tap:ll_refer_to_doc");
        device.assertShows("Persistent murmur; echocardiography advised.");
        device.assertShows("Active");
        device.step("tap:In Active");
        device.assertShows("InActivated successfully");

        device.step("tap:ll_refer_to_doc");
        device.assertShows("Persistent murmur; echocardiography advised.");
        // After inactivation no line reads "  Active", while the reason stays listed.
        assertFalse(device.screenText().contains("  Active\n"));
        // img_add opens a new referral form for the same patient, showing the doctor and the
        // patient's age and sex line.
        device.step("tap:img_add");
        device.assertShows("Dr. Arjun Shah");
        device.assertShows("8 Years/M");
    }

    @Test
    public void admissionAdviceChecksDateBookingAndSurgeryThenListsAndEditsIt() {
        search("100100101", "Asha Verma");
        assertFalse(checked("sw_is_a_advise"));
        device.step("tap:ll_issue_admission_advise");
        device.assertShows("Select Booking type");
        device.step("tap:btn_ad_save");
        // Here the date message reads "Admission date" rather than the "Expected Admission date"
        // of the appointment-row flow.
        device.assertShows("Please Select Admission date.");
        device.step("tap:tv_admission_date");
        device.step("tap:OK");
        device.step("tap:btn_ad_save");
        device.assertShows("Please Select Booking Type.");
        device.step("select:sp_book_type=Surgical");
        device.step("tap:btn_ad_save");
        device.assertShows("Please Select Surgery Type.");
        device.step("tap:tv_surgery_name");
        device.step("tap:Coronary Angioplasty");
        device.step("tap:btn_ad_save");
        device.assertShows("Admission advice has been saved successfully");
        assertTrue(checked("sw_is_a_advise"));

        device.step("tap:ll_issue_admission_advise");
        device.assertShows("Coronary Angioplasty");
        // im_edit reopens the saved advice for change. The new booking type and surgery replace
        // the old ones, as the reopened list shows.
        device.step("tap:im_edit");
        device.step("select:sp_book_type=Day Care");
        device.step("tap:tv_surgery_name");
        device.step("tap:Coronary Angiography");
        device.step("tap:btn_ad_save");
        device.assertShows("Admission advice has been saved successfully");
        device.step("tap:ll_issue_admission_advise");
        device.assertShows("Coronary Angiography");
        device.assertShows("Day Care");
    }
}
