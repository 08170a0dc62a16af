/*
 * Checks, under Robolectric, that MainActivity launched with the MAIN action on a fresh install
 * ends on the user type selection fragment with its patient, guest and doctor cards showing; each
 * test gets a HospitalServer started before it and stopped after it, handed to the Device that
 * launches activities and searches the screen.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.fragments.UserTypeSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hospitalserver.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void freshInstallPassesSplashToUserTypeSelection() {
        MainActivity main = (MainActivity) device.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The failure message is the fragment actually found in container_layout, or "null" when
        // the container holds none.
        assertTrue(String.valueOf(shown), shown instanceof UserTypeSelectionFragment);
        assertTrue(device.find("cc_as_a_patient").isShown());
        assertTrue(device.find("cc_as_a_guest").isShown());
        assertTrue(device.find("cc_as_a_doctor").isShown());
    }
}
