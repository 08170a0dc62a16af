/*
 * Maps one profile entry of a JSON reply and moves it across Android components by Parcel. Gson
 * fills the eight fields from their keys; writeToParcel and the Parcel constructor copy them in
 * one shared order, with the FacilityInfo list written as a typed list that FacilityInfo.CREATOR
 * rebuilds. It has no setters and no public constructor, so its values only come from JSON or a
 * parcel.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The patient's profile from getprofiledata; travels to the edit screen as the "profile_data"
 * Parcelable.
 */
public class GetProfileData implements Parcelable {
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("ProfilePic")
    @Expose
    private String profilePic;
    /**
     * Gender and MaritalStatus are primitive ints, so absent keys read as 0.
     */
    @SerializedName("Gender")
    @Expose
    private int gender;
    @SerializedName("MaritalStatus")
    @Expose
    private int maritalStatus;
    @SerializedName("IsSetPassword")
    @Expose
    private boolean setPassword;
    /**
     * The key keeps the Notifiaction spelling; the JSON must match it exactly or the flag stays
     * false.
     */
    @SerializedName("IsWhatsAppNotifiactionEnable")
    @Expose
    private boolean whatsAppNotifiactionEnable;
    @SerializedName("FacilityInfo")
    @Expose
    private List<FacilityInfo> facilityInfoList;

    protected GetProfileData(Parcel in) {
        fullName = in.readString();
        emailId = in.readString();
        profilePic = in.readString();
        gender = in.readInt();
        maritalStatus = in.readInt();
        setPassword = in.readByte() != 0;
        whatsAppNotifiactionEnable = in.readByte() != 0;
        // createTypedArrayList relies on FacilityInfo.CREATOR; a list written as null comes back
        // null, and this read must stay last to match writeToParcel.
        facilityInfoList = in.createTypedArrayList(FacilityInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(emailId);
        dest.writeString(profilePic);
        dest.writeInt(gender);
        dest.writeInt(maritalStatus);
        // Each boolean takes one byte, 1 or 0, and reads back as true for any nonzero byte.
        dest.writeByte((byte) (setPassword ? 1 : 0));
        dest.writeByte((byte) (whatsAppNotifiactionEnable ? 1 : 0));
        dest.writeTypedList(facilityInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetProfileData> CREATOR = new Creator<GetProfileData>() {
        @Override
        public GetProfileData createFromParcel(Parcel in) {
            return new GetProfileData(in);
        }

        @Override
        public GetProfileData[] newArray(int size) {
            return new GetProfileData[size];
        }
    };

    public String getFullName() {
        return fullName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public int getGender() {
        return gender;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public boolean isWhatsAppNotifiactionEnable() {
        return whatsAppNotifiactionEnable;
    }

    public List<FacilityInfo> getFacilityInfoList() {
        return facilityInfoList;
    }
}
