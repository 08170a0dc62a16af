/*
 * Holds one row of a discharge-report list as Gson fills it from JSON, and lets that row be passed
 * between Android components as a Parcelable. Gson maps each JSON key named in @SerializedName
 * onto its field. The Parcel path goes out through writeToParcel and back through CREATOR, which
 * calls the Parcel constructor. Those two methods share one fixed order of 19 int and String
 * values, and they stay compatible only while that order matches exactly. The getters and setters
 * read and write the fields without any checks.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisChargerReportsData implements Parcelable
{
    /**
     * Int fields stay 0 when their key is missing from the JSON, while String fields stay null, so
     * a 0 here can mean either an absent key or a real zero.
     */
    @SerializedName("RowNumber")
    @Expose
    private int rowNumber;
    @SerializedName("EncounterId")
    @Expose
    private int encounterId;
    @SerializedName("EncounterNo")
    @Expose
    private String encounterNo;
    /**
     * UHID must arrive as a JSON number because it lands in an int; a non-numeric value under that
     * key makes Gson fail the parse instead of storing it.
     */
    @SerializedName("UHID")
    @Expose
    private int uhid;
    @SerializedName("PatadType")
    @Expose
    private String patadType;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    @SerializedName("CurrentBillCategory")
    @Expose
    private String currentBillCategory;
    @SerializedName("CurrentBedCategory")
    @Expose
    private String currentBedCategory;
    @SerializedName("CurrentBedNo")
    @Expose
    private String currentBedNo;
    @SerializedName("WardName")
    @Expose
    private String wardName;
    @SerializedName("FloorNo")
    @Expose
    private String floorNo;
    @SerializedName("AdmissionDate")
    @Expose
    private String admissionDate;
    /**
     * The JSON key DischargeDate feeds this field. The annotation, not the field name, decides the
     * mapping, so the field can be renamed freely but the key string cannot.
     */
    @SerializedName("DischargeDate")
    @Expose
    private String probableDischargeDate;
    @SerializedName("CriticalLabResult")
    @Expose
    private int criticalLabResult;
    @SerializedName("StatusColor")
    @Expose
    private String statusColor;
    /**
     * Kept as the String exactly as sent, not converted to a boolean, so callers compare its text
     * themselves.
     */
    @SerializedName("IsSummaryAvailable")
    @Expose
    private String isSummaryAvailable;
    @SerializedName("PatientSummary")
    @Expose
    private String  patientSummary;
    @SerializedName("SummaryID")
    @Expose
    private int  summaryID;

    /**
     * Rebuilds a row by reading values in the order writeToParcel wrote them: int, int, String,
     * int, then ten Strings, an int, three Strings and a final int. Each read consumes the next
     * value, so one read out of place shifts every later field and mixes ints into Strings.
     */
    public DisChargerReportsData(Parcel in) {
        rowNumber = in.readInt();
        encounterId = in.readInt();
        encounterNo = in.readString();
        uhid = in.readInt();
        patadType = in.readString();
        patientName = in.readString();
        doctorName = in.readString();
        currentBillCategory = in.readString();
        currentBedCategory = in.readString();
        currentBedNo = in.readString();
        wardName = in.readString();
        floorNo = in.readString();
        admissionDate = in.readString();
        probableDischargeDate = in.readString();
        criticalLabResult = in.readInt();
        statusColor = in.readString();
        isSummaryAvailable = in.readString();
        patientSummary = in.readString();
        summaryID = in.readInt();
    }

    /**
     * Android uses CREATOR to unpack a row from a Parcel or to size an array of rows.
     * createFromParcel hands the Parcel straight to the constructor above.
     */
    public static final Creator<DisChargerReportsData> CREATOR = new Creator<DisChargerReportsData>() {
        @Override
        public DisChargerReportsData createFromParcel(Parcel in) {
            return new DisChargerReportsData(in);
        }

        @Override
        public DisChargerReportsData[] newArray(int size) {
            // Returns an array of the requested size whose slots start as null.
            return new DisChargerReportsData[size];
        }
    };

    public String getAdmissionDate() {
        return admissionDate;
    }

    public int getCriticalLabResult() {
        return criticalLabResult;
    }

    public String getCurrentBedCategory() {
        return currentBedCategory;
    }

    public String getCurrentBedNo() {
        return currentBedNo;
    }

    public String getCurrentBillCategory() {
        return currentBillCategory;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getEncounterId() {
        return encounterId;
    }

    public String getEncounterNo() {
        return encounterNo;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public String getIsSummaryAvailable() {
        return isSummaryAvailable;
    }

    public String getPatadType() {
        return patadType;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSummary() {
        return patientSummary;
    }

    public String getProbableDischargeDate() {
        return probableDischargeDate;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public int getSummaryID() {
        return summaryID;
    }

    public int getUhid() {
        return uhid;
    }

    public String getWardName() {
        return wardName;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setCriticalLabResult(int criticalLabResult) {
        this.criticalLabResult = criticalLabResult;
    }

    public void setCurrentBedCategory(String currentBedCategory) {
        this.currentBedCategory = currentBedCategory;
    }

    public void setCurrentBedNo(String currentBedNo) {
        this.currentBedNo = currentBedNo;
    }

    public void setCurrentBillCategory(String currentBillCategory) {
        this.currentBillCategory = currentBillCategory;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public void setEncounterNo(String encounterNo) {
        this.encounterNo = encounterNo;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
    }

    public void setIsSummaryAvailable(String isSummaryAvailable) {
        this.isSummaryAvailable = isSummaryAvailable;
    }

    public void setPatadType(String patadType) {
        this.patadType = patadType;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSummary(String patientSummary) {
        this.patientSummary = patientSummary;
    }

    public void setProbableDischargeDate(String probableDischargeDate) {
        this.probableDischargeDate = probableDischargeDate;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setSummaryID(int summaryID) {
        this.summaryID = summaryID;
    }

    public void setUhid(int uhid) {
        this.uhid = uhid;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 19 fields in the order the Parcel constructor reads them, so a new field must be
     * added at the same position in both methods. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowNumber);
        dest.writeInt(encounterId);
        // writeString accepts null, so a String field that Gson left null comes back as null after
        // the round trip.
        dest.writeString(encounterNo);
        dest.writeInt(uhid);
        dest.writeString(patadType);
        dest.writeString(patientName);
        dest.writeString(doctorName);
        dest.writeString(currentBillCategory);
        dest.writeString(currentBedCategory);
        dest.writeString(currentBedNo);
        dest.writeString(wardName);
        dest.writeString(floorNo);
        dest.writeString(admissionDate);
        dest.writeString(probableDischargeDate);
        dest.writeInt(criticalLabResult);
        dest.writeString(statusColor);
        dest.writeString(isSummaryAvailable);
        dest.writeString(patientSummary);
        dest.writeInt(summaryID);
    }
}
