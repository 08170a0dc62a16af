/*
 * Keeps a row of page indicators in step with a looping banner pager. On each page selection, the
 * pager position is folded into a banner index. Every entry of the map shared with
 * BannerPromotionsCallback is then reset to false, that index is set true, and the indicator
 * adapter is asked to redraw.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import androidx.viewpager.widget.ViewPager;

import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ArrayList banners;
    public final IndicatorAdapter indicatorAdapter;
    public final HashMap<Integer, Boolean> mapChecker;

    public BannerPageChangeListener(ArrayList<String> banners, HashMap<Integer, Boolean> mapChecker, IndicatorAdapter indicatorAdapter) {
            this.banners = banners;
            this.mapChecker = mapChecker;
            this.indicatorAdapter = indicatorAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Map the looping pager position back to a banner index
        int slidePos;
        // Positions from 200 up add one before wrapping at 400. With 3 banners, position 201 gives
        // 402 % 400 = 2, so index 2; position 199 gives 399, so index 0.
        if (position >= 200) {
            slidePos = (position + 200 + 1) % 400;
        } else {
            slidePos = (position + 200) % 400;
        }
        int pos = slidePos % banners.size();
        for (int i = 0; i < banners.size(); i++) {
            mapChecker.put(i, false);
        }

        mapChecker.put(pos, true);

        indicatorAdapter.updateSelection(banners.size(), mapChecker);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
