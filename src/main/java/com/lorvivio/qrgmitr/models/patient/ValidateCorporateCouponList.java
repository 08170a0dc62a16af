/*
 * Carries one flag parsed from the IsCouponAvailable key. As a boxed Boolean, it is null when that
 * key is absent.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateCorporateCouponList {


    @SerializedName("IsCouponAvailable")
    @Expose
    private Boolean IsCouponAvailable;

    public Boolean getCouponAvailable() {
        return IsCouponAvailable;
    }
}
