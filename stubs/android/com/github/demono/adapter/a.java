// Stand-in for AutoScrollViewPager's InfinitePagerAdapter (the library is not served): a
// PagerAdapter whose pages are the views that the subclass makes for each item.
package com.github.demono.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a extends PagerAdapter {

    /** The number of items. */
    public abstract int h();

    /** Makes the view of the item at the position; the pager adds it. */
    public abstract View i(int position, ViewGroup container);

    @Override
    public int getCount() {
        return h();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = i(position, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
