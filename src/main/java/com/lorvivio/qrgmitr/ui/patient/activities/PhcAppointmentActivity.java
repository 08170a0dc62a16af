/*
 * Lets a patient pick a day for a preventive health check-up and one of the time slots offered
 * that day, then hands the choice to PreventAppointmentDetails. onCreate starts on today and calls
 * loadSlots. The arrow buttons, the date picker (through applyPickedDate) and the calendar view
 * listener each move selectedDate, clear slotSelected, update the arrow states and call loadSlots
 * again. loadSlots fills PhcSlotsAdapter and shows either the slot grid or a no-slot message.
 * onSubmit continues only once slotSelected is true, which this class itself only ever clears. A
 * payment-success result from the details screen closes this screen with RESULT_OK.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PhcDoctorTimingsApi;
import com.lorvivio.qrgmitr.models.patient.PhcDataModelSlots;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTiming;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTimingsData;
import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpData;
import com.lorvivio.qrgmitr.ui.doctor.activities.ActivityDateSetListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.PhcSlotsAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.CustomDatePickerDialog;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PhcAppointmentActivity extends AppCompatActivity {

    /**
     * Index of the DoctorTimingsData entry whose timings loadSlots shows; only that first entry is
     * read.
     */
    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.txtCurrentDate)
    TextView txtCurrentDate;

    @BindView(R.id.txtToolbarText)
    TextView txtToolbarText;

    @BindView(R.id.tv_doctor)
    TextView tv_doctor;

    @BindView(R.id.iv_round)
    CircularRoundImage iv_round;

    @BindView(R.id.slots_recycler_view)
    RecyclerView slots_recycler_view;

    @BindView(R.id.slot_type)
    TabLayout slot_type;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.rv_suggestions)
    RecyclerView rv_suggestions;

    @BindView(R.id.reschedule_slots_recycler_view)
    RecyclerView reschedule_slots_recycler_view;

    @BindView(R.id.tv_no_slot)
    TextView tv_no_slot;

    // to show time based on availability
    @BindView(R.id.tv_time_period)
    TextView tv_time_period;

    @BindView(R.id.rl_reschedule_times_slots)
    RelativeLayout rl_reschedule_times_slots;

    // Calender
    @BindView(R.id.left_arrow)
    ImageView left_arrow;

    @BindView(R.id.right_arrow)
    ImageView right_arrow;

    @BindView(R.id.tv_date_today)
    TextView tv_date_today;

    /////Suggestions layout//////
    @BindView(R.id.ll_suggestions)
    LinearLayout ll_suggestions;

    // Bind the ConstraintLayout for rootView
    @BindView(R.id.rootView)
    ConstraintLayout rootView;

    @BindView(R.id.tv_suggestion_hint)
    TextView tv_suggestion_hint;

    @BindView(R.id.ll_terms)
    LinearLayout ll_terms;

    @BindView(R.id.cb_terms)
    CheckBox cb_terms;

    @BindView(R.id.tv_terms_n_conditions)
    TextView tv_terms_n_conditions;
    /////Suggestions layout//////

    @BindView(R.id.rl_call)
    RelativeLayout rl_call;
    @BindView(R.id.rl_calll)
    LinearLayout ll_call;
    @BindView(R.id.ll_appointment_type)
    LinearLayout ll_appointment_type;

    @BindView(R.id.tv_av_time)
    TextView tv_av_time;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    @BindView(R.id.imgToolbarNotification)
    FrameLayout imgToolbarNotification;

    @BindView(R.id.calendarView)
    CalendarView calendarView;


    /**
     * Holds the last date chosen in the picker. onClicktv_date_today resets it from selectedDate,
     * applyPickedDate writes into it, and loadSlots formats it for the no-slot message. The arrow
     * buttons do not change it.
     */
    public Calendar calendar;

    /**
     * Comes from the 'pk_id' extra, 0 when that extra is absent, and is forwarded as 'pkId' on
     * submit.
     */
    public int pkId;

    /**
     * Comes from the 'title' extra. It is shown as the header name, placed in the no-slot message
     * and forwarded on submit. onCreate calls isEmpty on it, so the extra must be present.
     */
    public String title;

    /**
     * Label in the 'dd MMM yyyy, EEEE' pattern, rebuilt whenever a no-slot message is written.
     */
    public String displayDate;

    /**
     * The day whose slots are shown, kept as a yyyy-MM-dd string. It is what loadSlots sends to
     * the timings API and what onSubmit forwards as 'date_to_pass'.
     */
    public String selectedDate;

    public PhcSlotsAdapter slotsAdapter;

    /**
     * Time of the chosen slot. onSubmit parses it with the 'H:mm' part of its pattern, so it has
     * to be in that form. It stays '00:00' until a slot is chosen.
     */
    public String selectedTimeSlot = "00:00";

    /**
     * Id of the chosen slot, forwarded as 'time_slot_id'; null until a slot is chosen.
     */
    public String selectedSlotId;

    public String slotInterval;


    /**
     * Fixed time sent as 'reschedule_time_slot' on every submit, alongside a null reschedule id
     * and interval.
     */
    public final String rescheduleTimeSlot = "00:00";


    /**
     * True from onStart until onStop or onSaveInstanceState. While it is false, loadSlots' error
     * paths skip the loader and the error dialog.
     */
    public boolean activityVisible;

    /**
     * The 'selected_doctor' parcelable extra. Its icon name is used for the header image and
     * forwarded on submit, so the extra must be present.
     */
    public PreventiveHealthCheckUpData doctor;

    @BindView(R.id.notification_count_text)
    TextView notification_count_text;

    /**
     * Gate for onSubmit. Every date change in this class resets it to false, so a slot picked for
     * one day is never submitted for another.
     */
    public boolean slotSelected;
    /**
     * Today plus two months, computed once in onCreate and used only as the date picker's upper
     * bound.
     */
    public Calendar maxDateCalendar;

    /**
     * Applies a date chosen in the picker. It writes year, month and day into calendar, then
     * rebuilds both labels and selectedDate from it and sets the arrows. Finally it clears the
     * slot choice and reloads slots with the loader shown. The month is passed straight to
     * Calendar.MONTH, so it must be zero-based.
     */
    public static void applyPickedDate(PhcAppointmentActivity activity, int year, int month, int dayOfMonth) {
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Calendar selectedCalendar = activity.calendar;
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            // Formatting with dd-MM-yyyy and parsing back yields a Date at midnight, so the time
            // of day is dropped before any comparison.
            Date d = new SimpleDateFormat("dd-MM-yyyy").parse(dateFormat.format(selectedCalendar.getTime()));
            // The chained assignment stores the label in displayDate and also puts it on screen.
            String dateString = activity.displayDate = new SimpleDateFormat("dd MMM yyyy, EEEE").format(d);
            activity.tv_date_today.setText(dateString);
            activity.selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
            String currentDate = new SimpleDateFormat("EEEE,dd MMM yyyy").format(d);
            if (!currentDate.isEmpty()) {
                activity.txtCurrentDate.setText(currentDate);
            }
            try {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date newDate = new SimpleDateFormat("yyyy-MM-dd").parse(activity.selectedDate);

                // Calculate the maximum date (2 months ahead)
                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.setTime(new Date());
                maxCalendar.add(Calendar.MONTH, 2);
                // Both sides of the comparison below are parsed from yyyy-MM-dd strings, so it
                // works on whole days.
                String maxDate = format.format(maxCalendar.getTime());

                // Only an exact match with today plus 2 months disables the right arrow. The left
                // arrow is disabled only when the picked date is today.
                boolean isToday = activity.selectedDate.equals(format.format(new Date()));
                // Only a day exactly equal to today plus two months counts as the limit; any other
                // day leaves the right arrow enabled.
                if (newDate.compareTo(new SimpleDateFormat("yyyy-MM-dd").parse(maxDate)) == 0) {
                    activity.updateLeftArrow(isToday);
                    activity.updateRightArrow(true);
                } else {
                    activity.updateLeftArrow(isToday);
                    activity.updateRightArrow(false);
                }
            } catch (Exception e) {
                // A failure while updating the arrows is ignored, and the slot reload below still
                // runs.
                e.getMessage();
            }
            activity.slotSelected = false;
            // The loader shown here is hidden by loadSlots once the result arrives, or on error
            // while the screen is visible.
            AppUtils.showLoader(activity);
            activity.loadSlots();
        } catch (Exception e) {
            // If the date cannot be formatted or parsed, the labels stay as they were and no
            // reload happens.
            e.getMessage();
        }
    }

    /**
     * Marks the screen visible and refreshes the notification badge from the stored
     * 'notification_count'. A count of 0 or less hides the badge, 1 to 99 show the number, and 100
     * or more show '99+'. For example, 7 shows '7' and 150 shows '99+'.
     */
    @Override
    public final void onStart() {
        super.onStart();
        activityVisible = true;

        //show notification count
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            notification_count_text.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notification_count_text.setText("" + notificationCount);
            } else {
                notification_count_text.setText("99+");
            }
        } else {
            notification_count_text.setVisibility(View.GONE);

        }
    }


    /**
     * Online, it opens the consent page in TermsAndConditionActivity with a fixed title. Offline,
     * it only shows the no-internet dialog.
     */
    @OnClick(R.id.tv_terms_n_conditions)
    public void clickOnTermsAndConditionText() {
        if (AppUtils.isNetworkAvailable(this)) {
            String url = AppConstants.consentUrl;
            Intent intent = new Intent(this, TermsAndConditionActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "Consent for Teleconsultation");
            startActivity(intent);
        } else {
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = getString(R.string.error_internet_connection);
            dialog.buttonText = getString(R.string.ok);
            dialog.showDialog(getSupportFragmentManager(), PhcAppointmentActivity.class.getName(), new NoInternetDialogListener(dialog));
        }
    }

    /**
     * Request code 22 is the one onSubmit uses. Only RESULT_OK with 'is_payment_successful' set to
     * true passes RESULT_OK back to the caller and closes this screen. Any other outcome leaves
     * the user here to pick again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                if (data.getBooleanExtra("is_payment_successful", false)) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }
        }
    }

    /**
     * The toolbar back icon runs the default back handling.
     */
    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After state is saved, the error paths in loadSlots stop touching the UI.
        activityVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Empties the shared attachment list each time the screen returns to the front. onSubmit
        // empties it again before moving on.
        AppConstants.attachedFiles.clear();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Hides a loader that may still be up when the user comes back to this screen.
        AppUtils.hideLoader();
    }

    @Override
    public final void onStop() {
        super.onStop();
        activityVisible = false;

    }

    /**
     * The header views used before ButterKnife.bind are looked up with findViewById first. The
     * intent extras are read next, then the views are bound. After that the slot grid and today's
     * labels are set up, and slots load only when online.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phc_appointment_layout);
        slotSelected = false;
        calendar = Calendar.getInstance();

        rootView = findViewById(R.id.rootView);
        AppConstants.bookingMode = 2;

        txtToolbarText = findViewById(R.id.txtToolbarText);
        tv_doctor = findViewById(R.id.tv_doctor);
        iv_round = findViewById(R.id.iv_round);


        title = getIntent().getStringExtra("title");
        pkId = getIntent().getIntExtra("pk_id", 0);


        // doctor is always null on a fresh instance, so the extra is always read here.
        if (doctor == null)
            doctor = getIntent().getParcelableExtra("selected_doctor");

        if (!title.isEmpty()) {
            tv_doctor.setText(title);
        }

        maxDateCalendar = Calendar.getInstance();
        // Sets the furthest day the date picker offers, counted from the moment the screen opens.
        maxDateCalendar.add(Calendar.MONTH, 2);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load("https://patientapp.clinic.example/Files/Icon/" + doctor.getIcon()).error(R.mipmap.preventive_holder_image))
                .placeholder(R.mipmap.preventive_holder_image)).into(iv_round);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binds every @BindView field and @OnClick handler. Fields such as txtCurrentDate,
        // calendarView and the arrows work only after this call.
        ButterKnife.bind(this);


        txtToolbarText.setText(getResources().getString(R.string.book_phc_header));

        imgToolbarNotification.setOnClickListener(new PhcBookClickListener(this));

        slotsAdapter = new PhcSlotsAdapter(this);
        // Slots appear in a grid four columns wide.
        slots_recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        slots_recycler_view.setAdapter(slotsAdapter);

        // The calendar view starts on the current moment, so this blocks earlier days.
        calendarView.setMinDate(calendarView.getDate());
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = dateFormat.format(new Date());
        selectedDate = today;



        // The header date uses the 'EEEE,dd MMM yyyy' pattern, unlike the 'dd MMM yyyy, EEEE'
        // label under the arrows.
        String currentDate = new SimpleDateFormat("EEEE,dd MMM yyyy").format(new Date());
        if (!currentDate.isEmpty()) {
            txtCurrentDate.setText(currentDate);
        }

        // Offline, only the dialog is shown: no slots load, and the list stays empty until a date
        // change retries.
        if (!AppUtils.isNetworkAvailable(this)) {
            MyAlertDialog digItDialog = new MyAlertDialog();
            digItDialog.message = getString(R.string.error_internet_connection);
            digItDialog.buttonText = getString(R.string.ok);
            digItDialog.showDialog(getSupportFragmentManager(), PhcAppointmentActivity.class.getName(), new NoInternetDialogListener(digItDialog));
        } else {
            // Both branches pick today, so the first load is for today either way.
            if (getIntent().getBooleanExtra("is_suggested_doctor", false)) {
                selectedDate = today;
            } else {
                selectedDate = today;
            }
            // Unlike later date changes, this first load runs without the loader being shown
            // first.
            loadSlots();

        }

        calendarView.setOnDateChangeListener(new PhcAppointmentDateListener(this));

        showDate(selectedDate);

        // The screen starts on today, so the back arrow stays disabled until the date moves
        // forward.
        updateLeftArrow(true);
        // The call row is wired to DoctorActionClickListener with action code 12.
        ll_call.setOnClickListener(new DoctorActionClickListener(12, this));

    }

    /**
     * Starts PreventAppointmentDetails with request code 22 and the chosen slot, date, doctor data
     * and pass-through flags; onActivityResult checks the result. Without a chosen slot it only
     * shows a toast.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        AppConstants.attachedFiles.clear();
        if (slotSelected) {
            Intent intent = new Intent(PhcAppointmentActivity.this, PreventAppointmentDetails.class);
            intent.putExtra("time_slot", selectedTimeSlot);
            intent.putExtra("time_slot_id", selectedSlotId);
            intent.putExtra("time_slot_interval", slotInterval);

            // The reschedule extras are always sent: the fixed '00:00' time with a null id and a
            // null interval.
            intent.putExtra("reschedule_time_slot", rescheduleTimeSlot);
            intent.putExtra("reschedule_time_slot_id", (String) null);
            intent.putExtra("reschedule_time_slot_interval", (String) null);
            intent.putExtra("icon", doctor.getIcon());
            intent.putExtra("pkId", pkId);
            intent.putExtra("date_to_pass", selectedDate);
            intent.putExtra("title", title);
            // The payment flags, 'facility_id' and 'hospital_name' are copied from the incoming
            // intent, with false or 0 when absent.
            intent.putExtra("IsPaymentOptionalForAppointment", getIntent().getBooleanExtra("IsPaymentOptionalForAppointment",false));
            intent.putExtra("IsApptPayOptFacility", getIntent().getBooleanExtra("IsApptPayOptFacility",false));
            // The date and time are joined with a comma to match the 'yyyy-MM-dd,H:mm' input
            // pattern, then reformatted as 'EEE, dd MMM yyyy, hh:mm a'. For example, a 14:30 slot
            // comes out as '02:30 PM'.
            intent.putExtra("date_to_show", AppUtils.convertDateFormat(selectedDate + "," + selectedTimeSlot, "yyyy-MM-dd,H:mm", "EEE, dd MMM yyyy, hh:mm a"));
            intent.putExtra("facility_id", getIntent().getIntExtra("facility_id", 0));
            intent.putExtra("hospital_name", getIntent().getStringExtra("hospital_name"));
            startActivityForResult(intent, 22);
        } else {
            Toast.makeText(PhcAppointmentActivity.this, getString(R.string.select_slot), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * true disables the back arrow and shows the dimmed d_arrow_left drawable; false enables it
     * and shows arrow_left.
     */
    public final void updateLeftArrow(Boolean isSelectedCurrentDate) {
        if (isSelectedCurrentDate) {
            left_arrow.setEnabled(false);
            left_arrow.setImageResource(R.drawable.d_arrow_left);
        } else {
            left_arrow.setEnabled(true);
            left_arrow.setImageResource(R.drawable.arrow_left);
        }

    }

    /**
     * true disables the forward arrow and shows d_arrow_right; false enables it and shows
     * arrow_right.
     */
    public final void updateRightArrow(Boolean isDateAfter2Months) {
        if (isDateAfter2Months) {
            right_arrow.setEnabled(false);
            right_arrow.setImageResource(R.drawable.d_arrow_right);
        } else {
            right_arrow.setEnabled(true);
            right_arrow.setImageResource(R.drawable.arrow_right);
        }
    }

    /**
     * Requests timings for selectedDate from PhcDoctorTimingsApi, using the stored 'phc_docter_id'
     * and the 'facility_id' extra. There are three outcomes. If timings are present, the grid is
     * shown. If data exists but its first entry has no timings, a message naming the title and
     * date appears. If there is no data, a general message appears, the adapter is emptied and the
     * terms row is hidden.
     */
    public final void loadSlots() {
        Log.d("dates", selectedDate);
        try {
            int doctorId = PreferenceUtils.getInt(0, "phc_docter_id");
            int hospitalId = getIntent().getIntExtra("facility_id", 0);
            PhcDoctorTimingsApi.fetchDoctorTimings(PhcAppointmentActivity.this, doctorId, hospitalId, selectedDate, new PhcDoctorTimingsApi.DoctorTimingsListener() {
                @Override
                public void onSlotsLoaded(PhcDataModelSlots response) {
                    List<DoctorTimingsData> doctorTimingsDataList = response.getData();

                    if (doctorTimingsDataList != null && response.getData().size() > 0) {
                        DoctorTimingsData doctorTimingsData = response.getData().get(0);
                        if (doctorTimingsData.getTimings() != null && doctorTimingsData.getTimings().size() > 0) {
                            // Set slotsAdapter with timing data
                            List<DoctorTiming> timings = slotsAdapter.timings = response.getData().get(INITIAL_VALUE).getTimings();
                            for (int i = 0; i < timings.size(); i++) {
                                slotsAdapter.selectedStates.put(i, Boolean.FALSE);
                            }
                            slotsAdapter.notifyDataSetChanged();

                            tv_no_slot.setVisibility(View.GONE);
                            slots_recycler_view.setVisibility(View.VISIBLE);
                        } else {

                            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                            Date d = null;
                            try {
                                // The message date comes from calendar, not from selectedDate.
                                d = new SimpleDateFormat("dd-MM-yyyy").parse(dateFormat.format(calendar.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy, EEEE");
                            displayDate = displayFormat.format(d);

                            tv_no_slot.setVisibility(View.VISIBLE);
                            tv_no_slot.setGravity(Gravity.START);
                            // The message reads as the unavailable text, then the title, 'On', the
                            // date label, and the prompt to pick another date.
                            tv_no_slot.setText(getResources().getString(R.string.no_slots_availavale) + " " + title + " On  " + displayDate + ". " + getResources().getString(R.string.select_alternate_date));
                            tv_no_slot.setTextColor(getResources().getColor(R.color.black, null));
                            slots_recycler_view.setVisibility(View.GONE);
                        }
                    } else {
                        tv_no_slot.setVisibility(View.VISIBLE);
                        tv_no_slot.setText(getResources().getString(R.string.no_slots_are_available));
                        tv_no_slot.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                        tv_no_slot.setTypeface(null, Typeface.NORMAL);
                        slots_recycler_view.setVisibility(View.GONE);
                        // The loop over the empty list never runs, so the adapter is left with
                        // nothing to draw.
                        List<DoctorTiming> emptyTimings = new ArrayList<>();
                        slotsAdapter.timings = emptyTimings;
                        for (int i = 0; i < emptyTimings.size(); i++) {
                            slotsAdapter.selectedStates.put(i, Boolean.FALSE);
                        }
                        slotsAdapter.notifyDataSetChanged();
                        tv_time_period.setText("-");

                        // Only this no-data case hides the terms row.
                        ll_terms.setVisibility(View.GONE);
                    }
                    // The loader is hidden after every one of the three outcomes.
                    AppUtils.hideLoader();
                }

                @Override
                public void onError(String error) {
                    // As in the catch below, nothing is touched while the screen is not visible.
                    if (activityVisible) {
                        AppUtils.hideLoader();
                        MyAlertDialog dialog = new MyAlertDialog();
                        dialog.message = error;
                        dialog.buttonText = getString(R.string.ok);
                        dialog.showDialog(getSupportFragmentManager(), PhcAppointmentActivity.class.getName(), new AlertDismissListener(dialog));
                    }
                }
            });
        } catch (Exception e) {
            if (activityVisible)
                AppUtils.hideLoader();
        }


    }

    /**
     * Opens the date picker on the date currently on screen, limited to the range from now to
     * maxDateCalendar. ActivityDateSetListener receives the choice with code 1. calendar is first
     * reset from selectedDate. finalOldCalender is the same object as calendar, not a copy.
     * selectedDate is always stored as yyyy-MM-dd, so the parse is expected to succeed; if it
     * fails, a RuntimeException is thrown.
     */
    @OnClick(R.id.im_cal)
    public void onClicktv_date_today() {
        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            calendar.setTime(simpleDateFormat.parse(selectedDate));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        ActivityDateSetListener datePickerListener = new ActivityDateSetListener(this, 1);
        Calendar finalOldCalender = calendar;
        CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog(this, datePickerListener, finalOldCalender.get(Calendar.YEAR), finalOldCalender.get(Calendar.MONTH), finalOldCalender.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(nowCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDateCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Turns a yyyy-MM-dd string into the 'dd MMM yyyy, EEEE' label under the arrows. An unparsable
     * value leaves the label unchanged.
     */
    public final void showDate(String date) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = inputFormat.parse(date);
            SimpleDateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy, EEEE");
            String dateString = labelFormat.format(d);
            tv_date_today.setText(dateString);
        } catch (Exception e) {

        }
    }

    /**
     * Moves selectedDate back one day and reloads its slots. Offline, it only clears slotSelected
     * and shows a dialog.
     */
    @OnClick(R.id.left_arrow)
    public void onClickLeftArrow() {

        slotSelected = false;
        if (!AppUtils.isNetworkAvailable(this)) {
            MyAlertDialog myAlertDialog = new MyAlertDialog();
            myAlertDialog.message = getString(R.string.error_internet_connection);
            myAlertDialog.buttonText = getString(R.string.ok);
            myAlertDialog.showDialog(getSupportFragmentManager(), AppCompatActivity.class.getName(), new LeftArrowErrorDialogListener(myAlertDialog));
        } else {
            try {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(selectedDate)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date firstDate = sdf.parse(selectedDate);


                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Calendar previousDay = Calendar.getInstance();
                    previousDay.setTime(format.parse(selectedDate));
                    // Calendar.add crosses month and year boundaries, so the 1st of a month
                    // becomes the last day of the month before.
                    previousDay.add(Calendar.DATE, -1);
                    selectedDate = format.format(previousDay.getTime());


                    Date d = format.parse(selectedDate);

                    showDate(selectedDate);

                    // d is midnight of the new day. For today, the gap to now is negative but
                    // under a day, so it truncates to 0. Tomorrow's midnight is also under a day
                    // ahead and gives 0 as well. At 10:00, for example, today gives -10 h and
                    // tomorrow gives +14 h, both 0 days. The weekday check below tells the two
                    // apart.
                    long diff = d.getTime() - new Date().getTime();
                    long dateLeft = Math.abs(TimeUnit.MILLISECONDS.toDays(diff));
                    int selectedWeekday = d.getDay();

                    Date nd = new Date();
                    int todayWeekday = nd.getDay();


                    // Only today disables the back arrow. A backward step always leaves the
                    // forward arrow enabled.
                    if ((dateLeft == 0) && (selectedWeekday == todayWeekday)) {
                        updateLeftArrow(true);
                        updateRightArrow(false);
                    } else {

                        updateLeftArrow(false);
                        updateRightArrow(false);
                    }

                    // The reschedule slot row is hidden on every date change.
                    rl_reschedule_times_slots.setVisibility(View.GONE);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Even after a parse failure, slots reload for whatever selectedDate holds.
            slotSelected = false;
            AppUtils.showLoader(this);
            loadSlots();

        }
    }

    /**
     * Moves selectedDate forward one day and reloads its slots. The back arrow is enabled on every
     * forward step. The forward arrow is disabled when the new day equals today plus two months.
     * Offline, it only clears slotSelected and shows a dialog.
     */
    @OnClick(R.id.right_arrow)
    public void onClickRightArrow() {
        slotSelected = false;
        if (!AppUtils.isNetworkAvailable(this)) {
            MyAlertDialog myAlertDialog = new MyAlertDialog();
            myAlertDialog.message = getString(R.string.error_internet_connection);
            myAlertDialog.buttonText = getString(R.string.ok);
            myAlertDialog.showDialog(getSupportFragmentManager(), AppCompatActivity.class.getName(), new RightArrowErrorDialogListener(myAlertDialog));
        } else {
            try {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(selectedDate)) {


                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date firstDate = sdf.parse(selectedDate);


                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    format.format(firstDate);

                    Calendar nextDay = Calendar.getInstance();
                    nextDay.setTime(format.parse(selectedDate));

                    nextDay.add(Calendar.DATE, 1);
                    selectedDate = format.format(nextDay.getTime());


                    showDate(selectedDate);

                    // Calculate the maximum date (2 months ahead)
                    Calendar maxCalendar = Calendar.getInstance();
                    maxCalendar.setTime(new Date());
                    maxCalendar.add(Calendar.MONTH, 2);

                    // Format maxDate to match the format of selectedDate
                    String maxDate = format.format(maxCalendar.getTime());

                    // Equality is checked on whole days parsed from yyyy-MM-dd strings, so only
                    // the exact limit day disables the forward arrow.
                    if (format.parse(selectedDate).compareTo(new SimpleDateFormat("yyyy-MM-dd").parse(maxDate)) == 0) {
                        updateLeftArrow(false);
                        updateRightArrow(true); // Maximum date reached, can't navigate to the next date
                    } else {
                        updateLeftArrow(false);
                        updateRightArrow(false);
                    }


                    rl_reschedule_times_slots.setVisibility(View.GONE);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            slotSelected = false;
            AppUtils.showLoader(this);
            // As with the back arrow, the loader goes up before the request, and loadSlots takes
            // it down.
            loadSlots();

        }

    }


}
