/*
 * Gson model for one lab or investigation report linked to a patient record, holding facility, lab
 * and service ids, names, a date and a report link. It implements Serializable so that
 * DrPatientDetailData can write its list of reports into a Parcel with writeSerializable.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is an Integer or a String, both of which are Serializable. A new field of a type
 * that is not Serializable would make DrPatientDetailData.writeToParcel throw.
 */
public class DrPatientsReportData implements Serializable {

    /**
     * The id fields are Integer wrappers, so each one is null when its key is missing. Unboxing
     * one to int then throws a NullPointerException.
     */
    @SerializedName("FacilityId")    @Expose private Integer facilityId;
    @SerializedName("Investigation_Date")     @Expose private String investigation_date;
    @SerializedName("Investigation_name")  @Expose private String investigation_name;
    @SerializedName("LabNo")    @Expose private Integer labNo;
    /**
     * The JSON key "ReportLink" fills pdfLink, which is read by getPDFLink and written by
     * setPDFLink. The text is stored as sent, with no check of its form.
     */
    @SerializedName("ReportLink")  @Expose private String pdfLink;
    @SerializedName("ServiceId")   @Expose private Integer serviceId;
    @SerializedName("ServiceName")   @Expose private String serviceName;

    public Integer getFacilityId() {
        return facilityId;
    }
    public String getInvestigation_date() {
        return investigation_date;
    }
    public String getInvestigation_name() {
        return investigation_name;
    }
    public Integer getLabNo() {
        return labNo;
    }
    public String getPDFLink() {
        return pdfLink;
    }
    public Integer getServiceId() {
        return serviceId;
    }
    public String getServiceName() {
        return serviceName;
    }
    public void setFacilityId(Integer facilityId) {
        this.facilityId = facilityId;
    }
    public void setInvestigation_date(String investigation_date) {
        this.investigation_date = investigation_date;
    }
    public void setInvestigation_name(String investigation_name) {
        this.investigation_name = investigation_name;
    }
    public void setLabNo(Integer labNo) {
        this.labNo = labNo;
    }
    public void setPDFLink(String pdfLink) {this.pdfLink = pdfLink;}
    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
