/*
 * Holds one service fee line decoded from JSON by Gson, using the @SerializedName keys, and lets
 * it pass between Android components as a Parcelable. writeToParcel and the Parcel constructor are
 * a pair. A Parcel carries no field names, so the constructor must read fields in exactly the
 * order and encoding the writer used. A nullable Integer travels as a presence byte followed by an
 * int, a Boolean as one three-state byte, and a String through the Parcel string methods. CREATOR
 * is the hook Android uses to rebuild instances from a Parcel.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a wrapper type or String. A key missing from the JSON therefore leaves the field
 * null instead of 0 or false, and both the parcel code and callers must allow for null.
 */
public class GetDoctorFeesData implements Parcelable
{

    @SerializedName("ServiceId")
    @Expose
    private Integer serviceId;
    @SerializedName("UnderPackage")
    @Expose
    private Integer underPackage;
    @SerializedName("PackageId")
    @Expose
    private Integer packageId;
    @SerializedName("DoctorID")
    @Expose
    private Integer doctorID;
    /**
     * Three states are kept here, null, true and false, both from JSON and across the parcel round
     * trip.
     */
    @SerializedName("DoctorRequired")
    @Expose
    private Boolean doctorRequired;
    @SerializedName("DepartmentId")
    @Expose
    private Integer departmentId;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    @SerializedName("Units")
    @Expose
    private Integer units;
    @SerializedName("ServiceAmount")
    @Expose
    private Integer serviceAmount;
    @SerializedName("ServiceDiscountPercentage")
    @Expose
    private Integer serviceDiscountPercentage;
    @SerializedName("ServiceDiscountAmount")
    @Expose
    private Integer serviceDiscountAmount;
    @SerializedName("AmountPayableByPatient")
    @Expose
    private Integer amountPayableByPatient;
    @SerializedName("PayorNPayable")
    @Expose
    private Integer payorNPayable;
    @SerializedName("AmountPayableByPayer")
    @Expose
    private Integer amountPayableByPayer;
    @SerializedName("IsPackageMain")
    @Expose
    private Boolean isPackageMain;
    @SerializedName("IsPackageService")
    @Expose
    private Boolean isPackageService;
    @SerializedName("MainSurgeryId")
    @Expose
    private Integer mainSurgeryId;
    @SerializedName("IsSurgeryMain")
    @Expose
    private Boolean isSurgeryMain;
    @SerializedName("IsSurgeryService")
    @Expose
    private Boolean isSurgeryService;
    /**
     * Although this field is named like a flag, it is stored and parcelled as a nullable Integer.
     * Any int value the server sends survives the round trip unchanged.
     */
    @SerializedName("IsCoPayOnNet")
    @Expose
    private Integer isCoPayOnNet;
    /**
     * This key is lowercase, unlike most keys here. The JSON must use exactly this spelling or the
     * field stays null.
     */
    @SerializedName("stat")
    @Expose
    private Integer stat;
    @SerializedName("RoundofAmount")
    @Expose
    private Integer roundofAmount;
    /**
     * This key keeps its lowercase prefix as written. Changing it to match the Java naming style
     * would stop the value from being mapped.
     */
    @SerializedName("chvServiceInstructions")
    @Expose
    private String chvServiceInstructions;

    @SerializedName("isNonDiscService")
    @Expose
    private Boolean isNonDiscService;


    /**
     * Reads fields in the same sequence writeToParcel writes them. Reordering or skipping a single
     * read shifts every later read, and the result is wrong values rather than an error.
     */
    public GetDoctorFeesData(Parcel in) {
        // A presence byte of 0 means null, and no int follows. Any other byte means the next four
        // bytes are the int. For example, bytes 1 then 42 give serviceId 42, while a lone 0 gives
        // null.
        if (in.readByte() == 0) {
            serviceId = null;
        } else {
            serviceId = in.readInt();
        }
        if (in.readByte() == 0) {
            underPackage = null;
        } else {
            underPackage = in.readInt();
        }
        if (in.readByte() == 0) {
            packageId = null;
        } else {
            packageId = in.readInt();
        }
        if (in.readByte() == 0) {
            doctorID = null;
        } else {
            doctorID = in.readInt();
        }
        // The byte maps back to a Boolean: 0 gives null, 1 gives true, and anything else, 2 in
        // practice, gives false.
        byte tmpDoctorRequired = in.readByte();
        doctorRequired = tmpDoctorRequired == 0 ? null : tmpDoctorRequired == 1;
        if (in.readByte() == 0) {
            departmentId = null;
        } else {
            departmentId = in.readInt();
        }
        // Strings have no presence byte. Parcel's own string encoding already distinguishes null
        // from text, so a null written here reads back as null.
        serviceType = in.readString();
        serviceName = in.readString();
        if (in.readByte() == 0) {
            units = null;
        } else {
            units = in.readInt();
        }
        if (in.readByte() == 0) {
            serviceAmount = null;
        } else {
            serviceAmount = in.readInt();
        }
        if (in.readByte() == 0) {
            serviceDiscountPercentage = null;
        } else {
            serviceDiscountPercentage = in.readInt();
        }
        if (in.readByte() == 0) {
            serviceDiscountAmount = null;
        } else {
            serviceDiscountAmount = in.readInt();
        }
        if (in.readByte() == 0) {
            amountPayableByPatient = null;
        } else {
            amountPayableByPatient = in.readInt();
        }
        if (in.readByte() == 0) {
            payorNPayable = null;
        } else {
            payorNPayable = in.readInt();
        }
        if (in.readByte() == 0) {
            amountPayableByPayer = null;
        } else {
            amountPayableByPayer = in.readInt();
        }
        // These two Booleans are adjacent one-byte fields with no int between them, matching the
        // two consecutive writeByte calls in writeToParcel.
        byte tmpIsPackageMain = in.readByte();
        isPackageMain = tmpIsPackageMain == 0 ? null : tmpIsPackageMain == 1;
        byte tmpIsPackageService = in.readByte();
        isPackageService = tmpIsPackageService == 0 ? null : tmpIsPackageService == 1;
        if (in.readByte() == 0) {
            mainSurgeryId = null;
        } else {
            mainSurgeryId = in.readInt();
        }
        byte tmpIsSurgeryMain = in.readByte();
        isSurgeryMain = tmpIsSurgeryMain == 0 ? null : tmpIsSurgeryMain == 1;
        byte tmpIsSurgeryService = in.readByte();
        isSurgeryService = tmpIsSurgeryService == 0 ? null : tmpIsSurgeryService == 1;
        if (in.readByte() == 0) {
            isCoPayOnNet = null;
        } else {
            isCoPayOnNet = in.readInt();
        }
        if (in.readByte() == 0) {
            stat = null;
        } else {
            stat = in.readInt();
        }
        if (in.readByte() == 0) {
            roundofAmount = null;
        } else {
            roundofAmount = in.readInt();
        }
        // These are the last two fields read. A new field must be appended at the same position
        // here and in writeToParcel.
        chvServiceInstructions = in.readString();
        byte tmpIsNonDiscService = in.readByte();
        isNonDiscService = tmpIsNonDiscService == 0 ? null : tmpIsNonDiscService == 1;
    }

    /**
     * Android finds this through the public static final field named CREATOR, so the name and
     * modifiers cannot change. createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<GetDoctorFeesData> CREATOR = new Creator<GetDoctorFeesData>() {
        @Override
        public GetDoctorFeesData createFromParcel(Parcel in) {
            return new GetDoctorFeesData(in);
        }

        @Override
        public GetDoctorFeesData[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The Parcel framework
            // fills it.
            return new GetDoctorFeesData[size];
        }
    };

    /**
     * Getters return the stored value, which may be null. Unboxing the result straight into an int
     * throws NullPointerException when the JSON key was absent.
     */
    public Integer getAmountPayableByPatient() {
        return amountPayableByPatient;
    }

    public void setAmountPayableByPatient(Integer amountPayableByPatient) {
        this.amountPayableByPatient = amountPayableByPatient;
    }

    public Integer getAmountPayableByPayer() {
        return amountPayableByPayer;
    }

    public void setAmountPayableByPayer(Integer amountPayableByPayer) {
        this.amountPayableByPayer = amountPayableByPayer;
    }

    public String getChvServiceInstructions() {
        return chvServiceInstructions;
    }

    public void setChvServiceInstructions(String chvServiceInstructions) {
        this.chvServiceInstructions = chvServiceInstructions;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public Integer getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(Integer doctorID) {
        this.doctorID = doctorID;
    }

    public Boolean getDoctorRequired() {
        return doctorRequired;
    }

    public void setDoctorRequired(Boolean doctorRequired) {
        this.doctorRequired = doctorRequired;
    }

    public Integer getIsCoPayOnNet() {
        return isCoPayOnNet;
    }

    public void setIsCoPayOnNet(Integer isCoPayOnNet) {
        this.isCoPayOnNet = isCoPayOnNet;
    }

    public Boolean getIsNonDiscService() {
        return isNonDiscService;
    }

    public void setIsNonDiscService(Boolean isNonDiscService) {
        this.isNonDiscService = isNonDiscService;
    }

    public Boolean getIsPackageMain() {
        return isPackageMain;
    }

    public void setIsPackageMain(Boolean isPackageMain) {
        this.isPackageMain = isPackageMain;
    }

    public Boolean getIsPackageService() {
        return isPackageService;
    }

    public void setIsPackageService(Boolean isPackageService) {
        this.isPackageService = isPackageService;
    }

    public Boolean getIsSurgeryMain() {
        return isSurgeryMain;
    }

    public void setIsSurgeryMain(Boolean isSurgeryMain) {
        this.isSurgeryMain = isSurgeryMain;
    }

    public Boolean getIsSurgeryService() {
        return isSurgeryService;
    }

    public void setIsSurgeryService(Boolean isSurgeryService) {
        this.isSurgeryService = isSurgeryService;
    }

    public Integer getMainSurgeryId() {
        return mainSurgeryId;
    }

    public void setMainSurgeryId(Integer mainSurgeryId) {
        this.mainSurgeryId = mainSurgeryId;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public Integer getPayorNPayable() {
        return payorNPayable;
    }

    public void setPayorNPayable(Integer payorNPayable) {
        this.payorNPayable = payorNPayable;
    }

    public Integer getRoundofAmount() {
        return roundofAmount;
    }

    public void setRoundofAmount(Integer roundofAmount) {
        this.roundofAmount = roundofAmount;
    }

    public Integer getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(Integer serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public Integer getServiceDiscountAmount() {
        return serviceDiscountAmount;
    }

    public void setServiceDiscountAmount(Integer serviceDiscountAmount) {
        this.serviceDiscountAmount = serviceDiscountAmount;
    }

    public Integer getServiceDiscountPercentage() {
        return serviceDiscountPercentage;
    }

    public void setServiceDiscountPercentage(Integer serviceDiscountPercentage) {
        this.serviceDiscountPercentage = serviceDiscountPercentage;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getStat() {
        return stat;
    }

    public void setStat(Integer stat) {
        this.stat = stat;
    }

    public Integer getUnderPackage() {
        return underPackage;
    }

    public void setUnderPackage(Integer underPackage) {
        this.underPackage = underPackage;
    }

    public Integer getUnits() {
        return units;
    }

    public void setUnits(Integer units) {
        this.units = units;
    }

    /**
     * Gson can build instances through this no-arg constructor. Every field starts null until Gson
     * or a setter assigns it.
     */
    public GetDoctorFeesData() {
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The flags argument is not consulted. Every field is always written in the fixed order the
     * Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field writes only the byte 0. A non-null field writes 1 and then the int, so the
        // reader's presence check knows whether to read four more bytes.
        if (serviceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(serviceId);
        }
        if (underPackage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(underPackage);
        }
        if (packageId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(packageId);
        }
        if (doctorID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(doctorID);
        }
        // Encodes null as 0, true as 1 and false as 2. Zero is reserved for null, so false cannot
        // share it.
        dest.writeByte((byte) (doctorRequired == null ? 0 : doctorRequired ? 1 : 2));
        if (departmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(departmentId);
        }
        // Both strings go straight into the Parcel, null included, in the same order the
        // constructor reads them.
        dest.writeString(serviceType);
        dest.writeString(serviceName);
        if (units == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(units);
        }
        if (serviceAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(serviceAmount);
        }
        if (serviceDiscountPercentage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(serviceDiscountPercentage);
        }
        if (serviceDiscountAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(serviceDiscountAmount);
        }
        if (amountPayableByPatient == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amountPayableByPatient);
        }
        if (payorNPayable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(payorNPayable);
        }
        if (amountPayableByPayer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amountPayableByPayer);
        }
        // The two package flags are written back to back with no presence byte, each a single
        // three-state byte.
        dest.writeByte((byte) (isPackageMain == null ? 0 : isPackageMain ? 1 : 2));
        dest.writeByte((byte) (isPackageService == null ? 0 : isPackageService ? 1 : 2));
        if (mainSurgeryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mainSurgeryId);
        }
        dest.writeByte((byte) (isSurgeryMain == null ? 0 : isSurgeryMain ? 1 : 2));
        dest.writeByte((byte) (isSurgeryService == null ? 0 : isSurgeryService ? 1 : 2));
        if (isCoPayOnNet == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isCoPayOnNet);
        }
        if (stat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stat);
        }
        if (roundofAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roundofAmount);
        }
        dest.writeString(chvServiceInstructions);
        // The final byte written is the last one the constructor reads. Anything appended after it
        // needs a matching read at the end of the constructor.
        dest.writeByte((byte) (isNonDiscService == null ? 0 : isNonDiscService ? 1 : 2));
    }
}
