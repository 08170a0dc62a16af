/*
 * Carries one feedback answer: the question category, the question, the chosen option and a
 * free-text remark, all as strings under the annotated JSON keys.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedBackQuestionResultModel {
    @SerializedName("QuestionCategoryId")
    @Expose
    private String questionCategoryId;

    /**
     * The ids are strings, not numbers, so they are kept exactly as received, including any
     * leading zeros.
     */
    @SerializedName("QuestionId")
    @Expose
    private String questionId;

    /**
     * The field name starts with a capital, so the setter assigns it without this. Gson still maps
     * it through the "OptionId" annotation.
     */
    @SerializedName("OptionId")
    @Expose
    private String OptionId;

    @SerializedName("Remark")
    @Expose
    private String remark;

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getOptionId() {
        return OptionId;
    }

    public String getRemark() {
        return remark;
    }

    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setOptionId(String optionId) {
        OptionId = optionId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
