/*
 * Holds a message and a URL that Gson reads from the JSON keys "Message" and "Url", and lets the
 * pair be passed between Android components as a Parcelable. The Parcel constructor reads the
 * fields in the order writeToParcel writes them, url first and then Message. CREATOR is the hook
 * the platform uses to rebuild an instance from a Parcel.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImmunizationRecordData implements Parcelable {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Url")
    @Expose
    private String url;


    public ImmunizationRecordData(Parcel in) {
        // The read order must match writeToParcel, url then Message; if one side is swapped, the
        // URL lands in the message field and the message lands in the URL field.
        url = in.readString();
        Message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(Message);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special parcel contents are
        // reported.
        return 0;
    }

    public static final Creator<ImmunizationRecordData> CREATOR = new Creator<ImmunizationRecordData>() {
        @Override
        public ImmunizationRecordData createFromParcel(Parcel in) {
            return new ImmunizationRecordData(in);
        }

        @Override
        public ImmunizationRecordData[] newArray(int size) {
            return new ImmunizationRecordData[size];
        }
    };

    public String getMessage() {
        return Message;
    }

    public String getUrl() {
        return url;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
