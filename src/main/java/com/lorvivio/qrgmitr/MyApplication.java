/*
 * Hands the application to PreferenceUtils as the app process starts, before any activity is
 * created.
 */
package com.lorvivio.qrgmitr;

import android.app.Application;

import com.lorvivio.qrgmitr.utils.PreferenceUtils;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtils.init(this);
    }
}
