/*
 * Wraps a call as three Integer codes and an InputJson string for Gson, using capitalised keys.
 * Each boxed field stays null until set, and with Gson's default settings an unset field is left
 * out of the JSON.
 */
package com.lorvivio.qrgmitr.models.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestBody {
    @SerializedName("Action")
    @Expose
    private Integer action;
    @SerializedName("Device")
    @Expose
    private Integer device;
    @SerializedName("InputJson")
    @Expose
    private String inputJson;
    @SerializedName("Module")
    @Expose
    private Integer module;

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

    /** Other names of setModule and setDevice. */
    public void setRequestId(Integer module) {
        this.module = module;
    }

    /**
     * Like setRequestId, this writes module, so whichever of setModule, setRequestId or
     * setMethodId runs last decides the value sent.
     */
    public void setMethodId(Integer module) {
        this.module = module;
    }

    public void setPlatform(Integer device) {
        this.device = device;
    }

    /**
     * Like setPlatform, this writes device, so the last of setDevice, setPlatform or
     * setVerboseCode to run wins. Action and inputJson have only their own setters.
     */
    public void setVerboseCode(Integer device) {
        this.device = device;
    }
}
