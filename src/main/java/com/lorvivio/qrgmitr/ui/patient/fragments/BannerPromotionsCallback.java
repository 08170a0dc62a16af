/*
 * Builds the dashboard's promotion banner carousel once the promotion dialog supplies its list,
 * pager and indicator list. Each promotion becomes a banner image URL, a redirect URL and a flag
 * saying whether that redirect is non-empty, and these fill the pager adapter. A horizontal
 * indicator row is set up whose selection map starts with the first banner marked. A
 * BannerPageChangeListener sharing that same map is registered so the indicators follow page
 * changes. Closing the dialog only dismisses it.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.demono.AutoScrollViewPager;
import com.lorvivio.qrgmitr.models.patient.response.Promotions;
import com.lorvivio.qrgmitr.ui.patient.adapters.BannerPagerAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.AddDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BannerPromotionsCallback implements AddDialog.PromotionDialogListener {
    public final DashBoardFragment dashBoard;
    public final AddDialog addDialog;

    public BannerPromotionsCallback(DashBoardFragment dashBoardFragment, AddDialog addDialog) {
        this.dashBoard = dashBoardFragment;
        this.addDialog = addDialog;
    }

    @Override
    public void onPromotionsBound(List<Promotions> promotionsList, RecyclerView rv_indicator, AutoScrollViewPager viewpager) {
        ArrayList<String> banners = new ArrayList<>();
        ArrayList<String> imageMaps = new ArrayList<>();
        ArrayList<Boolean> mapAvailable = new ArrayList<>();
        HashMap<Integer, Boolean> mapChecker = new HashMap<>();
        // The three lists stay index-aligned with promotionsList, so banner i, its redirect and
        // its flag all describe promotion i.
        for (int i = 0; i < promotionsList.size(); i++) {
            banners.add("https://patientapp.clinic.example/Files/Banners/" + promotionsList.get(i).getFileName());
            imageMaps.add(promotionsList.get(i).getRedirectUrl());
            mapAvailable.add(!promotionsList.get(i).getRedirectUrl().isEmpty());
            mapChecker.put(i, false);
        }
        // Index 0 is marked selected before any page event arrives; with an empty list this still
        // creates key 0.
        mapChecker.put(0, true);

        viewpager.setAdapter(new BannerPagerAdapter(dashBoard.getActivity(), banners, imageMaps, mapAvailable, true));
        viewpager.setCycle(true);
        viewpager.B();

        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(banners.size(), mapChecker);

        dashBoard.getContext();
        // 0 is the horizontal orientation
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(rv_indicator.getContext(), 0, false);
        rv_indicator.setLayoutManager(linearLayoutManager);
        rv_indicator.setAdapter(indicatorAdapter);


        viewpager.b(new BannerPageChangeListener(banners, mapChecker, indicatorAdapter));
    }

    @Override
    public void onCloseClick() {
        addDialog.dismiss();
    }
}
