/*
 * Wraps a fee lookup response: a success flag, a user-facing message and an error message, a
 * client id and token, a numeric API code, and a Data list of GetDoctorFeesData items. Gson fills
 * all of these from JSON by their @SerializedName keys. writeToParcel and the Parcel constructor
 * exchange the flag byte, four strings and the optional API code, in that order, so the two
 * methods must change together.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDoctorFeesPojo implements Parcelable
{

    /**
     * This is a wrapper Boolean, so a response without the key leaves it null. Callers testing it
     * with a plain if will throw on null.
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
     * Starts null and is set only by Gson or setData. Code reading getData must handle null as
     * well as an empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<GetDoctorFeesData> data = null;

    public GetDoctorFeesPojo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three-state byte: 0 for null, 1 for true, 2 for false. The constructor maps any
        // value other than 0 or 1 to false.
        dest.writeByte((byte) (isSuccessful == null ? 0 : isSuccessful ? 1 : 2));
        dest.writeString(friendlyMessage);
        dest.writeString(errorMessage);
        dest.writeString(clientToken);
        dest.writeString(clientId);
        // A presence byte comes before the int, so a null apiCode costs only one byte. This block
        // must stay last to match the final read in the constructor.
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
     * The framework locates this by its exact name, CREATOR, and calls createFromParcel to rebuild
     * an instance.
     */
    public static final Creator<GetDoctorFeesPojo> CREATOR = new Creator<GetDoctorFeesPojo>() {
        @Override
        public GetDoctorFeesPojo createFromParcel(Parcel in) {
            return new GetDoctorFeesPojo(in);
        }

        @Override
        public GetDoctorFeesPojo[] newArray(int size) {
            return new GetDoctorFeesPojo[size];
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

    public List<GetDoctorFeesData> getData() {
        return data;
    }

    public void setData(List<GetDoctorFeesData> data) {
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
     * Reads the flag, the strings and apiCode in the same order writeToParcel wrote them. Any
     * reordering misreads every later value.
     */
    public GetDoctorFeesPojo(Parcel in) {
        byte tmpIsSuccessful = in.readByte();
        isSuccessful = tmpIsSuccessful == 0 ? null : tmpIsSuccessful == 1;
        friendlyMessage = in.readString();
        errorMessage = in.readString();
        clientToken = in.readString();
        clientId = in.readString();
        if (in.readByte() == 0) {
            apiCode = null;
        } else {
            apiCode = in.readInt();
        }
    }

}
