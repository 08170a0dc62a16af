/*
 * Shows a web page whose address and toolbar title come from the url and title intent extras, with
 * JavaScript enabled. TermsWebViewClient and TermsBackKeyListener each receive the activity and
 * handle page events and back keys, and the back icon finishes the screen. The notification badge
 * area is hidden, though onStart still refreshes its count.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public class TermsAndConditionActivity extends AppCompatActivity {

    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;
    public WebView webView;
    public ProgressBar progressBar;
    public String url;
    public TextView toolbarTitle, notificationCountText;
    public FrameLayout notificationLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);

        webView = findViewById(R.id.webViewHosWebsite);
        progressBar = findViewById(R.id.progressBar);
        toolbarTitle = findViewById(R.id.txtToolbarText);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationLayout = findViewById(R.id.imgToolbarNotification);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A missing url extra becomes an empty string, so loadUrl is never handed null.
        if (url == null) {
            url = "";
        }
        toolbarTitle.setText(title);
        // The progress bar is made visible before loading; any exception while setting up the
        // WebView is swallowed.
        try {
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new TermsWebViewClient(this));
            webView.setOnKeyListener(new TermsBackKeyListener(this));
        } catch (Exception e) {
            e.getMessage();
        }
        notificationLayout.setVisibility(View.GONE);
        notificationLayout.setOnClickListener(view -> startActivity(new Intent(TermsAndConditionActivity.this,
                NotificationActivity.class)));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Hides any AppUtils progress indicator when the screen comes back from being stopped.
        AppUtils.hideProgress();
    }

    @Override
    public void onStart() {
        super.onStart();
        int notificationCount = PreferenceUtils.getInt(0, "notification_count");
        // Badge rule: 1 to 99 shows the number, 100 or more shows 99+, and zero or less hides it.
        if (notificationCount > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            if (notificationCount < 100) {
                notificationCountText.setText(notificationCount + "");
            } else {
                notificationCountText.setText("99+");
            }
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.imgToolbarBack)
    public void onFinish() {
        finish();
    }
}
