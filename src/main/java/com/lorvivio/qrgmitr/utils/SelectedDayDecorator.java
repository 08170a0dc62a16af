/*
 * Underlines one chosen calendar day. The decorator matches only that day and adds
 * SelectedDayUnderlineSpan, which draws a 3-pixel line in the given color along the bottom of the
 * day's text line.
 */
package com.lorvivio.qrgmitr.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public final class SelectedDayDecorator implements DayViewDecorator {
    public final CalendarDay day;
    public final int color;

    public SelectedDayDecorator(CalendarDay day, int color) {
        this.day = day;
        this.color = color;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // When no day is selected (null), no day is decorated.
        return this.day != null && day.equals(this.day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Each call creates a new span that carries the decorator's color.
        view.addSpan(new SelectedDayUnderlineSpan(color));
    }

    /**
     * Custom span to draw a line under the selected date.
     */
    public static final class SelectedDayUnderlineSpan implements LineBackgroundSpan {
        public final int color;

        public SelectedDayUnderlineSpan(int color) {
            this.color = color;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                                   CharSequence charSequence, int start, int end, int lineNum) {
            paint.setColor(color);
            paint.setStrokeWidth(3);
            // The line sits at the bottom of the line box
            float y = bottom;
            // With left 0 and right 100 the line runs from x 20 to x 80.
            canvas.drawLine(left + 20, y, right - 20, y, paint); // Inset 20px on each side
        }
    }
}
