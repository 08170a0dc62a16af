/*
 * Builds a titleless dialog from the app_loader layout over a transparent window, so only the
 * layout's own content is visible on top of the screen. The constructor passes cancelable as true
 * together with the listener to the platform Dialog.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.ApppLoaderView;

/**
 * Loading dialog shown by BaseActivity while a request runs. Back cancels it and tells the listener.
 */
public class AppLoader extends android.app.Dialog {
    CardView cardAppLoader;
    ApppLoaderView imgApploader;
    RelativeLayout llLoadingView;
    TextView txtLoadingText;

    public AppLoader(Context context, OnCancelListener cancelListener) {
        super(context, true, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView; requesting it after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_loader);
        // Binding runs after setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
