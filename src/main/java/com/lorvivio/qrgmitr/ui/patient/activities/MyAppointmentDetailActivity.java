/*
 * Loads one appointment's detail from the server using the appointment_id and txn_id intent
 * extras, fills the screen with it, and lets the user cancel the appointment, start a
 * teleconsultation, and attach and upload files. A successful fetch stores the first item in
 * appointmentDetail. showAppointmentDetail then copies it into the views and into the string
 * fields that the upload and teleconsultation buttons send. Attachments come from the camera or a
 * document picker through onActivityResult, which resolves each result to a File and appends it to
 * three parallel lists mirrored into AppConstants.attachedFiles, then redraws them with
 * showAttachments. The isActive flag is true between onStart and onStop or onSaveInstanceState,
 * and the asynchronous callbacks defined here check it before touching dialogs.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentSlotApi;
import com.lorvivio.qrgmitr.backend.patient.AppointmentCancelReasonApi;
import com.lorvivio.qrgmitr.backend.patient.AppointmentDetailRequest;
import com.lorvivio.qrgmitr.backend.patient.CancelAppointmentRequest;
import com.lorvivio.qrgmitr.backend.patient.services.UploadService;
import com.lorvivio.qrgmitr.models.patient.CancelAppointmentCallBack;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentDetailData;
import com.lorvivio.qrgmitr.models.patient.response.GetAppointmentDetailPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.AppointmentHistoryAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.FileUriHelper;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.UriPathResolver;

import org.json.JSONException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyAppointmentDetailActivity extends androidx.appcompat.app.AppCompatActivity implements CancelAppointmentCallBack {
    /**
     * Request code for the document picker opened by the Gallery button and matched in
     * onActivityResult; the camera uses the literal 1040 and the permission request 1991.
     */
    private static final int REQUEST_FILE_CHOOSER = 1030;

    @BindView(R.id.frameAttachments)
    FrameLayout frameAttachments;
    @BindView(R.id.txtAttachment)
    TextView txtAttachmentCount;
    /**
     * Created in onCreate; its resolvePath output is turned into a file URI and passed to
     * resolveFile for every image attachment.
     */
    public FileUriHelper filePathHelper;
    /**
     * Static, so a value set before this screen is launched is seen by the new instance. When
     * true, both back paths reopen MyAppointmentActivity and finish instead of popping normally.
     * This class only reads it.
     */
    public static boolean isFromList = false;

    public TextView toolbarText, doctorNameText, apptIdText, hospitalNameText, amountText,
            statusText, uhidText, apptDateText, headerPatientText, headerDoctorText;
    public LinearLayout statusLayout, attachmentContainer;
    public Button cancelButton;

    public TextView appointmentTypeText;
    public TextView rescheduledDateText;
    public LinearLayout attachmentsLayout;
    public LinearLayout rescheduleSection;
    public LinearLayout teleConsultationScreen;
    public TextView patientNameText;
    public TextView cancellationReasonText;
    public LinearLayout cancellationReasonLayout;
    public TextView cancellationRemarksText;
    public LinearLayout cancellationRemarksLayout;
    public TextView notificationCountText;
    public FrameLayout notificationFrame;
    public TextView sourceText;
    public Button startTeleconsultButton;
    public TextView userNameText;
    public LinearLayout helpSupportLayout;
    public LinearLayout helpSupportLayout1;
    public LinearLayout helpSupportDoctorLayout;
    public LinearLayout helpSupportDoctorLayout1;
    /**
     * Set from the first element of a successful detail response and null until then; the cancel
     * and teleconsultation click handlers read its id and hospital name.
     */
    public GetAppointmentDetailData appointmentDetail;
    @BindView(R.id.btn_upload_prescription)
    Button btn_upload_prescription;
    /**
     * Parallel lists: index i of selectedFiles, selectedPaths and selectedTypes describe the same
     * attachment. Every add in onActivityResult appends to all three, and showAttachments reads
     * selectedTypes by the file index. Duplicates are detected by path string, or by File for the
     * 101 result.
     */
    public ArrayList<File> selectedFiles;
    public ArrayList<String> selectedPaths, selectedTypes;
    public LinearLayout uploadAttachmentSection;
    /**
     * isActive is true from onStart until onStop or onSaveInstanceState, and the asynchronous
     * callbacks here skip all UI work while it is false. When skipReload is true, onRestart does
     * not fetch the detail again.
     */
    public boolean isActive, skipReload;
    /**
     * Requested together from onAttachmentClick with request code 1991.
     */
    public final String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public Unbinder butterKnifeUnbinder;
    /**
     * Absolute path of the latest camera target file. createImageFile writes it, the camera result
     * below Android R reads it, and it is kept in the saved instance state.
     */
    public String mCurrentPhotoPath;
    /**
     * FileProvider URI handed to the camera as its output. It is saved and restored so the camera
     * result can still find the photo if the activity is recreated while the camera is open.
     */
    public Uri mCapturedImageURI;
    // Attachments must be smaller than this size in megabytes
    public final int maxFileSizeMb = 2;
    private static final String NA = "NA";
    /**
     * onReasonChosen keeps the cancel request blocked while this still equals NA.
     */
    public String cancellationReason = NA;
    /**
     * Type entry for files from request 101; because it is not "img", showAttachments gives those
     * rows the document icon.
     */
    public final String emptyType = "";
    private ArrayList<Integer> selectedPosition = new ArrayList<>();
    public ImageView currentImageView;
    public Integer countValue = 0;
    public String placeholderText = "";

    /**
     * Filled by showAppointmentDetail from the loaded detail and sent as extras by
     * on_upload_prescriptionClick; they stay empty strings until the detail loads.
     */
    public String txnId = "", encounterId = "", isHis = "", isOnlineAppointment = "";
    /**
     * Link of the teleconsultation, taken from the loaded detail.
     */
    public String teamsUrl = "";

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_appointment_detail);
        filePathHelper = new FileUriHelper(this);
        toolbarText = findViewById(R.id.txtToolbarText);

        doctorNameText = findViewById(R.id.tv_value_doctor_name);
        apptIdText = findViewById(R.id.tv_value_appt_id);
        hospitalNameText = findViewById(R.id.tv_value_hosp_name);
        amountText = findViewById(R.id.tv_value_amount);
        statusText = findViewById(R.id.tv_value_status);
        uhidText = findViewById(R.id.tv_value_uhid);
        apptDateText = findViewById(R.id.tv_value_appt_date);

        statusLayout = findViewById(R.id.ll_status_layout);
        cancelButton = findViewById(R.id.btn_cancel);

        appointmentTypeText = findViewById(R.id.tv_appointment_type);
        rescheduledDateText = findViewById(R.id.tv_rescheduled_date);
        attachmentContainer = findViewById(R.id.ll_helpsupportinflate_doc);
        uploadAttachmentSection = findViewById(R.id.upload_attachment_sec1);
        attachmentsLayout = findViewById(R.id.ll_attachments);
        rescheduleSection = findViewById(R.id.reschedule_section);

        teleConsultationScreen = findViewById(R.id.tele_consultation_screen);
        patientNameText = findViewById(R.id.tv_value_patient_name);
        cancellationReasonText = findViewById(R.id.tv_value_cancellation_reason);
        cancellationReasonLayout = findViewById(R.id.ll_cancellation_reason);
        cancellationRemarksText = findViewById(R.id.tv_value_cancellation_remarks);
        cancellationRemarksLayout = findViewById(R.id.ll_cancellation_remarks);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationFrame = findViewById(R.id.imgToolbarNotification);
        sourceText = findViewById(R.id.tv_value_source);
        helpSupportLayout = findViewById(R.id.ll_helpsupportinflate);
        helpSupportLayout1 = findViewById(R.id.ll_helpsupportinflate1);
        startTeleconsultButton = findViewById(R.id.btn_start_teleconsultation);
        userNameText = findViewById(R.id.tv_user_name);
        helpSupportDoctorLayout = findViewById(R.id.ll_helpsupportinflate_doctor);
        helpSupportDoctorLayout1 = findViewById(R.id.ll_helpsupportinflate1_doctor);
        headerPatientText = findViewById(R.id.header_patient);
        headerDoctorText = findViewById(R.id.header_doctor);
        // The selection lists are not written to the saved state, so a recreated screen starts
        // with no rows shown, while the static AppConstants.attachedFiles keeps whatever was
        // mirrored into it.
        selectedFiles = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        selectedTypes = new ArrayList<>();
        // Restores the camera target fields saved in onSaveInstanceState, so a photo taken while
        // the activity was destroyed can still be picked up under request code 1040.
        if (savedInstanceState != null) {
            mCapturedImageURI = savedInstanceState.getParcelable("captured_image_uri");
            mCurrentPhotoPath = savedInstanceState.getString("current_photo_path");
        }

        // Binding runs after setContentView so the @BindView fields and @OnClick handlers attach
        // to the inflated layout; onDestroy releases it through butterKnifeUnbinder.
        butterKnifeUnbinder = ButterKnife.bind(this);
        toolbarText.setText(R.string.screen_title_my_appointment);
        // The same extra is read again in onRestart when the detail is reloaded.
        final String appointmentId = getIntent().getStringExtra("appointment_id");
        // Without a connection no request is sent and only the dialog appears. Otherwise the
        // progress dialog stays up until a fetch callback hides it.
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoInternetDialog();
        } else {
            AppUtils.showProgressDialog(this);
            fetchAppointmentDetail(appointmentId);
        }

        notificationFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Context context;
                context = MyAppointmentDetailActivity.this;
                final Intent intent = new Intent(context, NotificationActivity.class);
                context.startActivity(intent);
            }
        });

        // Asks the slot endpoint about this appointment as "Patient", and TeamsUrlCallback
        // receives the reply. A JSONException while building the request hides the progress dialog
        // and shows a short toast.
        startTeleconsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Context context = MyAppointmentDetailActivity.this;

                if (!AppUtils.isNetworkAvailable(context)) {
                    showNoInternetDialog();
                } else {
                    AppUtils.showProgressDialog(context);
                    final String appointmentId = String.valueOf(appointmentDetail.getAppointmentId());
                    try {
                        AppointmentSlotApi.checkAppointmentSlot(MyAppointmentDetailActivity.this, appointmentId, "Patient", new TeamsUrlCallback(MyAppointmentDetailActivity.this));
                    } catch (JSONException e) {
                        AppUtils.hideProgressDialog();
                        Toast.makeText(context, "JSONException !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Shows an OTPAlert titled with the hospital name. The listener below fills the reason
        // spinner in populateReasons and handles the user's choice in onReasonChosen, which sends
        // the cancel request only once cancellationReason no longer equals NA.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Context context = MyAppointmentDetailActivity.this;

                if (!AppUtils.isNetworkAvailable(context)) {
                    showNoInternetDialog();
                } else {
                    AppUtils.showProgressDialog(context);


                    final OTPAlert alert = new OTPAlert();
                    String hospitalName = appointmentDetail.getHospitalName();
                    alert.title = hospitalName;
                    alert.hint = context.getString(R.string.are_you_sure_want_to_cancel_appointment);

                    final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    final String dialogClassName = AppointmentHistoryAdapter.class.getName();


                    // Both buttons only dismiss the dialog; the cancel request starts only from
                    // onReasonChosen.
                    final OTPAlert.ReasonListener reasonListener = new OTPAlert.ReasonListener() {

                        @Override
                        public void onLeftClick() {
                            alert.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            alert.dismiss();
                        }

                        @Override
                        public void onReasonChosen(String reason) {

                            // The field cancellationReason is tested, not the reason argument, so
                            // while the field is still NA the empty-reason toast appears whatever
                            // was chosen. The chosen text goes in as the second argument of
                            // cancelAppointmentApi, and cancellationReason goes in as its fourth.
                            if (!cancellationReason.equals(NA)) {
                                if (!AppUtils.isNetworkAvailable(context)) {
                                    showNoInternetDialog();
                                } else {
                                    AppUtils.showProgressDialog(context);
                                    cancelAppointmentApi(appointmentDetail.getAppointmentId().toString(), reason,
                                            appointmentDetail.getInvoiceId(), cancellationReason, alert, hospitalName);
                                }
                            } else {
                                Toast.makeText(context, context.getString(R.string.empty_cancellation_reason), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void populateReasons(Spinner spinner) {
                            // Loads the reasons from the server into the given spinner through
                            // AppointmentCancelReasonCallback. Only a JSONException raised while
                            // building the request is handled here: if the screen is active, the
                            // progress dialog is hidden and the request-failed dialog is shown.
                            AppUtils.showProgressDialog(context);
                            final MyAppointmentDetailActivity activity = MyAppointmentDetailActivity.this;
                            try {
                                AppointmentCancelReasonApi.getCancelReasons(activity, new AppointmentCancelReasonCallback(activity, spinner));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (isActive) {
                                    AppUtils.hideProgressDialog();
                                    showErrorDialog(getString(R.string.error_request_failed), appointmentDetail.getHospitalName());
                                }
                            }
                        }
                    };

                    alert.mode = 5;

                    // Showing is skipped if this dialog instance is already visible or added.
                    // show() commits a fragment transaction that runs later on the main thread, so
                    // the listener assigned right after it is set before the dialog is created.
                    if (!alert.isVisible() && !alert.isAdded() && fragmentManager != null) {
                        alert.show(fragmentManager, dialogClassName);
                        alert.reasonListener = reasonListener;
                    }
                }
            }
        });

    }


    /**
     * Handles three request codes: 101 adds one file from a path-style URI, REQUEST_FILE_CHOOSER
     * adds one or more picked documents, and 1040 adds the camera photo. Each file must be smaller
     * than maxFileSizeMb in whole megabytes and not already selected. Accepted files are appended
     * to the three parallel lists, mirrored into AppConstants.attachedFiles and redrawn with
     * showAttachments.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides any progress dialog left from before the other screen opened, for every result
        // including cancellations.
        AppUtils.hideProgressDialog();
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    // Takes the segment after the first colon of the URI path and puts the
                    // shared-storage root in front unless it already contains it;
                    // "/document/primary:Download/a.pdf" becomes
                    // "/storage/emulated/0/Download/a.pdf". A path with no colon throws here, and
                    // the catch below drops the result.
                    String filePath = data.getData().getPath().split(":")[1].contains("/storage/emulated/0/") ?
                            data.getData().getPath().split(":")[1] : "/storage/emulated/0/" + data.getData().getPath().split(":")[1];
                    File file = new File(filePath);
                    // File equality compares paths, so picking the same path twice shows the
                    // already-selected toast.
                    if (!selectedFiles.contains(file)) {

                        // Integer division by 1048576 (bytes per megabyte) rounds down. With the
                        // limit of 2, a file of 2,097,151 bytes counts as 1 and is accepted, while
                        // one of 2,097,152 bytes counts as 2 and is rejected.
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));

                        if (file_size < maxFileSizeMb) {
                            selectedFiles.add(file);
                            selectedPaths.add(data.getData().toString());
                            selectedTypes.add(emptyType);
                            // The shared list is cleared and refilled with the whole selection
                            // after each add, so it matches selectedFiles.
                            AppConstants.attachedFiles.clear();
                            AppConstants.attachedFiles.addAll(selectedFiles);
                        } else {
                            Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MyAppointmentDetailActivity.this, "You have already selected this file", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (selectedFiles.size() > 0) {
                txtAttachmentCount.setVisibility(View.GONE);
                Uri selectedUri = data.getData();
                showAttachments(selectedFiles);

            } else {
                txtAttachmentCount.setVisibility(View.GONE);
            }

        } else if (requestCode == REQUEST_FILE_CHOOSER && resultCode == RESULT_OK) {
            // A single pick arrives in getData(), while a multiple pick from the document picker
            // arrives as ClipData and is handled in the else branch.
            if (data.getData() != null) {
                Uri uri1 = data.getData();

                // From Android R the read grant is made persistable, and the path is resolved with
                // FilePathAndTokenHelpers.resolveFilePath. Older versions resolve the path with
                // getRealPathFromUri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getContentResolver().takePersistableUriPermission(uri1,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String filePath3 = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(MyAppointmentDetailActivity.this, uri1);


                    // The type comes from the last three characters of the path: "report.pdf" is
                    // stored as "pdf", while "scan.jpg" or "report.PDF" go to the image branch and
                    // are stored as "img".
                    if (filePath3.substring(filePath3.length() - 3, filePath3.length()).equals("pdf")) {
                        if (!selectedPaths.contains(filePath3)) {

                            // PDFs are kept by their resolved path as is, while images go through
                            // filePathHelper.resolvePath and resolveFile first.
                            File file = new File(filePath3);
                            int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));

                            if (file_size < maxFileSizeMb) {
                                selectedPaths.add(filePath3);
                                selectedFiles.add(file);
                                selectedTypes.add("pdf");
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(selectedFiles);
                            } else {
                                Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (!selectedPaths.contains(filePath3)) {
                            // The size check uses the File returned by resolveFile, and the same
                            // resolution is run again to get the File that is stored.
                            File file = resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath3)));
                            int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                            if (file_size < maxFileSizeMb) {
                                selectedPaths.add(filePath3);
                                selectedFiles.add(resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath3))));
                                selectedTypes.add("img");
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(selectedFiles);
                            } else {
                                Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                } else {
                    String filePath3 = getRealPathFromUri(MyAppointmentDetailActivity.this, uri1);

                    // getRealPathFromUri returns an empty string when it cannot resolve the URI,
                    // so anything shorter than three characters is rejected here before the
                    // extension check takes its last three characters.
                    if (filePath3.length() < 3) {
                        Toast.makeText(MyAppointmentDetailActivity.this, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
                    } else if (filePath3.substring(filePath3.length() - 3, filePath3.length()).equals("pdf")) {
                        if (!selectedPaths.contains(filePath3)) {
                            File file = new File(filePath3);
                            int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                            if (file_size < maxFileSizeMb) {
                                selectedPaths.add(filePath3);
                                selectedFiles.add(file);
                                selectedTypes.add("pdf");
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(selectedFiles);
                            } else {
                                Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                            }

                        }

                    } else {
                        if (!selectedPaths.contains(filePath3)) {
                            File file = resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath3)));
                            int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                            if (file_size < maxFileSizeMb) {
                                selectedPaths.add(filePath3);
                                selectedFiles.add(resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath3))));
                                selectedTypes.add("img");
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(selectedFiles);

                            } else {
                                Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                }
                // Redraws every row after a single pick, whether or not the file was accepted.
                showAttachments(selectedFiles);
            } else {
                if (data.getClipData() != null) {
                    // countFiles starts at the number of picked items and goes down only when an
                    // image is added; the non-PDF limit check compares it with the free slots.
                    int countFiles = data.getClipData().getItemCount();
                    for (int j = 0; j < data.getClipData().getItemCount(); j++) {
                        ClipData.Item item = data.getClipData().getItemAt(j);
                        Uri uri2 = item.getUri();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            getContentResolver().takePersistableUriPermission(uri2,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            String filePath3 = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(MyAppointmentDetailActivity.this, uri2);

                            if (filePath3.substring(filePath3.length() - 3, filePath3.length()).equals("pdf")) {
                                // PDFs are refused once five files are selected, and the break
                                // ends the whole loop, so the remaining items are skipped too.
                                if (selectedFiles.size() >= 5) {
                                    showAttachmentLimitDialog();
                                    break;
                                }
                                if (!selectedPaths.contains(filePath3)) {
                                    File file = new File(filePath3);
                                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                                    if (file_size < maxFileSizeMb) {
                                        selectedPaths.add(filePath3);
                                        selectedFiles.add(file);
                                        selectedTypes.add("pdf");
                                        AppConstants.attachedFiles.clear();
                                        AppConstants.attachedFiles.addAll(selectedFiles);
                                    } else {
                                        Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } else {
                                // The five-attachment limit for non-PDF items is checked here (PDFs
                                // are checked above). With 2 files already chosen, 3 slots remain.
                                // Picking 3 images adds all of them, because countFiles drops by one with
                                // each add. Picking 4 shows the limit dialog and stops the loop,
                                // and any PDFs handled before the break stay selected.
                                int remainingAttachmentCount = 5 - selectedFiles.size();

                                // More than five items in one pick stop the loop at the first
                                // non-PDF item, before any image from this pick is added.
                                if (data.getClipData().getItemCount() > 5) {
                                    showAttachmentLimitDialog();
                                    break;
                                } else {
                                    if (remainingAttachmentCount < countFiles) {
                                        showAttachmentLimitDialog();
                                        break;
                                    } else {
                                        if (!selectedPaths.contains(filePath3)) {
                                            File file = resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath3)));
                                            int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                                            if (file_size < maxFileSizeMb) {
                                                selectedPaths.add(filePath3);
                                                selectedFiles.add(resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath3))));
                                                selectedTypes.add("img");
                                                countFiles--;
                                                AppConstants.attachedFiles.clear();
                                                AppConstants.attachedFiles.addAll(selectedFiles);
                                            } else {
                                                Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }

                                }
                            }
                        } else {
                            // Below Android R the limit is checked before each item of either
                            // type, so with four files already selected a pick of three adds at
                            // most one.
                            if (selectedFiles.size() >= 5) {
                                showAttachmentLimitDialog();
                                break;
                            }
                            String filePath3 = getRealPathFromUri(MyAppointmentDetailActivity.this, uri2);

                            if (filePath3.length() < 3) {
                                Toast.makeText(MyAppointmentDetailActivity.this, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
                            } else if (filePath3.substring(filePath3.length() - 3, filePath3.length()).equals("pdf")) {
                                if (!selectedPaths.contains(filePath3)) {
                                    File file = new File(filePath3);
                                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                                    if (file_size < maxFileSizeMb) {
                                        selectedPaths.add(filePath3);
                                        selectedFiles.add(file);
                                        selectedTypes.add("pdf");
                                        AppConstants.attachedFiles.clear();
                                        AppConstants.attachedFiles.addAll(selectedFiles);
                                    } else {
                                        Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                                    }


                                }

                            } else {
                                if (!selectedPaths.contains(filePath3)) {
                                    File file = resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath3)));
                                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                                    if (file_size < maxFileSizeMb) {
                                        selectedPaths.add(filePath3);
                                        selectedFiles.add(resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath3))));
                                        selectedTypes.add("img");
                                        AppConstants.attachedFiles.clear();
                                        AppConstants.attachedFiles.addAll(selectedFiles);
                                    } else {
                                        Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }

                        }
                        // Reached whether the loop finishes or breaks, so items added before the
                        // limit was hit are shown.
                        showAttachments(selectedFiles);

                    }

                }
            }

        } else if (requestCode == 1040 && resultCode == RESULT_OK) {
            // The camera wrote into mCapturedImageURI, which is set in showAttachmentPicker or
            // restored in onCreate. From Android R the file is found through that content URI;
            // below R it is found through mCurrentPhotoPath from createImageFile.
            if (!selectedPaths.contains(mCapturedImageURI.getPath())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String filePath = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(MyAppointmentDetailActivity.this, mCapturedImageURI);
                    File file = resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(filePath)));
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                    if (file_size < maxFileSizeMb) {
                        selectedPaths.add(mCapturedImageURI.getPath());
                        selectedFiles.add(file);
                        selectedTypes.add("img");
                        AppConstants.attachedFiles.clear();
                        AppConstants.attachedFiles.addAll(selectedFiles);
                    } else {
                        Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    File file = resolveFile(Uri.parse("file:///" + filePathHelper.resolvePath(mCurrentPhotoPath)));
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1048576));
                    if (file_size < maxFileSizeMb) {
                        selectedPaths.add(mCurrentPhotoPath);
                        selectedFiles.add(file);
                        selectedTypes.add("img");
                        AppConstants.attachedFiles.clear();
                        AppConstants.attachedFiles.addAll(selectedFiles);
                    } else {
                        Toast.makeText(MyAppointmentDetailActivity.this, "File should be less than " + maxFileSizeMb + " MB !", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            showAttachments(selectedFiles);

        }

    }


    /**
     * Opens the Camera/Gallery chooser when fewer than five files are selected and the checked
     * permissions are granted. Otherwise it asks for permissions, and onRequestPermissionsResult
     * opens the chooser once the camera is granted.
     */
    @OnClick(R.id.txtAttachment)
    public void onAttachmentClick() {
        if (selectedFiles.size() >= 5) {
            showAttachmentLimitDialog();
        } else {
            // Only camera and write access are checked here, although all three permissions are
            // requested.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                showAttachmentPicker();
            } else {
                ActivityCompat.requestPermissions(this, permissions, 1991);
            }
        }


    }

    /**
     * Starts UploadService only when AppConstants.attachedFiles is not empty. The appointment id
     * and UHID are read from the text views that showAppointmentDetail fills. txnId, encounterId,
     * isHis and isOnlineAppointment come from the same load.
     */
    @OnClick(R.id.btn_upload_prescription)
    public void on_upload_prescriptionClick() {
        if (AppConstants.attachedFiles.size() > 0) {
            Intent servIntent = new Intent(MyAppointmentDetailActivity.this, UploadService.class);
            servIntent.putExtra("txId", txnId);
            servIntent.putExtra("appointmentId", apptIdText.getText().toString().trim());
            servIntent.putExtra("UHID", uhidText.getText().toString().trim());
            servIntent.putExtra("isdoctor", "0");
            servIntent.putExtra("refresh", "");
            servIntent.putExtra("IsHIS", isHis.toString());
            servIntent.putExtra("EncounterId", encounterId.toString());
            servIntent.putExtra("IsOnlineAppointment", isOnlineAppointment.toString());
            servIntent.putExtra("IsFromDetails", true);
            // The progress dialog is shown here but not hidden in this method.
            AppUtils.showProgressDialog(this);
            startService(servIntent);

            Snackbar.make(teleConsultationScreen, R.string.upload_initiated, Snackbar.LENGTH_LONG).show();

        } else {
            Snackbar.make(teleConsultationScreen, "Upload atleast one image", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Follows the same rule as onBackPressed, so the toolbar arrow and the system back key lead to
     * the same place.
     */
    @OnClick(R.id.imgBack)
    public void onBackImgClick() {
        if (isFromList) {
            startActivity(new Intent(MyAppointmentDetailActivity.this, MyAppointmentActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        if (isFromList) {
            startActivity(new Intent(MyAppointmentDetailActivity.this, MyAppointmentActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For each requested permission, a denial with a rationale available shows an explanation
        // dialog. A denial without one does nothing, and the picker opens once if the camera is granted.
        if (requestCode == 1991) {
            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setTitle("Alert");
                        alertDialog.setMessage("App needs camera permissions to run functionalities !!!");
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Do not Allow", new CameraPermissionDeniedListener(this));
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Allow", new CameraPermissionRetryListener(this));
                        alertDialog.show();
                    }
                }
            }
            // This check runs after the loop whatever dialogs were shown, so the picker can open
            // while a rationale dialog is still on screen.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                showAttachmentPicker();
            }
        }
    }


    /**
     * Creates an empty, uniquely named .jpg in the app's external Documents directory for the
     * camera to write into, and records its absolute path in mCurrentPhotoPath. The name carries a
     * yyyyMMdd_HHmmss timestamp, and File.createTempFile adds random digits so two photos in the
     * same second do not collide. If getExternalFilesDir returns null, createTempFile uses the
     * default temporary directory instead.
     */
    public static File createImageFile(MyAppointmentDetailActivity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "QRGMitra_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file;
        file = File.createTempFile(imageFileName, ".jpg", storageDir);
        activity.mCurrentPhotoPath = file.getAbsolutePath();
        return file;
    }

    /**
     * Camera sits on the negative button and Gallery on the positive one. Camera launches only if
     * an app can handle image capture and the target file was created; otherwise the dialog just
     * closes.
     */
    public final void showAttachmentPicker() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setMessage("Please select one");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Camera",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        final MyAppointmentDetailActivity activity = MyAppointmentDetailActivity.this;
                        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        try {
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                // Create the File where the photo should go
                                File photoFile = null;
                                try {
                                    photoFile = MyAppointmentDetailActivity.createImageFile(activity);
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                }
                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    // The authority is the package name plus ".provider". It must
                                    // match a FileProvider declared for the app with a path
                                    // covering the Documents directory, or getUriForFile throws
                                    // IllegalArgumentException.
                                    mCapturedImageURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                                    activity.startActivityForResult(intent, 1040);
                                }
                            }
                        } catch (ActivityNotFoundException e) {
                            dialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Gallery",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface,final int i) {
                        String[] mimeTypes = {"image/*", "application/pdf"};

                        // ACTION_OPEN_DOCUMENT returns URIs whose read grant can be made
                        // persistable, which the REQUEST_FILE_CHOOSER branch does from Android R.
                        // EXTRA_MIME_TYPES narrows the choice to images and PDFs, and allowing
                        // multiple means the result may come back as ClipData.
                        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*|application/pdf");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                        startActivityForResult(intent, REQUEST_FILE_CHOOSER);
                        dialogInterface.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Rebuilds the list from scratch on each call: one attachment_row per file, with a visible
     * delete icon, a thumbnail for "img" entries and the document icon for other types.
     * currentImageView is reassigned for each row, so afterwards it points at the last row.
     */
    public final void showAttachments(ArrayList<File> selectedFiles) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        attachmentContainer.removeAllViews();
        for (int i = 0; i < selectedFiles.size(); i++) {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.attachment_row, null);
            currentImageView = alertLayout.findViewById(R.id.imgAttached);
            TextView txtView = alertLayout.findViewById(R.id.tv);
            final ImageView imgDelete = alertLayout.findViewById(R.id.imgdeleteIcon);
            final int rowTag = i;
            // The row's index is stored as the text of tv and handed, with that view, to
            // RemoveViewClickListener on the delete icon.
            txtView.setText(String.valueOf(rowTag));
            imgDelete.setVisibility(View.VISIBLE);

            if ((selectedTypes.get(i).trim()).equals("img")) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(selectedFiles.get(i)));

                    // Fall back to decoding the stream when MediaStore returns no bitmap
                    if (bitmap == null) {
                        Uri uri = Uri.fromFile(selectedFiles.get(i));
                        String scheme = uri.getAuthority();
                        Bitmap btm = null;
                        if (scheme != null) {
                            InputStream in = null;
                            try {
                                in = getContentResolver().openInputStream(uri);
                                btm = BitmapFactory.decodeStream(in);
                                currentImageView.setImageBitmap(btm);

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                // If openInputStream failed, in is still null, and the
                                // NullPointerException from close is caught by the second catch.
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (final NullPointerException e) {
                                    // Do not report
                                }
                            }
                        }
                        bitmap = btm;

                    }
                    currentImageView.setImageBitmap(bitmap);
                } catch (IOException e) {
                    currentImageView.setImageResource(R.drawable.no_image);
                }
            } else {
                currentImageView.setImageResource(R.drawable.no_doc);
            }

            imgDelete.setOnClickListener(new RemoveViewClickListener(MyAppointmentDetailActivity.this, txtView));
            attachmentContainer.addView(alertLayout);
        }
    }

    /**
     * Turns a URI into a File in two stages. First it asks UriPathResolver.getPath; a null or
     * blank result returns null at once, and only an exception moves on to the second stage. That
     * stage copies the content into the cache directory, named by the document id, and returns
     * null on IO errors, so a null return is possible.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final File resolveFile(final Uri uri) {
        try {
            final String path = UriPathResolver.getPath(this, uri);
            if (path == null || path.trim().isEmpty()) {
                return null;
            }
             final File file = new File(path);
             return file;
        } catch (final Exception e) {
            e.printStackTrace();
        }

        final String file_name = DocumentsContract.getDocumentId(uri);
        // Create file.

        try {
            final File cacheDir = getCacheDir();
            final String path = cacheDir.getAbsolutePath() + "/" + file_name;
            File destFile = new File(path);
            // Comparing canonical paths with the separator appended rejects both a name like
            // "../x" that climbs out of the cache directory and a sibling directory such as
            // "cache2" that merely shares the prefix.
            if (!destFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                return null;
            }
            // copyStreamToFile closes this stream.
            final InputStream in = getContentResolver().openInputStream(uri);
            copyStreamToFile(destFile, in);
            destFile.getAbsolutePath();
            return destFile;
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Best-effort path lookup, used on versions below R. External-storage documents map to a path
     * under the external storage root, download documents are copied to a new timestamped file,
     * and media documents and plain content URIs are looked up through the DATA column. File URIs
     * return their own path, and every other outcome returns an empty string, which callers treat
     * as unreadable.
     */
    @SuppressLint("NewApi")
    public final String getRealPathFromUri(final Context context, final Uri uri) {

        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // For a document id of "primary:Download/a.pdf", the result is the external
                // storage directory plus "/Download/a.pdf".
                final String[] split = docId.split(":");
                // get full path
                return (Environment.getExternalStorageDirectory() + "/" + split[1]);

            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                id = id.replace("raw:", "");
                {
                    try {

                        // Copies the download into the public Documents directory under a
                        // timestamp name, taking the extension from the MIME type or using "pdf"
                        // when no extension is known; an image/png download ends in ".png". If
                        // anything throws, the method goes on to the content query below with the
                        // original URI.
                        final SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        final String filename = timeStampFormat.format(new Date());
                        final File pdf_dir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOCUMENTS);
                        if (!pdf_dir.exists()) {
                            pdf_dir.mkdirs();
                        }
                        final String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
                        File destFile = new File(pdf_dir, filename + "." + (extension != null ? extension : "pdf"));

                        final InputStream in = getContentResolver().openInputStream(uri);
                        copyStreamToFile(destFile, in);

                        return destFile.getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" selects the images table and the row with
                // _id 42. Other prefixes keep the original URI but still apply the _id selection.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // Only the first matching row is read. A null cursor or a missing column ends in the empty
        // catch, and the cursor is closed either way.
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(contentUri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return Uri.parse(cursor.getString(column_index)).getPath();
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return "";
    }

    /**
     * Copies in 1 KB chunks until read reports end of stream, then closes both streams. Errors are
     * printed, not thrown, so the caller cannot tell a partial copy from a full one. in must not
     * be null, because its close in the finally block would then throw out of the method.
     */
    public final void copyStreamToFile(File destFile, InputStream in) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int length;

            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the detail request with the given appointment id and the txn_id extra. The listener
     * ignores replies once the screen is inactive. A non-empty reply stores its first item and
     * fills the screen; an empty one only hides the progress dialog.
     */
    public final void fetchAppointmentDetail(final String appointmentId) {
        // This local value is only sent with the request; the txnId field used for uploads is
        // filled from the loaded detail.
        final String txnId = getIntent().getStringExtra("txn_id");
        try {
            AppointmentDetailRequest.requestAppointmentDetail(MyAppointmentDetailActivity.this, appointmentId, txnId, new AppointmentDetailRequest.AppointmentDetailListener() {
                        @Override
                        public void showResponse(final GetAppointmentDetailPojo pojo) {
                            if (isActive) {
                                AppUtils.hideProgressDialog();
                                if (pojo.getData() != null && pojo.getData().size() > 0) {
                                    appointmentDetail = pojo.getData().get(0);
                                    showAppointmentDetail();
                                }
                            }
                        }

                        @Override
                        public void onError(final String message) {
                            // Error dialogs are shown only while the activity is active. The
                            // dialog title comes from appointmentDetail once it has loaded.
                            if (isActive) {
                                AppUtils.hideProgressDialog();
                                showErrorDialog(message, appointmentDetail != null ? appointmentDetail.getHospitalName() : null);
                            }
                        }


                    }
            );
        } catch (JSONException e) {
            e.printStackTrace();
            if (isActive) {
                AppUtils.hideProgressDialog();
                showErrorDialog(getString(R.string.error_response), appointmentDetail != null ? appointmentDetail.getHospitalName() : null);
            }
        }
    }

    /**
     * Fills the screen from appointmentDetail and keeps the values that the upload and the
     * teleconsultation buttons send.
     */
    public final void showAppointmentDetail() {
        final GetAppointmentDetailData detail = appointmentDetail;
        doctorNameText.setText(detail.getDoctorName());
        apptIdText.setText(String.valueOf(detail.getAppointmentId()));
        hospitalNameText.setText(detail.getHospitalName());
        amountText.setText(detail.getAmount());
        statusText.setText(detail.getStatus());
        uhidText.setText(detail.getUHID());
        apptDateText.setText(detail.getAppointmentOn());
        patientNameText.setText(detail.getPatientName());
        appointmentTypeText.setText(detail.getAppointmentTypeName());
        sourceText.setText(detail.getAppointmentSource());
        // Boolean.TRUE.equals treats a null flag as false, so the button is hidden when the server
        // leaves the flag out; the cancelled and consultation flags below follow the same rule.
        cancelButton.setVisibility(Boolean.TRUE.equals(detail.getIsCancellable()) ? View.VISIBLE : View.GONE);
        final boolean cancelled = Boolean.TRUE.equals(detail.getIsCancelled());
        cancellationReasonText.setText(detail.getCancelReason());
        cancellationReasonLayout.setVisibility(cancelled ? View.VISIBLE : View.GONE);
        cancellationRemarksText.setText(detail.getCancellationRemark());
        cancellationRemarksLayout.setVisibility(cancelled ? View.VISIBLE : View.GONE);
        // The reschedule section is shown only when the flag equals 1; null or any other value
        // hides it.
        final boolean rescheduled = detail.getIsAppointmentRescheduled() != null && detail.getIsAppointmentRescheduled() == 1;
        rescheduledDateText.setText(detail.getRescheduleTimeSlot());
        rescheduleSection.setVisibility(rescheduled ? View.VISIBLE : View.GONE);
        startTeleconsultButton.setVisibility(Boolean.TRUE.equals(detail.getShowStartConsultationShow()) ? View.VISIBLE : View.GONE);
        btn_upload_prescription.setVisibility(detail.isShowUploadButton() ? View.VISIBLE : View.GONE);
        // A missing link is stored as an empty string.
        teamsUrl = detail.getUrlLink() != null ? detail.getUrlLink() : "";
        txnId = detail.getTransactionID();
        encounterId = String.valueOf(detail.getEncounterId());
        isHis = String.valueOf(detail.getIsHIS());
        isOnlineAppointment = String.valueOf(detail.getIsOnlineAppointment());
        // The patient's documents and the doctor's uploads go into separate row pairs, and only
        // the doctor's open through FileOpenClickListener.
        showDocuments(detail.getAppointmentDoc(), helpSupportLayout, helpSupportLayout1, false);
        showDocuments(detail.getDoctorUploadDoc(), helpSupportDoctorLayout, helpSupportDoctorLayout1, true);
    }

    /**
     * One row per document of the comma-separated addresses (four in the first row), each opening
     * its document, as the doctor's teleconsultation screen shows them.
     */
    public final void showDocuments(String documents, LinearLayout row1, LinearLayout row2, boolean doctors) {
        row1.removeAllViews();
        row2.removeAllViews();
        ArrayList<String> urls = new ArrayList<>();
        // A null list counts as empty, and blank entries are dropped: "a.jpg, ,b.pdf" gives two
        // rows, a.jpg and b.pdf.
        for (String url : (documents == null ? "" : documents).split(",")) {
            if (!url.trim().isEmpty()) {
                urls.add(url.trim());
            }
        }
        for (int i = 0; i < urls.size(); i++) {
            View row = getLayoutInflater().inflate(R.layout.attachment_row, null);
            ImageView image = row.findViewById(R.id.imgAttached);
            ((TextView) row.findViewById(R.id.tv)).setText(String.valueOf(i));
            // INVISIBLE hides the delete icon but keeps its space in the row.
            row.findViewById(R.id.imgdeleteIcon).setVisibility(View.INVISIBLE);
            // Case is ignored, so "X.PDF" gets the document icon. Other addresses load through
            // Glide, with no_image as both placeholder and error image.
            if (urls.get(i).toLowerCase().endsWith("pdf")) {
                image.setImageResource(R.drawable.no_doc);
            } else {
                com.bumptech.glide.Glide.with(this).load(urls.get(i)).error(R.drawable.no_image).placeholder(R.drawable.no_image).into(image);
            }
            // Indexes 0 to 3 go into row1 and the rest into row2, so six documents give four and
            // two.
            image.setOnClickListener(doctors ? new FileOpenClickListener(this, urls, i) : new FileViewClickListener(this, urls, i));
            (i < 4 ? row1 : row2).addView(row);
        }
    }

    /**
     * locationName becomes the dialog title and may be null, as fetchAppointmentDetail passes it
     * before the detail has loaded. Both buttons just close the dialog.
     */
    public final void showErrorDialog(final String message, final String locationName) {
        final MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = message;
        dialog.buttonText = getString(R.string.ok);
        dialog.title = locationName;

        dialog.showDialog(getSupportFragmentManager(), MyAppointmentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Unlike showErrorDialog, this dialog sets no title.
     */
    public final void showNoInternetDialog() {
        final MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";

        dialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                // 1. Close this dialog
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                // 1. Close this dialog
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the cancel request. On success the reason dialog closes and a confirmation dialog
     * appears with AppointmentDetailsAlertListener. On error the error dialog shows and the reason
     * dialog closes. A JSONException hides the progress dialog and closes the reason dialog
     * without a message. Each case acts only while the screen is active; otherwise the dialogs
     * stay as they are.
     */
    @Override
    public final void cancelAppointmentApi(final String appointmentId, final String mobileNo, final String invoiceNo,
                                     final String reason, final OTPAlert otpAlert, final String hospitalName) {
        try {
            CancelAppointmentRequest.cancelAppointment(MyAppointmentDetailActivity.this, appointmentId, mobileNo, invoiceNo,
                    reason, new CancelAppointmentRequest.CancelAppointmentCallback() {
                        @Override
                        public void onSuccess() {
                            if (isActive) {
                                otpAlert.dismiss();
                                AppUtils.hideProgressDialog();
                                final String message = getString(R.string.appointment_cancelled);
                                final MyAlertDialog dialog = new MyAlertDialog();
                                dialog.message = message;
                                dialog.buttonText = MyAppointmentDetailActivity.this.getString(R.string.ok);
                                dialog.title = hospitalName;

                                dialog.showDialog(getSupportFragmentManager(), MyAppointmentActivity.class.getName(),
                                        new AppointmentDetailsAlertListener(MyAppointmentDetailActivity.this, dialog));
                            }
                        }

                        @Override
                        public void onError(final String message) {
                            if (isActive) {
                                AppUtils.hideProgressDialog();
                                showErrorDialog(message, hospitalName);
                                otpAlert.dismiss();
                            }
                        }
                    });
        } catch (final JSONException e) {
            e.printStackTrace();
            if (isActive) {
                AppUtils.hideProgressDialog();
                otpAlert.dismiss();
            }
        }
    }

    /**
     * The limit of five matches the checks in onAttachmentClick and onActivityResult.
     */
    public final void showAttachmentLimitDialog() {
        final MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = "You can add 5 attachments only.";
        dialog.buttonText = getString(R.string.ok);

        dialog.showDialog(getSupportFragmentManager(), AppointmentDetailActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                // Close the dialog
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                // 1. Close this dialog
                dialog.dismiss();
            }
        });
    }

    /**
     * Marks the screen active for the callbacks and refreshes the notification badge: a count of 7
     * shows "7", 150 shows "99+", and zero or less hides the badge.
     */
    @Override
    public final void onStart() {
        super.onStart();
        isActive = true;

        final int count = PreferenceUtils.getInt(0, "notification_count");
        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (count < 100) {
                notificationCountText.setText(count + "");
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing isActive here makes callbacks that arrive after the state is saved skip showing
     * dialog fragments, which FragmentManager refuses to commit after onSaveInstanceState.
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captured_image_uri", mCapturedImageURI);
        outState.putString("current_photo_path", mCurrentPhotoPath);
        isActive = false;
    }

    /**
     * Callbacks that arrive while the screen is stopped skip their UI work; onRestart fetches the
     * detail again instead.
     */
    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }

    /**
     * Releases the ButterKnife bindings made in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        butterKnifeUnbinder.unbind();
    }

    /**
     * Runs when the screen returns from being stopped, for example after another activity covered
     * it. It hides any leftover progress dialog and, unless skipReload is set, fetches the detail
     * again so the screen shows changes made in the meantime.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.hideProgressDialog();
        if (!skipReload) {
            if (!AppUtils.isNetworkAvailable(this)) {
                showNoInternetDialog();
            } else {
                AppUtils.showProgressDialog(this);
                fetchAppointmentDetail(getIntent().getStringExtra("appointment_id"));
            }
        }
    }
}
