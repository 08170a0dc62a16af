/*
 * Shows a PDF report downloaded from the "pdfUrl" extra. onCreate wires the back, download and
 * share buttons, starts the download and, on Android 8 and later, registers a notification
 * channel. loadPdfFromUrl shows a loader, arms a 45-second timeout on the main looper and enqueues
 * an OkHttp request. Its PdfDownloadCallback gets the shared one-element dismissed flag, the
 * handler, the timeout runnable and the PDFView. If the timeout fires, showErrorDialog appears and
 * either of its buttons leaves the screen. showDownloadCompleteNotification posts a tap-to-open
 * notification for a saved file on that same channel.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.RegistrationActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.joanzapata.pdfview.PDFView;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DrLoginPdfViewer extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public PDFView pdfView;
    public String pdfUrl,hospitalName;
    public ImageView downloadButton,shareButton;
    /**
     * One client per screen instance, used for the report request.
     */
    public final OkHttpClient httpClient = new OkHttpClient();

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdfview_layout);


        pdfView = findViewById(R.id.pdfView);

        ImageView backButton = findViewById(R.id.imgToolbarBack);
        TextView titileTextview=findViewById(R.id.txtToolbarText);
        downloadButton = findViewById(R.id.imgDownload);

        shareButton=findViewById(R.id.imgShare);

        titileTextview.setText("Report");

        pdfUrl = getIntent().getStringExtra("pdfUrl");
        hospitalName = getIntent().getStringExtra("hospitelName");

        backButton.setOnClickListener(v -> onBackPressed());

        // Download hands the URL to whichever app handles ACTION_VIEW; without a connection, the
        // error dialog appears and closes this screen when dismissed.
        downloadButton.setOnClickListener(v->{
            if(AppUtils.isInternetConnected(this))
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)));
            else
                showErrorDialog(getString(R.string.error_internet_connection));
        });

        // Share sends the URL as plain text, not the PDF file itself.
        shareButton.setOnClickListener(v->{
            if(AppUtils.isInternetConnected(this)) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, pdfUrl);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.title_of_the_dialog_system_will_open)));
            }
            else
                showErrorDialog(getString(R.string.error_internet_connection));
        });

        loadPdfFromUrl(pdfUrl, pdfView);

        // Channels exist only from API 26. The id "download_channel" matches the one
        // showDownloadCompleteNotification posts to, and creating a channel that already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download_channel", "Download Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Notifications for PDF downloads");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

    private void loadPdfFromUrl(String pdfUrl, PDFView pdfView) {

        AppUtils.showLoader(DrLoginPdfViewer.this);
        // A one-element array lets the lambda below and the callback share a changing flag, since
        // captured locals must be effectively final.
        final boolean[] isLoaderDismissed = {false};
        Handler handler = new Handler(Looper.getMainLooper());

        // When the timer fires, onDownloadTimeout shows the error only if the flag is still false.
        Runnable timeoutRunnable = () -> onDownloadTimeout(this, isLoaderDismissed, handler, null,"Unable to download report");

        // Start timeout countdown (e.g., 45 seconds)
        handler.postDelayed(timeoutRunnable, 45000); // 45 seconds

        Request request = new Request.Builder()
                .url(pdfUrl)
                .build();

        // enqueue runs the request off the main thread, passing the callback the flag, the
        // handler, the timeout runnable and the view to render into.
        httpClient.newCall(request).enqueue(new PdfDownloadCallback(this, isLoaderDismissed, handler, timeoutRunnable, pdfView));
    }

    /**
     * Does nothing once the flag is true. Otherwise it removes the given runnable, hides the
     * loader and shows the error dialog. The flag is read here, never set.
     */
    public static void onDownloadTimeout(DrLoginPdfViewer drLoginPdfViewer, boolean[] isLoaderDismissed, Handler handler, Runnable timeoutRunnable, String s) {
        if (!isLoaderDismissed[0]) {
            handler.removeCallbacks(timeoutRunnable);
            AppUtils.hideLoader();

            drLoginPdfViewer.showErrorDialog(s);
        }
    }

    /**
     * The title comes from the "hospitelName" extra. Either button closes the dialog and then
     * leaves the screen.
     */
    public final void showErrorDialog(String s) {
        MyAlertDialog alert = new MyAlertDialog();
        alert.message = s;
        alert.buttonText = "Ok";
        alert.title=hospitalName;
        alert.showDialog(getSupportFragmentManager(), RegistrationActivity.class.getName(), new MyAlertDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                alert.dismiss();
                onBackPressed();
            }
            @Override
            public void onNegativeClick() {
                alert.dismiss();
                onBackPressed();
            }
        });
    }

    /**
     * FileProvider builds a content URI under the authority "package name + .provider", which must
     * match a provider declared for the app; getUriForFile throws IllegalArgumentException for a
     * path that provider does not cover.
     */
    public static void showDownloadCompleteNotification(DrLoginPdfViewer viewer, String absolutePath) {

        NotificationManager notificationManager = (NotificationManager)
                viewer.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri uri = FileProvider.getUriForFile(viewer, viewer.getPackageName() + ".provider", new File(absolutePath));

        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(uri, "application/pdf");
        viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // FLAG_IMMUTABLE is required when targeting Android 12 or later. The read grant on the
        // intent lets the opening app read the content URI.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                viewer, 0, viewIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The notification id is fixed at 1, so each completed download replaces the previous
        // notification, and auto-cancel removes it once tapped.
        notificationManager.notify(1, new Notification.Builder(viewer, "download_channel")
                .setContentTitle("Download Complete")
                .setContentText("Tap to view the downloaded file")
                .setSmallIcon(R.drawable.downloadicon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
