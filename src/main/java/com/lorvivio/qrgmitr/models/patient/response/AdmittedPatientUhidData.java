/*
 * Holds one patient's Name and UHID, filled from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes UHID then Name, and the Parcel constructor
 * reads them back in that same order. The two orders must stay in step, or a read would swap the
 * values.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdmittedPatientUhidData implements Parcelable {

    public static final Creator<AdmittedPatientUhidData> CREATOR = new Creator<AdmittedPatientUhidData>() {
        @Override
        public AdmittedPatientUhidData createFromParcel(Parcel in) {
            return new AdmittedPatientUhidData(in);
        }

        @Override
        public AdmittedPatientUhidData[] newArray(int size) {
            return new AdmittedPatientUhidData[size];
        }
    };
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("UHID")
    @Expose
    private String UHID;

    public AdmittedPatientUhidData(Parcel parcel) {
        UHID = parcel.readString();
        Name = parcel.readString();
    }

    public String getName() {
        return Name;
    }

    public String getUHID() {
        return UHID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUHID(String UHID) {
        this.UHID = UHID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only two strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UHID);
        dest.writeString(Name);
    }
}
