/*
 * Lists planned discharges for the logged-in doctor and facility between two dates, and lets the
 * doctor open a dialog to change one patient's date. onCreate wires views and listeners, fills
 * both date fields with today, and, when online, shows a progress dialog and calls
 * loadPlannedDischarges. That method converts the fields to the request format and calls
 * DischargeApi, whose callback either swaps in the new list or passes a message to showMessage,
 * which hides the list behind a status text. Item clicks read plannedDisChargeData by position, so
 * they rely on it being the list last given to the adapter.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ViewIds;
import com.lorvivio.qrgmitr.backend.doctor.DischargeApi;
import com.lorvivio.qrgmitr.models.doctor.response.DrPlannedDisChargerData;
import com.lorvivio.qrgmitr.models.doctor.response.PlannedDisChargerPojo;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DrDischargesPlannedAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class DrDischargesPlannedActivity extends AppCompatActivity {
   public static final int DEFAULT_VALUE = 0;
   public DrDischargesPlannedAdapter adapter;
   public ImageView backImageView;
   public FrameLayout notificationLL;
   public TextView title;
   public RecyclerView recyclerView;
   public TextView notificationCountView;

   public TextView notifyTV;
   public EditText fromDateEditText;
   public EditText toDateEditText;
   public EditText etSearch;
   public Button searchBtn;
   /**
    * Hold the chosen range; onCreate sets both to now, and updateACodeLabel writes them back into
    * the text fields.
    */
   public Calendar fromCalendar;
   public Calendar toCalendar;
   /**
    * Replaced only when a load returns at least one record; an empty or failed load leaves the
    * previous list here.
    */
   public ArrayList<DrPlannedDisChargerData> plannedDisChargeData = new ArrayList<>();
   /**
    * Cache for _$_findCachedViewById, keyed by view id.
    */
   public final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();

   /**
    * Locale.US keeps the digits and layout fixed whatever the device locale; the output uses the
    * same dd-MM-yyyy pattern that loadPlannedDischarges parses back out of the fields.
    */
   public final String formatDate(Calendar tempCalendar) {
      String dateFormat = "dd-MM-yyyy";
      return (new SimpleDateFormat(dateFormat, Locale.US)).format(tempCalendar.getTime());
   }

   public final void loadPlannedDischarges() {
      try {
         // The fields hold day-month-year text while the request sends year-month-day, so day 9 of
         // month 4 is read as 09-04 first and sent with 04-09 last.
         DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
         DateFormat userFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
         Date date = userFormat.parse(this.fromDateEditText.getText().toString());
         String formattedFromDate = inputFormat.format(date);
         date = userFormat.parse(this.toDateEditText.getText().toString());
         String formattedToDate = inputFormat.format(date);
         // The doctor and facility ids are read from preferences at call time; the callback hides
         // the progress dialog that the caller showed before this call.
         DischargeApi.INSTANCE.getPlannedDischarges(this, formattedFromDate, formattedToDate, PreferenceUtils.getInt(0, "DoctorId"), PreferenceUtils.getInt(0, "facility_id"), new DischargeApi.PlannedDischargeCallback() {
            @Override
            public void onSuccess(PlannedDisChargerPojo response) {
               // Only a non-null, non-empty list replaces plannedDisChargeData and shows the
               // recycler; null or empty shows the no-records text instead.
               if (response.data != null && response.data.size() > 0) {
                  DrDischargesPlannedActivity.this.plannedDisChargeData = response.getData();
                  if (DrDischargesPlannedActivity.this.adapter != null) {
                     DrDischargesPlannedActivity.this.adapter.setData(DrDischargesPlannedActivity.this.plannedDisChargeData);
                  }
                  ((AppCompatTextView)DrDischargesPlannedActivity.this._$_findCachedViewById(ViewIds.tv_no_record)).setVisibility(View.GONE);
                  if (DrDischargesPlannedActivity.this.recyclerView != null) {
                     DrDischargesPlannedActivity.this.recyclerView.setVisibility(View.VISIBLE);
                  }
               } else {
                  DrDischargesPlannedActivity.this.showMessage(DrDischargesPlannedActivity.this.getString(R.string.no_records_found));
               }

               // Hidden after both branches of a successful response.
               AppUtils.hideProgressDialog();
            }

            @Override
            public void onError(String error) {
               AppUtils.hideProgressDialog();
               DrDischargesPlannedActivity.this.showMessage(error);
            }
         });
      } catch (JSONException e) {
         // A JSON problem from the API call hides the dialog and shows a generic error text
         // instead of the list.
         e.printStackTrace();
         AppUtils.hideProgressDialog();
         this.showMessage(this.getString(R.string.error_response));
      } catch (ParseException e) {
         // Unparsable field text escapes as the original ParseException, unwrapped; sneakyThrow
         // never returns, and the throw only tells the compiler this path ends.
         throw sneakyThrow(e);
      }

   }

   /**
    * Used for both empty results and errors: hides the list and shows the message in tv_no_record,
    * which the success path hides again.
    */
   public final void showMessage(String message) {
      if (this.recyclerView != null) {
         this.recyclerView.setVisibility(View.GONE);
      }

      ((AppCompatTextView)this._$_findCachedViewById(ViewIds.tv_no_record)).setVisibility(View.VISIBLE);
      ((AppCompatTextView)this._$_findCachedViewById(ViewIds.tv_no_record)).setText(message);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_dr_discharges_planned);
      this.title = (TextView)this.findViewById(R.id.txtToolbarText);
      this.fromDateEditText = (EditText)this.findViewById(R.id.et_from_date);
      this.toDateEditText = (EditText)this.findViewById(R.id.et_to_date);
      this.searchBtn = (Button)this.findViewById(R.id.btn_Search);
      // Not focusable but clickable, so the keyboard never opens and the text changes only through
      // the date listeners, keeping the dd-MM-yyyy form that loadPlannedDischarges parses.
      this.fromDateEditText.setFocusable(false);
      this.fromDateEditText.setClickable(true);
      this.toDateEditText.setFocusable(false);
      this.toDateEditText.setClickable(true);

      this.notificationCountView = (TextView)this.findViewById(R.id.notification_count_text);
      notifyTV = (TextView)findViewById(R.id.tv_notify_text);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.rv_Planned_disCharger);
      this.title.setText("Planned Discharge");
      backImageView = (ImageView)findViewById(R.id.imgToolbarBack);
      etSearch = (EditText)findViewById(R.id.et_search);

      backImageView.setOnClickListener(new PlannedDischargesClickListener(this, 0));

      notificationLL = (FrameLayout)this.findViewById(R.id.imgToolbarNotification);
      ((FrameLayout)this.findViewById(R.id.im_referral_noti)).setOnClickListener(new DischargesNavigationClickListener(this, 0));

      this.notificationLL.setOnClickListener(new DoctorActionClickListener(2, this));

      etSearch.addTextChangedListener(new IgnoringTextWatcher());
      this.toDateEditText.setOnClickListener(new DispatchingClickListener(1, this));
      this.fromDateEditText.setOnClickListener(new PlannedDischargesClickListener(this, 1));
      this.searchBtn.setOnClickListener(new DischargesNavigationClickListener(this, 1));

      // Each item click opens a dialog for changing the probable discharge date of that record.
      this.adapter = new DrDischargesPlannedAdapter(this, new DrDischargesPlannedAdapter.PositionListener() {
         @Override
         public final void onItemClick(int position) {
            DrDischargesPlannedActivity activity = DrDischargesPlannedActivity.this;
            // A literal, case-sensitive replacement of each "/" with "-", so a date written with
            // slashes is shown with dashes.
            String yScheduleDate = kotlin.text.StringsKt.replace(activity.plannedDisChargeData.get(position).getProbableDischargeDate(), "/", "-", false);
            // The encounter id and UHID are captured now, so the save listener keeps this record's
            // values even if plannedDisChargeData is replaced while the dialog is open.
            int encounterId = activity.plannedDisChargeData.get(position).getEncounterId();
            int uhidNo = activity.plannedDisChargeData.get(position).getUhid();
            AlertDialog dialog = (new AlertDialog.Builder(activity, R.style.CustomAlertDialog)).create();
            View view = LayoutInflater.from(activity).inflate(R.layout.dr_date_change, null);
            Button cancel = (Button)view.findViewById(R.id.btn_dr_date_cancel);
            Button save = (Button)view.findViewById(R.id.btn_dr_date_save);
            TextView fromDate = (TextView)view.findViewById(R.id.tv_fromDate);
            TextView toDate = (TextView)view.findViewById(R.id.tv_todate);
            LinearLayout closeLayout = (LinearLayout)view.findViewById(R.id.ll_close);
            ((LinearLayout)view.findViewById(R.id.ll_todate)).setOnClickListener(new TargetAndExtraClickDispatcher(0, activity, toDate));
            fromDate.setText(yScheduleDate);
            dialog.setView(view);

            closeLayout.setOnClickListener(new DialogDismissClickListener(dialog, 0));
            cancel.setOnClickListener(new DialogCancelButtonClickListener(dialog, 0));
            save.setOnClickListener(new DischargeSearchClickListener(toDate, activity, encounterId, uhidNo, dialog));
            // Tapping outside leaves the dialog open.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
         }
      });

      // recyclerView is null-checked throughout, since findViewById returns null when the layout
      // lacks the id.
      if (this.recyclerView != null) {
         this.recyclerView.setAdapter(this.adapter);
      }

      if (this.recyclerView != null) {
         this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
      }

      this.fromCalendar = Calendar.getInstance();
      this.toCalendar = Calendar.getInstance();
      // Both fields start at today's date, so the first request covers a single day.
      Calendar cal = Calendar.getInstance();
      cal.getTime();
      this.toDateEditText.setText(this.formatDate(cal));
      this.fromDateEditText.setText(this.formatDate(cal));
      // Both calendars are set to match the dates now shown in the fields.
      this.fromCalendar.setTime(Calendar.getInstance().getTime());
      this.toCalendar.setTime(cal.getTime());
      // Offline, no request is made; only the connection error alert is shown.
      if (AppUtils.isNetworkAvailable(this)) {
         AppUtils.showProgressDialog(DrDischargesPlannedActivity.this);
         this.loadPlannedDischarges();
      } else {
         MyAlertDialog messageDialog = new MyAlertDialog();
         messageDialog.message = this.getString(R.string.error_internet_connection);
         messageDialog.buttonText = "Ok";
         messageDialog.showDialog(this.getSupportFragmentManager(), LoginFragment.class.getName(), new AlertDialogCallback(messageDialog));
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      // Hidden for 0 or less, the number for 1 to 99, "99+" from 100 up; every access to the badge
      // view is null-checked.
      int count = PreferenceUtils.getInt(0, "notification_count");
      if (count > 0) {
         if (this.notificationCountView != null) {
            this.notificationCountView.setVisibility(View.VISIBLE);
         }

         if (count < 100) {
            if (this.notificationCountView != null) {
               this.notificationCountView.setText(count + "");
            }
         } else {
            if (this.notificationCountView != null) {
               this.notificationCountView.setText("99+");
            }
         }
      } else {
         if (this.notificationCountView != null) {
            this.notificationCountView.setVisibility(View.GONE);
         }
      }
      // The pending count uses the same thresholds, read from preferences for each check.
      if(PreferenceUtils.getInt(0, "pending_notification_count")>0){
         if (this.notifyTV != null) {
            this.notifyTV.setVisibility(View.VISIBLE);
         }
         if(PreferenceUtils.getInt(0, "pending_notification_count")<100){

            if (this.notifyTV != null) {
               this.notifyTV.setText(""+PreferenceUtils.getInt(0, "pending_notification_count"));
            }
         } else{
            if (this.notifyTV != null) {
               this.notifyTV.setText("99+");
            }
         }

      }
      else{
         if (DrDischargesPlannedActivity.this.notifyTV != null) {
            DrDischargesPlannedActivity.this.notifyTV.setVisibility(View.GONE);
         }
      }

   }

   /** Shows the picked date of toCalendar (which 2) or fromCalendar in its field. */
   public final void updateACodeLabel(View view, int which) {
      if (which == 2) {
         this.toDateEditText.setText(this.formatDate(this.toCalendar));
      } else {
         this.fromDateEditText.setText(this.formatDate(this.fromCalendar));
      }
   }

   /**
    * Looks a view up once and reuses it; a missing id returns null and is not cached, so each
    * later call searches again.
    */
   public final View _$_findCachedViewById(int id) {
      LinkedHashMap<Integer, View> cache = this._$_findViewCache;
      View view = cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   // Rethrows a checked exception unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so nothing is checked at runtime and the checked
      // exception passes through as is; at the call site T is inferred as RuntimeException, which
      // the compiler accepts without a throws clause.
      throw (T) thrown;
   }
}
