package com.lorvivio.qrgmitr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a file path into the part that follows "file:///" in a file Uri: the leading slash is
 * dropped and each path segment is Uri-encoded, so names with spaces or '#' survive Uri.parse. It
 * also shrinks a cropped picture before it is uploaded.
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

    /**
     * Rewrites the picture at path as a JPEG whose longer side is at most 1024 pixels. A file that
     * is not a picture is left as it is.
     */
    public void processImage(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        float scale = Math.min(1f, 1024f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
