/*
 * Shows feedback questions in a RecyclerView and collects the user's answers. onCreateView builds
 * the list with an RV_MainFeedBackAdapter bound to this fragment, then, if online, asks
 * FeedbackApi.loadFeedback for the questions, and FeedbackLoadCallback fills the adapter when they
 * arrive. Answers are stored by id through saveAnswer and read back as a list by getFeedbackList.
 * The isActive flag is true from onStart until onStop or onSaveInstanceState, and the callbacks
 * read it so that late network results skip UI work on a stopped fragment.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.FeedbackApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;
import com.lorvivio.qrgmitr.ui.patient.activities.FeedBackActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.RV_MainFeedBackAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

public final class FeedbackFragment extends BaseFragment {

    /**
     * Static, so the list view can be reached without an instance. onDestroyView clears it only
     * while it still points at this fragment's own list.
     */
    public static RecyclerView feedbackRecyclerView;

    public RV_MainFeedBackAdapter adapter;

    /**
     * Used after a successful save to swap in a fresh FeedbackFragment. It is null for instances
     * made with the no-argument constructor.
     */
    public final LandingActivity landingActivity;

    /**
     * Checked by FeedbackLoadCallback and FeedbackSaveCallback before they hide the loader or show
     * dialogs.
     */
    public boolean isActive;

    public Unbinder unbinder;

    @Override
    public void onDestroy() {
        this.unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The identity check protects a newer instance: if another FeedbackFragment has since
        // replaced the static reference, that reference is left in place.
        if (view != null && feedbackRecyclerView != null
                && view.findViewById(R.id.rv_ratings) == feedbackRecyclerView) {
            feedbackRecyclerView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Cleared here as well as in onStop, so callbacks that arrive after state is saved skip
        // their dialog work.
        this.isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isActive = false;
    }

    /**
     * Keyed by question id, so saving an answer again for the same id replaces the earlier one
     * instead of adding a second.
     */
    public final HashMap<String, FeedBackQuestionResultModel> feedbackAnswers = new HashMap<>();

    public void saveAnswer(String id, FeedBackQuestionResultModel data){
        feedbackAnswers.put(id, data);
    }

    /**
     * The order follows HashMap iteration, not question order. An empty map gives an empty list.
     */
    public ArrayList<FeedBackQuestionResultModel> getFeedbackList() {
        ArrayList<FeedBackQuestionResultModel> list = new ArrayList<>();
        for (FeedBackQuestionResultModel data : feedbackAnswers.values()){
            list.add(data);
        }
        return list;
    }

    public FeedbackFragment() {
        this(null);
    }

    public FeedbackFragment(LandingActivity landingActivity) {
        this.landingActivity = landingActivity;
    }


    /**
     * Each call builds a new MyAlertDialog whose buttons are handled by ErrorDialogListener. The
     * FeedBackActivity class name is used as the tag.
     */
    public void showErrorDialog(String errorMessage) {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = errorMessage;
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getFragmentManager(), FeedBackActivity.class.getName(), new ErrorDialogListener(dialog));
    }

    public void showNoInternetDialog() {
        MyAlertDialog dialog = new MyAlertDialog();
        dialog.message = getString(R.string.error_internet_connection);
        dialog.buttonText = getString(R.string.ok);
        dialog.showDialog(getFragmentManager(), FeedBackActivity.class.getName(), new NoInternetDialogListener(dialog));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_new_feedback, viewGroup, false);
        // The static reference is set before the layout manager and adapter are attached. The
        // ButterKnife binding that follows returns an Unbinder that is released in onDestroy.
        feedbackRecyclerView = inflate.findViewById(R.id.rv_ratings);
        this.unbinder = ButterKnife.bind(this, inflate);
        AppUtils.setupView(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        feedbackRecyclerView.setLayoutManager(layoutManager);
        feedbackRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is created for each view, and this is the instance FeedbackLoadCallback
        // later fills through the adapter field.
        adapter = new RV_MainFeedBackAdapter(getActivity(), this);
        feedbackRecyclerView.setAdapter(adapter);
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // The loader is shown before the request. The callback hides it when a result arrives,
            // and the catch hides it if loadFeedback throws a JSONException.
            AppUtils.showLoader(getContext());
            try {
                FeedbackApi.loadFeedback(getContext(), new FeedbackLoadCallback(this));
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.hideLoader();
            }
        } else {
            // When offline no request is made, so the list stays empty for this view.
            showNoInternetDialog();
        }
        return inflate;
    }
}
