/*
 * Carries two appointment-payment flags that Gson reads from the annotated keys. Each flag is
 * false when its key is absent or when the object is built without parsing.
 */
package com.lorvivio.qrgmitr.models.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionalPaymentListModel {


    @SerializedName("IsApptPayOptFacility")
    @Expose
    private boolean IsApptPayOptFacility;
    @SerializedName("IsPaymentOptionalForAppointment")
    @Expose
    private boolean IsPaymentOptionalForAppointment;

    public boolean isApptPayOptFacility() {
        return IsApptPayOptFacility;
    }

    public boolean isPaymentOptionalForAppointment() {
        return IsPaymentOptionalForAppointment;
    }

    /**
     * These setters change only the in-memory value; Gson writes the fields directly and does not
     * call these methods.
     */
    public void setApptPayOptFacility(boolean apptPayOptFacility) {
        IsApptPayOptFacility = apptPayOptFacility;
    }

    public void setPaymentOptionalForAppointment(boolean paymentOptionalForAppointment) {
        IsPaymentOptionalForAppointment = paymentOptionalForAppointment;
    }
}
