/*
 * Holds a server reply with a list of HospitalItem, a success flag, friendly and error messages,
 * client token and id, and an api code. Gson fills it through the SerializedName keys, and it can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must write and read the fields in exactly the same order. The nullable Boolean and Integer are
 * each encoded with a leading byte so that null survives the round trip.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponsePojo implements Parcelable {

    @SerializedName("Data")
    @Expose
    private List<HospitalItem> data = null;
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("FriendlyMessage")
    @Expose
    private String friendlyMessage;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ApiCode")
    @Expose
    private Integer apiCode;

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public final static Parcelable.Creator<ResponsePojo> CREATOR = new Creator<ResponsePojo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ResponsePojo createFromParcel(Parcel in) {
            return new ResponsePojo(in);
        }

        public ResponsePojo[] newArray(int size) {
            return (new ResponsePojo[size]);
        }

    };

    public ResponsePojo(Parcel in) {
        // Reads the list written by writeTypedList, using HospitalItem.CREATOR for each element.
        this.data = in.createTypedArrayList(HospitalItem.CREATOR);
        // 0 = null, 1 = true, 2 = false
        byte successByte = in.readByte();
        this.isSuccessful = successByte == 0 ? null : Boolean.valueOf(successByte == 1);
        this.friendlyMessage = in.readString();
        this.errorMessage = in.readString();
        this.clientToken = in.readString();
        this.clientId = in.readString();
        // A tag byte of 0 means the api code was null; any other tag is followed by the int value.
        if (in.readByte() == 0) {
            this.apiCode = null;
        } else {
            this.apiCode = in.readInt();
        }
    }

    /**
     * Gson can create the object through this constructor and then set the fields by reflection.
     */
    public ResponsePojo() {
    }

    public final List<HospitalItem> getData() {
        return data;
    }

    public final Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public final String getFriendlyMessage() {
        return friendlyMessage;
    }

    public final Integer getApiCode() {
        return apiCode;
    }

    public final String getClientId() {
        return clientId;
    }

    public final String getClientToken() {
        return clientToken;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        // For example, false is written as 2, which the Parcel constructor reads back as
        // Boolean.FALSE because 2 is not 1.
        dest.writeByte((byte) (isSuccessful == null ? 0 : (isSuccessful ? 1 : 2)));
        dest.writeString(friendlyMessage);
        dest.writeString(errorMessage);
        dest.writeString(clientToken);
        dest.writeString(clientId);
        // For example, an api code of 1 is written as tag byte 1 followed by the int 1, while null
        // is written as the single byte 0.
        if (apiCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(apiCode);
        }
    }
}
