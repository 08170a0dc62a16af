/*
 * Holds the document names and hospital settings from one Data element of the documents reply:
 * policy, terms, consent and data-protection file names, a virtual tour flag with its URL, and
 * instruction text. Gson matches each field to its capitalised JSON key. The Java field names also
 * start with capitals, so the setters assign them without this.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentsData {
    @SerializedName("RefundPolicyFileName")
    @Expose
    private String RefundPolicyFileName;
    @SerializedName("TermsandConditionFileName")
    @Expose
    private String TermsandConditionFileName;
    @SerializedName("DpdpDocument")
    @Expose
    private String DpdpDocument;
    /**
     * Primitive boolean, so a missing "IsVirtualtourEnable" key leaves false, and absence and an
     * explicit false look the same through isVirtualtourEnable.
     */
    @SerializedName("IsVirtualtourEnable")
    @Expose
    private boolean IsVirtualtourEnable;
    @SerializedName("HospitalTourUrl")
    @Expose
    private String HospitalTourUrl;
    @SerializedName("PhcInstructions")
    @Expose
    private String PhcInstructions;

    public void setPrivacyPolicyFileName(String privacyPolicyFileName) {
        PrivacyPolicyFileName = privacyPolicyFileName;
    }

    /**
     * Declared after its setter. The position of a field in the class has no effect on Gson, which
     * maps it by the annotation name.
     */
    @SerializedName("PrivacyPolicyFileName")
    @Expose
    private String PrivacyPolicyFileName;

    @SerializedName("ConsentFileName")
    @Expose
    private String ConsentFileName;

    public String getConsentFileName() {
        return ConsentFileName;
    }

    public void setConsentFileName(String consentFileName) {
        ConsentFileName = consentFileName;
    }

    public String getPrivacyPolicyFileName() {
        return PrivacyPolicyFileName;
    }

    public String getRefundPolicyFileName() {
        return RefundPolicyFileName;
    }

    public void setRefundPolicyFileName(String refundPolicyFileName) {
        RefundPolicyFileName = refundPolicyFileName;
    }

    public String getTermsandConditionFileName() {
        return TermsandConditionFileName;
    }

    public void setTermsandConditionFileName(String termsandConditionFileName) {
        TermsandConditionFileName = termsandConditionFileName;
    }

    public String getDpdpDocument() {
        return DpdpDocument;
    }

    public void setDpdpDocument(String dpdpDocument) {
        DpdpDocument = dpdpDocument;
    }

    /**
     * Returns the primitive directly, so this accessor never yields null, unlike the String
     * getters.
     */
    public boolean isVirtualtourEnable() {
        return IsVirtualtourEnable;
    }

    public void setVirtualtourEnable(boolean virtualtourEnable) {
        IsVirtualtourEnable = virtualtourEnable;
    }

    public String getHospitalTourUrl() {
        return HospitalTourUrl;
    }

    public void setHospitalTourUrl(String hospitalTourUrl) {
        HospitalTourUrl = hospitalTourUrl;
    }

    public String getPhcInstructions() {
        return PhcInstructions;
    }

}
