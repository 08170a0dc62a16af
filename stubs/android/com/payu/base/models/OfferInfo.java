// Stand-in for the payment SDK's offer details (the SDK is not served). It travels in Bundles
// through its serialized form.
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OfferInfo implements Parcelable, Serializable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<OfferInfo> CREATOR = new Creator<OfferInfo>() {
        @Override
        public OfferInfo createFromParcel(Parcel source) {
            return (OfferInfo) source.readSerializable();
        }

        @Override
        public OfferInfo[] newArray(int size) {
            return new OfferInfo[size];
        }
    };
}
