/*
 * One UHID record attached to a login, holding a UHID, name, primary flag, mobile number, email id
 * and age, all filled by Gson. As a Parcelable, its Parcel constructor reads the fields in the
 * order writeToParcel writes them: name, UHID, primary as a byte, mobile number, email, age.
 * CREATOR rebuilds instances from a Parcel, and the no-argument constructor leaves every field
 * null.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginUHID implements Parcelable {

    @SerializedName("UHID")
    @Expose
    private String uHID;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Primary")
    @Expose
    private Boolean primary;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    /**
     * Age is kept as the String received, not parsed into a number.
     */
    @SerializedName("Age")
    @Expose
    private String age;

    public static final Creator<LoginUHID> CREATOR = new Creator<LoginUHID>() {
        @Override
        public LoginUHID createFromParcel(Parcel in) {
            return new LoginUHID(in);
        }

        @Override
        public LoginUHID[] newArray(int size) {
            return new LoginUHID[size];
        }
    };

    public LoginUHID() {
    }

    public LoginUHID(Parcel in) {
        name = in.readString();
        uHID = in.readString();
        // A nullable Boolean needs three states, so it travels as a byte: 0 means null, 1 means
        // true and 2 means false. For example, reading 2 is not 0, and tmpPrimary == 1 is false,
        // so primary becomes false.
        byte tmpPrimary = in.readByte();
        primary = tmpPrimary == 0 ? null : tmpPrimary == 1;
        mobileNumber = in.readString();
        emailId = in.readString();
        age = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uHID);
        // Must mirror the constructor's decoding: null writes 0, true writes 1 and false writes 2.
        // A new field needs its write and its read at the same position on both sides, or every
        // later field shifts.
        dest.writeByte((byte) (primary == null ? 0 : primary ? 1 : 2));
        dest.writeString(mobileNumber);
        dest.writeString(emailId);
        dest.writeString(age);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public String getuHID() {
        return uHID;
    }

    public void setuHID(String uHID) {
        this.uHID = uHID;
    }
}
