/*
 * Holds a feedback submission for Gson: a facility id, a list of question models, a free-text
 * remark and a type, each under its @SerializedName key. The fields are package-private, so
 * classes in this package can also assign them directly, bypassing the setters.
 */
package com.lorvivio.qrgmitr.models.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvivio.qrgmitr.models.patient.response.FeedBackQuestionResultModel;

import java.util.ArrayList;

public class PostFeedbackRequest {

    @SerializedName("FacilityId")
    @Expose
    int FacilityId;

    /**
     * Kept as the very list the caller passes, so the list should be fully filled before
     * serialization. If it is never set it stays null, and Gson's default settings then omit the
     * Questions key.
     */
    @SerializedName("Questions")
    @Expose
    ArrayList<FeedBackQuestionResultModel> feedbackQuestionsRequest;

    @SerializedName("Remark")
    @Expose
    String Remark;

    @SerializedName("Type")
    @Expose
    String Type;

    public int getFacilityId() {
        return FacilityId;
    }

    public ArrayList<FeedBackQuestionResultModel> getFeedbackQuestionsRequest() {
        return feedbackQuestionsRequest;
    }

    public String getRemark() {
        return Remark;
    }

    public String getType() {
        return Type;
    }

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public void setFeedbackQuestionsRequest(ArrayList<FeedBackQuestionResultModel> feedbackQuestionsRequest) {
        this.feedbackQuestionsRequest = feedbackQuestionsRequest;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setType(String type) {
        Type = type;
    }
}
