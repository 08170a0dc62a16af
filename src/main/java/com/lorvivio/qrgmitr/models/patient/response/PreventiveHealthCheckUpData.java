/*
 * Holds one preventive health check-up entry, which Gson fills from JSON and which can also pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in step: title, amount and icon as strings, then a presence byte and an optional int for PK_Id,
 * then the check-up list. CREATOR hands each Parcel to that constructor and allocates arrays of
 * the requested size.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreventiveHealthCheckUpData implements Parcelable{

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Amount")
    @Expose
    private String amount;

    @SerializedName("Icon")
    @Expose
    private String icon;

    /**
     * checkUpList is written to and read from the Parcel as a list, so it survives a
     * Parcel round trip.
     */
    @SerializedName("CheckUpList")
    @Expose
    private List<PreventiveHealthCheckUpList> checkUpList = null;

    /**
     * Boxed so that an absent id stays null, which writeToParcel encodes as a single 0 byte with
     * no int after it.
     */
    @SerializedName("PK_Id")
    @Expose
    private Integer PK_Id;

    /**
     * Gson can use this no-arg constructor when it creates instances from JSON.
     */
    public PreventiveHealthCheckUpData() {
    }



    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(amount);
        parcel.writeString(icon);
        // For example, PK_Id 42 writes byte 1 and then int 42, while null writes byte 0 only, and
        // the constructor reads that back as null.
        if (PK_Id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(PK_Id);
        }
        parcel.writeList(checkUpList);
    }

    public PreventiveHealthCheckUpData(Parcel in) {
        title = in.readString();
        amount = in.readString();
        icon = in.readString();
        // Presence flag written before PK_Id in writeToParcel
        if (in.readByte() == 0) {
            PK_Id = null;
        } else {
            PK_Id = in.readInt();
        }
        // Passes the element class's loader so that values stored by writeList can be resolved
        // when they are read back.
        checkUpList = in.readArrayList(PreventiveHealthCheckUpList.class.getClassLoader());
    }

    public static final Creator<PreventiveHealthCheckUpData> CREATOR = new Creator<PreventiveHealthCheckUpData>() {
        @Override
        public PreventiveHealthCheckUpData createFromParcel(Parcel in) {
            return new PreventiveHealthCheckUpData(in);
        }

        @Override
        public PreventiveHealthCheckUpData[] newArray(int size) {
            return new PreventiveHealthCheckUpData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public List<PreventiveHealthCheckUpList> getCheckUpList() {
        return checkUpList;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getPK_Id() {
        return PK_Id;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheckUpList(List<PreventiveHealthCheckUpList> checkUpList) {
        this.checkUpList = checkUpList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
