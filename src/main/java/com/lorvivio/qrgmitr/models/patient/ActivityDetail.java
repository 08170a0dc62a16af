/*
 * Holds one activity record: an integer event code, a note, a date-time kept as a plain string,
 * and a list of Field name/value pairs. Everything is set once through the constructor and only
 * read afterwards, because the class has no setters.
 */
package com.lorvivio.qrgmitr.models.patient;

import java.util.List;

public class ActivityDetail {

    private int ActivityEvent;
    private String ActivityNote;
    private String ActivityDateTime;
    private List<Field> Fields;


    public ActivityDetail(int ActivityEvent, String ActivityNote, String ActivityDateTime, List<Field> Fields) {
        this.ActivityEvent = ActivityEvent;
        this.ActivityNote = ActivityNote;
        this.ActivityDateTime = ActivityDateTime;
        this.Fields = Fields;
    }

    public String getActivityDateTime() {
        return ActivityDateTime;
    }

    public int getActivityEvent() {
        return ActivityEvent;
    }

    public String getActivityNote() {
        return ActivityNote;
    }

    /**
     * Returns the list given to the constructor rather than a copy, so a caller's changes to it
     * show up here.
     */
    public List<Field> getFields() {
        return Fields;
    }
}
