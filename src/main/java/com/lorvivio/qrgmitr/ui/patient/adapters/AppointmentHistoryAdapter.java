/*
 * Binds appointment history rows for MyAppointmentActivity and starts the payment flow for a
 * chosen row. Each row's AppointmentHistoryData is read by position from the appointments list. It
 * sets the title, date and background colour, and a chain of flag checks decides which of the pay
 * button, cancel button and status label show, with what text and colour. Click listeners built at
 * bind time carry the row's data object. openPaymentSummary asks DoctorFeesRequester for fees and,
 * while the activity is still started, opens either the PHC or the regular payment summary
 * according to summaryType. minutesBetween supplies the time gap that decides whether the pay
 * button shows for same-day slots.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.DoctorFeesRequester;
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel;
import com.lorvivio.qrgmitr.models.patient.DoctorHeaderDataModel;
import com.lorvivio.qrgmitr.models.patient.response.AppointmentHistoryData;
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.MyAppointmentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PaymentSummaryActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcPaymentSummaryActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.StringHelper;

import org.json.JSONException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AppointmentHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Row data in display order; each element is cast to AppointmentHistoryData on bind, so any
     * other element type fails when its row is bound.
     */
    public final ArrayList appointments = new ArrayList();
    public final MyAppointmentActivity activity;
    public String naText = "NA";
    public int summaryType = 0;

    /**
     * Looks up the row's views once per inflated row, so binding never searches the layout again.
     */
    public final class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public final Button cancelButton;
        public final TextView dateView;
        public final TextView patientNameView;
        public final Button payNowButton;
        public final RelativeLayout rootLayout;
        public final TextView statusView;
        public final TextView titleView;
        public final TextView typeView;
        public final TextView uhidView;

        public AppointmentViewHolder(View view) {
            super(view);
            // The final fields must all be assigned in this constructor, so the explicit
            // findViewById lookups fill them after the ButterKnife binding.
            ButterKnife.bind(this, view);
            ImageView imageView = (ImageView) view.findViewById(R.id.imgToolProfilePicture);
            this.titleView = (TextView) view.findViewById(R.id.tv_user_name);
            this.dateView = (TextView) view.findViewById(R.id.tv_date);
            this.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
            this.statusView = (TextView) view.findViewById(R.id.tv_status);
            this.payNowButton = (Button) view.findViewById(R.id.btn_pay_now);
            this.uhidView = (TextView) view.findViewById(R.id.tv_uhid);
            this.patientNameView = (TextView) view.findViewById(R.id.tv_patient_name);
            ImageView imageView2 = (ImageView) view.findViewById(R.id.attachmentsBtn);
            this.typeView = (TextView) view.findViewById(R.id.tv_appointment_type);
            this.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_view);
        }
    }

    public AppointmentHistoryAdapter(MyAppointmentActivity myAppointmentActivity) {
        this.activity = myAppointmentActivity;
    }

    /**
     * Static, so it works from any adapter instance: the message and button texts come from that
     * adapter's activity, and the dialog is shown through its support fragment manager, tagged
     * with the LoginFragment class name, with an AlertDialogCallback built around the same dialog.
     */
    public static void showConnectionError(AppointmentHistoryAdapter appointmentHistoryAdapter) {
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        MyAppointmentActivity myAppointmentActivity = appointmentHistoryAdapter.activity;
        myAlertDialog.message = myAppointmentActivity.getString(R.string.error_internet_connection);
        myAlertDialog.buttonText = myAppointmentActivity.getString(R.string.ok);
        myAlertDialog.showDialog(myAppointmentActivity.getSupportFragmentManager(), LoginFragment.class.getName(), new AlertDialogCallback(myAlertDialog));
    }

    // Minutes from startTime to endTime (both "HH:mm:ss"), with whole days removed.
    public static int minutesBetween(String startTime, String endTime) {
        // Both strings parse onto the same epoch day, so the difference is the signed gap in
        // milliseconds; start 10:00:00 and end 10:20:00 give 1,200,000 ms and a result of 20, and
        // the reverse order gives -20. A string that does not parse yields 0.
        try {
            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            Date startDate = dateFormat.parse(startTime);
            Date endDate = dateFormat.parse(endTime);
            long time = endDate.getTime() - startDate.getTime();
            // Removes whole days from the difference; two times of day are always less than a day
            // apart, so this is 0 for them.
            int dayMillis = ((int) (time / 86400000)) * 86400000;
            // The remainder is divided by 60000 with truncation toward zero, so 10:00:00 to
            // 10:00:59 gives 0 and seconds never round up.
            return (int) (((time - dayMillis) - (((int) ((time - dayMillis) / 86400000)) * 3600000)) / 60000);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The title uses the package name for package appointments (flag equal to 1) and the doctor
     * name otherwise; the remaining text, colours and visibilities follow the rules below.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppointmentViewHolder appointmentViewHolder = (AppointmentViewHolder) holder;
        // The holder is kept out of the recycle pool, so a view this bind leaves untouched is not
        // carried over from another appointment.
        appointmentViewHolder.setIsRecyclable(false);
        AppointmentHistoryData appointmentHistoryData = (AppointmentHistoryData) this.appointments.get(position);
        if (appointmentHistoryData.getIsPackageAppointmnet() == 1) {
            appointmentViewHolder.titleView.setText(appointmentHistoryData.getPackageName());
        } else {
            appointmentViewHolder.titleView.setText(appointmentHistoryData.getDoctorName());
        }
        appointmentViewHolder.patientNameView.setText("Patient Name - " + appointmentHistoryData.getPatientName());
        // A null reschedule flag counts as not rescheduled, and the row shows the server's
        // appointmentOn string as it is.
        if (appointmentHistoryData.getIsAppointmentRescheduled() == null || !appointmentHistoryData.getIsAppointmentRescheduled().booleanValue()) {
            appointmentViewHolder.dateView.setText(appointmentHistoryData.getAppointmentOn());
        } else {
            try {
                String rescheduleTimeSlot = appointmentHistoryData.getRescheduleTimeSlot();
                // The reschedule slot is joined to the appointment date and must parse as
                // yyyy-MM-dd HH:mm:ss. It is shown as weekday, day, month name, year and a 12-hour
                // time with AM/PM. An empty slot or a parse failure leaves the date text
                // unchanged.
                String dateTime = appointmentHistoryData.getAppointmentDate() + " " + rescheduleTimeSlot;
                if (!org.apache.commons.lang3.StringUtils.isEmpty(rescheduleTimeSlot)) {
                    appointmentViewHolder.dateView.setText(new SimpleDateFormat("EEE, d MMM yyyy, hh:mm aaa").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Payable rows get a white background and all other rows a tinted one, whatever status
        // branch follows.
        if (appointmentHistoryData.isPayable()) {
            appointmentViewHolder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            appointmentViewHolder.rootLayout.setBackgroundColor(Color.parseColor("#ced1ea"));
        }
        appointmentViewHolder.uhidView.setText("UHID - " + appointmentHistoryData.getUHID());
        appointmentViewHolder.typeView.setText(String.valueOf(appointmentHistoryData.getAppointmentTypeName()));
        // The order matters. A pending transaction wins over refunded, refunded wins over slot
        // freeze, and the remaining rows fall to the last branch.
        if (appointmentHistoryData.getIsPendingTransaction()) {
            appointmentViewHolder.payNowButton.setVisibility(View.GONE);
            appointmentViewHolder.cancelButton.setVisibility(View.GONE);
            appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
            appointmentViewHolder.statusView.setText(activity.getString(R.string.pending));
            appointmentViewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.pending_status_color));
        } else if (appointmentHistoryData.isRefunded()) {
            appointmentViewHolder.payNowButton.setVisibility(View.GONE);
            appointmentViewHolder.cancelButton.setVisibility(View.GONE);
            appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
            appointmentViewHolder.statusView.setText(activity.getString(R.string.refunded));
            appointmentViewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.greenish));
        } else if (appointmentHistoryData.isSlotFreeze()) {
            // Payable slot-freeze rows never show the cancel button; the slot type, hospital id,
            // date and pay-option facility flag decide whether pay or status shows.
            if (appointmentHistoryData.isPayable()) {
                if (!appointmentHistoryData.getAppointmentTypeName().equalsIgnoreCase("HIS slots") || appointmentHistoryData.getHospitalId().equals("3")) {
                    if (appointmentHistoryData.getAppointmentTypeName().equalsIgnoreCase("HIS slots") && appointmentHistoryData.getHospitalId().equals("3")) {
                        // 8 and 0 are View.GONE and View.VISIBLE. With the pay-option facility
                        // flag set, the status shows in the server's colour and pay is hidden.
                        // Without it, pay shows and the hidden status gets -16711936, the value of
                        // Color.GREEN.
                        appointmentViewHolder.payNowButton.setVisibility(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? 8 : 0);
                        appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                        appointmentViewHolder.statusView.setVisibility(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? 0 : 8);
                        appointmentViewHolder.statusView.setText(appointmentHistoryData.getStatus());
                        appointmentViewHolder.statusView.setTextColor(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? Color.parseColor(appointmentHistoryData.getStatusColor()) : -16711936);
                    } else {
                        // Sets the same view states for the other slot types as the hospital-3 HIS
                        // slots case above.
                        appointmentViewHolder.payNowButton.setVisibility(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? 8 : 0);
                        appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                        appointmentViewHolder.statusView.setVisibility(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? 0 : 8);
                        appointmentViewHolder.statusView.setText(appointmentHistoryData.getStatus());
                        appointmentViewHolder.statusView.setTextColor(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? Color.parseColor(appointmentHistoryData.getStatusColor()) : -16711936);
                    }
                } else if (appointmentHistoryData.getAppointmentDate().equalsIgnoreCase(AppUtils.getCurrentDate())) {
                    int minutesBetween = minutesBetween(AppUtils.getCurrentTime(), appointmentHistoryData.getTimeSlot());
                    // Times are compared as strings, which follows time order for zero-padded
                    // values of the same format; a slot that has already passed shows only its
                    // status.
                    if (appointmentHistoryData.getTimeSlot().compareTo(AppUtils.getCurrentTime()) < 0) {
                        appointmentViewHolder.payNowButton.setVisibility(View.GONE);
                        appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                        appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
                        appointmentViewHolder.statusView.setText(appointmentHistoryData.getStatus());
                        appointmentViewHolder.statusView.setTextColor(Color.parseColor(appointmentHistoryData.getStatusColor()));
                    } else {
                        // Payment is only offered while the slot is at least 15 minutes away.
                        appointmentViewHolder.payNowButton.setVisibility(minutesBetween >= 15 ? 0 : 8);
                        appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                        // With the clock at 10:00:00, a 10:20:00 slot gives 20 minutes and shows
                        // pay with blank status text; a 10:10:00 slot gives 10 and shows the
                        // status instead.
                        appointmentViewHolder.statusView.setVisibility(minutesBetween >= 15 ? 8 : 0);
                        appointmentViewHolder.statusView.setText(minutesBetween < 15 ? appointmentHistoryData.getStatus() : "");
                        appointmentViewHolder.statusView.setTextColor(Color.parseColor(appointmentHistoryData.getStatusColor()));
                    }
                } else {
                    // For other dates both outcomes set the same view states, chosen only by the
                    // pay-option facility flag.
                    if (appointmentHistoryData.getAppointmentDate().compareTo(AppUtils.getCurrentTime()) > 0) {
                        minutesBetween(AppUtils.getCurrentTime(), appointmentHistoryData.getTimeSlot());
                        appointmentViewHolder.payNowButton.setVisibility(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? 8 : 0);
                        appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                        appointmentViewHolder.statusView.setVisibility(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? 0 : 8);
                        appointmentViewHolder.statusView.setText(appointmentHistoryData.getStatus());
                        appointmentViewHolder.statusView.setTextColor(Color.parseColor(appointmentHistoryData.getStatusColor()));
                    } else {
                        minutesBetween(AppUtils.getCurrentTime(), appointmentHistoryData.getTimeSlot());
                        appointmentViewHolder.payNowButton.setVisibility(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? 8 : 0);
                        appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                        appointmentViewHolder.statusView.setVisibility(appointmentHistoryData.getApptPayOptFacility().booleanValue() ? 0 : 8);
                        appointmentViewHolder.statusView.setText(appointmentHistoryData.getStatus());
                        appointmentViewHolder.statusView.setTextColor(Color.parseColor(appointmentHistoryData.getStatusColor()));
                    }
                }
            } else {
                // Non-payable slot-freeze rows never offer payment. Cancelled is checked before
                // cancellable, and every other row reads as confirmed in green.
                appointmentViewHolder.payNowButton.setVisibility(View.GONE);
                if (appointmentHistoryData.getIsCancelled()) {
                    appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                    appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
                    appointmentViewHolder.statusView.setText(activity.getString(R.string.cancelled));
                    appointmentViewHolder.statusView.setTextColor(Color.RED);
                } else if (appointmentHistoryData.getIsCancellable()) {
                    appointmentViewHolder.cancelButton.setVisibility(View.VISIBLE);
                    appointmentViewHolder.statusView.setVisibility(View.GONE);
                } else {
                    appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                    appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
                    appointmentViewHolder.statusView.setText(activity.getString(R.string.confirm));
                    appointmentViewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.greenish));
                }
            }
        } else {
            // Rows matched by none of the three flags above never show the pay button.
            appointmentViewHolder.payNowButton.setVisibility(View.GONE);
            if (appointmentHistoryData.isPayable()) {
                appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
                // HIS slots and pay-later appointments (flag equal to 1) show the server status,
                // and other payable rows show the failed text. The colour is the server colour for
                // HIS slots and -65536, the value of Color.RED, for all others.
                appointmentViewHolder.statusView.setText(appointmentHistoryData.getAppointmentTypeName().equalsIgnoreCase("HIS slots") ? appointmentHistoryData.getStatus() : appointmentHistoryData.getIsPayLaterAppointment() == 1 ? appointmentHistoryData.getStatus() : activity.getString(R.string.failed));
                appointmentViewHolder.statusView.setTextColor(appointmentHistoryData.getAppointmentTypeName().equalsIgnoreCase("HIS slots") ? Color.parseColor(appointmentHistoryData.getStatusColor()) : -65536);
                // A pay-later appointment whose status is Confirmed, in any letter case, gets the
                // server colour instead of the red.
                if (appointmentHistoryData.getIsPayLaterAppointment() == 1 && appointmentHistoryData.getStatus().equalsIgnoreCase("Confirmed")) {
                    appointmentViewHolder.statusView.setTextColor(Color.parseColor(appointmentHistoryData.getStatusColor()));
                }
            } else if (appointmentHistoryData.getIsCancelled()) {
                appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
                appointmentViewHolder.statusView.setText(activity.getString(R.string.cancelled));
                appointmentViewHolder.statusView.setTextColor(Color.RED);
            } else if (appointmentHistoryData.getIsCancellable()) {
                appointmentViewHolder.cancelButton.setVisibility(View.VISIBLE);
                appointmentViewHolder.statusView.setVisibility(View.GONE);
            } else if (appointmentHistoryData.getStatus().equalsIgnoreCase("Closed")) {
                appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
                appointmentViewHolder.statusView.setText(appointmentHistoryData.getStatus());
                appointmentViewHolder.statusView.setTextColor(activity.getResources().getColor(R.color.greenish));
            } else {
                appointmentViewHolder.cancelButton.setVisibility(View.GONE);
                appointmentViewHolder.statusView.setVisibility(View.VISIBLE);
                appointmentViewHolder.statusView.setText(appointmentHistoryData.getStatus());
                String statusColor = appointmentHistoryData.getStatusColor();
                // Only a status exactly equal to Rescheduled with a non-null colour uses the
                // server colour, so a null colour never reaches Color.parseColor here; every other
                // status shows in green.
                appointmentViewHolder.statusView.setTextColor(appointmentHistoryData.getStatus().equals("Rescheduled") && statusColor != null ? Color.parseColor(statusColor) : activity.getResources().getColor(R.color.greenish));
            }
        }
        // Listeners are created again on every bind and capture the data object itself rather than
        // the position.
        appointmentViewHolder.payNowButton.setOnClickListener(new AppointmentHistoryClickListener(this, appointmentHistoryData));
        AppointmentDetailClickListener appointmentDetailClickListener = new AppointmentDetailClickListener(this, appointmentHistoryData);
        appointmentViewHolder.itemView.setOnClickListener(appointmentDetailClickListener);
        appointmentViewHolder.cancelButton.setOnClickListener(new CancelAppointmentClickListener(this, appointmentHistoryData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_my_appointment into the parent without attaching it.
        return new AppointmentViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(viewGroup, R.layout.item_my_appointment, viewGroup, false));
    }

    /**
     * Requests fees for the row's doctor, hospital, UHID, appointment id, slot, slot id and date,
     * passes i through to DoctorFeesRequester, and handles the outcome in the callback below.
     */
    public final void openPaymentSummary(final AppointmentHistoryData appointmentHistoryData, final int i) {
        try {
            DoctorFeesRequester.requestDoctorFees(this.activity, appointmentHistoryData.getDoctorId(), appointmentHistoryData.getHospitalId(), appointmentHistoryData.getUHID(), String.valueOf(appointmentHistoryData.getAppointmentId()), appointmentHistoryData.getTimeSlot(), appointmentHistoryData.getTimeSlotId(), appointmentHistoryData.getAppointmentDate(), i, new DoctorFeesRequester.DoctorFeesCallback() {
                @Override
                public void onError(String message) {
                    // Results that arrive after the activity stops being started are dropped, so
                    // no dialog is shown on a stopped screen; the error message is shown with the
                    // row's hospital name.
                    if (AppointmentHistoryAdapter.this.activity.isStarted) {
                        AppUtils.hideProgress();
                        AppointmentHistoryAdapter.this.activity.showMessageDialog(message, appointmentHistoryData.getHospitalName());
                    }
                }

                @Override
                public void onSuccess(GetDoctorFeesPojo getDoctorFeesPojo) {
                    Intent intent;
                    if (AppointmentHistoryAdapter.this.activity.isStarted) {
                        AppUtils.hideProgress();
                        // A null or empty fee list only hides the progress indicator and opens
                        // nothing.
                        if (getDoctorFeesPojo.getData() != null && getDoctorFeesPojo.getData().size() > 0) {
                            // summaryType 1 selects the PHC summary; any other value uses the
                            // regular payment summary.
                            if (AppointmentHistoryAdapter.this.summaryType == 1) {
                                intent = new Intent(AppointmentHistoryAdapter.this.activity, PhcPaymentSummaryActivity.class);
                            } else {
                                intent = new Intent(AppointmentHistoryAdapter.this.activity, PaymentSummaryActivity.class);
                            }
                            intent.putExtra("module_type", 1100);
                            if (AppointmentHistoryAdapter.this.summaryType == 1) {
                                // The PHC model differs from the regular one only in the argument
                                // after the hospital name, which is the package id here and the
                                // speciality id below. Its header shows the package name with an
                                // icon URL instead of the doctor photo.
                                intent.putExtra("book_an_appointment_request_model", new BookAnApptReqFieldModel(appointmentHistoryData.getDoctorId(), appointmentHistoryData.getHospitalId(), appointmentHistoryData.getUHID(), appointmentHistoryData.getAppointmentDate(), appointmentHistoryData.getTimeSlot(), "", "", appointmentHistoryData.getRescheduleTimeSlot(), "", "", String.valueOf(appointmentHistoryData.getAppointmentId()), "0", "0", appointmentHistoryData.getProductInfo(), appointmentHistoryData.getPatientName(), appointmentHistoryData.getEmailId(), appointmentHistoryData.getPhone(), appointmentHistoryData.getHospitalName(), String.valueOf(appointmentHistoryData.getPackageId()), appointmentHistoryData.getAge()));
                                intent.putExtra("doctor_header_data", new DoctorHeaderDataModel(StringHelper.concat("https://patientapp.hospital.example/Files/Icon/", ""), appointmentHistoryData.getPackageName(), appointmentHistoryData.getAppointmentOn()));
                            } else {
                                intent.putExtra("book_an_appointment_request_model", new BookAnApptReqFieldModel(appointmentHistoryData.getDoctorId(), appointmentHistoryData.getHospitalId(), appointmentHistoryData.getUHID(), appointmentHistoryData.getAppointmentDate(), appointmentHistoryData.getTimeSlot(), "", "", appointmentHistoryData.getRescheduleTimeSlot(), "", "", String.valueOf(appointmentHistoryData.getAppointmentId()), "0", "0", appointmentHistoryData.getProductInfo(), appointmentHistoryData.getPatientName(), appointmentHistoryData.getEmailId(), appointmentHistoryData.getPhone(), appointmentHistoryData.getHospitalName(), appointmentHistoryData.getSpecialityId(), appointmentHistoryData.getAge()));
                                intent.putExtra("doctor_header_data", new DoctorHeaderDataModel("https://patientapp.hospital.example/Files/Doctor/" + appointmentHistoryData.getDoctorPic(), appointmentHistoryData.getDoctorName(), appointmentHistoryData.getAppointmentOn()));
                            }
                            intent.putParcelableArrayListExtra("services_to_pay_list", (ArrayList) getDoctorFeesPojo.getData());
                            // Request code 12 identifies this launch when the result comes back to
                            // MyAppointmentActivity.
                            AppointmentHistoryAdapter.this.activity.startActivityForResult(intent, 12);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            // A JSONException from building the request is handled like an error callback: while
            // the activity is started, progress is hidden and the generic response error is shown
            // with the hospital name.
            e.printStackTrace();
            if (this.activity.isStarted) {
                AppUtils.hideProgress();
                MyAppointmentActivity myAppointmentActivity = this.activity;
                myAppointmentActivity.showMessageDialog(myAppointmentActivity.getString(R.string.error_response), appointmentHistoryData.getHospitalName());
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The count is the list size, so an empty list shows no rows.
        return this.appointments.size();
    }
}
