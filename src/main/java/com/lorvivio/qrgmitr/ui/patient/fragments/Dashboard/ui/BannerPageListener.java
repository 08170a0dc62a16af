/*
 * Keeps a row of banner indicators in step with a pager: on each page selection every key in the
 * shared selection map is set to false, the current banner's key to true, and the indicator
 * adapter is told to redraw.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import androidx.viewpager.widget.ViewPager;

import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {
    public final ArrayList<String> imageUrls;
    public final HashMap<Integer, Boolean> selectionMap;
    public final IndicatorAdapter indicatorAdapter;

    public BannerPageListener(ArrayList<String> imageUrls, HashMap<Integer, Boolean> selectionMap, IndicatorAdapter indicatorAdapter) {
        this.imageUrls = imageUrls;
        this.selectionMap = selectionMap;
        this.indicatorAdapter = indicatorAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // map the pager's virtual position back onto the real banner index
        position = position < 200 ? (position + 200) % 400 : (position + 200 + 1) % 400;
        // imageUrls must not be empty, since the index is taken modulo its size. With three
        // banners and virtual position 5: (5 + 200) % 400 = 205, then 205 % 3 = 1.
        int index = position % imageUrls.size();
        for (int i = 0; i < imageUrls.size(); i++) {
            selectionMap.put(i, false);
        }
        selectionMap.put(index, true);
        indicatorAdapter.updateSelection(imageUrls.size(), selectionMap);
    }
}
