/*
 * Sets up the promotions banner once the ad dialog has bound its views. Each promotion gives an
 * image address, a redirect address and a flag for whether it links anywhere, kept in parallel
 * lists by index. The pager gets a cycling BannerPagerAdapter. The indicator row and a
 * BannerPageListener share one selection map, so swipes move the highlighted dot. Closing the
 * dialog only dismisses it.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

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

public final class PromotionsCallback implements AddDialog.PromotionDialogListener {
    public final NewDashBoardFragment fragment;
    public final AddDialog dialog;

    public PromotionsCallback(NewDashBoardFragment fragment, AddDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCloseClick() {
        dialog.dismiss();
    }
    @Override
    public void onPromotionsBound(List<Promotions> list,RecyclerView rv_indicators,AutoScrollViewPager vp_banner)
    {
        ArrayList<String> imageUrls = new ArrayList<>();
        ArrayList<String> redirectUrls = new ArrayList<>();
        ArrayList<Boolean> hyperLinks = new ArrayList<>();
        HashMap<Integer, Boolean> selectionMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // Each image address is a fixed base path plus the promotion's file name.
            imageUrls.add(
                    "https://patientapp.example/Files/Banners/" + list.get(i).getFileName());
            redirectUrls.add(list.get(i).getRedirectUrl());
            // An empty redirect means no link. getRedirectUrl must be non-null here.
            hyperLinks.add(!list.get(i).getRedirectUrl().isEmpty());
            selectionMap.put(i, false);
        }
        // Banner 0 starts highlighted. With an empty list, key 0 is still added while the adapters
        // see zero items.
        selectionMap.put(0, true);
        NewDashBoardFragment act = fragment;
        vp_banner.setAdapter(new BannerPagerAdapter(act.getActivity(), imageUrls,redirectUrls,hyperLinks,true));
        vp_banner.setCycle(true);
        vp_banner.B();
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(imageUrls.size(), selectionMap);
        rv_indicators.setLayoutManager(new LinearLayoutManager(act.getContext(),RecyclerView.HORIZONTAL,false));
        rv_indicators.setAdapter(indicatorAdapter);
        vp_banner.addOnPageChangeListener(new BannerPageListener(imageUrls,selectionMap,indicatorAdapter));



    }
}
