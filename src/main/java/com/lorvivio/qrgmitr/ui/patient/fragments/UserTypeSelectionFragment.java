/*
 * Fragment that inflates three cards (doctor, guest and patient), attaches a click listener to
 * each and starts an app-version check. fetchHospitals loads the active hospitals and user types
 * and stores them as JSON in preferences; for codes "2" and "1" it also opens doctor or patient
 * login, passing the lists as arguments. Each error dialog's buttons call restoreCachedHospitals,
 * which rebuilds the lists from those preferences, so a failed request falls back to the last
 * stored lists. isStarted follows onStart, onStop and onSaveInstanceState and gates error handling
 * in the request callback.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppVersionApi;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.response.HospListData;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.models.patient.response.UserType;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.doctor.fragments.DrLoginFragment;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class UserTypeSelectionFragment extends BaseFragment {

    /**
     * These are the live lists, filled by fetchHospitals and restoreCachedHospitals; when
     * fetchHospitals fills them, hospitalNames starts with the "Select Hospital" entry, one index
     * ahead of the matching facility id.
     */
    public final ArrayList hospitalNames = new ArrayList<>();
    public final ArrayList facilityIds = new ArrayList<>();
    public final ArrayList userTypeNames = new ArrayList<>();
    public final ArrayList userTypeIds = new ArrayList<>();
    /**
     * Copies of the lists last read back from preferences by restoreCachedHospitals; they are
     * cleared and refilled on each call.
     */
    public final ArrayList<String> hospitalNamesCache = new ArrayList<>();
    public final ArrayList<Integer> facilityIdsCache = new ArrayList<>();
    public final ArrayList userTypeNamesCache = new ArrayList<>();
    public final ArrayList userTypeIdsCache = new ArrayList<>();
    public static final int defaultType;
    /**
     * True from onStart until onStop or onSaveInstanceState.
     */
    public boolean isStarted;
    public CardView patientCard, guestCard, doctorCard;

    public MainActivity mainActivity2;

    static {
        defaultType = 0;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity2 = (MainActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_selection, container, false);

        RadioButton rdoPatient = rootView.findViewById(R.id.rdoPatient);
        RadioButton rdoDoctor = rootView.findViewById(R.id.rdoDoctor);
        doctorCard = rootView.findViewById(R.id.cc_as_a_doctor);
        guestCard = rootView.findViewById(R.id.cc_as_a_guest);
        patientCard = rootView.findViewById(R.id.cc_as_a_patient);

        doctorCard.setOnClickListener(new DoctorActionClickListener(17, this));
        patientCard.setOnClickListener(new DispatchingClickListener(21, this));
        guestCard.setOnClickListener(new DispatchClickListener(16, this));

        // The version check runs on every view creation; if building its request throws
        // JSONException, the error is shown only when the main activity is active.
        try {
            AppVersionApi.verifyAppVersion(getContext(), new ForceUpdateListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
            if (mainActivity.isActive) {
                AppUtils.hideProgress();
                showError(getString(R.string.error_request_failed));
            }
        }

        return rootView;
    }

    /**
     * userTypeCode is the user type code. "2" opens doctor login and "1" opens patient login. Any other
     * value only refreshes and caches the lists.
     */
    public final void fetchHospitals(final String userTypeCode) {
        try {
            HospitalListApi.fetchActiveHospitals(userTypeCode, getContext(), new HospitalListApi.HospitalListListener() {

                @Override
                public final void onSuccess(HospitalListPojo hospitalListPojo) {
                    // A null data list skips all list updates, but the loader is still hidden
                    // below.
                    if (hospitalListPojo.getData() != null) {
                        List<HospListData> data = hospitalListPojo.getData();

                        // The lists are cleared and refilled in place, so repeated responses
                        // replace earlier contents.
                        facilityIds.clear();
                        hospitalNames.clear();
                        userTypeNames.clear();
                        userTypeIds.clear();
                        hospitalNames.add("Select Hospital");
                        if (data != null && data.size() > 0) {
                            ArrayList<String> arrayList = hospitalNames;
                            ArrayList<Integer> arrayList2 = facilityIds;
                            for (Hospital hospital : data.get(0).getHospitals()) {
                                arrayList.add(hospital.getFacilityName());
                                arrayList2.add(hospital.getFacilityId());
                            }
                            for (UserType userType : data.get(0).getUserTypes()) {
                                userTypeIds.add(userType.getId());
                                userTypeNames.add(userType.getUserType());
                            }

                            // The same four keys are used for the preferences here and for the
                            // Bundle below.
                            String json = new Gson().toJson(arrayList);
                            String json2 = new Gson().toJson(arrayList2);
                            String json3 = new Gson().toJson(userTypeIds);
                            String json4 = new Gson().toJson(userTypeNames);
                            PreferenceUtils.putString("hospital_list", json);
                            PreferenceUtils.putString("facility_list", json2);
                            PreferenceUtils.putString("userTypeID_list", json3);
                            PreferenceUtils.putString("userTypes_list", json4);

                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("hospital_list", hospitalNames);
                            bundle.putIntegerArrayList("facility_list", facilityIds);
                            bundle.putStringArrayList("userTypeID_list", userTypeIds);
                            bundle.putStringArrayList("userTypes_list", userTypeNames);

                            // Codes are compared case-insensitively; any other code stores the
                            // lists without navigating, and nothing opens when the response has no
                            // items.
                            if (userTypeCode.equalsIgnoreCase("2")) {
                                DrLoginFragment fragment = new DrLoginFragment();
                                fragment.setArguments(bundle);
                                mainActivity2.replaceFragment(fragment, DrLoginFragment.class.getName(), true);
                            } else if (userTypeCode.equalsIgnoreCase("1")) {
                                LoginFragment fragment = new LoginFragment();
                                fragment.setArguments(bundle);
                                mainActivity.replaceFragment(fragment, LoginFragment.class.getName(), true);
                            }
                        }
                    }
                    // Unlike the error path, this hides the loader without checking isStarted.
                    activity.hideLoader();
                }

                @Override
                public final void onError(String errorMessage) {
                    // Errors that arrive after the fragment has stopped or saved its state are
                    // dropped without hiding the loader or showing a dialog.
                    if (isStarted) {
                        activity.hideLoader();
                        showError(errorMessage);
                    }
                }
            });
        } catch (Exception e2) {
            // Any exception raised while starting the request hides the loader and shows the
            // generic response error, regardless of isStarted.
            e2.getMessage();
            activity.hideLoader();
            showError(getString(R.string.error_response));
        }
    }

    public final void showInternetError() {
        // Both buttons restore the cached hospital lists, which also dismisses the dialog.
        MyAlertDialog dialog = new MyAlertDialog();

        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";

        dialog.showDialog(
                getFragmentManager(), LoginFragment.class.getName(),
                new MyAlertDialog.DialogCallback() {

                    @Override
                    public final void onPositiveClick() {
                        restoreCachedHospitals(dialog);
                    }

                    @Override
                    public final void onNegativeClick() {
                        restoreCachedHospitals(dialog);
                    }

                });
    }


    /**
     * Shows alertMessage in a one-button dialog; as in showInternetError, either button restores
     * the cached lists and dismisses the dialog.
     */
    public final void showError(String alertMessage) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = alertMessage;
        dialog.buttonText = "Ok";
        dialog.showDialog(getFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public final void onNegativeClick() {
                restoreCachedHospitals(dialog);
            }

            @Override
            public final void onPositiveClick() {
                restoreCachedHospitals(dialog);
            }
        });
    }

    /**
     * Rebuilds the live lists from the JSON stored in preferences, then dismisses the dialog. When
     * nothing has been stored, Gson yields null for the empty default string, which leaves just
     * the "Select Hospital" entry and no facility ids.
     */
    public final void restoreCachedHospitals(MyAlertDialog dialog) {
        hospitalNames.clear();
        facilityIds.clear();
        userTypeNames.clear();
        userTypeIds.clear();


        // Parsing to raw List.class makes Gson turn JSON numbers into Double, which is why the ids
        // are typed as Double.
        List<String> hospitalsName = new Gson().fromJson(PreferenceUtils.getString("hospital_list", ""), List.class);
        List<Double> hospitalsFacilityId = new Gson().fromJson(PreferenceUtils.getString("facility_list", ""), List.class);

        // This local list shadows the facilityIds field; the field is reached through this when
        // the lists are copied back.
        ArrayList facilityIds = new ArrayList();
        // If either hospital list is missing, both are treated as missing: names fall back to the
        // header alone and ids stay empty.
        if (hospitalsFacilityId == null || hospitalsName == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            hospitalsName = arrayList;
            arrayList.add("Select Hospital");
        } else {
            for (Double next : hospitalsFacilityId) {
                // Each Double id is narrowed to an Integer; for example, 12.0 becomes 12.
                facilityIds.add(Integer.valueOf(next.intValue()));
            }
        }

        List<String> userTypesName = new Gson().fromJson(PreferenceUtils.getString("userTypes_list", ""), List.class);
        List<Double> userTypesId = new Gson().fromJson(PreferenceUtils.getString("userTypeID_list", ""), List.class);

        hospitalNamesCache.clear();
        facilityIdsCache.clear();
        userTypeNamesCache.clear();
        userTypeIdsCache.clear();
        hospitalNamesCache.addAll(hospitalsName);
        facilityIdsCache.addAll(facilityIds);
        // The user-type lists are copied as Gson returns them, without number conversion, and are
        // skipped when absent.
        if (userTypesName != null) {
            userTypeNamesCache.addAll(userTypesName);
        }
        if (userTypesId != null) {
            userTypeIdsCache.addAll(userTypesId);
        }

        // The live lists are refilled from the caches, so both hold the same values after the
        // call.
        hospitalNames.addAll(hospitalNamesCache);
        this.facilityIds.addAll(facilityIdsCache);
        userTypeNames.addAll(userTypeNamesCache);
        userTypeIds.addAll(userTypeIdsCache);

        // Dismissal comes last, after all the lists are restored.
        dialog.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the flag here stops the request callback's error branch from showing a dialog
        // after state has been saved.
        isStarted = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isStarted = false;
    }
}
