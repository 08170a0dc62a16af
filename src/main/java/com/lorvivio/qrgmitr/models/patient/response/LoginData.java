/*
 * Profile and session details that Gson reads from each element of a login response's Data array.
 * These cover identity (email, full name, profile picture), role flags (doctor, guest and
 * IsHisUser), a hospital id, a client id and token, and a list of LoginUHID records. Every flag is
 * a boxed Boolean and the hospital id is a boxed Integer, so each is null when its key is absent
 * and must be checked before unboxing. The LoginUHID entries implement Parcelable but this class
 * does not, so only the entries can be written to a Parcel directly.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginData {

    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    /**
     * Separate from the IsSuccessful on the LoginPojo envelope; the two are read from different
     * levels of the JSON and are not tied together here.
     */
    @SerializedName("IsSuccessful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("IsHisUser")
    @Expose
    private Boolean isHisUser;
    @SerializedName("IsGuestUser")
    @Expose
    private Boolean isGuestUser;
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    /**
     * Uses the same key names as the client id and token on LoginPojo. Each level is deserialized
     * on its own, so nothing in this code keeps the two pairs equal.
     */
    @SerializedName("ClientToken")
    @Expose
    private String clientToken;
    @SerializedName("ProfilePic")
    @Expose
    private String profilePic;
    @SerializedName("IsDoctor")
    @Expose
    private Boolean isDoctor;
    @SerializedName("HospitalId")
    @Expose
    private Integer hospitalId;
    @SerializedName("UHIDs")
    @Expose
    private List<LoginUHID> uHIDs = null;

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public Boolean getIsDoctor() {
        return isDoctor;
    }

    public Boolean getIsGuestUser() {
        return isGuestUser;
    }

    public Boolean getIsHisUser() {
        return isHisUser;
    }

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public List<LoginUHID> getUHIDs() {
        return uHIDs;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setIsDoctor(Boolean isDoctor) {
        this.isDoctor = isDoctor;
    }

    public void setIsGuestUser(Boolean isGuestUser) {
        this.isGuestUser = isGuestUser;
    }

    public void setIsHisUser(Boolean isHisUser) {
        this.isHisUser = isHisUser;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setUHIDs(List<LoginUHID> uHIDs) {
        this.uHIDs = uHIDs;
    }
}
