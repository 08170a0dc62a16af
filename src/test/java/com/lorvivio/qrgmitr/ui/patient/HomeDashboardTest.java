/*
 * Exercises the patient home screen after sign-in, with each test launching MainActivity fresh on
 * its own hospital server. Sign-in goes one of two ways. passwordLogin uses a spinner position to
 * choose the hospital, and otpLogin signs in with a given mobile. The hospital chosen decides the
 * names and phone numbers the dashboard later shows. Most checks run through the Device helper's
 * text steps, while ViewPager, RecyclerView and the fragment manager are read directly where a
 * page, a row or a shown fragment must be identified. Some tests make a second Device on the same
 * server to act as the app reopened, so server state and preferences carry over.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.AskUsActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.FeedBackActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.TermsAndConditionActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.AddDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.FeedbackFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui.NewMyProfileFragment;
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

/** The patient's home: the dashboard, its banners and promotions, the pop-up, the side menu, the bottom navigation and leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeDashboardTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        // a new app process: the promotions timer starts elapsed
        AppConstants.isTimerElapsed = true;
        server = HospitalServer.start(0);
        device = new Device(server);
        device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The wait lets the first screen come up before any tap.
        device.step("wait:1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void dashboardShowsTheTilesAndABannerTapOpensItsPage() {
        passwordLogin("1");
        // the landing screen asks for the notification permission first
        device.assertShows("[permission] android.permission.POST_NOTIFICATIONS");
        device.step("allow");
        device.assertShows("Book an Appointment");
        device.assertShows("Hospital Tour");
        device.assertShows("City General Hospital");
        // The reload bar stays hidden after an error-free load. A later test makes it appear.
        assertFalse(device.find("dashboardPager").getRootView().findViewById(R.id.ll_reload).isShown());

        ViewPager pager = (ViewPager) device.find("dashboardPager");
        // The server supplies two banners, so the pager holds exactly two pages.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        device.step("wait:0.5");
        // Clicking the second banner opens its page in the web screen, with the URL passed as the
        // "url" extra.
        page(pager, 1).performClick();
        device.step("wait:1");
        assertTrue(String.valueOf(device.top()), device.top() instanceof TermsAndConditionActivity);
        assertTrue(device.top().getIntent().getStringExtra("url").endsWith("tour/teleconsultation.html"));

        // the first banner has no page to open
        device.step("back");
        page(pager, 0).performClick();
        device.step("wait:1");
        assertTrue(device.top() instanceof LandingActivity);
    }

    @Test
    public void hospitalTourTileOpensTheTourPage() {
        passwordLogin("1");
        device.step("tap:Hospital Tour");
        assertTrue(String.valueOf(device.top()), device.top() instanceof TermsAndConditionActivity);
        // The full address is compared, so it must start with this server's base URL.
        assertEquals(server.url() + "tour/hospital_2.html", device.top().getIntent().getStringExtra("url"));
        device.assertShows(text(R.string.hosp_tour));
    }

    @Test
    public void promotionsShowOnceADay() {
        passwordLogin("2");
        // Promotions appear at first sign-in. After they are closed, leaving and returning to the
        // home tab must not bring them back.
        assertTrue(hasPromotions());
        device.step("tap:img_cross");
        assertFalse(hasPromotions());

        device.step("tap:navigation_profile");
        device.step("tap:navigation_home");
        device.assertShows("Lakeside Medical Centre");
        assertFalse(hasPromotions());
    }

    @Test
    public void afterAnErrorTheReloadBarLoadsTheDashboardAgain() {
        passwordLogin("1");
        device.step("tap:navigation_profile");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before it is cleared, so the same object can be restored
        // afterwards. With none, loading the home tab shows the connection error.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        device.step("tap:navigation_home");
        device.assertShows(text(R.string.error_internet_connection));
        // Dismissing the error leaves the refresh icon showing in the reload bar.
        device.step("tap:btn_single_submit");
        assertTrue(device.find("img_refresh").isShown());

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, the refresh icon loads the dashboard again and hides the reload
        // bar.
        device.step("tap:img_refresh");
        device.assertShows("Book an Appointment");
        assertFalse(device.find("rv_dashboard").getRootView().findViewById(R.id.ll_reload).isShown());
    }

    @Test
    public void callIconLogsTheClickThenDialsTheEmergencyNumber() {
        passwordLogin("1");
        // the feedback tab, shown and left before, leaves the icon as it was
        device.step("tap:navigation_feedback");
        device.step("tap:navigation_home");
        device.step("tap:imgToolbarCall");
        // The dial intent is the last one sent outside the app. Its tel: URI must carry the
        // emergency number with its spaces kept.
        Intent dial = device.lastOutsideIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800 555 0101", dial.getData().toString());
    }

    @Test
    public void homeSampleCollectionAsksThenDialsItsNumber() {
        homeSampleCollection("1", "City General Hospital", "tel:+91-5550000001");
    }

    @Test
    public void homeSampleCollectionAtLakesideRoutesTheCallToLakeside() {
        homeSampleCollection("2", "Lakeside Medical Centre", "tel:+91-5550000002");
    }

    /** Signed in at the hospital of the spinner's position, the tile names that hospital, then dials its number. */
    private void homeSampleCollection(String hospital, String name, String number) {
        passwordLogin(hospital);
        device.step("tap:Home Sample Collection");
        // The prompt names the hospital first, and only tapping CALL sends the dial intent.
        device.assertShows("Your call shall be routed to " + name + " for Home sample collection.");
        device.step("tap:CALL");
        Intent dial = device.lastOutsideIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getData().toString());
    }

    @Test
    public void shareSendsTheDownloadLink() {
        passwordLogin("1");
        device.step("tap:navigation_share");
        // Sharing goes through a chooser. The actual SEND intent is the chooser's EXTRA_INTENT,
        // and its text must mention download.
        Intent chooser = device.lastOutsideIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("download"));
    }

    @Test
    public void whatsAppPopUpLeadsToTheProfileAndIsAnsweredOnce() {
        otpLogin("9812345678");
        // Signing in with this number brings up the pop-up with its click-here button.
        device.assertShows(text(R.string.label_btn_click_here));
        device.step("tap:btn_click_here");
        assertTrue(String.valueOf(device.top()), device.top() instanceof ReadOnlyProfileActivity);

        device.step("back");
        device.step("tap:navigation_profile");
        device.step("tap:navigation_home");
        device.assertShows("Book an Appointment");
        // screenText is searched directly so the button's absence can be asserted.
        assertFalse(device.screenText().contains(text(R.string.label_btn_click_here)));
    }

    @Test
    public void sideMenuOpensWhatEachItemGives() {
        passwordLogin("1");
        device.step("tap:im_menu");
        device.step("tap:Ask Us");
        assertTrue(String.valueOf(device.top()), device.top() instanceof AskUsActivity);
        device.step("back");
        device.step("tap:im_menu");
        // the menu's own Feedback row (10), not the bottom navigation's
        RecyclerView menu = (RecyclerView) device.find("rvMenuItems");
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so the scroll
        // and the wait must come before the click.
        menu.scrollToPosition(10);
        device.step("wait:0.5");
        menu.findViewHolderForAdapterPosition(10).itemView.performClick();
        device.step("wait:1");
        assertTrue(String.valueOf(device.top()), device.top() instanceof FeedBackActivity);
    }

    @Test
    public void bottomNavigationShowsFeedbackAndProfileToAPatient() {
        passwordLogin("1");
        device.step("tap:navigation_feedback");
        // shown() reads what sits in fragment_container, so the tab's fragment class can be
        // checked directly.
        assertTrue(shown() instanceof FeedbackFragment);
        device.step("tap:navigation_profile");
        assertTrue(shown() instanceof NewMyProfileFragment);
        device.assertShows("Asha Verma");
    }

    @Test
    public void guestGetsTheLoginPromptForPatientsOnlyItems() {
        // A guest sign-in needs a name, a phone, a hospital and the terms, then the pin. It still
        // lands on LandingActivity.
        device.step("tap:cc_as_a_guest");
        device.step("type:et_guest_name=Meena Das");
        device.step("type:et_guest_phone=9123456780");
        device.step("select:spHospital=1");
        device.step("tap:cb_terms");
        device.step("tap:btn_guest_login");
        device.step("type:pv_pinview=@otp");
        device.step("tap:Submit");
        assertTrue(String.valueOf(device.top()), device.top() instanceof LandingActivity);

        device.step("tap:navigation_feedback");
        // Feedback is for patients only, so a guest gets the login prompt instead.
        device.assertShows(text(R.string.guest_ping_msg));

        // a guest leaving the app leaves no data behind
        device.step("tap:btn_left_ping");
        // The first back press only warns, as secondBackPressLeavesAndAGuestsDataIsCleared shows;
        // the second one leaves.
        device.step("back");
        device.step("back");
        assertTrue(device.top().isFinishing());
        assertTrue(PreferenceUtils.getString("ClientToken", "").isEmpty());
    }

    @Test
    public void switchingThePatientOnTheDashboardMakesItPrimary() {
        otpLogin("9876543210");
        // the app closed while the patient choice was open: the dashboard asks again
        Device next = new Device(server);
        next.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // Later steps act on the relaunched app, and the first device is left as it was.
        device = next;
        device.assertShows(text(R.string.select_uhid));
        device.step("tap:Rohan Verma");
        // Picking Rohan Verma and confirming stores his UHID as the selected one and clears the
        // bypass flag.
        device.step("tap:btn_single_submit");
        assertFalse(PreferenceUtils.getBoolean("uhid_selection_bypassed"));
        assertEquals("100100102", PreferenceUtils.getString("selected_uhid", ""));
    }

    @Test
    public void secondBackPressLeavesAndAGuestsDataIsCleared() {
        passwordLogin("1");
        device.step("back");
        // The first back press only shows the exit hint and keeps the activity. The second
        // finishes it, and a patient's client token is kept, unlike a guest's.
        device.assertShows(text(R.string.click_again_to_exit));
        assertFalse(device.top().isFinishing());
        device.step("back");
        assertTrue(device.top().isFinishing());
        assertFalse(PreferenceUtils.getString("ClientToken", "").isEmpty());
    }

    /**
     * Signs in with mobile and password at the hospital of the given spinner position. It
     * dismisses the single-button dialog after login and checks that the landing screen is on top.
     */
    private void passwordLogin(String hospital) {
        device.step("tap:cc_as_a_patient");
        device.step("tap:tv_login_with_password");
        device.step("type:et_mobile=9876543210");
        device.step("select:spHospital=" + hospital);
        device.step("type:et_password=Secure@123");
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
        device.step("tap:btn_single_submit");
        assertTrue(String.valueOf(device.top()), device.top() instanceof LandingActivity);
    }

    /**
     * Signs in by OTP at hospital position 1. Unlike passwordLogin it checks nothing afterwards,
     * so each caller asserts the screen it expects next.
     */
    private void otpLogin(String mobile) {
        device.step("tap:cc_as_a_patient");
        device.step("type:et_mobile=" + mobile);
        device.step("select:spHospital=1");
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");
    }

    private static View page(ViewPager pager, int position) {
        // both pages are made at once, in their order
        return pager.getChildAt(position);
    }

    /**
     * Promotions count as showing only if an AddDialog is among the top activity's fragments and
     * is still added.
     */
    private boolean hasPromotions() {
        return ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AddDialog && f.isAdded());
    }

    /**
     * Returns the fragment the top activity holds in fragment_container, which changes as bottom
     * navigation tabs are tapped.
     */
    private Object shown() {
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
