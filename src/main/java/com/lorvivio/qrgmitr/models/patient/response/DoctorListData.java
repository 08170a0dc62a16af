/*
 * Maps one doctor entry of a JSON reply and also carries it between Android components through a
 * Parcel. Gson fills the fields from their keys, while the Parcel constructor and writeToParcel
 * move the same nine fields in one fixed order; CREATOR is what the framework calls to rebuild an
 * instance. Setters let code adjust a doctor after parsing, but the mobile number and the facility
 * payment flag can only come from JSON or a parcel.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A doctor of a list reply (by hospital, by speciality, suggested or for referral); travels between
 * screens as the "selected_doctor" Parcelable.
 */
public class DoctorListData implements Parcelable {
    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("DoctorPic")
    @Expose
    private String doctorPic;
    /**
     * Primitive int, so a missing SpecialisationId parses as 0, not null.
     */
    @SerializedName("SpecialisationId")
    @Expose
    private int specialisationId;
    @SerializedName("SpecialisationName")
    @Expose
    private String specialisationName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobilenumber;
    /**
     * Primitive flags default to false when their key is absent.
     */
    @SerializedName("IsPaymentOptionalForAppointment")
    @Expose
    private boolean paymentOptionalForAppointment;
    @SerializedName("IsApptPayOptFacility")
    @Expose
    private boolean apptPayOptFacility;

    /**
     * Empty constructor for code that builds a doctor by hand and fills it through the setters;
     * Gson also uses it when present.
     */
    public DoctorListData() {
    }

    protected DoctorListData(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag before the Integer, so a null
        // id comes back as null instead of failing.
        doctorId = (Integer) in.readValue(Integer.class.getClassLoader());
        doctorName = in.readString();
        designation = in.readString();
        doctorPic = in.readString();
        // Reads must follow writeToParcel field for field; moving or adding one on only one side
        // shifts every later value.
        specialisationId = in.readInt();
        specialisationName = in.readString();
        mobilenumber = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        paymentOptionalForAppointment = in.readByte() != 0;
        apptPayOptFacility = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeInt so a null doctorId survives the trip.
        dest.writeValue(doctorId);
        dest.writeString(doctorName);
        dest.writeString(designation);
        dest.writeString(doctorPic);
        dest.writeInt(specialisationId);
        dest.writeString(specialisationName);
        dest.writeString(mobilenumber);
        dest.writeByte((byte) (paymentOptionalForAppointment ? 1 : 0));
        dest.writeByte((byte) (apptPayOptFacility ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<DoctorListData> CREATOR = new Creator<DoctorListData>() {
        @Override
        public DoctorListData createFromParcel(Parcel in) {
            return new DoctorListData(in);
        }

        @Override
        public DoctorListData[] newArray(int size) {
            return new DoctorListData[size];
        }
    };

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDoctorPic() {
        return doctorPic;
    }

    public void setDoctorPic(String doctorPic) {
        this.doctorPic = doctorPic;
    }

    public int getSpecialisationId() {
        return specialisationId;
    }

    public void setSpecialisationId(int specialisationId) {
        this.specialisationId = specialisationId;
    }

    public String getSpecialisationName() {
        return specialisationName;
    }

    public void setSpecialisationName(String specialisationName) {
        this.specialisationName = specialisationName;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public boolean getPaymentOptionalForAppointment() {
        return paymentOptionalForAppointment;
    }

    public void setPaymentOptionalForAppointment(boolean paymentOptionalForAppointment) {
        this.paymentOptionalForAppointment = paymentOptionalForAppointment;
    }

    public boolean isApptPayOptFacility() {
        return apptPayOptFacility;
    }

}
