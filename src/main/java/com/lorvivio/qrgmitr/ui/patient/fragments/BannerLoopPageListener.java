/*
 * Keeps a banner dot indicator in step with a looping ViewPager. On each page selection it folds
 * the pager position into a banner index, sets every entry of the selection map to false, marks
 * that one index true and passes the list size and map to the IndicatorAdapter.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import androidx.viewpager.widget.ViewPager;

import com.lorvivio.qrgmitr.ui.patient.adapters.IndicatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class BannerLoopPageListener implements ViewPager.OnPageChangeListener {

    public final ArrayList imageList;
    public final HashMap selectionMap;

    public final IndicatorAdapter indicatorAdapter;

    @Override
    public final void onPageSelected(int position) {

        int realPos;

        // map the looping pager position back onto a banner index
        if (position >= 200) {
            realPos = (position + 200 + 1) % 400;
        } else {
            realPos = (position + 200) % 400;
        }

        // imageList must be non-empty, since % by zero throws ArithmeticException; e.g. position
        // 250 gives (250+201)%400 = 51, and with 3 banners 51%3 = 0.
        int fixPos = realPos % imageList.size();

        for (int index = 0; index < imageList.size(); index++) {
            selectionMap.put(index, false);
        }

        selectionMap.put(fixPos, true);
        indicatorAdapter.updateSelection(imageList.size(), selectionMap);
    }

    public BannerLoopPageListener(ArrayList imageList, HashMap selectionMap, IndicatorAdapter indicatorAdapter) {
        this.imageList = imageList;
        this.selectionMap = selectionMap;
        this.indicatorAdapter = indicatorAdapter;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
