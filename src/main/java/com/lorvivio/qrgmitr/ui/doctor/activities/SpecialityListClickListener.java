/*
 * Click handler for ReferToActivity, chosen by mode. Mode 0 closes the screen, and any other mode
 * opens a non-cancelable dialog listing specialisations with a search box. The dialog uses the
 * speciality_list_view layout, with ReferSpecializationSearchWatcher on the search field and
 * DialogClickListener mode 0 on the cross icon. ReferSpecializationSelectListener, given the
 * activity and the dialog, sits behind each row.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.adapters.SpecializationAdapter;

import java.util.List;

public final class SpecialityListClickListener implements View.OnClickListener {
    public final ReferToActivity activity;
    public final int mode;

    public SpecialityListClickListener(ReferToActivity referToActivity, int i) {
        this.mode = i;
        this.activity = referToActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReferToActivity referToActivity = this.activity;
        switch (this.mode) {
            case 0:
                referToActivity.finish();
                break;
            default:
                // An empty list opens nothing. A null list fails at isEmpty inside the try, the
                // catch discards the exception, and the click does nothing.
                List list = referToActivity.specialisations;
                try {
                    if (!list.isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(referToActivity);
                        // Not cancelable, so back presses and outside taps leave the dialog open.
                        builder.setCancelable(false);
                        View viewInflate = referToActivity.getLayoutInflater().inflate(R.layout.speciality_list_view, null);
                        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.rv_sp_list);
                        EditText editText = (EditText) viewInflate.findViewById(R.id.et_sp_search);
                        editText.setHint("Search by Specialisation");
                        editText.addTextChangedListener(new ReferSpecializationSearchWatcher(referToActivity));
                        builder.setView(viewInflate);
                        AlertDialog alertDialogCreate = builder.create();
                        // Color 0 is fully transparent, so no default dialog frame is drawn behind
                        // the inflated view.
                        alertDialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        viewInflate.findViewById(R.id.img_cross).setOnClickListener(new DialogClickListener(alertDialogCreate, 0));
                        // Each open builds a new adapter over the current list and replaces the
                        // one in specializationAdapter.
                        referToActivity.specializationAdapter = new SpecializationAdapter(list, new ReferSpecializationSelectListener(referToActivity, alertDialogCreate));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(referToActivity, LinearLayoutManager.VERTICAL, false);
                        // setHasFixedSize tells RecyclerView that adapter content changes do not
                        // alter its own size.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(referToActivity.specializationAdapter);
                        alertDialogCreate.show();
                    }
                    break;
                } catch (Exception e) {
                    e.getMessage();
                    break;
                }
        }
    }
}
