/*
 * Shows a payment history list fetched through PaymentHistoryApi, with a search box that filters
 * the list on the device. onCreate sets up the views and the RecyclerView adapter, then loads data
 * when the network is available, and onRestart loads again unless skipReload is set. Loaded rows
 * go into paymentHistory, the unfiltered master list, and the search watcher rebuilds
 * adapter.payments from it on every keystroke. isStarted is set in onStart and cleared in onStop
 * and onSaveInstanceState, and each load callback checks it before touching the views or the
 * progress dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PaymentHistoryApi;
import com.lorvivio.qrgmitr.models.patient.response.PaymentHistoryData;
import com.lorvivio.qrgmitr.models.patient.response.PaymentHistoryPojo;
import com.lorvivio.qrgmitr.ui.patient.adapters.PaymentHistoryAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class PaymentHistoryActivity extends AppCompatActivity {

    /**
     * Package-private so the generated binding can assign it during ButterKnife.bind.
     */
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    public TextView toolbarText, notificationCountText, noRecordText;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public FrameLayout notificationContainer;

    public PaymentHistoryAdapter adapter;

    /**
     * Final and refilled in place, so the search watcher keeps reading the current data.
     */
    public final ArrayList<PaymentHistoryData> paymentHistory = new ArrayList<>();
    public boolean isStarted;
    /**
     * When true, onRestart hides the progress dialog but skips the reload.
     */
    public boolean skipReload;

    public Unbinder unbinder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_history);

        toolbarText = findViewById(R.id.txtToolbarText);
        searchEditText = findViewById(R.id.et_search);
        noRecordText = findViewById(R.id.tv_no_record);
        recyclerView = findViewById(R.id.rv_payment_history);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationContainer = findViewById(R.id.imgToolbarNotification);

        // This runs after setContentView so that imgToolbarBack exists, and it also attaches the
        // back click handler.
        unbinder = ButterKnife.bind(this);

        toolbarText.setText(R.string.screen_title_payment_history);

        noRecordText.setVisibility(View.GONE);

        // Keeps the keyboard closed when the screen opens, even though it has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PaymentHistoryAdapter(PaymentHistoryActivity.this);
        recyclerView.setAdapter(adapter);

        if (AppUtils.isNetworkAvailable(PaymentHistoryActivity.this)) {
            // The progress dialog stays up until the success, error or exception path hides it.
            AppUtils.showProgressDialog(PaymentHistoryActivity.this);
            loadPaymentHistory();
        }
        else {
            showNoInternetDialog();
        }

        notificationContainer.setOnClickListener(v -> startActivity(new Intent(PaymentHistoryActivity.this, NotificationActivity.class)));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final ArrayList<PaymentHistoryData> filteredList = new ArrayList<>();
                // Pattern.quote treats the typed text literally, and (?i) ignores case, so "inv"
                // matches "INV-12". An empty box matches every row and brings back the full list.
                Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(s.toString()));

                for (int i = 0; i < paymentHistory.size(); i++) {
                    // A row is kept if any of its four fields contains the query.
                    if (pattern.matcher(paymentHistory.get(i).getuHID()).find() ||
                            pattern.matcher(paymentHistory.get(i).getInvoiceNumber()).find() ||
                            pattern.matcher(paymentHistory.get(i).getPatientName()).find() ||
                            pattern.matcher(paymentHistory.get(i).getTransactionOn()).find()) {

                        filteredList.add(paymentHistory.get(i));
                    }
                }

                // The adapter's own list is replaced in place and then redrawn.
                adapter.payments.clear();
                adapter.payments.addAll(filteredList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public final void loadPaymentHistory() {

        try {

            // requestPaymentHistory can throw JSONException before any callback fires, and the
            // catch below handles it.
            PaymentHistoryApi.requestPaymentHistory(PaymentHistoryActivity.this, new PaymentHistoryApi.PaymentHistoryListener() {
                @Override
                public void onListLoaded(PaymentHistoryPojo pojo) {
                    if (isStarted) {
                        AppUtils.hideProgressDialog();
                        // The full list is kept for the search filter; the adapter shows a copy.
                        paymentHistory.clear();
                        // If the data is null, the list is treated as empty and the no-records
                        // text is shown.
                        if (pojo.getData() != null) {
                            paymentHistory.addAll(pojo.getData());
                        }
                        adapter.payments.clear();
                        adapter.payments.addAll(paymentHistory);
                        adapter.notifyDataSetChanged();
                        noRecordText.setText(R.string.no_records_found);
                        // The empty-state text and the list are toggled as a pair, so exactly one
                        // of them is visible.
                        noRecordText.setVisibility(paymentHistory.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(paymentHistory.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onError(String message) {

                    if (isStarted) {

                        AppUtils.hideProgressDialog();

                        // The error text comes from the API and is shown in the empty-state view
                        // in place of the list.
                        noRecordText.setText(message);
                        noRecordText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            });
        }
        catch (JSONException e) {

            e.printStackTrace();

            if (isStarted) {

                AppUtils.hideProgressDialog();

                // Used when the request could not be built, so it has no server message to show.
                String paymentFailedMessage = getString(R.string.error_request_failed);

                noRecordText.setText(paymentFailedMessage);
                noRecordText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public final void onDestroy() {

        // Unbind runs before super.onDestroy, and a second unbind would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        // Clears any progress dialog still showing from before the activity stopped.
        AppUtils.hideProgressDialog();

        if (!skipReload) {

            if (AppUtils.isNetworkAvailable(PaymentHistoryActivity.this)) {
                AppUtils.showProgressDialog(PaymentHistoryActivity.this);
                loadPaymentHistory();
            }
            else {
                showNoInternetDialog();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Callbacks that arrive after the state is saved will skip their UI work.
        isStarted = false;
    }

    @Override
    public final void onStart() {
        super.onStart();

        isStarted = true;

        // The badge shows counts 1 to 99 as numbers and 100 or more as "99+", so 150 shows "99+".
        // A count of 0 or less hides the badge.
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        if (notificationCount > 0) {

            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationCountText.setText(notificationCount + "");
            }
            else {
                notificationCountText.setText("99+");
            }
        }
        else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        isStarted = false;
    }

    /**
     * The dialog has a single OK button, and its callback only dismisses the dialog.
     */
    public final void showNoInternetDialog() {

        final MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getSupportFragmentManager(), PaymentHistoryActivity.class.getName(), new PaymentHistoryDialogListener(dialog));
    }

    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {

        // Calls super directly, so the toolbar arrow behaves like the system back button.
        super.onBackPressed();
    }
}
