/*
 * Holds one entry of a reports response, filled by Gson from the JSON keys named in each
 * SerializedName annotation and passed between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, so the two methods share one layout that must stay in step. Each nullable Integer field
 * and the reports list is preceded by a presence byte, while String fields rely on Parcel's own
 * null handling. CREATOR is the entry point Android uses to rebuild instances from a parcel.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyReportsData implements Parcelable {
    /**
     * Gson matches on the SerializedName value, not on the Java field name. Expose only has an
     * effect when Gson is built to exclude fields that lack it.
     */
    @SerializedName("LabNo")
    @Expose
    private Integer labNo;
    @SerializedName("RegistrationId")
    @Expose
    private Integer registrationId;
    @SerializedName("RegistrationNo")
    @Expose
    private Integer registrationNo;
    @SerializedName("EncounterNo")
    @Expose
    private String encounterNo;
    @SerializedName("EncounterId")
    @Expose
    private Integer encounterId;
    @SerializedName("EncodedDate")
    @Expose
    private String encodedDate;
    @SerializedName("TotalRecordsCount")
    @Expose
    private Integer totalRecordsCount;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("LabType")
    @Expose
    private String labType;
    @SerializedName("StatusColor")
    @Expose
    private String statusColor;
    /**
     * EncodedDate1 is a separate JSON key from EncodedDate and Gson fills each on its own, so one
     * can be set while the other stays null.
     */
    @SerializedName("EncodedDate1")
    @Expose
    private String encodedDate1;
    @SerializedName("SubDeptId")
    @Expose
    private Integer subDeptId;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("ServiceId")
    @Expose
    private Integer serviceId;
    @SerializedName("SampleId")
    @Expose
    private Integer sampleId;
    @SerializedName("isEnable")
    @Expose
    private String isEnable;

    @SerializedName("StationId")
    @Expose
    private Integer stationId;

    @SerializedName("PendingStatus")
    @Expose
    private String pendingStatus;
    @SerializedName("DownLoadReport")
    @Expose
    private String downLoadReport;
    @SerializedName("SampleCollectionDate")
    @Expose
    private String sampleCollectionDate;
    /**
     * Unlike the other fields this list is public, so callers can read or replace it without the
     * accessors. It stays null when the JSON has no Reports key or holds a null value, and the
     * parcel code keeps that null apart from an empty list.
     */
    @SerializedName("Reports")
    @Expose
    public ArrayList<ReportsList> reports = null;

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild objects from
     * a parcel. createFromParcel delegates to the Parcel constructor, and newArray only allocates
     * an array whose slots are all null.
     */
    public static final Creator<MyReportsData> CREATOR = new Creator<MyReportsData>() {
        @Override
        public MyReportsData createFromParcel(Parcel in) {
            return new MyReportsData(in);
        }

        @Override
        public MyReportsData[] newArray(int size) {
            return new MyReportsData[size];
        }
    };

    /**
     * Lets Gson and callers create an instance with every field null, to be filled afterwards by
     * reflection or through the setters.
     */
    public MyReportsData() {
    }

    public String getDownLoadReport() {
        return downLoadReport;
    }

    public String getEncodedDate() {
        return encodedDate;
    }

    public String getEncodedDate1() {
        return encodedDate1;
    }

    public Integer getEncounterId() {
        return encounterId;
    }

    public String getEncounterNo() {
        return encounterNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public Integer getLabNo() {
        return labNo;
    }

    public String getLabType() {
        return labType;
    }

    public String getPendingStatus() {
        return pendingStatus;
    }

    public Integer getRegistrationId() {
        return registrationId;
    }

    public Integer getRegistrationNo() {
        return registrationNo;
    }

    /**
     * Returns the field itself, so changes made through the returned list show up in this object.
     */
    public ArrayList<ReportsList> getReports() {
        return reports;
    }

    public String getSampleCollectionDate() {
        return sampleCollectionDate;
    }

    public Integer getSampleId() {
        return sampleId;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSource() {
        return source;
    }

    public Integer getStationId() {
        return stationId;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public Integer getSubDeptId() {
        return subDeptId;
    }

    public Integer getTotalRecordsCount() {
        return totalRecordsCount;
    }

    public void setDownLoadReport(String downLoadReport) {
        this.downLoadReport = downLoadReport;
    }

    public void setEncodedDate(String encodedDate) {
        this.encodedDate = encodedDate;
    }

    public void setEncodedDate1(String encodedDate1) {
        this.encodedDate1 = encodedDate1;
    }

    public void setEncounterId(Integer encounterId) {
        this.encounterId = encounterId;
    }

    public void setEncounterNo(String encounterNo) {
        this.encounterNo = encounterNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setLabNo(Integer labNo) {
        this.labNo = labNo;
    }

    public void setLabType(String labType) {
        this.labType = labType;
    }

    public void setPendingStatus(String pendingStatus) {
        this.pendingStatus = pendingStatus;
    }

    public void setRegistrationId(Integer registrationId) {
        this.registrationId = registrationId;
    }

    public void setRegistrationNo(Integer registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setReports(ArrayList<ReportsList> reports) {
        this.reports = reports;
    }

    public void setSampleCollectionDate(String sampleCollectionDate) {
        this.sampleCollectionDate = sampleCollectionDate;
    }

    public void setSampleId(Integer sampleId) {
        this.sampleId = sampleId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setSubDeptId(Integer subDeptId) {
        this.subDeptId = subDeptId;
    }

    public void setTotalRecordsCount(Integer totalRecordsCount) {
        this.totalRecordsCount = totalRecordsCount;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Any mismatch in order, or in
     * which fields carry a presence byte, shifts every later read. For each nullable Integer a
     * byte of 0 means null and any other byte means an int follows. For example, bytes 1 then 42
     * give labNo 42, while a single 0 gives null and the next read starts on the presence byte for
     * registrationId.
     */
    public MyReportsData(Parcel in) {
        if (in.readByte() == 0) {
            labNo = null;
        } else {
            labNo = in.readInt();
        }
        if (in.readByte() == 0) {
            registrationId = null;
        } else {
            registrationId = in.readInt();
        }
        if (in.readByte() == 0) {
            registrationNo = null;
        } else {
            registrationNo = in.readInt();
        }
        // Strings need no presence byte here because Parcel.readString returns null for a string
        // that was written as null.
        encounterNo = in.readString();
        if (in.readByte() == 0) {
            encounterId = null;
        } else {
            encounterId = in.readInt();
        }
        encodedDate = in.readString();
        if (in.readByte() == 0) {
            totalRecordsCount = null;
        } else {
            totalRecordsCount = in.readInt();
        }
        source = in.readString();
        labType = in.readString();
        statusColor = in.readString();
        encodedDate1 = in.readString();
        if (in.readByte() == 0) {
            subDeptId = null;
        } else {
            subDeptId = in.readInt();
        }
        serviceName = in.readString();
        invoiceNo = in.readString();
        if (in.readByte() == 0) {
            serviceId = null;
        } else {
            serviceId = in.readInt();
        }
        if (in.readByte() == 0) {
            sampleId = null;
        } else {
            sampleId = in.readInt();
        }
        isEnable = in.readString();
        if (in.readByte() == 0) {
            stationId = null;
        } else {
            stationId = in.readInt();
        }
        pendingStatus = in.readString();
        downLoadReport = in.readString();
        sampleCollectionDate = in.readString();
        // A 0 byte keeps reports null. Otherwise readList fills a fresh list and uses the
        // ReportsList class loader to rebuild the element objects. An empty list written with byte
        // 1 comes back empty, not null.
        if (in.readByte() == 0) {
            reports = null;
        } else {
            reports = new ArrayList<>();
            in.readList(reports, ReportsList.class.getClassLoader());
        }
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in declaration order and does not consult the flags argument. A new field
     * must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Integer fields get a presence byte so that null survives the round trip. writeInt cannot
        // express null, and passing it a null Integer would throw NullPointerException on
        // unboxing.
        if (labNo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(labNo);
        }
        if (registrationId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(registrationId);
        }
        if (registrationNo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(registrationNo);
        }
        parcel.writeString(encounterNo);
        if (encounterId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(encounterId);
        }
        parcel.writeString(encodedDate);
        if (totalRecordsCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(totalRecordsCount);
        }
        parcel.writeString(source);
        parcel.writeString(labType);
        parcel.writeString(statusColor);
        parcel.writeString(encodedDate1);
        if (subDeptId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(subDeptId);
        }
        parcel.writeString(serviceName);
        parcel.writeString(invoiceNo);
        if (serviceId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(serviceId);
        }
        if (sampleId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sampleId);
        }
        parcel.writeString(isEnable);
        if (stationId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(stationId);
        }
        parcel.writeString(pendingStatus);
        parcel.writeString(downLoadReport);
        parcel.writeString(sampleCollectionDate);
        // writeList writes each element through Parcel's generic value writer, so every
        // ReportsList element must be a type that writer accepts.
        if (reports == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(reports);
        }
    }
}
