/*
 * Turns the appointment-type response for AppointmentActivity into one tab per type in slot_type,
 * keeping the raw list in suggestedDoctors and an AppointmentTypeData copy of each in
 * appointmentTypes. Selecting a tab resets the slot, reschedule and terms state and maps the tab
 * text back to a type id in the shared AppConstants.selectedAppointmentType. It then sets the
 * submit button by type and reloads doctor timings for the shown date. Nothing happens, including
 * dismissing progress, once the activity is no longer active.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.lorvivio.qrgmitr.backend.patient.AppointmentTypesApi;
import com.lorvivio.qrgmitr.backend.patient.ResponsePojo;
import com.lorvivio.qrgmitr.models.patient.AppointmentTypeData;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;

public final class AppointmentTypeCallback implements AppointmentTypesApi.AppointmentTypesListener {
    public final AppointmentActivity activity;

    public AppointmentTypeCallback(AppointmentActivity activity) {
        this.activity = activity;
    }

    public void loadAppointmentTypes(ResponsePojo response) {
        AppointmentActivity activity = this.activity;
        if (activity.isActive) {
            // A null or empty list adds no tabs and only shows a toast before progress is
            // dismissed.
            if (response.getData() != null && response.getData().size() > 0) {
                activity.suggestedDoctors = response.getData();
                // Tabs are added in response order, so tab position i matches suggestedDoctors
                // index i; nothing is cleared first, so each call appends to any tabs and types
                // already present.
                for (int i = 0; i < activity.suggestedDoctors.size(); i++) {
                    AppointmentTypeData data = new AppointmentTypeData();
                    data.setAppointmentId(activity.suggestedDoctors.get(i).getTypeId());
                    data.setAppointmentName(activity.suggestedDoctors.get(i).getTypeName());
                    activity.appointmentTypes.add(data);
                    TabLayout slotTabLayout = activity.slot_type;
                    TabLayout.Tab tab = slotTabLayout.newTab();
                    tab.setText(activity.suggestedDoctors.get(i).getTypeName());
                    slotTabLayout.addTab(tab);
                }
                // The listener is attached only after the tabs exist, so selections made while
                // tabs are being added do not trigger a timing reload.
                activity.slot_type.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        AppointmentActivity selectedActivity = AppointmentTypeCallback.this.activity;
                        selectedActivity.selectedTabPosition = tab.getPosition();
                        // Switching type discards any chosen slot: the calendar, action buttons,
                        // terms and reschedule slots are hidden, the terms box is unchecked and
                        // both slot times go back to "00:00".
                        selectedActivity.materialcalendarView.setVisibility(View.GONE);
                        AppointmentActivity activity = AppointmentTypeCallback.this.activity;
                        activity.ll_btnActions.setVisibility(View.GONE);
                        activity.ll_terms.setVisibility(View.GONE);
                        activity.isSlotSelected = false;
                        activity.cb_terms.setChecked(false);
                        activity.rl_reschedule_times_slots.setVisibility(View.GONE);
                        activity.isRescheduleSelected = false;
                        activity.isRescheduleShown = false;
                        activity.rescheduleTimeSlot = "00:00";
                        activity.selectedTimeSlot = "00:00";
                        // Matches by name ignoring case, not by position; if two types share a
                        // name the last one wins, and if none matches the previous shared type id
                        // is kept.
                        for (int i = 0; i < activity.suggestedDoctors.size(); i++) {
                            if (activity.suggestedDoctors.get(i).getTypeName().equalsIgnoreCase(tab.getText().toString())) {
                                AppConstants.selectedAppointmentType = activity.suggestedDoctors.get(i).getTypeId();
                            }
                        }
                        // Type 3 hides the submit button; every other type shows it.
                        if (AppConstants.selectedAppointmentType == 3) {
                            activity.btn_submit.setVisibility(View.GONE);
                        } else {
                            activity.btn_submit.setVisibility(View.VISIBLE);
                        }
                        // Reloads the day that is shown (the arrows, the calendar and the date
                        // picker all set selectedDate), or today when none is set.
                        String date = activity.selectedDate;
                        if (date == null) {
                            com.prolificinteractive.materialcalendarview.CalendarDay today = com.prolificinteractive.materialcalendarview.CalendarDay.today();
                            activity.getClass();
                            date = AppointmentActivity.formatCalendarDay(today);
                        }
                        // Progress is shown before the request so its response handler can dismiss
                        // it.
                        AppUtils.showProgress(activity);
                        // The facility id comes from the launching intent and is 0 when the extra
                        // is missing; the doctor id is sent as its string form.
                        activity.loadDoctorTimings(activity.doctor.getDoctorId().toString(), "" + activity.getIntent().getIntExtra("facility_id", 0), date);
                    }
                });
                // The first type becomes the default shared selection, matching the first tab; the
                // list is known to be non-empty here.
                AppConstants.selectedAppointmentType = activity.suggestedDoctors.get(0).getTypeId();
            } else {
                Toast.makeText(activity, "Appointment type list not available !", Toast.LENGTH_SHORT).show();
            }
            AppUtils.dismissProgress();
        }
    }
}
