/*
 * Receives the reason list for a CloseAppointment dialog and hides its progress dialog. It then
 * fills the dialog's reasons list with a "Select A Reason" placeholder of id 0, followed by the
 * returned reasons, and shows them in the spinner through ReasonsAdapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.dialogs;

import com.lorvivio.qrgmitr.backend.doctor.ReasonMasterApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrReasonsListData;
import com.lorvivio.qrgmitr.models.doctor.response.DrReasonsListPojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.ReasonsAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class ReasonsLoadedCallback implements ReasonMasterApi.ReasonsCallback {
    public final CloseAppointment appointment;

    public ReasonsLoadedCallback(CloseAppointment paramCloseAppointment) {
        this.appointment = paramCloseAppointment;
    }

    public void onReasonsLoaded(DrReasonsListPojo paramDrReasonsListPojo) {
        AppUtils.hideProgressDialog();
        DrReasonsListData spnData = new DrReasonsListData();
        spnData.setReasonPk_Id(0);
        spnData.setReasonName("Select A Reason");
        // The placeholder is added even for an empty response, but the adapter is set only when
        // data exists. An empty response therefore leaves the spinner with no items.
        this.appointment.reasons.add(spnData);
        if ((paramDrReasonsListPojo.getData() != null) && (paramDrReasonsListPojo.getData().size() > 0)) {
            ArrayList<DrReasonsListData> localArrayList = this.appointment.reasons;
            localArrayList.addAll(paramDrReasonsListPojo.getData());
            // The adapter wraps the very list the dialog reads on submit, which keeps spinner
            // positions and list indices aligned.
            ReasonsAdapter locaReasonsAdapter = new ReasonsAdapter(this.appointment.getActivity(), localArrayList);
            this.appointment.spinner.setAdapter(locaReasonsAdapter);
        }
    }
}
