/*
 * Holds one hospital entry. Gson fills it from the JSON keys named in the SerializedName
 * annotations, and it moves between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel share one field order, so any field added must go at the same position in both or
 * every later value is read from the wrong bytes.
 */
package com.lorvivio.qrgmitr.backend.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class HospitalItem implements Parcelable {

    /**
     * Lets Android rebuild items, and arrays of them, from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<HospitalItem> CREATOR = new Parcelable.Creator<HospitalItem>() {

        @Override
        public HospitalItem createFromParcel(Parcel in) {
            return new HospitalItem(in);
        }

        @Override
        public HospitalItem[] newArray(int size) {
            return new HospitalItem[size];
        }
    };
    /**
     * Boxed, so a missing ID stays null after Gson parsing. The parcel encodes that null with a
     * presence byte.
     */
    @SerializedName("ID")
    @Expose
    private Integer Id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Code")
    @Expose
    private String code;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false, as is allowAppointments.
     */
    @SerializedName("Active")
    @Expose
    private boolean active;
    @SerializedName("AllowAppointments")
    @Expose
    private boolean allowAppointments;
    /**
     * Set only in the appointment types reply (getappointmenttypes).
     */
    @SerializedName("TypeId")
    @Expose
    private int typeId;
    @SerializedName("TypeName")
    @Expose
    private String typeName;

    /**
     * Fields must be read in exactly the order writeToParcel writes them: presence byte, ID, name,
     * code, active, allowAppointments, typeId, typeName.
     */
    public HospitalItem(Parcel in) {
        // A zero presence byte means writeToParcel saw a null ID and wrote no int after it, so no
        // int is read.
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readInt();
        }
        name = in.readString();
        code = in.readString();
        active = in.readByte() != 0;
        allowAppointments = in.readByte() != 0;
        typeId = in.readInt();
        typeName = in.readString();
    }

    /**
     * Leaves every field at its default: null for ID and strings, false for flags, 0 for typeId.
     */
    public HospitalItem() {
    }

    /**
     * @return The ID
     */
    public Integer getId() {
        return Id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Example: ID 7 is written as byte 1 then int 7. A null ID is written as byte 0 alone, so
        // the reader must check the byte before reading an int.
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Id);
        }
        dest.writeString(name);
        dest.writeString(code);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (allowAppointments ? 1 : 0));
        dest.writeInt(typeId);
        dest.writeString(typeName);
    }
}
