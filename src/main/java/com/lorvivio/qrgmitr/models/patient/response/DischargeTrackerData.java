/*
 * Carries six String values from a discharge-tracker response, filled by Gson from the keys MFD,
 * SFB, PC, FR, STA and BP. It is Parcelable so the object can cross Android component boundaries.
 * writeToParcel and the Parcel constructor use the same order of six strings, and CREATOR links
 * the two.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DischargeTrackerData implements Parcelable
{
    @SerializedName("MFD")
    @Expose
    private String MFD;
    @SerializedName("SFB")
    @Expose
    private String SFB;
    @SerializedName("PC")
    @Expose
    private String PC;
    @SerializedName("FR")
    @Expose
    private String FR;
    @SerializedName("STA")
    @Expose
    private String STA;
    @SerializedName("BP")
    @Expose
    private String BP;

    /**
     * Reads the strings in write order: MFD, SFB, PC, FR, STA, BP. All six share one type, so a
     * swapped read raises no error and silently moves a value into the wrong field.
     */
    public DischargeTrackerData(Parcel in) {
        MFD = in.readString();
        SFB = in.readString();
        PC = in.readString();
        FR = in.readString();
        STA = in.readString();
        BP = in.readString();
    }

    public static final Creator<DischargeTrackerData> CREATOR = new Creator<DischargeTrackerData>() {
        @Override
        public DischargeTrackerData createFromParcel(Parcel in) {
            return new DischargeTrackerData(in);
        }

        @Override
        public DischargeTrackerData[] newArray(int size) {
            return new DischargeTrackerData[size];
        }
    };

    public String getBP() { return BP; }

    public String getFR() { return FR; }

    public String getMFD() { return MFD; }

    public String getPC() { return PC; }

    public String getSFB() { return SFB; }

    public String getSTA() { return STA;}

    public void setBP(String BP) { this.BP = BP; }

    public void setFR(String FR) { this.FR = FR; }

    public void setMFD(String MFD) { this.MFD = MFD; }

    public void setPC(String PC) { this.PC = PC; }

    public void setSFB(String SFB) { this.SFB = SFB; }

    public void setSTA(String STA) { this.STA = STA; }

    /**
     * Returns 0 because no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any value may be null; writeString records that, and readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MFD);
        dest.writeString(SFB);
        dest.writeString(PC);
        dest.writeString(FR);
        dest.writeString(STA);
        dest.writeString(BP);
    }
}
