/*
 * Display model for one appointment card: the doctor's name, designation, and a profile image
 * given either as a drawable resource id or as a URL.
 */
package com.lorvivio.qrgmitr.models.patient;

public class MyAppointmentsModel {

    private String profileImageURL;
    private int profileImageResource;
    private String doctorName;
    private String designation;

    /**
     * Leaves every field at its default: null strings and resource id 0. Each of the other
     * constructors sets exactly one image source and leaves the other at its default.
     */
    public MyAppointmentsModel() {
    }

    public MyAppointmentsModel(int profileImageResource, String doctorName, String designation) {
        this.profileImageResource = profileImageResource;
        this.doctorName = doctorName;
        this.designation = designation;
    }

    public MyAppointmentsModel(String profileImageURL, String doctorName, String designation) {
        this.profileImageURL = profileImageURL;
        this.doctorName = doctorName;
        this.designation = designation;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getProfileImageResource() {
        return profileImageResource;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

}
