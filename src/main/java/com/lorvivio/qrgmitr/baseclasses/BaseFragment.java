/*
 * Gives fragments a typed handle on their host: onAttach stores the context as a BaseActivity and,
 * when the host is a MainActivity, LandingActivity or DrLandingActivity, also in the matching
 * field, leaving the other fields null.
 */
package com.lorvivio.qrgmitr.baseclasses;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvivio.qrgmitr.ui.doctor.activities.DrLandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.LandingActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;

public abstract class BaseFragment extends Fragment {

    public BaseActivity activity;
    public MainActivity mainActivity;
    public DrLandingActivity drLandingActivity;

    public LandingActivity landingActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host does not extend BaseActivity.
        activity = (BaseActivity) context;

        if(context instanceof MainActivity)
            mainActivity =(MainActivity)context;

        if(context instanceof LandingActivity)
            landingActivity=(LandingActivity)context;

        if(context instanceof DrLandingActivity)
            drLandingActivity = (DrLandingActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
