/*
 * WebViewClient for the terms screen that opens every followed link inside the same WebView and
 * shows the activity's progress bar until the page finishes loading. The bar is touched only when
 * it is not null.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TermsWebViewClient extends WebViewClient {
    public final TermsAndConditionActivity activity;

    public TermsWebViewClient(TermsAndConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        // Loading the URL here and returning true keeps navigation inside this WebView instead of
        // handing it to another app.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }
}
