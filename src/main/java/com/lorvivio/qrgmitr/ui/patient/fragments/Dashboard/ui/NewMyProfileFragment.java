/*
 * Shows the patient's profile screen. onCreateView binds the layout's views and fills the name and
 * hospital from stored preferences. When the network is up, it shows a progress dialog and calls
 * loadProfile to fetch the profile from PatientProfileApi. Every reply handler hides that dialog
 * and touches views only while isActive is true, and the flag is set in onCreateView and cleared
 * in onDestroyView. A successful load fills the name, contact list, picture, WhatsApp switch and
 * password label, and stores the name and picture URL for the next start. onClick validates the
 * password fields before changePassword sends them, and errors go through showMessageDialog.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.ChangePasswordRequest;
import com.lorvivio.qrgmitr.backend.patient.PatientProfileApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.ContactUsModel;
import com.lorvivio.qrgmitr.models.patient.response.ChangePasswordPojo;
import com.lorvivio.qrgmitr.models.patient.response.FacilityInfo;
import com.lorvivio.qrgmitr.models.patient.response.GetProfileData;
import com.lorvivio.qrgmitr.models.patient.response.GetProfileDataPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.ProfileToggleListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.ContactUsAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.dialogs.OTPAlert;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.CircularRoundImage;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.TextInputFilter;
import com.squareup.picasso.Picasso;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class NewMyProfileFragment extends BaseFragment implements View.OnClickListener, Parcelable {

    public TextView userNameText;

    public TextView changePasswordText;

    public EditText oldPasswordField;

    public EditText newPasswordField;

    public EditText setNewPasswordField;

    public EditText confirmNewPasswordField;

    public EditText setConfirmPasswordField;

    public TextView hospitalNameText;

    public LinearLayout hospitalAddressLayout;

    public LinearLayout profileTabsLayout;

    public LinearLayout contactUsTab;

    public LinearLayout changePasswordTab;

    public LinearLayout paymentHistoryTab;

    public LinearLayout appointmentTab;

    public TextView editProfileButton;

    public View changePasswordLayout;

    public View setPasswordLayout;

    public SwitchCompat whatsAppSwitch;

    public RecyclerView contactUsList;

    public RelativeLayout parentLayout;

    public CircularRoundImage profileImage;

    /**
     * Set in onAttach and used by loadProfile to read fixed contact strings inside its reply
     * handler; null before attach.
     */
    public Context context;
    public View rootView;
    /**
     * First profile entry from the last successful load; stays null until then, and its
     * isSetPassword flag picks the password tab label.
     */
    public GetProfileData profileData;
    /**
     * Guard for asynchronous replies, true from onCreateView until onDestroyView.
     */
    public boolean isActive = true;
    /**
     * Replaced with a new adapter on every successful load, so its contacts list holds only the
     * latest facility entry.
     */
    public ContactUsAdapter contactAdapter;


    public static final Creator CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new Object[0];
        }
    };


    public NewMyProfileFragment() {

    }

    /**
     * Relative picture path from the last load, later appended to the portal's user-files URL; the
     * empty start value makes onProfileImageClick show its toast until a load supplies one.
     */
    public String profilePicPath = "";

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for loadProfile, which reads string resources through it.
        this.context = context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Reset here because onDestroyView sets it false and the fragment may create its view
        // again.
        isActive = true;
        rootView = inflater.inflate(R.layout.fragment_new_home, container, false);
        parentLayout = rootView.findViewById(R.id.rl_parent);
        contactUsList = rootView.findViewById(R.id.rv_contact_us);
        changePasswordLayout = rootView.findViewById(R.id.layout_change_password);
        setPasswordLayout = rootView.findViewById(R.id.layout_set_password);
        FrameLayout btnNotification = rootView.findViewById(R.id.imgToolbarNotification);
        TextView counterText = rootView.findViewById(R.id.notification_count_text);
        userNameText = rootView.findViewById(R.id.tv_user_name);
        TextView designationText = rootView.findViewById(R.id.tv_designation);
        oldPasswordField = rootView.findViewById(R.id.et_old_password);
        newPasswordField = rootView.findViewById(R.id.et_new_password);
        setNewPasswordField = rootView.findViewById(R.id.et_set_new_password);
        confirmNewPasswordField = rootView.findViewById(R.id.et_conf_new_password);
        setConfirmPasswordField = rootView.findViewById(R.id.et_set_conf_new_password);
        hospitalNameText = rootView.findViewById(R.id.tv_hospital_name);
        hospitalAddressLayout = rootView.findViewById(R.id.hospital_address);
        profileTabsLayout = rootView.findViewById(R.id.ll_profile_tabs);
        profileImage = rootView.findViewById(R.id.imgToolProfilePicture);
        contactUsTab = rootView.findViewById(R.id.ll_contact_us);
        changePasswordTab = rootView.findViewById(R.id.ll_change_password);
        paymentHistoryTab = rootView.findViewById(R.id.ll_payment_history);
        appointmentTab = rootView.findViewById(R.id.ll_my_appointment);
        editProfileButton = rootView.findViewById(R.id.bt_edit_profile);
        whatsAppSwitch = rootView.findViewById(R.id.switch_whatsapp);
        changePasswordText = rootView.findViewById(R.id.tvChangePassword);


        whatsAppSwitch.setOnCheckedChangeListener(new ProfileToggleListener(1, this));
        contactUsTab.setOnClickListener(new ProfileClickListener(this, 0));
        changePasswordTab.setOnClickListener(new ProfileTabListener(this, 0));
        paymentHistoryTab.setOnClickListener(new ChangePasswordClickListener(this, 0));
        appointmentTab.setOnClickListener(new SetPasswordClickListener(this, 0));
        rootView.findViewById(R.id.bt_logout).setOnClickListener(new ProfileClickListener(this, 1));
        rootView.findViewById(R.id.tv_edit_profile).setOnClickListener(new ProfileTabListener(this, 1));

        // Hospital chosen at login, shown at once before any network reply.
        final String hospitalName = PreferenceUtils.getString("selected_hospital_during_login", "");
        hospitalNameText.setText(hospitalName);

        profileImage.setImageResource(R.mipmap.profile);

        String storedProfileName = PreferenceUtils.getString("profile_name", "");
        // Uses the name stored by an earlier successful load, falling back to the welcome text
        // when none is stored, so the header is filled before loadProfile returns.
        userNameText.setText(!storedProfileName.equals("") ? storedProfileName : getString(R.string.welcome_user));

        // Each new-password field passes input through TextInputFilter and then a 15-character
        // cap, so characters typed beyond 15 are dropped at entry.
        newPasswordField.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(15)});
        confirmNewPasswordField.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(15)});

        // Must run after the tab views and contactUsList are found, since it sets their
        // backgrounds and visibility.
        showContactUsTab();

        // The progress dialog shown here is hidden by whichever loadProfile path runs: success,
        // error or JSONException.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showProgressDialog(getActivity());
            loadProfile();
        } else {
            showNoInternetDialog();
        }

        if (PreferenceUtils.getString("", "").equalsIgnoreCase("2")) {
            editProfileButton.setVisibility(View.GONE);
            profileTabsLayout.setVisibility(View.GONE);
            hospitalAddressLayout.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Sends the old and new password through ChangePasswordRequest; the caller must already have
     * shown the progress dialog, which each outcome hides while isActive holds. On success the
     * server's friendly message is shown with an Ok button, a server error goes to
     * showMessageDialog, and a JSONException while building the request is only logged.
     */
    public final void changePassword(final String oldPassword, final String newPassword) {
        try {
            ChangePasswordRequest.changePassword(getActivity(), oldPassword, newPassword,
                    new ChangePasswordRequest.ChangePasswordCallback() {
                        @Override
                        public final void onPasswordChanged(ChangePasswordPojo changePasswordPojo) {
                            if (isActive) {
                                AppUtils.hideProgressDialog();
                                // Only the old, new and confirm fields are cleared; the
                                // set-password fields keep their text.
                                oldPasswordField.getText().clear();
                                newPasswordField.getText().clear();
                                confirmNewPasswordField.getText().clear();

                                MyAlertDialog dialog = new MyAlertDialog();
                                dialog.message = changePasswordPojo.getFriendlyMessage();
                                dialog.buttonText = "Ok";
                                dialog.showDialog(getFragmentManager(),
                                        OnlinePaymentActivity.class.getName(),
                                        new PasswordChangeDismissListener(dialog));
                            }
                        }

                        @Override
                        public final void onError(String message) {
                            if (isActive) {
                                AppUtils.hideProgressDialog();
                                showMessageDialog(NewMyProfileFragment.this, message);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            if (isActive) {
                AppUtils.hideProgressDialog();
            }
        }
    }

    /**
     * Static, so the anonymous reply handlers pass the fragment in explicitly; shows the message
     * with the localized OK label, with PasswordAlertDialogListener as the button callback.
     */
    public static void showMessageDialog(NewMyProfileFragment mFragment, String dName) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = dName;
        dialog.buttonText = mFragment.getString(R.string.ok);
        dialog.showDialog(mFragment.getFragmentManager(), OnlinePaymentActivity.class.getName(),
                new PasswordAlertDialogListener(dialog));
    }


    /**
     * load profile.
     */
    public final void loadProfile() {
        // Expects the progress dialog already shown by the caller (onCreateView or
        // onActivityResult); the success, error and JSONException paths each hide it when isActive
        // holds.
        try {
            PatientProfileApi.fetchProfileData(getActivity(), new PatientProfileApi.ProfileListener() {
                @Override
                public final void onSuccess(GetProfileDataPojo profileDataPojo) {
                    if (isActive) {
                        AppUtils.hideProgressDialog();

                        // Nothing is updated unless the response has at least one entry with a
                        // non-null full name; only the first entry is used, so a response with two
                        // profiles shows the first.
                        if (profileDataPojo.getData() != null && profileDataPojo.getData().size() > 0 &&
                                profileDataPojo.getData().get(0).getFullName() != null) {

                            // An empty name leaves the header on the stored or welcome text; a
                            // non-empty name replaces it.
                            if (profileDataPojo.getData().get(0).getFullName().length() > 0) {
                                userNameText.setText(profileDataPojo.getData().get(0).getFullName());
                            }
                            profileData = profileDataPojo.getData().get(0);
                            List<FacilityInfo> facilities = profileDataPojo.getData().get(0).getFacilityInfoList();
                            // The layout manager and a fresh adapter are set on every load,
                            // replacing any earlier adapter.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            contactUsList.setLayoutManager(linearLayoutManager);
                            contactUsList.setItemAnimator(new DefaultItemAnimator());
                            contactAdapter = new ContactUsAdapter();
                            contactUsList.setAdapter(contactAdapter);
                            ArrayList<ContactUsModel> tempList = new ArrayList<>();
                            // With no facilities the new adapter stays empty, so the contact list
                            // shows nothing.
                            if (facilities != null && facilities.size() > 0) {
                                // Enquiry, reception and tpacd numbers come from string resources,
                                // not the response; name, address, emergency number and email come
                                // from the first facility only.
                                String enquiryNumber = context.getString(R.string.txt_value_enquiry2);
                                String receptionNumber = context.getString(R.string.tv_value_reception2);
                                String tpacdNumber = context.getString(R.string.txt_value_tpacd2);
                                String hospitalName = facilities.get(0).getFacilityName();
                                String hospitalAddress = facilities.get(0).getAddress();
                                String emergencyNumber = facilities.get(0).getEmergencyNumber();
                                String email = facilities.get(0).getEmail();
                                tempList.add(new ContactUsModel(hospitalName, hospitalAddress, enquiryNumber, emergencyNumber, receptionNumber, tpacdNumber, email));
                                // Clearing before addAll leaves exactly one contact entry, and
                                // notifyDataSetChanged redraws the list.
                                contactAdapter.contacts.clear();
                                contactAdapter.contacts.addAll(tempList);
                                contactAdapter.notifyDataSetChanged();
                            }
                            // The full URL is stored for later use and read back for the toolbar
                            // image below; the stored name is what onCreateView shows before the
                            // next load finishes.
                            PreferenceUtils.putString("profile_pic", "https://portal.example/Files/User/" + profileDataPojo.getData().get(0).getProfilePic());
                            PreferenceUtils.putString("profile_name", profileDataPojo.getData().get(0).getFullName());
                            // Kept without the base URL; onProfileImageClick adds it again.
                            profilePicPath = profileDataPojo.getData().get(0).getProfilePic();
                            // Picasso shows the profile placeholder while loading and the same
                            // image when loading fails.
                            Picasso.get()
                                    .load("https://portal.example/Files/User/" + profileDataPojo.getData().get(0).getProfilePic())
                                    .placeholder(R.mipmap.profile)
                                    .error(R.mipmap.profile)
                                    .into(profileImage, null);

                            //Update toolbar image
                            Picasso.get()
                                    .load(PreferenceUtils.getString("profile_pic", ""))
                                    .placeholder(R.mipmap.profile)
                                    .error(R.mipmap.profile)
                                    .into(activity.toolbarProfileImage, null);

                            // setChecked also notifies the switch's ProfileToggleListener when the
                            // state changes, so loading a different value than shown triggers it.
                            whatsAppSwitch.setChecked(profileDataPojo.getData().get(0).isWhatsAppNotifiactionEnable());
                            // Accounts that already have a password see the change-password label;
                            // others see the set-password label.
                            if (profileData.isSetPassword()) {
                                changePasswordText.setText(R.string.change_password);
                            } else {
                                changePasswordText.setText(R.string.Set_password);
                            }
                        }
                    }
                }

                @Override
                public final void onError(String message) {
                    if (isActive) {
                        AppUtils.hideProgressDialog();
                        showMessageDialog(NewMyProfileFragment.this, message);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            if (isActive) {
                AppUtils.hideProgressDialog();
            }
        }
    }


    /**
     * Shown instead of any request when there is no network; InternetErrorDismissListener closes
     * it on either button.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog noInternetDialog = new MyAlertDialog();
        noInternetDialog.message = getString(R.string.error_internet_connection);
        noInternetDialog.buttonText = getString(R.string.ok);
        noInternetDialog.showDialog(getFragmentManager(), LoginFragment.class.getName(),
                new InternetErrorDismissListener(noInternetDialog));
    }


    public final ArrayList<OTPAlert> dialogs = new ArrayList<>();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the profile only for request code 18 returning RESULT_OK; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 18) {
            if (!AppUtils.isNetworkAvailable(getActivity())) {
                showNoInternetDialog();
            } else {
                // Same order as onCreateView: show progress, then loadProfile, whose handlers hide
                // it.
                AppUtils.showProgressDialog(getActivity());
                loadProfile();
            }
        }
    }

    /**
     * Marks the contact-us tab as selected and the other three as unselected, shows the contact
     * list and hides the change-password layout.
     */
    public final void showContactUsTab() {
        contactUsTab.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selected_tab));
        changePasswordTab.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.unselected_tab));
        paymentHistoryTab.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.unselected_tab));
        appointmentTab.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.unselected_tab));

        // Padding is applied after the backgrounds because setBackground can replace a view's
        // padding with the drawable's; the values are in pixels.
        contactUsTab.setPadding(8, 20, 8, 20);
        changePasswordTab.setPadding(8, 20, 8, 20);
        paymentHistoryTab.setPadding(8, 20, 8, 20);
        appointmentTab.setPadding(8, 20, 8, 20);

        contactUsList.setVisibility(View.VISIBLE);
        changePasswordLayout.setVisibility(View.GONE);
    }

    /**
     * Handles only the btn_confirm view. Checks run in order and stop at the first failure, each
     * showing its snackbar: empty old password, empty new password, new shorter than 8, longer
     * than 20, failing the strength check, then a confirmation that does not match.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            final String oldPassword = oldPasswordField.getText().toString();
            final String newPassword = newPasswordField.getText().toString();
            final String confirmNewPassword = confirmNewPasswordField.getText().toString();
            if (org.apache.commons.lang3.StringUtils.isEmpty(oldPassword)) {
                Snackbar.make(parentLayout, getString(R.string.enter_old_psw), Snackbar.LENGTH_LONG).show();
            } else if (org.apache.commons.lang3.StringUtils.isEmpty(newPassword)) {
                Snackbar.make(parentLayout, getString(R.string.enter_new_psw), Snackbar.LENGTH_LONG).show();
            } else if (newPassword.length() < 8) {
                Snackbar.make(parentLayout, getString(R.string.psw_min_length_alert), Snackbar.LENGTH_LONG).show();
            } else if (newPassword.length() > 20) {
                Snackbar.make(parentLayout, getString(R.string.psw_max_length_alert), Snackbar.LENGTH_LONG).show();
            } else if (!com.google.android.gms.common.wrappers.PasswordHashHelpers.isStrongPassword(newPassword)) {
                Snackbar.make(parentLayout, getString(R.string.not_a_strong_password), Snackbar.LENGTH_LONG).show();
            } else if (newPassword.equals(confirmNewPassword)) {
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    AppUtils.showProgressDialog(getActivity());
                    changePassword(oldPassword, newPassword);
                } else {
                    showNoInternetDialog();
                }
            } else {
                Snackbar.make(parentLayout, getString(R.string.psw_not_mach), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.imgToolProfilePicture)
    public void onProfileImageClick() {
        if (profilePicPath == null || profilePicPath.isEmpty()) {
            Toast.makeText(getActivity(), "No Image found.", Toast.LENGTH_SHORT).show();
            return;
        }
        String imageUrl = "https://portal.example/Files/User/" + profilePicPath;
        Intent openViewImageIntent = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        openViewImageIntent.setDataAndType(Uri.parse(imageUrl), "image/*");
        // NEW_TASK lets the viewer start as its own task.
        openViewImageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openViewImageIntent);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away so pending profile or password replies skip the views
        // and the progress dialog.
        isActive = false;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
