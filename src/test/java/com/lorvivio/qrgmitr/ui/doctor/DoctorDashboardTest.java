/*
 * Drives the doctor's home screen under Robolectric against a hospital server started for each
 * test, through a Device that runs scripted steps such as tap, type, select, back and wait and
 * reports the top activity and dialog. Each test starts on the user-type choice with the doctor
 * entry tapped, then signs in through the form helper shared with the session tests. The tests
 * check the tiles, the badge counts held in preferences, the screens each tile or alert opens, and
 * what a failed load leaves on screen. Some tests open a second Device on the same server to see
 * what a fresh launch shows.
 */
package com.lorvivio.qrgmitr.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrDischargesPlannedActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrDoctorProfileActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrNReferToPatientActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTeleConsultationActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewAppointmentsActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrViewUploadDocActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLandingActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferralNotificationsActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hospitalserver.HospitalServer;

/** The doctor's dashboard, profile, WhatsApp pop-up, notifications and referral alerts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoctorDashboardTest {

    private HospitalServer server;
    private Device device;

    /**
     * Each test begins at the doctor login form: the main screen is launched, given a second to
     * show its choice, and then the doctor entry is tapped.
     */
    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        device.step("wait:1");
        device.step("tap:cc_as_a_doctor");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Always picks the hospital at spinner position 1, where both shared accounts are accepted.
     */
    private void login(String email, String password) {
        DoctorSessionTest.login(device, 1, email, password);
    }

    /**
     * Resolves a string resource, so expected messages follow the app's own text.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void dashboardShowsTheDoctorTilesAndBadgesAndTheCardOpensTheProfile() {
        login(DoctorSessionTest.DOCTOR, "Doctor@123");
        for (String tile : new String[]{"My Reports", "Appointments", "Admitted Patients", "Planned Discharges",
                "Refer a Patient", "Admission Advice", "Dr. Meera Iyer", "Senior Consultant"}) {
            device.assertShows(tile);
        }
        // Seven tiles for a full doctor: the six labels above plus Uploaded Documents, which the
        // next test taps. The name and designation belong to the card, not to this list.
        assertEquals(7, ((androidx.recyclerview.widget.RecyclerView) device.find("rv_dashboard")).getAdapter().getItemCount());
        // the unread alerts and the two referrals still to acknowledge, on the bells
        int unread = PreferenceUtils.getInt(0, "notification_count");
        // The unread count is only given a lower bound, but the bell must show exactly the stored
        // figure.
        assertTrue(String.valueOf(unread), unread >= 4);
        assertEquals(2, PreferenceUtils.getInt(0, "pending_notification_count"));
        assertEquals(String.valueOf(unread), ((android.widget.TextView) device.find("notificationText")).getText().toString());
        assertEquals("2", ((android.widget.TextView) device.find("tv_notify_text")).getText().toString());

        device.step("tap:Dr. Meera Iyer");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrDoctorProfileActivity);
        // The profile receives the doctor id as a string extra, the same 501 that the session test
        // finds stored under DoctorId after this login.
        assertEquals("501", device.top().getIntent().getStringExtra("doctor_id"));
        device.assertShows("Interventional cardiologist");
        device.assertShows("Monday");
        device.assertShows("09:00 AM TO 01:00 PM");
    }

    @Test
    public void tilesAndSideMenuOpenTheirScreens() {
        login(DoctorSessionTest.DOCTOR, "Doctor@123");
        device.assertShows("Appointments");
        // Each pair maps a tile label to the screen it opens; Admission Advice reuses the
        // appointments screen.
        Object[][] tiles = {
                {"Appointments", DrViewAppointmentsActivity.class},
                {"Admitted Patients", DrAdmittedPatientActivity.class},
                {"Planned Discharges", DrDischargesPlannedActivity.class},
                {"Refer a Patient", DrNReferToPatientActivity.class},
                {"Admission Advice", DrViewAppointmentsActivity.class},
                {"Uploaded Documents", DrViewUploadDocActivity.class}};
        for (Object[] tile : tiles) {
            device.step("tap:" + tile[0]);
            assertEquals(tile[1], device.top().getClass());
            // Back must return to the dashboard, or the next label would be looked up on the wrong
            // screen.
            device.step("back");
            assertTrue(String.valueOf(device.top()), device.top() instanceof DrLandingActivity);
        }
        // The side menu leads to the same screen as the tile.
        device.step("tap:im_menu");
        device.step("tap:Admitted Patients");
        assertEquals(DrAdmittedPatientActivity.class, device.top().getClass());
    }

    @Test
    public void specialEmployeeSeesTrackingAndDocumentsOnlyWithoutBellsOrProfile() {
        login(DoctorSessionTest.EMPLOYEE, "Staff@123");
        device.assertShows("Track Patient");
        device.assertShows("Patient Care Coordinator");
        assertFalse(device.screenText().contains("My Reports"));
        // Two tiles instead of seven, and the bells are INVISIBLE rather than GONE, so they still
        // take their place in the toolbar.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) device.find("rv_dashboard")).getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, device.top().findViewById(R.id.imgToolbarNotification).getVisibility());
        assertEquals(View.INVISIBLE, device.top().findViewById(R.id.im_referral_noti).getVisibility());

        // For this account, tapping the card opens no profile and the dashboard stays on top.
        device.step("tap:Ravi Kulkarni");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrLandingActivity);

        // Held before the tap because top() moves to the tracking screen. Unlike the doctor's
        // tiles, this tile finishes the dashboard.
        Activity landing = device.top();
        device.step("tap:Track Patient");
        assertEquals(DrTrackPatientActivity.class, device.top().getClass());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void failedDashboardLoadLeavesTheReloadBar() {
        login(DoctorSessionTest.DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        // With the server down, a second Device launches the dashboard directly and relies on the
        // session stored by the login above.
        server.stop();

        Device reopened = new Device(server);
        reopened.launch(DrLandingActivity.class, new Intent());
        reopened.assertShows(text(R.string.error_request_failed));
        reopened.step("tap:Ok");
        assertEquals(View.VISIBLE, reopened.top().findViewById(R.id.ll_reload).getVisibility());
        // Refresh repeats the request, which fails again while the server stays stopped.
        reopened.step("tap:img_refresh");
        reopened.assertShows(text(R.string.error_request_failed));
    }

    @Test
    public void whatsAppPopUpStaysUntilAnsweredThenOpensTheProfile() {
        // Signs in with another doctor's account, the one these steps expect the pop-up for.
        login("arjun.shah@citygeneral.example", "Doctor@123");
        device.assertShows("Click here");
        // Closing with the cross dismisses the dialog without answering it, so the next fresh
        // launch shows the pop-up again.
        device.step("tap:img_cross");
        assertTrue(device.topDialog() == null);

        Device reopened = new Device(server);
        reopened.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        reopened.assertShows("Click here");
        // Answering opens the read-only profile, and after that a third launch reaches the
        // dashboard with no pop-up.
        reopened.step("tap:btn_click_here");
        assertTrue(String.valueOf(reopened.top()), reopened.top() instanceof ReadOnlyProfileActivity);

        Device again = new Device(server);
        again.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        again.assertShows("My Reports");
        assertFalse(again.screenText().contains("Click here"));
    }

    @Test
    public void notificationsMarkReadAndTheReferralButtonLeadsToTheReferralList() {
        login(DoctorSessionTest.DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        device.step("tap:imgToolbarNotification");
        assertTrue(String.valueOf(device.top()), device.top() instanceof NotificationActivity);
        device.assertShows("New appointment");

        // an acknowledgement alert (the oldest, last) is only marked read
        int unread = PreferenceUtils.getInt(0, "notification_count");
        // Rows are bound only once they are scrolled into view, so the list is moved to its end
        // and given half a second before the tap by text.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) device.find("rv_recycler_view");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.step("wait:0.5");
        device.step("tap:Referral acknowledged");
        device.step("back");
        device.step("tap:imgToolbarNotification");
        device.assertShows("New appointment");
        // Reopening the list from the bell shows the read state, and the stored unread count drops
        // by exactly one.
        assertEquals(unread - 1, PreferenceUtils.getInt(0, "notification_count"));

        // a referral's button (the list's end shows the out-patient one)
        list = (androidx.recyclerview.widget.RecyclerView) device.find("rv_recycler_view");
        // The list is looked up again because the reopened list belongs to a new activity.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.step("wait:0.5");
        device.step("tap:Acknowledge");
        // Acknowledging marks the alert read and then moves on to the referral list.
        device.assertShows("The notification is marked as read.");
        assertTrue(String.valueOf(device.top()), device.top() instanceof ReferralNotificationsActivity);

        // an appointment alert opens the appointments
        device.step("back");
        // Back from the referral list returns to the dashboard, so the bell is tapped again to
        // reach the alerts.
        device.step("tap:imgToolbarNotification");
        device.step("tap:New appointment");
        assertEquals(DrViewAppointmentsActivity.class, device.top().getClass());

        // a teleconsultation alert opens its consultation
        device.step("back");
        // Back from the appointments returns to the alert list, so the teleconsultation row is
        // tapped directly; its screen gets the isTELEDAP extra set to true.
        device.step("tap:Teleconsultation booked");
        assertEquals(DrTeleConsultationActivity.class, device.top().getClass());
        assertTrue(device.top().getIntent().getBooleanExtra("isTELEDAP", false));
    }

    @Test
    public void referralBellListsReferralsAndAcknowledgingOneLowersThePendingCount() {
        login(DoctorSessionTest.DOCTOR, "Doctor@123");
        device.assertShows("My Reports");
        device.step("tap:im_referral_noti");
        assertTrue(String.valueOf(device.top()), device.top() instanceof ReferralNotificationsActivity);
        device.assertShows("Dr. Arjun Shah referred Rohan Verma (UHID 100100102) to you.");
        device.assertShows("Ack");

        // Ack lowers the pending count stored for the second bell from 2 to 1.
        device.step("tap:Ack");
        device.assertShows("The referral is acknowledged.");
        assertEquals(1, PreferenceUtils.getInt(0, "pending_notification_count"));
        // the acknowledged referral stays listed, without its button
        device.assertShows("Dr. Arjun Shah referred Rohan Verma (UHID 100100102) to you.");
        // The flag is checked on the adapter's first item, the model behind the acknowledged row.
        assertTrue(((ReferralNotificationsActivity) device.top()).notificationsAdapter.items.get(0).isAcknowledge());
    }
}
