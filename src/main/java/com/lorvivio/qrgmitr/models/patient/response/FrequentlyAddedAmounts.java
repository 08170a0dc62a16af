/*
 * Wraps a single Amount integer for Gson decoding and Parcelable transfer. The Parcel holds just
 * that one int, written with writeInt and read with readInt.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FrequentlyAddedAmounts implements Parcelable {

    /**
     * Primitive int, so an absent key leaves 0.
     */
    @SerializedName("Amount")
    @Expose
    private int Amount;

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    /**
     * The only constructor. It reads the one int that writeToParcel writes, so a new field means
     * extending both methods in the same order.
     */
    public FrequentlyAddedAmounts(Parcel in) {
        Amount = in.readInt();
    }

    public static final Creator<FrequentlyAddedAmounts> CREATOR = new Creator<FrequentlyAddedAmounts>() {
        @Override
        public FrequentlyAddedAmounts createFromParcel(Parcel in) {
            return new FrequentlyAddedAmounts(in);
        }

        @Override
        public FrequentlyAddedAmounts[] newArray(int size) {
            return new FrequentlyAddedAmounts[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Amount);
    }
}
