/*
 * One booking-type option as Gson parses it from JSON: a numeric id, a name and a value, each with
 * a getter and a setter. The fields are package-private, so classes in this package can also reach
 * them directly.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrBookingPojo {

    /**
     * Primitive int, so a missing key leaves 0.
     */
    @SerializedName("BookingTypeId")
    @Expose
    int bookingTypeId;

    @SerializedName("BookingTypeName")
    @Expose
    String bookingTypeName;

    @SerializedName("BookingTypeValue")
    @Expose
    String bookingTypeValue;

    public int getBookingTypeId() {
        return bookingTypeId;
    }

    public String getBookingTypeName() {
        return bookingTypeName;
    }

    public String getBookingTypeValue() {
        return bookingTypeValue;
    }

    public void setBookingTypeId(int bookingTypeId) {
        this.bookingTypeId = bookingTypeId;
    }

    public void setBookingTypeName(String bookingTypeName) {
        this.bookingTypeName = bookingTypeName;
    }

    public void setBookingTypeValue(String bookingTypeValue) {
        this.bookingTypeValue = bookingTypeValue;
    }
}
