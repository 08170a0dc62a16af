/*
 * Wraps one SharedPreferences file named after the package; every getter and setter goes straight
 * to the field that init sets, so any call before init throws NullPointerException. Writes use
 * apply, which updates the in-memory values at once and saves to disk in the background. The extra
 * names (saveString, setInt, getValue, clearAll and so on) forward to the base methods, and the
 * int setters exist in both argument orders.
 */
package com.lorvivio.qrgmitr.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, in one SharedPreferences file that MyApplication.onCreate opens through
 * init. Int getters take the default first and the key second.
 */
public final class PreferenceUtils {

    /**
     * Each constant's value is its own name; changing the string would leave values already stored
     * under the old key unread.
     */
    public static final String PREF_DR_ENDORCED_EMP_MOBILENO = "PREF_DR_ENDORCED_EMP_MOBILENO";
    public static final String PREF_DR_REQUESTED_EMP_MOBILENO = "PREF_DR_REQUESTED_EMP_MOBILENO";
    public static final String PREF_RM_NAME = "PREF_RM_NAME";
    public static final String HOSPITALNAME = "HOSPITALNAME";
    public static final String PREF_IS_DOCTOR_API_MODE_ENDORCED = "PREF_IS_DOCTOR_API_MODE_ENDORCED";
    public static final String Rm_Employee_ID = "Rm_Employee_ID";
    public static final String PREF_IS_EMPLOYEE_TYPE = "PREF_IS_EMPLOYEE_TYPE";
    public static final String PREF_IS_USER_LOGIN = "PREF_IS_USER_LOGIN";
    public static final String PREF_IS_DOCTOR_LOGIN_APPROVED = "PREF_IS_DOCTOR_LOGIN_APPROVED";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // MODE_PRIVATE keeps the file to this app; calling init again only replaces the handle to
        // the same file.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static int getInt(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    public static int getPreference(int defaultValue, String key) {
        return getInt(defaultValue, key);
    }

    public static int getValue(int defaultValue, String key) {
        return getInt(defaultValue, key);
    }

    public static void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Same as putInt(value, key); the overloads differ only in parameter order, so either order
     * stores under the right key.
     */
    public static void putInt(String key, int value) {
        putInt(value, key);
    }

    public static void setInt(int value, String key) {
        putInt(value, key);
    }

    public static void setInt(String key, int value) {
        putInt(value, key);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Removes every stored value, the push token included. */
    public static void clear() {
        preferences.edit().clear().apply();
    }

    public static void clearAll() {
        clear();
    }
}
