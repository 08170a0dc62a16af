/*
 * Decides where the app goes after launch. onActivityCreated reads the saved LoginResponse to set
 * needsLogin and makes sure the app's media folder exists. The first onResume with a network
 * starts the app version check with ForceUpdateResultListener, which later posts SplashRetryTask
 * on this fragment's handler to pick the next screen. Without a network, or when the check fails,
 * an alert is shown whose buttons finish the activity. The handler, requestStartTime and
 * needsLogin are shared with those helper classes.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.AppVersionApi;
import com.lorvivio.qrgmitr.baseclasses.BaseFragment;
import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.io.File;
import java.util.Date;

public class SplashFragment extends BaseFragment
{
    /**
     * The stored entry user type value that SplashRetryTask treats like a missing login.
     */
    public static final int DEFAULT_USER_TYPE = 0;
    /**
     * Bound to the thread that creates the fragment; SplashRetryTask is posted here, and pending
     * posts are removed in onDestroyView.
     */
    public final Handler handler = new Handler();
    /**
     * Wall-clock time of the version request, which ForceUpdateResultListener uses to hold the
     * splash for at least one second.
     */
    public long requestStartTime;

    public Unbinder unbinder;

    public boolean needsLogin = true;

    /**
     * Cleared after the first version request so that later resumes do not repeat it.
     */
    public boolean fetchUpdateConfig = true;


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // For an empty preference Gson returns null, which is treated as needing login, and so is
        // a response with no data.
        LoginPojo loginPojo = new Gson().fromJson(PreferenceUtils.getString("LoginResponse", ""), LoginPojo.class);
        if (loginPojo != null)
            needsLogin = loginPojo.getData() == null;
        else
            needsLogin = true;



        // The folder path is external storage plus Android/media/<package>/QRGMitr, and mkdirs
        // creates any missing parents.
        File file = new File(Environment.getExternalStorageDirectory().getPath(),
                "/Android/media/" + getContext().getPackageName() + "/QRGMitr");

        if (!file.exists()){
            file.mkdirs();
        }

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v=inflater.inflate(R.layout.splash_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);




        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping pending callbacks keeps a delayed SplashRetryTask from running after the view
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }

    @Override
    public void onResume()
    {
        super.onResume();



        if (AppUtils.isNetworkAvailable(getContext())) {
            if (fetchUpdateConfig) {
                requestStartTime = new Date().getTime();
                try {
                    final AppVersionApi.AppVersionCallback appVersionCallback = new ForceUpdateResultListener(this);
                    AppVersionApi.verifyAppVersion(getContext(), appVersionCallback);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                    if (mainActivity.isActive) {
                        AppUtils.hideProgressDialog();
                        showErrorDialog(getString(R.string.error_request_failed));
                    }
                }
                // This is cleared even when building the request throws, so a failed attempt is
                // not retried on a later resume.
                fetchUpdateConfig = false;
            }
        } else {
            final MyAlertDialog alertDialog = new MyAlertDialog();
            alertDialog.message = getString(R.string.error_internet_connection);
            alertDialog.buttonText = "Ok";
            alertDialog.showDialog(getFragmentManager(), SplashFragment.class.getName(), new MyAlertDismissListener(this, alertDialog));
        }

    }

    /**
     * Shows the message in a one-button alert whose callbacks both dismiss it and finish the main
     * activity.
     */
    public void showErrorDialog(String message) {
        final MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.message = message;
        alertDialog.buttonText = "Ok";
        if (!alertDialog.isAdded())
            alertDialog.showDialog(getFragmentManager(), SplashFragment.class.getName(), new MyAlertDialog.DialogCallback() {
                @Override
                public void onNegativeClick() {
                    alertDialog.dismiss();
                    mainActivity.finish();
                }

                @Override
                public void onPositiveClick() {
                    alertDialog.dismiss();
                    mainActivity.finish();
                }
            });
        else
            Toast.makeText(getContext(), "Issue", Toast.LENGTH_LONG).show();
    }

}
