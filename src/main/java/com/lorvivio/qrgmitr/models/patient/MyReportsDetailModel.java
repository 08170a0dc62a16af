package com.lorvivio.qrgmitr.models.patient;

/**
 * One label and value row of a report's detail screen.
 */
public class MyReportsDetailModel {
    private String key;
    private String value;

    public MyReportsDetailModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
