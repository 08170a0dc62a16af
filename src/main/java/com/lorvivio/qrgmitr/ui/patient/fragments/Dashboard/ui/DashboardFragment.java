/*
 * Patient report screen: the user picks a hospital, a report type, a UHID and a date range, and
 * the fetched reports appear in a RecyclerView. onCreateView binds the views, wires the click
 * listeners, sets a default 30-day range, builds the UHID section and the report-type spinner,
 * then starts the hospital-list fetch and loads report types for the stored facility id. Network
 * results come back through callbacks, both anonymous ones here and the sibling handler and
 * listener classes. These callbacks write the fragment's public fields, so selectedUhid,
 * selectedReportType, enableForIpd and selectedHospitalId are shared between them. isAttached is
 * true from onStart until onStop or onSaveInstanceState, and those callbacks check it before doing
 * dialog or progress work.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.backend.patient.MyReportsApi;
import com.lorvivio.qrgmitr.backend.patient.ReportTypesApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.SelectReportsTypeDataModel;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsData;
import com.lorvivio.qrgmitr.models.patient.response.MyReportsPojo;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.MyReportsAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DashboardFragment
        extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;
    public AppCompatEditText fromDateInput;
    public LinearLayout otpLayout;
    public EditText otpInput;
    public EditText uhidInput;
    public EditText toDateInput;
    public RelativeLayout parentLayout;
    public TextView dateTitleText;
    public TextView noRecordText;
    public RecyclerView reportsList;
    public Button getOtpButton;
    public Button viewDetailsButton;
    public LinearLayout uhidLayout;
    public LinearLayout uhidSpinnerLayout;
    public Spinner uhidSpinner;
    public String selectedUhid;
    public String selectedReportType;
    public Spinner reportTypeSpinner;
    /**
     * pickerDate is the date the to-date picker opens on and minDate is its earliest allowed date;
     * both are created in onCreateView before initDateRange writes them.
     */
    public Calendar pickerDate;
    public Calendar minDate;
    /**
     * True while the UHID is typed by hand, false while it comes from the spinner.
     */
    public boolean manualUhidEntry;
    /**
     * Tells DashboardClickListener where to read the UHID: true means selectedUhidHolder[0], false
     * means the uhidInput text.
     */
    public boolean hasUhidList;
    /**
     * Spinner labels with the select-hospital placeholder at index 0, so spinner position p
     * matches hospitalIds index p - 1.
     */
    public final ArrayList hospitalNames = new ArrayList();
    /**
     * One-element array that holds the UHID picked in the spinner; UhidSelectListener writes it
     * and the OTP click reads it.
     */
    public final String[] selectedUhidHolder = new String[1];
    public MyReportsAdapter reportsAdapter;
    /**
     * Set true in onStart and false in onStop and onSaveInstanceState; callbacks test it before
     * hiding progress or showing dialogs.
     */
    public boolean isAttached;
    public Unbinder unbinder;
    public Spinner hospitalSpinner;
    /**
     * Sent with the reports request; it stays 0 until HospitalSelectListener stores a chosen
     * hospital's id.
     */
    public int selectedHospitalId = 0;
    public final ArrayList hospitalIds = new ArrayList();
    /**
     * IPD flag of the selected report type, sent with the reports request; false for the
     * placeholder.
     */
    public Boolean enableForIpd = false;
    /**
     * Parallel lists: reportTypeNames has a placeholder at index 0 and the flags do not, so the
     * flag for spinner position n is reportTypeIpdFlags.get(n - 1).
     */
    public final ArrayList<String> reportTypeNames = new ArrayList();
    public final ArrayList<Boolean> reportTypeIpdFlags = new ArrayList();

    public DashboardFragment() {
        new ContextThemeWrapper(this.getActivity(), android.R.style.Theme_Holo_Light_Dialog);
    }

    /**
     * Formats the calendar as two-digit day, two-digit month and four-digit year separated by
     * dashes, e.g. day 7 of month 2 gives "07-02-" followed by the year. The US locale keeps the
     * digits independent of the device locale.
     */
    public final String formatDate(Calendar calendar) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    /**
     * Turns dd-MM-yyyy text into yyyy-MM-dd, e.g. "07-02-YYYY" becomes "YYYY-02-07". When parsing
     * fails, the stack trace is printed.
     */
    public final String convertToIsoDate(String dateText) {
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date;
        try {
            date = inputFormat.parse(dateText);
        } catch (ParseException parseException) {
            parseException.printStackTrace();
            date = null;
        }
        return simpleDateFormat.format(date);
    }

    // Defaults the range to the last 30 days
    public final void initDateRange() {
        // The date fields are non-focusable but clickable, so a tap reaches their click listeners
        // instead of opening the keyboard.
        this.fromDateInput.setFocusable(false);
        this.fromDateInput.setClickable(true);
        this.toDateInput.setFocusable(false);
        this.toDateInput.setClickable(true);
        Date date = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        // This calendar, moved back 30 days, supplies both the from-date text and minDate.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        Date startDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        simpleDateFormat.format(date);
        simpleDateFormat.format(startDate);
        this.toDateInput.setText(this.formatDate(Calendar.getInstance()));
        this.fromDateInput.setText(this.formatDate(calendar));
        // minDate becomes 30 days before now, so the to-date picker can't go earlier than the
        // default from-date; pickerDate is reset to today.
        this.minDate.setTime(calendar.getTime());
        this.pickerDate.setTime(Calendar.getInstance().getTime());
    }

    /**
     * Chooses between a UHID spinner and a typed UHID field. The stored LoginResponse JSON is
     * parsed only when the stored "entry user type" is 1. If the first data entry lists UHIDs, the
     * spinner shows each one as "UHID - name" plus a final "OTHERS" entry and selects the saved
     * position. With data but no UHIDs, only the layouts switch to the typed field. With no data,
     * or for any other user type, the typed field is shown and hasUhidList is set false; other
     * user types also clear the typed text and selectedUhid.
     */
    public final void setupUhidSection() {
        if (PreferenceUtils.getInt(0, "entry user type") == 1) {
            this.manualUhidEntry = false;
            LoginPojo loginPojo = new Gson().fromJson(PreferenceUtils.getString("LoginResponse", ""), LoginPojo.class);
            if (loginPojo.getData() != null && loginPojo.getData().size() > 0) {
                int n = loginPojo.getData().get(0).getUHIDs().size();
                if (n == 0) {
                    this.uhidLayout.setVisibility(View.VISIBLE);
                    this.uhidSpinnerLayout.setVisibility(View.GONE);
                } else if (n >= 1) {
                    this.uhidLayout.setVisibility(View.GONE);
                    this.uhidSpinnerLayout.setVisibility(View.VISIBLE);
                    // From here n is the saved spinner position; it also goes to
                    // UhidSelectListener for its nothing-selected fallback.
                    n = PreferenceUtils.getInt(0, "selected_uhid_position");
                    ArrayList<String> arrayList = new ArrayList<String>();
                    arrayList.clear();
                    for (int i = 0; i < loginPojo.getData().get(0).getUHIDs().size(); ++i) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(loginPojo.getData().get(0).getUHIDs().get(i).getuHID());
                        stringBuilder.append(" - ");
                        stringBuilder.append(loginPojo.getData().get(0).getUHIDs().get(i).getName());
                        arrayList.add(stringBuilder.toString());
                    }
                    // OTHERS always comes last, and UhidSelectListener relies on that: with k
                    // UHIDs there are k + 1 entries and OTHERS is at index k.
                    arrayList.add("OTHERS");
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_row, arrayList);
                    this.uhidSpinner.setAdapter(arrayAdapter);
                    this.uhidSpinner.setSelection(n);
                    this.hasUhidList = true;
                    this.uhidSpinner.setOnItemSelectedListener(new UhidSelectListener(this, arrayList, loginPojo, n));
                }
            } else {
                this.uhidLayout.setVisibility(View.VISIBLE);
                this.uhidSpinnerLayout.setVisibility(View.GONE);
                this.hasUhidList = false;
                this.manualUhidEntry = true;
            }
        } else {
            this.uhidLayout.setVisibility(View.VISIBLE);
            this.uhidSpinnerLayout.setVisibility(View.GONE);
            this.hasUhidList = false;
            this.selectedUhid = "";
            this.uhidInput.getText().clear();
            this.uhidInput.requestFocus();
            this.manualUhidEntry = true;
        }
    }

    /**
     * Fetches the report types for facility id n and rebuilds the report-type spinner on success.
     * The success callback stops early once the fragment has no activity. The error callback does
     * nothing, so in that case the spinner keeps its previous entries.
     */
    public final void loadReportTypes(int n) {
        try {
            String facilityId = String.valueOf(n);
            ReportTypesApi.ReportTypesListener reportTypesListener = new ReportTypesApi.ReportTypesListener(){

                @Override
                public void onSuccess(SelectReportsTypeDataModel selectReportsTypeDataModel) {
                    DashboardFragment dashboardFragment = DashboardFragment.this;
                    if (dashboardFragment.getActivity() == null) {
                        return;
                    }
                    // Both lists are cleared together so they stay aligned: flag i belongs to name
                    // i + 1, after the placeholder.
                    dashboardFragment.reportTypeNames.clear();
                    dashboardFragment.reportTypeIpdFlags.clear();
                    ArrayList<String> arrayList = dashboardFragment.reportTypeNames;
                    arrayList.add("Select Report Type");
                    for (int i = 0; i < selectReportsTypeDataModel.getData().size(); ++i) {
                        arrayList.add(selectReportsTypeDataModel.getData().get(i).getReportName());
                        dashboardFragment.reportTypeIpdFlags.add(selectReportsTypeDataModel.getData().get(i).isEnableForIPD());
                    }
                    dashboardFragment.setupReportTypeSpinner();
                }

                @Override
                public void onError() {
                }
            };
            ReportTypesApi.getReportTypes(facilityId, this.getActivity(), reportTypesListener);
        }
        catch (Exception exception) {
            // A failure thrown while starting the request only hides a progress dialog, and only
            // while the fragment is started.
            exception.getMessage();
            if (this.isAttached) {
                AppUtils.hideProgressDialog();
            }
        }
    }

    /**
     * Requests reports for the given range and UHID, sending the selected hospital, report type
     * and IPD flag, and shows the result. After a success the form always resets: view-details is
     * disabled, the UHID and OTP fields are cleared, the UHID section is rebuilt and the range
     * returns to the last 30 days.
     */
    public final void loadReports(String fromDate, String toDate, String uhid) {
        try {
            MyReportsApi.MyReportsCallback myReportsCallback = new MyReportsApi.MyReportsCallback(){

                @Override
                public void onError(String string) {
                    DashboardFragment dashboardFragment = DashboardFragment.this;
                    // The error dialog and the progress hiding happen only while the fragment is
                    // started.
                    if (dashboardFragment.isAttached) {
                        AppUtils.hideProgressDialog();
                        dashboardFragment.showErrorDialog(string);
                    }
                }

                @Override
                public void onSuccess(MyReportsPojo pojo) {
                    DashboardFragment dashboardFragment = DashboardFragment.this;
                    // Returns before touching any view once the fragment has no activity.
                    if (dashboardFragment.getActivity() == null) {
                        return;
                    }
                    dashboardFragment.dateTitleText.setText("Reports for UHID " + dashboardFragment.selectedUhid + " from " + dashboardFragment.fromDateInput.getText().toString().trim() + " to " + dashboardFragment.toDateInput.getText().toString().trim());
                    if (dashboardFragment.isAttached) {
                        // A fresh adapter is built on each success, which drops the previously
                        // shown list.
                        dashboardFragment.setupReportsList();
                        AppUtils.hideProgressDialog();
                        dashboardFragment.dateTitleText.setVisibility(View.VISIBLE);
                        if (pojo.getData() != null && pojo.getData().size() > 0) {
                            MyReportsPojo myReportsPojo = new MyReportsPojo();
                            ArrayList<MyReportsData> arrayList = new ArrayList<MyReportsData>();
                            for (int i = 0; i < pojo.getData().size(); ++i) {
                                // Keeps entries whose source equals the trimmed type, ignoring
                                // case; e.g. a type " ipd " keeps sources "IPD" and "ipd".
                                if (!pojo.getData().get(i).getSource().equalsIgnoreCase(dashboardFragment.selectedReportType.trim())) continue;
                                arrayList.add(pojo.getData().get(i));
                            }
                            myReportsPojo.setData(arrayList);
                            // only OPD and IPD reports are filtered by their source
                            if (!dashboardFragment.selectedReportType.trim().equalsIgnoreCase("OPD") && !dashboardFragment.selectedReportType.trim().equalsIgnoreCase("IPD")) {
                                dashboardFragment.noRecordText.setVisibility(View.GONE);
                                dashboardFragment.reportsList.setVisibility(View.VISIBLE);
                                // For other types the whole response is shown unfiltered.
                                dashboardFragment.reportsAdapter.setReports(pojo.getData());
                            } else if (!myReportsPojo.getData().isEmpty()) {
                                dashboardFragment.noRecordText.setVisibility(View.GONE);
                                dashboardFragment.reportsList.setVisibility(View.VISIBLE);
                                dashboardFragment.reportsAdapter.setReports(myReportsPojo.getData());
                            } else {
                                dashboardFragment.noRecordText.setVisibility(View.VISIBLE);
                                dashboardFragment.reportsList.setVisibility(View.GONE);
                            }
                        } else {
                            // A missing or empty response only shows the no-record text and leaves
                            // the list's visibility unchanged.
                            dashboardFragment.noRecordText.setVisibility(View.VISIBLE);
                        }
                    }
                    // This reset runs whenever an activity exists, even if isAttached is false.
                    dashboardFragment.viewDetailsButton.setEnabled(false);
                    dashboardFragment.uhidInput.getText().clear();
                    dashboardFragment.setupUhidSection();
                    dashboardFragment.otpInput.getText().clear();
                    dashboardFragment.initDateRange();
                }
            };
            // The hospital id is sent as text: "" + 0 gives "0" before any hospital is chosen.
            MyReportsApi.fetchMyReports(this.getActivity(), "" + this.selectedHospitalId, fromDate, toDate, uhid, "", this.selectedReportType, this.enableForIpd, myReportsCallback);
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
            if (this.isAttached) {
                AppUtils.hideProgressDialog();
            }
        }
    }

    /**
     * Binds reportTypeNames to the spinner and preselects index 3, which is the third real type
     * after the placeholder. Picking position n > 0 stores that name and its IPD flag. Picking the
     * placeholder at 0 clears the type and sets the flag to false.
     */
    public final void setupReportTypeSpinner() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_row, this.reportTypeNames);
        this.reportTypeSpinner.setAdapter(arrayAdapter);
        this.reportTypeSpinner.setSelection(3);
        this.reportTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int n, long l) {
                DashboardFragment dashboardFragment = DashboardFragment.this;
                if (n > 0) {
                    dashboardFragment.selectedReportType = dashboardFragment.reportTypeNames.get(n);
                    // e.g. position 2 reads the name at index 2 and the flag at index 1, because
                    // the flag list has no placeholder.
                    dashboardFragment.enableForIpd = dashboardFragment.reportTypeIpdFlags.get(n - 1);
                } else {
                    dashboardFragment.selectedReportType = "";
                    dashboardFragment.enableForIpd = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Creates a new adapter and layout manager, replacing whatever the list showed before.
     */
    public final void setupReportsList() {
        this.reportsAdapter = new MyReportsAdapter(this.getActivity());
        this.reportsList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.reportsList.setAdapter(this.reportsAdapter);
    }

    /**
     * Shows a one-button alert with the given message; OtpErrorDialogCallback dismisses it on
     * either button.
     */
    public final void showErrorDialog(String string) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = string;
        dialog.buttonText = "Ok";
        dialog.showDialog(this.getFragmentManager(), RegistrationActivity.class.getName(), new OtpErrorDialogCallback(dialog));
    }

    /**
     * Shows the no-internet alert; RegistrationErrorDialogCallback dismisses it on either button.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = this.getString(R.string.error_internet_connection);
        dialog.buttonText = "Ok";
        dialog.showDialog(this.getFragmentManager(), RegistrationActivity.class.getName(), new RegistrationErrorDialogCallback(dialog));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_new_myprofile, viewGroup, false);
        AppUtils.setupToolbar(this.activity);
        // The unbinder is kept so that onDestroy can release this binding.
        this.unbinder = ButterKnife.bind(this.getActivity());
        this.uhidInput = (EditText) view.findViewById(R.id.et_uhid);
        this.otpInput = (EditText) view.findViewById(R.id.et_enter_otp);
        this.parentLayout = (RelativeLayout) view.findViewById(R.id.ll_parent);
        this.reportsList = (RecyclerView) view.findViewById(R.id.rv_reports);
        this.noRecordText = (TextView) view.findViewById(R.id.tv_no_record);
        this.dateTitleText = (TextView) view.findViewById(R.id.tv_date_title);
        this.otpLayout = (LinearLayout) view.findViewById(R.id.ll_enter_otp);
        this.uhidSpinnerLayout = (LinearLayout) view.findViewById(R.id.ll_spinner_uhid);
        this.uhidSpinner = (Spinner) view.findViewById(R.id.spinner_uhid);
        this.uhidLayout = (LinearLayout) view.findViewById(R.id.ll_uhid);
        this.reportTypeSpinner = (Spinner) view.findViewById(R.id.spinner_type);
        this.hospitalSpinner = (Spinner) view.findViewById(R.id.spHospital);
        this.viewDetailsButton = (Button) view.findViewById(R.id.btn_view_details);
        this.getOtpButton = (Button) view.findViewById(R.id.btn_get_otp);
        this.toDateInput = (EditText) view.findViewById(R.id.et_to_date);
        this.fromDateInput = (AppCompatEditText) view.findViewById(R.id.et_from_date);
        // Ids 0 and 1 choose the OTP and to-date branches of DashboardClickListener; the other
        // listeners receive their own numeric ids.
        this.getOtpButton.setOnClickListener(new DashboardClickListener(this, 0));
        this.viewDetailsButton.setOnClickListener(new DoctorActionClickListener(16, this));
        this.activity.toolbarCallImage.setOnClickListener(new DispatchingClickListener(18, this));
        this.fromDateInput.setOnClickListener(new DispatchClickListener(14, this));
        this.toDateInput.setOnClickListener(new DashboardClickListener(this, 1));
        // The calendars must exist before initDateRange runs, because it writes into both of them.
        this.minDate = Calendar.getInstance();
        this.pickerDate = Calendar.getInstance();
        this.dateTitleText.setVisibility(View.GONE);
        this.viewDetailsButton.setEnabled(false);
        // initDateRange needs the date fields and calendars, and setupReportsList creates the
        // adapter that the reports callback uses. The report-type spinner is first built from
        // whatever reportTypeNames holds and is rebuilt when loadReportTypes succeeds.
        this.initDateRange();
        this.setupReportsList();
        this.setupUhidSection();
        this.setupReportTypeSpinner();
        try {
            // The hospital list arrives later through HospitalListHandler, which fills the
            // hospital spinner; picking a hospital then reloads the report types for that
            // hospital.
            HospitalListHandler hospitalListHandler = new HospitalListHandler(this);
            HospitalListApi.fetchActiveHospitals("1", this.getContext(), hospitalListHandler);
        } catch (Exception exception) {
            exception.getMessage();
            if (this.isAttached) {
                AppUtils.hideProgressDialog();
            }
        }
        // Report types for the stored facility id load now, without waiting for a hospital to be
        // chosen.
        this.loadReportTypes(PreferenceUtils.getInt(0, "facility_id"));
        return view;
    }

    @Override
    public final void onDestroy() {
        // Releases the ButterKnife binding made in onCreateView.
        this.unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Once state is saved, callbacks skip dialog and progress work until onStart sets the flag
        // again.
        this.isAttached = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.isAttached = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.isAttached = false;
    }

}
