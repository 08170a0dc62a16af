/*
 * Shows a list of preventive health check-up packages for a selected hospital, with a text filter
 * and a toolbar notification badge. onCreate wires the views, requests the active hospital list,
 * highlights the left or right hospital button from the stored facility_id, and hooks a text
 * watcher that filters checkUpDataList into the adapter. Tapping the right button reloads packages
 * for facility 3 through loadPreventiveData. The lifecycle callbacks toggle isActive so that
 * asynchronous results only hide the progress dialog or show dialogs while the activity is started
 * and its state has not been saved.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.MyApplication;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.backend.patient.PreventiveHealthCheckUpApi;
import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpData;
import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpList;
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher;
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener;
import com.lorvivio.qrgmitr.ui.patient.adapters.RV_PreventiveHealthCheckupAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import android.view.WindowManager;

/**
 * Views are found partly with findViewById in onCreate and partly through ButterKnife, whose
 * binding fills imgToolbarBack and routes its click to onBackButtonClick.
 */
public class PreventiveHealthCheckUpActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RV_PreventiveHealthCheckupAdapter adapter;
    public Button btnLeft;
    public Button btnRight;
    /**
     * True between onStart and onStop or onSaveInstanceState. Error paths check it before touching
     * the progress dialog or showing an alert.
     */
    public boolean isActive;
    public Unbinder unbinder;
    public TextView toolbarTitle,notificationCountText;
    public FrameLayout notificationLayout;
    public RecyclerView recyclerView;
    public final ArrayList<Object> filteredList = new ArrayList<>();
    public final ArrayList<Integer> tempList = new ArrayList<>();
    public Spinner spinnerHospital;
    public EditText searchEditText;
    /**
     * Unfiltered source data for the search filter. Each keystroke rebuilds the adapter's items
     * from this list, so it must hold the full data set, never a filtered copy.
     */
    public List<PreventiveHealthCheckUpData> checkUpDataList = new ArrayList();
    /**
     * Passed to the adapter as bookingId on every filter pass. onDestroy resets it to 0.
     */
    public int selectedIndex = 0;
    /**
     * Passed to the adapter as currentTitle. The filter only updates the adapter while this is
     * non-null, and the default "" satisfies that.
     */
    public String searchText = "";
    public boolean isFiltered = false;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;

    /**
     * The listener overrides only onError here. On failure, while active, it hides the progress
     * dialog, hides the list so stale rows are not shown, and shows the error text. A
     * JSONException from building the request gets the same handling, but with a generic request
     * failed message and without hiding the list.
     */
    public final void loadPreventiveData(int facility) {
        try {
            PreventiveHealthCheckUpApi.getPreventiveHealthCheckups(this, facility, new PreventiveHealthCheckUpApi.PreventiveHealthCheckUpListener() {
                @Override
                public void onError(String error) {
                    if (isActive) {
                        AppUtils.hideProgressDialog();
                        recyclerView.setVisibility(View.GONE);
                        showErrorDialog(error);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.isActive) {
                AppUtils.hideProgressDialog();
                showErrorDialog(getString(R.string.error_request_failed));
            }
        }
    }

    /**
     * The dialog's listener receives the same dialog instance, so it can act on that dialog when
     * its button is pressed.
     */
    public final void showNoInternetDialog() {
        MyAlertDialog myAlertDialogBuilder;
        myAlertDialogBuilder = new MyAlertDialog();
        myAlertDialogBuilder.message = getString(R.string.error_internet_connection);
        myAlertDialogBuilder.buttonText = "Ok";
        myAlertDialogBuilder.showDialog(getSupportFragmentManager(), PreventiveHealthCheckUpActivity.class.getName(), new NoInternetDialogListener(myAlertDialogBuilder));
    }

    /**
     * The error string is shown as the dialog message unchanged. The caller supplies the text, so
     * null handling depends on MyAlertDialog.
     */
    public final void showErrorDialog(final String errorMessage) {
        MyAlertDialog myAlertDialogBuilder;
        myAlertDialogBuilder = new MyAlertDialog();
        myAlertDialogBuilder.message = errorMessage;
        myAlertDialogBuilder.buttonText = "Ok";
        myAlertDialogBuilder.showDialog(getSupportFragmentManager(), OnlinePaymentActivity.class.getName(), new ErrorDialogListener(myAlertDialogBuilder));
    }

    /**
     * Only changes look, not the View selected state. The right-button handler sets that
     * separately with setSelected.
     */
    public final void selectButton(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.btn_selected));
        button.setTextColor(getResources().getColor(R.color.white));
    }

    public final void unselectButton(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.btn_un_selected));
        button.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById or ButterKnife.bind call, otherwise
        // every lookup returns null.
        setContentView(R.layout.activity_preventive_health_checkup);

        toolbarTitle = findViewById(R.id.txtToolbarText);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationLayout = findViewById(R.id.imgToolbarNotification);
        recyclerView = findViewById(R.id.rv_preventive_health_checkup);
        btnLeft = findViewById(R.id.bt_left);
        btnRight = (Button) findViewById(R.id.bt_right);
        spinnerHospital = (Spinner) findViewById(R.id.spHospital);
        this.searchEditText = (EditText) findViewById(R.id.et_search);

        // Keeps the soft keyboard closed when the screen opens, even though the search box can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The returned Unbinder is stored so onDestroy can release the bound view and its click
        // listener.
        this.unbinder = ButterKnife.bind(this);

        toolbarTitle.setText(R.string.screen_title_preventive_health_check_up);
        // The constructor already asks for a vertical, non-reversed list, because 1 is the
        // vertical orientation constant. The setOrientation call repeats that.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), 1, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The hospital list request is sent for facility id "1" with a callback that holds this
        // activity. Any exception only hides the progress dialog, and only when active.
        String facilityId = "1";
        try {
            HospitalListApi.fetchActiveHospitals(facilityId, this, new HospitalListCallback(this));
        } catch (Exception e) {
            e.getMessage();
            if (this.isActive) {
                AppUtils.hideProgressDialog();
            }
        }
        notificationLayout.setOnClickListener(new DispatchClickListener(12, this));
        // When the network is available, the progress dialog is shown before any data request. The
        // highlighted button follows the stored facility_id: for example, a stored 3 highlights
        // the right button, and any other value, including the default 2, highlights the left one.
        if (AppUtils.isNetworkAvailable(PreventiveHealthCheckUpActivity.this)) {
            AppUtils.showProgressDialog(PreventiveHealthCheckUpActivity.this);
            if (PreferenceUtils.getInt(2, "facility_id") == 3) {
                selectButton(btnRight);
                unselectButton(btnLeft);
            } else {
                selectButton(btnLeft);
                unselectButton(btnRight);
            }

            if (PreferenceUtils.getInt(2, "facility_id") == 3) {
                selectButton(btnRight);
                unselectButton(btnLeft);
            } else {
                selectButton(btnLeft);
                unselectButton(btnRight);
            }
        } else {
            showNoInternetDialog();
        }
        // The left button's click goes through a shared dispatcher with code 16 and this activity.
        this.btnLeft.setOnClickListener(new ClickDispatcher(16, this));
        // The highlight switches to the right button even when offline. Only when a network is
        // present does it show progress, set the selected states and request facility 3's
        // packages.
        this.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectButton(btnRight);
                unselectButton(btnLeft);
                if (AppUtils.isNetworkAvailable(PreventiveHealthCheckUpActivity.this)) {
                    AppUtils.showProgressDialog(PreventiveHealthCheckUpActivity.this);
                    btnLeft.setSelected(false);
                    btnRight.setSelected(true);
                    loadPreventiveData(3);
                } else {
                    showNoInternetDialog();
                }
            }
        });

        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int after) {
                // Keep entries whose own title or any check-up title contains the typed text
                ArrayList<PreventiveHealthCheckUpData> list = new ArrayList<>();
                // The typed text is quoted so characters such as "+" or "(" match literally, and
                // (?i) makes the search case-insensitive. Empty text matches every entry, which
                // restores the full list when the box is cleared. Example: typing "eye" keeps an
                // entry whose title is "Basic" if one of its check-ups is titled "Eye Screening".
                Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(sequence.toString()));
                for (int i = 0; i < PreventiveHealthCheckUpActivity.this.checkUpDataList.size(); i++) {
                    PreventiveHealthCheckUpData checkupData = checkUpDataList.get(i);
                    boolean doctorMatch = pattern.matcher(checkupData.getTitle()).find();
                    boolean speMatch = false;
                    // The loop stops at the first check-up title that matches, so an entry is
                    // added at most once however many of its check-ups match.
                    Iterator<PreventiveHealthCheckUpList> iterator = checkupData.getCheckUpList().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        if (pattern.matcher(iterator.next().getTitle()).find()) {
                            speMatch = true;
                            break;
                        }
                    }
                    if (doctorMatch || speMatch) {
                        list.add(checkupData);
                    }
                }
                String currentTitle = searchText;
                if (currentTitle != null) {
                    RV_PreventiveHealthCheckupAdapter checkupAdapter = PreventiveHealthCheckUpActivity.this.adapter;
                    int index = selectedIndex;
                    boolean filtered = isFiltered;
                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced, so the adapter keeps the same list reference.
                    ArrayList<PreventiveHealthCheckUpData> items = checkupAdapter.items;
                    items.clear();
                    items.addAll(list);
                    checkupAdapter.bookingId = index;
                    checkupAdapter.currentTitle = currentTitle;
                    checkupAdapter.bookButtonVisible = filtered;
                    // Expanded states are rebuilt for the new item set before notifying the
                    // adapter, so row positions from the previous filter pass are not reused.
                    checkupAdapter.initExpandedStates();
                    checkupAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Unbinding clears imgToolbarBack and its listener. The unbinder is set in onCreate, so it is
     * non-null here as long as onCreate completed.
     */
    @Override
    public void onDestroy() {
        this.unbinder.unbind();
        this.selectedIndex = 0;
        this.searchText = "";
        super.onDestroy();
    }

    /**
     * Returning from another screen hides any progress dialog left open, for example one shown
     * just before navigating away.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyApplication) getApplication()).getClass();
    }

    /**
     * Marking inactive once state is saved stops error callbacks from showing dialogs after that
     * point.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        this.isActive = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.isActive = false;
    }

    /**
     * The badge reads the stored count, with a default of 0. A count of 0 or less hides it, 1 to
     * 99 shows the number, and 100 or more shows "99+", so 250 is displayed as "99+".
     */
    @Override
    public void onStart() {
        super.onStart();
        this.isActive = true;
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");

        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) notificationCountText.setText(notificationCount+"");
            else notificationCountText.setText("99+");
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Cleared here as well as in onSaveInstanceState, so a request that finishes while the screen
     * is stopped neither touches the progress dialog nor shows an alert.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.isActive = false;
    }

    /**
     * Reached through the ButterKnife binding on imgToolbarBack. It performs the default back
     * action, which finishes this activity.
     */
    @OnClick({R.id.imgToolbarBack})
    public void onBackButtonClick() {
        super.onBackPressed();
    }
}
