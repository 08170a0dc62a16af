/*
 * Read-only pair of display strings, a day label and a time range, set in the constructor;
 * KnowYourDoctorModel keeps a list of these.
 */
package com.lorvivio.qrgmitr.models.patient;

public class DoctorTimeTableModel {
    private String dayOfTheMonth;
    private String timeFromTo;

    public DoctorTimeTableModel(String dayOfTheMonth, String timeFromTo) {
        this.dayOfTheMonth = dayOfTheMonth;
        this.timeFromTo = timeFromTo;
    }

    public String getDayOfTheMonth() {
        return dayOfTheMonth;
    }

    public String getTimeFromTo() {
        return timeFromTo;
    }
}
