/*
 * Dialog for closing an appointment: the doctor picks a reason from a spinner and may enter free
 * text. Once the activity exists, it fetches reasons through ReasonMasterApi, and
 * ReasonsLoadedCallback fills the shared reasons list and sets the spinner adapter. On submit, it
 * reads the appointment id from the arguments and sends the selected reason's id, that id and the
 * trimmed text to SaveAppointmentRemark with a SubmitCallback. Views are bound in onCreateView and
 * unbound in onDestroyView, so the click handlers need a live view.
 */
package com.lorvivio.qrgmitr.ui.doctor.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.InlineHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.ReasonMasterApi;
import com.lorvivio.qrgmitr.backend.doctor.SaveAppointmentRemark;
import com.lorvivio.qrgmitr.models.doctor.response.DrReasonsListData;
import com.lorvivio.qrgmitr.utils.AppUtils;

import org.json.JSONException;

import java.util.ArrayList;

public class CloseAppointment extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * ReasonsLoadedCallback appends to this same list, putting a placeholder at index 0 and then
     * the server reasons. Spinner positions therefore equal indices here, which is what the submit
     * handler relies on.
     */
    public final ArrayList<DrReasonsListData> reasons = new ArrayList<>();
    public Unbinder unbinder;
    public View rootView;
    @BindView(R.id.imgCloseIcon)
    ImageView imgCloseIcon;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a network, only a toast is shown and the dialog stays open with no adapter. The
        // spinner then reports position -1, so submit only asks for a reason.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showProgressDialog(getActivity());
            try {
                // On success, ReasonsLoadedCallback hides the progress dialog shown above. If
                // building the request throws, this catch hides it instead.
                ReasonMasterApi.getReasonMaster(getActivity(), new ReasonsLoadedCallback(this));
            } catch (JSONException e) {
                e.printStackTrace();
                AppUtils.hideProgressDialog();
                showErrorAndDismiss(getString(R.string.error_response));
            }
        } else {
            Toast.makeText(getActivity(), "Internet Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.blank_radius_dialog);
        this.rootView = inflater.inflate(R.layout.dialog_close_appointment, container, false);
        // Binding assigns the four view fields and wires both click handlers. The returned
        // Unbinder must be released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.imgCloseIcon)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btnSubmit)
    public void closeAppointment() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            String appointmentId = getArguments().getString("appointmentId");
            String opinion = InlineHelpers.trimmedText(edtDescription);
            // Position 0 is the placeholder and an unloaded spinner reports -1, so only a real
            // reason passes. For example, position 2 picks reasons.get(2), the second reason from
            // the server.
            if (spinner.getSelectedItemPosition() > 0) {
                String reasonId = String.valueOf(reasons.get(spinner.getSelectedItemPosition()).getReasonPk_Id());
                getActivity();
                try {
                    // The reason key is sent as its decimal string, e.g. 7 becomes "7".
                    SaveAppointmentRemark.saveAppointmentRemark(getActivity(), reasonId, appointmentId, opinion, new SubmitCallback(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.hideProgressDialog();
                    showErrorAndDismiss(getString(R.string.error_response));
                }
            } else {
                Toast.makeText(getActivity(), "Plese select a reason", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Internet Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners. A second unbind on the same binding throws.
        unbinder.unbind();
    }

    /**
     * Shows the save result as a toast.
     */
    public final void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used when a request cannot be built: it toasts the message and then closes the dialog
     * through its Dialog object.
     */
    public final void showErrorAndDismiss(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        getDialog().dismiss();
    }
}
