/*
 * Carries a notification payload, a Notifications list and a badge count, both filled by Gson from
 * JSON keys. writeToParcel writes badgeCount as a presence byte plus an int, and the Parcel
 * constructor reads it back the same way.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNotificationData implements Parcelable
{

    @SerializedName("Notifications")
    @Expose
    private List<Notification> notifications = null;
    @SerializedName("BadgeCount")
    @Expose
    private Integer badgeCount;

    /**
     * One byte decides the outcome: 0 leaves badgeCount null, anything else means an int follows.
     */
    public GetNotificationData(Parcel in) {
        if (in.readByte() == 0) {
            badgeCount = null;
        } else {
            badgeCount = in.readInt();
        }
    }

    public static final Creator<GetNotificationData> CREATOR = new Creator<GetNotificationData>() {
        @Override
        public GetNotificationData createFromParcel(Parcel in) {
            return new GetNotificationData(in);
        }

        @Override
        public GetNotificationData[] newArray(int size) {
            return new GetNotificationData[size];
        }
    };

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for a null count, or 1 followed by the count. For example, 5 becomes bytes 1
        // then 5.
        if (badgeCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(badgeCount);
        }
    }
}
