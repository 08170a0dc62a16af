/*
 * Shows a doctor one teleconsultation appointment and lets them start, close or reschedule it and
 * attach files for upload. onCreate reads the launch extras, requests the appointment detail
 * through AppointmentApi and looks up the views; populateDetails then fills the screen from the
 * first returned record and decides which buttons stay visible. Attachments come from a camera or
 * document chooser and return through onActivityResult. They are kept in three index-aligned lists
 * that showAttachments redraws, and mirrored into the shared AppConstants.attachedFiles list that
 * the upload button reads. The upload itself runs in UploadService, started with ids taken from
 * the screen.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentApi;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentSlotApi;
import com.lorvivio.qrgmitr.backend.patient.services.UploadService;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentDetailData;
import com.lorvivio.qrgmitr.models.doctor.response.DrAppointmentHistoryData;
import com.lorvivio.qrgmitr.ui.doctor.dialogs.CloseAppointment;
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.NotificationActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppConstants;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.FileUriHelper;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.UriPathResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.view.WindowManager;

public class DrTeleConsultationActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * ButterKnife binds this at bind time, and onCreate also assigns it by findViewById to the
     * same id. populateDetails shows, hides or disables it.
     */
    @BindView(R.id.btn_reschedule)
    Button btn_reschedule;
    @BindView(R.id.btn_upload_prescription)
    Button btn_upload_prescription;
    /**
     * Appointment date in dd-MM-yyyy form as shown on screen. It keeps its previous value,
     * initially "", when the server date fails to parse.
     */
    public String appointmentDate = "";
    public TextView appointmentIdText;
    /**
     * Set from the "appointment" extra outside TeleDap mode. The start, close and reschedule
     * handlers read its appointment id, date and transaction id.
     */
    public DrAppointmentHistoryData appointmentData;
    /** The appointment detail the server sent last; the referral history rows refer to it. */
    public DrAppointmentDetailData appointmentDetail;
    public TextView appointmentTypeText;
    public TextView appointmentDateText;
    /**
     * attachedFiles, attachedUris and attachmentTypes are parallel: every accepted file adds one
     * entry to each, in the same order. showAttachments reads attachmentTypes at the same index as
     * each file, so the three lists must stay aligned.
     */
    public ArrayList<File> attachedFiles;
    public LinearLayout attachmentsContainer;
    public ImageView attachmentImage;
    public ArrayList<String> attachedUris;
    public ArrayList<String> attachmentTypes;
    public LinearLayout billingStatusLayout;
    public TextView billingStatusDataText;
    public TextView billingStatusLabel;
    public TextView billingColonLabel;
    public Button closeButton;
    /**
     * Both permissions are requested together, with request code 1991, as soon as either one is
     * missing.
     */
    public final String[] cameraPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * FileProvider URI of the pending camera photo. The Camera button sets it just before the
     * capture intent starts, and the 1040 result branch reads it.
     */
    public Uri cameraImageUri;
    /**
     * Absolute path of the temp photo file, recorded by createTempImageFile and read by the
     * pre-API-30 camera result branch.
     */
    public String cameraImagePath;
    public LinearLayout dateLayout;
    public TextView doctorHeader;
    public LinearLayout doctorAttachmentsRow1;
    public LinearLayout doctorAttachmentsRow2;
    public TextView encounterStatusDataText;
    public TextView encounterStatusLabel;
    public TextView emailText;
    public FileUriHelper fileUriHelper;
    @BindView(R.id.frameAttachments)
    FrameLayout frameAttachments;
    public TextView toolbarText;
    public TextView notificationCountText;
    public ImageView infoImage;
    /**
     * alertId and doctorId are read only in TeleDap mode and become the ids sent with the detail
     * request.
     */
    public Integer alertId;
    public Integer doctorId;
    public LinearLayout screenLayout;
    public TextView notifyText;
    public FrameLayout notificationContainer;
    /**
     * Limit in whole megabytes, compared with file length integer-divided by 1048576. A file of
     * 2,097,151 bytes gives 1 and passes; one of 2,097,152 bytes gives 2 and is rejected, so the
     * real cap is just under 2 MB.
     */
    public final int maxFileSizeMb = 2;
    /**
     * Type recorded for files from request 101. showAttachments draws every type except "img" with
     * the document icon.
     */
    public final String defaultType = "";
    public CircularRoundImage patientImage;
    public LinearLayout patientAttachmentsRow1;
    public LinearLayout patientAttachmentsRow2;
    public TextView patientAgeText;
    public TextView patientHeader;
    public TextView patientNameText;
    public TextView phoneText;
    public TextView providerTypeText;
    public TextView rescheduledTimeText;
    public LinearLayout rescheduleTimeLayout;
    public Button startButton;
    public LinearLayout timeLayout;
    public TextView timeSlotText;
    public TextView uhidText;
    public LinearLayout uploadAttachmentSection;
    public String urlLink = "";
    public Unbinder unbinder;
    public TextView visitColonLabel;
    public LinearLayout visitLayout;
    public TextView visitIdDataText;
    public TextView visitIdLabel;
    /**
     * Taken from the "isTELEDAP" extra. It chooses which ids the detail request uses and whether
     * appointmentData is read at all. It is unboxed in several places, so onCreate must set it
     * before anything else reads it.
     */
    public Boolean isTeleDap;
    public Integer isHis;
    public Integer isOnlineApp;
    public Integer encounterId;
    /**
     * Copied from the server detail in populateDetails and sent as the txId extra by the upload
     * button.
     */
    public String transactionId = "";
    public TextView statusColonLabel;
    /**
     * Attachment count label, hidden by the 101 result branch.
     */
    @BindView(R.id.txtAttachment)
    TextView txtAttachmentCount;

    @TargetApi(19)
    public final File getFileFromUri(Uri uri) {
        try {
			String path = UriPathResolver.getPath(this, uri);
			// A null or whitespace-only path counts as unresolved and gives null, rather than a
			// File with an empty name.
			if (path == null || path.trim().isEmpty()) {
				return null;
			}
			return new File(path);
			
		} catch (Exception e) {
			e.printStackTrace();
			// Fallback when resolving throws: the URI is treated as a document URI, and its id
			// supplies the name for a local copy.
			String documentId = DocumentsContract.getDocumentId(uri);
			try {
				File cacheDir = getCacheDir();
				// Only the last name part of the id is kept, so an id such as "primary:Docs/a.jpg"
				// yields a copy named "a.jpg" directly inside the cache directory.
				File file = new File(cacheDir, new File(documentId).getName());
				// The canonical path must start with the cache directory plus a separator. A name
				// that resolves elsewhere, such as "..", which points at the cache directory's
				// parent, gives null before anything is written.
				if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
					return null;
				}
				// The content is read through the content resolver, and copyStreamToFile closes
				// the stream afterwards.
				InputStream openInputStream = getContentResolver().openInputStream(uri);
				copyStreamToFile(file, openInputStream);
				return file;
			} catch (FileNotFoundException fileNotFoundException) {
				// Failure to open the stream or to canonicalize a path returns null. These catches
				// cover only the fallback, because the outer catch has already handled the first
				// failure.
				fileNotFoundException.printStackTrace();
				return null;
			} catch (IOException ioException) {
				ioException.printStackTrace();
				return null;
			}
		}
	}

    /**
     * Requests the detail for one appointment and hands the first record to populateDetails. The
     * caller shows the progress indicator, and every path here hides it. A null or empty list
     * shows the server's message in an error dialog. In TeleDap mode onCreate passes an empty UHID
     * and the alert id in place of the appointment id.
     */
    public final void fetchAppointmentDetails(String drId, String uhid, String appointmentOrAlertId) {
        try {
            AppointmentApi.getAppointmentTypeDetails(this, drId, uhid, appointmentOrAlertId, new com.lorvivio.qrgmitr.backend.doctor.AppointmentApi.AppointmentTypesCallback() {
                @Override
                public void responseCallback(Integer num, String message, List<DrAppointmentDetailData> responseList) {
                    AppUtils.hideProgress();
                    if (responseList == null) {

                        DrTeleConsultationActivity.this.showErrorDialog(message);
                        return;
                    }
                    if(responseList.size() <= 0)
                    {
                        DrTeleConsultationActivity.this.showErrorDialog(message);
                        return;
                    }
                    // Only the first record is used; any further records are ignored.
                    populateDetails(responseList.get(0));
                }
            });
        } catch (org.json.JSONException e) {
            // A JSONException while building the request means nothing was sent. The indicator is
            // hidden and the generic error_response text is shown.
            e.printStackTrace();
            AppUtils.hideProgress();
            showErrorDialog(getString(R.string.error_response));
        }
    }

    /**
     * Copies one server detail record into the views and works out which buttons are visible. It
     * writes to view fields assigned in onCreate, so it must run after onCreate has set them. The
     * visibility rules run in order: appointment type, then a closed teleconsultation, then the
     * closed or cancelled history status. The later two only hide, so a hide from them overrides a
     * show from the type rule.
     */
    public final void populateDetails(DrAppointmentDetailData detailData )
    {
        appointmentDetail = detailData;
        transactionId = detailData.getTransactionID();
        patientAgeText.setText(detailData.getAge());
        uhidText.setText(detailData.getUHID());
        patientNameText.setText(detailData.getPatientName());
        emailText.setText(detailData.getEmailId());
        phoneText.setText(detailData.getPhone());
        // appointmentIdText doubles as the appointment id: the upload button always reads it, and
        // start and close fall back to it when appointmentData is null.
        appointmentIdText.setText(detailData.getAppointmentId().toString());
        // An empty visit id shows "N/A" and hides the label and colon beside it. toString is
        // called on the value, so it must be non-null.
        if (detailData.getVisitID().toString().equals("")) {
            visitIdDataText.setText("N/A");
            visitColonLabel.setVisibility(View.GONE);
            visitIdLabel.setVisibility(View.GONE);
        } else {
            visitIdDataText.setText(detailData.getVisitID().toString());
        }
        // An empty billing status hides the whole billing row: value, label and colon.
        if (detailData.getBillingstatus().equals("")) {
            billingStatusDataText.setVisibility(View.GONE);
            billingStatusLabel.setVisibility(View.GONE);
            billingColonLabel.setVisibility(View.GONE);
        } else {
            billingStatusDataText.setText(detailData.getBillingstatus());
        }
        if (detailData.getBillingstatus().equals("")) {
            encounterStatusDataText.setVisibility(View.GONE);
            encounterStatusLabel.setVisibility(View.GONE);
            statusColonLabel.setVisibility(View.GONE);
        } else {
            encounterStatusDataText.setText(detailData.getEncounterstatus());
        }
        // Server dates arrive as yyyy-MM-dd and are shown as dd-MM-yyyy. A parse failure is
        // swallowed, and the previous appointmentDate is shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        try {
            appointmentDate = displayDateFormat.format(simpleDateFormat.parse(detailData.getAppointmentDate()));
        } catch (Exception e) {
        }
        appointmentDateText.setText(appointmentDate);
        // The slot text shown comes from the second conversion, "HH:mm" formatted as "hh:mm aa".
        // DateFormat.parse stops after the minutes, so "14:30:00" shows as "02:30 PM" in an
        // English locale. The first conversion must also succeed, otherwise the block is abandoned
        // and timeSlotText keeps its old text.
        SimpleDateFormat slotInputFormat = new SimpleDateFormat("hh:mm:ss");
        SimpleDateFormat slotOutputFormat = new SimpleDateFormat("hh:mm aa");
        new Date();
        try {
            String timeSlot = slotOutputFormat.format(slotInputFormat.parse(detailData.getTimeSlot()));
            DateFormat timeFormat = new SimpleDateFormat("HH:mm");
            DateFormat desiredFormat = new SimpleDateFormat("hh:mm aa");
            Date slotTime = timeFormat.parse(detailData.getTimeSlot());
            timeSlot = desiredFormat.format(slotTime);
            timeSlotText.setText(timeSlot);
        } catch (Exception slotParseError) {
        }
        // The reschedule time arrives as HH:mm:ss, so "09:05:00" shows "09:05 AM". On a
        // ParseException the label reads "Invalid time format" and formattedTime stays "". That
        // empty value later disables the reschedule button for type 4.
        DateFormat serverFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        DateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String formattedTime = "";
        try {
            Date rescheduleTime = serverFormat.parse(detailData.getRescheduleTimeSlot());
            formattedTime = displayFormat.format(rescheduleTime);
            rescheduledTimeText.setText(formattedTime);
        } catch (ParseException e) {
            e.printStackTrace();
            rescheduledTimeText.setText("Invalid time format");
        }
        // With no reschedule (flag 0), the original slot is green and the reschedule time grey.
        // Otherwise the new time is green, the original slot red, and rescheduling is disabled.
        if (detailData.getIsAppointmentRescheduled().intValue() == 0) {
            rescheduledTimeText.setTextColor(getResources().getColor(R.color.darkGrey));
            timeSlotText.setTextColor(getResources().getColor(R.color.green));
        } else {
            rescheduledTimeText.setTextColor(getResources().getColor(R.color.green));
            timeSlotText.setTextColor(getResources().getColor(R.color.red));
            btn_reschedule.setEnabled(false);
        }
        appointmentTypeText.setText(detailData.getAppointmentTypeName().toString());
        // Appointment type 4 is the only type that shows start, close and the upload section.
        // Every other type hides them along with the reschedule button.
        if (detailData.getAppointmentTypeID().intValue() == 4) {
            startButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            uploadAttachmentSection.setVisibility(View.VISIBLE);
            // An already rescheduled appointment (flag 1) loses the reschedule button. Without a
            // valid reschedule time the button stays visible but disabled.
            if (detailData.getIsAppointmentRescheduled().intValue() == 1) {
                btn_reschedule.setVisibility(View.GONE);
            } else {
                btn_reschedule.setVisibility(View.VISIBLE);
            }
            if (formattedTime.isEmpty()) {
                btn_reschedule.setEnabled(false);
            }
        } else {
            startButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            uploadAttachmentSection.setVisibility(View.GONE);
            btn_reschedule.setVisibility(View.GONE);
        }
        // A closed teleconsultation hides start, reschedule and close, but leaves the upload
        // section as set above.
        if (detailData.isTeleConsoltationClosed()) {
            startButton.setVisibility(View.GONE);
            btn_reschedule.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }
        // Outside TeleDap mode, the history record from the intent can also hide the buttons: a
        // remark of "Closed" or a status of "Cancelled", compared ignoring case.
        if (!isTeleDap) {
            if (appointmentData.getAppointmentReasonRemark().equalsIgnoreCase("Closed") || appointmentData.getStatus().equalsIgnoreCase("Cancelled")) {
                startButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                btn_reschedule.setVisibility(View.GONE);
            }
        }
        urlLink = detailData.getUrlLink();
        // The profile picture shows R.mipmap.profile both while loading and on error.
        com.bumptech.glide.Glide.with(this).load("https://portal.example/Files/User/" + detailData.getPatientProfilePic()).error(R.mipmap.profile).placeholder(R.mipmap.profile).into(patientImage);
        // Patient documents arrive as one comma-separated string, so "a.jpg,b.pdf" yields two
        // entries. A blank string leaves the list empty, and the patient header is then hidden
        // below.
        ArrayList<String> patientDocUrls = new ArrayList<>();
        String patientDocsCsv = detailData.getAppointmentDoc();
        if (!patientDocsCsv.trim().isEmpty()) {
            for (String add : patientDocsCsv.split(",")) {
                patientDocUrls.add(add);
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Both rows are cleared first, so a repeated call does not append the same documents
            // again.
            patientAttachmentsRow1.removeAllViews();
            patientAttachmentsRow2.removeAllViews();
            for (int i = 0; i < patientDocUrls.size(); i++) {
                View inflate = getLayoutInflater().inflate(R.layout.attachment_row, null);
                attachmentImage = (ImageView) inflate.findViewById(R.id.imgAttached);
                TextView textView = (TextView) inflate.findViewById(R.id.tv);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.imgdeleteIcon);
                // The row's position is written into its tv label, the same way showAttachments
                // labels its rows.
                textView.setText(String.valueOf(i));
                imageView.setVisibility(View.VISIBLE);
                String docUrl = patientDocUrls.get(i);
                // Only the last three characters are compared, ignoring case. "x.pdf" and "x.PDF"
                // get the document icon, while "x.jpeg" goes the image route.
                String extension = docUrl.substring(docUrl.length() - 3, patientDocUrls.get(i).length());
                // Non-PDF entries load through Glide with no_image as placeholder and error image.
                // The click listener receives the whole list, the index and 0.
                if (!extension.equalsIgnoreCase("pdf")) {
                    com.bumptech.glide.Glide.with(this).load(patientDocUrls.get(i)).error(R.drawable.no_image).placeholder(R.drawable.no_image).into(attachmentImage);
                    attachmentImage.setOnClickListener(new TeleFileOpenClickListener(this, patientDocUrls, i, 0));
                } else {
                    // PDFs get the no_doc icon and open through AdapterClickListener instead.
                    attachmentImage.setImageResource(R.drawable.no_doc);
                    attachmentImage.setOnClickListener(new AdapterClickListener(i, 0, this, patientDocUrls));
                }
                // The delete icon ends INVISIBLE with no listener attached, so server documents
                // cannot be removed here while the icon still keeps its space in the row.
                imageView.setVisibility(View.INVISIBLE);
                // Positions 0 to 3 fill the first row and the rest go to the second, so six
                // documents give four and two.
                if (i < 4) {
                    patientAttachmentsRow1.addView(inflate);
                } else {
                    patientAttachmentsRow2.addView(inflate);
                }
            }
        }
        if (patientDocUrls.size() == 0) {
            patientHeader.setVisibility(View.GONE);
        }
        // Doctor uploads follow the same steps as patient documents, using the doctor rows and
        // header. Image clicks pass 1 instead of 0, and PDFs use TeleFileClickListener.
        ArrayList<String> doctorDocUrls = new ArrayList<>();
        String doctorDocsCsv = detailData.getDoctorUploadDoc();
        if (!doctorDocsCsv.trim().isEmpty()) {
            for (String doctorUrl : doctorDocsCsv.split(",")) {
                doctorDocUrls.add(doctorUrl);
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            doctorAttachmentsRow1.removeAllViews();
            doctorAttachmentsRow2.removeAllViews();
            for (int doctorDocIndex = 0; doctorDocIndex < doctorDocUrls.size(); doctorDocIndex++) {
                View doctorRowView = getLayoutInflater().inflate(R.layout.attachment_row, null);
                attachmentImage = (ImageView) doctorRowView.findViewById(R.id.imgAttached);
                TextView doctorIndexText = (TextView) doctorRowView.findViewById(R.id.tv);
                ImageView doctorDeleteIcon = (ImageView) doctorRowView.findViewById(R.id.imgdeleteIcon);
                doctorIndexText.setText(String.valueOf(doctorDocIndex));
                doctorDeleteIcon.setVisibility(View.VISIBLE);
                String doctorDocUrl = doctorDocUrls.get(doctorDocIndex);
                // Like the patient loop, each entry needs at least three characters for this
                // extension test.
                String doctorDocExtension = doctorDocUrl.substring(doctorDocUrl.length() - 3, doctorDocUrls.get(doctorDocIndex).length());
                if (!doctorDocExtension.equalsIgnoreCase("pdf")) {
                    com.bumptech.glide.Glide.with(this).load(doctorDocUrls.get(doctorDocIndex)).error(R.drawable.no_image).placeholder(R.drawable.no_image).into(attachmentImage);
                    attachmentImage.setOnClickListener(new TeleFileOpenClickListener(this, doctorDocUrls, doctorDocIndex, 1));
                } else {
                    attachmentImage.setImageResource(R.drawable.no_doc);
                    attachmentImage.setOnClickListener(new TeleFileClickListener(this, doctorDocUrls, doctorDocIndex));
                }
                doctorDeleteIcon.setVisibility(View.INVISIBLE);
                if (doctorDocIndex < 4) {
                    doctorAttachmentsRow1.addView(doctorRowView);
                } else {
                    doctorAttachmentsRow2.addView(doctorRowView);
                }
            }
        }
        if (doctorDocUrls.size() == 0) {
            doctorHeader.setVisibility(View.GONE);
        }
        // Types 2 and 1 hide the reschedule time row and replace the toolbar title that onCreate
        // set; every other type keeps that title.
        if (detailData.getAppointmentTypeID().intValue() == 2) {
            rescheduleTimeLayout.setVisibility(View.GONE);
            toolbarText.setText("ONLINE CONSULTATION");
        } else if (detailData.getAppointmentTypeID().intValue() == 1) {
            rescheduleTimeLayout.setVisibility(View.GONE);
            toolbarText.setText("HIS Slots");
        }
    }

    /**
     * Creates an empty .jpg in the app's external Documents folder. Its name is "CareApp_" plus a
     * yyyyMMdd_HHmmss timestamp, "_" and the random part that createTempFile adds. The absolute
     * path is stored in cameraImagePath for the pre-API-30 camera branch. When getExternalFilesDir
     * returns null, createTempFile falls back to the default temp directory.
     */
    public static File createTempImageFile(DrTeleConsultationActivity Dr_tele_consultation_activity) throws IOException {
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        StringBuilder sb = new StringBuilder();
        sb.append("CareApp_");
        sb.append(format);
        sb.append("_");
        File createTempFile = File.createTempFile(sb.toString(), ".jpg", Dr_tele_consultation_activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
        Dr_tele_consultation_activity.cameraImagePath = createTempFile.getAbsolutePath();
        return createTempFile;
    }

    /**
     * Copies the stream into the file in 1 KB chunks until read returns 0 or less, which includes
     * -1 at end of stream. Errors are printed, not thrown, so a failed copy can leave a partial or
     * empty file while the caller carries on with it.
     */
    public final void copyStreamToFile(File file, InputStream inputStream) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here, and the input stream is closed even when opening the
            // output failed.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Request codes: 1030 comes from the Gallery chooser and 1040 from the Camera chooser. 101 is
     * not started in this class. Each accepted file is appended to the three parallel lists, and
     * AppConstants.attachedFiles is then replaced with the contents of attachedFiles, because the
     * upload button reads that shared list.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The progress indicator is hidden for every result, including cancelled ones.
        AppUtils.hideProgress();
        String duplicateFileMessage = "You have already selected this file";
        String sizeMessageSuffix = " MB !";
        String sizeMessagePrefix = "File should be less than ";
        String pdfType = "pdf";
        int maxSizeMb = this.maxFileSizeMb;
        String imageType = "img";
        // -1 is Activity.RESULT_OK. A cancelled pick matches no branch and changes nothing.
        if (requestCode == 101 && resultCode == -1) {
            if (intent != null && intent.getData() != null) {
                try {
                    // The URI path is split at ':' and the second part is used, prefixed with the
                    // emulated storage root when it lacks one. A path such as
                    // "/document/primary:Download/a.pdf" becomes
                    // "/storage/emulated/0/Download/a.pdf".
                    String[] pathParts = intent.getData().getPath().split(":");
                    String selectedPath;
                    if (!pathParts[1].contains("/storage/emulated/0/")) {
                        StringBuilder storagePath = new StringBuilder();
                        storagePath.append("/storage/emulated/0/");
                        storagePath.append(intent.getData().getPath().split(":")[1]);
                        selectedPath = storagePath.toString();
                    } else {
                        selectedPath = pathParts[1];
                    }
                    File pickedFile = new File(selectedPath);
                    // Duplicates are judged by File.equals, which compares the abstract paths, and
                    // are announced with a toast.
                    if (!this.attachedFiles.contains(pickedFile)) {
                        if (Integer.parseInt(String.valueOf(pickedFile.length() / 1048576)) < maxSizeMb) {
                            this.attachedFiles.add(pickedFile);
                            // This branch stores the content URI string and the default type, so
                            // showAttachments draws the file with the document icon.
                            this.attachedUris.add(intent.getData().toString());
                            this.attachmentTypes.add(this.defaultType);
                            // The shared list is cleared and refilled rather than appended to, so
                            // after this step it matches attachedFiles exactly.
                            AppConstants.attachedFiles.clear();
                            AppConstants.attachedFiles.addAll(this.attachedFiles);
                        } else {
                            StringBuilder pickedTooLargeMessage = new StringBuilder();
                            pickedTooLargeMessage.append(sizeMessagePrefix);
                            pickedTooLargeMessage.append(maxSizeMb);
                            pickedTooLargeMessage.append(sizeMessageSuffix);
                            Toast.makeText(this, pickedTooLargeMessage.toString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, duplicateFileMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception pickError) {
                    // Any failure, including a path with no ':' (which makes pathParts[1] throw),
                    // is printed and the pick is dropped.
                    pickError.printStackTrace();
                }
            }
            if (this.attachedFiles.size() > 0) {
                this.txtAttachmentCount.setVisibility(View.GONE);
                showAttachments(this.attachedFiles);
            } else {
                this.txtAttachmentCount.setVisibility(View.GONE);
            }
        } else if (requestCode == 1030 && resultCode == -1) {
            if (intent != null) {
                Uri data = intent.getData();
                // From API 30 the path comes from the chosen URI through a helper, after taking
                // persistable read access (flag 1 is FLAG_GRANT_READ_URI_PERMISSION).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getContentResolver().takePersistableUriPermission(data, 1);
                    String path = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, data);
                    // This extension test uses equals, so it is case-sensitive: "scan.PDF" takes
                    // the image route below, unlike the case-insensitive test in populateDetails.
                    String substring = path.substring(path.length() - 3, path.length());
                    if (substring.equals(pdfType)) {
                        // A path already in attachedUris is skipped with no message in this
                        // branch.
                        if (!this.attachedUris.contains(path)) {
                            File file = new File(path);
                            if (Integer.parseInt(String.valueOf(file.length() / 1048576)) < maxSizeMb) {
                                this.attachedUris.add(path);
                                this.attachedFiles.add(file);
                                this.attachmentTypes.add(pdfType);
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(this.attachedFiles);
                            } else {
                                StringBuilder sb = new StringBuilder();
                                sb.append(sizeMessagePrefix);
                                sb.append(maxSizeMb);
                                sb.append(sizeMessageSuffix);
                                Toast.makeText(this, sb.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (!this.attachedUris.contains(path)) {
                        String escapedPath = this.fileUriHelper.resolvePath(path);
                        StringBuilder imageFileUrl = new StringBuilder();
                        imageFileUrl.append("file:///");
                        imageFileUrl.append(escapedPath);
                        Uri parse = Uri.parse(imageFileUrl.toString());
                        if (Integer.parseInt(String.valueOf(getFileFromUri(parse).length() / 1048576)) < maxSizeMb) {
                            this.attachedUris.add(path);
                            this.attachedFiles.add(getFileFromUri(parse));
                            this.attachmentTypes.add(imageType);
                            AppConstants.attachedFiles.clear();
                            AppConstants.attachedFiles.addAll(this.attachedFiles);
                        } else {
                            StringBuilder imageTooLargeMessage = new StringBuilder();
                            imageTooLargeMessage.append(sizeMessagePrefix);
                            imageTooLargeMessage.append(maxSizeMb);
                            imageTooLargeMessage.append(sizeMessageSuffix);
                            Toast.makeText(this, imageTooLargeMessage.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Below API 30 the path is worked out from the URI itself: document URIs first
                    // by authority, then a _data column query, or the plain path for file URIs.
                    String resolvedPath = "";
                    String selectionClause = null;
                    String[] strArr = null;
                    // Paths taken straight from the document id skip the content query below
                    boolean resolved = false;
                    if (DocumentsContract.isDocumentUri(getApplicationContext(), data)) {
                        // External storage document ids have the form volume:relative path. Only
                        // the relative part is appended to the external storage root, so
                        // "primary:Download/a.pdf" becomes root + "/Download/a.pdf" whatever the
                        // volume.
                        if ("com.android.externalstorage.documents".equals(data.getAuthority())) {
                            String[] split = DocumentsContract.getDocumentId(data).split(":");
                            StringBuilder externalPath = new StringBuilder();
                            externalPath.append(Environment.getExternalStorageDirectory());
                            externalPath.append("/");
                            externalPath.append(split[1]);
                            resolvedPath = externalPath.toString();
                            resolved = true;
                        } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                            // Downloads documents are copied instead of resolved. The content goes
                            // to a new file in the public Documents folder, named by the current
                            // yyyyMMdd_HHmmss time plus ".pdf" whatever the source type, and that
                            // copy's path is used.
                            String replace = DocumentsContract.getDocumentId(data).replace("raw:", "");
                            try {
                                String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                if (!externalStoragePublicDirectory.exists()) {
                                    externalStoragePublicDirectory.mkdirs();
                                }
                                StringBuilder copyName = new StringBuilder();
                                copyName.append(format);
                                copyName.append(".pdf");
                                File downloadCopy = new File(externalStoragePublicDirectory, copyName.toString());
                                copyStreamToFile(downloadCopy, getContentResolver().openInputStream(data));
                                resolvedPath = downloadCopy.getAbsolutePath();
                                resolved = true;
                            } catch (Exception e) {
                                // If the copy throws, resolved stays false, so the content query
                                // below runs on the original URI.
                                e.printStackTrace();
                            }
                        } else if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                            // Media document ids look like "image:42". The prefix picks the
                            // MediaStore collection and the number becomes the _id selection for
                            // the query below. An unknown prefix keeps the original URI but still
                            // applies the selection.
                            String[] docIdParts = DocumentsContract.getDocumentId(data).split(":");
                            String mediaType = docIdParts[0];
                            if ("image".equals(mediaType)) {
                                data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(mediaType)) {
                                data = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(mediaType)) {
                                data = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            selectionClause = "_id=?";
                            strArr = new String[]{docIdParts[1]};
                        }
                    }
                    if (!resolved) {
                        // If the query throws or returns no row, resolvedPath stays "".
                        if ("content".equalsIgnoreCase(data.getScheme())) {
                            String[] projection = {"_data"};
                            try {
                                Cursor query = getContentResolver().query(data, projection, selectionClause, strArr, null);
                                try {
                                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                                    if (query.moveToFirst()) {
                                        // The _data value is parsed as a URI and only its path
                                        // part is kept.
                                        resolvedPath = Uri.parse(query.getString(columnIndexOrThrow)).getPath();
                                    }
                                } finally {
                                    query.close();
                                }
                            } catch (Exception unused) {
                            }
                        } else if ("file".equalsIgnoreCase(data.getScheme())) {
                            // file URIs need no lookup, so their path is used directly.
                            resolvedPath = data.getPath();
                        }
                    }
                    // A path shorter than three characters cannot hold an extension. The list is
                    // redrawn unchanged and the method returns before the redraw at the end.
                    if (resolvedPath.length() < 3) {
                        showAttachments(this.attachedFiles);
                        return;
                    }
                    // The same case-sensitive three-character extension test as in the API 30
                    // branch.
                    String legacyExtension = resolvedPath.substring(resolvedPath.length() - 3, resolvedPath.length());
                    if (legacyExtension.equals(pdfType)) {
                        if (!this.attachedUris.contains(resolvedPath)) {
                            File legacyPdfFile = new File(resolvedPath);
                            if (Integer.parseInt(String.valueOf(legacyPdfFile.length() / 1048576)) < maxSizeMb) {
                                this.attachedUris.add(resolvedPath);
                                this.attachedFiles.add(legacyPdfFile);
                                this.attachmentTypes.add(pdfType);
                                AppConstants.attachedFiles.clear();
                                AppConstants.attachedFiles.addAll(this.attachedFiles);
                            } else {
                                StringBuilder legacyPdfTooLargeMessage = new StringBuilder();
                                legacyPdfTooLargeMessage.append(sizeMessagePrefix);
                                legacyPdfTooLargeMessage.append(maxSizeMb);
                                legacyPdfTooLargeMessage.append(sizeMessageSuffix);
                                Toast.makeText(this, legacyPdfTooLargeMessage.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (!this.attachedUris.contains(resolvedPath)) {
                        String legacyEscapedPath = this.fileUriHelper.resolvePath(resolvedPath);
                        StringBuilder legacyImageFileUrl = new StringBuilder();
                        legacyImageFileUrl.append("file:///");
                        legacyImageFileUrl.append(legacyEscapedPath);
                        Uri legacyImageUri = Uri.parse(legacyImageFileUrl.toString());
                        if (Integer.parseInt(String.valueOf(getFileFromUri(legacyImageUri).length() / 1048576)) < maxSizeMb) {
                            this.attachedUris.add(resolvedPath);
                            this.attachedFiles.add(getFileFromUri(legacyImageUri));
                            this.attachmentTypes.add(imageType);
                            AppConstants.attachedFiles.clear();
                            AppConstants.attachedFiles.addAll(this.attachedFiles);
                        } else {
                            StringBuilder legacyImageTooLargeMessage = new StringBuilder();
                            legacyImageTooLargeMessage.append(sizeMessagePrefix);
                            legacyImageTooLargeMessage.append(maxSizeMb);
                            legacyImageTooLargeMessage.append(sizeMessageSuffix);
                            Toast.makeText(this, legacyImageTooLargeMessage.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Redrawn after every chooser result, whether the file was accepted, rejected or a
                // duplicate.
                showAttachments(this.attachedFiles);
            }
        } else if (requestCode == 1040 && resultCode == -1) {
            // The duplicate test uses the FileProvider URI path. cameraImageUri must already have
            // been set by the Camera button when this result arrives.
            String cameraUriPath = this.cameraImageUri.getPath();
            if (!this.attachedUris.contains(cameraUriPath)) {
                // From API 30 the file is found through the FileProvider URI, and that URI's path
                // is what attachedUris stores.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String cameraFilePath = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, this.cameraImageUri);
                    String cameraEscapedPath = this.fileUriHelper.resolvePath(cameraFilePath);
                    StringBuilder cameraFileUrl = new StringBuilder();
                    cameraFileUrl.append("file:///");
                    cameraFileUrl.append(cameraEscapedPath);
                    File fileFromUri = getFileFromUri(Uri.parse(cameraFileUrl.toString()));
                    if (Integer.parseInt(String.valueOf(fileFromUri.length() / 1048576)) < maxSizeMb) {
                        this.attachedUris.add(cameraUriPath);
                        this.attachedFiles.add(fileFromUri);
                        this.attachmentTypes.add(imageType);
                        AppConstants.attachedFiles.clear();
                        AppConstants.attachedFiles.addAll(this.attachedFiles);
                    } else {
                        StringBuilder cameraTooLargeMessage = new StringBuilder();
                        cameraTooLargeMessage.append(sizeMessagePrefix);
                        cameraTooLargeMessage.append(maxSizeMb);
                        cameraTooLargeMessage.append(sizeMessageSuffix);
                        Toast.makeText(this, cameraTooLargeMessage.toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Below API 30 the file comes from cameraImagePath, recorded by
                    // createTempImageFile, and that path is what attachedUris stores.
                    String legacyCameraEscapedPath = this.fileUriHelper.resolvePath(this.cameraImagePath);
                    StringBuilder legacyCameraFileUrl = new StringBuilder();
                    legacyCameraFileUrl.append("file:///");
                    legacyCameraFileUrl.append(legacyCameraEscapedPath);
                    Uri legacyCameraUri = Uri.parse(legacyCameraFileUrl.toString());
                    if (Integer.parseInt(String.valueOf(getFileFromUri(legacyCameraUri).length() / 1048576)) < maxSizeMb) {
                        this.attachedUris.add(this.cameraImagePath);
                        this.attachedFiles.add(getFileFromUri(legacyCameraUri));
                        this.attachmentTypes.add(imageType);
                        AppConstants.attachedFiles.clear();
                        AppConstants.attachedFiles.addAll(this.attachedFiles);
                    } else {
                        StringBuilder legacyCameraTooLargeMessage = new StringBuilder();
                        legacyCameraTooLargeMessage.append(sizeMessagePrefix);
                        legacyCameraTooLargeMessage.append(maxSizeMb);
                        legacyCameraTooLargeMessage.append(sizeMessageSuffix);
                        Toast.makeText(this, legacyCameraTooLargeMessage.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            showAttachments(this.attachedFiles);
        }
    }

    /**
     * Allows up to three attachments. Below that, the chooser opens only when CAMERA and
     * WRITE_EXTERNAL_STORAGE are both granted; otherwise both are requested with code 1991, and
     * onRequestPermissionsResult continues from there. At three or more, a limit dialog closed by
     * AttachmentLimitListener appears.
     */
    @OnClick({R.id.frameAttachments})
    public void onAttachmentClick() {
        if (this.attachedFiles.size() < 3) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, this.cameraPermissions, 1991);
            } else {
                showAttachmentChooser();
            }
        } else {
            MyAlertDialog myAlertDialog = new MyAlertDialog();
            myAlertDialog.message = "You can add 3 attachments only.";
            myAlertDialog.buttonText = getString(R.string.ok);
            myAlertDialog.showDialog(getSupportFragmentManager(), AppointmentDetailActivity.class.getName(), new AttachmentLimitListener(myAlertDialog));
        }
    }

    @OnClick({R.id.imgToolbarBack})
    public void onBackImgClick() {
        // These super calls reach the framework's back handling, bypassing this class's
        // onBackPressed override. In TeleDap mode it is called a second time; otherwise the next
        // screen is started.
        super.onBackPressed();
        if (this.isTeleDap.booleanValue()) {
            super.onBackPressed();
        } else if (getIntent().getBooleanExtra("IsFromNotificaction", false)) {
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.putExtra("IsFromDrTeleconsultation", true);
            startActivity(intent);
        } else {
            Intent appointmentsIntent = new Intent(this, DrViewAppointmentsActivity.class);
            appointmentsIntent.putExtra("IsFromTeleConsultation", true);
            startActivity(appointmentsIntent);
        }
    }

    /**
     * The system back key opens DrViewAppointmentsActivity with IsFromTeleConsultation in every
     * mode. It does not call super, so this method alone does not finish the activity.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, DrViewAppointmentsActivity.class);
        intent.putExtra("IsFromTeleConsultation", true);
        startActivity(intent);
    }

    @Override
    @SuppressLint({"MissingInflatedId"})
    public final void onCreate(Bundle bundle) {
        // Order matters: the mode extras and appointmentData are read before the detail request,
        // because the request ids come from them. populateDetails, run from the response, writes
        // to view fields assigned further down, so it depends on the response arriving after
        // onCreate returns.
        super.onCreate(bundle);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which locks the screen to portrait.
        setRequestedOrientation(1);
        setContentView(R.layout.activity_tele_consultation);
        // Mode extras. appointmentData is read only when isTELEDAP is false, so in TeleDap mode
        // it stays null until AppointmentDetailCallback fills it from the loaded details.
        this.isTeleDap = Boolean.valueOf(getIntent().getBooleanExtra("isTELEDAP", false));
        this.isHis = Integer.valueOf(getIntent().getIntExtra("IsHIS", 0));
        this.isOnlineApp = Integer.valueOf(getIntent().getIntExtra("IsOnlineApp", 0));
        this.encounterId = Integer.valueOf(getIntent().getIntExtra("EncounterId", 0));
        if (this.isTeleDap.booleanValue()) {
            this.alertId = Integer.valueOf(getIntent().getIntExtra("isAlertId", 0));
            this.doctorId = Integer.valueOf(getIntent().getIntExtra("isDoctorId", 0));
        }
        this.fileUriHelper = new FileUriHelper(this);
        if (!this.isTeleDap.booleanValue()) {
            this.appointmentData = (DrAppointmentHistoryData) getIntent().getSerializableExtra("appointment");
        }
        // Without a network no request is sent. Only the no-internet dialog appears, and the
        // detail views stay unfilled.
        if (AppUtils.isNetworkConnected(this)) {
            AppUtils.showProgress(this);
            if (this.isTeleDap.booleanValue()) {
                fetchAppointmentDetails(this.doctorId.toString(), "", this.alertId.toString());
            } else {
                fetchAppointmentDetails(this.appointmentData.getDoctorId(), this.appointmentData.getUHID(), String.valueOf(this.appointmentData.getAppointmentId()));
            }
        } else {
            showNoInternetDialog();
        }
        this.dateLayout = (LinearLayout) findViewById(R.id.ll_app_date);
        this.timeLayout = (LinearLayout) findViewById(R.id.ll_app_time);
        this.visitIdDataText = (TextView) findViewById(R.id.visit_id_data_tv);
        this.billingStatusDataText = (TextView) findViewById(R.id.tv_billing_status_data);
        this.encounterStatusDataText = (TextView) findViewById(R.id.tv_encounter_status_data);
        this.visitIdLabel = (TextView) findViewById(R.id.tv_visit_id);
        this.billingStatusLabel = (TextView) findViewById(R.id.tv_billing_status);
        this.encounterStatusLabel = (TextView) findViewById(R.id.tv_encounter_status);
        this.visitColonLabel = (TextView) findViewById(R.id.tv_colon_vid);
        this.billingColonLabel = (TextView) findViewById(R.id.tv_colon_billing_status);
        this.statusColonLabel = (TextView) findViewById(R.id.tv_colon_status);
        this.toolbarText = (TextView) findViewById(R.id.txtToolbarText);
        this.providerTypeText = (TextView) findViewById(R.id.tv_provider_type);
        if (!this.isTeleDap.booleanValue()) {
            // Outside TeleDap mode the provider label shows the doctor name from the history
            // record. In TeleDap mode it keeps its layout text.
            this.providerTypeText.setText(this.appointmentData.getDoctorName());
        }
        this.appointmentIdText = (TextView) findViewById(R.id.tv_value_appt_id);
        this.patientAgeText = (TextView) findViewById(R.id.tv_patient_age);
        TextView textView = (TextView) findViewById(R.id.tv_value_amount);
        this.appointmentTypeText = (TextView) findViewById(R.id.tv_appointment_type);
        TextView statusText = (TextView) findViewById(R.id.tv_value_status);
        this.uhidText = (TextView) findViewById(R.id.tv_value_uhid);
        this.appointmentDateText = (TextView) findViewById(R.id.tv_value_appt_date);
        this.rescheduledTimeText = (TextView) findViewById(R.id.tv_rescheduled_time);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_status_layout);
        Button button = (Button) findViewById(R.id.btn_cancel);
        this.startButton = (Button) findViewById(R.id.btn_start_teleconsultation);
        this.closeButton = (Button) findViewById(R.id.btn_close_teleconsultation);
        this.btn_reschedule = (Button) findViewById(R.id.btn_reschedule);
        this.infoImage = (ImageView) findViewById(R.id.img_info);
        this.patientNameText = (TextView) findViewById(R.id.tv_value_patient_name);
        this.notificationCountText = (TextView) findViewById(R.id.notification_count_text);
        this.notifyText = (TextView) findViewById(R.id.tv_notify_text);
        this.notificationContainer = (FrameLayout) findViewById(R.id.imgToolbarNotification);
        this.patientAttachmentsRow1 = (LinearLayout) findViewById(R.id.ll_helpsupportinflate);
        this.patientAttachmentsRow2 = (LinearLayout) findViewById(R.id.ll_helpsupportinflate1);
        this.patientImage = (CircularRoundImage) findViewById(R.id.iv_patient);
        this.rescheduleTimeLayout = (LinearLayout) findViewById(R.id.ll_rescheduletime);
        this.visitLayout = (LinearLayout) findViewById(R.id.ll_t_visit);
        this.billingStatusLayout = (LinearLayout) findViewById(R.id.ll_r_billing_status);
        this.uploadAttachmentSection = (LinearLayout) findViewById(R.id.upload_attachment_sec1);
        this.screenLayout = (LinearLayout) findViewById(R.id.tele_consultation_screen);
        this.attachmentsContainer = (LinearLayout) findViewById(R.id.ll_helpsupportinflate_doc);
        this.doctorAttachmentsRow1 = (LinearLayout) findViewById(R.id.ll_helpsupportinflate_doctor);
        this.doctorAttachmentsRow2 = (LinearLayout) findViewById(R.id.ll_helpsupportinflate1_doctor);
        this.patientHeader = (TextView) findViewById(R.id.header_patient);
        this.doctorHeader = (TextView) findViewById(R.id.header_doctor);
        this.emailText = (TextView) findViewById(R.id.patient_email);
        this.phoneText = (TextView) findViewById(R.id.patient_phone);
        this.timeSlotText = (TextView) findViewById(R.id.time_slot);
        // The caller must supply the Type extra, because equals is called on it. "Rf" shows the
        // visit and billing rows and hides the date and time rows.
        if (getIntent().getStringExtra("Type").equals("Rf")) {
            this.visitLayout.setVisibility(View.VISIBLE);
            this.billingStatusLayout.setVisibility(View.VISIBLE);
            this.dateLayout.setVisibility(View.GONE);
            this.timeLayout.setVisibility(View.GONE);
        }
        // The lists are created here, before any chooser result can add to them.
        this.attachedFiles = new ArrayList<>();
        this.attachedUris = new ArrayList<>();
        this.attachmentTypes = new ArrayList<>();
        // Binding after the manual lookups activates the @OnClick handlers and re-assigns the
        // @BindView fields to the same views.
        this.unbinder = ButterKnife.bind(this);
        // Default title; populateDetails replaces it for appointment types 1 and 2.
        this.toolbarText.setText(R.string.tele_consultation);
        this.infoImage.setOnClickListener(new DispatchingClickListener(5, this));
        findViewById(R.id.im_referral_noti).setOnClickListener(new DispatchClickListener(4, this));
        this.notificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DrTeleConsultationActivity Dr_tele_consultation_activity = DrTeleConsultationActivity.this;
                Dr_tele_consultation_activity.startActivity(new Intent(Dr_tele_consultation_activity, NotificationActivity.class));
            }
        });
        // Shown at first; populateDetails hides it for every type except 4 and for closed
        // appointments.
        this.startButton.setVisibility(View.VISIBLE);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DrTeleConsultationActivity Dr_tele_consultation_activity = DrTeleConsultationActivity.this;
                if (AppUtils.isNetworkConnected(Dr_tele_consultation_activity)) {
                    AppUtils.showProgress(Dr_tele_consultation_activity);
                    // Uses appointmentData, which TeleDap mode fills only once the details have
                    // loaded; until then the displayed appointment id.
                    String valueOf = Dr_tele_consultation_activity.appointmentData != null ? String.valueOf(Dr_tele_consultation_activity.appointmentData.getAppointmentId()) : Dr_tele_consultation_activity.appointmentIdText.getText().toString().trim();
                    try {
                        // The slot check is sent with the role "Doctor", and SlotFrameCallback
                        // receives the answer. A JSONException while building the request hides
                        // the indicator and shows a toast.
                        AppointmentSlotApi.checkAppointmentSlot(Dr_tele_consultation_activity, valueOf, "Doctor", new SlotFrameCallback(Dr_tele_consultation_activity));
                    } catch (org.json.JSONException e) {
                        AppUtils.hideProgress();
                        Toast.makeText(Dr_tele_consultation_activity, "JSONException !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Dr_tele_consultation_activity.showNoInternetDialog();
                }
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                DrTeleConsultationActivity Dr_tele_consultation_activity = DrTeleConsultationActivity.this;
                // CloseAppointment receives the appointment id as its "appointmentId" argument.
                bundle.putString("appointmentId", Dr_tele_consultation_activity.appointmentData != null ? String.valueOf(Dr_tele_consultation_activity.appointmentData.getAppointmentId()) : Dr_tele_consultation_activity.appointmentIdText.getText().toString().trim());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                new SimpleDateFormat("dd-MM-yyyy");
                // date starts as the current time, so a value that fails to parse passes the
                // future check below.
                Date date = new Date();
                try {
                    // When neither record is available, the NullPointerException is caught here
                    // and date keeps its current-time value.
                    date = simpleDateFormat.parse(Dr_tele_consultation_activity.appointmentData != null ? Dr_tele_consultation_activity.appointmentData.getAppointmentDate() : Dr_tele_consultation_activity.appointmentDetail.getAppointmentDate());
                } catch (Exception unused) {
                }
                // The parsed date is midnight at the start of the appointment day in the default
                // time zone. Closing is therefore allowed from that midnight on and blocked only
                // for later days.
                if (System.currentTimeMillis() < date.getTime()) {
                    Toast.makeText(Dr_tele_consultation_activity, "You can not close future appointments", Toast.LENGTH_SHORT).show();
                    return;
                }
                CloseAppointment closeAppointment = new CloseAppointment();
                closeAppointment.setArguments(bundle);
                closeAppointment.show(Dr_tele_consultation_activity.getFragmentManager(), "closeAppointment");
            }
        });
        // Rescheduling goes through a Yes/No confirmation built by RescheduleClickListener.
        this.btn_reschedule.setOnClickListener(new RescheduleClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        this.unbinder.unbind();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // Each entry of the result is handled separately. A denied entry may show an explanation
        // dialog, and if any entry is granted the chooser opens once.
        if (requestCode == 1991) {
            boolean anyGranted = false;
            for (int permissionIndex = 0; permissionIndex < strArr.length; permissionIndex++) {
                // -1 is PackageManager.PERMISSION_DENIED. The explanation dialog appears only when
                // the system says a rationale should be shown, so a permission denied with "don't
                // ask again" is passed over without a dialog.
                if (iArr[permissionIndex] == -1) {
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, strArr[permissionIndex])) {
                        AlertDialog create = new AlertDialog.Builder(this).create();
                        create.setTitle("Alert");
                        create.setMessage("App needs camera permissions to run functionalities !!!");
                        create.setButton(DialogInterface.BUTTON_NEGATIVE, "Do not Allow", new CameraPermissionDialogListener(this));
                        create.setButton(DialogInterface.BUTTON_POSITIVE, "Allow", new CameraPermissionRequestListener(this));
                        create.show();
                    }
                } else {
                    anyGranted = true;
                }
            }
            if (anyGranted) {
                showAttachmentChooser();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            this.notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                this.notificationCountText.setText("" + notificationCount);
            } else {
                this.notificationCountText.setText("99+");
            }
        } else {
            this.notificationCountText.setVisibility(View.GONE);
        }
        if (PreferenceUtils.getInt(0, "pending_notification_count") > 0) {
            this.notifyText.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(0, "pending_notification_count") < 100) {
                this.notifyText.setText("" + PreferenceUtils.getInt(0, "pending_notification_count"));
            } else {
                this.notifyText.setText("99+");
            }
        } else {
            this.notifyText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }



    /**
     * Rebuilds the attachment strip from scratch, with one row per file and the delete icon wired
     * to TeleRemoveItemListener. Each row's image is chosen from attachmentTypes at the same
     * index, so that list must be at least as long as the one passed in. Only "img" entries get a
     * bitmap; every other type gets the no_doc icon.
     */
    public final void showAttachments(ArrayList<File> arrayList) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.attachmentsContainer.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            View inflate = getLayoutInflater().inflate(R.layout.attachment_row, null);
            this.attachmentImage = (ImageView) inflate.findViewById(R.id.imgAttached);
            TextView textView = (TextView) inflate.findViewById(R.id.tv);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imgdeleteIcon);
            textView.setText(String.valueOf(i));
            imageView.setVisibility(View.VISIBLE);
            if (this.attachmentTypes.get(i).trim().equals("img")) {
                try {
                    // The first attempt decodes through the content resolver. An IOException
                    // anywhere in this block shows no_image instead.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(arrayList.get(i)));
                    if (bitmap != null) {
                        this.attachmentImage.setImageBitmap(bitmap);
                    } else {
                        // When that returns null, a second decode runs only if the file URI has an
                        // authority. Either way the row ends up with whatever bitmap was obtained,
                        // which may be none.
                        Uri fromFile = Uri.fromFile(arrayList.get(i));
                        if (fromFile.getAuthority() != null) {
                            InputStream inputStream = null;
                            try {
                                inputStream = getContentResolver().openInputStream(fromFile);
                                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                                this.attachmentImage.setImageBitmap(decodeStream);
                                bitmap = decodeStream;
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    inputStream.close();
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                } catch (NullPointerException unused) {
                                }
                            }
                         }
                        this.attachmentImage.setImageBitmap(bitmap);
                    }
                } catch (IOException bitmapLoadError) {
                    this.attachmentImage.setImageResource(R.drawable.no_image);
                }
            } else {
                this.attachmentImage.setImageResource(R.drawable.no_doc);
            }
            // The listener receives the row's index label, not the loop position.
            imageView.setOnClickListener(new TeleRemoveItemListener(this, textView));
            this.attachmentsContainer.addView(inflate);
        }
    }

    /**
     * Shows the given message with an OK button, and ErrorDialogListener dismisses the dialog on
     * either button.
     */
    public final void showErrorDialog(String errorMessage) {
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = errorMessage;
        myAlertDialog.buttonText = getString(R.string.ok);
        myAlertDialog.showDialog(getSupportFragmentManager(), DrTeleConsultationActivity.class.getName(), new ErrorDialogListener(myAlertDialog));
    }

    /**
     * Offers Camera on the negative button and Gallery on the positive one. Each starts an
     * activity for result with the request code onActivityResult expects: 1040 for Camera, 1030
     * for Gallery.
     */
    public final void showAttachmentChooser() {
        final AlertDialog create = new AlertDialog.Builder(this).create();
        create.setCancelable(true);
        create.setMessage("Please select one");
        create.setButton(DialogInterface.BUTTON_NEGATIVE, "Camera", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int whichButton) {
                DrTeleConsultationActivity Dr_tele_consultation_activity = DrTeleConsultationActivity.this;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                File file = null;
                try {
                    // The temp file is made only when some camera app can handle the intent. If
                    // the file cannot be created, nothing starts and the dialog simply closes.
                    if (intent.resolveActivity(Dr_tele_consultation_activity.getPackageManager()) != null) {
                        try {
                            file = DrTeleConsultationActivity.createTempImageFile(Dr_tele_consultation_activity);
                        } catch (IOException unused) {
                        }
                        if (file != null) {
                            // The authority is the package name plus ".provider", which must match
                            // the app's declared FileProvider. cameraImageUri is stored before
                            // starting because the 1040 result reads it.
                            Uri photoUri = FileProvider.getUriForFile(Dr_tele_consultation_activity, Dr_tele_consultation_activity.getPackageName() + ".provider", file);
                            Dr_tele_consultation_activity.cameraImageUri = photoUri;
                            // "output" is MediaStore.EXTRA_OUTPUT: the camera writes the photo
                            // into that file instead of returning it in the result intent.
                            intent.putExtra("output", photoUri);
                            Dr_tele_consultation_activity.startActivityForResult(intent, 1040);
                        }
                    }
                } catch (ActivityNotFoundException activityNotFound) {
                    dialogInterface.dismiss();
                }
                dialogInterface.dismiss();
            }
        });
        create.setButton(DialogInterface.BUTTON_POSITIVE, "Gallery", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int whichButton) {
                // The EXTRA_MIME_TYPES array restricts the picker to images and PDFs.
                String[] strArr = {"image/*", "application/pdf"};
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*|application/pdf");
                intent.putExtra("android.intent.extra.MIME_TYPES", strArr);
                // Read and write grants are requested for the picked document, and the 1030 branch
                // later takes persistable read access on API 30 and above.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                DrTeleConsultationActivity.this.startActivityForResult(intent, 1030);
                dialogInterface.dismiss();
            }
        });
        create.show();
    }

    /**
     * Requires the shared AppConstants.attachedFiles to be non-empty. The appointment id and UHID
     * are read from the displayed text, and transactionId from the server detail.
     */
    @OnClick({R.id.btn_upload_prescription})
    public void on_upload_prescriptionClick() {
        if (AppConstants.attachedFiles.size() > 0) {
            Intent intent = new Intent(this, UploadService.class);
            intent.putExtra("txId", this.transactionId);
            intent.putExtra("appointmentId", this.appointmentIdText.getText().toString().trim());
            intent.putExtra("UHID", this.uhidText.getText().toString().trim());
            intent.putExtra("isdoctor", "1");
            intent.putExtra("appointment", this.appointmentData);
            intent.putExtra("IsFromTeleConsult", true);
            intent.putExtra("Type", getIntent().getStringExtra("Type"));
            // isFromNotification carries the TeleDap flag, and appointmentData is passed as it
            // stands, which can be null in that mode.
            intent.putExtra("isFromNotification", this.isTeleDap);
            AppUtils.showProgress(this);
            startService(intent);
            Snackbar.make(this.screenLayout, R.string.upload_initiated, Snackbar.LENGTH_LONG).show();
            return;
        }
        Snackbar.make(this.screenLayout, "Upload atleast one image", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows the error_internet_connection message with an "Ok" button that only closes the dialog;
     * nothing retries the request.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = getString(R.string.error_internet_connection);
        myAlertDialog.buttonText = "Ok";
        myAlertDialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(), new InternetDialogListener(myAlertDialog));
    }
}
