/*
 * Shows the signed-in user's profile. onCreate binds the views, selects the contact tab and, when
 * a network is available, starts loadProfile; its success callback fills in the name, contact
 * list, photo, WhatsApp switch and password-tab label, and stores profileData. Three flags are
 * shared between lifecycle callbacks and the asynchronous callbacks: isActive gates the UI work in
 * loadProfile's callbacks, while isDataLoaded and isProfileUpdated decide whether onRestart
 * retries the load. The edit button and openPasswordTab do nothing until profileData is set. The
 * password form is validated in onClick before ChangePasswordRequest is sent, and an OK result
 * from the edit screen under request code 18 triggers a reload.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.ChangePasswordRequest;
import com.lorvivio.qrgmitr.backend.patient.PatientProfileApi;
import com.lorvivio.qrgmitr.models.patient.ContactUsModel;
import com.lorvivio.qrgmitr.models.patient.response.FacilityInfo;
import com.lorvivio.qrgmitr.models.patient.response.GetProfileData;
import com.lorvivio.qrgmitr.models.patient.response.GetProfileDataPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogButtonClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogCloseListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.MultiActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.ContactUsAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.ui.patient.fragments.ErrorAlertCallback;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.TextInputFilter;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

// Read-only profile screen: shows the user's profile and facility contact details,
// and provides change-password and notification UI.
public class ReadOnlyProfileActivity extends AppCompatActivity implements View.OnClickListener, Parcelable {

    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    @BindView(R.id.imgToolProfilePicture)
    CircularRoundImage imgToolProfilePicture;
    @BindView(R.id.bt_edit_profile)
    Button bt_edit_profile;
    @BindView(R.id.ll_contact_us)
    View ll_contact_us;
    @BindView(R.id.ll_change_password)
    View ll_change_password;
    @BindView(R.id.ll_payment_history)
    View ll_payment_history;
    @BindView(R.id.ll_my_appointment)
    View ll_my_appointment;
    /**
     * Set true in onStart and false in onStop and onSaveInstanceState. Network callbacks check it,
     * so they skip view updates and dialogs once the screen is stopped or its state has been
     * saved.
     */
    public boolean isActive = true;
    public RecyclerView contactRecyclerView;
    public ContactUsAdapter contactAdapter;
    public Unbinder unbinder;
    public TextView toolbarTitle;
    public TextView userNameText;
    public TextView changePasswordText;
    public TextView notificationCountText;
    public EditText oldPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public EditText setNewPasswordInput;
    public EditText setConfirmPasswordInput;
    public TextView hospitalNameText;
    /**
     * Filled from the "profile_pic" preference after a successful load. The photo view opens a
     * viewer only while this is non-empty.
     */
    public String profilePicUrl = "";
    public View changePasswordLayout;
    public View setPasswordLayout;
    public LinearLayout hospitalAddressLayout;
    public LinearLayout profileTabsLayout;
    /**
     * Set once an edit-screen result has triggered a reload. It is never cleared, so afterwards
     * onRestart no longer retries loading.
     */
    public boolean isProfileUpdated;
    /**
     * False while a load is pending or has failed, and true after an active success callback.
     * onRestart uses it to retry a failed or interrupted load.
     */
    public boolean isDataLoaded;
    /**
     * First entry of the last successful profile response. It stays null until then, which
     * disables editing and the password tab.
     */
    public GetProfileData profileData;
    public FrameLayout notificationContainer;
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel in) {
            return null;
        }

        public Object[] newArray(int size) {
            return new Object[0];
        }
    };
    public SwitchCompat whatsAppSwitch;
    public RelativeLayout parentLayout;

    public ReadOnlyProfileActivity() {
        new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_only_profile);
        parentLayout = findViewById(R.id.rl_parent);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        contactRecyclerView = findViewById(R.id.rv_contact_us);
        changePasswordLayout = findViewById(R.id.layout_change_password);
        setPasswordLayout = findViewById(R.id.layout_set_password);
        notificationContainer = findViewById(R.id.imgToolbarNotification);
        notificationCountText = findViewById(R.id.notification_count_text);
        setConfirmPasswordInput = findViewById(R.id.et_set_conf_new_password);
        userNameText = findViewById(R.id.tv_user_name);
        TextView designationText = findViewById(R.id.tv_designation);
        oldPasswordInput = findViewById(R.id.et_old_password);
        newPasswordInput = findViewById(R.id.et_new_password);
        confirmPasswordInput = findViewById(R.id.et_conf_new_password);
        hospitalNameText = findViewById(R.id.tv_hospital_name);
        hospitalAddressLayout = findViewById(R.id.hospital_address);
        profileTabsLayout = findViewById(R.id.ll_profile_tabs);
        LinearLayout notificationLayout = findViewById(R.id.ll_noti);
        whatsAppSwitch = findViewById(R.id.switch_whatsapp);
        changePasswordText = findViewById(R.id.tvChangePassword);
        setNewPasswordInput = findViewById(R.id.et_set_new_password);
        // The listener is attached before loadProfile runs. When setChecked later applies the
        // loaded value and the state changes, the listener fires for that programmatic change too.
        whatsAppSwitch.setOnCheckedChangeListener(new ProfileToggleListener(0, this));
        // ButterKnife fills the @BindView fields here. The tab views used just below and by
        // onContactUsTabClick are null before this call.
        unbinder = ButterKnife.bind(this);
        toolbarTitle.setText(R.string.screen_title_my_profile);
        ll_change_password.setOnClickListener(new DoctorActionClickListener(13, this));

        // Shows the hospital chosen at login until a load supplies facility details.
        hospitalNameText.setText(PreferenceUtils.getString("selected_hospital_during_login", ""));
        imgToolProfilePicture.setImageResource(R.mipmap.profile);
        String userName = PreferenceUtils.getString("profile_name", "");
        // An empty stored name falls back to the welcome string, so the header is never blank
        // before the profile arrives.
        userName = userName.equals("") ? getString(R.string.welcome_user) : userName;
        userNameText.setText(userName);
        // Caps typed input in the new-password field at 15 characters, after the custom
        // TextInputFilter has run.
        newPasswordInput.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(15)});
        confirmPasswordInput.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(15)});


        // Called directly so the contact tab starts selected, with both password layouts hidden.
        onContactUsTabClick();

        // The progress indicator shown here is hidden by whichever loadProfile callback runs, or
        // in its JSONException handler.
        if (AppUtils.isNetworkAvailable(ReadOnlyProfileActivity.this)) {
            AppUtils.showProgress(ReadOnlyProfileActivity.this);
            loadProfile();
        } else
            showNoInternetDialog();

        notificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReadOnlyProfileActivity.this, NotificationActivity.class));
            }
        });

        // When the stored value equals "2", ignoring case, the edit button, profile tabs and
        // hospital address block are hidden.
        String user_type = PreferenceUtils.getString("", "");
        if (user_type.equalsIgnoreCase("2")){
            bt_edit_profile.setVisibility(View.GONE);
            profileTabsLayout.setVisibility(View.GONE);
            hospitalAddressLayout.setVisibility(View.GONE);
        }

    }

    // Switches to the change-password tab, or to the set-password form when no password is set yet.
    public static void openPasswordTab(ReadOnlyProfileActivity activity) {
        // Returns before the first successful load, so tapping the tab then does nothing.
        if (activity.profileData == null) {
            return;
        }
        // isSetPassword picks the form: true shows the old/new/confirm change form, false shows
        // the set-password form. Both branches restyle all four tabs identically and hide the
        // contact list.
        if (activity.profileData.isSetPassword()) {
            activity.ll_change_password.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_tab));
            activity.ll_contact_us.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_tab));
            activity.ll_payment_history.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_tab));
            activity.ll_my_appointment.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_tab));
            activity.ll_contact_us.setPadding(8, 20, 8, 20);
            activity.ll_change_password.setPadding(8, 20, 8, 20);
            activity.ll_payment_history.setPadding(8, 20, 8, 20);
            activity.ll_my_appointment.setPadding(8, 20, 8, 20);
            activity.contactRecyclerView.setVisibility(View.GONE);
            activity.changePasswordLayout.setVisibility(View.VISIBLE);
            // The confirm button's listener is bound again each time the tab opens, replacing any
            // listener bound earlier.
            activity.changePasswordLayout
                    .findViewById(R.id.btn_confirm)
                    .setOnClickListener(new DispatchingClickListener(16, activity));
        } else {
            activity.ll_change_password.setBackground(ContextCompat.getDrawable(activity, R.drawable.selected_tab));
            activity.ll_contact_us.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_tab));
            activity.ll_payment_history.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_tab));
            activity.ll_my_appointment.setBackground(ContextCompat.getDrawable(activity, R.drawable.unselected_tab));
            activity.ll_contact_us.setPadding(8, 20, 8, 20);
            activity.ll_change_password.setPadding(8, 20, 8, 20);
            activity.ll_payment_history.setPadding(8, 20, 8, 20);
            activity.ll_my_appointment.setPadding(8, 20, 8, 20);
            activity.contactRecyclerView.setVisibility(View.GONE);
            activity.changePasswordLayout.setVisibility(View.GONE);
            activity.setPasswordLayout.setVisibility(View.VISIBLE);
            activity.setPasswordLayout
                    .findViewById(R.id.btn_set_confirm)
                    .setOnClickListener(new DispatchClickListener(13, activity));
        }
    }


    // Loads the profile of the logged-in user
    public final void loadProfile() {

        // Cleared before the request so that, if this load fails or arrives while inactive,
        // onRestart sees the profile as not loaded and tries again.
        isDataLoaded = false;
        try {
            PatientProfileApi.fetchProfileData(this, new PatientProfileApi.ProfileListener() {
                @Override
                public void onSuccess(GetProfileDataPojo response) {
                    // When inactive the whole response is dropped, including the progress hide and
                    // isDataLoaded, so a later onRestart reloads.
                    if (isActive) {
                        AppUtils.hideProgress();

                        // An empty or missing data list, or a null full name, leaves the screen as
                        // it was but still counts as loaded below.
                        if (response.getData() != null && response.getData().size() > 0) {
                            if (response.getData().get(0).getFullName() != null) {
                                // An empty full name keeps the name already shown from preferences
                                // or the welcome string.
                                if (response.getData().get(0).getFullName().length() > 0)
                                    userNameText.setText(response.getData().get(0).getFullName());

                                profileData = response.getData().get(0);
                                String userName = PreferenceUtils.getString("profile_name", getString(R.string.welcome_user));
                                profilePicUrl = PreferenceUtils.getString("profile_pic", "");
                                List<FacilityInfo> facilityInfoList = profileData.getFacilityInfoList();
                                // The layout manager and a new adapter are set up on every
                                // successful load, so each reload replaces the previous adapter.
                                contactRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                                contactRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                contactAdapter = new ContactUsAdapter();
                                contactRecyclerView.setAdapter(contactAdapter);
                                List<ContactUsModel> contactList = new ArrayList<>();
                                // At most one contact row is built, from the first facility only.
                                // Enquiry, reception and the last phone value come from string
                                // resources, while name, address, emergency number and email come
                                // from the facility.
                                if (facilityInfoList != null && !facilityInfoList.isEmpty())
                                    contactList.add(new ContactUsModel(facilityInfoList.get(0).getFacilityName(),
                                            facilityInfoList.get(0).getAddress(),
                                            getString(R.string.txt_value_enquiry2),
                                            facilityInfoList.get(0).getEmergencyNumber(),
                                            getString(R.string.tv_value_reception2),
                                            getString(R.string.txt_value_tpacd2),
                                            facilityInfoList.get(0).getEmail()));
                                // The adapter's own list is cleared and refilled in place, then
                                // notifyDataSetChanged redraws the rows.
                                ArrayList adapterList = contactAdapter.contacts;
                                adapterList.clear();
                                adapterList.addAll(contactList);
                                contactAdapter.notifyDataSetChanged();

                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(ReadOnlyProfileActivity.this)
                                        .load(profilePicUrl).error(R.mipmap.profile))
                                        .placeholder(R.mipmap.profile)).into(imgToolProfilePicture);
                                // Reads from the first response entry, which is the same object as
                                // profileData.
                                whatsAppSwitch.setChecked(response.getData().get(0).isWhatsAppNotifiactionEnable());
                                // The tab label follows the same flag that openPasswordTab uses to
                                // choose between the change and set forms.
                                if (profileData.isSetPassword())
                                    changePasswordText.setText(R.string.change_password);
                                else
                                    changePasswordText.setText(R.string.Set_password);

                            }

                        }
                        // Set even when the response carried no usable data, so an empty success
                        // is not retried by onRestart.
                        isDataLoaded = true;
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    if (isActive) {
                        AppUtils.hideProgress();
                        // isDataLoaded stays false here, so returning to the screen via onRestart
                        // retries the load.
                        showErrorDialog(ReadOnlyProfileActivity.this, errorMessage);
                    }
                }
            });
        } catch (JSONException e) {
            // If building the request throws, no callback will hide the progress indicator, so it
            // is hidden here while the screen is active.
            e.printStackTrace();
            if (isActive) {
                AppUtils.hideProgress();
            }
        }

    }


    /**
     * Shows a single-button alert whose AlertCallback dismisses it on either button.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = getString(R.string.error_internet_connection);
        myAlertDialog.buttonText = getString(R.string.ok);

        myAlertDialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(), new AlertCallback(myAlertDialog));
    }

    /**
     * Static helper used from the load error callback. It reads strings and the fragment manager
     * from the given activity.
     */
    public static void showErrorDialog(ReadOnlyProfileActivity activity, String message) {
        MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = message;
        myAlertDialog.buttonText = activity.getString(R.string.ok);

        myAlertDialog.showDialog(activity.getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new ErrorAlertCallback(myAlertDialog));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 18 matches the one passed to startActivityForResult in onEditProfileClick.
        // Only an OK result triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 18) {
            if (AppUtils.isNetworkAvailable(this)) {
                AppUtils.showProgress(this);
                loadProfile();
                // Marks the profile as updated whether or not the reload succeeds, which stops
                // onRestart from starting another load.
                isProfileUpdated = true;
            } else
                showNoInternetDialog();
        }
    }

    @OnClick(R.id.bt_edit_profile)
    public void onEditProfileClick() {
        // Does nothing until a profile has loaded, since profileData is passed to the edit screen
        // as an extra.
        if (profileData != null) {
            Intent intent = new Intent(ReadOnlyProfileActivity.this, EditProfileActivity.class);
            intent.putExtra("profile_data", profileData);
            startActivityForResult(intent, 18);
        }
    }

    @OnClick(R.id.bt_logout)
    public void onLogOutClick() {
        if (AppUtils.isNetworkAvailable(ReadOnlyProfileActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the dialog closes only through the close, yes or no views wired
            // below.
            builder.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.logout_confirmation, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // The transparent window background lets the inflated layout supply its own shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogView.findViewById(R.id.im_close)
                    .setOnClickListener(new DialogCloseListener(dialog, 7));
            dialogView.findViewById(R.id.btn_yes)
                    .setOnClickListener(new MultiActionClickListener(6, this, dialog));
            dialogView.findViewById(R.id.btn_no)
                    .setOnClickListener(new DialogButtonClickListener(dialog, 9));
            dialog.show();
        } else {
            showNoInternetDialog();
        }
    }

    @OnClick(R.id.ll_payment_history)
    public void onPaymentHistoryClick() {
        // Checks connectivity first and shows the no-internet alert instead of opening the screen.
        if (AppUtils.isNetworkAvailable(ReadOnlyProfileActivity.this)) {
            startActivity(new Intent(ReadOnlyProfileActivity.this, PaymentHistoryActivity.class));
        } else {
            showNoInternetDialog();
        }
    }

    @OnClick(R.id.ll_contact_us)
    public void onContactUsTabClick() {
        ll_contact_us.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_tab));
        ll_change_password.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_tab));
        ll_payment_history.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_tab));
        ll_my_appointment.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_tab));
        ll_contact_us.setPadding(8, 20, 8, 20);
        ll_change_password.setPadding(8, 20, 8, 20);
        ll_payment_history.setPadding(8, 20, 8, 20);
        ll_my_appointment.setPadding(8, 20, 8, 20);
        contactRecyclerView.setVisibility(View.VISIBLE);
        changePasswordLayout.setVisibility(View.GONE);
        setPasswordLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_my_appointment)
    public void onMyAppointmentsClick() {
        if (AppUtils.isNetworkAvailable(ReadOnlyProfileActivity.this)) {
            startActivity(new Intent(ReadOnlyProfileActivity.this, MyAppointmentActivity.class));
        } else {
            showNoInternetDialog();
        }
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.imgToolProfilePicture)
    public void onProfileImageClick() {
        // Falls back to a toast when no picture URL was stored by the last load.
        if (profilePicUrl != null && !profilePicUrl.isEmpty()) {
            String url = profilePicUrl;
            Intent i = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // setDataAndType replaces the media-store URI given to the constructor, so the viewer
            // receives the profile picture URL with an image MIME type.
            i.setDataAndType(Uri.parse(url), "image/*");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Toast.makeText(this, "No Image found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the change-form confirm button id is handled; other ids fall through the switch
        // with no effect.
        switch (v.getId()) {
            case R.id.btn_confirm:
                // All three fields are trimmed first, so surrounding spaces neither count toward
                // length nor cause a mismatch.
                String oldPassword = androidx.core.os.InlineHelpers.trimmedText(oldPasswordInput);
                String newPassword = androidx.core.os.InlineHelpers.trimmedText(newPasswordInput);
                String confirmPassword = androidx.core.os.InlineHelpers.trimmedText(confirmPasswordInput);
                // Checks run in a fixed order, and only the first failure is reported: old
                // password present, new password present, length from 8 to 20, strength, match
                // with the confirmation, then network. For example, a 6-character new password
                // stops at the minimum-length message even if the confirmation differs.
                if (!org.apache.commons.lang3.StringUtils.isEmpty(oldPassword)) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(newPassword)) {
                        if (newPassword.length() >= 8) {
                            if (newPassword.length() <= 20) {
                                if (com.google.android.gms.common.wrappers.PasswordHashHelpers.isStrongPassword(newPassword)) {
                                    if (newPassword.equals(confirmPassword)) {
                                        if (AppUtils.isNetworkAvailable(ReadOnlyProfileActivity.this)) {
                                            AppUtils.showProgress(ReadOnlyProfileActivity.this);
                                            try {
                                                // The request goes out with the trimmed old and new
                                                // passwords. ChangePasswordListener receives this
                                                // activity to handle the response.
                                                ChangePasswordRequest.changePassword(
                                                        ReadOnlyProfileActivity.this, oldPassword, newPassword,
                                                        new ChangePasswordListener(ReadOnlyProfileActivity.this));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                // When the request cannot be built no listener runs,
                                                // so the progress indicator is hidden here.
                                                if (isActive) {
                                                    AppUtils.hideProgress();
                                                }
                                            }
                                        } else {
                                            showNoInternetDialog();
                                        }
                                    } else
                                        Snackbar.make(parentLayout, getString(R.string.psw_not_mach), Snackbar.LENGTH_LONG).show();
                                } else {
                                    Snackbar.make(parentLayout, getString(R.string.not_a_strong_password), Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                Snackbar.make(parentLayout,
                                        getString(R.string.psw_max_length_alert), Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(parentLayout,
                                    getString(R.string.psw_min_length_alert), Snackbar.LENGTH_LONG).show();
                        }
                    } else
                        Snackbar.make(parentLayout, getString(R.string.enter_new_psw), Snackbar.LENGTH_LONG).show();
                } else
                    Snackbar.make(parentLayout, getString(R.string.enter_old_psw), Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Any progress indicator left over from before the stop is cleared before deciding whether
        // to reload.
        AppUtils.hideProgress();
        // Reloads only when no load has completed and no edit-triggered reload has been started.
        if (!isDataLoaded && !isProfileUpdated) {
            if (AppUtils.isNetworkAvailable(ReadOnlyProfileActivity.this)) {
                AppUtils.showProgress(ReadOnlyProfileActivity.this);
                loadProfile();
            } else
                showNoInternetDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the screen inactive once its state is saved, so pending callbacks do not show
        // dialogs or touch views afterwards.
        isActive = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables callback handling when the screen becomes visible again.
        isActive = true;
        // The stored count drives the toolbar badge. For example, 0 hides it, 42 shows "42", and
        // 150 shows "99+".
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationCountText.setText(String.format("%s", notificationCount));
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Network results that arrive while the screen is stopped are ignored, and their progress
        // indicator is cleared later in onRestart.
        isActive = false;
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public int describeContents() {
        // Reports no special parcel contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
