package com.lorvivio.qrgmitr.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Absolute file path of a picked or camera Uri, as com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath finds it.
 */
public final class UriPathResolver {
    public static String getPath(Context context, Uri uri) {
        return com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(context, uri);
    }
}
