/*
 * Referral screen for a patient. onCreate wires the layout's buttons, pickers and radio group to
 * shared listener classes and copies patient details from the launching intent's extras into views
 * and fields. It then requests the group doctors, whose result ReferDoctorsCallback loads into
 * doctorSpinner. onStart refreshes two notification badges from stored counts. The two static
 * helpers issue the suggested-doctors and specialization requests, and their callbacks write
 * results back into this activity's public fields, such as doctors.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.ReferralApi;
import com.lorvivio.qrgmitr.backend.patient.SpecializationApi;
import com.lorvivio.qrgmitr.backend.patient.SuggestedDoctorsRequester;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationData;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DoctorListAdapter;
import com.lorvivio.qrgmitr.ui.doctor.adapters.SpecializationAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.view.View;

public final class ReferToActivity extends AppCompatActivity {
   public static final int defaultIndex = 0;
   /**
    * Intent extras read in onCreate. They are null when the activity was started without extras,
    * and then the patient fields stay unset.
    */
   public Bundle extras;
   public ImageView callIcon;
   public TextView doctorMobileText;
   public Spinner doctorSpinner;
   public SpecializationAdapter specializationAdapter;
   public TextView referDoctorPicker;
   public FrameLayout notificationFrame;
   public TextView notificationCountText;
   public TextView ageGenderText;
   public TextView notifyText;
   public EditText referReasonInput;
   public TextView specialisationText;
   public DoctorListAdapter doctorListAdapter;
   public String admissionType;
   public Integer appointmentId;
   public Integer isHis;
   public Integer isOnlineApp;
   public Integer encounterId;
   public Integer selectedId;
   public String selectedName;
   public TextView patientNameText;
   public TextView uhidText;
   /**
    * Both lists start empty rather than null. doctors is replaced by the suggested-doctors
    * callback only when a response has at least one entry.
    */
   public List<? extends SpecializationData> specialisations = new ArrayList<>();
   public List<? extends DoctorListData> doctors = new ArrayList<>();
   /**
    * Starts at -1, which is outside any valid list index.
    */
   public int selectedIndex = -1;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_refer_to);
      ((Button)this.findViewById(R.id.bt_cancel)).setOnClickListener(new SpecialityListClickListener(this, 0));
      // The doctor picker is a TextView kept in referDoctorPicker, so the suggested-doctors
      // callback can clear its text and reset its hint.
      TextView doctorPicker = (TextView)this.findViewById(R.id.sp_refer_to_doctor);
      this.referDoctorPicker = doctorPicker;
      if (doctorPicker != null) {
         doctorPicker.setOnClickListener(new DoctorListClickListener(this, 0));
      }

      this.doctorMobileText = (TextView)this.findViewById(R.id.tv_doc_mobile_num);
      this.referReasonInput = (EditText)this.findViewById(R.id.et_refer_reason);
      // Views that are null-checked may be missing without a crash. The lookups chained straight
      // into setOnClickListener throw a NullPointerException if their id is missing from the
      // layout.
      Button saveButton = (Button)this.findViewById(R.id.bt_save);
      if (saveButton != null) {
         saveButton.setOnClickListener(new ReferClickListener(this, 0));
      }
      Button cancelButton = (Button)this.findViewById(R.id.bt_cancel);
      this.notificationFrame = (FrameLayout)this.findViewById(R.id.imgToolbarNotification);
      this.notificationCountText = (TextView)this.findViewById(R.id.notification_count_text);
      this.notifyText = (TextView)this.findViewById(R.id.tv_notify_text);
      ((ImageView)this.findViewById(R.id.im_r_back)).setOnClickListener(new DoctorActionClickListener(6, this));
      TextView specialisationPicker = (TextView)this.findViewById(R.id.sp_specialisation);
      this.specialisationText = specialisationPicker;
      if (specialisationPicker != null) {
         specialisationPicker.setOnClickListener(new SpecialityListClickListener(this, 1));
      }

      ((FrameLayout)this.findViewById(R.id.im_referral_noti)).setOnClickListener(new DoctorListClickListener(this, 1));
      FrameLayout frame = this.notificationFrame;
      if (frame != null) {
         frame.setOnClickListener(new ReferClickListener(this, 1));
      }

      this.patientNameText = (TextView)this.findViewById(R.id.tv_patient_name);
      this.uhidText = (TextView)this.findViewById(R.id.tv_uhid_id);
      this.ageGenderText = (TextView)this.findViewById(R.id.tv_age_gender);
      RadioGroup referGroup = (RadioGroup)this.findViewById(R.id.rg_refer_group);
      if (referGroup != null) {
         referGroup.setOnCheckedChangeListener(new RadioCheckedListener(2, this));
      }

      this.doctorSpinner = (Spinner)this.findViewById(R.id.sp_doc_name);
      // Patient details are read only when extras exist. Without extras the labels keep their
      // layout text and the Integer fields remain null.
      this.extras = this.getIntent().getExtras();
      TextView textView;
      if (this.extras != null) {
         textView = this.patientNameText;
         if (textView != null) {
            textView.setText(this.extras.getString("PatientName"));
         }

         textView = this.uhidText;
         if (textView != null) {
            textView.setText(this.extras.getString("UhidNumber"));
         }

         this.admissionType = this.extras.getString("AdmissionType");
         // Bundle.getInt returns 0 for a missing key, so appointmentId, isHis, isOnlineApp and
         // encounterId become 0, never null, once extras exist.
         this.appointmentId = this.extras.getInt("AppointmentId");
         textView = this.ageGenderText;
         if (textView != null) {
            textView.setText(this.extras.getString("Age"));
         }

         this.isHis = this.extras.getInt("IsHIS");
         this.isOnlineApp = this.extras.getInt("IsOnlineApp");
         this.encounterId = this.extras.getInt("EncounterId");
         // callIcon is looked up only inside this branch, so it stays null when the activity has
         // no extras.
         this.callIcon = (ImageView)this.findViewById(R.id.im_call);
      }

      // The group-doctor request runs whether or not extras exist. It is keyed by the DoctorId
      // stored in preferences, the same value ReferDoctorsCallback compares against to preselect a
      // spinner entry.
      ReferralApi.INSTANCE.getGroupDoctors(this, PreferenceUtils.getInt(0, "DoctorId"), new ReferDoctorsCallback(this));
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Counts are reread on every onStart, so the badges follow the stored values each time the
      // screen becomes visible. For example, 5 shows "5", 100 or more shows "99+", and 0 or below
      // hides the badge.
      int count = PreferenceUtils.getInt(0, "notification_count");
      if (count > 0) {
         // notificationCountText is used without a null check, so the layout has to contain
         // notification_count_text.
         this.notificationCountText.setVisibility(View.VISIBLE);
         if (count < 100) {
            this.notificationCountText.setText("" + count);
         } else {
            this.notificationCountText.setText("99+");
         }
      } else {
         this.notificationCountText.setVisibility(View.GONE);
      }

      TextView pendingText;
      // The pending badge uses the same thresholds as the one above: 1 to 99 shows the number, 120
      // shows "99+", and 0 hides notifyText. Each null check only skips the view update.
      if (PreferenceUtils.getInt(0, "pending_notification_count") > 0) {
         pendingText = this.notifyText;
         if (pendingText != null) {
            pendingText.setVisibility(View.VISIBLE);
         }

         if (PreferenceUtils.getInt(0, "pending_notification_count") < 100) {
            pendingText = this.notifyText;
            if (pendingText != null) {
               pendingText.setText("" + PreferenceUtils.getInt(0, "pending_notification_count"));
            }
         } else {
            pendingText = this.notifyText;
            if (pendingText != null) {
               pendingText.setText("99+");
            }
         }
      } else {
         pendingText = this.notifyText;
         if (pendingText != null) {
            pendingText.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Requests doctors suggested for the facility id stored in preferences, the patient's age, the
    * specialization and today's date, all passed as strings. OnCreateErrorDialogListener receives
    * the result and hides the loader.
    */
   public static final void loadSuggestedDoctors(ReferToActivity activity, int patientAge, int specializationId) {
      try {
         // Locale.US keeps the yyyy-MM-dd digits and separators the same whatever the device
         // locale is.
         String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
         SuggestedDoctorsRequester.requestSuggestedDoctors(activity, String.valueOf(PreferenceUtils.getInt(0, "facility_id")), String.valueOf(patientAge), String.valueOf(specializationId), today, new OnCreateErrorDialogListener(activity));
      } catch (JSONException e) {
         // The loader is hidden here because no callback will run when the request could not be
         // built.
         e.printStackTrace();
         AppUtils.hideLoader();
      }

   }

   /**
    * Requests specializations for the given facility and specialization through SpecializationApi,
    * and ReferToSpecializationCallback handles the result. Any exception thrown while issuing the
    * call hides the loader and shows the request-failed message.
    */
   public static final void loadDoctorList(ReferToActivity activity, int facilityID, int specializationId) {
      try {
         SpecializationApi.getSpecializations(activity, facilityID, specializationId, new ReferToSpecializationCallback(activity));
      } catch (Exception e) {
         AppUtils.hideLoader();
         Toast.makeText(activity, activity.getString(R.string.error_request_failed), Toast.LENGTH_SHORT).show();
      }

   }
}
