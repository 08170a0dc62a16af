/*
 * Package-private Gson model for a request body made of module and action codes, a device code and
 * an InputJson string. Only classes in this package can create it. After the no-argument
 * constructor every field is null until it is set.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class LoginRequestBody {

    @SerializedName("Module")
    @Expose
    private Integer module;
    @SerializedName("Action")
    @Expose
    private Integer action;
    @SerializedName("InputJson")
    @Expose
    private String inputJson;
    @SerializedName("Device")
    @Expose
    private Integer device;

    public LoginRequestBody() {
    }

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
