/*
 * Exercises the patient's profile against a fresh HospitalServer on a fixed 360 by 640 dp xhdpi
 * screen: viewing it, the password tab, a late reply after the tab is left, the WhatsApp switch,
 * editing with a photo, and the edit form's checks. Setup signs in and waits for the dashboard's
 * Book an Appointment text, so each test starts on the dashboard. openProfile goes through the
 * menu to ReadOnlyProfileActivity. The WhatsApp test opens a second Device on the same server to
 * read the stored setting back.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.EditProfileActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.ReadOnlyProfileActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import hospitalserver.HospitalServer;

/** The patient's profile: viewing it, editing it with a photo, removing the photo, the WhatsApp setting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        AppConstants.isTimerElapsed = true;
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsPatient();
        device.assertShows("Book an Appointment");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void profileShowsTheNameAndTheHospitalsContacts() {
        openProfile();
        device.assertShows("Asha Verma");
        device.assertShows("City General Hospital");
    }

    @Test
    public void thePasswordTabOpensItsFormWhoseButtonChangesThePassword() {
        openProfile();
        // Before the tab is tapped, the change form is hidden.
        assertFalse(device.top().findViewById(R.id.et_old_password).isShown());
        device.step("tap:ll_change_password");
        // the change form alone, and what is typed stays hidden
        assertFalse(device.top().findViewById(R.id.btn_set_confirm).isShown());
        assertTrue(((EditText) device.find("et_new_password")).getTransformationMethod() instanceof PasswordTransformationMethod);
        device.step("type:et_old_password=Secure@123");
        device.step("type:et_new_password=Fresh@2024");
        device.step("type:et_conf_new_password=Fresh@2024");
        device.step("tap:btn_confirm");
        device.assertShows("Your password has been changed.");
    }

    @Test
    public void aRefusalThatArrivesAfterTheProfileTabWasLeftIsDropped() {
        // This test reaches the tab through the bottom navigation rather than openProfile, and
        // waits a second for it to load.
        device.step("tap:navigation_profile");
        device.step("wait:1");
        device.step("tap:ll_change_password");
        device.step("type:et_old_password=Wrong@1234");
        device.step("type:et_new_password=Fresh@2024");
        device.step("type:et_conf_new_password=Fresh@2024");
        // the home tab is opened before the server's reply comes
        device.find("btn_confirm").performClick();
        device.find("navigation_home").performClick();
        ((FragmentActivity) device.top()).getSupportFragmentManager().executePendingTransactions();
        device.step("wait:1");
        // The dashboard stays on screen after the refusal arrives.
        device.assertShows("Book an Appointment");
    }

    @Test
    public void whatsAppNotificationsAreSwitchedOnAndStayOn() {
        openProfile();
        CompoundButton whatsApp = (CompoundButton) device.find("switch_whatsapp");
        assertFalse(whatsApp.isChecked());
        device.step("tap:switch_whatsapp");
        assertTrue(whatsApp.isChecked());
        // the app opened again: the profile tab reads the setting back from the server
        Device next = new Device(server);
        next.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        next.step("tap:navigation_profile");
        next.step("wait:1");
        // The new Device can learn the setting only from the server, so a checked switch here
        // means the server stored it.
        assertTrue(((CompoundButton) next.find("switch_whatsapp")).isChecked());
    }

    @Test
    public void editedProfileWithAPhotoIsSavedThenThePhotoRemoved() throws Exception {
        openProfile();
        device.step("tap:ll_edit");
        assertTrue(String.valueOf(device.top()), device.top() instanceof EditProfileActivity);
        device.step("type:et_name=Asha V. Verma");
        // Permissions are granted before the picture is tapped, so the photo flow can go on to the
        // Gallery choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.step("tap:imgToolProfilePicture");
        device.step("tap:Gallery");
        // The picked file is the small PNG that photo writes.
        device.pick(photo());
        device.step("wait:1");
        device.step("tap:btn_save");
        device.assertShows(text(R.string.profile_updated_successfully));
        // Closing the success dialog makes ll_edit available to tap again.
        device.step("tap:btn_single_submit");

        device.step("tap:ll_edit");
        // The second edit removes the photo that the first one saved.
        device.step("tap:iv_deletebottom");
        device.assertShows(text(R.string.profile_pic_deleted_successfully));
    }

    @Test
    public void editChecksTheNameAndTheEmail() {
        openProfile();
        device.step("tap:ll_edit");
        // An empty name is refused first; with the name restored, asha.verma, which has no @ or
        // domain, is refused as an email.
        device.step("type:et_name=");
        device.step("tap:btn_save");
        device.assertShows(text(R.string.enter_name));
        device.step("type:et_name=Asha Verma");
        device.step("type:et_email_id=asha.verma");
        device.step("tap:btn_save");
        device.assertShows(text(R.string.invalid_email));
    }

    private void openProfile() {
        device.step("tap:im_menu");
        device.step("tap:nav_profile_img");
        assertTrue(String.valueOf(device.top()), device.top() instanceof ReadOnlyProfileActivity);
    }

    /**
     * Writes a one-colour 8 by 8 pixel bitmap to a temporary PNG, giving the picker a real image
     * file.
     */
    private static File photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
