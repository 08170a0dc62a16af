/*
 * Display model for one doctor: an image source, an availability flag, name, designation and a
 * list of timetable rows. The two constructors differ only in whether the image comes as a URL
 * string or as an int resource id. The class has no setters, so these values are fixed once built.
 */
package com.lorvivio.qrgmitr.models.patient;

import java.util.ArrayList;

public class KnowYourDoctorModel {

    /**
     * Only one image source is set per instance. The URL constructor leaves the resource id at 0,
     * and the resource constructor leaves the URL null, so a reader can test those defaults to
     * tell which source applies.
     */
    private int doctorImageResId;
    private String doctorImageUrl;
    private boolean available;
    private String doctorName;
    private String designation;
    private ArrayList<DoctorTimeTableModel> timeTableItems;

    public KnowYourDoctorModel(String doctorImageUrl, boolean available, String doctorName, String designation, ArrayList<DoctorTimeTableModel> timeTableItems) {
        this.doctorImageUrl = doctorImageUrl;
        this.available = available;
        this.doctorName = doctorName;
        this.designation = designation;
        this.timeTableItems = timeTableItems;
    }

    public KnowYourDoctorModel(int doctorImageResId, boolean available, String doctorName, String designation, ArrayList<DoctorTimeTableModel> timeTableItems) {
        this.doctorImageResId = doctorImageResId;
        this.available = available;
        this.doctorName = doctorName;
        this.designation = designation;
        this.timeTableItems = timeTableItems;
    }

    public String getDesignation() {
        return designation;
    }

    public int getDoctorImageResId() {
        return doctorImageResId;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    /**
     * Returns the list passed to the constructor, not a copy.
     */
    public ArrayList<DoctorTimeTableModel> getTimeTableItems() {
        return timeTableItems;
    }

    public boolean isAvailable() {
        return available;
    }
}
