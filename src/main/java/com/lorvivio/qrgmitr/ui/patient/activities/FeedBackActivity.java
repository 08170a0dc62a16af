/*
 * Shows the patient feedback screen: a vertical RecyclerView backed by New_RV_MainFeedBackAdapter,
 * which receives this activity, plus a toolbar with a back button and a notification badge.
 * Answers are kept in a map keyed by a string, and getAnswerList returns them as a list. Feedback
 * data is requested through FeedbackApi with a loader shown, in onCreate and again in onRestart
 * while isDataLoaded is false. Without a connection, a dismiss-only dialog is shown instead.
 * isStarted is true between onStart and onStop or onSaveInstanceState.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.lorvivio.qrgmitr.backend.patient.FeedbackApi;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;
import com.lorvivio.qrgmitr.ui.patient.adapters.New_RV_MainFeedBackAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import android.view.WindowManager;

public class FeedBackActivity extends AppCompatActivity {
    /**
     * HashMap keeps one entry per key and no insertion order.
     */
    public final HashMap<String, FeedBackQuestionResultModel> answers;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;

    public boolean isDataLoaded;
    public boolean isStarted;
    public TextView toolbarTitle;
    public RecyclerView ratingsRecyclerView;
    public TextView notificationCountText;
    public FrameLayout notificationContainer;
    public final New_RV_MainFeedBackAdapter adapter;
    public Unbinder binding;

    public FeedBackActivity() {
        // Built here, before onCreate, so the final adapter exists when the list is wired up; it
        // receives this activity.
        this.adapter = new New_RV_MainFeedBackAdapter(this);
        this.answers = new HashMap<String, FeedBackQuestionResultModel>();
    }

    /**
     * A second call with the same key overwrites the earlier answer instead of adding another.
     */
    public void putAnswer(final String s, final FeedBackQuestionResultModel feedBackQuestionResultModel) {
        this.answers.put(s, feedBackQuestionResultModel);
    }

    /**
     * Copies the map values into a new list, so changing the result leaves the stored answers
     * untouched; order follows HashMap iteration, and an empty map gives an empty list.
     */
    public ArrayList<FeedBackQuestionResultModel> getAnswerList() {
        final ArrayList<FeedBackQuestionResultModel> list = new ArrayList<FeedBackQuestionResultModel>();
        final Iterator<FeedBackQuestionResultModel> iterator = this.answers.values().iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    @OnClick({R.id.imgToolbarBack})
    public void onBackButtonClick() {
        // Uses the platform back handling directly.
        super.onBackPressed();
    }

    /**
     * Both dialogs use the class name as the fragment tag and show one OK button whose callback
     * only dismisses.
     */
    public void showNoInternetDialog() {
        final MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = this.getString(R.string.error_internet_connection);
        myAlertDialog.buttonText = this.getString(R.string.ok);
        myAlertDialog.showDialog(this.getSupportFragmentManager(), FeedBackActivity.class.getName(), new FeedBackActivity$NoInternetDialogListener(myAlertDialog));
    }

    public void showErrorDialog(final String message) {
        final MyAlertDialog myAlertDialog = new MyAlertDialog();
        myAlertDialog.message = message;
        myAlertDialog.buttonText = this.getString(R.string.ok);
        myAlertDialog.showDialog(this.getSupportFragmentManager(), FeedBackActivity.class.getName(), new FeedBackActivity$ErrorDialogListener(myAlertDialog));
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_feed_back);
        this.toolbarTitle = (TextView)this.findViewById(R.id.txtToolbarText);
        this.notificationCountText = (TextView)this.findViewById(R.id.notification_count_text);
        this.notificationContainer = (FrameLayout)this.findViewById(R.id.imgToolbarNotification);
        this.ratingsRecyclerView = (RecyclerView)this.findViewById(R.id.rv_ratings);
        // ButterKnife.bind applies FeedBackActivity_ViewBinding to the content view, so it must
        // follow setContentView; it sets imgToolbarBack and its back listener, and the Unbinder is
        // released in onDestroy.
        this.binding = ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.toolbarTitle.setText(R.string.screen_title_patient_feedback);
        this.getApplicationContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.ratingsRecyclerView.setLayoutManager(layoutManager);
        this.ratingsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.ratingsRecyclerView.setAdapter(this.adapter);
        // The loader is shown before the request; a JSONException while building it is printed,
        // and the loader is hidden only when isStarted is set.
        if (AppUtils.isInternetAvailable(this)) {
            AppUtils.showLoader(this);
            try {
                FeedbackApi.loadFeedback(this, new FeedbackLoadCallback(this));
            }
            catch (JSONException e) {
                e.printStackTrace();
                if (this.isStarted) {
                    AppUtils.hideLoader();
                }
            }
        }
        else {
            this.showNoInternetDialog();
        }
        // A tap on the toolbar notification frame opens NotificationActivity.
        this.notificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Context context = FeedBackActivity.this;
                context.startActivity(new Intent(context, NotificationActivity.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        this.binding.unbind();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Hides any loader left from before the stop, then requests data again only if it has not
        // been loaded yet.
        AppUtils.hideLoader();
        if (!this.isDataLoaded) {
            if (AppUtils.isInternetAvailable(this)) {
                AppUtils.showLoader(this);
                try {
                    FeedbackApi.loadFeedback(this, new FeedbackLoadCallback(this));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    if (this.isStarted) {
                        AppUtils.hideLoader();
                    }
                }
            }
            else {
                this.showNoInternetDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Cleared here as well as in onStop, so after state is saved the load error branches leave
        // the loader alone.
        this.isStarted = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isStarted = true;
        // The badge shows the stored notification_count: for example, 5 shows "5", 99 shows "99",
        // 100 or more shows "99+", and 0 or a negative value hides it.
        final int count = PreferenceUtils.getInt(0, "notification_count");
        if (count > 0) {
            this.notificationCountText.setVisibility(View.VISIBLE);
            if (count < 100) {
                this.notificationCountText.setText(count + "");
            }
            else {
                this.notificationCountText.setText("99+");
            }
        }
        else {
            this.notificationCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isStarted = false;
    }
}
