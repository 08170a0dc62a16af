// Stand-in for the payment SDK's bank page settings (the SDK is not served).
package com.payu.custombrowser.bean;

public class CustomBrowserData {

    public static final CustomBrowserData SINGLETON = new CustomBrowserData();

    private Callback payuCustomBrowserCallback;

    public Callback getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }

    public interface Callback {
        /** The user confirmed leaving the bank page. */
        void onBackApprove();
    }
}
