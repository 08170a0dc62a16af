/*
 * One feedback question with its id and text, plus the option categories that hold the answers it
 * offers. It sits between LoadFeedbackData and LoadFeedbackOptionCategory in the tree.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadFeedbackQuestion {

    @SerializedName("QuestionId")
    @Expose
    private Integer questionId;
    @SerializedName("QuestionName")
    @Expose
    private String questionName;
    @SerializedName("OptionCategory")
    @Expose
    private List<LoadFeedbackOptionCategory> optionCategory = null;

    public List<LoadFeedbackOptionCategory> getOptionCategory() {
        return optionCategory;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setOptionCategory(List<LoadFeedbackOptionCategory> optionCategory) {
        this.optionCategory = optionCategory;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }
}
