/*
 * One click handler serves three different lists, and mode decides which one. It casts the two
 * untyped objects it was given to match that mode. Mode 0 opens the file at index from a string
 * list through the tele-consultation screen. Mode 1 passes the admission advice at index to the
 * adapter's listener and then redraws that row. Any other mode checks the appointment date, then
 * opens the advice dialog, loads the existing advice list, or shows a toast. Callers must pass
 * first and second with the types each mode casts to, or onClick throws ClassCastException.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.Toast;

import com.lorvivio.qrgmitr.ui.doctor.adapters.AdmissionAdviseAdapter;
import com.lorvivio.qrgmitr.ui.doctor.adapters.AppointmentHistoryAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;

public final class AdapterClickListener implements View.OnClickListener {

  /**
   * Selects the branch: 0 and 1 are handled explicitly, and every other value falls to the
   * appointment-history branch.
   */
  public final int mode;
  public final Object first;
  public final Object second;
  /**
   * Position in the backing list that the click refers to; it is read when the user taps, so the
   * list must still hold that position then.
   */
  public final int index;

  public AdapterClickListener(int index, int mode, Object first, Object second) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    switch (this.mode) {
      case 0:
        {
          DrTeleConsultationActivity instance = (DrTeleConsultationActivity) this.first;
          ArrayList<String> bit = (ArrayList<String>) this.second;
          int DEFAULT_VALUE = DrTeleConsultationActivity.DEFAULT_CODE;
          AppUtils.openFile(instance, bit.get(index));
          break;
        }
      case 1:
        {
          AdmissionAdviseAdapter instance = (AdmissionAdviseAdapter) this.first;
          AdmissionAdviseAdapter.AdviseHolder bit = (AdmissionAdviseAdapter.AdviseHolder) this.second;
          instance.listener.onAdviseAction(
              bit.admissionDateView.getText().toString(),
              instance.advises.get(index).getServiceId(),
              instance.advises.get(index).getBookingTypeId(),
              instance.advises.get(index).getAdmissionAdviceId());
          // The row's service name is overwritten locally after the listener call, and
          // notifyItemChanged redraws only that row.
          instance.advises.get(index).setServiceName("Updated Surgery Type");
          instance.notifyItemChanged(index);

          break;
        }
      default:
        {
          AppointmentHistoryAdapter instance = (AppointmentHistoryAdapter) this.first;
          String bit = (String) this.second;
          // Appointments dated before today get only a toast; only today or later can go on to
          // issue advice.
          boolean isTodayOrFuture = AppointmentHistoryAdapter.isTodayOrFuture(bit);
          if (isTodayOrFuture) {
            // When both the advice flag and the advice count are zero, nothing has been issued
            // yet, so the dialog opens in adding mode with empty fields.
            if (instance.appointments.get(index).getAdmissionAdvise() == 0
                && instance.appointments.get(index).getAdmissionAdviseCount() == 0) {
              instance.isEditMode = false; // Adding mode
              instance.showAdviseDialog(
                  instance.appointments.get(index),
                  "",
                  "",
                  "",
                  instance.appointments.get(index).getAdmissionAdviseId());
            } else {
              // The loader is shown here and not hidden in this method.
              AppUtils.showLoader(instance.context);
              instance.showAdmissionAdviseList(instance.appointments.get(index), "");
            }
          } else {
            Toast.makeText(
                    instance.context,
                    "You cannot issue admission advice for an appointment of an older date.",
                    Toast.LENGTH_SHORT)
                .show();
          }
          break;
        }
    }
  }
}
