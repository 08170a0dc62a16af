/*
 * Drives the doctor's referral screens end to end through a Device bound to a HospitalServer. Each
 * test signs in as a doctor in @Before and stops the server in @After. Steps are passed as
 * "verb:target" strings and checked with assertShows, screenText and the activity on top. The
 * tests cover finding in-patients and out-patients, the refer form's field checks, reading and
 * inactivating a referral from patient details, and admission advice from an appointment row.
 */
package com.lorvivio.qrgmitr.ui.doctor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrNReferToPatientActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferToActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hospitalserver.HospitalServer;

/** The doctor finds a patient to refer, refers from the rows, reads and inactivates referrals, and gives admission advice. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void login() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsDoctor("meera.iyer@citygeneral.example", "Doctor@123");
        // Confirms the doctor's home screen is up before any test step runs, so a failed sign-in
        // stops here rather than partway through a test.
        device.assertShows("My Reports");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills the refer form after its first screen shows: type, specialisation, doctor, reason. */
    private void refer(String reason) {
        // Precondition: the refer form is already open. Always picks STAT, the Paediatrics
        // specialisation and the same doctor, so callers vary only the reason, and it ends by
        // asserting the saved message.
        device.step("tap:rb_stat");
        device.step("tap:sp_specialisation");
        device.step("tap:Paediatrics");
        device.step("tap:sp_refer_to_doctor");
        device.step("tap:Dr. Arjun Shah");
        device.step("type:et_refer_reason=" + reason);
        device.step("tap:bt_save");
        device.assertShows("Referral advice has been saved successfully.");
    }

    @Test
    public void findsInPatientsAndTheDaysOutPatientsToReferThenOpensTheReferFormOfARow() {
        device.step("tap:Refer a Patient");
        device.assertShows("Primary Consultant");
        device.assertShows("CCU-04");
        // Typing in the in-patient search narrows the list: the matching patient's bed stays, and
        // the other bed, shown a moment earlier, disappears.
        device.step("type:et_in_patient_search=Asha");
        device.assertShows("GWA-12");
        assertFalse(device.screenText().contains("CCU-04"));

        // Switching to out-patients must drop the in-patient rows, which is checked by the
        // in-patient bed label being absent.
        device.step("tap:Out Patient");
        device.assertShows("City General Hospital");
        device.assertShows("Teleconsultation");
        assertFalse(device.screenText().contains("GWA-12"));
        device.step("tap:rb_referrals");
        device.assertShows("OPD Consultation");
        // The test expects tomorrow's list to be empty, so the count reads 0. Switching back to
        // today and appointments brings the teleconsultation row back.
        device.step("tap:rb_tomorrow");
        device.assertShows("Total count : 0");
        device.step("tap:rb_today");
        device.step("tap:rb_appointments");
        device.assertShows("Teleconsultation");

        device.step("tap:In Patient");
        // The refer icon of an in-patient row opens ReferToActivity with that patient's name
        // shown.
        device.step("tap:im_r_t_d");
        device.assertShows("Vikram Rao");
        assertTrue(device.top() instanceof ReferToActivity);
    }

    @Test
    public void refersFromAnAppointmentRowCheckingEachChoiceInOrderAndTheDetailsShowTheReferral() {
        device.step("tap:Refer a Patient");
        device.step("tap:Out Patient");
        device.assertShows("Teleconsultation");
        device.step("tap:img_refer_icon");
        device.assertShows("Vikram Rao");
        // Each save with a field missing names only the first missing field, so the order asserted
        // here is type, specialisation, doctor, reason. Reordering these steps would change which
        // message appears.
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
        // The call icon is used after a doctor is chosen and dials that doctor's number, which
        // shows as a DIAL intent.
        device.step("tap:im_call");
        device.assertShows("[intent] DIAL tel:9900033344");
        device.step("tap:bt_save");
        device.assertShows("Please enter the reason for referral.");
        device.step("type:et_refer_reason=Needs a paediatric opinion");
        device.step("tap:bt_save");
        device.assertShows("Referral advice has been saved successfully.");
        // After saving, the screen returns to DrNReferToPatientActivity. Its appointment row then
        // opens details showing the saved reason and the urgent type.
        assertTrue(device.top() instanceof DrNReferToPatientActivity);

        device.step("tap:ll_appointment");
        device.step("tap:img_info");
        device.assertShows("Needs a paediatric opinion");
        device.assertShows("Urgent");
    }

    @Test
    public void refersAnAdmittedPatientAndInactivatesTheReferralFromThePatientsDetails() {
        device.step("tap:Admitted Patients");
        device.assertShows("CCU-04");
        // tv_ref_doc on an admitted patient's row opens the refer form, which the refer helper
        // requires to be open.
        device.step("tap:tv_ref_doc");
        device.assertShows("Vikram Rao");
        refer("Cardiac child care review");

        device.step("tap:Vikram Rao");
        device.step("tap:img_info");
        device.assertShows("Cardiac child care review");
        device.assertShows("Active");
        // Inactivating from the details shows a success message. Reopening the details then shows
        // the "In Activate" label and no line ending in "In Active".
        device.step("tap:In Active");
        device.assertShows("InActivated successfully");
        device.step("tap:img_info");
        device.assertShows("In Activate");
        assertFalse(device.screenText().contains("In Active\n"));
    }

    @Test
    public void admissionAdviceFromAnAppointmentRowChecksDateBookingAndSurgeryThenListsIt() {
        device.step("tap:Refer a Patient");
        device.step("tap:Out Patient");
        device.assertShows("Teleconsultation");
        device.step("tap:img_refer_admission_advise_icon");
        // Admission advice checks date, booking type and surgery in that order, and each save with
        // the next field empty names that field.
        device.step("tap:btn_ad_save");
        device.assertShows("Please Select Expected Admission date.");
        device.step("tap:tv_admission_date");
        // OK on the date picker accepts the date it offers, which is enough to pass the date
        // check.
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
        // the row reads its advice once the list is searched again; the icon then lists it
        device.step("tap:Search");
        device.step("tap:img_refer_admission_advise_icon");
        device.assertShows("Coronary Angioplasty");
        device.assertShows("Dr. Meera Iyer");
    }
}
