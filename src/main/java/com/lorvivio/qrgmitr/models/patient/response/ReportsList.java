/*
 * Describes one report entry decoded by Gson from the server and lets it travel between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Each boxed Integer is
 * preceded by a marker byte so that null survives the trip, while strings go through writeString
 * and readString, which carry null themselves. Any field added or reordered must change both
 * methods in step, or every later read shifts and yields wrong values.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportsList implements Parcelable {

	@SerializedName("SampleId")
	@Expose
	private Integer sampleId;
	@SerializedName("ServiceId")
	@Expose
	private Integer serviceId;
	@SerializedName("SubDeptId")
	@Expose
	private Integer subDeptId;
	@SerializedName("ServiceName")
	@Expose
	private String serviceName;
	@SerializedName("StationId")
	@Expose
	private Integer stationId;
	@SerializedName("LabType")
	@Expose
	private String labType;
	@SerializedName("EncodedDate1")
	@Expose
	private String encodedDate1;
	@SerializedName("isEnable")
	@Expose
	private String isEnable;
	@SerializedName("PendingStatus")
	@Expose
	private String pendingStatus;
	@SerializedName("StatusColor")
	@Expose
	private String statusColor;
	@SerializedName("DocumentName")
	@Expose
	private String documentName;
	@SerializedName("DownLoadReport")
	@Expose
	private String downLoadReport;
	@SerializedName("SampleCollectionDate")
	@Expose
	private String sampleCollectionDate;
	/**
	 * Primitive, so a missing IsReportsUrlShow key leaves false.
	 */
	@SerializedName("IsReportsUrlShow")
	@Expose
	private boolean IsReportsUrlShow;

	/**
	 * Reads the boolean as an int, because Parcel only provides readBoolean from API 29.
	 */
	public ReportsList(Parcel in) {
		// Marker byte 0 means the id was null and no int follows; any other value means an int
		// comes next. For example, a null sampleId reads only the 0 byte, while 42 reads 1 and
		// then 42.
		if (in.readByte() == 0) {
			sampleId = null;
		} else {
			sampleId = in.readInt();
		}
		if (in.readByte() == 0) {
			serviceId = null;
		} else {
			serviceId = in.readInt();
		}
		if (in.readByte() == 0) {
			subDeptId = null;
		} else {
			subDeptId = in.readInt();
		}
		// Strings sit between the ids exactly where writeToParcel put them, so this read must stay
		// after subDeptId and before stationId.
		serviceName = in.readString();
		if (in.readByte() == 0) {
			stationId = null;
		} else {
			stationId = in.readInt();
		}
		labType = in.readString();
		encodedDate1 = in.readString();
		isEnable = in.readString();
		pendingStatus = in.readString();
		statusColor = in.readString();
		documentName = in.readString();
		downLoadReport = in.readString();
		sampleCollectionDate = in.readString();
		IsReportsUrlShow = in.readInt() != 0;
	}

	/**
	 * Android uses this static creator to rebuild instances, and arrays of them, from a Parcel; it
	 * must stay public and named CREATOR.
	 */
	public static final Creator<ReportsList> CREATOR = new Creator<ReportsList>() {
		@Override
		public ReportsList createFromParcel(Parcel in) {
			return new ReportsList(in);
		}

		@Override
		public ReportsList[] newArray(int size) {
			return new ReportsList[size];
		}
	};

	public String getDocumentName() {
		return documentName;
	}

	public String getDownLoadReport() {
		return downLoadReport;
	}

	public String getEncodedDate1() {
		return encodedDate1;
	}

	public String getIsEnable() {
		return isEnable;
	}

	public String getLabType() {
		return labType;
	}

	public String getPendingStatus() {
		return pendingStatus;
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

	public Integer getStationId() {
		return stationId;
	}

	public String getStatusColor() {
		return statusColor;
	}

	public Integer getSubDeptId() {
		return subDeptId;
	}

	public boolean isReportsUrlShow() {
		return IsReportsUrlShow;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public void setDownLoadReport(String downLoadReport) {
		this.downLoadReport = downLoadReport;
	}

	public void setEncodedDate1(String encodedDate1) {
		this.encodedDate1 = encodedDate1;
	}

	public void setIsEnable(String isEnable) {
		this.isEnable = isEnable;
	}

	public void setLabType(String labType) {
		this.labType = labType;
	}

	public void setPendingStatus(String pendingStatus) {
		this.pendingStatus = pendingStatus;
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

	public void setStationId(Integer stationId) {
		this.stationId = stationId;
	}

	public void setStatusColor(String statusColor) {
		this.statusColor = statusColor;
	}

	public void setSubDeptId(Integer subDeptId) {
		this.subDeptId = subDeptId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the same marker-then-value layout the constructor reads: 0 alone for null, or 1
		// followed by the int.
		if (sampleId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(sampleId);
		}
		if (serviceId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(serviceId);
		}
		if (subDeptId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(subDeptId);
		}
		// writeString accepts null, so the string fields need no marker byte.
		dest.writeString(serviceName);
		if (stationId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(stationId);
		}
		dest.writeString(labType);
		dest.writeString(encodedDate1);
		dest.writeString(isEnable);
		dest.writeString(pendingStatus);
		dest.writeString(statusColor);
		dest.writeString(documentName);
		dest.writeString(downLoadReport);
		dest.writeString(sampleCollectionDate);
		// Stored as 1 or 0 to match the readInt in the constructor.
		dest.writeInt(IsReportsUrlShow ? 1 : 0);
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor, which is what this bitmask reports.
		return 0;
	}
}
