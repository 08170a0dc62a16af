/*
 * One category of feedback questions as Gson maps it: a category id and name plus its Questions
 * array. It is the second level of a tree in which LoadFeedbackPojo holds these categories, each
 * question holds option categories, and each option category holds options.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadFeedbackData {

    @SerializedName("QuestionCategoryId")
    @Expose
    private Integer questionCategoryId;
    @SerializedName("QuestionCategory")
    @Expose
    private String questionCategory;
    @SerializedName("Questions")
    @Expose
    private List<LoadFeedbackQuestion> questions = null;

    public String getQuestionCategory() {
        return questionCategory;
    }

    public Integer getQuestionCategoryId() {
        return questionCategoryId;
    }

    public List<LoadFeedbackQuestion> getQuestions() {
        return questions;
    }

    public void setQuestionCategory(String questionCategory) {
        this.questionCategory = questionCategory;
    }

    public void setQuestionCategoryId(Integer questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public void setQuestions(List<LoadFeedbackQuestion> questions) {
        this.questions = questions;
    }
}
