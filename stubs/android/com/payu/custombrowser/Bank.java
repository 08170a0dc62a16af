// Stand-in for the payment SDK's bank page (the SDK is not served): the stand-in never opens it.
package com.payu.custombrowser;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

public class Bank extends Fragment {

    /** The dialog that shows, if any. */
    public Dialog i0;
    /** The hosting screen. */
    public Activity a0;

    public static void O(Bank bank, View view) {
    }

    public static void Q(Bank bank, int position) {
    }

    public static void S(Bank bank, View view) {
    }

    public void postToPaytxn() {
    }

    public void killSnoozeService() {
    }

    public void cancelTransactionNotification() {
    }

    public void addEventAnalytics(String key, String value) {
    }

    public void dismissSnoozeWindow() {
    }

    public void showBackButtonDialog() {
    }
}
