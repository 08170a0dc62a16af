/*
 * Carries an id and a user-type string that Gson fills from JSON and that can travel between
 * Android components as a Parcelable.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserType implements Parcelable {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("UserType")
    @Expose
    private String userType;

    /**
     * Reads the two strings in the same order that writeToParcel writes them, id then userType;
     * swapping either side would mix up the fields.
     */
    public UserType(Parcel in) {
        id = in.readString();
        userType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userType);
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<UserType> CREATOR = new Creator<UserType>() {
        @Override
        public UserType createFromParcel(Parcel in) {
            return new UserType(in);
        }

        @Override
        public UserType[] newArray(int size) {
            return new UserType[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
