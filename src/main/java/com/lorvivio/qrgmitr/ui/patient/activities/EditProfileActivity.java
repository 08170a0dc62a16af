/*
 * Lets the patient edit a profile: name, email and the profile picture come from the Intent's
 * profile_data, and the gender and marital-status spinners are built from dashboard data cached in
 * preferences. A new picture comes from the camera (request 1040) or the document picker (1030),
 * after a permission check that uses request code 1991. Both paths send the image to UCropActivity
 * with request 69, and the cropped file becomes imagePart and imageFileName for the next
 * ProfileApi.saveProfile call. createImageFile stores cameraImagePath and cameraImageFileUri, and
 * the 1040 branch reads them back. isActive is true between onStart and onStop or
 * onSaveInstanceState, and the async callbacks check it before they touch any dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.ProfileApi;
import com.lorvivio.qrgmitr.models.patient.response.DashboardData;
import com.lorvivio.qrgmitr.models.patient.response.GetProfileData;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.SignUpFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.EmailCharFilter;
import com.lorvivio.qrgmitr.utils.FileUriHelper;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileActivity extends AppCompatActivity {

    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    @BindView(R.id.imgToolProfilePicture)
    ImageView imgToolProfilePicture;
    @BindView(R.id.iv_deletebottom)
    Button iv_deletebottom;
    public EditText nameEditText;
    public Spinner genderSpinner, maritalStatusSpinner;
    public EditText contactEditText;
    public EditText emailEditText;
    /**
     * Guards UI work in ProfileApi callbacks, so that no dialog is started after the activity has
     * stopped or saved its state.
     */
    public boolean isActive;
    /**
     * Selected ids kept as strings. The value stays "0" when the profile's value matches no
     * spinner entry; onCreate replaces it with the profile's value when a match is found.
     */
    public String maritalStatusValue = "0";
    public String genderValue = "0";
    public GetProfileData profileData;
    public RelativeLayout rootLayout;
    public Unbinder unbinder;
    public FileUriHelper imageHelper;
    /**
     * Requested together under code 1991, and onRequestPermissionsResult walks grantResults in
     * this same order.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Null until a crop succeeds, so a save without a new picture passes a null part and an empty
     * imageFileName.
     */
    public MultipartBody.Part imagePart;
    public DashboardData dashboardData;
    public View transparentView;
    public LinearLayout cameraLayout;
    public TextView notificationCountText;
    public FrameLayout notificationContainer;
    /**
     * Holds at most one entry: each branch clears it before adding the picked or captured Uri, and
     * every failure path clears it again.
     */
    public final ArrayList<Uri> selectedImageUris = new ArrayList<>();
    public String imageFileName = "";
    public static File createImageFile(EditProfileActivity activity) throws IOException {
        String STAMP = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = androidx.appcompat.view.menu.LaunchHelpers.concat("CareApp_", STAMP, "_");
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File imgFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        activity.cameraImagePath = imgFile.getAbsolutePath();
        activity.cameraImageFileUri = Uri.fromFile(new File(activity.cameraImagePath));
        return imgFile;
    }
    /**
     * onCreate puts the toolbar, status-bar and active-widget colors into this object, and both
     * crop launches merge them into their request bundle.
     */
    public final com.yalantis.ucrop.i cropOptions = new com.yalantis.ucrop.i();

    public Uri cameraImageFileUri;

    public boolean hasProfilePic;
    public TextView toolbarTitle;
    public Uri cameraImageUri;
    public String cameraImagePath;
    /**
     * Deletes depth-first, because File.delete does not remove a non-empty directory. It also
     * accepts a plain file. Any exception is swallowed, so a partial deletion goes unreported.
     */
    public static void deleteDirectory(File file) {
        try {
            if (file.isDirectory()) {
                File[] entries = file.listFiles();
                for (File entry : entries) {
                    deleteDirectory(entry);
                }
            }
            file.delete();
        } catch (Exception e) {
        }
    }
    /**
     * Writes the bitmap as PNG to basePath/_temp.png, creating the directory first and overwriting
     * any earlier copy. It returns that file's Uri, or null when opening or writing fails. PNG is
     * lossless, so the quality value 85 is ignored.
     */
    public static Uri saveBitmapToUri(Bitmap bitmap, String basePath){

        File outputDir = new File(basePath);
        if (!outputDir.exists()){
            outputDir.mkdirs();
        }

        String filePath = new File(outputDir, "_temp.png").getAbsolutePath();

        File imageFile = new File(filePath);
        Uri resultUri = null;

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imageFile);

            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
            fos.close();
            // Set only after close succeeds, so a failed write returns null rather than a Uri to a
            // partial file.
            resultUri = Uri.fromFile(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resultUri;
    }

    public final void finishWithResult() {
        // The Intent carries no extras, so the caller learns only that the result was RESULT_OK.
        Intent mIntent = new Intent();

        setResult(RESULT_OK, mIntent);
        finish();
    }

    public final void showNoConnectionDialog() {

        MyAlertDialog noConnectionDialog = new MyAlertDialog();

        noConnectionDialog.message = getString(R.string.error_internet_connection);
        noConnectionDialog.buttonText = getString(R.string.ok);
        noConnectionDialog.showDialog(getSupportFragmentManager(), SignUpFragment.class.getName(),
                new DismissListener(noConnectionDialog));
    }

    // 1040 - invoke camera or 1030 - open gallery
    public final void showImageSourceDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setMessage("Please select an option");
        // The camera is launched only when some app handles ACTION_IMAGE_CAPTURE and the target
        // file was created; otherwise the dialog simply closes.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Camera", (dialog, which) -> {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    File imageFile;

                    try {
                        imageFile = createImageFile(EditProfileActivity.this);
                    } catch (IOException ex) {
                        imageFile = null;
                    }

                    if (imageFile != null) {
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app; otherwise getUriForFile throws
                        // IllegalArgumentException.
                        cameraImageUri = FileProvider.getUriForFile(EditProfileActivity.this, EditProfileActivity.this.getPackageName() + ".provider",
                                imageFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        startActivityForResult(cameraIntent, 1040);
                    }
                }
            } catch (ActivityNotFoundException anfe) {
                dialog.dismiss();
            }
            dialog.dismiss();
        });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Gallery", (dialog, which) -> {
            // OPENABLE restricts the picker to documents that can be opened as a stream; the 1030
            // branch reads the returned content Uri through the ContentResolver.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 1030);
            dialog.dismiss();
        });
        alertDialog.show();
    }
    /**
     * Hides any progress dialog first. Either button dismisses the dialog and, when
     * finishOnDismiss is true, also returns RESULT_OK and closes the screen.
     */
    public final void showMessageDialog(String message, boolean finishOnDismiss) {
        AppUtils.hideProgressDialog();
        MyAlertDialog dialog = new MyAlertDialog();

        dialog.message = message;
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(),
                new MyAlertDialog.DialogCallback() {

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        if (finishOnDismiss)
                            finishWithResult();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                        if (finishOnDismiss)
                            finishWithResult();
                    }
                });
    }
    /**
     * The caller shows the progress dialog, and each outcome hides it: onSuccess directly, onError
     * through showMessageDialog, and the catch below for a JSONException thrown while the request
     * is built. If isActive is false, the dialog stays until onRestart hides it.
     */
    public final void submitProfile(String name, String gender, String maritalStatus, String email) {

        try {

            ProfileApi.saveProfile(this, name, gender, maritalStatus, email, imageFileName, imagePart,
                    new EditProfileListener(this) {

                        @Override
                        public void onSuccess() {
                            if (isActive) {
                                AppUtils.hideProgressDialog();
                                // After a successful save, the PNG copies written for cropping are
                                // removed; the path is built the same way as in the 1030 branch.
                                String BASE =
                                        Environment.getExternalStorageDirectory().toString();
                                String basePath = BASE + "/Android/media/" + getPackageName() + "/CareApp";
                                deleteDirectory(new File(basePath));

                                MyAlertDialog dialog = new MyAlertDialog();

                                dialog.message = getString(R.string.profile_updated_successfully);
                                dialog.buttonText = getString(R.string.ok);
                                // Here this is the anonymous EditProfileListener, not the
                                // activity; the callback reaches the screen through the listener's
                                // activity field.
                                dialog.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(),
                                        new EditProfileDialogCallback(this, dialog));
                            }
                        }

                        @Override
                        public void onError(String message) {

                            if (isActive) {
                                showMessageDialog(message, false);
                            }
                        }
                    });

        } catch (org.json.JSONException e) {
            e.printStackTrace();

            if (isActive) {
                AppUtils.hideProgressDialog();
                showMessageDialog(getString(R.string.error_request_failed), false);
            }
        }
    }

    @SuppressWarnings({"EmptyCatchBlock", "ResultOfMethodCallIgnored", "deprecation",
            "RedundantSuppression"})
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched in this order: a crop success (69 and RESULT_OK), then result code
        // 96 for any request, then the picker (1030) and the camera (1040).
        super.onActivityResult(requestCode, resultCode, data);
        // Hidden on every result, cancels included; the 1030 branch shows it again while it
        // prepares the crop.
        AppUtils.hideProgressDialog();
        if ((resultCode == RESULT_OK) && (requestCode == 69)) {
            final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                if (null != bitmap) {
                    imgToolProfilePicture.setImageBitmap(bitmap);
                }
                // Runs before the File below is built from the same path, so the upload reads the
                // file as processImage left it.
                imageHelper.processImage(resultUri.getPath());

                final File compressedImage = new File(resultUri.getPath());

                ArrayList<File> imagesFiles = new ArrayList<>();
                imagesFiles.add(compressedImage);

                // The form field is "Image" with type image/png. OkHttp's file body reads the file
                // only when the request is written, so the file must still exist at save time.
                imagePart = MultipartBody.Part.createFormData("Image", compressedImage.getName(),
                        RequestBody.create(MediaType.parse("image/png"), imagesFiles.get(0)));

                // For the picker path this gives "_temp_cropped.png"; for the camera path it is
                // the temporary .jpg's name.
                imageFileName = compressedImage.getName();

                cameraLayout.setVisibility(View.GONE);
                transparentView.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this,
                        this.getString(R.string.cant_find_this_image),
                        Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == 96) {
            // The crop error is read, but the user only gets the generic toast.
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(this,
                    this.getString(R.string.cant_find_this_image),
                    Toast.LENGTH_LONG).show();
        } else {

            if ((requestCode == 1030) && (resultCode == RESULT_OK)) {
                if (data != null) {

                    Uri uri = data.getData();
                    String path = uri.getPath();
                    selectedImageUris.clear();
                    // Stores the path of the picked Uri re-parsed as a Uri, not the content Uri
                    // itself, which is still used for decoding below.
                    selectedImageUris.add(Uri.parse(path));
                    try {

                        // Stays visible until this method hides it at the start of the crop
                        // result, or until a catch below hides it.
                        AppUtils.showProgressDialog(this);
                        Bitmap bitmap =
                                MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);

                        final ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                        final Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                        // quality, values 0-100, low/high
                        bitmap.compress(format, 90, ostream);

                        String BASE =
                                Environment.getExternalStorageDirectory().toString();
                        String basePath = BASE + "/Android/media/" + getPackageName() + "/CareApp";
                        // The picked image is copied to CareApp/_temp.png under external storage,
                        // so the cropper gets a file input; the Uri is null if saving failed.
                        Uri imageUri = saveBitmapToUri(bitmap, basePath);

                        // The crop output is written next to its input, in the same CareApp folder
                        // that submitProfile deletes after a successful save.
                        Uri destinationUri = Uri.fromFile(new File(BASE + "/Android/media/" + getPackageName() + "/CareApp" + "/_temp_cropped.png"));

                        Bundle bundle = new Bundle();

                        // Asks for a square crop of at most 250×250. cropOptions is merged last,
                        // so any matching key it holds replaces the values set here.
                        bundle.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
                        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1f);
                        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1f);
                        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 250);
                        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 250);
                        bundle.putAll(cropOptions.a);

                        final Intent starter = new Intent();

                        starter.setClass(this, UCropActivity.class);
                        starter.putExtras(bundle);

                        // Request 69 routes the cropped image back into the first branch of this
                        // method.
                        this.startActivityForResult(starter, 69);
                    } catch (NullPointerException np) {
                        np.printStackTrace();

                        AppUtils.hideProgressDialog();
                        selectedImageUris.clear();
                        Toast.makeText(this,
                                this.getString(R.string.cant_find_this_image),
                                Toast.LENGTH_LONG).show();
                    } catch (RuntimeException rte) {
                        AppUtils.hideProgressDialog();
                        selectedImageUris.clear();
                        Toast.makeText(this,
                                this.getString(R.string.cant_find_this_image),
                                Toast.LENGTH_LONG).show();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        AppUtils.hideProgressDialog();
                        selectedImageUris.clear();
                        Toast.makeText(this,
                                this.getString(R.string.cant_find_this_image),
                                Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppUtils.hideProgressDialog();
                        selectedImageUris.clear();
                        Toast.makeText(this,
                                this.getString(R.string.cant_find_this_image),
                                Toast.LENGTH_LONG).show();
                    }
                }
            } else if ((requestCode == 1040) && (resultCode == RESULT_OK)) {

                // Depends on cameraImagePath and cameraImageFileUri, which createImageFile set
                // before the camera was launched.
                selectedImageUris.clear();
                selectedImageUris.add(cameraImageUri);
                Uri sourceFileUri = cameraImageFileUri;

                BitmapFactory.Options options = new BitmapFactory.Options();

                Bitmap cameraImage_ = BitmapFactory.decodeFile(cameraImagePath, options);

                // Fits the longer side to 400 while keeping the aspect ratio. For example,
                // 4000×3000 gives a ratio of 1.333 and a size of 400×300, and 3000×4000 gives a
                // ratio of 0.75 and a size of 300×400.
                float aspectRatio = (float) cameraImage_.getWidth() / cameraImage_.getHeight();

                int newWidth, newHeight;

                if (aspectRatio > 1) {
                    newWidth = 400;
                    newHeight = (int) (400 / aspectRatio);
                } else {
                    newWidth = (int) (400 * aspectRatio);
                    newHeight = 400;
                }

                Bitmap cameraImage__ = Bitmap.createScaledBitmap(cameraImage_, newWidth, newHeight, true);

                // Input and output are the same file, so the crop result replaces the captured
                // photo.
                Uri destinationUri = cameraImageFileUri;

                Bundle bundle = new Bundle();

                // The cropper receives the original capture file, not the scaled bitmap built
                // above.
                bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceFileUri);
                bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1f);
                bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1f);
                bundle.putInt("com.yalantis.ucrop.MaxSizeX", 250);
                bundle.putInt("com.yalantis.ucrop.MaxSizeY", 250);
                bundle.putAll(cropOptions.a);

                final Intent starter = new Intent();

                starter.setClass(this, UCropActivity.class);
                starter.putExtras(bundle);

                this.startActivityForResult(starter, 69);

                final ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                final Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                // quality, values 0-100, low/high
                cameraImage__.compress(format, 100, ostream);

            }
        }
    }

    @OnClick(R.id.dp_camera_parent)
    public void onCameraButtonClick() {

        // Goes straight to the chooser only when both permissions are already held; otherwise both
        // are requested and onRequestPermissionsResult decides what happens next.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED)) {
            showImageSourceDialog();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1991);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        toolbarTitle =  findViewById(R.id.txtToolbarText);
        nameEditText =  findViewById(R.id.et_name);
        genderSpinner =  findViewById(R.id.sp_gender);
        maritalStatusSpinner =  findViewById(R.id.sp_marital_status);
        contactEditText =  findViewById(R.id.et_contact_no);
        emailEditText =  findViewById(R.id.et_email_id);
        rootLayout =  findViewById(R.id.rl_parent);
        transparentView =  findViewById(R.id.transparent_view);
        cameraLayout =  findViewById(R.id.ll_camera);
        notificationCountText =  findViewById(R.id.notification_count_text);
        notificationContainer = findViewById(R.id.imgToolbarNotification);
        // Keeps the keyboard closed when the screen opens, even though the name field is editable.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run after setContentView, because the @BindView fields and @OnClick handlers need
        // the inflated views.
        unbinder = ButterKnife.bind(this);

        toolbarTitle.setText(R.string.screen_title_my_profile);

        // Email input passes through EmailCharFilter and is capped at 50 characters.
        emailEditText.setFilters(new InputFilter[]{new EmailCharFilter(),
                new InputFilter.LengthFilter(50)});

        // Relies on a dashboard response saved earlier under dashboard_response; its gender and
        // marital-status lists fill the spinners below.
        String dashboardDataJson = PreferenceUtils.getString("dashboard_response", "");

        Gson gson = new Gson();

        dashboardData = gson.fromJson(dashboardDataJson, DashboardData.class);

        contactEditText.setText(PreferenceUtils.getString("mobile_no", ""));
        // The contact number is shown read-only, and onSaveClick does not send it.
        contactEditText.setEnabled(false);

        Intent intent = getIntent();

        // profile_data must be present, because the lines below dereference it.
        profileData = intent.getParcelableExtra("profile_data");

        nameEditText.setText(profileData.getFullName());
        emailEditText.setText(profileData.getEmailId());

        imageHelper = new FileUriHelper(this);
        // A stored picture can be removed (iv_deletebottom).
        hasProfilePic = !org.apache.commons.lang3.StringUtils.isEmpty(profileData.getProfilePic());


        // The stored picture name is appended to the server's user-files path; the default profile
        // image is shown while loading and on error.
        com.squareup.picasso.RequestCreator pic = com.squareup.picasso.Picasso.get().load("https://api.hospital.example/Files/User/" + profileData.getProfilePic());
        pic.placeholder(R.mipmap.profile);
        pic.error(R.mipmap.profile);
        pic.into(imgToolProfilePicture, new com.squareup.picasso.Callback.EmptyCallback() {});
        int selectedPos = -1;
        int gender = profileData.getGender();
        List<String> genderNames = new ArrayList<>();
        // Position 0 is a placeholder, so list entry i sits at spinner position i+1. A value
        // matching entry 1 selects position 2. If several entries match, the last one wins.
        genderNames.add(getString(R.string.gender_non_mandatory));
        for (int i = 0; i < dashboardData.getGender().size(); i++) {
            genderNames.add(org.apache.commons.lang3.StringUtils.capitalize(dashboardData.getGender().get(i).getText()));

            if (gender == (dashboardData.getGender().get(i).getValue())) {
                selectedPos = (i + 1);
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_row, genderNames);

        genderSpinner.setAdapter(adapter);
        if (selectedPos != -1) {
            genderSpinner.setSelection(selectedPos);
            // Set only on a match; otherwise the field keeps "0" and the spinner stays on the
            // placeholder.
            genderValue = "" + gender;
        }

        // The listener is attached after the initial selection has been applied.
        genderSpinner.setOnItemSelectedListener(new EditProfileGenderListener(this));
        // Reset so that the marital-status pass starts with no match.
        selectedPos = -1;
        int maritalStatus = profileData.getMaritalStatus();
        List<String> maritalNames = new ArrayList<>();
        maritalNames.add(getString(R.string.marital_status_non_mandatory));
        for (int i = 0; i < dashboardData.getMarritalStatus().size(); i++) {
            maritalNames.add(org.apache.commons.lang3.StringUtils.capitalize(dashboardData.getMarritalStatus().get(i).getText()));

            if (maritalStatus == (dashboardData.getMarritalStatus().get(i).getValue())) {
                selectedPos = (i + 1);
            }
        }

        ArrayAdapter<String> maritalAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row, maritalNames);

        maritalStatusSpinner.setAdapter(maritalAdapter);
        if (selectedPos != -1) {
            maritalStatusSpinner.setSelection(selectedPos);
            maritalStatusValue = "" + maritalStatus;
        }

        maritalStatusSpinner.setOnItemSelectedListener(new MaritalStatusSelectionListener(this));

        notificationContainer.setOnClickListener(view -> {
            Intent notificationIntent = new Intent(EditProfileActivity.this,
                    NotificationActivity.class);

            startActivity(notificationIntent);
        });
        // The bottom sheet starts hidden.
        BottomSheetBehavior.from(
                layoutBottomSheet).setState(BottomSheetBehavior.STATE_HIDDEN);

        // The delete button is offered only when the profile already has a stored picture.
        if (hasProfilePic){
            iv_deletebottom.setVisibility(View.VISIBLE);
        }else {
            iv_deletebottom.setVisibility(View.GONE);
        }

        // These colors are copied into every crop request when the cropper is launched.
        @ColorInt int toolbarColor = ContextCompat.getColor(this,
                R.color.colorPrimary);
        cropOptions.a.putInt("com.yalantis.ucrop.ToolbarColor",
                toolbarColor);
        @ColorInt int statusBarColor = ContextCompat.getColor(this,
                R.color.colorPrimaryDark);
        cropOptions.a.putInt("com.yalantis.ucrop.StatusBarColor",
                statusBarColor);
        @ColorInt int color = ContextCompat.getColor(this,
                R.color.colorPrimary);
        cropOptions.a.putInt("com.yalantis.ucrop.UcropColorWidgetActive",
                color);
    }

    @OnClick(R.id.iv_deletebottom)
    public void onDeleteImageClick(){

        // Follows the same pattern as saving: a network check, the progress dialog, and
        // JSONException handling gated on isActive; the reply goes to EditProfileResponseCallback.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgressDialog(this);
            try {
                ProfileApi.removeProfilePic(this, new EditProfileResponseCallback(this));

            } catch (org.json.JSONException e) {
                e.printStackTrace();

                if (isActive) {
                    AppUtils.hideProgressDialog();
                    showMessageDialog(getString(R.string.error_request_failed), false);
                }
            }
        } else {
            showNoConnectionDialog();
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1991 matches the requestPermissions calls. Results are checked per permission, and -1 is
        // PackageManager.PERMISSION_DENIED. The source dialog opens once, when the camera is
        // allowed: newer Android never grants the storage permission.
        if (requestCode == 1991) {
            boolean cameraGranted = false;
            for (int i = 0; i < permissions.length; i++) {
                // For each denied permission whose rationale should be shown, a separate alert
                // opens, so two denials can stack two alerts; a denial without a rationale is
                // skipped silently.
                if (grantResults[i] == -1) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

                        alertDialog.setTitle("Alert");
                        alertDialog.setMessage("App needs all required permissions to run functionalities !!!");
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Do not Allow",
                                new PermissionDeniedDialogListener
                                        (this));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Allow",
                                new GalleryPermissionDialogListener(this));
                        alertDialog.show();
                    }
                } else if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraGranted = true;
                }
            }
            if (cameraGranted) showImageSourceDialog();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        // Clears a progress dialog left open by a callback that arrived while isActive was false.
        AppUtils.hideProgressDialog();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @OnClick(R.id.btn_done)
    public void onSaveClick() {

        String name = androidx.core.os.InlineHelpers.trimmedText(nameEditText);
        String gender = genderValue;
        String maritalStatus = maritalStatusValue;
        String email = androidx.core.os.InlineHelpers.trimmedText(emailEditText);

        Pattern emailPattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}",
                Pattern.CASE_INSENSITIVE);

        if (!org.apache.commons.lang3.StringUtils.isEmpty(name)) {

            if (org.apache.commons.lang3.StringUtils.isEmpty(email)) {

                // Both submit paths are the same; only the email check differs.
                if (AppUtils.isNetworkAvailable(this)) {
                    AppUtils.showProgressDialog(this);
                    submitProfile(name, gender, maritalStatus, email);
                } else {
                    showNoConnectionDialog();
                }
            } else {

                if (emailPattern.matcher(email).find()) {

                    if (AppUtils.isNetworkAvailable(this)) {
                        AppUtils.showProgressDialog(this);
                        submitProfile(name, gender, maritalStatus, email);
                    } else {
                        showNoConnectionDialog();
                    }
                } else {
                    Snackbar.make(rootLayout,
                            getString(R.string.invalid_email), Snackbar.LENGTH_LONG).show();
                }
            }
        } else {
            Snackbar.make(rootLayout,
                    getString(R.string.enter_name), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Cleared here because dialogs must not be committed once the state has been saved.
        isActive = false;
    }

    @Override
    public final void onStart() {
        // Set before super.onStart, which can throw; in that case the activity finishes and
        // restarts with its own Intent.
        isActive = true;

        try {
            super.onStart();
        } catch (Exception e) {
            finish();
            startActivity(getIntent());
        }

        // The badge is hidden for counts of 0 or less, shows the number for 1 to 99, and shows
        // "99+" from 100 upward (150 displays "99+").
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");

        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);

            if (notificationCount < 100) {
                androidx.constraintlayout.core.JsonBadgeHelpers.setCountText(notificationCount, "", notificationCountText);
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Callbacks that arrive after this point skip their dialogs.
        isActive = false;
    }

    @OnClick(R.id.dp_camera)
    public void updateProfileImage() {

        // Same permission gate as onCameraButtonClick, and it also keeps the keyboard hidden
        // afterwards.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED)) {
            showImageSourceDialog();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1991);
        }
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        // Toolbar back behaves like the system back button and sets no result, so the caller
        // receives RESULT_CANCELED.
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();


    }


    /**
     * Save-profile reply listener that knows its screen, so its success dialog can finish it.
     */
    public abstract static class EditProfileListener implements ProfileApi.ProfileListener {
        /**
         * Set once at construction; EditProfileDialogCallback is handed the listener and can reach
         * the screen through this field.
         */
        public final EditProfileActivity activity;

        public EditProfileListener(EditProfileActivity activity) {
            this.activity = activity;
        }
    }
}
