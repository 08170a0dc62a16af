package com.lorvivio.qrgmitr.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Turns a file path into the part that follows "file:///" in a file Uri: the leading slash is
 * dropped and each path segment is Uri-encoded, so names with spaces or '#' survive Uri.parse.
 */
public final class FileUriHelper {
    public final Context context;

    public FileUriHelper(Context context) {
        this.context = context;
    }

    public String resolvePath(String path) {
        StringBuilder builder = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('/');
            }
            builder.append(Uri.encode(segment));
        }
        return builder.toString();
    }
}
