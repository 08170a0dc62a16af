/*
 * Handles a save or confirm tap in one of two dialogs, picked by which constructor built the
 * listener. For DrDischargesPlannedAdapter it cancels the dialog and forwards the stored position
 * to the adapter's item listener. For TrackPatientAdapter it turns the checked entries of
 * selectedProcedures into a JSON array, shows progress and sends them with the row's SpecialData
 * through PatientRequests. The reply is then left to ProcedureAdviceCallback.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.PatientRequests;
import com.lorvivio.qrgmitr.models.patient.response.SpecialData;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * The constructor fixes kind. With kind 0, host is an e and data a DrDischargesPlannedAdapter. Any
 * other kind expects a TrackPatientAdapter, a SpecialData and an AlertDialog.
 */
public final class ProcedureSaveClickListener implements View.OnClickListener {
    /**
     * The first constructor sets 0 and the second sets 1; onClick treats every value other than 0
     * as the TrackPatientAdapter form.
     */
    public final int kind;
    public final Object host;
    public final Object data;
    /**
     * Typed as KeyEvent.Callback because both a View and an AlertDialog implement it, so one field
     * holds either constructor's argument.
     */
    public final KeyEvent.Callback dialog;
    /**
     * The row position for the discharges case; in the other case it becomes the int argument of
     * saveIssueProcedureAdvice.
     */
    public final int position;

    public ProcedureSaveClickListener(androidx.appcompat.app.AlertDialog dialogHost, DrDischargesPlannedAdapter adapterRef, View dialogRef, int i) {
        this.kind = 0;
        this.host = dialogHost;
        this.data = adapterRef;
        this.dialog = dialogRef;
        this.position = i;
    }

    public ProcedureSaveClickListener(TrackPatientAdapter adapterRef, SpecialData dataRef, int pos, AlertDialog dialogRef) {
        this.kind = 1;
        this.host = adapterRef;
        this.data = dataRef;
        this.position = pos;
        this.dialog = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0: { // DrDischargesPlannedAdapter
                    final androidx.appcompat.app.AlertDialog dialogHost = (androidx.appcompat.app.AlertDialog) host;
                    final DrDischargesPlannedAdapter adapterHost = (DrDischargesPlannedAdapter) data;
                    // Cancelling comes first, so the dialog is gone before the adapter's listener
                    // handles the position.
                    dialogHost.cancel();
                    adapterHost.listener.onItemClick(position);
                    break;
                }
                default: {
                    TrackPatientAdapter adapterHost = (TrackPatientAdapter) host;
                    SpecialData dataRef = (SpecialData) data;
                    int pos = position;
                    AlertDialog dialog = (AlertDialog) this.dialog;
                    // An empty selection sends nothing and only asks for a procedure type, and the
                    // dialog stays open.
                    if (adapterHost.selectedProcedures.size() > 0) {
                        ArrayList selected = adapterHost.selectedProcedures;
                        LinkedHashSet uniqueSelection;
                        if (selected instanceof Collection) {
                            uniqueSelection = new LinkedHashSet<>(selected);
                        } else {
                            uniqueSelection = new LinkedHashSet<>();
                            kotlin.collections.CollectionsKt.toCollection(selected, uniqueSelection);
                        }
                        kotlin.collections.CollectionsKt.toList(uniqueSelection);
                        AppUtils.showProgress(adapterHost.activity);
                        org.json.JSONArray jsonArray = new org.json.JSONArray();

                        // Only entries whose isChkd() is true are sent. For example, three
                        // selected entries with two checked give a two-object array. A non-empty
                        // selection with none checked still sends an empty array.
                        int i = 0;
                        for (int len = adapterHost.selectedProcedures.size(); i < len; ++i) {
                            if (adapterHost.selectedProcedures.get(i).isChkd()) {
                                org.json.JSONObject jsonObject = new org.json.JSONObject();
                                jsonObject.put("ProcedureServiceId", adapterHost.selectedProcedures.get(i).getIssueProcedureServiceId());
                                jsonObject.put("ProcedureServiceName", adapterHost.selectedProcedures.get(i).getIssueProcedureName());
                                jsonArray.put(jsonObject);
                            }
                        }

                        try {
                            PatientRequests.saveIssueProcedureAdvice(adapterHost.activity,
                                    String.valueOf(dataRef.getAppointmentId()), pos, jsonArray,
                                    dataRef.getIsHIS(), dataRef.getIsOnlineAppointment(),
                                    dataRef.getEncounterId(), new ProcedureAdviceCallback(adapterHost));
                        } catch (Exception err) {
                            // If the call throws, progress is hidden here because
                            // ProcedureAdviceCallback will not run. The dialog below is dismissed
                            // either way.
                            AppUtils.hideProgress();
                            err.getMessage();
                        }
                        // The dialog closes as soon as the request is sent, before any reply; the
                        // reply's toast and refresh come from ProcedureAdviceCallback.
                        dialog.dismiss();
                    } else {
                        Toast.makeText(adapterHost.activity, "Please select Procedure Advice type.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException outside the inner try. This catch
            // rethrows it, like any other throwable, without wrapping, so onClick needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
