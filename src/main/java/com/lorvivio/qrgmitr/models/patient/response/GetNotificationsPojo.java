/*
 * Wraps a notifications response: a success flag, two messages, a client id and token, an API
 * code, and a Data list of GetNotificationData items, all mapped by Gson from JSON keys. The
 * Parcelable code writes and reads the success byte, the four strings and the optional API code in
 * one fixed order. The writer and the Parcel constructor must stay in step for values to survive a
 * round trip.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNotificationsPojo implements Parcelable
{

    /**
     * This field is nullable. A missing key stays null, and the parcel keeps null distinct from
     * false.
     */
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
     * Starts null until Gson or setData assigns it. A response without a Data key leaves it null
     * rather than empty.
     */
    @SerializedName("Data")
    @Expose
    private List<GetNotificationData> data = null;

    public GetNotificationsPojo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte carries three states: null becomes 0, true becomes 1, false becomes 2.
        dest.writeByte((byte) (isSuccessful == null ? 0 : isSuccessful ? 1 : 2));
        dest.writeString(friendlyMessage);
        dest.writeString(errorMessage);
        dest.writeString(clientToken);
        dest.writeString(clientId);
        // The apiCode goes last: a single 0 byte when null, otherwise 1 followed by the int.
        if (apiCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(apiCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field must keep this exact name and its public static final modifiers. Android reads it
     * to recreate instances and to allocate typed arrays.
     */
    public static final Creator<GetNotificationsPojo> CREATOR = new Creator<GetNotificationsPojo>() {
        @Override
        public GetNotificationsPojo createFromParcel(Parcel in) {
            return new GetNotificationsPojo(in);
        }

        @Override
        public GetNotificationsPojo[] newArray(int size) {
            return new GetNotificationsPojo[size];
        }
    };

    public Integer getApiCode() {
        return apiCode;
    }

    public void setApiCode(Integer apiCode) {
        this.apiCode = apiCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public List<GetNotificationData> getData() {
        return data;
    }

    public void setData(List<GetNotificationData> data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    /**
     * Mirrors writeToParcel step for step. The flag byte is decoded so that 0 gives null and 1
     * gives true, with any other value giving false. The strings follow, and apiCode is read last.
     */
    public GetNotificationsPojo(Parcel in) {
        byte tmpIsSuccessful = in.readByte();
        isSuccessful = tmpIsSuccessful == 0 ? null : tmpIsSuccessful == 1;
        friendlyMessage = in.readString();
        errorMessage = in.readString();
        clientToken = in.readString();
        clientId = in.readString();
        // Reads the presence byte first. The int is read only when that byte is non-zero, matching
        // the writer.
        if (in.readByte() == 0) {
            apiCode = null;
        } else {
            apiCode = in.readInt();
        }
    }

}
