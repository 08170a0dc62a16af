/*
 * Gson model of one admission advice record: ids for the advice, facility, encounter, doctor,
 * service and booking type, the advice and expected admission dates and adviser as strings, the
 * booking type value and name, the service name, a UHID, and the Active and IsEditable flags. Each
 * field is bound to its JSON key by @SerializedName and carries @Expose, so it is read and written
 * even by a Gson that skips unannotated fields. The getters and setters only read and assign the
 * fields.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdmissionAdviseDetails {

    /**
     * The JSON key is spelled AdmissionAdviseId while the field and its accessors say Advice; the
     * annotation value, not the field name, has to match the server key.
     */
    @SerializedName("AdmissionAdviseId")
    @Expose
    int admissionAdviceId;
    /**
     * Primitive ints: a missing or null key leaves 0, which cannot be told apart from a real zero.
     */
    @SerializedName("FacilityId")
    @Expose
    int facilityId;
    @SerializedName("EncounterId")
    @Expose
    int encounterId;
    /**
     * Dates arrive and stay as raw strings; no format is parsed or checked in this class.
     */
    @SerializedName("AdviseDate")
    @Expose
    String adviseDate;
    @SerializedName("AdvisedBy")
    @Expose
    String advisedBy;
    @SerializedName("ExpectedAdmissiondate")
    @Expose
    String expectedAdmissiondate;

    /**
     * Capitalised field behind isActive and setActive; a missing or null value reads as false.
     */
    @SerializedName("Active")
    @Expose
    boolean Active;

    /**
     * Held as an int, so a JSON value beyond the int range makes Gson fail the parse.
     */
    @SerializedName("UHID")
    @Expose
    int UHID;

    @SerializedName("BookingTypeId")
    @Expose
    int bookingTypeId;

    @SerializedName("BookingTypeValue")
    @Expose
    String bookingTypeValue;

    @SerializedName("BookingTypeName")
    @Expose
    String bookingTypeName;

    @SerializedName("DoctorId")
    @Expose
    int doctorId;

    @SerializedName("ServiceId")
    @Expose
    int serviceId;

    @SerializedName("ServiceName")
    @Expose
    String serviceName;

    /**
     * Kept as the raw int rather than a boolean, so callers compare against numbers.
     */
    @SerializedName("IsEditable")
    @Expose
    int isEditable;

    public int getAdmissionAdviceId() {
        return admissionAdviceId;
    }

    public void setAdmissionAdviceId(int admissionAdviceId) {
        this.admissionAdviceId = admissionAdviceId;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public int getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public String getAdviseDate() {
        return adviseDate;
    }

    public void setAdviseDate(String adviseDate) {
        this.adviseDate = adviseDate;
    }

    public String getAdvisedBy() {
        return advisedBy;
    }

    public void setAdvisedBy(String advisedBy) {
        this.advisedBy = advisedBy;
    }

    public String getExpectedAdmissiondate() {
        return expectedAdmissiondate;
    }

    public void setExpectedAdmissiondate(String expectedAdmissiondate) {
        this.expectedAdmissiondate = expectedAdmissiondate;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public int getUHID() {
        return UHID;
    }

    public void setUHID(int UHID) {
        this.UHID = UHID;
    }

    public int getBookingTypeId() {
        return bookingTypeId;
    }

    public void setBookingTypeId(int bookingTypeId) {
        this.bookingTypeId = bookingTypeId;
    }

    public String getBookingTypeValue() {
        return bookingTypeValue;
    }

    public void setBookingTypeValue(String bookingTypeValue) {
        this.bookingTypeValue = bookingTypeValue;
    }

    public String getBookingTypeName() {
        return bookingTypeName;
    }

    public void setBookingTypeName(String bookingTypeName) {
        this.bookingTypeName = bookingTypeName;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }


    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }
}
