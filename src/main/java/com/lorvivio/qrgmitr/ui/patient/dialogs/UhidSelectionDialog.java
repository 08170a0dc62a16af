/*
 * Shows a non-cancelable dialog listing the UHIDs from the saved login response, and records which
 * one is primary. showUhidSelection shows the fragment and stores the callback. onCreateView then
 * parses the LoginResponse preference with Gson, hands the first data entry's UHID list to a
 * UhidListAdapter, pre-checks entries by their primary flag and saves that entry's index.
 * Submitting and closing go through click handlers that receive this dialog, and for submit also
 * the adapter.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoginData;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.models.patient.response.LoginUHID;
import com.lorvivio.qrgmitr.ui.patient.adapters.UhidListAdapter;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.List;
import java.util.Objects;

public class UhidSelectionDialog extends DialogFragment {
    public String title;
    public UhidSelectionListener listener;

    @BindView(R.id.btn_single_submit)
    Button mButtonSingleSubmit;
    @BindView(R.id.img_cross)
    ImageView img_cross;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.uhid_recycler_view)
    RecyclerView uhid_recycler_view;
    @BindView(R.id.ll_parent)
    public LinearLayout ll_parent;

    public Unbinder binder;
    public View rootView;

    /**
     * Same window setup as OTPAlert: transparent background, with the title feature removed before
     * any content is set.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Shows only when the fragment is neither visible nor added and a manager is given; otherwise
     * the listener is not stored either.
     */
    public final void showUhidSelection(FragmentManager fragmentManager, String TAG, UhidSelectionListener listener) {
        if (!isVisible() && !isAdded() && fragmentManager != null) {
            show(fragmentManager, TAG);
            this.listener = listener;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.uhid_selection_dialog, container, false);
        binder = ButterKnife.bind(this, rootView);
        // The close icon is hidden, so its click handler wired below cannot fire while the icon
        // stays GONE.
        img_cross.setVisibility(View.GONE);
        // A null or empty title leaves the layout's own text in place.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(title)) tv_title.setText(title);
        setCancelable(false);

        UhidListAdapter uhidListAdapter = new UhidListAdapter();
        uhid_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        uhid_recycler_view.setAdapter(uhidListAdapter);

        // Needs a stored login response whose data list has at least one entry; otherwise a null
        // parse result or get(0) throws, and no view is returned.
        String json = PreferenceUtils.getString("LoginResponse", "");
        LoginPojo loginPojo = new Gson().fromJson(json, LoginPojo.class);
        LoginData loginData = loginPojo.getData().get(0);
        List<LoginUHID> uhidList = loginData.getUHIDs();
        // Clears the adapter's previous list, then replaces it with the parsed list itself rather
        // than a copy.
        uhidListAdapter.uhids.clear();
        uhidListAdapter.uhids = uhidList;
        uhidListAdapter.checkedStates.clear();
        // Pre-check the primary UHID and remember its position.
        for (int i = 0; i < uhidList.size(); i++) {
            // Example: primary flags false, true, false give checked states false, true, false for
            // positions 0 to 2 and store position 1. With two primaries the later index is stored;
            // with none, the preference keeps its earlier value.
            uhidListAdapter.checkedStates.put(i, uhidList.get(i).getPrimary());
            if (uhidList.get(i).getPrimary()) PreferenceUtils.putInt(i, "selected_uhid_position");
        }
        // Refreshes the list only after both the data and the checked states are in place.
        uhidListAdapter.notifyDataSetChanged();

        // The submit handler gets the adapter as well as this dialog.
        mButtonSingleSubmit.setOnClickListener(new UhidPrimaryClickListener(this, uhidListAdapter));
        img_cross.setOnClickListener(new UhidSecondaryClickListener(this));

        return rootView;
    }

    public interface UhidSelectionListener {
        void onSubmit();

        void onClose();
    }


}
