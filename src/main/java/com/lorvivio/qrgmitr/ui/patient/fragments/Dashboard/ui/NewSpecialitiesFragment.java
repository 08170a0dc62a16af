/*
 * Shows the specializations and doctors of a chosen hospital. onCreateView wires the list and
 * search box and fetches the active hospitals. populateHospitals fills the spinner and preselects
 * the saved facility, and the spinner's listener requests that hospital's specializations for
 * showSpecialities. Typing filters the stored list into the adapter. isStarted, set in onStart and
 * cleared in onStop, keeps late network callbacks away from the views, while cached replies let
 * onStart redraw.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.models.patient.response.SpecializationData;
import com.lorvivio.qrgmitr.ui.patient.activities.OnlinePaymentActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.SpecialityAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class NewSpecialitiesFragment extends BaseFragment {
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    public Unbinder unbinder;
    /**
     * Shared across instances, and specialitiesRecycler is reached statically by the spinner
     * listener and SpecialitiesCallback. onDestroy nulls both only when the recorded activity is
     * this fragment's own, so a newer instance's values survive.
     */
    public static FragmentActivity hostActivity;
    public static RecyclerView specialitiesRecycler;
    public SpecialityAdapter specialityAdapter;
    public Spinner hospitalSpinner;
    /**
     * Full, unfiltered specializations of the selected hospital. The search filter reads from here
     * and writes only to the adapter's items.
     */
    public final ArrayList<SpecializationData> specializations = new ArrayList<>();
    /**
     * hasResponded stays false until a specializations reply arrives, so an empty list before then
     * does not show the no-records hint.
     */
    public boolean isStarted, hasResponded;
    /**
     * Spinner rows: hospitalNames starts with a placeholder, so hospitalIds[i] belongs to
     * hospitalNames[i + 1].
     */
    public final ArrayList<String> hospitalNames = new ArrayList<>();
    public final ArrayList<Integer> hospitalIds = new ArrayList<>();
    public TextView hospitalHint;
    public String selectedHospitalName = "";
    /**
     * 0 means no hospital picked. onStart rebuilds the spinner from the cache only while it is 0,
     * and onDestroy resets it.
     */
    public int selectedHospitalId = 0;
    /**
     * Last hospital-list reply, stored even when it arrives while stopped, so onStart can fill the
     * spinner from it.
     */
    public HospitalListPojo hospitalListPojo;
    public EditText searchEditText;
    public String mode = "for_speciality";
    public LinearLayout hospitalLayout;
    public NewSpecialitiesFragment() { }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException on a second call, so it must run once per bind.
        unbinder.unbind();
        selectedHospitalId = 0;
        if (hostActivity == getActivity()) {
            hostActivity = null;
            specialitiesRecycler = null;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_specialities, container, false);
        specialitiesRecycler = view.findViewById(R.id.rv_speciality);
        hospitalSpinner = view.findViewById(R.id.spHospital);
        FrameLayout imgToolbarNotification = view.findViewById(R.id.imgToolbarNotification);
        hospitalHint = view.findViewById(R.id.select_hosp_page_hint);
        searchEditText = view.findViewById(R.id.et_search);
        hospitalLayout = view.findViewById(R.id.ll_hospital);
        hostActivity = getActivity();
        AppUtils.setupActivity(getActivity());
         unbinder = ButterKnife.bind(this, view);
        hasResponded = false;
        mode = "for_speciality";
        specialityAdapter = new SpecialityAdapter(getActivity());
        specialitiesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        specialitiesRecycler.setAdapter(specialityAdapter);
        // Placeholder row. populateHospitals clears both lists and re-adds it, keeping the index-0
        // offset.
        hospitalNames.add(getString(R.string.select_hospital));
        if (AppUtils.isNetworkAvailable(getContext())) {
            // This progress is hidden by loadHospitals' callbacks or catch block, or by onStop.
            AppUtils.showProgress(getContext());
            if(mode.equalsIgnoreCase("for_speciality")){
                hospitalLayout.setVisibility(View.VISIBLE);
                loadHospitals();
            }  else if(mode.equalsIgnoreCase("for_appointment")){
                hospitalLayout.setVisibility(View.VISIBLE);
                loadHospitals();
            } else {
                Toast.makeText(getContext(),"Some Error Occurred",Toast.LENGTH_LONG).show();
            }
        } else {
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = getString(R.string.error_internet_connection);
            dialog.buttonText = "Ok";
            dialog.showDialog(getFragmentManager(), LoginFragment.class.getName(), new NoInternetDialogListener(dialog));
        }
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<SpecializationData> filtered = new ArrayList<>();
                // the query is matched literally, case-insensitively
                Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(s.toString()));
                // A specialization whose name matches is kept whole, with all its doctors.
                // Otherwise a copy holding only the matching doctors is added, or nothing if none
                // match. An empty query matches every name, so clearing the box restores the full
                // list.
                for (int i = 0; i < specializations.size(); i++) {
                    if (pattern.matcher(specializations.get(i).getSpecialisationName()).find()) {
                        filtered.add(specializations.get(i));
                    } else {
                        // check in doctors list
                        ArrayList<DoctorListData> filteredDoctor = new ArrayList<>();
                        for (int j = 0; j < specializations.get(i).getDoctorList().size(); j++) {
                            if (pattern.matcher(specializations.get(i).getDoctorList().get(j).getDoctorName()).find()) {
                                filteredDoctor.add(specializations.get(i).getDoctorList().get(j));
                            }
                        }
                        if (filteredDoctor.size() > 0) {
                            filtered.add(new SpecializationData(specializations.get(i).getSpecialisationId(), specializations.get(i).getSpecialisationName(), specializations.get(i).getSpecialisationUrl(), filteredDoctor));
                        }
                    }
                }
                // Same adapter refresh as showSpecialities, but the hint and list visibility are
                // left unchanged.
                specialityAdapter.items.clear();
                specialityAdapter.items.addAll(filtered);
                specialityAdapter.mode = mode;
                specialityAdapter.hospitalId = selectedHospitalId;
                specialityAdapter.hospitalName = selectedHospitalName;
                specialityAdapter.resetState();
                specialityAdapter.notifyDataSetChanged();
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        return view;
    }
    public final void loadHospitals() {
        try {
            HospitalListApi.fetchActiveHospitals("1",getContext(),new HospitalListApi.HospitalListListener() {
                @Override
                public void onSuccess(HospitalListPojo response) {
                    // The reply is cached before the isStarted check, so one that lands while the
                    // fragment is stopped is still used by onStart.
                    hospitalListPojo = response;
                    if(isStarted) {
                        AppUtils.hideProgress();
                        populateHospitals(hospitalListPojo);
                    }
                }

                @Override
                public void onError(String message) {
                    // Errors are shown in an alert only while started; otherwise they are dropped,
                    // and onStop has already hidden the progress.
                    if (isStarted) {
                        AppUtils.hideProgress();
                        MyAlertDialog dialog = new MyAlertDialog();
                        dialog.message = message;
                        dialog.buttonText = getString(R.string.ok);
                        dialog.showDialog(getFragmentManager(), OnlinePaymentActivity.class.getName(), new ErrorDialogListener(dialog));
                    }
                }
            });

        } catch (Exception ex){
            // A failure thrown while starting the request only hides the progress; the spinner
            // keeps just its placeholder.
            ex.getMessage();
            if(isStarted) {
                AppUtils.hideProgress();
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Clearing fires the text watcher, so the list returns unfiltered each time the fragment
        // starts.
        searchEditText.getText().clear();
        if(selectedHospitalId == 0){
            if(mode.equalsIgnoreCase("for_appointment") || mode.equalsIgnoreCase("for_speciality")){
                if(hospitalListPojo != null){
                    populateHospitals(hospitalListPojo);
                }
            }
        }

        if(mode.equalsIgnoreCase("for_speciality")){
            showSpecialities(specializations);
        }
        PreferenceUtils.getInt(0, "notification_count");
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
        AppUtils.hideProgress();
    }
    public final void populateHospitals(HospitalListPojo response) {
        // Only the hospitals of the first data element are used. The preselected row is one past
        // the index of the hospital whose id equals the saved facility_id (-1 when unset), or 0
        // when none matches, and the last match wins. A match at data[2] selects row 3.
        hospitalNames.clear();
        hospitalIds.clear();
        hospitalNames.add(getString(R.string.select_hospital));
        // With no data the lists keep only the placeholder, and the spinner is not touched.
        if (response.getData() != null && response.getData().size() > 0) {
            int position = 0;
            List<Hospital> data = response.getData().get(0).getHospitals();
            for (int i = 0; i < data.size(); i++) {

                hospitalNames.add(data.get(i).getFacilityName());
                hospitalIds.add(data.get(i).getFacilityId());
                int facilityId = PreferenceUtils.getInt(-1, "facility_id");
                if(facilityId == data.get(i).getFacilityId()){
                    position = i; position += 1;
                }
            }
            ArrayAdapter<String> hospitalNamesAdapter = new ArrayAdapter<>(getContext(),  R.layout.spinner_row, hospitalNames);
            hospitalSpinner.setAdapter(hospitalNamesAdapter);
            // The listener is attached before setSelection, so a preselected hospital takes the
            // same loading path as a user's pick.
            hospitalSpinner.setOnItemSelectedListener(new HospitalSpinnerListener(this));
            hospitalSpinner.setSelection(position);
            hospitalHint.setVisibility(View.VISIBLE);
        }
    }
    /**
     * A non-empty list replaces the adapter's items and shows the list. A null or empty list shows
     * the no-records hint only after a reply; before one, the views are left alone. Nothing
     * happens while the fragment is stopped.
     */
    public final void showSpecialities(List<SpecializationData> list) {
        if (isStarted) {
            if ((list != null) && list.size() > 0) {
                specialityAdapter.items.clear();
                specialityAdapter.items.addAll(list);
                specialityAdapter.mode = mode;
                specialityAdapter.hospitalId = selectedHospitalId;
                specialityAdapter.hospitalName = selectedHospitalName;
                specialityAdapter.resetState();
                specialityAdapter.notifyDataSetChanged();
                hospitalHint.setVisibility(View.GONE);
                specialitiesRecycler.setVisibility(View.VISIBLE);
            } else if (hasResponded) {
                hospitalHint.setVisibility(View.VISIBLE);
                hospitalHint.setText(getString(R.string.no_records_found));
                specialitiesRecycler.setVisibility(View.GONE);
            }
        }
    }
}
