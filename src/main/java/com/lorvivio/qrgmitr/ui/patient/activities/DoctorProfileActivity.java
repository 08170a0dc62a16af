/*
 * Shows one doctor's profile, fetched by the doctor id and hospital id passed in the launching
 * intent. onCreate finds the views and sets up the notification button, then starts
 * loadDoctorProfile if the network is up. The request callback fills the name, designation, HTML
 * profile text, photo and a list of hospitals that have schedules. The isActive flag is set in
 * onStart and cleared in onStop and onSaveInstanceState, and callbacks that arrive while it is
 * false change nothing. dataLoaded lets onRestart retry a load that never succeeded.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorProfileApi;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileData;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfileFacility;
import com.lorvivio.qrgmitr.models.patient.response.DoctorProfilePojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.DoctorFacilityAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

public class DoctorProfileActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Picture file name from the last successful load, or null before one; onDoctorImageClick
     * reads it to build the full image address.
     */
    public String doctorPic;
    public RecyclerView hospitalRecycler;
    /**
     * Read from the "hospitalId" extra in onCreate; it stays 0 when the intent has no extras.
     */
    public int hospitalId;
    public TextView hospitalNameText, userNameText, profileHtmlText, designationText, noDataText,
            notificationCountText, toolbarTitle;
    /**
     * isActive guards every UI change made from the request callbacks; dataLoaded becomes true on
     * any successful response handled while active, even one with no doctor entries.
     */
    public boolean isActive, dataLoaded;
    public FrameLayout notificationContainer;
    @BindView(R.id.iv_doctor)
    CircularRoundImage iv_doctor;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;

    public final void loadDoctorProfile(String doctorId) {
        try {
            // getDoctorProfile declares the checked JSONException, which is why the call sits in
            // this try block.
            DoctorProfileApi.getDoctorProfile(this, doctorId, hospitalId, new DoctorProfileApi.DoctorProfileCallback() {
                @Override
                public void onSuccess(DoctorProfilePojo profilePojo) {
                    if (isActive) {
                        AppUtils.hideProgress();
                        // A null or empty data list skips all view updates, but dataLoaded is
                        // still set below, so onRestart will not retry.
                        if (profilePojo.getData() != null && profilePojo.getData().size() > 0) {
                            String profileData = profilePojo.getData().get(0).getProfileData();
                            // A blank profile, such as "   ", leaves the text view as it was,
                            // because the string is trimmed before the emptiness check.
                            if (!org.apache.commons.lang3.StringUtils.isEmpty(profileData.trim())) {
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                    profileHtmlText.setText(androidx.core.view.HtmlHelpers.fromHtml(profileData));
                                }
                                else {
                                    profileHtmlText.setText(Html.fromHtml(profileData));
                                }
                            }
                            doctorPic = profilePojo.getData().get(0).getPic();
                            String imgUrl = "https://patientapp.clinic.example/Files/Doctor/"+profilePojo.getData().get(0).getPic();
                            com.bumptech.glide.Glide.with(DoctorProfileActivity.this).load(imgUrl)
                                    .error(R.mipmap.profile)
                                    .placeholder(R.mipmap.profile)
                                    .into(iv_doctor);
                            userNameText.setText(profilePojo.getData().get(0).getDoctorName());
                            // With designation "Consultant" and specialisation "Cardiology", this
                            // builds "Consultant ( Cardiology ) ", including the trailing space.
                            String designation = profilePojo.getData().get(0).getDesignation() + " ( "+
                                    profilePojo.getData().get(0).getSpecialisationName() + " ) ";
                            designationText.setText(designation);
                            ArrayList<DoctorProfileFacility> facilities = new ArrayList<>();
                            // Stays true unless at least one facility has a non-empty schedule, so
                            // an empty facility list also shows the no-data text.
                            boolean isNoData;
                            isNoData = true;
                            // Only facilities with at least one schedule entry are kept; the rest
                            // never reach the adapter or the hospital name line.
                            for (DoctorProfileFacility facility : profilePojo.getData().get(0).getFacilities()) {
                                if (facility.getSchedule().size() > 0) {
                                    facilities.add(facility);
                                    isNoData = false;
                                }
                            }

                            if (isNoData) {
                                noDataText.setVisibility(View.VISIBLE);
                            }
                            else {
                                noDataText.setVisibility(View.GONE);
                            }

                            // The two payment flags come from the launching intent and default to
                            // false when absent.
                            DoctorFacilityAdapter adapter = new DoctorFacilityAdapter(DoctorProfileActivity.this,
                                    getIntent().getBooleanExtra("IsApptPayOptFacility", false),
                                    getIntent().getBooleanExtra("IsPaymentOptionalForAppointment", false));
                            androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, hospitalRecycler);
                            hospitalRecycler.setAdapter(adapter);
                            final DoctorProfileData data = new DoctorProfileData(
                                    profilePojo.getData().get(0).getDoctorId(),
                                    profilePojo.getData().get(0).getDoctorName(),
                                    profilePojo.getData().get(0).getDesignation(),
                                    profilePojo.getData().get(0).getProfileData(),
                                    profilePojo.getData().get(0).getPic(),
                                    profilePojo.getData().get(0).getSpecialisationName(),
                                    profilePojo.getData().get(0).getSpecialisationId(),
                                    facilities,
                                    profilePojo.getData().get(0).getAppointmentCount(),
                                    profilePojo.getData().get(0).getPatientCount());
                            // The hospital name shown comes from the first kept facility, so it is
                            // left unset when no facility has a schedule.
                            if (data.getFacilities().size() > 0 && data.getFacilities().get(0).getHospitalName() != null) {
                                hospitalNameText.setText(data.getFacilities().get(0).getHospitalName());
                            }
                            // The adapter's own list is cleared and refilled in place rather than
                            // replaced. doctorProfile is assigned before notifyDataSetChanged, so
                            // the rebound rows see both the new profile and the new facilities.
                            ArrayList<DoctorProfileFacility> facilityList = adapter.facilities;
                            facilityList.clear();
                            adapter.doctorProfile = data;
                            facilityList.addAll(data.getFacilities());
                            adapter.notifyDataSetChanged();
                        }
                        dataLoaded = true;
                    }
                }

                @Override
                public void onError(String error) {
                    if (isActive) {
                        AppUtils.hideProgress();
                        showErrorDialog(error);
                    }
                }
            });
        }
        catch (org.json.JSONException e) {
            e.printStackTrace();
            if (isActive) {
                AppUtils.hideProgress();
                showErrorDialog(getString(R.string.error_request_failed));
            }
        }
    }

    public final void showNoInternetDialog() {
        final MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        // Both buttons only dismiss the dialog; no retry is offered from here.
        dialog.showDialog(getSupportFragmentManager(), DoctorProfileActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared by onError and the JSONException path in loadDoctorProfile, each of which hides the
     * progress indicator before calling it.
     */
    public final void showErrorDialog(String errorMessage) {
        final MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = errorMessage;
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_know_your_doctor_detail);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        hospitalNameText = findViewById(R.id.tv_hospital_name);
        userNameText = findViewById(R.id.tv_user_name);
        profileHtmlText = findViewById(R.id.tv_profile_html);
        designationText = findViewById(R.id.tv_designation);
        noDataText = findViewById(R.id.tv_no_data);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationContainer = findViewById(R.id.imgToolbarNotification);
        hospitalRecycler = findViewById(R.id.rv_hospital);
        // The extras are read before ButterKnife.bind and the network check, so hospitalId is set
        // before loadDoctorProfile uses it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            hospitalId = extras.getInt("hospitalId");
        }

        // Fills iv_doctor and imgToolbarBack and wires their click handlers; the other views were
        // found by hand above.
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.doctor_profile));
        notificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry user type of 1 opens notifications; any other value, including the
                // default 0, shows the guest ping alert instead.
                if (PreferenceUtils.getInt(0, "entry user type") == 1) {
                    startActivity(new Intent(DoctorProfileActivity.this, NotificationActivity.class));
                }
                else {
                    DoctorProfileActivity doctorProfileActivity = DoctorProfileActivity.this;
                    final OTPAlert alert = new OTPAlert();
                    alert.hint = getString(R.string.guest_ping_msg);
                    // All three alert actions just dismiss the alert.
                    alert.showPingGuest(doctorProfileActivity.getSupportFragmentManager(), DashboardAdapter.class.getName(),
                            new OTPAlert.PingListener() {
                                @Override
                                public void onLeftClick() {
                                    alert.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    alert.dismiss();
                                }

                                @Override
                                public void onClose() {
                                    alert.dismiss();
                                }
                            });
                }
            }
        });

        if (AppUtils.isNetworkAvailable(this)) {
            String doctorId = getIntent().getStringExtra("doctor_id");
            // The request is started first and the progress indicator is shown after it; the
            // success and error callbacks hide it again.
            loadDoctorProfile(doctorId);
            AppUtils.showProgress(this);
        }
        else {
            showNoInternetDialog();
        }
    }

    @OnClick({R.id.iv_doctor})
    public void onDoctorImageClick() {
        // Covers both no completed load (null) and a profile with an empty picture name.
        if (doctorPic == null || doctorPic.isEmpty()) {
            Toast.makeText(this, "No Image found.", Toast.LENGTH_SHORT).show();
            return;
        }
        String imgUrl = "https://patientapp.clinic.example/Files/Doctor/" + doctorPic;
        // setDataAndType replaces the media-store URI given to the constructor, so the viewer
        // receives the remote image address with an image type.
        Intent i = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setDataAndType(Uri.parse(imgUrl), "image/*");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @OnClick(R.id.imgToolbarBack)
    public void onFinish() {
        finish();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Clears any indicator left from an earlier attempt before deciding whether to start a new
        // one.
        AppUtils.hideProgress();
        // Retries only when no success response has been handled, for example after the activity
        // stopped before the callback arrived.
        if (!dataLoaded) {
            if (AppUtils.isNetworkAvailable(this)) {
                String doctorId = getIntent().getStringExtra("doctor_id");
                loadDoctorProfile(doctorId);
                AppUtils.showProgress(this);
            }
            else {
                showNoInternetDialog();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // After state is saved, callbacks must not touch the UI or show dialogs, so they are
        // ignored until onStart sets the flag again.
        isActive = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;
        // The badge is hidden for 0 or less, shows the number from 1 to 99, and shows "99+" for
        // larger values; for example, 150 shows "99+".
        final int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                androidx.constraintlayout.core.JsonBadgeHelpers.setCountText(notificationCount, "", notificationCountText);
            }
            else {
                notificationCountText.setText("99+");
            }
        }
        else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any request still in flight will now finish without changing the views, and dataLoaded
        // stays false so onRestart reloads.
        isActive = false;
    }
}
