/*
 * Models the response envelope for a reports request. The status fields ApiCode and IsSuccessful
 * and the two message strings sit beside a Data array, and Gson turns each entry of that array
 * into a MyReportsData. Gson fills the fields by reflection, so the accessors only serve callers.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyReportsPojo {

@SerializedName("ApiCode")
@Expose
private Integer apiCode;
@SerializedName("ClientId")
@Expose
private String clientId;
@SerializedName("ClientToken")
@Expose
private String clientToken;
@SerializedName("ErrorMessage")
@Expose
private String errorMessage;
@SerializedName("FriendlyMessage")
@Expose
private String friendlyMessage;
@SerializedName("IsSuccessful")
@Expose
private Boolean isSuccessful;
/**
 * Stays null when the Data key is missing or null, so callers must check it before iterating. An
 * empty JSON array gives an empty list.
 */
@SerializedName("Data")
@Expose
private List<MyReportsData> data = null;

public Integer getApiCode() {
return apiCode;
}

public void setApiCode(Integer apiCode) {
this.apiCode = apiCode;
}

public String getClientId() {
return clientId;
}

public void setClientId(String clientId) {
this.clientId = clientId;
}

public String getClientToken() {
return clientToken;
}

public void setClientToken(String clientToken) {
this.clientToken = clientToken;
}

public List<MyReportsData> getData() {
return data;
}

public void setData(List<MyReportsData> data) {
this.data = data;
}

public String getErrorMessage() {
return errorMessage;
}

public void setErrorMessage(String errorMessage) {
this.errorMessage = errorMessage;
}

public String getFriendlyMessage() {
return friendlyMessage;
}

public void setFriendlyMessage(String friendlyMessage) {
this.friendlyMessage = friendlyMessage;
}

/**
 * Returns a boxed Boolean that is null if IsSuccessful was absent, and unboxing it directly in a
 * condition would then throw.
 */
public Boolean getIsSuccessful() {
return isSuccessful;
}

public void setIsSuccessful(Boolean isSuccessful) {
this.isSuccessful = isSuccessful;
}

}
