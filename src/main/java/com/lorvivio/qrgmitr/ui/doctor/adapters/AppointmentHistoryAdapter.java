/*
 * Binds a list of doctor appointment history records into RecyclerView rows. For each row it
 * decides which icons, layouts and colours to show from the record's paid, billed, advice,
 * documents and rescheduled flags, and from the current filter status. Most clicks go to separate
 * listener objects built with the row position and a numeric code, while the two report icons open
 * DrMyReportsActivity directly. The adapter also builds two dialogs: an admission advice form,
 * whose spinners and name view it keeps in shared fields, and a list of existing advice fetched
 * through DoctorAppointmentApi.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi;
import com.lorvivio.qrgmitr.models.doctor.response.AdmissionAdviseDetails;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.models.doctor.response.DrBookingTypePojo;
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryTypePojo;
import com.lorvivio.qrgmitr.models.doctor.response.EditAdviseDataPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.AdapterClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrMyReportsActivity;
import com.lorvivio.qrgmitr.ui.doctor.activities.MultiActionClickListener;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AppointmentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list object, so updateAppointments
     * clears and refills that same object and the caller sees the change.
     */
    public List<DrAppointmentHistoryData> appointments = new ArrayList();
    public final Context context;
    public final AppointmentActionListener listener;
    /**
     * These three views point at the advice dialog most recently built by showAdviseDialog, and
     * each new dialog overwrites them; they are assigned before the booking types request starts,
     * so its callback can reach the views of the current dialog.
     */
    public TextView surgeryNameText;
    public String selectedSurgeryName;
    public String selectedBookName;
    public Spinner surgeryTypeSpinner;
    public Spinner bookTypeSpinner;
    public int selectedSurgeryTypeIndex;
    /**
     * "Rf" switches rows to the referral layout and referral icon rules; any other value,
     * including this initial empty string, gives the regular appointment layout.
     */
    public String filterStatus = "";
    public int selectedSurgeryIndex;
    public int selectedBookIndex;
    public DrSurgeryTypePojo surgeryType = new DrSurgeryTypePojo();
    public DrBookingTypePojo bookingType = new DrBookingTypePojo();

    public ArrayList<String> options;
    public ArrayList<String> labels;

    /**
     * When true, showAdviseDialog pre-fills the admission date, but only if its unit argument is
     * "Edit" or empty.
     */
    public boolean isEditMode = false;

    public Boolean isAdmissionAdviseFlag = false;

    public int selectedStatusIndex;

    /**
     * The host supplies this callback through the constructor and it is kept in listener; onAction
     * passes no data, so the host must read any state it needs from elsewhere.
     */
    public interface AppointmentActionListener {
        void onAction();
    }

    /**
     * Looks up every row view once when the row view is created, so that binding only sets values
     * and does not search the view tree again.
     */
    public final class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rootLayout;
        public final ImageView viewReportIcon, viewReportReferalIcon;
        public final TextView appointmentOnText;
        public final TextView billingStatusText;
        public final LinearLayout appointmentLayout;
        public final ImageView criticalIcon;
        public final TextView patientNameText;
        public final LinearLayout rAppointmentsLayout;
        public final LinearLayout referralLayout;
        public final ImageView referIcon;
        public final ImageView referAdmissionAdviseIcon;
        public final ImageView adviceIcon;
        public final TextView referredByText;
        public final TextView referredDateTimeText;
        public final TextView appointmentTypeNameText;
        public final TextView encounterStatusText;
        public final TextView statusText;
        public final LinearLayout statusLayout;
        public final ImageView uploadDocIcon;
        public final ImageView uploadDocReferIcon;
        public final TextView timeSlotText;
        public final TextView appointmentTypeText;
        public final TextView uhidText;
        public final TextView visitIdText;

        public AppointmentViewHolder(View view) {
            super(view);
            this.visitIdText = (TextView) view.findViewById(R.id.tv_visit_d);
            this.appointmentTypeNameText = (TextView) view.findViewById(R.id.tv_type);
            this.encounterStatusText = (TextView) view.findViewById(R.id.tv_Status);
            this.referredByText = (TextView) view.findViewById(R.id.tv_referred_by);
            this.referredDateTimeText = (TextView) view.findViewById(R.id.tv_referred_date_time);
            this.billingStatusText = (TextView) view.findViewById(R.id.tv_billing_status);
            TextView textViewUhId = (TextView) view.findViewById(R.id.tv_h_uhid);
            TextView extViewApOn = (TextView) view.findViewById(R.id.tv_h_appointment_on);
            TextView textViewTmSlts = (TextView) view.findViewById(R.id.tv_h_time_slot);
            TextView textViewApType = (TextView) view.findViewById(R.id.tv_h_appointment_type);
            TextView textViewStatus = (TextView) view.findViewById(R.id.tv_h_status);
            this.appointmentOnText = (TextView) view.findViewById(R.id.appointmentOn);
            this.timeSlotText = (TextView) view.findViewById(R.id.time_slot);
            this.patientNameText = (TextView) view.findViewById(R.id.pt_name);
            this.uhidText = (TextView) view.findViewById(R.id.pt_uhid);
            this.appointmentLayout = (LinearLayout) view.findViewById(R.id.ll_appointment);
            this.appointmentTypeText = (TextView) view.findViewById(R.id.tv_appointment_type);
            this.statusText = (TextView) view.findViewById(R.id.tv_status);
            this.statusLayout = (LinearLayout) view.findViewById(R.id.ll_status);
            this.rAppointmentsLayout = (LinearLayout) view.findViewById(R.id.ll_r_appointmets);
            this.referralLayout = (LinearLayout) view.findViewById(R.id.ll_referral);
            this.criticalIcon = (ImageView) view.findViewById(R.id.img_critical_icon);
            this.referIcon = (ImageView) view.findViewById(R.id.img_refer_icon);
            this.adviceIcon = (ImageView) view.findViewById(R.id.img_advice_icon);      //img_advice_icon
            this.referAdmissionAdviseIcon = (ImageView) view.findViewById(R.id.img_refer_admission_advise_icon);
            this.uploadDocIcon = (ImageView) view.findViewById(R.id.imgViewuploadDoc);
            this.uploadDocReferIcon = (ImageView) view.findViewById(R.id.imgViewuploadDocRefer);
            this.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_view);
            this.viewReportIcon = (ImageView) view.findViewById(R.id.imgViewReport);
            this.viewReportReferalIcon = view.findViewById(R.id.imgViewReportReferal);
        }
    }

    public AppointmentHistoryAdapter(Context context, List<DrAppointmentHistoryData> list, AppointmentActionListener actionListener) {
        this.context = context;
        this.appointments = list;
        this.listener = actionListener;
    }

    /**
     * Formats today's date to dd-MM-yyyy and parses it back, so both dates carry no time of day
     * and a date equal to today compares as 0 and returns true. A null, empty or unparseable input
     * throws inside the try and returns false. The parser uses SimpleDateFormat's default lenient
     * mode, so an out-of-range day rolls over into the next month instead of failing.
     */
    public static boolean isTodayOrFuture(String dateText) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            Date date = simpleDateFormat.parse(dateText);
            Date todayDate = simpleDateFormat.parse(format);
            System.out.println(simpleDateFormat.format(date));
            System.out.println(simpleDateFormat.format(todayDate));
            return date.compareTo(todayDate) >= 0;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        AppointmentViewHolder appointmentViewHolder = (AppointmentViewHolder) holder;
        String visitId = this.appointments.get(position).getVisitId();
        appointmentViewHolder.visitIdText.setText(visitId);
        String appointmentTypeName = this.appointments.get(position).getAppointmentTypeName();
        appointmentViewHolder.appointmentTypeNameText.setText(appointmentTypeName);
        String encounterStatus = this.appointments.get(position).getEncounterStatus();
        appointmentViewHolder.encounterStatusText.setText(encounterStatus);
        String billingStatus = this.appointments.get(position).getBillingStatus();
        appointmentViewHolder.billingStatusText.setText(billingStatus);
        String referredBy = this.appointments.get(position).getReferredBy();
        appointmentViewHolder.referredByText.setText(referredBy);
        String referredDatetime = this.appointments.get(position).getReferredDatetime();
        appointmentViewHolder.referredDateTimeText.setText(referredDatetime);

        // The refer icon is made visible on every bind, and the referral or paid checks further
        // down may hide it again.
        appointmentViewHolder.referIcon.setVisibility(View.VISIBLE);

        appointmentViewHolder.referIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.refer_doctor_icon));

        // Paid rows (getIsPaid == 1) always show the advice icon. Its image and the referral
        // advice image show whether admission advice exists, with 0 meaning none. A paid but
        // unbilled visit also hides the referral advice icon.
        if (this.appointments.get(position).getIsPaid() == 1) {
            if (this.appointments.get(position).getIsVisitBilled() == 0) {
                appointmentViewHolder.referAdmissionAdviseIcon.setVisibility(View.GONE);
            }

            appointmentViewHolder.adviceIcon.setVisibility(View.VISIBLE);

            if (this.appointments.get(position).getAdmissionAdvise() == 0)    //Advice not given
            {
                appointmentViewHolder.adviceIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.advice_icon));
                appointmentViewHolder.referAdmissionAdviseIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.advice_icon));
            } else    //Advice given
            {
                appointmentViewHolder.adviceIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.advice_done));
                appointmentViewHolder.referAdmissionAdviseIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.advice_done));
            }
        }

        // Both document icons follow the same documents-available flag: one is used in the regular
        // layout and one in the referral layout.
        if (this.appointments.get(position).getDocumentsAvailable()) {
            appointmentViewHolder.uploadDocIcon.setVisibility(View.VISIBLE);
        } else {
            appointmentViewHolder.uploadDocIcon.setVisibility(View.GONE);
        }

        // The listener receives the position and action code 4, together with this adapter, so it
        // can read the record when clicked.
        appointmentViewHolder.uploadDocIcon.setOnClickListener(new DashboardClickListener(position, 4, this));

        if (this.appointments.get(position).getDocumentsAvailable()) {
            appointmentViewHolder.uploadDocReferIcon.setVisibility(View.VISIBLE);
        } else {
            appointmentViewHolder.uploadDocReferIcon.setVisibility(View.GONE);
        }

        // The referral-layout document icon uses a different listener class than the regular one,
        // with action code 0.
        appointmentViewHolder.uploadDocReferIcon.setOnClickListener(new AppointmentItemClickListener(this, position, 0));

        // Unpaid rows with status Confirmed or Unconfirmed (case-insensitive, null treated as "")
        // only change here when the appointment is today and rescheduled. The original slot must
        // sort before the current time and the reschedule slot must not. These are string
        // comparisons against "HH:mm a" text: "09:30" sorts before "10:15 AM" because '0' is less
        // than '1'.
        if (this.appointments.get(position).getIsPaid() == 0 && ((this.appointments.get(position).getStatus() == null ? "" : this.appointments.get(position).getStatus()).equalsIgnoreCase("Confirmed") || (this.appointments.get(position).getStatus() == null ? "" : this.appointments.get(position).getStatus()).equalsIgnoreCase("Unconfirmed"))) {
            if (this.appointments.get(position).getAppointmentDate().equalsIgnoreCase(AppUtils.getCurrentDate())) {
                if (this.appointments.get(position).getTimeSlot().compareTo(new SimpleDateFormat("HH:mm a").format(Calendar.getInstance().getTime())) < 0 && this.appointments.get(position).getIsAppointmentRescheduled()) {
                    if (this.appointments.get(position).getRescheduleTimeSlot().compareTo(new SimpleDateFormat("HH:mm a").format(Calendar.getInstance().getTime())) >= 0) {
                        appointmentViewHolder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));


                        appointmentViewHolder.statusText.setText(this.appointments.get(position).getStatus() == null ? "" : this.appointments.get(position).getStatus());
                        // A null or empty status colour falls back to black; any other value must
                        // be a colour string that Color.parseColor accepts.
                        appointmentViewHolder.statusText.setTextColor(Color.parseColor((this.appointments.get(position).getStatusColor() == null ? "" : this.appointments.get(position).getStatusColor()).equals("") ? "#000000" : this.appointments.get(position).getStatusColor()));
                    }
                }
            } else if (this.appointments.get(position).getAppointmentDate().compareTo(AppUtils.getCurrentDate()) >= 0) {
            }
        } else if (this.appointments.get(position).getIsPaid() == 0) {
            // Unpaid rows with any other status get the white background and their own status text
            // and colour.
            appointmentViewHolder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            appointmentViewHolder.statusText.setText(this.appointments.get(position).getStatus() == null ? "" : this.appointments.get(position).getStatus());
            appointmentViewHolder.statusText.setTextColor(Color.parseColor((this.appointments.get(position).getStatusColor() == null ? "" : this.appointments.get(position).getStatusColor()).equals("") ? "#000000" : this.appointments.get(position).getStatusColor()));
        }

        String patientName = this.appointments.get(position).getPatientName();
        appointmentViewHolder.patientNameText.setText(patientName);
        String uHID = this.appointments.get(position).getUHID();
        appointmentViewHolder.uhidText.setText(uHID);

        appointmentViewHolder.appointmentTypeText.setText(this.appointments.get(position).getAppointmentTypeName());


        // Status text and colour are set again for every row whatever the branches above did, so
        // what shows is decided here or by the later filter and paid blocks.
        appointmentViewHolder.statusText.setText(this.appointments.get(position).getStatus());
        appointmentViewHolder.statusText.setTextColor(Color.parseColor((this.appointments.get(position).getStatusColor() == null ? "" : this.appointments.get(position).getStatusColor()).equals("") ? "#000000" : this.appointments.get(position).getStatusColor()));

        if (!this.filterStatus.equals("Rf")) {
            // This branch takes the colour from getstatusColor, a differently cased getter from
            // getStatusColor, and falls back to black only when it is null. Appointment types
            // whose name contains "Online" hide the status block.
            appointmentViewHolder.statusText.setTextColor(Color.parseColor(this.appointments.get(position).getstatusColor() == null ? "#000000" : this.appointments.get(position).getstatusColor()));

            if (this.appointments.get(position).getAppointmentTypeName().contains("Online")) {
                appointmentViewHolder.statusLayout.setVisibility(View.GONE);
            } else {
                appointmentViewHolder.statusLayout.setVisibility(View.VISIBLE);
            }
        }

        // The referral filter swaps the regular block for the referral block. An unbilled visit in
        // that mode also hides both refer icons, overriding the VISIBLE set near the top.
        if (this.filterStatus.equals("Rf")) {

            if (this.appointments.get(position).getIsVisitBilled() == 0) {
                appointmentViewHolder.referAdmissionAdviseIcon.setVisibility(View.GONE);
                appointmentViewHolder.referIcon.setVisibility(View.GONE);
            }


            appointmentViewHolder.rAppointmentsLayout.setVisibility(View.GONE);
            appointmentViewHolder.referralLayout.setVisibility(View.VISIBLE);
        } else {
            appointmentViewHolder.rAppointmentsLayout.setVisibility(View.VISIBLE);
            appointmentViewHolder.referralLayout.setVisibility(View.GONE);
        }

        // Paid rows get the #ced1ea background and their status again, last among the background
        // setters, so the paid look wins over the white one set above.
        if (this.appointments.get(position).getIsPaid() == 1) {
            appointmentViewHolder.rootLayout.setBackgroundColor(Color.parseColor("#ced1ea"));

            appointmentViewHolder.statusText.setText(this.appointments.get(position).getStatus());
            appointmentViewHolder.statusText.setTextColor(Color.parseColor((this.appointments.get(position).getStatusColor() == null ? "" : this.appointments.get(position).getStatusColor()).equals("") ? "#000000" : this.appointments.get(position).getStatusColor()));
        }

        // getAppointmentOn must contain at least two commas; with fewer, split returns fewer than
        // three parts and this line throws ArrayIndexOutOfBoundsException, which stops the whole
        // bind.
        String dateStr = this.appointments.get(position).getAppointmentOn().split(",")[2];
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        String target = "";
        // Rewrites the appointment date from year-month-day order to day-month-year order with the
        // same digits. If parsing fails, target stays "", so the date shows blank and the
        // listeners below receive an empty date.
        try {
            date = originalFormat.parse(this.appointments.get(position).getAppointmentDate());
            target = targetFormat.format(date);
        } catch (Exception e) {
        }


        appointmentViewHolder.appointmentOnText.setText(target);

        // The refer, referral advice and advice listeners all receive the day-month-year date
        // text, so they depend on the parse above succeeding.
        appointmentViewHolder.referIcon.setOnClickListener(new AdapterClickHandler(this, target, position, 1));
        appointmentViewHolder.referAdmissionAdviseIcon.setOnClickListener(new ActionClickListener(this, target, position));

        appointmentViewHolder.adviceIcon.setOnClickListener(new AdapterClickListener(position, 2, this, target));

        // Rescheduled appointments show the reschedule slot instead of the booked one. A 24-hour
        // value such as "14:30" is parsed with HH:mm and shown as "02:30 PM", with the AM/PM
        // marker in the default locale. On any failure the time text keeps whatever it showed
        // before.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        Date slotTime = new Date();
        try {
            SimpleDateFormat slotFormat = new SimpleDateFormat("HH:mm");
            if (this.appointments.get(position).getIsAppointmentRescheduled().booleanValue()) {
                slotTime = slotFormat.parse(this.appointments.get(position).getRescheduleTimeSlot());
            } else {
                slotTime = slotFormat.parse(this.appointments.get(position).getTimeSlot());
            }
            String format = new SimpleDateFormat("hh:mm aa").format(slotTime);
            appointmentViewHolder.timeSlotText.setText(format);
        } catch (Exception ignored) {
        }

        // A tap anywhere on the appointment block goes to the same listener class as the referral
        // document icon, but with action code 1.
        appointmentViewHolder.appointmentLayout.setOnClickListener(new AppointmentItemClickListener(this, position, 1));


        // Both branches hide the critical icon, so it never shows whatever the rescheduled flag
        // is.
        if (this.appointments.get(position).getIsAppointmentRescheduled()) {
            appointmentViewHolder.criticalIcon.setVisibility(View.GONE);
        } else {

            appointmentViewHolder.criticalIcon.setVisibility(View.GONE);

        }

        // Outside the referral filter the refer icon depends only on payment: it shows for paid
        // rows and is hidden for the rest.
        if (!this.filterStatus.equals("Rf")) {
            if (this.appointments.get(position).getIsPaid() == 1) {
                appointmentViewHolder.referIcon.setVisibility(View.VISIBLE);
            } else {
                appointmentViewHolder.referIcon.setVisibility(View.GONE);
            }
        }

        // Shows the progress dialog before starting DrMyReportsActivity. It passes the UHID under
        // "EncounterNo" and the record's report date range, and both flags are true. The position
        // captured here is the one from binding time.
        appointmentViewHolder.viewReportIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.showProgressDialog(context);

                Intent intent = new Intent(context, DrMyReportsActivity.class);
                intent.putExtra("EncounterNo", appointments.get(position).getUHID());
                intent.putExtra("FromDate", appointments.get(position).getReportsForFromDate());
                intent.putExtra("ToDate", appointments.get(position).getReportsForToDate());

                intent.putExtra("isFromAdmitePatient", true);
                intent.putExtra("isFromViewAppointment", true);

                context.startActivity(intent);
            }
        });


        // The referral layout's report icon sends exactly the same extras as the regular one, so
        // both open the same report view for the record.
        appointmentViewHolder.viewReportReferalIcon.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                AppUtils.showProgressDialog(context);

                Intent intent = new Intent(context, DrMyReportsActivity.class);
                intent.putExtra("EncounterNo", appointments.get(position).getUHID());
                intent.putExtra("FromDate", appointments.get(position).getReportsForFromDate());
                intent.putExtra("ToDate", appointments.get(position).getReportsForToDate());

                intent.putExtra("isFromAdmitePatient", true);
                intent.putExtra("isFromViewAppointment", true);

                context.startActivity(intent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AppointmentViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(viewGroup, R.layout.item_view_appointments, viewGroup, false));
    }

    /**
     * Builds a non-cancelable dialog sized to 98% of the display width and 95% of its height: a
     * 1080 x 2340 screen gives 1058 x 2223 after the int casts. Booking types are requested
     * asynchronously with the record and unit, and the advice date starts as today. A non-empty
     * visitNo shows the visit id block, otherwise the appointment id block. Any exception is
     * swallowed and no dialog appears.
     */
    public void showAdviseDialog(final DrAppointmentHistoryData drAppointmentHistoryData, String admissionDate, String visitNo, final String unit, final int adapterpos) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            View inflate = LayoutInflater.from(context).inflate(R.layout.advise_popup, null);
            builder.setView(inflate);
            final AlertDialog create = builder.create();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            float width = ((float) displayMetrics.widthPixels) * 0.98f;
            float height = ((float) displayMetrics.heightPixels) * 0.95f;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the dialog's current window attributes first keeps everything except the
            // width and height set next.
            layoutParams.copyFrom(create.getWindow().getAttributes());
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            create.getWindow().setAttributes(layoutParams);
            final LinearLayout appLayout = (LinearLayout) inflate.findViewById(R.id.ll_appoint_layout);
            final LinearLayout visiLayout = (LinearLayout) inflate.findViewById(R.id.ll_visit_layout);
            TextView tvVisitId = (TextView) inflate.findViewById(R.id.tv_ad_visit_id);
            final TextView adDate = (TextView) inflate.findViewById(R.id.tv_admission_date);
            final TextView adviseDate = (TextView) inflate.findViewById(R.id.tv_advise_date);
            TextView appointId = (TextView) inflate.findViewById(R.id.tv_ad_appointment_id);
            TextView uhId = (TextView) inflate.findViewById(R.id.tv_ad_uhid_id);
            TextView patientName = (TextView) inflate.findViewById(R.id.tv_ad_patient_name);

            surgeryTypeSpinner = (Spinner) inflate.findViewById(R.id.sp_surgery_type);
            surgeryNameText = (TextView) inflate.findViewById(R.id.tv_surgery_name);
            bookTypeSpinner = (Spinner) inflate.findViewById(R.id.sp_book_type);

            appointId.setText(drAppointmentHistoryData.getAppointmentId().toString());
            uhId.setText(drAppointmentHistoryData.getUHID());
            patientName.setText(drAppointmentHistoryData.getPatientName());

            try {
                // If starting the request throws, the progress dialog is hidden here, but the
                // dialog itself is still built and shown without booking types.
                DoctorAppointmentApi.getAdmissionBookingTypes(context, new BookingTypeListener(this, drAppointmentHistoryData, unit));
            } catch (Exception e) {
                AppUtils.hideProgressDialog();
                e.getMessage();
            }

            adviseDate.setText(formatDate(Calendar.getInstance()));

            if (!visitNo.equals("")) {
                visiLayout.setVisibility(View.VISIBLE);
                appLayout.setVisibility(View.GONE);
                tvVisitId.setText(visitNo);
            } else {
                visiLayout.setVisibility(View.GONE);
                appLayout.setVisibility(View.VISIBLE);
            }

            // Outside edit mode, or with any other unit, the admission date field keeps its layout
            // default.
            if (isEditMode) {
                if (unit.equalsIgnoreCase("Edit") || unit.equalsIgnoreCase("")) {
                    adDate.setText(admissionDate);
                }
            }

            // Handle Advise Date
            adviseDate.setOnClickListener(new MultiActionClickListener(2, this, adviseDate));
            // Handle Admission Date
            adDate.setOnClickListener(new DatePickerClickListener(this, adDate, admissionDate, adviseDate));
            // Close Dialog
            inflate.findViewById(R.id.img_ip_cross).setOnClickListener(new DialogCloseClickListener(create, 2));
            // Submit Admission Advice
            inflate.findViewById(R.id.btn_ad_save).setOnClickListener(new AdmissionSubmitListener(this, adDate, adviseDate, drAppointmentHistoryData, create, adapterpos));
            // Cancel Dialog
            inflate.findViewById(R.id.btn_ad_cancle).setOnClickListener(new DialogClickListener(create, 1));
            // The dialog is shown only after every click listener is attached, so no control is
            // live before it has a handler.
            create.show();
        } catch (Exception message) {
            message.getMessage();
        }
    }

    /**
     * Locale.US keeps the digits and separators in day-month-year form with two-digit day and
     * month, whatever the device locale. The result matches the format isTodayOrFuture parses.
     */
    public final String formatDate(Calendar cal) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String formatted = dateFormat.format(cal.getTime());
        return formatted;
    }

    /**
     * Requests existing admission advice for the record using the doctor id stored under
     * "DoctorId" in preferences. On success it hides the progress dialog and, only when the
     * response says it was successful, builds the list dialog from the first entry of the returned
     * advice data. On error it hides the progress dialog and shows the message as a toast.
     */
    public void showAdmissionAdviseList(final DrAppointmentHistoryData drAppointmentHistoryData, final String visitNo) {

        try {

            DoctorAppointmentApi.getAdmissionAdvise(context,
                    drAppointmentHistoryData.getAdmissionAdviseId(),
                    PreferenceUtils.getPreference(0, "DoctorId"),
                    drAppointmentHistoryData.getAppointmentId(),
                    drAppointmentHistoryData.getIsHIS(),
                    drAppointmentHistoryData.getIsOnlineAppointment(),
                    drAppointmentHistoryData.getEncounterId(),
                    new DoctorAppointmentApi.EditAdviseListener() {
                        @Override
                        public void onSuccess(EditAdviseDataPojo editAdviceListData) {
                            AppUtils.hideProgressDialog();

                            if (editAdviceListData.isSuccessful()) {
                                // Both the advice details and the add-button flag come from
                                // element 0 of getEditAdviseData, so a successful response must
                                // hold at least one entry.
                                List<AdmissionAdviseDetails> admissionAdviseDetails = editAdviceListData.getEditAdviseData().get(0).getAdmissionAdviseDetailsList();
                                int isAddBtnRequired = editAdviceListData.getEditAdviseData().get(0).getIsAddBtnRequired();

                                Context dialogContext = context;
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                                    builder.setCancelable(false);
                                    View viewInflated = LayoutInflater.from(dialogContext).inflate(R.layout.admission_advise_list, null);
                                    builder.setView(viewInflated);
                                    final AlertDialog dialog = builder.create();

                                    TextView tvVisitId = (TextView) viewInflated.findViewById(R.id.tv_ad_visit_id);

                                    final LinearLayout appLayout = (LinearLayout) viewInflated.findViewById(R.id.ll_appoint_layout);
                                    final LinearLayout visiLayout = (LinearLayout) viewInflated.findViewById(R.id.ll_visit_layout);

                                    TextView appointId = (TextView) viewInflated.findViewById(R.id.tv_ad_appointment_id);
                                    TextView uhId = (TextView) viewInflated.findViewById(R.id.tv_ad_uhid_id);
                                    TextView patientName = (TextView) viewInflated.findViewById(R.id.tv_ad_patient_name);
                                    TextView textNodata = (TextView) viewInflated.findViewById(R.id.tv_ad_no_found);

                                    appointId.setText(drAppointmentHistoryData.getAppointmentId().toString());
                                    uhId.setText(drAppointmentHistoryData.getUHID());
                                    patientName.setText(drAppointmentHistoryData.getPatientName());

                                    if (!visitNo.equals("")) {
                                        visiLayout.setVisibility(View.VISIBLE);
                                        appLayout.setVisibility(View.GONE);
                                        tvVisitId.setText(visitNo);
                                    } else {
                                        visiLayout.setVisibility(View.GONE);
                                        appLayout.setVisibility(View.VISIBLE);
                                    }

                                    // A transparent window background lets the layout's own
                                    // background and shape show, instead of the default dialog
                                    // frame.
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    RecyclerView rList = viewInflated.findViewById(R.id.rv_admission_list);
                                    // An empty details list shows the no-data text instead of the
                                    // list; the adapter is still attached below.
                                    if (admissionAdviseDetails.size() == 0) {
                                        textNodata.setVisibility(View.VISIBLE);
                                        rList.setVisibility(View.GONE);
                                    } else {
                                        textNodata.setVisibility(View.GONE);
                                        rList.setVisibility(View.VISIBLE);
                                    }

                                    // Each advice row's callback gets the record, visitNo and this
                                    // dialog, which lets the edit flow use them and the dialog.
                                    AdmissionAdviseAdapter adapter = new AdmissionAdviseAdapter(admissionAdviseDetails, new EditBookingCallback(AppointmentHistoryAdapter.this, drAppointmentHistoryData, visitNo, dialog));
                                    LinearLayoutManager llm = new LinearLayoutManager(dialogContext);
                                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                                    rList.setLayoutManager(llm);
                                    rList.setAdapter(adapter);

                                    // Close Dialog
                                    viewInflated.findViewById(R.id.img_list_cross).setOnClickListener(new DialogCloseClickListener(dialog, 1));

                                    Button btnAdd = (Button) viewInflated.findViewById(R.id.btn_ad_add);

                                    // The server decides whether new advice can be added: 0 hides
                                    // the Add button and any other value shows it.
                                    if (isAddBtnRequired == 0) {
                                        btnAdd.setVisibility(View.GONE);
                                    } else {
                                        btnAdd.setVisibility(View.VISIBLE);
                                    }

                                    // The Add button's listener gets the record and this dialog
                                    // with code 1.
                                    btnAdd.setOnClickListener(new AttachmentDeleteListener(AppointmentHistoryAdapter.this, drAppointmentHistoryData, dialog, 1));
                                    dialog.show();
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        }

                        @Override
                        public void onError(String message) {
                            AppUtils.hideProgressDialog();
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            AppUtils.hideProgressDialog();
            e.getMessage();
        }
    }

    /**
     * The filter and the data change together before the notification, so the rebind reads the
     * filter that matches the new records. Since the list object is cleared in place,
     * mUserDetailsList must be a different list object or nothing is left to add.
     */
    public void updateAppointments(String status, List<DrAppointmentHistoryData> mUserDetailsList) {
        this.filterStatus = status;
        this.appointments.clear();
        this.appointments.addAll(mUserDetailsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int itemPosition) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count is read from the current list, so it follows each refill done by
        // updateAppointments.
        return this.appointments.size();
    }

}
