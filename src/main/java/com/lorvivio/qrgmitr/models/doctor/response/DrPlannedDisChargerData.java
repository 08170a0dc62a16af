/*
 * Holds one planned-discharge row for a doctor, filled by Gson from the JSON keys named in each
 * @SerializedName, and implements Parcelable so a row can be passed between Android components.
 * Gson sets every annotated field directly by reflection, but the Parcel path carries only 19 of
 * them: writeToParcel writes them and the Parcel constructor reads them back in the same fixed
 * order. The fields outside that subset come back as 0, null or false after a parcel round trip.
 * These are the two count fields, UserId, ReportName, isReferralCase, SummaryStatusColor, the two
 * report dates, IsEddVisible and AdmissionDateminusone.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson cannot call one and builds instances without
 * running a constructor. Fields are then set straight from the JSON, and any key missing from the
 * JSON leaves its field at the Java default.
 */
public class DrPlannedDisChargerData implements Parcelable {
    /**
     * This field and the next are summary counts and are not part of the parcel subset. They
     * survive only on the object Gson built, not on a copy recreated from a Parcel.
     */
    @SerializedName("PalnedDisCnt")
    @Expose
    private int PalnedDisCnt;
    @SerializedName("CountofPlanedDischareges")
    @Expose
    private int CountofPlanedDischareges;
    @SerializedName("UserId")
    @Expose
    private int UserId;
    @SerializedName("ReportName")
    @Expose
    private String ReportName;
    /**
     * Kept as a String, not a boolean, so callers compare the text value the server sends. It is
     * not written to the Parcel.
     */
    @SerializedName("IsReferralCase")
    @Expose
    private String isReferralCase;
    /**
     * The first field here that is parcelled. It is written and read second, after rowNumber.
     */
    @SerializedName("EncounterId")
    @Expose
    private int encounterId;
    @SerializedName("EncounterNo")
    @Expose
    private String encounterNo;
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
    @SerializedName("ProbableDischargeDate")
    @Expose
    private String probableDischargeDate;
    /**
     * This is an int rather than a flag type, so any non-zero value the server sends is kept as
     * is. It is parcelled with writeInt and readInt.
     */
    @SerializedName("CriticalLabResult")
    @Expose
    private int criticalLabResult;
    @SerializedName("StatusColor")
    @Expose
    private String statusColor;
    /**
     * Like criticalLabResult, this is an int indicator, with 0 when the key is absent. The parcel
     * holds it just before summaryID.
     */
    @SerializedName("IsSummaryAvailable")
    @Expose
    private int isSummaryAvailable;
    @SerializedName("SummaryStatus")
    @Expose
    private String summaryStatus;
    @SerializedName("SummaryStatusColor")
    @Expose
    private String SummaryStatusColor;
    @SerializedName("SummaryID")
    @Expose
    private int summaryID;
    @SerializedName("RowNumber")
    @Expose
    private int rowNumber;
    @SerializedName("ReportsForFromDate")
    @Expose
    private String ReportsForFromDate;
    @SerializedName("ReportsForToDate")
    @Expose
    private String ReportsForToDate;
    /**
     * This is a primitive boolean, so it reads false when the key is missing. It is not parcelled,
     * so it also reads false on a copy rebuilt from a Parcel.
     */
    @SerializedName("IsEddVisible")
    @Expose
    private boolean IsEddVisible;
    @SerializedName("AdmissionDateminusone")
    @Expose
    private String AdmissionDateminusone;

    /**
     * Reads the fields strictly in the order writeToParcel wrote them, because a Parcel has no
     * field names, only a position. If one line here is swapped or left out, every later read
     * takes the wrong slot. For example, reading summaryStatus before summaryID would try to read
     * a String where an int was written.
     */
    public DrPlannedDisChargerData(Parcel parcel) {


        // rowNumber is read first because writeToParcel writes it first.
        rowNumber = parcel.readInt();
        encounterId = parcel.readInt();
        encounterNo = parcel.readString();
        uhid = parcel.readInt();
        patadType = parcel.readString();
        patientName = parcel.readString();
        doctorName = parcel.readString();
        currentBillCategory = parcel.readString();
        currentBedCategory=parcel.readString();
        currentBedNo=parcel.readString();
        wardName=parcel.readString();
        floorNo=parcel.readString();
        admissionDate=parcel.readString();
        probableDischargeDate=parcel.readString();
        // This readInt pairs with writeInt(criticalLabResult). It sits between the String reads of
        // probableDischargeDate and statusColor, as it does on the write side.
        criticalLabResult=parcel.readInt();
        statusColor=parcel.readString();
        isSummaryAvailable=parcel.readInt();
        // summaryID comes before summaryStatus here and in writeToParcel. Any new field must be
        // added at the same position in both methods.
        summaryID=parcel.readInt();
        summaryStatus=parcel.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling, so it must stay
     * public, static and named as is.
     */
    public static final Creator<DrPlannedDisChargerData> CREATOR = new Creator<DrPlannedDisChargerData>() {
        @Override
        public DrPlannedDisChargerData createFromParcel(Parcel in) {
            return new DrPlannedDisChargerData(in);
        }

        @Override
        public DrPlannedDisChargerData[] newArray(int size) {
            // Returns an array of the requested length with every slot null. The platform fills
            // the slots afterwards.
            return new DrPlannedDisChargerData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the 19 parcelled fields, and this order is the contract the Parcel constructor
        // reads against. The flags argument is not used.
        parcel.writeInt(rowNumber);
        parcel.writeInt(encounterId);
        parcel.writeString(encounterNo);
        parcel.writeInt(uhid);
        parcel.writeString(patadType);
       parcel.writeString(patientName);
       parcel.writeString(doctorName);
       parcel.writeString(currentBillCategory);
       parcel.writeString(currentBedCategory);
       parcel.writeString(currentBedNo);
       parcel.writeString(wardName);
       parcel.writeString(floorNo);
       parcel.writeString(admissionDate);
       parcel.writeString(probableDischargeDate);
       parcel.writeInt(criticalLabResult);
       parcel.writeString(statusColor);
       parcel.writeInt(isSummaryAvailable);
       parcel.writeInt(summaryID);
       parcel.writeString(summaryStatus);
    }


    /**
     * This getter and the next five return fields that are set only by Gson. On an instance built
     * from a Parcel they return null, 0 or false.
     */
    public String getSummaryStatusColor() {
        return SummaryStatusColor;
    }

    public int getPalnedDisCnt() {
        return PalnedDisCnt;
    }

    public int getCountofPlanedDischareges() {
        return CountofPlanedDischareges;
    }

    public int getUserId() {
        return UserId;
    }

    public String getReportName() {
        return ReportName;
    }

    public String getIsReferralCase() {
        return isReferralCase;
    }

    /**
     * Returns false on any instance recreated from a Parcel, whatever the server sent.
     */
    public boolean isEddVisible() {
        return IsEddVisible;
    }

    public int getEncounterId() {
        return encounterId;
    }

    public String getEncounterNo() {
        return encounterNo;
    }

    public int getUhid() {
        return uhid;
    }

    public String getPatadType() {
        return patadType;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getCurrentBillCategory() {
        return currentBillCategory;
    }

    public String getCurrentBedCategory() {
        return currentBedCategory;
    }

    public String getCurrentBedNo() {
        return currentBedNo;
    }

    public String getWardName() {
        return wardName;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getProbableDischargeDate() {
        return probableDischargeDate;
    }

    public int getCriticalLabResult() {
        return criticalLabResult;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public int getIsSummaryAvailable() {
        return isSummaryAvailable;
    }

    public String getSummaryStatus() {
        return summaryStatus;
    }

    public int getSummaryID() {
        return summaryID;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    /**
     * Both report-date getters return null on a copy rebuilt from a Parcel, since neither date is
     * written.
     */
    public String getReportsForFromDate() {
        return ReportsForFromDate;
    }

    public String getReportsForToDate() {
        return ReportsForToDate;
    }

    /**
     * Changes made through setters reach another component only for fields in the parcel subset.
     * Changes to isReferralCase, the report dates and AdmissionDateminusone are lost when the row
     * is parcelled.
     */
    public void setIsReferralCase(String isReferralCase) {
        this.isReferralCase = isReferralCase;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public void setEncounterNo(String encounterNo) {
        this.encounterNo = encounterNo;
    }

    public void setUhid(int uhid) {
        this.uhid = uhid;
    }

    public void setPatadType(String patadType) {
        this.patadType = patadType;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setCurrentBillCategory(String currentBillCategory) {
        this.currentBillCategory = currentBillCategory;
    }

    public void setCurrentBedCategory(String currentBedCategory) {
        this.currentBedCategory = currentBedCategory;
    }

    public void setCurrentBedNo(String currentBedNo) {
        this.currentBedNo = currentBedNo;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setProbableDischargeDate(String probableDischargeDate) {
        this.probableDischargeDate = probableDischargeDate;
    }

    public void setCriticalLabResult(int criticalLabResult) {
        this.criticalLabResult = criticalLabResult;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setIsSummaryAvailable(int isSummaryAvailable) {
        this.isSummaryAvailable = isSummaryAvailable;
    }

    public void setSummaryStatus(String summaryStatus) {
        this.summaryStatus = summaryStatus;
    }

    public void setSummaryID(int summaryID) {
        this.summaryID = summaryID;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setReportsForFromDate(String reportsForFromDate) {
        ReportsForFromDate = reportsForFromDate;
    }

    public void setReportsForToDate(String reportsForToDate) {
        ReportsForToDate = reportsForToDate;
    }


    /**
     * This date string is stored as sent and is not derived from admissionDate anywhere in this
     * class.
     */
    public String getAdmissionDateminusone() {
        return AdmissionDateminusone;
    }

    public void setAdmissionDateminusone(String admissionDateminusone) {
        AdmissionDateminusone = admissionDateminusone;
    }
}
