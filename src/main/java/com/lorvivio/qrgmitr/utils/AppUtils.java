package com.lorvivio.qrgmitr.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lorvivio.qrgmitr.backend.patient.LogoutApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.baseclasses.DialogCancelListener;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;
import com.lorvivio.qrgmitr.ui.patient.dialogs.AppLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by every screen: the one loader dialog, the network check, the end of a session,
 * the way back to login, the keyboard, dates and links. Several names are kept for one helper
 * because the screens call it by each of them.
 */
public final class AppUtils {

    public static SubstringHighlighter highlighter;

    /** The loader on screen, if any; showing a new one hides it first. */
    private static AppLoader loader;

    public static void showProgress(Context context) {
        hideProgress();
        loader = new AppLoader(context, new DialogCancelListener());
        loader.show();
    }

    public static void showProgressDialog(Context context) {
        showProgress(context);
    }

    public static void showLoader(Context context) {
        showProgress(context);
    }

    public static void showRequestDialog(Context context) {
        showProgress(context);
    }

    public static void clearNetworkError(Context context) {
        showProgress(context);
    }

    public static void hideProgress() {
        if (loader != null) {
            if (loader.isShowing()) loader.dismiss();
            loader = null;
        }
    }

    public static void hideProgressDialog() {
        hideProgress();
    }

    public static void hideLoader() {
        hideProgress();
    }

    public static void dismissProgress() {
        hideProgress();
    }

    public static void dismissProgressDialog() {
        hideProgress();
    }

    public static void dismissLoader() {
        hideProgress();
    }

    public static void refresh() {
        hideProgress();
    }

    public static void refreshAppState() {
        hideProgress();
    }

    public static void checkSession() {
        hideProgress();
    }

    public static void logInfo() {
        hideProgress();
    }

    public static boolean isNetworkAvailable(Context context) {
        return BaseActivity.isInternetConnected(context);
    }

    public static boolean isInternetConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isInternetConnectionAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /** Forgets the signed-in user: every stored value goes except the push token. */
    public static void clearSession() {
        String token = PreferenceUtils.getString("fcm_token", null);
        PreferenceUtils.clear();
        PreferenceUtils.putString("fcm_token", token);
    }

    /** Ends a session that a reply's ApiCode says is no longer valid, and goes back to user type selection. */
    public static void logout(Context context) {
        clearSession();
        openLogin(context);
    }

    /**
     * The user's own logout: tells the server (LogoutApi clears the stored values, all but the push
     * token, once it answers) and goes back to user type selection.
     */
    public static void clearSession(Context context) {
        try {
            LogoutApi.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        openLogin(context);
    }

    public static void redirectToLogin(Context context) {
        logout(context);
    }

    public static void handleInvalidSession(Context context) {
        logout(context);
    }

    public static void showSessionExpired(Context context) {
        logout(context);
    }

    public static void handleInvalidApiCode(Context context) {
        logout(context);
    }

    public static void showSessionExpiredDialog(Context context) {
        logout(context);
    }

    public static void handleApiError(Context context) {
        logout(context);
    }

    /**
     * Starts MainActivity in a new task with logout_called set, so it shows user type selection and
     * the way to login. The guest prompt's close ends here too.
     */
    public static void openLogin(Context context) {
        hideProgress();
        PreferenceUtils.putBoolean("logout_called", true);
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void refreshActivity(Context context) {
        openLogin(context);
    }

    public static void closeScreen(Context context) {
        openLogin(context);
    }

    public static void onPingAlertClosed(Context context) {
        openLogin(context);
    }

    public static void refreshScreen(Context context) {
        openLogin(context);
    }

    public static void handleDialogClose(Context context) {
        openLogin(context);
    }

    public static void handleAlertAction(Context context) {
        openLogin(context);
    }

    public static void openPreLoginNotificationActivity(Context context) {
        openLogin(context);
    }

    public static void openLoginScreen(Context context) {
        openLogin(context);
    }

    public static void navigateToLogin(Context context) {
        openLogin(context);
    }

    public static void logoutUser(Context context) {
        openLogin(context);
    }

    public static void clearUserData(Context context) {
        openLogin(context);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void dismissKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void setupToolbar(Activity activity) {
        hideKeyboard(activity);
    }

    public static void configureDrawer(Activity activity) {
        hideKeyboard(activity);
    }

    public static void setupActivity(Activity activity) {
        hideKeyboard(activity);
    }

    public static void setupView(Activity activity) {
        hideKeyboard(activity);
    }

    public static void prepareContext(Activity activity) {
        hideKeyboard(activity);
    }

    /** Rewrites a date from one SimpleDateFormat pattern to another; "" when it does not parse. */
    public static String convertDateFormat(String value, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.US).format(new SimpleDateFormat(fromPattern).parse(value));
        } catch (ParseException e) {
            return "";
        }
    }

    public static String convertDate(String value, String fromPattern, String toPattern) {
        return convertDateFormat(value, fromPattern, toPattern);
    }

    public static String formatDateTime(String value, String fromPattern, String toPattern) {
        return convertDateFormat(value, fromPattern, toPattern);
    }

    /** Today as the server writes appointment dates. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Now as the server writes time slots. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openFile(Context context, String url) {
        openUrl(context, url);
    }

    public static void openPdf(Context context, String url) {
        openUrl(context, url);
    }

    public static void openDocument(Context context, String url) {
        openUrl(context, url);
    }

    /** Saves the file into Downloads through the system download manager. */
    public static void downloadFile(Context context, String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void shareFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, path);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
