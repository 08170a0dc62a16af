/*
 * Holds one selectable service, taken from ServiceId and ServiceName. It also carries two flags
 * that callers toggle through setters, which let one list track both checked state and filter
 * state per item.
 */
package com.lorvivio.qrgmitr.models.doctor.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrSurgeryPojo {

    @SerializedName("ServiceId")
    @Expose
    int serviceId;
    @SerializedName("ServiceName")
    @Expose
    String serviceName;
    /**
     * Mapped from the JSON key "iChecked". The initializer gives false, and the field stays false
     * when the key is absent, because the implicit no-argument constructor runs before Gson sets
     * fields.
     */
    @SerializedName("iChecked")
    @Expose
    boolean isChkd=false;
    /**
     * Like isChkd, this starts false, and it is set from JSON only if the server sends
     * "isFiltered". Serializing an item writes both flags back out under these keys.
     */
    @SerializedName("isFiltered")
    @Expose
    boolean isFiltered=false;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isChkd() {
        return isChkd;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setChkd(boolean chkd) {
        isChkd = chkd;
    }

    public void setFiltered(boolean filtered) {
        isFiltered = filtered;
    }
}
