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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import org.apache.commons.lang3.StringUtils;

import java.util.Objects;

/**
 * Single-button message dialog. Set title, message and buttonText before show; the button calls
 * the callback's onPositiveClick and the close icon its onNegativeClick. The callback dismisses.
 */
public class MyAlertDialog extends DialogFragment {
    public String title;
    public String message;
    public String buttonText;
    // The patient the message is about; shown under the message when set.
    public String uhid;
    public DialogCallback callback;
    TextView tv_title;
    TextView tv_title_hint;
    Button btn_single_submit;
    public Unbinder binder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Shows the dialog unless it is already added; the callback is kept from the first show.
     */
    public void showDialog(FragmentManager fragmentManager, String tag, DialogCallback callback) {
        if (!isVisible() && !isAdded() && fragmentManager != null) {
            show(fragmentManager, tag);
            this.callback = callback;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View rootView = inflater.inflate(R.layout.my_alert_dialog, container, false);
        binder = ButterKnife.bind(this, rootView);
        // Without a title the hospital chosen at login is shown, or the app name.
        String hospital = PreferenceUtils.getString("selected_hospital_during_login", "");
        tv_title.setText(!StringUtils.isEmpty(title) ? title
                : hospital.isEmpty() ? getString(R.string.app_name) : hospital);
        tv_title_hint.setText(StringUtils.isEmpty(uhid) ? message : message + "\n" + uhid);
        if (!StringUtils.isEmpty(buttonText)) btn_single_submit.setText(buttonText);
        setCancelable(false);
        return rootView;
    }

    public void onSubmitClick() {
        if (callback != null) callback.onPositiveClick();
    }

    public void onCrossImageClick() {
        if (callback != null) callback.onNegativeClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    public interface DialogCallback {
        void onPositiveClick();

        void onNegativeClick();
    }
}
