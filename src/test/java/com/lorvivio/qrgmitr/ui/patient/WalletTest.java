/*
 * Every test runs against its own HospitalServer and signs in as a patient before the wallet
 * opens, then drives the screen through Device.step commands such as "tap:id" and "type:id=value"
 * and checks the text shown. Whether a top-up's payment succeeds is chosen by the static
 * PayUCheckoutPro.testPaid flag, which a test sets before proceeding; being static it outlives the
 * test, so the teardown puts it back to false. The failure tests stop the server, and one also
 * drops the network, before relaunching WalletActivity so that its loads get no answer.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.WalletActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hospitalserver.HospitalServer;

/**
 * The wallet screens, opened as the hidden wallet icon on the dashboard would open them: balance
 * and history, and adding money through the payment stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void logIn() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsPatient();
        // The wallet is launched here, once signed in, so each test starts on it; tests that need
        // it to load under other conditions launch it again.
        device.launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
    }

    @After
    public void stop() {
        // Reset before the server stops so that no later test inherits a paid outcome from this
        // one.
        PayUCheckoutPro.testPaid = false;
        server.stop();
    }

    @Test
    public void walletShowsBalanceAndHistoryAndAnUnpaidTopUpIsReportedAsFailed() {
        // 600 is the balance the server holds for the signed-in patient; the paid top-up test
        // below expects 600 + 250 = 850.
        device.assertShows("600");
        device.assertShows("Paid for consultation");
        // the two entries once each, though onCreate and onResume both load the history
        assertEquals(2, ((RecyclerView) device.find("rv_transaction_list")).getAdapter().getItemCount());
        device.step("tap:btn_add_balance");
        // The add-balance screen already holds 1000 before anything is typed, and proceeding with
        // testPaid still false must end on the payment-failed text.
        device.assertShows("1000");
        device.step("tap:bt_proceed_add");
        device.assertShows(text(R.string.payment_failed));
    }

    @Test
    public void offlineTheWalletSaysSoInsteadOfClosing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and no server, the relaunched wallet must stay open and show the
        // internet error rather than closing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.stop();
        device.launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        device.assertShows(text(R.string.error_internet_connection));
    }

    @Test
    public void aTabTappedBeforeTheHistoryHasComeLeavesTheWalletOpen() {
        // Stopped before the relaunch, so the history request fails and the "Paid" tab is tapped
        // with no history loaded.
        server.stop();
        device.launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        device.step("tap:Paid");
        // The failure message names the activity actually on top if the wallet has closed.
        assertTrue(String.valueOf(device.top()), device.top() instanceof WalletActivity);
        device.assertShows(text(R.string.error_response));
    }

    @Test
    public void aTabWithNoEntriesNoLongerShowsTheOtherTabsList() {
        // a patient whose wallet holds only the money just added
        AppUtils.clearSession();
        // Restarting after the session is cleared lets the sign-in below start again from the
        // choice of user type, with another mobile number.
        device.restart();
        device.step("tap:cc_as_a_patient");
        device.step("type:et_mobile=9812345678");
        device.step("select:spHospital=1");
        device.step("tap:cb_terms");
        device.step("tap:btn_login");
        device.step("type:pv_pinview=@otp");
        device.step("tap:btn_confirm");
        device.launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        // Set after the launch and before proceeding, so only this top-up is paid.
        PayUCheckoutPro.testPaid = true;
        device.step("tap:btn_add_balance");
        device.step("type:et_enter_amount=250");
        device.step("tap:bt_proceed_add");
        device.step("tap:btn_payment_success_submit");
        device.assertShows("Money added to wallet");
        device.step("tap:Paid");
        // On failure the message is the whole screen text, showing what the Paid tab still lists.
        assertFalse(device.screenText(), device.screenText().contains("Money added to wallet"));
        device.step("tap:Added");
        device.assertShows("Money added to wallet");
    }

    @Test
    public void aPaidTopUpShowsItsReceiptAndRaisesTheBalance() {
        PayUCheckoutPro.testPaid = true;
        device.assertShows("600");
        device.step("tap:btn_add_balance");
        device.step("type:et_enter_amount=250");
        device.step("tap:bt_proceed_add");
        device.assertShows(text(R.string.payment_successful));
        device.step("tap:btn_payment_success_submit");
        device.assertShows("850");
    }

    @Test
    public void aTopUpWithPaiseIsPaid() {
        PayUCheckoutPro.testPaid = true;
        device.step("tap:btn_add_balance");
        // An amount with paise, 250.50, must reach the successful-payment text just as a whole
        // amount does.
        device.step("type:et_enter_amount=250.50");
        device.step("tap:bt_proceed_add");
        device.assertShows(text(R.string.payment_successful));
    }

    @Test
    public void anEmptyOrZeroAmountIsRefused() {
        device.step("tap:btn_add_balance");
        // An empty field and then 0 must both give the same refusal; the second try types into the
        // same field again.
        device.step("type:et_enter_amount=");
        device.step("tap:bt_proceed_add");
        device.assertShows("Please enter valid amount.");
        device.step("type:et_enter_amount=0");
        device.step("tap:bt_proceed_add");
        device.assertShows("Please enter valid amount.");
    }

    /**
     * Resolves a string resource through the application, so the checks follow the app's own text
     * rather than a copy of it.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
