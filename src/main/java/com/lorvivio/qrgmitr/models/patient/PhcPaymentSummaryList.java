/*
 * Represents one payment-summary line with a package name and an amount. Gson fills it from JSON,
 * and as a Parcelable it can be passed between Android components. CREATOR rebuilds instances
 * through the Parcel constructor, which must read the strings in exactly the order writeToParcel
 * writes them.
 */
package com.lorvivio.qrgmitr.models.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhcPaymentSummaryList implements Parcelable {

    @SerializedName("PackageName")
    @Expose
    private String PackageName;

    public static final Creator<PhcPaymentSummaryList> CREATOR = new Creator<PhcPaymentSummaryList>() {
        @Override
        public PhcPaymentSummaryList createFromParcel(Parcel in) {
            return new PhcPaymentSummaryList(in);
        }

        @Override
        public PhcPaymentSummaryList[] newArray(int size) {
            return new PhcPaymentSummaryList[size];
        }
    };
    @SerializedName("Amount")
    @Expose
    private String Amount;

    /**
     * Reads PackageName and then Amount, matching writeToParcel; a new field has to be added to
     * both methods in the same position.
     */
    public PhcPaymentSummaryList(Parcel in) {
        PackageName = in.readString();
        Amount = in.readString();
    }

    public String getAmount() {
        return Amount;
    }

    public String getPackageName() {
        return PackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PackageName);
        parcel.writeString(Amount);
    }
}
