// Stand-in for the payment SDK's payment option (the SDK is not served). It travels in Bundles
// through its serialized form.
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PaymentOption implements Parcelable, Serializable {

    private String bankName;
    private PaymentType paymentType;
    private Object otherParams;
    private boolean isOfferAvailable;

    public String getBankName() {
        return bankName;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public Object getOtherParams() {
        return otherParams;
    }

    public boolean isOfferAvailable() {
        return isOfferAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel source) {
            return (PaymentOption) source.readSerializable();
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };
}
