// Stand-in for the AutoScrollViewPager library (not served): a ViewPager that turns to the next
// page every few seconds once started, and back to the first page after the last when cycling.
package com.github.demono;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL_MS = 3000;

    private boolean cycle;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            int next = getCurrentItem() + 1;
            if (next >= count) {
                if (!cycle || count == 0) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next, true);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /** Starts the auto scroll. */
    public void B() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL_MS);
    }

    /** Adds a page change listener. */
    public void b(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
