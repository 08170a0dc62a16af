/*
 * Carries a facility's contact details (name, address, email, call centre, emergency and home
 * sample collection numbers) plus its id; Gson decodes them and Android passes them between
 * components as a Parcelable. writeToParcel and the Parcel constructor mirror each other field for
 * field. The id goes over as a raw int and every other value as a string, so a null string
 * survives the round trip.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacilityInfo implements Parcelable {

    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("FacilityName")
    @Expose
    private String facilityName;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Primitive int taken from the "FK_FacilityId" key. It stays 0 when the key is absent, and the
     * Parcel carries it with writeInt without any null marker.
     */
    @SerializedName("FK_FacilityId")
    @Expose
    private int facilityId;
    @SerializedName("CallCenterNumber")
    @Expose
    private String callCenterNumber;
    /**
     * Defaults to the empty string; the Parcel constructor reads it back like the other fields.
     */
    @SerializedName("HomeSampleCollectionNumber")
    @Expose
    private String homeSampleCollectionNumber = "";

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    /**
     * Declared between the accessors but parcelled third, right after address; where it sits in
     * the class plays no part in the Parcel order.
     */
    @SerializedName("EmergencyNumber")
    @Expose
    private String emergencyNumber = "";


    public String getCallCenterNumber() {
        return callCenterNumber;
    }

    public String getHomeSampleCollectionNumber() {
        return homeSampleCollectionNumber;
    }

    /**
     * Android calls this Creator to rebuild a FacilityInfo from a Parcel through the constructor
     * below. newArray returns an array of nulls.
     */
    public static final Creator<FacilityInfo> CREATOR = new Creator<FacilityInfo>() {
        @Override
        public FacilityInfo createFromParcel(Parcel in) {
            return new FacilityInfo(in);
        }

        @Override
        public FacilityInfo[] newArray(int size) {
            return new FacilityInfo[size];
        }
    };

    public void setCallCenterNumber(String callCenterNumber) {
        this.callCenterNumber = callCenterNumber;
    }
    public void setHomeSampleCollectionNumber(String homeSampleCollectionNumber) {
        this.homeSampleCollectionNumber = homeSampleCollectionNumber;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public String getEmergencyNumber() {
        return emergencyNumber;
    }

    public void setEmergencyNumber(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: email, address, emergencyNumber,
     * facilityName, facilityId, callCenterNumber, homeSampleCollectionNumber. Changing either side
     * alone shifts every value after the change.
     */
    public FacilityInfo(Parcel in) {
        email = in.readString();
        address = in.readString();
        emergencyNumber = in.readString();
        facilityName = in.readString();
        // readInt here matches writeInt for facilityId. Reading a string at this point would
        // misalign every string that follows.
        facilityId = in.readInt();
        callCenterNumber = in.readString();
        homeSampleCollectionNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(emergencyNumber);
        dest.writeString(facilityName);
        dest.writeInt(facilityId);
        dest.writeString(callCenterNumber);
        dest.writeString(homeSampleCollectionNumber);
    }
}
