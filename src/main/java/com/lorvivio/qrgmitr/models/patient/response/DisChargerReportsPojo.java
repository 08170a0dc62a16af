/*
 * Wraps the JSON envelope of a discharge-report response. Status fields such as ApiCode,
 * IsSuccessful and the two message strings sit beside a Data array that Gson turns into a list of
 * DisChargerReportsData. Nothing here checks the status, so a caller must do so before trusting
 * getData.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisChargerReportsPojo
{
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
    /**
     * Boxed, so it stays null when the key is absent; unboxing the result of getIsSuccessful in a
     * plain if then throws NullPointerException.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    /**
     * Null until Gson finds a Data key. An empty JSON array gives an empty list instead, so
     * callers face two distinct empty cases.
     */
    @SerializedName("Data")
    @Expose
    private List<DisChargerReportsData> data = null;

    public Integer getApiCode() { return apiCode; }

    public String getClientId() { return clientId; }

    public String getClientToken() { return clientToken; }

    public List<DisChargerReportsData> getData() { return data; }

    public String getErrorMessage() { return errorMessage; }

    public String getFriendlyMessage() { return friendlyMessage; }

    public Boolean getIsSuccessful() { return isSuccessful; }

    public void setApiCode(Integer apiCode) { this.apiCode = apiCode; }

    public void setClientId(String clientId) { this.clientId = clientId; }

    public void setClientToken(String clientToken) { this.clientToken = clientToken; }

    public void setData(List<DisChargerReportsData> data) { this.data = data; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    public void setFriendlyMessage(String friendlyMessage) { this.friendlyMessage = friendlyMessage; }

    public void setIsSuccessful(Boolean isSuccessful) { this.isSuccessful = isSuccessful; }
}
