package com.lorvivio.qrgmitr.utils;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The app's date picker dialog: the platform picker opened on the given year, month (0-11) and day.
 */
public class CustomDatePickerDialog extends DatePickerDialog {
    public CustomDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }
}
