/*
 * Covers the alerts screen, its badge and push messages. Each test launches MainActivity on a
 * fresh server and signs in by password at hospital position 1 through login(). The server starts
 * with three unread alerts, and both the badge text and the notification_count preference follow
 * that count. Opening an alert lowers both, and the server keeps it read across a relaunch. Extra
 * Device instances on the same server stand for the app reopened, once normally and once from a
 * push with a typeId extra.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.ReferralNotificationsActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hospitalserver.HospitalServer;

/** Alerts and notifications: the list and its badge, reading and acknowledging an alert, push messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotificationsTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        // The static flag lasts between tests in one process, so it is set again before each
        // launch.
        AppConstants.isTimerElapsed = true;
        server = HospitalServer.start(0);
        device = new Device(server);
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        device.step("wait:1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bellShowsTheUnreadCountAndOpensTheAlerts() {
        login();
        // The server's three unread alerts show as "3" on the bell.
        assertEquals("3", ((android.widget.TextView) device.find("notificationText")).getText().toString());
        device.step("tap:imgToolbarNotification");
        assertTrue(String.valueOf(device.top()), device.top() instanceof NotificationActivity);
        device.assertShows("Health check-up offer");
        device.assertShows("HEALTH20");
        device.assertShows("Your prescription");
        // The count is also kept in preferences.
        assertEquals(3, PreferenceUtils.getInt(0, "notification_count"));
    }

    @Test
    public void anAppointmentAlertOpensItsDetailsAndAPaymentAlertItsPayment() {
        login();
        device.step("tap:imgToolbarNotification");
        device.step("tap:Appointment booked");
        device.assertShows("Dr. Farah Khan");
        // Going back returns to the list so the payment alert can be opened from it.
        device.step("back");
        device.step("tap:Payment received");
        device.assertShows("OPD Advance");
    }

    @Test
    public void openingAnAlertMarksItReadAndLowersTheBadge() {
        login();
        device.step("tap:imgToolbarNotification");
        device.step("tap:Health check-up offer");
        // Reading one alert lowers the stored count from three to two.
        assertEquals(2, PreferenceUtils.getInt(0, "notification_count"));

        // the server keeps it read: the app opened again counts two on the bell
        Device next = new Device(server);
        next.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        next.assertShows("Book an Appointment");
        assertEquals("2", ((android.widget.TextView) next.find("notificationText")).getText().toString());
    }

    @Test
    public void referralAlertIsAcknowledged() {
        login();
        device.step("tap:imgToolbarNotification");
        device.assertShows("Referral");
        // The referral alert's acknowledge button leads to the referrals screen, whose own button
        // sends the acknowledgement.
        device.step("tap:bt_new_ack");
        assertTrue(String.valueOf(device.top()), device.top() instanceof ReferralNotificationsActivity);
        device.assertShows("Asha Verma is referred to Cardiology.");
        device.step("tap:bt_ack");
        device.assertShows("The referral is acknowledged.");
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheAlerts() {
        login();
        // The push step carries the title and body as comma-separated pairs.
        device.step("push:title=Appointment booked,body=See you on Monday");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The push must create the app's channel and post notification 102 with the message title.
        assertNotNull(manager.getNotificationChannel("com.lorvivio.qrgmitr.ANDROID"));
        assertEquals("Appointment booked", shadowOf(shadowOf(manager).getNotification(102)).getContentTitle().toString());
        device.assertShows("Appointment booked");
        // Tapping the posted notification opens the alerts list.
        device.step("tap-notification");
        assertTrue(String.valueOf(device.top()), device.top() instanceof NotificationActivity);
        device.assertShows("Health check-up offer");
    }

    @Test
    public void startedFromAPushTheAppGoesThroughTheLandingToTheAlerts() {
        login();
        Device tapped = new Device(server);
        // The typeId extra marks a launch from a push. The app still passes through the landing
        // screen before the alerts open.
        tapped.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("typeId", "AP"));
        tapped.step("wait:1");
        assertTrue(String.valueOf(tapped.top()), tapped.top() instanceof NotificationActivity);
        tapped.assertShows("Health check-up offer");
    }

    @Test
    public void aNewTokenIsStored() throws Exception {
        // The token returned must equal the one the app keeps under fcm_token.
        String token = FirebaseMessaging.renewToken(RuntimeEnvironment.getApplication());
        assertEquals(token, PreferenceUtils.getString("fcm_token", ""));
    }

    /**
     * Signs in by password at hospital position 1, dismisses the dialog after login and waits for
     * the dashboard, so each test starts on the home screen.
     */
    private void login() {
        device.step("tap:cc_as_a_patient");
        device.step("tap:tv_login_with_password");
        device.step("type:et_mobile=9876543210");
        device.step("select:spHospital=1");
        device.step("type:et_password=Secure@123");
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
        device.step("tap:btn_single_submit");
        device.assertShows("Book an Appointment");
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
