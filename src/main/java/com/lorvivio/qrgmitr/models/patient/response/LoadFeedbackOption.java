/*
 * The leaf of the feedback tree: one selectable option with its id and display name, listed under
 * a LoadFeedbackOptionCategory.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoadFeedbackOption {

    @SerializedName("OptionId")
    @Expose
    private Integer optionId;
    @SerializedName("OptionName")
    @Expose
    private String optionName;

    public Integer getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

}
