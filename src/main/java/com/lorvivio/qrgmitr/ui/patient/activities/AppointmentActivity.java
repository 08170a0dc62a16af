/*
 * Lets a patient book a slot with the doctor passed in the launching intent. It shows the day's
 * time slots, optional reschedule slots and a consent checkbox, and on submit forwards the choice
 * to AppointmentDetailActivity with request code 22. The day changes in two ways: the arrow
 * buttons step selectedDate by one, and a MaterialCalendarView pop-up keeps a pending day in
 * tempSelectedCalendarDay until refreshSlotsForDate commits it. Both ways reset the slot flags and
 * call loadDoctorTimings, whose callback fills both slot adapters and shows or hides the
 * reschedule, terms and suggested-doctor areas. The isActive flag, true from onStart until onStop
 * or onSaveInstanceState, decides whether the timings callbacks touch the views.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppointmentSlotsApi;
import com.lorvivio.qrgmitr.backend.patient.AppointmentTypesApi;
import com.lorvivio.qrgmitr.backend.patient.DoctorTimingsApi;
import com.lorvivio.qrgmitr.backend.patient.HospitalItem;
import com.lorvivio.qrgmitr.backend.patient.SuggestedDoctorsRequester;
import com.lorvivio.qrgmitr.backend.patient.DocumentsAndLoginApi;
import com.lorvivio.qrgmitr.models.patient.AppointmentTypeData;
import com.lorvivio.qrgmitr.models.patient.AvailableCalendarSlotsModel;
import com.lorvivio.qrgmitr.models.patient.CalendarDataModel;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTiming;
import com.lorvivio.qrgmitr.models.patient.response.DoctorTimingsPojo;
import com.lorvivio.qrgmitr.models.patient.response.DoctorWeeklySchedule;
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.RescheduleTimeSlotAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.SuggestedDoctorsAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.TimeSlotAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.AvailableSlotDecorator;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.SelectedDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.json.JSONException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppointmentActivity extends AppCompatActivity {

    public static final int INITIAL_SLOT_FLAG = 0;

    @BindView(R.id.slot_type)
    TabLayout slot_type;
    @BindView(R.id.left_arrow)
    ImageView left_arrow;
    @BindView(R.id.tv_date_today)
    TextView tv_date_today;
    @BindView(R.id.right_arrow)
    ImageView right_arrow;
    @BindView(R.id.tv_doctor)
    TextView tv_doctor;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_specialization)
    TextView tv_specialization;
    @BindView(R.id.iv_round)
    CircularRoundImage iv_round;
    @BindView(R.id.slots_recycler_view)
    RecyclerView slots_recycler_view;
    @BindView(R.id.reschedule_slots_recycler_view)
    RecyclerView reschedule_slots_recycler_view;
    @BindView(R.id.tv_no_slot)
    TextView tv_no_slot;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rl_call)
    RelativeLayout rl_call;
    /**
     * Bound from the rl_calll id as a LinearLayout; onCreate attaches a ClickDispatcher to it.
     */
    @BindView(R.id.rl_calll)
    LinearLayout ll_call;
    @BindView(R.id.rl_reschedule_times_slots)
    RelativeLayout rl_reschedule_times_slots;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.imgToolbarNotification)
    FrameLayout imgToolbarNotification;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    @BindView(R.id.txtToolbarText)
    TextView txtToolbarText;
    @BindView(R.id.notification_count_text)
    TextView notification_count_text;
    /**
     * Read once from the selected_doctor parcelable extra in onCreate. When it is missing the
     * activity finishes before the rest of setup runs, so later methods dereference it without a
     * null check.
     */
    public DoctorListData doctor;
    public TimeSlotAdapter timeSlotAdapter;
    public RescheduleTimeSlotAdapter rescheduleTimeSlotAdapter;
    /**
     * Gate for onSubmit: while it is false, submit only shows a select_slot toast. The arrow
     * buttons and refreshSlotsForDate reset it to false when the day changes, since a slot from
     * the old day no longer applies.
     */
    public boolean isSlotSelected;
    /**
     * True between onStart and onStop, and cleared by onSaveInstanceState. The doctor-timings
     * callbacks and loadCalendarAvailability check it, so no dialog or progress change is made on
     * a screen that is stopped or has saved its state.
     */
    public boolean isActive;
    /**
     * The day, in yyyy-MM-dd form, that timings are requested for and that onSubmit forwards as
     * date_to_pass; the arrow handlers parse and rewrite it. It stays null when onCreate finds no
     * network.
     */
    public String selectedDate;
    /**
     * The time starts as "00:00", with a null id and interval. onSubmit joins selectedTimeSlot to
     * selectedDate and parses the pair with the pattern yyyy-MM-dd,H:mm, so a value such as "9:30"
     * or "14:30" is expected.
     */
    public String selectedTimeSlot = "00:00", selectedTimeSlotId, selectedTimeSlotInterval;
    /**
     * Both onSubmit branches send these on, so when no reschedule slot was offered the detail
     * screen receives "00:00" with a null id and interval.
     */
    public String rescheduleTimeSlot = "00:00", rescheduleTimeSlotId, rescheduleTimeSlotInterval;
    /**
     * loadDoctorTimings sets isRescheduleShown when the response carries reschedule timings, and
     * that flag picks which onSubmit branch runs; isRescheduleSelected must then also be true
     * before submit proceeds.
     */
    public boolean isRescheduleSelected, isRescheduleShown;
    /**
     * Makes the date limit from the first response that carries one apply just once per activity
     * instance, so later requests do not move the CalendarView's maximum or its shown date again.
     */
    public boolean isDateLimitApplied;
    /**
     * True from onCreate until the calendar pop-up is first opened; that first opening forces
     * today's highlight onto the calendar.
     */
    public boolean isFirstLoad = false;
    public final ArrayList<AppointmentTypeData> appointmentTypes = new ArrayList<>();
    public int selectedTabPosition;
    @BindView(R.id.rv_suggestions)
    RecyclerView rv_suggestions;
    @BindView(R.id.ll_appointment_type)
    LinearLayout ll_appointment_type;
    public SuggestedDoctorsAdapter suggestedDoctorsAdapter;
    public List<HospitalItem> suggestedDoctors;
    @BindView(R.id.ll_suggestions)
    LinearLayout ll_suggestions;
    @BindView(R.id.tv_suggestion_hint)
    TextView tv_suggestion_hint;
    @BindView(R.id.ll_terms)
    LinearLayout ll_terms;
    @BindView(R.id.cb_terms)
    CheckBox cb_terms;
    @BindView(R.id.tv_terms_n_conditions)
    TextView tv_terms_n_conditions;
    @BindView(R.id.tv_av_time)
    TextView tv_av_time;
    @BindView(R.id.tv_time_period)
    TextView tv_time_period;
    @BindView(R.id.tv_day)
    TextView tv_day;
    /**
     * Found with findViewById rather than bound; showSuggestedDoctors makes it visible and fills
     * it with styled, tappable text.
     */
    public TextView makeCallTextView;
    /**
     * Chooses the wording in showSuggestedDoctors: 1 gives the call-only sentence and every other
     * value the walk-in sentence. It starts at 0.
     */
    public int callCenterMode = 0;
    @BindView(R.id.materialcalendarView)
    MaterialCalendarView materialcalendarView;
    @BindView(R.id.btnOk)
    TextView btnOk;

    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @BindView(R.id.ll_btnActions)
    LinearLayout ll_btnActions;

    /**
     * Resolved once in onCreate from the discount_color resource and used by every
     * SelectedDayDecorator built here, so the highlighted day keeps one colour.
     */
    public int highlightColor;

    /**
     * The highlight decorator currently in use. The date listener removes the previous one before
     * adding a new one, and loadCalendarAvailability re-adds it after clearing the decorators, so
     * the highlight survives month reloads.
     */
    public SelectedDayDecorator selectedDateDecorator;
    /**
     * Only the pop-up code writes the three days below: the date listener, refreshSlotsForDate and
     * restoreCalendarSelection. The arrow buttons change selectedDate alone, so after arrow steps
     * the pop-up still opens on the last day confirmed in it.
     */
    public CalendarDay lastConfirmedCalendarDay;    // final confirmed date
    public CalendarDay tempSelectedCalendarDay;     // temporary selection
    public CalendarDay selectedCalendarDay;         // current active date


    /**
     * Setup runs in this order: the documents and appointment-type requests, view binding, the
     * doctor check, the adapters, the first timings request, then the calendar listeners. When no
     * doctor was passed it returns right after finish(), so nothing after that check runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);

        // Fresh flags for a new screen: nothing is selected, no reschedule grid is shown, and the
        // first calendar opening will still apply today's highlight.
        isFirstLoad = true;
        isSlotSelected = false;
        isRescheduleSelected = false;
        isRescheduleShown = false;
        Calendar.getInstance();
        rootView = findViewById(R.id.rootView);
        makeCallTextView = findViewById(R.id.txtMakeaCall);
        // Shared static mode, set to 2 here. onSubmit and loadDoctorTimings compare it with 4 to
        // decide whether the consent checkbox is shown and required when no reschedule slots are
        // offered.
        AppConstants.bookingMode = 2;
        highlightColor = ContextCompat.getColor(this, R.color.discount_color);

        // facility_id defaults to 0 when absent. Each later request reads it from the intent again
        // instead of keeping it in a field.
        int facilityId = getIntent().getIntExtra("facility_id", 0);
        try {
            // The id is sent as a string; if starting the request throws, the progress dialog is
            // hidden and setup continues.
            DocumentsAndLoginApi.fetchDocumentsByFacility(this, facilityId + "", new AppointmentDocumentsCallback(this));
        } catch (Exception e) {
            AppUtils.hideProgressDialog();
            e.getMessage();
        }

        try {
            // The appointment-type request starts before ButterKnife.bind; if starting it throws,
            // the progress dialog is hidden only when isActive is already true.
            AppointmentTypesApi.requestAppointmentTypes(this, getIntent().getIntExtra("facility_id", 0), new AppointmentTypeCallback(this));
        } catch (Exception e) {
            if (isActive) {
                AppUtils.hideProgressDialog();
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must come before the first @BindView field is used; the lines above touch only the
        // window and rootView and makeCallTextView, which are looked up directly.
        ButterKnife.bind(this);
        txtToolbarText.setText(getString(R.string.book_appointment));
        imgToolbarNotification.setOnClickListener(new AppointmentBookClickListener(this));

        // The field is null on a fresh instance, so the doctor comes from the intent. Without one
        // the activity finishes with a toast and returns, which is what lets the rest of the class
        // use doctor freely.
        if (doctor == null) {
            doctor = getIntent().getParcelableExtra("selected_doctor");
        }

        if (doctor != null) {
            tv_doctor.setText(doctor.getDoctorName());
            tv_specialization.setText(doctor.getSpecialisationName());
        } else {
            finish();
            Toast.makeText(this, getString(R.string.select_doctor), Toast.LENGTH_LONG).show();
            return;
        }

        iv_round.setOnClickListener(new AppointmentDoctorClickListener(this));


        // The picture path is the doctor's pic name appended to a fixed server folder; the profile
        // mipmap shows while loading and when the load fails.
        Glide.with(this)
                .load("https://patientapp.example/Files/Doctor/" + doctor.getDoctorPic())
                .placeholder(R.mipmap.profile)
                .error(R.mipmap.profile)
                .into(iv_round);

        // Both adapters receive the activity itself, and both grids lay slots out four to a row.
        timeSlotAdapter = new TimeSlotAdapter(this);
        rescheduleTimeSlotAdapter = new RescheduleTimeSlotAdapter(this);

        slots_recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        slots_recycler_view.setAdapter(timeSlotAdapter);

        reschedule_slots_recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        reschedule_slots_recycler_view.setAdapter(rescheduleTimeSlotAdapter);

        // Using the CalendarView's current date as its minimum blocks picking any earlier day in
        // that widget.
        calendarView.setMinDate(calendarView.getDate());

        // Locale.US keeps the digits plain, so the string matches the yyyy-MM-dd parsing used by
        // the arrow handlers.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // With no network nothing is requested and selectedDate stays null; the dialog is the only
        // feedback.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgressDialog(this);
            // For a suggested doctor the start day comes from a string extra of the intent rather
            // than from today.
            if (getIntent().getBooleanExtra("is_suggested_doctor", false)) {
                selectedDate = getIntent().getStringExtra("");
            } else {
                selectedDate = today;
            }
            loadDoctorTimings(doctor.getDoctorId().toString(), "" + getIntent().getIntExtra("facility_id", 0), selectedDate);
        } else {
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = getString(R.string.error_internet_connection);
            dialog.buttonText = getString(R.string.ok);
            dialog.showDialog(getSupportFragmentManager(), AppointmentActivity.class.getName(), new DismissDialogListener(dialog));
        }

        // Change listener for the plain CalendarView, handled by AppointmentDateChangeListener
        // with this activity.
        calendarView.setOnDateChangeListener(new AppointmentDateChangeListener(this));

        // When selectedDate is null, setDateTodayText swallows the parse failure and leaves the
        // label unchanged.
        setDateTodayText(selectedDate);

        // In the normal case the first day shown is today, and days before today are not offered,
        // so stepping back starts disabled.
        setLeftArrowState(true);
        ll_call.setOnClickListener(new ClickDispatcher(12, this));
        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        // The MaterialCalendarView minimum is the first of the current month, which blocks paging
        // to earlier months. Calendar.MONTH is 0-based, as CalendarDay expects. Past days inside
        // this month are greyed later by PastDaysDecorator.
        MaterialCalendarView.State calendarState = materialcalendarView.state();
        MaterialCalendarView.StateBuilder stateBuilder = calendarState.edit();
        stateBuilder.setMinimumDate(new CalendarDay(year, month, 1));
        stateBuilder.commit();
        materialcalendarView.setOnMonthChangedListener(new androidx.core.view.inputmethod.MonthAndNavigationListener(8, this));

        // Tapping a past day moves the highlight onto it and shows a toast, but the day is not
        // stored as pending, so OK will not commit it. Today or a later day becomes the pending
        // tempSelectedCalendarDay when b1 marks it selected.
        materialcalendarView.setOnDateChangedListener((widget, calendarDay, b1) -> {

            int selectedDay = calendarDay.getDay();
            Calendar newcalendarDay = Calendar.getInstance();
            int currentYear1 = newcalendarDay.get(Calendar.YEAR);
            int currentMonth1 = newcalendarDay.get(Calendar.MONTH);
            int currentDay1 = newcalendarDay.get(Calendar.DAY_OF_MONTH);

            // selectedDate2 keeps the current time of day from getInstance and is built after
            // newcalendarDay. So today itself is not before now and takes the allowed branch, and
            // only earlier calendar days fail.
            Calendar selectedDate2 = Calendar.getInstance();
            int y1 = calendarDay.getYear();
            int m1 = calendarDay.getMonth();
            selectedDate2.set(y1, m1, selectedDay);
            materialcalendarView.setSelectionColor(00000000);
            if (selectedDate2.before(newcalendarDay)) {
                if (selectedDateDecorator != null) {
                    materialcalendarView.removeDecorator(selectedDateDecorator);
                }

                selectedDateDecorator = new SelectedDayDecorator(calendarDay, highlightColor);
                materialcalendarView.addDecorator(selectedDateDecorator);
                materialcalendarView.setSelectionMode(1);
                materialcalendarView.setSelectionColor(-1);


                materialcalendarView.invalidateDecorators();

                Toast.makeText(this, "You cannot select a date before today.", Toast.LENGTH_SHORT).show();
            } else {
                // b1 is the listener's selected flag; a deselection still moves the highlight
                // below but leaves the pending day as it was.
                if (b1) {
                    tempSelectedCalendarDay = calendarDay;  // just hold temporarily
                }
                // Remove old decorator
                if (selectedDateDecorator != null) {
                    materialcalendarView.removeDecorator(selectedDateDecorator);

                }

                // Add new highlight
                selectedDateDecorator = new SelectedDayDecorator(calendarDay, highlightColor);
                materialcalendarView.addDecorator(selectedDateDecorator);

                materialcalendarView.setSelectionColor(-1);
                materialcalendarView.setSelectionMode(1);
                materialcalendarView.setSelectionColor(00000000);
                materialcalendarView.invalidateDecorators();

            }

        });




        btnOk.setOnClickListener(new DispatchingClickListener(11, this));
        btnCancel.setOnClickListener(new DispatchClickListener(9, this));
    }

    /**
     * Hides a progress dialog that may still be showing from before the activity was stopped.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.hideProgressDialog();
    }

    /**
     * Clears the shared attachedFiles list each time the screen returns to the front, so a new
     * submit starts from an empty list; onSubmit clears it too.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppConstants.attachedFiles.clear();
    }

    /**
     * Marks the screen inactive once state is saved, so late callbacks skip showing dialogs
     * through the fragment manager after that point.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isActive = false;
    }

    /**
     * Sets isActive before anything else, so callbacks from requests started in onCreate can
     * update the views.
     */
    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;
        // The badge comes from the notification_count preference, default 0. Zero or less hides
        // it, 1 to 99 show the number, and 100 or more shows "99+": for example 7 shows "7" and
        // 150 shows "99+".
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

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }


    /**
     * Validates and forwards the booking. With a reschedule grid shown, both a reschedule slot and
     * a checked consent box are needed; without one, the box is needed only when bookingMode is 4.
     * The detail screen gets the slot, reschedule slot, doctor, date and payment flags, and its
     * result returns to onActivityResult under request code 22.
     */
    @OnClick({R.id.btn_submit})
    public void onSubmit() {
        // Empties the shared attachment list before any branch runs.
        AppConstants.attachedFiles.clear();
        if (isSlotSelected) {
            if (isRescheduleShown) {
                boolean is_checked = cb_terms.isChecked();
                // In this branch isTermsAccepted mirrors the checkbox before the checks below, so
                // it is updated even when submit stops.
                AppConstants.isTermsAccepted = is_checked;
                if (isRescheduleSelected && is_checked) {
                    Intent intent = new Intent(this, AppointmentDetailActivity.class);
                    intent.putExtra("time_slot", selectedTimeSlot);
                    intent.putExtra("time_slot_id", selectedTimeSlotId);
                    intent.putExtra("time_slot_interval", selectedTimeSlotInterval);

                    intent.putExtra("reschedule_time_slot", rescheduleTimeSlot);
                    intent.putExtra("reschedule_time_slot_id", rescheduleTimeSlotId);
                    intent.putExtra("reschedule_time_slot_interval", rescheduleTimeSlotInterval);

                    intent.putExtra("doctor_id", doctor.getDoctorId().toString());
                    intent.putExtra("doctor_name", doctor.getDoctorName());
                    intent.putExtra("IsPaymentOptionalForAppointment", getIntent().getBooleanExtra("IsPaymentOptionalForAppointment", false));
                    intent.putExtra("IsApptPayOptFacility", getIntent().getBooleanExtra("IsApptPayOptFacility", false));
                    intent.putExtra("date_to_pass", selectedDate);
                    // date_to_show reparses the day and slot together, "yyyy-MM-dd,H:mm" in and
                    // "EEE, dd MMM yyyy, hh:mm a" out, so a slot of "14:30" ends as "02:30 PM"
                    // after the weekday and day.
                    intent.putExtra("date_to_show", AppUtils.convertDateFormat(selectedDate + "," + selectedTimeSlot, "yyyy-MM-dd,H:mm", "EEE, dd MMM yyyy, hh:mm a"));
                    intent.putExtra("doc_pic", doctor.getDoctorPic());
                    intent.putExtra("facility_id", getIntent().getIntExtra("facility_id", 0));
                    intent.putExtra("hospital_name", getIntent().getStringExtra("hospital_name"));
                    intent.putExtra("selected_doctor_speciality", doctor.getSpecialisationId() + "");
                    startActivityForResult(intent, 22);

                } else if (!isRescheduleSelected) {
                    // Reached when no reschedule slot is chosen, whether or not the box is
                    // checked, because this test comes before the checkbox test.
                    android.widget.Toast.makeText(this, getString(R.string.select_reschedule_slot), Toast.LENGTH_LONG).show();
                } else if (!is_checked) {
                    // Reached only when a reschedule slot is chosen and the box is unchecked.
                    MyAlertDialog dialog = new MyAlertDialog();
                    dialog.message = getString(R.string.pls_select_chk);
                    dialog.buttonText = getString(R.string.ok);
                    dialog.showDialog(getSupportFragmentManager(), PaymentHistoryDetailActivity.class.getName(), new RescheduleTermsDialogListener(dialog));
                }
            } else {
                // Without a reschedule grid, isTermsAccepted is set true whatever the checkbox
                // says; the box is consulted only when bookingMode is 4.
                AppConstants.isTermsAccepted = true;
                boolean is_checked = true;
                if (AppConstants.bookingMode == 4) {
                    is_checked = cb_terms.isChecked();
                }
                if (is_checked) {
                    Intent intent = new Intent(this, AppointmentDetailActivity.class);
                    intent.putExtra("time_slot", selectedTimeSlot);
                    intent.putExtra("time_slot_id", selectedTimeSlotId);
                    intent.putExtra("time_slot_interval", selectedTimeSlotInterval);

                    intent.putExtra("reschedule_time_slot", rescheduleTimeSlot);
                    intent.putExtra("reschedule_time_slot_id", rescheduleTimeSlotId);
                    intent.putExtra("reschedule_time_slot_interval", rescheduleTimeSlotInterval);

                    intent.putExtra("doctor_id", doctor.getDoctorId().toString());
                    intent.putExtra("doctor_name", doctor.getDoctorName());
                    intent.putExtra("date_to_pass", selectedDate);
                    intent.putExtra("IsPaymentOptionalForAppointment", getIntent().getBooleanExtra("IsPaymentOptionalForAppointment", false));
                    intent.putExtra("IsApptPayOptFacility", getIntent().getBooleanExtra("IsApptPayOptFacility", false));
                    intent.putExtra("date_to_show", AppUtils.convertDateFormat(selectedDate + "," + selectedTimeSlot, "yyyy-MM-dd,H:mm", "EEE, dd MMM yyyy, hh:mm a"));
                    intent.putExtra("doc_pic", doctor.getDoctorPic());
                    intent.putExtra("facility_id", getIntent().getIntExtra("facility_id", 0));
                    intent.putExtra("hospital_name", getIntent().getStringExtra("hospital_name"));
                    intent.putExtra("selected_doctor_speciality", doctor.getSpecialisationId() + "");
                    startActivityForResult(intent, 22);

                } else {
                    MyAlertDialog dialog = new MyAlertDialog();
                    dialog.message = getString(R.string.pls_select_chk);
                    dialog.buttonText = getString(R.string.ok);
                    dialog.showDialog(getSupportFragmentManager(), PaymentHistoryDetailActivity.class.getName(), new TermsCheckDialogListener(dialog));
                }

            }
        } else {
            Toast.makeText(this, getString(R.string.select_slot), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The toolbar back icon calls the superclass back handling directly.
     */
    @OnClick({R.id.imgToolbarBack})
    public void onBackButtonClick() {
        super.onBackPressed();
    }


    /**
     * Requests one day's timings and applies the reply, driven entirely by the reply's first data
     * element. Its timings fill the main grid, its reschedule timings fill the second grid, its
     * date limit caps the CalendarView, and its weekly schedule fills the day labels. With no
     * timings, it disables submit and asks for suggested doctors for the same date.
     */
    public final void loadDoctorTimings(final String doctorId, final String facilityId, final String date) {
        // Hidden up front so a previous day's suggestions do not stay on screen while the new day
        // loads.
        ll_suggestions.setVisibility(View.GONE);
        try {
            DoctorTimingsApi.requestDoctorTimings(this, doctorId, facilityId, date, new DoctorTimingsApi.DoctorTimingsListener() {
                @Override
                public void onError(String error) {
                    // On error, the message shows in a dialog and the progress dialog is hidden,
                    // but only while the screen is active.
                    if (isActive) {

                        MyAlertDialog dialog = new MyAlertDialog();
                        dialog.message = error;
                        dialog.buttonText = getString(R.string.ok);
                        dialog.showDialog(getSupportFragmentManager(), AppCompatActivity.class.getName(), new ServerErrorDialogListener(dialog));

                        AppUtils.hideProgressDialog();
                    }
                }

                @Override
                public void onSuccess(DoctorTimingsPojo doctorTimingsPojo) {
                    if (isActive) {
                        AppUtils.hideProgressDialog();
                        rl_reschedule_times_slots.setVisibility(View.GONE);
                        // A null or empty data list takes the final else: no-slot text, empty
                        // grids, "-" as the schedule, and the consent row hidden.
                        if (doctorTimingsPojo.getData() != null && doctorTimingsPojo.getData().size() > 0) {
                            // Only the first element of the data list is read.
                            if (doctorTimingsPojo.getData().get(0).getTimings() != null && doctorTimingsPojo.getData().get(0).getTimings().size() > 0) {
                                timeSlotAdapter.setTimeSlots(doctorTimingsPojo.getData().get(0).getTimings());
                                tv_no_slot.setVisibility(View.GONE);
                                ll_suggestions.setVisibility(View.GONE);
                                rl_reschedule_times_slots.setVisibility(View.GONE);
                                // Submit is made clickable with full alpha whenever the day has
                                // timings, undoing the 0.7 alpha set on a day without them.
                                btn_submit.setClickable(true);
                                btn_submit.setAlpha(1f);
                                // When reschedule timings are present, the second grid, the
                                // message and the consent row appear, and onSubmit will require a
                                // reschedule slot and the checked box.
                                if (doctorTimingsPojo.getData().get(0).getReScheduleTimings() != null && doctorTimingsPojo.getData().get(0).getReScheduleTimings().size() > 0) {
                                    isRescheduleShown = true;
                                    rescheduleTimeSlotAdapter.setSlots(doctorTimingsPojo.getData().get(0).getReScheduleTimings());
                                    rl_reschedule_times_slots.setVisibility(View.VISIBLE);
                                    tv_message.setVisibility(View.VISIBLE);
                                    ll_terms.setVisibility(View.VISIBLE);
                                } else {
                                    rl_reschedule_times_slots.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.GONE);
                                    isRescheduleShown = false;

                                    // Without a reschedule grid the consent row is shown only in
                                    // booking mode 4; otherwise it keeps whatever visibility it
                                    // already had.
                                    if (AppConstants.bookingMode == 4)
                                        ll_terms.setVisibility(View.VISIBLE);
                                }
                            } else {

                                // No timings for the day: submit is dimmed to 0.7 and made
                                // unclickable, and suggested doctors for the same specialisation
                                // and date are requested.
                                btn_submit.setClickable(false);
                                btn_submit.setAlpha(0.7F);

                                if (AppUtils.isNetworkAvailable(AppointmentActivity.this)) {
                                    try {
                                        SuggestedDoctorsRequester.requestSuggestedDoctors(AppointmentActivity.this, getIntent().getIntExtra("facility_id", 0) + "",
                                                doctor.getSpecialisationId() + "", doctor.getDoctorId() + "", date,
                                                new SuggestedDoctorsListener(AppointmentActivity.this, date));
                                    } catch (JSONException e) {

                                        e.printStackTrace();
                                        if (isActive) {
                                            AppUtils.hideProgressDialog();
                                        }
                                    }

                                    // The progress dialog, hidden at the top of onSuccess, is
                                    // shown again while the suggestions request runs.
                                    AppUtils.showProgressDialog(AppointmentActivity.this);
                                } else {
                                    showNoInternetDialog();
                                }


                                // One empty list is handed to both adapters, so neither grid shows
                                // the previous day's slots.
                                ArrayList<DoctorTiming> list = new ArrayList<>();
                                timeSlotAdapter.setTimeSlots(list);
                                rescheduleTimeSlotAdapter.setSlots(list);
                                rl_reschedule_times_slots.setVisibility(View.GONE);
                                tv_message.setVisibility(View.GONE);
                                ll_terms.setVisibility(View.GONE);
                            }

                            // Read even when the day has no timings, as long as the data list is
                            // non-empty.
                            String dateLimit = doctorTimingsPojo.getData().get(0).getDateLimit();
                            // Applied once: the first non-empty limit sets the CalendarView
                            // maximum and moves the widget to the requested date.
                            if (!isDateLimitApplied && !org.apache.commons.lang3.StringUtils.isEmpty(dateLimit)) {
                                isDateLimitApplied = true;
                                try {
                                    Date submittedDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateLimit);
                                    calendarView.setMaxDate(submittedDate.getTime());
                                    Date selectedDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                                    calendarView.setDate(selectedDate.getTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            // With no weekly schedule in the reply, the day labels keep their
                            // previous text.
                            if (doctorTimingsPojo.getData().get(0).getWeeklySchedule() != null && doctorTimingsPojo.getData().get(0).getWeeklySchedule().size() > 0) {
                                // The weekday comes from the date argument of this request.
                                String currentDate = date;
                                Date date1 = null;
                                try {
                                    date1 = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // An unreadable date matches no weekday, so the schedule shows "-".
                                int dayOfWeek = 0;
                                if (date1 != null) {
                                    Calendar c = Calendar.getInstance();
                                    c.setTime(date1);
                                    dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
                                }
                                String day = "";
                                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                                // The three-letter code is compared case-insensitively with each
                                // schedule entry's day, so an entry of "mon" matches "MON".
                                switch (dayOfWeek) {
                                    case 1:
                                        day = "SUN";
                                        break;
                                    case 2:
                                        day = "MON";
                                        break;
                                    case 3:
                                        day = "TUE";
                                        break;
                                    case 4:
                                        day = "WED";
                                        break;
                                    case 5:
                                        day = "THU";
                                        break;
                                    case 6:
                                        day = "FRI";
                                        break;
                                    case 7:
                                        day = "SAT";
                                        break;
                                }
                                tv_day.setText(day);
                                int count = 0;
                                // If several entries share the day, the last one ends up in both
                                // labels; count only records whether any matched.
                                for (DoctorWeeklySchedule weeklySchedule : doctorTimingsPojo.getData().get(0).getWeeklySchedule()) {
                                    if (day.equalsIgnoreCase(weeklySchedule.getDay())) {
                                        tv_time_period.setText(weeklySchedule.getSchedule());
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(day).append(" : ").append(weeklySchedule.getSchedule());
                                        tv_av_time.setText(sb.toString());
                                        count++;
                                    }
                                }
                                // When no entry matches, tv_time_period shows "-" while tv_av_time
                                // keeps its previous text.
                                if (count == 0) {
                                    tv_time_period.setText("-");
                                }

                            }
                        } else {
                            // Unlike the empty-timings case, submit keeps its previous clickable
                            // state here and no suggestions are requested.
                            tv_no_slot.setVisibility(View.VISIBLE);
                            ArrayList<DoctorTiming> list = new ArrayList<>();
                            timeSlotAdapter.setTimeSlots(list);
                            rescheduleTimeSlotAdapter.setSlots(list);
                            tv_time_period.setText("-");
                            ll_terms.setVisibility(View.GONE);
                            AppUtils.hideProgressDialog();
                        }


                    }
                }
            });
        } catch (Exception e) {
            // If starting the request throws, the progress dialog is hidden when the screen is
            // active.
            if (isActive) {
                AppUtils.hideProgressDialog();
            }
        }
    }


    /**
     * Parses both times with HH:mm and returns true only when the first is strictly earlier.
     * "09:00" against "09:30" gives true, equal times give false, and a parse failure on either
     * gives false.
     */
    public final boolean isTimeBefore(String currentTime, String rescheduleTime) {
        boolean is_lower = false;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date1 = null;
        try {
            date1 = format.parse(currentTime);
            Date date2 = format.parse(rescheduleTime);
            is_lower = date1.before(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return is_lower;
    }

    /**
     * Framework AlertDialog with a fixed message, whose OK button uses CloseDialogClickListener.
     */
    public final void showRescheduleAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Reschedule time should be greater than selected time slot");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new CloseDialogClickListener());
        alertDialog.show();
    }

    /**
     * Shared no-internet dialog, used by the suggestions path and the consent link.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getSupportFragmentManager(), AppointmentActivity.class.getName(), new NoInternetDialogListener(dialog));
    }

    /**
     * true disables the arrow and shows d_arrow_left; false enables it with arrow_left. The
     * Boolean is unboxed, so null must not be passed.
     */
    public final void setLeftArrowState(Boolean isDisable) {
        if (isDisable) {
            left_arrow.setEnabled(false);
            left_arrow.setImageResource(R.drawable.d_arrow_left);
        } else {
            left_arrow.setEnabled(true);
            left_arrow.setImageResource(R.drawable.arrow_left);
        }
    }

    /**
     * Same pattern as setLeftArrowState for the right arrow, with the d_arrow_right and
     * arrow_right drawables.
     */
    public final void setRightArrowState(Boolean isDisable) {
        if (isDisable) {
            right_arrow.setEnabled(false);
            right_arrow.setImageResource(R.drawable.d_arrow_right);
        } else {
            right_arrow.setEnabled(true);
            right_arrow.setImageResource(R.drawable.arrow_right);
        }
    }

    /**
     * Fills the suggestion hint and the call text for the given yyyy-MM-dd date. It then attaches
     * a new horizontal SuggestedDoctorsAdapter built with the two payment flags from the intent.
     */
    public final void showSuggestedDoctors(String date) {
        // The date is shown again as dd MMM yyyy inside the hint, after the doctor's name.
        String dateToDisplay = AppUtils.convertDateFormat(date, "yyyy-MM-dd", "dd MMM yyyy");
        suggestedDoctorsAdapter = new SuggestedDoctorsAdapter(this, getIntent().getBooleanExtra("IsApptPayOptFacility", false), getIntent().getBooleanExtra("IsPaymentOptionalForAppointment", false));
        tv_suggestion_hint.setText(" " + getString(R.string.these_doctors_are_available_for_this_date_prefix) + " " + doctor.getDoctorName() + " on " + dateToDisplay + getString(R.string.these_doctors_are_available_for_this_date_suffix));
        makeCallTextView.setVisibility(View.VISIBLE);
        String textToshow;
        if (callCenterMode == 1) {
            textToshow = "You may also Make a Call to the hospital for further assistance.";
        } else
            textToshow = "You may also walk-in to the hospital for consultation or Make a Call for further assistance.";

        SpannableString spannableString =
                new SpannableString(textToshow);

        // Both sentences contain "Make a Call": at index 13 in the call-only one and 57 in the
        // walk-in one, so the span covers 13 to 24 or 57 to 68. The -1 check covers text without
        // the phrase.
        int callStartIndex = textToshow.indexOf("Make a Call");

        int color = ContextCompat.getColor(this, R.color.light_blue);
        int defaultColor = ContextCompat.getColor(this, R.color.gray_thick);

        // Grey covers the whole text first, and the blue call span and bold style are then laid
        // over the phrase.
        spannableString.setSpan(
                new ForegroundColorSpan(defaultColor),
                0,
                textToshow.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        if (callStartIndex != -1) {

            CallCenterSpan callCenterSpan = new CallCenterSpan(this, color);

            spannableString.setSpan(callCenterSpan,
                    callStartIndex,
                    callStartIndex + "Make a Call".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    callStartIndex,
                    callStartIndex + "Make a Call".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }


        makeCallTextView.setText(spannableString);
        // LinkMovementMethod lets clickable spans in the text receive taps.
        makeCallTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The consent row is hidden whenever suggestions are shown.
        ll_terms.setVisibility(View.GONE);
        rv_suggestions.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_suggestions.setAdapter(suggestedDoctorsAdapter);
    }

    /**
     * Shows a yyyy-MM-dd day as "dd MMM yyyy, EEEE" in tv_date_today. A null or badly formed value
     * is caught silently and the label keeps its text.
     */
    public final void setDateTodayText(String today) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(today);
            Format formatter = new SimpleDateFormat("dd MMM yyyy, EEEE");
            tv_date_today.setText(formatter.format(date));

        } catch (Exception e) {

        }
    }

    /**
     * Opens the consent page from AppConstants.consentUrl in TermsAndConditionActivity; without
     * network the shared no-internet dialog shows instead.
     */
    @OnClick(R.id.tv_terms_n_conditions)
    public void clickOnTermsAndConditionText() {
        if (AppUtils.isNetworkAvailable(this)) {
            String urlToShow = AppConstants.consentUrl;
            Intent intent = new Intent(this, TermsAndConditionActivity.class);
            intent.putExtra("url", urlToShow);
            intent.putExtra("title", "Consent for Teleconsultation");
            startActivity(intent);
        } else {
            showNoInternetDialog();
        }
    }


    /**
     * Only request 22 with RESULT_OK is handled, and on that path data is read without a null
     * check.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22 && resultCode == RESULT_OK) {
            // A successful payment closes this screen with RESULT_OK for its caller; otherwise the
            // same day's timings are requested again and the grids refill.
            if (data.getBooleanExtra("is_payment_successful", false)) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                loadDoctorTimings(doctor.getDoctorId().toString(), getIntent().getIntExtra("facility_id", 0) + "", selectedDate);
            }
        }
    }

    /**
     * Steps selectedDate back one day and reloads. The flags are reset first, even when there is
     * no network and the date stays.
     */
    @OnClick(R.id.left_arrow)
    public void onClickLeftArrow() {

        isSlotSelected = false;
        isRescheduleSelected = false;
        isRescheduleShown = false;
        if (AppUtils.isNetworkAvailable(this)) {


            try {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(selectedDate)) {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    format.parse(selectedDate);
                    Date today = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(format.parse(selectedDate));
                    cal.add(Calendar.DATE, -1);
                    String tomorrow = format.format(cal.getTime());
                    Date tomorrowInDate = format.parse(tomorrow);
                    selectedDate = tomorrow;
                    setDateTodayText(tomorrow);
                    // The new day is parsed at midnight and compared with the current moment, and
                    // toDays truncates toward zero, so any gap under 24 hours gives 0. For
                    // example, at 15:00 today's midnight is 15 hours back and the next day's
                    // midnight 9 hours ahead, both 0 days, so the getDay weekday check tells them
                    // apart: only today disables the left arrow.
                    long diff = tomorrowInDate.getTime() - today.getTime();
                    long diffInDays = Math.abs(TimeUnit.MILLISECONDS.toDays(diff));
                    int a_day = tomorrowInDate.getDay();
                    int current_day = new Date().getDay();
                    // Either way the right arrow is re-enabled, since stepping back moves away
                    // from the forward limit.
                    if (diffInDays == 0 && a_day == current_day) {
                        setLeftArrowState(true);
                        setRightArrowState(false);
                    } else {
                        setLeftArrowState(false);
                        setRightArrowState(false);
                    }
                    rl_reschedule_times_slots.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A parse failure leaves selectedDate unchanged, and the same day is requested again
            // below.
            isSlotSelected = false;
            AppUtils.showProgressDialog(this);
            loadDoctorTimings(doctor.getDoctorId().toString(), getIntent().getIntExtra("facility_id", 0) + "", selectedDate);
        } else {


            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = getString(R.string.error_internet_connection);
            dialog.buttonText = getString(R.string.ok);
            dialog.showDialog(getSupportFragmentManager(), AppCompatActivity.class.getName(), new LeftArrowNetworkDialogListener(dialog));
        }
    }

    /**
     * Steps selectedDate forward one day and reloads, disabling the right arrow at the two-month
     * limit; the left arrow is enabled in both outcomes.
     */
    @OnClick(R.id.right_arrow)
    public void onClickRightArrow() {
        isSlotSelected = false;
        isRescheduleSelected = false;
        isRescheduleShown = false;
        if (AppUtils.isNetworkAvailable(this)) {


            try {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(selectedDate)) {
                    Date dateInDate = new SimpleDateFormat("yyyy-MM-dd").parse(selectedDate);
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    String date = format.format(dateInDate);
                    Calendar cal = Calendar.getInstance();
                    // cal is parsed from a date-only string, so it sits at midnight, as does the
                    // limit parsed back from maxDateForFuture.
                    cal.setTime(format.parse(selectedDate));
                    cal.add(Calendar.DATE, 1);
                    String tomorrow = format.format(cal.getTime());
                    selectedDate = tomorrow;
                    setDateTodayText(tomorrow);
                    Calendar calCurrent = Calendar.getInstance();
                    calCurrent.setTime(new Date());
                    // Calendar.add on MONTH clamps the day to the target month's length, so
                    // starting from the 31st the limit can land on the 30th or an earlier last
                    // day.
                    calCurrent.add(Calendar.MONTH, 2);
                    String maxDateForFuture = format.format(calCurrent.getTime());
                    // The date after the step is compared with today plus two calendar months.
                    if (cal.getTime().compareTo(new SimpleDateFormat("yyyy-MM-dd").parse(maxDateForFuture)) >= 0) {
                        // For example, if today is the 10th, stepping onto the 10th two months
                        // ahead disables the right arrow, while the day before keeps it enabled.
                        setLeftArrowState(false);
                        setRightArrowState(true);
                    } else {
                        setLeftArrowState(false);
                        setRightArrowState(false);
                    }
                    rl_reschedule_times_slots.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            isSlotSelected = false;
            AppUtils.showProgressDialog(this);
            loadDoctorTimings(doctor.getDoctorId().toString(), getIntent().getIntExtra("facility_id", 0) + "", selectedDate);
        } else {

            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = getString(R.string.error_internet_connection);
            dialog.buttonText = getString(R.string.ok);
            dialog.showDialog(getSupportFragmentManager(), AppCompatActivity.class.getName(), new RightArrowNetworkDialogListener(dialog));
        }
    }

    /**
     * Opens the pop-up calendar with its OK and cancel row, centred on the last committed day or
     * on today, and requests that month's availability. Calendar.MONTH + 1 and getMonth() + 1 both
     * turn the 0-based month into the 1-based month that loadCalendarAvailability expects.
     */
    @OnClick(R.id.tv_date_today)
    public void onClicktv_date_today() {
        this.materialcalendarView.setVisibility(View.VISIBLE);
        ll_btnActions.setVisibility(View.VISIBLE);
        AppUtils.showProgressDialog(this);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        Calendar.getInstance();
        CalendarDay today2 = CalendarDay.today();
        if (selectedCalendarDay != null) {
            this.materialcalendarView.setCurrentDate(selectedCalendarDay);
        } else {
            this.materialcalendarView.setCurrentDate(CalendarDay.today());
        }
        if (selectedCalendarDay != null) {
            AppUtils.showProgressDialog(this);
            loadCalendarAvailability(selectedCalendarDay.getYear(), selectedCalendarDay.getMonth() + 1);
        } else {
            AppUtils.showProgressDialog(this);
            loadCalendarAvailability(year, month);
        }

        // Apart from the first opening below, the new decorator is only stored here, not added;
        // loadCalendarAvailability re-adds selectedDateDecorator after clearing the decorators,
        // which puts the highlight on screen.
        if (lastConfirmedCalendarDay != null) {
            this.materialcalendarView.setSelectedDate(lastConfirmedCalendarDay);
            selectedDateDecorator = new SelectedDayDecorator(lastConfirmedCalendarDay, highlightColor);
        } else {
            this.materialcalendarView.setSelectedDate(today2); // just select today visually (no confirmed date yet)
            selectedDateDecorator = new SelectedDayDecorator(today2, highlightColor);
        }


        // First opening only: today is selected and its highlight is added straight away.
        if (isFirstLoad) {
            // Set today's date as the default selected date
            materialcalendarView.setSelectedDate(today2);
            materialcalendarView.setSelectionColor(-1);
            // Highlight selected date with discount_color
            selectedDateDecorator = new SelectedDayDecorator(today2, highlightColor);
            materialcalendarView.addDecorator(selectedDateDecorator);

            materialcalendarView.setSelectionMode(1);
            materialcalendarView.setSelectionColor(-1);
        }
        isFirstLoad = false;

    }

    /**
     * OK action. The pending day wins, then the last confirmed day, then today. That day's timings
     * load and the calendar closes. The selectedDate field is set here to that day.
     */
    public static void refreshSlotsForDate(AppointmentActivity appointmentActivity) {
        AppUtils.showProgressDialog(appointmentActivity);
        Log.d("AppointmentActivityLog", "tempSelectedDate: " + appointmentActivity.tempSelectedCalendarDay);
        Log.d("AppointmentActivityLog", "lastConfirmedDate: " + appointmentActivity.lastConfirmedCalendarDay);

        if (appointmentActivity.tempSelectedCalendarDay != null) {
            appointmentActivity.selectedCalendarDay = appointmentActivity.tempSelectedCalendarDay;
            appointmentActivity.lastConfirmedCalendarDay = appointmentActivity.tempSelectedCalendarDay;
            Log.d("AppointmentActivityLog", "New date selected: " + appointmentActivity.selectedCalendarDay);
        } else if (appointmentActivity.lastConfirmedCalendarDay != null) {
            appointmentActivity.selectedCalendarDay = appointmentActivity.lastConfirmedCalendarDay;
            Log.d("AppointmentActivityLog", "No new date, using last confirmed date: " + appointmentActivity.selectedCalendarDay);
        } else {
            appointmentActivity.selectedCalendarDay = CalendarDay.today(); // today
            appointmentActivity.lastConfirmedCalendarDay = appointmentActivity.selectedCalendarDay;
            Log.d("AppointmentActivityLog", "No previous date, defaulting to today: " + appointmentActivity.selectedCalendarDay);
        }

        // formatCalendarDay adds 1 to the 0-based month, so the API gets yyyy-MM-dd with a 1-based
        // month.
        String apiDate = formatCalendarDay(appointmentActivity.selectedCalendarDay);
        appointmentActivity.selectedDate = apiDate;
        // Slot choices belong to the old day, so all three flags reset before the reload.
        appointmentActivity.isSlotSelected = false;
        appointmentActivity.isRescheduleSelected = false;
        appointmentActivity.isRescheduleShown = false;
        Log.d("AppointmentActivityLog", "Passing date to API: " + apiDate);
        appointmentActivity.loadDoctorTimings(appointmentActivity.doctor.getDoctorId().toString(), "" + appointmentActivity.getIntent().getIntExtra("facility_id", 0), apiDate);

        String dateText = "";
        CalendarDay shownDay = appointmentActivity.selectedCalendarDay;
        if (shownDay != null) {
            Calendar shownCalendar = Calendar.getInstance();
            // Calendar and CalendarDay both count months from 0, so no shift is needed here,
            // unlike in formatCalendarDay.
            shownCalendar.set(shownDay.getYear(), shownDay.getMonth(), shownDay.getDay());
            dateText = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(shownCalendar.getTime());
        }
        appointmentActivity.tv_date_today.setText(dateText);

        // Hiding the calendar and its button row closes the pop-up. The pending day is not
        // cleared, so reopening and pressing OK again commits it again.
        appointmentActivity.materialcalendarView.setVisibility(View.GONE);
        appointmentActivity.ll_btnActions.setVisibility(View.GONE);
    }

    /**
     * Cancel action: drops the pending day, moves the selection back to the last confirmed day and
     * closes the pop-up. With a confirmed day, removeDecorators also drops the availability and
     * past-day decorators until the next month load; with none, the calendar is left as it was
     * apart from the cleared pending day.
     */
    public static void restoreCalendarSelection(AppointmentActivity appointmentActivity) {

        appointmentActivity.tempSelectedCalendarDay = null;

        if (appointmentActivity.lastConfirmedCalendarDay != null) {
            appointmentActivity.materialcalendarView.setSelectedDate(appointmentActivity.lastConfirmedCalendarDay);
            appointmentActivity.materialcalendarView.removeDecorators();

            appointmentActivity.selectedDateDecorator =
                    new SelectedDayDecorator(appointmentActivity.lastConfirmedCalendarDay, appointmentActivity.highlightColor);
            appointmentActivity.materialcalendarView.addDecorator(appointmentActivity.selectedDateDecorator);
            appointmentActivity.materialcalendarView.invalidateDecorators();
        }
        appointmentActivity.materialcalendarView.setVisibility(View.GONE);
        appointmentActivity.ll_btnActions.setVisibility(View.GONE);
    }

    /**
     * Asks for one month's bookable days, with the month 1-based, and redraws the decorators.
     * Nothing is requested while the screen is inactive, and an exception while starting the
     * request is swallowed.
     */
    public final void loadCalendarAvailability(int year, int month) {
        try {
            if (!isActive) return;
            String doctorId = doctor.getDoctorId().toString();
            int facilityId = getIntent().getIntExtra("facility_id", 0);

            AppointmentSlotsApi.getAppointmentSlots(AppointmentActivity.this, doctorId, facilityId, year, month, new AppointmentSlotsApi.SlotsRequestListener() {
                @Override
                public void onSlotsLoaded(CalendarDataModel calendarDataModel) {
                    // For a non-empty reply: green for available days in the window, grey and
                    // disabled for past days, then the selection highlight added last.
                    if (!calendarDataModel.getData().isEmpty()) {
                        ArrayList<DayViewDecorator> decorators_list = new ArrayList<>();
                        // The data is serialised back to JSON and read again through
                        // AvailableCalendarSlotsTypeToken to get a typed list of day entries.
                        String rootJson = new Gson().toJson(calendarDataModel.getData());
                        Type listType = new AvailableCalendarSlotsTypeToken().getType();
                        List<AvailableCalendarSlotsModel> dateList = new Gson().fromJson(rootJson, listType);
                        Calendar currentCalendar = Calendar.getInstance();
                        Calendar maxLimitCalendar = (Calendar) currentCalendar.clone();
                        // The window runs from the current moment to 60 days later by DAY_OF_YEAR,
                        // which rolls over month and year ends.
                        maxLimitCalendar.add(Calendar.DAY_OF_YEAR, 60);

                        HashSet<CalendarDay> customDays = new HashSet<>();
                        for (AvailableCalendarSlotsModel availableDate : dateList) {
                            Calendar customDay = Calendar.getInstance();
                            // Entries carry 1-based months, so 1 is subtracted for both Calendar
                            // and CalendarDay. customDay keeps the current time of day, so today's
                            // entry is not before currentCalendar and is kept.
                            customDay.set(availableDate.getYear(), availableDate.getMonth() - 1, availableDate.getDay());
                            if (!customDay.before(currentCalendar) && !customDay.after(maxLimitCalendar)) {
                                customDays.add(new CalendarDay(availableDate.getYear(), availableDate.getMonth() - 1, availableDate.getDay()));
                            }
                        }
                        decorators_list.add(new AvailableSlotDecorator(getResources().getColor(R.color.slot_green), customDays));

                        PastDaysDecorator pastDaysDecorator = new PastDaysDecorator(currentCalendar);
                        decorators_list.add(pastDaysDecorator);
                        // Everything is cleared before the new set is added, so decorators from a
                        // previously viewed month do not pile up.
                        materialcalendarView.removeDecorators();
                        for (DayViewDecorator decorator : decorators_list) {
                            materialcalendarView.addDecorator(decorator);

                        }
                        if (selectedDateDecorator != null) {
                            materialcalendarView.addDecorator(selectedDateDecorator); // reapply the selected date highlight
                        }

                        AppUtils.hideProgressDialog();
                    } else {
                        materialcalendarView.invalidateDecorators();
                        materialcalendarView.removeDecorators();
                        Calendar currentCalendar = Calendar.getInstance();
                        Calendar firstOfThisMonth = Calendar.getInstance();
                        firstOfThisMonth.set(year, month, 1);
                        if(firstOfThisMonth.before(currentCalendar)){
                            materialcalendarView.removeDecorators();
                        }
                        else {
                            materialcalendarView.removeDecorators();
                        }
                        if (selectedDateDecorator != null) {
                            materialcalendarView.addDecorator(selectedDateDecorator); // reapply the selected date highlight
                        }
                        PastDaysDecorator pastDaysDecorator = new PastDaysDecorator(currentCalendar);
                        materialcalendarView.addDecorator(pastDaysDecorator);
                        AppUtils.hideProgressDialog();
                    }
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Builds year-month-day with month and day zero-padded below 10: month 3 and day 7 become "03"
     * and "07", while 12 and 25 stay as they are. The month is used as given and the year is not
     * padded.
     */
    public static String formatDate(AppointmentActivity appointmentActivity, int year, int month, int dayOfMonth) {
        String selectedDay = dayOfMonth + "";
        String selectedMonth = month + "";
        String selectedYear = year + "";

        if (month < 10) {
            selectedMonth = "0" + selectedMonth;
        }

        if (dayOfMonth < 10) {
            selectedDay = "0" + selectedDay;
        }

        return selectedYear + "-" + selectedMonth + "-" + selectedDay;
    }

    /**
     * Locale.US keeps the digits plain, so the result matches the yyyy-MM-dd parsers elsewhere;
     * for example, month index 0 and day 5 give -01-05 after the year.
     */
    public static String formatCalendarDay(CalendarDay calendarDay) {
        // CalendarDay month is 0-based, so add 1
        int year = calendarDay.getYear();
        int month = calendarDay.getMonth() + 1;
        int day = calendarDay.getDay();

        // Format as YYYY-MM-DD
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    // Greys out and disables every day before the given date
    private class PastDaysDecorator implements DayViewDecorator {
        /**
         * The moment captured when the decorator is built; days are compared against it rather
         * than against a fresh reading of the clock.
         */
        private final Calendar today;

        PastDaysDecorator(Calendar today) {
            this.today = today;
        }

        /**
         * Matching days get the ash_text colour and cannot be selected.
         */
        @Override
        public final void decorate(DayViewFacade view) {
            int color = ContextCompat.getColor(AppointmentActivity.this, R.color.ash_text);
            view.addSpan(new ForegroundColorSpan(color));
            view.setDaysDisabled(true);
        }

        /**
         * True for days strictly before the captured day, compared field by field; both month
         * values are 0-based, so they compare directly.
         */
        @Override
        public final boolean shouldDecorate(CalendarDay day) {
            int currentYear = today.get(Calendar.YEAR);
            int currentMonth = today.get(Calendar.MONTH);
            int currentDay = today.get(Calendar.DAY_OF_MONTH);
            int dayYear = day.getYear();
            if (dayYear == currentYear) {
                int dayMonth = day.getMonth();
                // Example with today on the 15th of month index 5: the 14th of month 5 and any day
                // of month 4 match, while the 15th and the 1st of month 6 do not.
                if (dayMonth == currentMonth ? day.getDay() < currentDay : dayMonth < currentMonth) {
                    return true;
                }
            } else if (dayYear < currentYear) {
                // Any earlier year matches; later years fall through to false.
                return true;
            }
            return false;
        }
    }

}
