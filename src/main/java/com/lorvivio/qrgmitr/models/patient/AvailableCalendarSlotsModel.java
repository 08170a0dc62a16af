/*
 * Gson model for one calendar date, given as separate integer day, month and year values.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableCalendarSlotsModel {
    @Expose
    @SerializedName("Day")
    private int Day;
    @Expose
    @SerializedName("Year")
    private int Year;
    /**
     * The JSON key is lowercase "month", while "Day" and "Year" are capitalised, so the payload
     * must use exactly these spellings. A key that is absent leaves the int at 0.
     */
    @Expose
    @SerializedName("month")
    private int month;

    public int getDay() {
        return Day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return Year;
    }

    public void setDay(int day) {
        Day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        Year = year;
    }
}
