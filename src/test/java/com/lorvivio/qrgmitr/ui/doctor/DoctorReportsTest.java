/*
 * Checks the doctor's report search screen, which every test reaches by signing in on a fresh
 * server and tapping My Reports. Searches run by UHID or, after the radio button is switched, by
 * IP number with from and to dates typed as dd-MM-yyyy; a filter field then narrows the loaded
 * rows. A visit opens its tests and then a PDF viewer that writes the file to the cache. The
 * discharge button lists past discharges, whose link either opens a web summary or says there is
 * none. The last test walks through the validation messages in the order the form checks them.
 */
package com.lorvivio.qrgmitr.ui.doctor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.Device;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrLoginPdfViewer;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsDetailActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.HTMLViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import hospitalserver.HospitalServer;

/** A doctor's search of a patient's lab reports, a report visit and its PDF, and past discharges with their summaries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoctorReportsTest {

    private HospitalServer server;
    private Device device;

    @Before
    public void signIn() throws Exception {
        server = HospitalServer.start(0);
        device = new Device(server);
        device.signInAsDoctor("meera.iyer@citygeneral.example", "Doctor@123");
        device.step("tap:My Reports");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void reportsOfAUhidOrAnIpNumberBetweenTheDatesAndTheLocalFilter() {
        device.step("type:et_uhid=100100101");
        device.step("tap:btn_view_reports");
        device.assertShows("Asha Verma, 34, Female");
        device.assertShows("INV-51001");
        // Only visits of this UHID are listed; INV-51002 belongs to the IP number searched below.
        String shown = device.screenText();
        assertFalse(shown, shown.contains("INV-51002"));

        // A term that matches no listed visit hides INV-51001, and the lowercase word lipid brings
        // it back.
        device.step("type:et_search=51009");
        shown = device.screenText();
        assertFalse(shown, shown.contains("INV-51001"));
        device.step("type:et_search=lipid");
        device.assertShows("INV-51001");

        device.step("tap:rb_ip_number");
        device.step("type:et_uhid=IP2601007");
        // A from date ten days back, in the field's dd-MM-yyyy form, keeps that IP visit inside
        // the range.
        device.step("type:et_from_date=" + LocalDate.now().minusDays(10).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        device.step("tap:btn_view_reports");
        device.assertShows("INV-51002");

        device.step("tap:rb_uhid");
        // An unknown UHID produces the no-records message.
        device.step("type:et_uhid=999999");
        device.step("tap:btn_view_reports");
        device.assertShows(text(R.string.no_records_found));
    }

    @Test
    public void aReportVisitOpensItsTestsAndTheTestItsPdf() throws Exception {
        device.step("type:et_uhid=100100101");
        device.step("tap:btn_view_reports");
        device.step("tap:INV-51001");
        assertTrue(String.valueOf(device.top()), device.top() instanceof DrMyReportsDetailActivity);
        device.assertShows("Lipid Profile");
        device.step("tap:View Reports");
        Activity viewer = device.top();
        assertTrue(String.valueOf(viewer), viewer instanceof DrLoginPdfViewer);
        // The viewer saves the download as temp.pdf in its cache. Reading it as ISO-8859-1 maps
        // every byte to one character, so plain text inside the PDF can be searched.
        String pdf = new String(Files.readAllBytes(new File(viewer.getCacheDir(), "temp.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("Haemoglobin report") && pdf.contains("Patient: Asha Verma"));
    }

    @Test
    public void pastDischargesOpenTheSummaryOrSayThereIsNone() {
        device.step("tap:btn_dischargersummary");
        device.assertShows("Vikram Rao");
        device.assertShows("IP2601007");
        String shown = device.screenText();
        assertFalse(shown, shown.contains("Leela Menon"));

        RecyclerView list = device.top().findViewById(R.id.rv_disCharger_list);
        // The second row's link is clicked on the view itself, because a tap by id reaches the
        // first row. That row has no summary, and the half-second wait lets its message appear.
        list.getChildAt(1).findViewById(R.id.tv_view_disChargerSummary).performClick();
        device.step("wait:0.5");
        device.assertShows("Summary not available.");

        device.step("tap:tv_view_disChargerSummary");
        assertTrue(String.valueOf(device.top()), device.top() instanceof HTMLViewActivity);
        String url = ((WebView) device.top().findViewById(R.id.wb_view)).getUrl();
        // The summary URL carries the doctor id 501 stored at login, followed by further path
        // values.
        assertTrue(url, url.endsWith("/#/discharge_summary/501/7001/0/0"));
    }

    @Test
    public void eachSearchCheckShowsItsMessage() {
        device.step("tap:btn_view_reports");
        device.assertShows(text(R.string.enter_uhid_or_ip));
        device.step("tap:rb_ip_number");
        device.step("tap:btn_view_reports");
        device.assertShows("Enter IP number");
        device.step("type:et_uhid=IP2601007");
        // Clearing the from date after entering a valid IP number reaches the next check.
        device.step("type:et_from_date=");
        device.step("tap:btn_view_reports");
        device.assertShows(text(R.string.enter_from_date));
        device.step("type:et_from_date=01-12-2026");
        device.step("type:et_to_date=");
        // The discharge button runs the same date checks as the report search.
        device.step("tap:btn_dischargersummary");
        device.assertShows(text(R.string.enter_to_date));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
