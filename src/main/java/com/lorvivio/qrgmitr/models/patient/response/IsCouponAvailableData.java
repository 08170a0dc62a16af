/*
 * Gson target for one element of a coupon-availability "Data" array: a coupon flag, a loyalty flag
 * and a wallet amount. The coupon flag has two getter/setter pairs, and both pairs read and write
 * the same field.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IsCouponAvailableData {
    @SerializedName("IsCouponAvailable")
    @Expose
    private Boolean isCouponAvailable;
    @SerializedName("IsLoyaltyEnable")
    @Expose
    private Boolean isLoyaltyEnable;
    @SerializedName("WalletAmount")
    @Expose
    private int WalletAmount;

    /**
     * Reads the same field as getIsCouponAvailable; both return null when the key was absent.
     */
    public Boolean getCouponAvailable() {
        return isCouponAvailable;
    }

    public Boolean getIsCouponAvailable() {
        return isCouponAvailable;
    }

    public Boolean getLoyaltyEnable() {
        return isLoyaltyEnable;
    }

    public int getWalletAmount() {
        return WalletAmount;
    }

    public void setCouponAvailable(Boolean couponAvailable) {
        isCouponAvailable = couponAvailable;
    }

    public void setIsCouponAvailable(Boolean isCouponAvailable) {
        this.isCouponAvailable = isCouponAvailable;
    }

    public void setLoyaltyEnable(Boolean loyaltyEnable) {
        isLoyaltyEnable = loyaltyEnable;
    }

    public void setWalletAmount(int walletAmount) {
        WalletAmount = walletAmount;
    }
}
