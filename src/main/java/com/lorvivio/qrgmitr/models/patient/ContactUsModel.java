/*
 * The constructor sets all seven strings once and there are no setters, so a row only changes by
 * building a new object. Null values are kept as given.
 */
package com.lorvivio.qrgmitr.models.patient;

/**
 * One row of the profile's contact-us list.
 */
public class ContactUsModel {
    private String hospitalName;
    private String address;
    private String enquiryNumber;
    private String emergencyNumber;
    private String OPDReceptionNumber;
    private String TPA_or_CorporateDeskNumber;
    private String EMailAddress;

    /**
     * All seven parameters are Strings, so swapped arguments still compile. The order must be:
     * hospital name, address, enquiry, emergency, OPD reception, TPA_or_CorporateDeskNumber, then
     * e-mail.
     */
    public ContactUsModel(String hospitalName, String address, String enquiryNumber, String emergencyNumber, String OPDReceptionNumber, String TPA_or_CorporateDeskNumber, String EMailAddress) {
        this.hospitalName = hospitalName;
        this.address = address;
        this.enquiryNumber = enquiryNumber;
        this.emergencyNumber = emergencyNumber;
        this.OPDReceptionNumber = OPDReceptionNumber;
        this.TPA_or_CorporateDeskNumber = TPA_or_CorporateDeskNumber;
        this.EMailAddress = EMailAddress;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAddress() {
        return address;
    }

    public String getEnquiryNumber() {
        return enquiryNumber;
    }

    public String getEmergencyNumber() {
        return emergencyNumber;
    }

    public String getOPDReceptionNumber() {
        return OPDReceptionNumber;
    }

    public String getTPA_or_CorporateDeskNumber() {
        return TPA_or_CorporateDeskNumber;
    }

    public String getEMailAddress() {
        return EMailAddress;
    }
}
