package com.lorvivio.qrgmitr.ui.patient;

import android.content.Intent;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.WalletActivity;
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
        device.launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
    }

    @After
    public void stop() {
        PayUCheckoutPro.testPaid = false;
        server.stop();
    }

    @Test
    public void walletShowsBalanceAndHistoryAndAnUnpaidTopUpIsReportedAsFailed() {
        device.assertShows("600");
        device.assertShows("Paid for consultation");
        device.step("tap:btn_add_balance");
        device.assertShows("1000");
        device.step("tap:bt_proceed_add");
        device.assertShows(text(R.string.payment_failed));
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
        device.step("type:et_enter_amount=250.50");
        device.step("tap:bt_proceed_add");
        device.assertShows(text(R.string.payment_successful));
    }

    @Test
    public void anEmptyOrZeroAmountIsRefused() {
        device.step("tap:btn_add_balance");
        device.step("type:et_enter_amount=");
        device.step("tap:bt_proceed_add");
        device.assertShows("Please enter valid amount.");
        device.step("type:et_enter_amount=0");
        device.step("tap:bt_proceed_add");
        device.assertShows("Please enter valid amount.");
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
