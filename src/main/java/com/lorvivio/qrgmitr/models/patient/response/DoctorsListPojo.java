/*
 * Envelope of the doctors list reply, which Gson fills from JSON and Android can also pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must walk the fields in the
 * same order (data, isSuccessful, friendlyMessage, errorMessage, clientToken, clientId, apiCode)
 * because a Parcel carries no field names. The boxed fields are written with a leading marker byte
 * so that null survives the round trip.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorsListPojo implements Parcelable {

    @SerializedName("Data")
    @Expose
    private List<DoctorListData> data = null;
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
     * Android calls this to rebuild instances from a Parcel. newArray only allocates the array,
     * which holds nulls.
     */
    public static final Creator<DoctorsListPojo> CREATOR = new Creator<DoctorsListPojo>() {
        @Override
        public DoctorsListPojo createFromParcel(Parcel in) {
            return new DoctorsListPojo(in);
        }

        @Override
        public DoctorsListPojo[] newArray(int size) {
            return new DoctorsListPojo[size];
        }
    };

    public Integer getApiCode() {
        return apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public List<DoctorListData> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setApiCode(Integer apiCode) {
        this.apiCode = apiCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setData(List<DoctorListData> data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    /**
     * The no-arg constructor lets Gson create instances through a constructor, so the field
     * initializers run.
     */
    public DoctorsListPojo() {
    }

    public DoctorsListPojo(Parcel in) {
        // The list elements are rebuilt with DoctorListData.CREATOR, so that type must write
        // itself the same way its creator reads.
        data = in.createTypedArrayList(DoctorListData.CREATOR);
        byte tmpIsSuccessful = in.readByte();
        // Decodes the tri-state byte written in writeToParcel: 0 gives null, 1 gives true, and any
        // other value (2 is written for false) gives false.
        isSuccessful = tmpIsSuccessful == 0 ? null : tmpIsSuccessful == 1;
        friendlyMessage = in.readString();
        errorMessage = in.readString();
        clientToken = in.readString();
        clientId = in.readString();
        // A marker of 0 means the writer stored no int, so nothing more is read. For apiCode = 42
        // the stream holds byte 1 followed by int 42.
        if (in.readByte() == 0) {
            apiCode = null;
        } else {
            apiCode = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(data);
        // Traced: null writes 0, true writes 1 and false writes 2. False cannot use 0 because 0
        // already stands for null.
        parcel.writeByte((byte) (isSuccessful == null ? 0 : isSuccessful ? 1 : 2));
        parcel.writeString(friendlyMessage);
        parcel.writeString(errorMessage);
        parcel.writeString(clientToken);
        parcel.writeString(clientId);
        if (apiCode == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(apiCode);
        }
    }
}
