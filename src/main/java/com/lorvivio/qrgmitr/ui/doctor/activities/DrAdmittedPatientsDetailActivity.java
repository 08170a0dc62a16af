/*
 * Displays one admitted patient's admission details and a searchable list of lab reports, all
 * taken from the DrPatientDetailData parcelable passed as the "report_admitted_patient" extra.
 * onCreate binds views, fills the text fields, reformats the admission date, toggles the
 * critical-result icon, and hands the full report list to PatientsReportAdapter. The search box's
 * watcher filters that full list on each keystroke and replaces the adapter's data. onStart
 * refreshes two notification badges from stored counts each time the screen becomes visible, and
 * onDestroy releases the ButterKnife binding made in onCreate.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientDetailData;
import com.lorvivio.qrgmitr.models.doctor.response.DrPatientsReportData;
import com.lorvivio.qrgmitr.ui.doctor.adapters.PatientsReportAdapter;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrAdmittedPatientsDetailActivity extends AppCompatActivity
{
    public static final int DEFAULT_VALUE = 0;
    public List<DrPatientsReportData> patientReports = new ArrayList<>();
    public TextView uhidView, encounterNoView, patientNameView, admissionDateView, specialityView, wardNameView, bedNoView,
            providerNameView;
    public ImageView criticalIconView;
    public EditText searchEdit;
    public RecyclerView reportsRecycler;
    public PatientsReportAdapter reportsAdapter;
    public Unbinder unbinder;
    public TextView toolbarTitleView;
    public TextView notificationCountView,notifyTextView;

    /**
     * Set once in onCreate from the intent; every text field and the report list come from it.
     */
    public DrPatientDetailData patientDetail;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr_admitted_patients_detail);
        // Binding links imgToolbarBack to onBackImgClick; the Unbinder is kept so onDestroy can
        // detach it.
        unbinder = ButterKnife.bind(this);

        searchEdit = findViewById(R.id.et_search);
        uhidView = findViewById(R.id.tv_uhid);
        encounterNoView = findViewById(R.id.tv_encounter_no);
        patientNameView = findViewById(R.id.tv_patient_name);
        admissionDateView = findViewById(R.id.tv_date_of_admission);
        specialityView = findViewById(R.id.tv_adm_speciality);
        wardNameView = findViewById(R.id.tv_ward_name);
        bedNoView = findViewById(R.id.tv_bed_no);
        toolbarTitleView = findViewById(R.id.txtToolbarText);
        notificationCountView = findViewById(R.id.notification_count_text);
        notifyTextView = findViewById(R.id.tv_notify_text);
        providerNameView = findViewById(R.id.tv_provider_name);
        criticalIconView = findViewById(R.id.img_critical_icon);

        ((ImageView) findViewById(R.id.img_info)).setOnClickListener(new ClickDispatcher(1, this));

        findViewById(R.id.im_referral_noti).setOnClickListener(new DoctorActionClickListener(0, this));

        findViewById(R.id.imgToolbarNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent i = new Intent(DrAdmittedPatientsDetailActivity.this, NotificationActivity.class);
                // The result of NotificationActivity comes back under request code 13.
                startActivityForResult(i,13);
            }
        });

        patientDetail = getIntent().getParcelableExtra("report_admitted_patient");
        uhidView.setText(patientDetail.getUHID());
        encounterNoView.setText(patientDetail.getEncounterNo());
        patientNameView.setText(patientDetail.getPatientName());
        providerNameView.setText(patientDetail.getDoctorName());

        // The incoming date is day/month/year with a 24-hour clock and is shown with dashes and a
        // 12-hour clock plus an AM/PM marker, so a time of 14:30 becomes 02:30 PM. Neither
        // formatter is given a locale, so the device default governs both parsing and the marker
        // text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        try {
            Date date = sdf.parse(patientDetail.getAdmissionDate());
            admissionDateView.setText(new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(date));
        } catch (Exception e) {
            Log.w("DrAdmittedPatientsDetail", "Could not parse admission date", e);
            admissionDateView.setText(patientDetail.getAdmissionDate());
        }

        specialityView.setText(patientDetail.getAdm_Speciality());
        wardNameView.setText(patientDetail.getWardName());
        bedNoView.setText(patientDetail.getBedNo());

        // Only the value 1 shows the icon; any other value, including 0, hides it.
        if (patientDetail.getCriticalLabResult() == 1) {
            criticalIconView.setVisibility(View.VISIBLE);
        } else {
            criticalIconView.setVisibility(View.GONE);
        }

        reportsRecycler = findViewById(R.id.rv_patient_reports);
        reportsAdapter = new PatientsReportAdapter(this);
        reportsRecycler.setAdapter(reportsAdapter);
        // A one-column grid lays the reports out as a plain vertical list.
        reportsRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        // patientReports keeps the unfiltered list; the search filter always starts from it, so
        // deleting typed characters widens the results again.
        patientReports = patientDetail.getPatientReport();
        reportsAdapter.setPatientReports(patientReports);
        toolbarTitleView.setText(R.string.patient_details);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int startIndex, int replacedCount, int afterLength) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int startIndex, int beforeLength, int addedCount) {
                // Matches go into a new list, leaving patientReports itself unfiltered.
                List<DrPatientsReportData> patientsReportData = new ArrayList<>();

                // Case-insensitive literal match on the typed text
                Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(charSequence.toString()));

                // A report is kept when the typed text appears anywhere in its investigation name
                // or in its lab number's decimal text; typing "cbc" keeps "CBC Profile", and "12"
                // keeps lab number 4123. Empty text matches every report, so clearing the box
                // restores the full list.
                for (int j = 0; j < patientReports.size(); j++) {
                    String patientName = patientReports.get(j).getInvestigation_name();
                    String labNo = String.valueOf(patientReports.get(j).getLabNo());
                    Matcher matcher = pattern.matcher(patientName);
                    Matcher labNoMatcher = pattern.matcher(labNo);
                    if (matcher.find() || labNoMatcher.find()) {
                        patientsReportData.add(patientReports.get(j));
                    }
                }
                reportsAdapter.setPatientReports(patientsReportData);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onDestroy()
    {
        // Unbinding before super.onDestroy detaches the back click listener; calling it a second
        // time would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackImgClick()
    {
        // Runs the inherited back handling, which finishes the screen when nothing else consumes
        // the back press.
        super.onBackPressed();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The counts are re-read on every start, so returning from NotificationActivity shows
        // current values.
        int count = PreferenceUtils.getInt(0,"notification_count");

        // Badge rule: 0 or less hides it, 1 to 99 shows the number, 100 and above shows "99+"; for
        // example 42 shows "42" and 150 shows "99+".
        if (count > 0)
        {
            notificationCountView.setVisibility(View.VISIBLE);
            if (count < 100)
            {
                notificationCountView.setText(count + "");
            } else
            {
                notificationCountView.setText("99+");
            }
        } else
        {
            notificationCountView.setVisibility(View.GONE);
        }

        // The pending count follows the same thresholds but is read from preferences separately
        // for each check.
        if (PreferenceUtils.getInt(0,"pending_notification_count") > 0)
        {
            notifyTextView.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(0,"pending_notification_count") < 100)
            {
                notifyTextView.setText(""+PreferenceUtils.getInt(0,"pending_notification_count"));
            } else
            {
                notifyTextView.setText("99+");
            }
        } else
        {
            notifyTextView.setVisibility(View.GONE);
        }
    }
}
