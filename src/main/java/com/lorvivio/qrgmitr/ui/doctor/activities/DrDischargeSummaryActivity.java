/*
 * Shows a discharge summary page inside a WebView, loading the address passed as the "url" intent
 * extra. Without extras nothing loads and the progress bar keeps its layout visibility. With
 * extras, the progress bar is shown before loading, JavaScript is enabled, and
 * DischargeWebViewClient and DischargeSummaryBackKeyListener are attached with this activity.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;

public final class DrDischargeSummaryActivity extends BaseActivity {
   public static final int DEFAULT_VALUE = 0;
   public ProgressBar progressBar;
   public WebView webView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_dr_discharge_summary);
      this.webView = (WebView)this.findViewById(R.id.webViewHosWebsite);
      this.progressBar = (ProgressBar)this.findViewById(R.id.progressBar);
      ((ImageView)this.findViewById(R.id.im_approve)).setOnClickListener(new ClickDispatcher(2, this));
      ((FrameLayout)this.findViewById(R.id.imgToolbarNotification)).setOnClickListener(new DoctorActionClickListener(1, this));
      Bundle extras = this.getIntent().getExtras();
      if (extras != null) {
         String url = extras.getString("url");
         this.progressBar.setVisibility(View.VISIBLE);
         // Concatenating with "" turns a missing "url" extra into the text "null" instead of
         // passing null.
         this.webView.loadUrl("" + url);
         this.webView.getSettings().setJavaScriptEnabled(true);
         this.webView.setWebViewClient(new DischargeWebViewClient(this));
         this.webView.setOnKeyListener(new DischargeSummaryBackKeyListener(this));
      }

   }
}
