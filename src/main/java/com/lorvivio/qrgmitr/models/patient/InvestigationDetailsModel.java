package com.lorvivio.qrgmitr.models.patient;

/**
 * One test of the investigation details list; the adapter marks the row the user picked.
 */
public class InvestigationDetailsModel {
    private String testName;
    private String testResult;
    private boolean selected;

    public InvestigationDetailsModel(String testName, String testResult) {
        this.testName = testName;
        this.testResult = testResult;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestResult() {
        return testResult;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
