/*
 * Shows an investigation details screen filled from string resources: fixed lab number, UHID,
 * patient and age/sex values, plus a vertical list of two tests and their statuses through
 * InvestigationReportsAdapter. The toolbar carries a notification badge refreshed in onStart from
 * the stored count and a notification icon that opens NotificationActivity or shows the guest ping
 * dialog. The back icon, bound through InvestigationDetailsActivity_ViewBinding, leaves the
 * screen.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.MyApplication;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.InvestigationDetailsModel;
import com.lorvivio.qrgmitr.ui.patient.adapters.DashboardAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.InvestigationReportsAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

public class InvestigationDetailsActivity extends AppCompatActivity
{
    public TextView toolbarTitle;
    public Unbinder unbinder;
    public RecyclerView investigationList;
    public TextView tvValueLabNo, tvValueUhid, tvValuePatient, tvValueAgeSex;
    public TextView notificationCountText;
    public FrameLayout notificationLayout;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation_details);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        investigationList = findViewById(R.id.rv_investigation_details);
        tvValueLabNo = findViewById(R.id.tv_value_lab_no);
        tvValueUhid = findViewById(R.id.tv_value_uhid);
        tvValuePatient = findViewById(R.id.tv_value_patient);
        tvValueAgeSex = findViewById(R.id.tv_value_age_sex);
        TextView notification = findViewById(R.id.notification_count_text);
        notificationCountText = notification;
        notificationLayout = findViewById(R.id.imgToolbarNotification);
        // Must follow setContentView so the binding can find imgToolbarBack in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        toolbarTitle.setText(R.string.screen_title_investigation_details);
        tvValueLabNo.setText(R.string.value_lab_no);
        tvValueUhid.setText(R.string.value_uhid);
        tvValuePatient.setText(R.string.value_patient);
        tvValueAgeSex.setText(R.string.value_age_sex);
        // Rows stack vertically, one per test model.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        investigationList.setLayoutManager(layoutManager);
        investigationList.setItemAnimator(new DefaultItemAnimator());
        // Two fixed entries: the first test is marked result_finalized, the second
        // awaiting_result.
        ArrayList<InvestigationDetailsModel> models = new ArrayList<>();
        models.add(new InvestigationDetailsModel(getString(R.string.title_test_name_1), getString(R.string.result_finalized)));
        models.add(new InvestigationDetailsModel(getString(R.string.title_test_name_2), getString(R.string.awaiting_result)));
        InvestigationReportsAdapter mAdapter = new InvestigationReportsAdapter(models);
        investigationList.setAdapter(mAdapter);
        notificationLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The user type is read at click time: 1 opens notifications, any other value gets
                // the guest ping dialog handled by InvestigationOtpListener.
                if (PreferenceUtils.getInt(0, "entry user type")==1)
                {
                    Intent intent = new Intent(InvestigationDetailsActivity.this, NotificationActivity.class);
                    startActivity(intent);
                }
                else
                {
                    OTPAlert otpAlert = new OTPAlert();
                    otpAlert.hint = getString(R.string.guest_ping_msg);
                    otpAlert.showPingGuest(getSupportFragmentManager(), DashboardAdapter.class.getName(),
                            new InvestigationOtpListener(InvestigationDetailsActivity.this, otpAlert));
                }
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Unbind runs before super and only once, since a second unbind throws.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Hides any progress indicator still showing when the activity returns from the stopped
        // state.
        AppUtils.hideProgress();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MyApplication myApplication = (MyApplication) getApplication();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Badge: 0 or less hides it, 42 shows "42", and 100 or more shows "99+".
        int counter=PreferenceUtils.getInt(0,"notification_count");
        if (counter>0)
        {
            notificationCountText.setVisibility(View.VISIBLE);
            if (counter<100)
            {
                notificationCountText.setText(counter + "");
            }
            else
            {
                notificationCountText.setText("99+");
            }

        }
        else
            notificationCountText.setVisibility(View.GONE);

    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick()
    {
        // Performs the platform back handling through the debounced toolbar icon.
        super.onBackPressed();
    }
}
