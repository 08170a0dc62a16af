/*
 * Instances come only from Gson parsing a reply or from a Parcel, since the class has no public
 * constructor and no setters.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An advance payment type of the dashboard reply; travels to the online payment screen as a
 * Parcelable list.
 */
public class AdvanceType implements Parcelable {
    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("Value")
    @Expose
    private Integer value;

    protected AdvanceType(Parcel in) {
        text = in.readString();
        // readValue pairs with the writeValue below, so a null Value survives the trip, which
        // writeInt could not carry. The order, text then value, must match writeToParcel.
        value = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvanceType> CREATOR = new Creator<AdvanceType>() {
        @Override
        public AdvanceType createFromParcel(Parcel in) {
            return new AdvanceType(in);
        }

        @Override
        public AdvanceType[] newArray(int size) {
            return new AdvanceType[size];
        }
    };

    public String getText() {
        return text;
    }

    public Integer getValue() {
        return value;
    }
}
