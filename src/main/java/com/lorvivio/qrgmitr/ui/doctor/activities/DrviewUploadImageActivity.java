/*
 * Shows the images of one appointment in a three-column grid. onCreate reads the AppointmentId
 * extra, gives it to the adapter and shows it in the name view. It then requests the images with
 * the facility and doctor ids stored in preferences, and UploadImagesCallback receives the result.
 * Without a network it shows an alert instead, and the cross button closes the screen.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentImagesApi;
import com.lorvivio.qrgmitr.ui.doctor.adapters.DocumentImageAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.ui.patient.fragments.LoginFragment;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;

public class DrviewUploadImageActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public Integer appointmentId;
    public DocumentImageAdapter adapter;
    public RecyclerView imagesRecyclerView;
    public ImageView closeButton;
    public final String message = "";

    /**************************************************************************************************
     * Sets up the image grid, fetches the appointment's images and binds the close button.
     **************************************************************************************************/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drview_upload_image);
        // A missing extra yields DEFAULT_VALUE, 0, which is then sent as the appointment id.
        appointmentId = getIntent().getIntExtra("AppointmentId", DEFAULT_VALUE);
        adapter = new DocumentImageAdapter(this, appointmentId);
        imagesRecyclerView = findViewById(R.id.rv_images);
        closeButton = findViewById(R.id.imgCross);

        TextView docNameView = findViewById(R.id.TvDocName);
        // appointmentId is boxed from getIntExtra's int, so it is never null here and the view
        // always gets the id, 0 when the extra is absent.
        if (appointmentId != null) {
            docNameView.setText(appointmentId.toString());
        }
        imagesRecyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imagesRecyclerView.setLayoutManager(layoutManager);
        if (AppUtils.isNetworkAvailable(this)) {
            // The progress dialog is shown before the request and is hidden here only if starting
            // the request throws.
            AppUtils.showProgressDialog(this);
            try {
                AppointmentImagesApi.fetchAppointmentImages(this,
                        PreferenceUtils.getInt(0, "facility_id"),
                        PreferenceUtils.getInt(0, "DoctorId"),
                        appointmentId, new UploadImagesCallback(this));
            } catch (Exception e) {
                e.getMessage();
                AppUtils.hideProgressDialog();
            }
        } else {
            // The alert title comes from the message field, and AlertDismissListener dismisses the
            // dialog on either button.
            MyAlertDialog dialog = new MyAlertDialog();
            dialog.message = getString(R.string.error_internet_connection);
            dialog.buttonText = "Ok";
            dialog.title = message;
            dialog.showDialog(getSupportFragmentManager(), LoginFragment.class.getName(), new AlertDismissListener(dialog));
        }
        // The close button is wired with or without a network, so the screen can always be left.
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /*************************************************************************************************
     * Closes the current activity when the button is clicked.
     *************************************************************************************************/
    private void onCloseClick(View view) {
        finish();

    }
}
