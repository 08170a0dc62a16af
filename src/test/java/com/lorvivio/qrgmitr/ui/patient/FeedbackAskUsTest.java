/*
 * Covers patient feedback and the Ask Us query form. Each test starts signed in as a patient on a
 * fresh server, with the home screen showing. Feedback is reached two ways: through the side
 * menu's row at adapter position 10 and through the bottom navigation tab. Both paths then open a
 * section, rate and confirm. The menu row is clicked through its view holder, so it first has to
 * be scrolled into view and laid out.
 */
package com.lorvivio.qrgmitr.ui.patient;

import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.AskUsActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.FeedBackActivity;
import com.lorvivio.qrgmitr.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hospitalserver.HospitalServer;

/** Hospital feedback (the side menu's screen and the bottom navigation's tab) and asking the hospital a question. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackAskUsTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void startServer() throws Exception {
        // The static flag lasts between tests in one process, so each setup sets it again rather
        // than relying on an earlier test.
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
    public void feedbackFromTheMenuNeedsAnAnswerOrARemarkThenIsSaved() {
        device.step("tap:im_menu");
        RecyclerView menu = (RecyclerView) device.find("rvMenuItems");
        menu.scrollToPosition(10);
        device.step("wait:0.5");
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // scroll and the wait must come first.
        menu.findViewHolderForAdapterPosition(10).itemView.performClick();
        device.step("wait:1");
        assertTrue(String.valueOf(device.top()), device.top() instanceof FeedBackActivity);
        device.assertShows("Your visit");
        device.assertShows("The hospital");

        // Confirming before any section is opened or rated must be refused.
        device.step("tap:btn_confirm");
        device.assertShows(text(R.string.please_enter_feedback));

        device.step("tap:Your visit");
        device.assertShows("How was your consultation?");
        device.step("tap:iv_rating_excellent");
        device.step("type:et_main_remark=Kind staff");
        device.step("tap:btn_confirm");
        device.assertShows(text(R.string.feedback_saved_successfully));
    }

    @Test
    public void feedbackTabShowsEachQuestionWithItsAnswersAndSavesAnAnswer() {
        device.step("tap:navigation_feedback");
        device.step("tap:Your visit");
        device.assertShows("How was your consultation?");
        device.assertShows("Would you recommend us to your family?");
        device.step("tap:iv_rating_excellent");
        device.step("tap:iv_like");
        device.step("tap:btn_confirm");
        device.assertShows(text(R.string.feedback_saved_successfully));
    }

    @Test
    public void askUsChecksTheNumberAndTheQueryThenSendsIt() {
        device.step("tap:Ask Us");
        assertTrue(String.valueOf(device.top()), device.top() instanceof AskUsActivity);
        // A five-digit number fails the mobile check. The ten-digit one below passes, so the next
        // refusal is for the empty query.
        device.step("type:et_mobile=98765");
        device.step("tap:btn_submit");
        device.assertShows("Please enter a valid mobile number");
        device.step("type:et_mobile=9876543210");
        device.step("tap:btn_submit");
        device.assertShows("Please enter your query");

        device.step("type:edit_query=Is the pharmacy open on Sundays?");
        device.step("tap:btn_submit");
        // The success message ends with the signed-in hospital's name.
        device.assertShows(text(R.string.askus_request_success) + " City General Hospital");
    }

    /**
     * Reads a string resource through the Robolectric application, so the assertions follow the
     * app's own text.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
