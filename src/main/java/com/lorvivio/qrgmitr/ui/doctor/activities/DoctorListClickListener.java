/*
 * Click handler for ReferToActivity: mode 0 opens a non-cancelable dialog listing doctors with a
 * search box, and any other mode opens ReferralNotificationsActivity. The dialog reuses the
 * speciality_list_view layout. It wires ReferDoctorSearchWatcher to the search field,
 * DialogCloseListener to the cross icon, and a new DoctorListAdapter whose DoctorSelectListener
 * gets the same doctors list and the dialog.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DoctorListAdapter;

import java.util.List;

public final class DoctorListClickListener implements View.OnClickListener {
    public final ReferToActivity activity;
    public final int mode;

    public DoctorListClickListener(ReferToActivity referToActivity, int i) {
        this.mode = i;
        this.activity = referToActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReferToActivity referToActivity = this.activity;
        switch (this.mode) {
            case 0:
                // An empty doctors list opens nothing. A null list throws at isEmpty inside the
                // try, the catch discards the exception, and the click does nothing.
                List list = referToActivity.doctors;
                try {
                    if (!list.isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(referToActivity);
                        // Not cancelable, so back presses and outside taps leave it open; closing
                        // goes through listeners that are handed alertDialogCreate.
                        builder.setCancelable(false);
                        View viewInflate = referToActivity.getLayoutInflater().inflate(R.layout.speciality_list_view, null);
                        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.rv_sp_list);
                        EditText editText = (EditText) viewInflate.findViewById(R.id.et_sp_search);
                        editText.setHint("Search by Doctor");
                        editText.addTextChangedListener(new ReferDoctorSearchWatcher(referToActivity));
                        builder.setView(viewInflate);
                        AlertDialog alertDialogCreate = builder.create();
                        // Color 0 is fully transparent, so the default dialog frame is not drawn
                        // behind the inflated view.
                        alertDialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        viewInflate.findViewById(R.id.img_cross).setOnClickListener(new DialogCloseListener(alertDialogCreate, 3));
                        // The field is overwritten on each open, so it refers to the adapter of
                        // the most recently built dialog.
                        referToActivity.doctorListAdapter = new DoctorListAdapter(list, new DoctorSelectListener(referToActivity, list, alertDialogCreate));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(referToActivity, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(referToActivity.doctorListAdapter);
                        alertDialogCreate.show();
                    }
                    break;
                } catch (Exception e) {
                    e.getMessage();
                    break;
                }
            default:
                referToActivity.startActivity(new Intent(referToActivity, ReferralNotificationsActivity.class));
                break;
        }
    }
}
