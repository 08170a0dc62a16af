/*
 * Keeps the banner indicator in step with the pager. Each selected page position is folded into a
 * banner index, only that index is marked true in the selection map it shares with the indicator
 * adapter, and the adapter is told to redraw.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import androidx.viewpager.widget.ViewPager;

import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class DashboardPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ArrayList imageUrls;
    public final HashMap selectedMap;
    public final IndicatorAdapter indicatorAdapter;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Map the pager's looping position back to a banner index
        int adjusted;
        // Example with three banners: position 5 gives 205 % 400 = 205 and 205 % 3 = 1, while
        // position 250 gives 451 % 400 = 51 and 51 % 3 = 0.
        if (position >= 200) {
            adjusted = position + 200 + 1;
            adjusted = adjusted % 400;
        } else {
            adjusted = 200 + position;
            adjusted %= 400;
        }

        // imageUrls must be non-empty, since a zero size makes this modulo throw
        // ArithmeticException.
        position = adjusted % imageUrls.size();
        for (int i = 0; i < imageUrls.size(); ++i) {
            selectedMap.put(i, false);
        }

        selectedMap.put(position, true);
        indicatorAdapter.updateSelection(imageUrls.size(), selectedMap);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public DashboardPageChangeListener(ArrayList imageUrls, HashMap selectedMap, IndicatorAdapter indicatorAdapter) {
        this.imageUrls = imageUrls;
        this.selectedMap = selectedMap;
        this.indicatorAdapter = indicatorAdapter;
    }
}
