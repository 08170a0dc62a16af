/*
 * Handles the two action buttons of a track patient row, chosen by kind. Kind 0 builds a dialog
 * listing adapter.doctors with a search field: typing filters through
 * TrackPatientDoctorSearchWatcher, tapping a doctor goes to DoctorPickListener, and the cross icon
 * closes the dialog through DialogButtonClickListener. Other kinds start the phone dialer with the
 * number from the adapter's phone text view. Kind 0 shows a list only once adapter.doctors holds
 * entries, which SuggestedDoctorCallback fills on a non-empty reply.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogButtonClickListener;

import java.util.List;

public final class DoctorActionClickListener implements View.OnClickListener {
    public final int kind;
    public final TrackPatientAdapter adapter;

    public DoctorActionClickListener(TrackPatientAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // kind 0 opens the doctor picker dialog, any other kind dials the phone number
        switch (kind) {
            case 0: {
                try {
                    // The list must be non-null. A null list throws, the catch below logs the
                    // error and shows a message. An empty list opens nothing.
                    List<DoctorListData> doctors = adapter.doctors;
                    TrackPatientAdapter parent = adapter;
                    if (!doctors.isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(parent.activity);
                        // Not cancelable, so back presses and outside taps leave the dialog open;
                        // the cross icon closes it.
                        builder.setCancelable(false);
                        View dialogView = LayoutInflater.from(parent.activity).inflate(R.layout.speciality_list_view, null);

                        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_sp_list);
                        EditText searchField = dialogView.findViewById(R.id.et_sp_search);
                        searchField.setHint("Search by Doctor");
                        searchField.addTextChangedListener(new TrackPatientDoctorSearchWatcher(parent));

                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        View closeView = dialogView.findViewById(R.id.img_cross);
                        closeView.setOnClickListener(new DialogButtonClickListener(dialog, 5));

                        // The adapter is stored on the parent so that the search watcher can swap
                        // in filtered results later.
                        parent.doctorAdapter = new DoctorListAdapter(doctors, new DoctorPickListener(parent, doctors, dialog));
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not
                        // reversed.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(parent.doctorAdapter);
                        dialog.show();
                    }
                } catch (Exception e) {
                    Log.e("DoctorActionClickListener", "Could not open doctor list", e);
                    Toast.makeText(adapter.activity, "Could not open doctor list", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // A null phone view yields the string null, so the dialer opens with tel:null.
                String phone = String.valueOf(adapter.phoneText != null ? adapter.phoneText.getText() : null);
                TrackPatientAdapter parent = adapter;
                if (parent.activity.getIntent().getIntExtra("facility_id", 0) != 3) {
                    phone = String.valueOf(adapter.phoneText != null ? adapter.phoneText.getText() : null);
                }

                // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                // user still confirms the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phone));
                parent.activity.startActivity(intent);
                return;
            }
        }
    }
}
