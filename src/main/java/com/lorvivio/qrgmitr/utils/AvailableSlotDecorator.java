/*
 * Marks every calendar day found in a given set with a colored two-line "Slot Available" label,
 * which MultiLineTextSpan draws below the day.
 */
package com.lorvivio.qrgmitr.utils;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

public final class AvailableSlotDecorator implements DayViewDecorator {
    public final HashSet<CalendarDay> dates;
    public final int color;

    public AvailableSlotDecorator(int color, HashSet dates) {
        this.color = color;
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The lookup relies on CalendarDay equality and hashing, so the set must hold CalendarDay
        // values for the dates the calendar asks about.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new MultiLineTextSpan(color, "Slot\nAvailable"));
    }
}
