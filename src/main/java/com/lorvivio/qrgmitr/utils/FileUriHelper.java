package com.lorvivio.qrgmitr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File paths of the pictures that the upload screens pick or take, and the shrinking of a cropped
 * picture before it is uploaded.
 */
public class FileUriHelper {
    public static final int MAX_SIDE = 1024;
    public final Context context;

    public FileUriHelper(Context context) {
        this.context = context;
    }

    /**
     * Absolute path of the file at path; a "file:" URI gives its path.
     */
    public String resolvePath(String path) {
        if (path.startsWith("file:")) path = Uri.parse(path).getPath();
        return new File(path).getAbsolutePath();
    }

    /**
     * Rewrites the picture at path as a JPEG whose longer side is at most MAX_SIDE pixels. A file
     * that is not a picture is left as it is.
     */
    public void processImage(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
