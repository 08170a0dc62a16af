// Stand-in for the payment SDK's shared dialog state and dialog helpers (the SDK is not served).
package com.payu.upisdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.payu.ui.model.models.IconInfo;
import com.payu.ui.model.utils.ColorUtils;

import kotlin.Pair;

public class UpiDialogHolder {

    public static Dialog progressDialog;
    public static Dialog dialog;
    public static Snackbar snackbar;
    public static String snackbarMessage;
    public static String snackbarAction;
    public static int retryCount;
    public static int pollingCount;
    public static Integer optionPosition;
    public static Integer cardPosition;

    /** Tints the view with the colour text when it is valid, else with the colour resource. */
    public static void applyBackgroundColor(Context context, View view, String color, int defaultColorRes) {
        if (color != null && ColorUtils.isValidColor(color)) {
            view.setBackgroundColor(Color.parseColor(color));
        } else if (defaultColorRes != 0) {
            view.setBackgroundColor(context.getColor(defaultColorRes));
        }
    }

    public static void applyTextColor(TextView view, String color) {
        if (color != null && ColorUtils.isValidColor(color)) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    /** Shows the message in an alert, with the icon when there is one. */
    public static void showAlert(String message, int icon, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity).setMessage(message).setIcon(icon)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Shows a UPI notice; the stand-in has no UPI apps to tell of. */
    public static void show(Activity activity, View root, Object listener, IconInfo info) {
    }

    /** The address of an icon; the stand-in serves no icons. */
    public static String iconUrl(String key, String type, Context context, boolean large, Pair<Integer, Integer> size) {
        return null;
    }

    /** Loads the icon at the address, or shows the placeholder. */
    public static void loadIcon(Activity activity, ImageView view, Integer placeholder, String url) {
        if (view != null && placeholder != null) {
            view.setImageResource(placeholder);
        }
    }
}
