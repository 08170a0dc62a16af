package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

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
        // the two entries once each, though onCreate and onResume both load the history
        assertEquals(2, ((RecyclerView) device.find("rv_transaction_list")).getAdapter().getItemCount());
        device.step("tap:btn_add_balance");
        device.assertShows("1000");
        device.step("tap:bt_proceed_add");
        device.assertShows(text(R.string.payment_failed));
    }

    @Test
    public void offlineTheWalletSaysSoInsteadOfClosing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.stop();
        device.launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        device.assertShows(text(R.string.error_internet_connection));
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
