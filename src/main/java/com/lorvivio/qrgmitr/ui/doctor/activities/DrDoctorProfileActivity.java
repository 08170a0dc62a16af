/*
 * Shows a doctor's profile read from a JSON string cached in preferences under "drprofile": name,
 * designation with specialisation, HTML profile text, photo, and the facilities that have
 * schedules. ButterKnife binds the back icon and the photo, whose clicks arrive through
 * BackClickListener and DoctorImageClickListener. onStart refreshes the toolbar notification badge
 * from a stored count. The notification icon opens notifications or a guest ping dialog, depending
 * on the entry user type. In onRestart, while dataLoaded is false, the profile is requested again
 * from the server through DoctorProfileApi with a DoctorProfileCallback.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorProfileApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileData;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileFacility;
import com.lorvivio.qrgmitr.ui.doctor.adapters.HospitalScheduleAdapter;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;

public class DrDoctorProfileActivity extends AppCompatActivity {
    public TextView toolbarTitle, userName, profileHtml, designation, textNoGroups;
    public TextView tvNotificationCount;

    public FrameLayout toolbarNotification;

    public RecyclerView rvHospital;

    /**
     * Photo file name from the cached profile, read later by onDoctorImageClick; it stays null
     * when no cached profile exists.
     */
    public String picName;
    /**
     * dataLoaded decides whether onRestart fetches the profile again. started is true from onStart
     * until onStop or onSaveInstanceState.
     */
    public boolean dataLoaded, started;

    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    @BindView(R.id.iv_doctor)
    CircularRoundImage iv_doctor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dr_activity_know_your_doctor_detail);
        toolbarTitle = (TextView) findViewById(R.id.txtToolbarText);
        userName = (TextView) findViewById(R.id.tv_user_name);
        profileHtml = (TextView) findViewById(R.id.tv_profile_html);
        designation = (TextView) findViewById(R.id.tv_designation);
        textNoGroups = (TextView) findViewById(R.id.tv_no_data);
        tvNotificationCount = (TextView) findViewById(R.id.notification_count_text);
        toolbarNotification = (FrameLayout) findViewById(R.id.imgToolbarNotification);

        rvHospital = (RecyclerView) findViewById(R.id.rv_hospital);
        // Must follow setContentView, because the generated binding looks up imgToolbarBack and
        // iv_doctor in the inflated layout and attaches their click listeners.
        ButterKnife.bind(this);

        toolbarTitle.setText(getString(R.string.doctor_profile));
        toolbarNotification.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Only entry user type 1 reaches the notification screen; every other
                        // value gets the guest ping dialog built below.
                        int entryUserType = PreferenceUtils.getInt(0, "entry user type");
                        if (entryUserType == 1) {
                            startActivity(new Intent(DrDoctorProfileActivity.this, NotificationActivity.class));
                        } else {
                            OTPAlert dialog = new OTPAlert();
                            dialog.hint = DrDoctorProfileActivity.this.getString(R.string.guest_ping_msg);
                            dialog.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(), new OtpAlertCallback(DrDoctorProfileActivity.this, dialog));
                        }
                    }
                });


        // A missing connection only raises a warning; the cached profile below is still shown.
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoInternetDialog();
        }

        // An empty string means nothing is cached; the views then keep their layout defaults and
        // rvHospital gets no adapter.
        String drProfileString = PreferenceUtils.getString("drprofile", "");
        if (!drProfileString.equals("")) {

            // Gson maps the cached JSON onto DoctorProfileData; malformed JSON makes fromJson
            // throw a JsonSyntaxException.
            DoctorProfileData data = new Gson().fromJson(drProfileString, DoctorProfileData.class);
            setProfileHtml(data.getProfileData());
            // The same file name is appended to the doctor files base path for Glide, which shows
            // the profile mipmap while loading and on error.
            picName = data.getPic();
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load("https://portal.clinic.example/Files/Doctor/" + data.getPic()).error(R.mipmap.profile))
                    .placeholder(R.mipmap.profile)).into(iv_doctor);

            userName.setText(data.getDoctorName());
            // For example, designation "Consultant" and specialisation "Cardiology" give
            // "Consultant ( Cardiology ) ".
            designation.setText(data.getDesignation() + " ( " + data.getSpecialisationName() + " ) ");

            ArrayList<DoctorProfileFacility> faicilitesList = new ArrayList<DoctorProfileFacility>();
            // Keeps only facilities with at least one schedule entry. For schedule sizes 2, 0 and
            // 1, the list gets the first and third facilities.
            for (DoctorProfileFacility facility : data.getFacilities()) {
                if (facility.getSchedule().size() > 0) {
                    faicilitesList.add(facility);
                }
            }


            HospitalScheduleAdapter hospitalScheduleAdapter = new HospitalScheduleAdapter();
            rvHospital.setLayoutManager(new LinearLayoutManager(DrDoctorProfileActivity.this, RecyclerView.VERTICAL, false));
            rvHospital.setAdapter(hospitalScheduleAdapter);

            new DoctorProfileData(data.getDoctorId(), data.getDoctorName(), data.getDesignation(), data.getProfileData(), data.getPic(), data.getSpecialisationName(), data.getSpecialisationId(), faicilitesList, data.getAppointmentCount(), data.getPatientCount());
            // Clearing before addAll replaces the rows instead of appending to them, and
            // notifyDataSetChanged redraws the whole list.
            hospitalScheduleAdapter.items.clear();
            hospitalScheduleAdapter.items.addAll(faicilitesList);
            hospitalScheduleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Blank or whitespace-only input leaves the previous text untouched. Android N and newer go
     * through HtmlHelpers; older versions use the single-argument Html.fromHtml.
     */
    public final void setProfileHtml(String s) {
        if (!org.apache.commons.lang3.StringUtils.isEmpty(s.trim())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                profileHtml.setText(androidx.core.view.HtmlHelpers.fromHtml(s));
            } else {
                profileHtml.setText(Html.fromHtml(s));
            }
        }
    }

    @OnClick(R.id.imgToolbarBack)
    public void onFinish() {
        finish();
    }

    @OnClick(R.id.iv_doctor)
    public void onDoctorImageClick() {
        // A null or empty name shows a toast instead of launching a viewer.
        if (picName != null && !picName.isEmpty()) {
            String complete = "https://portal.clinic.example/Files/Doctor/" + picName;

            Intent intent = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Uri uri = Uri.parse(complete);
            intent.setDataAndType(uri, "image/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(DrDoctorProfileActivity.this, "No Image found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when the activity returns from the stopped state. Any progress indicator left over is
     * hidden first.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.hideProgress();
        if (!dataLoaded) {
            if (AppUtils.isNetworkAvailable(this)) {
                String doctorId = getIntent().getStringExtra("doctor_id");
                try {
                    // The doctor id comes from the launching intent's "doctor_id" extra, and the
                    // facility id comes from preferences. Results go to DoctorProfileCallback.
                    DoctorProfileApi.getDoctorProfile(this, doctorId, PreferenceUtils.getInt(0, "facility_id"), new DoctorProfileCallback(this));
                    // Progress is shown only after the request call returns without a
                    // JSONException.
                    AppUtils.showProgress(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The error dialog is shown only while started is true.
                    if (started) {
                        AppUtils.hideProgress();
                        showErrorDialog(getString(R.string.error_request_failed));
                    }
                }
            } else {
                showNoInternetDialog();
            }
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing started here keeps state-dependent dialogs from being shown after the state has
        // been saved.
        started = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        started = true;
        // The badge shows counts up to 99 as numbers. For example, 5 shows "5" and 150 shows
        // "99+"; zero or less hides the badge.
        int count = PreferenceUtils.getInt(0, "notification_count");
        if (count > 0) {
            tvNotificationCount.setVisibility(View.VISIBLE);
            if (count < 100) {
                tvNotificationCount.setText(count + "");
            } else {
                tvNotificationCount.setText("99+");
            }
        } else {
            tvNotificationCount.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        started = false;
    }

    public final void showNoInternetDialog() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        // Tagged with this activity's class name; InternetErrorDialogListener dismisses it on
        // either button.
        dialog.showDialog(getSupportFragmentManager(), DrDoctorProfileActivity.class.getName(), new InternetErrorDialogListener(dialog));
    }

    public final void showErrorDialog(String message) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = message;
        dialog.buttonText = getString(R.string.ok);
        // Tagged with OnlinePaymentActivity's class name rather than this activity's; either
        // button only dismisses it.
        dialog.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new PaymentMessageDialogListener(dialog));
    }


}
