/*
 * Input filter that accepts an edit only when every inserted character is an ASCII letter, a digit
 * or one of . @ _ - *.
 */
package com.lorvivio.qrgmitr.utils;

import android.text.InputFilter;
import android.text.Spanned;

public final class EmailCharFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String blockCharacterSet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890.@_-*";
            for (int i = start; i < end; i++) {
                if (!blockCharacterSet.contains(String.valueOf(source.charAt(i))))
                {
                    // A single disallowed character rejects the whole inserted chunk, so pasting
                    // "a b" inserts nothing because of the space.
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null keeps the input as typed. Deletions always pass, because the loop does not run when
        // start equals end.
        return null;
    }
}
