/*
 * The Parcel constructor rebuilds the model, and CREATOR is the hook Android uses to call it.
 * writeToParcel writes the three strings, and that constructor reads them back in the same order.
 */
package com.lorvivio.qrgmitr.models.patient;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The doctor (or package) header of the payment summary screens: picture, name and the
 * appointment time, passed as the "doctor_header_data" extra.
 */
public class DoctorHeaderDataModel implements Parcelable {
    private String imagePath;
    private String doctorName;
    private String appointmentTiming;

    public DoctorHeaderDataModel(String imagePath, String doctorName, String appointmentTiming) {
        this.imagePath = imagePath;
        this.doctorName = doctorName;
        this.appointmentTiming = appointmentTiming;
    }

    /**
     * The read order must match writeToParcel: imagePath, doctorName, appointmentTiming. Swapping
     * two reads puts a name into the image path with no error, since all three are strings.
     */
    protected DoctorHeaderDataModel(Parcel in) {
        imagePath = in.readString();
        doctorName = in.readString();
        appointmentTiming = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it as null, so an absent value survives
        // the round trip.
        dest.writeString(imagePath);
        dest.writeString(doctorName);
        dest.writeString(appointmentTiming);
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by its exact name CREATOR when unparcelling; newArray
     * builds typed arrays for lists of these models.
     */
    public static final Creator<DoctorHeaderDataModel> CREATOR = new Creator<DoctorHeaderDataModel>() {
        @Override
        public DoctorHeaderDataModel createFromParcel(Parcel in) {
            return new DoctorHeaderDataModel(in);
        }

        @Override
        public DoctorHeaderDataModel[] newArray(int size) {
            return new DoctorHeaderDataModel[size];
        }
    };

    public String getImagePath() {
        return imagePath;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getAppointmentTiming() {
        return appointmentTiming;
    }
}
