/*
 * Carries the same four values as RequestBody, but under the lowercase keys module, action, device
 * and inputJson, so the two classes produce different JSON for equal values and cannot stand in
 * for each other. The Integer fields stay null until set and are omitted under Gson's default
 * settings.
 */
package com.lorvivio.qrgmitr.models.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestBodySaveProfile {
    @SerializedName("module")
    @Expose
    private Integer module;
    @SerializedName("action")
    @Expose
    private Integer action;
    @SerializedName("device")
    @Expose
    private Integer device;
    @SerializedName("inputJson")
    @Expose
    private String inputJson;

    public Integer getAction() {
        return action;
    }

    public Integer getDevice() {
        return device;
    }

    public String getInputJson() {
        return inputJson;
    }

    public Integer getModule() {
        return module;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setDevice(Integer device) {
        this.device = device;
    }

    public void setInputJson(String inputJson) {
        this.inputJson = inputJson;
    }

    public void setModule(Integer module) {
        this.module = module;
    }
}
