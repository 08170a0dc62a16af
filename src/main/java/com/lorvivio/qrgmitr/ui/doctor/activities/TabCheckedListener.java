/*
 * Checked-change handler shared by two screens and chosen by kind. Kind 0 toggles the
 * admitted-patient screen between planned discharges and admitted patients, and any other kind
 * asks the payment summary screen to recompute its net payable. The host activity is cast to the
 * type its kind expects, so a listener built with a mismatched pair throws ClassCastException on
 * the first change. On the admitted screen each toggle builds a new adapter and layout manager and
 * starts a fresh load instead of reusing the previous list.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DrAdmittedPatientAdapter;
import com.lorvivio.qrgmitr.ui.doctor.adapters.PlannedDischargeAdapter;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final AppCompatActivity activity;

   @Override
   public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
      int currentKind = this.kind;
      AppCompatActivity hostActivity = this.activity;
      switch(currentKind) {
      case 0:
         DrAdmittedPatientActivity admittedActivity = (DrAdmittedPatientActivity)hostActivity;
         // Checked selects planned discharges: the planned label takes colorPrimary, the date and
         // button rows appear, and the dropdown and search rows are hidden.
         if (isChecked) {
            admittedActivity.admittedNameText.setTextColor(ContextCompat.getColor(admittedActivity, R.color.lightGrey));
            admittedActivity.plannedNameText.setTextColor(ContextCompat.getColor(admittedActivity, R.color.colorPrimary));
            admittedActivity.dateLayout.setVisibility(View.VISIBLE);
            admittedActivity.buttonLayout.setVisibility(View.VISIBLE);
            admittedActivity.dropDownLayout.setVisibility(View.GONE);
            admittedActivity.searchLayout.setVisibility(View.GONE);
            // A new adapter is created on each toggle, so rows from the other mode are not carried
            // over. The loader is shown before loadPlannedDischarges starts.
            admittedActivity.dischargeAdapter = new PlannedDischargeAdapter(admittedActivity, new DrAdmittedPatientActivity.DischargeAdapterListener(admittedActivity));
            admittedActivity.admittedList.setAdapter(admittedActivity.dischargeAdapter);
            admittedActivity.admittedList.setLayoutManager(new GridLayoutManager(admittedActivity, 1));
            AppUtils.showLoader(admittedActivity);
            admittedActivity.loadPlannedDischarges();
         } else {
            // Unchecked restores the admitted view and reloads doctor categories. Unlike the
            // checked branch, this branch shows no loader.
            admittedActivity.dateLayout.setVisibility(View.GONE);
            admittedActivity.buttonLayout.setVisibility(View.GONE);
            admittedActivity.dropDownLayout.setVisibility(View.VISIBLE);
            admittedActivity.searchLayout.setVisibility(View.VISIBLE);
            admittedActivity.plannedNameText.setTextColor(ContextCompat.getColor(admittedActivity, R.color.lightGrey));
            admittedActivity.admittedNameText.setTextColor(ContextCompat.getColor(admittedActivity, R.color.colorPrimary));
            admittedActivity.patientAdapter = new DrAdmittedPatientAdapter(admittedActivity, admittedActivity, new DrAdmittedPatientActivity.PatientItemClickListener(admittedActivity));
            admittedActivity.admittedList.setAdapter(admittedActivity.patientAdapter);
            admittedActivity.admittedList.setLayoutManager(new GridLayoutManager(admittedActivity, 1));
            admittedActivity.loadDoctorCategories();
         }
         break;
      default:
         PhcPaymentSummaryActivity paymentActivity = (PhcPaymentSummaryActivity)hostActivity;

         // Both checked states call updateNetPayable with 0.0 and true, so the switch position
         // does not change the arguments. Any exception is caught and ignored.
         try {
            if (isChecked) {
               paymentActivity.updateNetPayable(0.0F, true);
            } else {
               paymentActivity.updateNetPayable(0.0F, true);
            }
         } catch (Exception e) {
            e.getMessage();
         }
      }

   }

   public TabCheckedListener(AppCompatActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
