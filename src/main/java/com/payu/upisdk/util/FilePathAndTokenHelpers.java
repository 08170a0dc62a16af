// The app's own helpers kept under the package name the shrunk build gave them (the path of a
// picked file and the FCM token listener), plus the three members that the payment SDK's cases in
// the dispatchers call on it (p, o, g), as a plain stand-in of that SDK (not served).
package com.payu.upisdk.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.lorvivio.qrgmitr.ui.patient.fragments.FcmTokenListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** As an FCM token listener it stores the token like FcmTokenListener. */
public class FilePathAndTokenHelpers extends FcmTokenListener {

    /**
     * Absolute path of a picked or camera Uri: the file itself, the media store's path, or else a
     * copy of the content in the cache directory; null when the content cannot be read.
     */
    public static String resolveFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = "picked_file";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) name = new File(cursor.getString(display)).getName();
            }
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    /** Payment SDK: whether a network connection is up. */
    public static boolean p(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Payment SDK: shows the message (the icon is not shown by this stand-in). */
    public static void o(String message, int icon, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /** Payment SDK: called before a saved card is deleted; this stand-in keeps no state for it. */
    public static void g() {
    }
}
