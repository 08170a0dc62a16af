/*
 * A membership level (id, name, image path and colour) together with the coupons attached to it.
 * The JSON array "LoyaltyCoupons" maps onto a list of LoyaltyCouponsListPojo. Unlike the response
 * envelopes in this package, it has no status, error or client fields.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyCouponsPojo {
    @SerializedName("MembershipLevelId")
    @Expose
    private int membershipLevelId;
    @SerializedName("MembershipLevelName")
    @Expose
    private String membershipLevelName;
    @SerializedName("MembershipImagePath")
    @Expose
    private String membershipImagePath;
    @SerializedName("MembershipColor")
    @Expose
    private String membershipColor;
    @SerializedName("LoyaltyCoupons")
    @Expose
    private List<LoyaltyCouponsListPojo> loyaltyCouponsListPojo = null;

    public List<LoyaltyCouponsListPojo> getLoyaltyCouponsListPojo() {
        return loyaltyCouponsListPojo;
    }

    public String getMembershipColor() {
        return membershipColor;
    }

    public String getMembershipImagePath() {
        return membershipImagePath;
    }

    public int getMembershipLevelId() {
        return membershipLevelId;
    }

    public String getMembershipLevelName() {
        return membershipLevelName;
    }

    public void setLoyaltyCouponsListPojo(List<LoyaltyCouponsListPojo> loyaltyCouponsListPojo) {
        this.loyaltyCouponsListPojo = loyaltyCouponsListPojo;
    }

    public void setMembershipColor(String membershipColor) {
        this.membershipColor = membershipColor;
    }

    public void setMembershipImagePath(String membershipImagePath) {
        this.membershipImagePath = membershipImagePath;
    }

    public void setMembershipLevelId(int membershipLevelId) {
        this.membershipLevelId = membershipLevelId;
    }

    public void setMembershipLevelName(String membershipLevelName) {
        this.membershipLevelName = membershipLevelName;
    }
}
