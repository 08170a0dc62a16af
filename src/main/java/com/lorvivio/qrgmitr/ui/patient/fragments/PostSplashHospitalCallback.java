/*
 * Handles the hospital-list response for the post-splash screen in two passes. The first pass runs
 * whenever data is present: it refills the fragment's hospital and user-type spinner lists and
 * stores all four lists as JSON in preferences. The second pass runs only while the fragment is
 * started: it rebuilds the hospital names and ids again, builds the banner pager and its page
 * indicator from the first item's banners, and hides the loader. When the response has no items,
 * the second pass falls back to copies of the fragment's own hospital lists.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lorvivio.qrgmitr.backend.patient.HospitalListApi;
import com.lorvivio.qrgmitr.models.patient.response.Banner;
import com.lorvivio.qrgmitr.models.patient.response.HospListData;
import com.lorvivio.qrgmitr.models.patient.response.Hospital;
import com.lorvivio.qrgmitr.models.patient.response.HospitalListPojo;
import com.lorvivio.qrgmitr.models.patient.response.UserType;
import com.lorvivio.qrgmitr.ui.patient.adapters.BannerPagerAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PostSplashHospitalCallback implements HospitalListApi.HospitalListListener {
    public final PostSplashFragment fragment;

    public PostSplashHospitalCallback(PostSplashFragment postSplashFragment) {
        this.fragment = postSplashFragment;
    }

    @Override
    public final void onSuccess(HospitalListPojo hospitalListPojo) {
        if (hospitalListPojo.getData() != null) {
            List<HospListData> data = hospitalListPojo.getData();
            PostSplashFragment postSplashFragment = this.fragment;
            // Clearing first makes a repeated response replace the lists; with an empty data list
            // only the "Select Hospital" header is left and preferences are not written.
            postSplashFragment.spinnerFacilityIds.clear();
            postSplashFragment.spinnerHospitalNames.clear();
            postSplashFragment.spinnerUserTypeNames.clear();
            postSplashFragment.spinnerUserTypeIds.clear();
            postSplashFragment.spinnerHospitalNames.add("Select Hospital");
            if (data != null && data.size() > 0) {
                // These aliases refer to the fragment's spinner lists, so adding through them
                // fills the fragment fields; the names list keeps its header at index 0, one
                // position ahead of the matching facility id.
                ArrayList arrayList = postSplashFragment.spinnerHospitalNames;
                ArrayList arrayList2 = postSplashFragment.spinnerFacilityIds;
                Iterator<Hospital> it = data.get(0).getHospitals().iterator();
                while (it.hasNext()) {
                    Hospital next = it.next();
                    arrayList.add(next.getFacilityName());
                    arrayList2.add(next.getFacilityId());
                }
                Iterator<UserType> it2 = data.get(0).getUserTypes().iterator();
                while (it2.hasNext()) {
                    UserType next2 = it2.next();
                    postSplashFragment.spinnerUserTypeIds.add(next2.getId());
                    postSplashFragment.spinnerUserTypeNames.add(next2.getUserType());
                }
                // Preferences hold the names with the header and the ids without it, for example
                // ["Select Hospital", "A"] and [5].
                String json = new Gson().toJson(arrayList);
                String json2 = new Gson().toJson(arrayList2);
                String json3 = new Gson().toJson(postSplashFragment.spinnerUserTypeIds);
                String json4 = new Gson().toJson(postSplashFragment.spinnerUserTypeNames);
                PreferenceUtils.putString("hospital_list", json);
                PreferenceUtils.putString("facility_list", json2);
                PreferenceUtils.putString("userTypeID_list", json3);
                PreferenceUtils.putString("userTypes_list", json4);
            }
        }
        if (this.fragment.isStarted) {
            List<HospListData> data2 = hospitalListPojo.getData();
            PostSplashFragment postSplashFragment2 = this.fragment;
            if (postSplashFragment2.isStarted) {
                // The hospital lists are rebuilt from the same response, while the user-type lists
                // stay as the first pass filled them.
                postSplashFragment2.spinnerFacilityIds.clear();
                postSplashFragment2.spinnerHospitalNames.clear();
                postSplashFragment2.spinnerHospitalNames.add("Select Hospital");
                if (data2 != null && data2.size() > 0) {
                    List<Banner> banners = data2.get(0).getBanners();
                    Iterator<Hospital> it3 = data2.get(0).getHospitals().iterator();
                    while (it3.hasNext()) {
                        Hospital next3 = it3.next();
                        postSplashFragment2.spinnerHospitalNames.add(next3.getFacilityName());
                        postSplashFragment2.spinnerFacilityIds.add(next3.getFacilityId());
                    }
                    // These are parallel per-banner lists of image URL, redirect URL and whether a
                    // redirect exists; the map gives each page index its indicator state,
                    // initially false.
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    ArrayList arrayList5 = new ArrayList();
                    HashMap hashMap = new HashMap();
                    for (int i = 0; i < banners.size(); i++) {
                        arrayList3.add("https://media.clinic.example/Files/Banners/" + banners.get(i).getFileName());
                        arrayList4.add(banners.get(i).getRedirectUrl());
                        // A banner whose redirect URL is empty is flagged false.
                        arrayList5.add(Boolean.valueOf(!banners.get(i).getRedirectUrl().isEmpty()));
                        hashMap.put(Integer.valueOf(i), false);
                    }
                    // Page 0 starts highlighted. With three banners the map becomes {0: true, 1:
                    // false, 2: false}; with no banners it still holds 0: true while the indicator
                    // count is 0.
                    hashMap.put(0, true);
                    FragmentActivity activity = postSplashFragment2.getActivity();
                    BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, arrayList3, arrayList4, arrayList5, false);
                    postSplashFragment2.loginPager.setAdapter(bannerPagerAdapter);
                    postSplashFragment2.loginPager.setCycle(true);
                    postSplashFragment2.loginPager.B();
                    int size = arrayList3.size();
                    IndicatorAdapter indicatorAdapter = new IndicatorAdapter(size, hashMap);
                    postSplashFragment2.getContext();
                    // Orientation 0 lays the indicators out horizontally, and the layout is not
                    // reversed.
                    postSplashFragment2.rv_indicator.setLayoutManager(new LinearLayoutManager(postSplashFragment2.getContext(), 0, false));
                    postSplashFragment2.rv_indicator.setAdapter(indicatorAdapter);
                    // The page-change listener is given the same URL list, map and indicator
                    // adapter that the indicator was built with.
                    postSplashFragment2.loginPager.b(new BannerPageChangeListener(arrayList3, hashMap, indicatorAdapter));
                } else {
                    postSplashFragment2.spinnerFacilityIds.clear();
                    postSplashFragment2.spinnerHospitalNames.clear();
                    // With no data, the spinner fields get copies of the fragment's hospitalNames and
                    // facilityIds lists, so later changes through the spinner fields leave those
                    // lists as they are.
                    postSplashFragment2.spinnerHospitalNames = new ArrayList<>(postSplashFragment2.hospitalNames);
                    postSplashFragment2.spinnerFacilityIds = new ArrayList<>(postSplashFragment2.facilityIds);
                }
                // This runs only while the fragment is started, whether or not data was present.
                postSplashFragment2.activity.hideLoader();
            }
        }
    }

    @Override
    public final void onError(String errorMessage) {
        PostSplashFragment postSplashFragment = this.fragment;
        // Before the fragment starts, or after it stops, an error neither hides the loader nor
        // shows a dialog.
        if (postSplashFragment.isStarted) {
            postSplashFragment.activity.hideLoader();
            this.fragment.showErrorDialog(errorMessage);
        }
    }
}
