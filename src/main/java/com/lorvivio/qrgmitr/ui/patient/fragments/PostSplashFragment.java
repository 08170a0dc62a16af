/*
 * Loads the hospital and user-type choices for the post-splash screen. When the activity is
 * created it checks connectivity. Offline, it shows an alert whose buttons both rebuild the choice
 * lists from JSON stored in preferences. Online, it shows the loader and asks HospitalListApi for
 * active hospitals with a PostSplashHospitalCallback bound to this fragment; a call that throws at
 * once hides the loader and shows an error dialog that falls back to the stored lists. isStarted
 * is true only between onStart and the next onStop or saved state.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.demono.AutoScrollViewPager;
import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class PostSplashFragment extends BaseFragment {


    /**
     * Set by ButterKnife.bind in onCreateView; null before that and after onDestroyView.
     */
    public Unbinder unbinder;

    @BindView(R.id.loginPager)
    AutoScrollViewPager loginPager;

    @BindView(R.id.rv_indicator)
    RecyclerView rv_indicator;


    @BindView(R.id.footer_text)
    TextView footer_text;

    public boolean isStarted;
    /**
     * Spinner-facing copies of the four lists below, refilled together by populateSpinnerData.
     */
    public ArrayList<String> spinnerHospitalNames = new ArrayList<>();
    public ArrayList<Integer> spinnerFacilityIds = new ArrayList<>();
    public final ArrayList<String> spinnerUserTypeNames = new ArrayList<>();
    public final ArrayList<Object> spinnerUserTypeIds = new ArrayList<>();
    public final ArrayList<String> hospitalNames = new ArrayList<>();
    public final ArrayList<Integer> facilityIds = new ArrayList<>();
    public final ArrayList<String> userTypeNames = new ArrayList<>();
    public final ArrayList<Object> userTypeIds = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_splash_fragment, container, false);
         unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset let onDestroyView run again without a second unbind, which the
        // binding rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The offline path returns early, so no loader is shown and no request is made.
        if (!(BaseActivity.isInternetConnected(getContext())))
        {
            final MyAlertDialog alertDialog = new MyAlertDialog();
            alertDialog.message = getString(R.string.error_internet_connection);
            alertDialog.buttonText = "Ok";
            alertDialog.showDialog(this.getFragmentManager(), LoginFragment.class.getName(), new MyAlertDialog.DialogCallback() {

                @Override
                public void onPositiveClick() {
                    populateSpinnerData(alertDialog);
                }

                @Override
                public void onNegativeClick() {
                    populateSpinnerData(alertDialog);
                }
            });
            return;
        }
        activity.showLoader();
        try {
            // Only exceptions raised while starting the request reach the catch below; results
            // arrive through the callback.
            HospitalListApi.fetchActiveHospitals("2",getContext(),new PostSplashHospitalCallback(this));
        }
        catch (Exception e) {
            e.getMessage();
            activity.hideLoader();
            showErrorDialog(getString(R.string.error_response));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment counts as stopped once its state is saved, before onStop arrives.
        isStarted = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    public final void populateSpinnerData(MyAlertDialog alertDialog)
    {
        spinnerHospitalNames.clear();
        spinnerFacilityIds.clear();
        spinnerUserTypeNames.clear();
        spinnerUserTypeIds.clear();
        Gson gson = new Gson();
        // Gson reads the stored text into a raw List; the empty default yields null, which leads
        // to the placeholder branch.
        List<String> hospitalNameList = (List<String>) gson.fromJson(PreferenceUtils.getString("hospital_list", ""), List.class);
        // Untyped parsing turns JSON numbers into Double, so a stored [12, 7] comes back as 12.0
        // and 7.0 and is converted to 12 and 7 below.
        List<Double> faciltyList = (List<Double>) gson.fromJson(PreferenceUtils.getString("facility_list", ""), List.class);
        List<Integer> facilityIdList = new ArrayList<>();
        // Both lists must be present: if only the facility list is missing, the stored names give
        // way to the placeholder and facilityIdList stays empty.
        if(faciltyList != null && hospitalNameList !=null) {
            for (Double fId : faciltyList) {
                facilityIdList.add(fId.intValue());
            }
        }
        else
        {
            // No stored lists yet: offer only the placeholder entry
            hospitalNameList = new ArrayList<>();
            hospitalNameList.add("Select Hospital");

        }
        // Either user-type list may be null and is then skipped at the addAll below.
        List<String> userTypesList = (List<String>) gson.fromJson(PreferenceUtils.getString("userTypes_list", ""), List.class);
        List<Object> userTypeIDList = (List<Object>) gson.fromJson(PreferenceUtils.getString("userTypeID_list", ""), List.class);

        hospitalNames.clear();
        facilityIds.clear();
        userTypeNames.clear();
        userTypeIds.clear();
        hospitalNames.addAll(hospitalNameList);
        facilityIds.addAll(facilityIdList);
        if (userTypesList != null) userTypeNames.addAll(userTypesList);
        if (userTypeIDList != null) userTypeIds.addAll(userTypeIDList);

        // These are copied only after the base lists are rebuilt, so both sets end with the same
        // contents.
        spinnerHospitalNames.addAll(hospitalNames);
        spinnerFacilityIds.addAll(facilityIds);
        spinnerUserTypeNames.addAll(userTypeNames);
        spinnerUserTypeIds.addAll(userTypeIds);

        // The dialog whose button led here is closed only once the lists are filled.
        alertDialog.dismiss();

    }

    /**
     * Used when the request cannot be started; either button falls back to the stored lists and
     * closes this dialog.
     */
    public final void showErrorDialog(String errorMessage) {
        final MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = errorMessage;
        alertDialog.buttonText = "Ok";
        alertDialog.showDialog(this.getFragmentManager(), OnlinePaymentActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                populateSpinnerData(alertDialog);
            }

            @Override
            public void onNegativeClick() {
                populateSpinnerData(alertDialog);
            }
        });
    }
}
