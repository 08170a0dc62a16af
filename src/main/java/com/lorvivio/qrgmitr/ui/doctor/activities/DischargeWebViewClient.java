/*
 * Keeps every link in the discharge summary inside its own WebView and shows the activity's
 * progress bar while a page loads. Following a link shows the bar, and the finished load hides it
 * again.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DischargeWebViewClient extends WebViewClient {
    public final DrDischargeSummaryActivity activity;

    public DischargeWebViewClient(DrDischargeSummaryActivity drDischargeSummaryActivity) {
        this.activity = drDischargeSummaryActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The null check lets this client run before the activity has set its progress bar.
        View view = this.activity.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        View view = this.activity.progressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The link is loaded into the same WebView, and returning true tells the WebView the app
        // has handled it, so no outside browser opens.
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }
}
