/*
 * Holds one uploaded-file entry with a file name, a document name and two Integer ids. There are
 * only getters, so the values come solely from Gson, and any missing key reads as null.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrViewUploadImagesData {

    @SerializedName("FileName")
    @Expose
    String FileName;
    /**
     * This id and FK_HospitalId are boxed, so they can be null. Unboxing either into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("AppointmentId")
    @Expose
    Integer AppointmentId;
    @SerializedName("FK_HospitalId")
    @Expose
    Integer FK_HospitalId;
    @SerializedName("DocName")
    @Expose
    String DocName;

    public Integer getAppointmentId() {
        return AppointmentId;
    }

    public String getDocName() {
        return DocName;
    }

    public Integer getFK_HospitalId() {
        return FK_HospitalId;
    }

    /**
     * Returns the FileName string as sent, with no path or extension handling in this class.
     */
    public String getFileName() {
        return FileName;
    }
}
