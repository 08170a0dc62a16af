/*
 * Keeps links in the HTML view screen inside its WebView, and uses AppUtils' shared loader as the
 * busy indicator while a new page loads.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvivio.qrgmitr.utils.AppUtils;

public final class HtmlWebViewClient extends WebViewClient {
    public final HTMLViewActivity activity;

    public HtmlWebViewClient(HTMLViewActivity htmlViewActivity) {
        this.activity = htmlViewActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The activity's progressBar is only checked for presence here; the indicator actually
        // shown and hidden is AppUtils' loader.
        if (this.activity.progressBar != null) {
            AppUtils.hideLoader();
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (this.activity.progressBar != null) {
            // Each followed link shows the loader, and onPageFinished above hides it again when
            // the page completes.
            AppUtils.showLoader(this.activity);
        }
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }
}
