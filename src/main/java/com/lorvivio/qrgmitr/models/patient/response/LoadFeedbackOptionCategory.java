/*
 * Groups the options offered for one feedback question under a category id and name.
 * LoadFeedbackQuestion holds a list of these, and each one contains its LoadFeedbackOption
 * entries.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadFeedbackOptionCategory {

    @SerializedName("OptionCategoryId")
    @Expose
    private Integer optionCategoryId;
    @SerializedName("OptionCategory")
    @Expose
    private String optionCategory;
    @SerializedName("Options")
    @Expose
    private List<LoadFeedbackOption> options = null;

    public String getOptionCategory() {
        return optionCategory;
    }

    public Integer getOptionCategoryId() {
        return optionCategoryId;
    }

    public List<LoadFeedbackOption> getOptions() {
        return options;
    }

    public void setOptionCategory(String optionCategory) {
        this.optionCategory = optionCategory;
    }

    public void setOptionCategoryId(Integer optionCategoryId) {
        this.optionCategoryId = optionCategoryId;
    }

    public void setOptions(List<LoadFeedbackOption> options) {
        this.options = options;
    }
}
