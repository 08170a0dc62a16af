package com.lorvivio.qrgmitr.ui.patient.fragments;

import androidx.viewpager.widget.ViewPager;

import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the indicator in step with the cycling banner pager, with exactly one entry selected.
 */
public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ArrayList list;
    public final HashMap map;
    public final IndicatorAdapter adapter;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }

    public BannerPageChangeListener(ArrayList arrayList, HashMap map, IndicatorAdapter adapter) {
        this.list = arrayList;
        this.map = map;
        this.adapter = adapter;
    }

    @Override
    public final void onPageSelected(int i) {
        // Map the cyclic pager position back to a banner index
        if (i >= 200) {
            // For example, with 3 banners, position 205 gives (205+200+1)%400 = 6, then 6%3 = 0.
            // Position 5 gives 205, then 205%3 = 1.
            i = ((i + 200) + 1) % 400;
        } else {
            i = (i + 200) % 400;
        }
        i %= list.size();
        for (int i2 = 0; i2 < list.size(); i2++) {
            map.put(i2, false);
        }
        map.put(i, true);
        adapter.updateSelection(list.size(), map);
    }
}
