/*
 * Opens the appointment screen for one preventive health checkup item from
 * RV_PreventiveHealthCheckupAdapter. It passes the adapter's booking id and current title, plus
 * the tapped item's title, key and icon. The screen is started for a result, so the adapter's
 * activity receives the outcome in its result callback.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpData;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcAppointmentActivity;

public final class PhcClickListener implements View.OnClickListener {

    public final RV_PreventiveHealthCheckupAdapter adapter;
    public final int position;

    public PhcClickListener(RV_PreventiveHealthCheckupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new object with only the icon set; its other fields keep their defaults.
        PreventiveHealthCheckUpData selected = new PreventiveHealthCheckUpData();
        selected.setIcon(this.adapter.items.get(position).getIcon());

        Intent intent = new Intent(this.adapter.activity, PhcAppointmentActivity.class);
        intent.putExtra("facility_id", this.adapter.bookingId);
        intent.putExtra("title", this.adapter.items.get(position).getTitle());
        intent.putExtra("pk_id", this.adapter.items.get(position).getPK_Id());
        intent.putExtra("icon", this.adapter.items.get(position).getIcon());
        intent.putExtra("hospital_name", this.adapter.currentTitle);
        intent.putExtra("selected_doctor", selected);
        // The result callback sees request code 15 for this launch.
        this.adapter.activity.startActivityForResult(intent, 15);
    }
}
