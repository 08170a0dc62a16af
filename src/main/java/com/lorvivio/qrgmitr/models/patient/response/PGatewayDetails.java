/*
 * Carries payment gateway details that Gson reads from the key in each SerializedName, and the
 * keys mix snake case with capitalised names. hId and pId each have two accessor pairs, such as
 * getHId and gethId, and both pairs read and write the same field.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PGatewayDetails {

    @Expose
    @SerializedName("invoice_email")
    private String invoice_email;
    @Expose
    @SerializedName("Salt")
    private String Salt;
    /**
     * A primitive int, so a missing or null h_id leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("h_id")
    private int hId;
    @Expose
    @SerializedName("p_id")
    private String pId;

    public int getHId() {
        return hId;
    }

    public String getInvoice_email() {
        return invoice_email;
    }

    public String getPId() {
        return pId;
    }

    public String getSalt() {
        return Salt;
    }

    public int gethId() {
        return hId;
    }

    public String getpId() {
        return pId;
    }

    public void setHId(int hId) {
        this.hId = hId;
    }

    public void setInvoice_email(String invoice_email) {
        this.invoice_email = invoice_email;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public void setSalt(String salt) {
        Salt = salt;
    }

    public void sethId(int hId) {
        this.hId = hId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
