/*
 * Holds a Message object and a status string with plain getters and setters. There are no Gson
 * annotations, so any Gson mapping would use the field names message and Status as keys.
 */
package com.lorvivio.qrgmitr.models.patient;

public class SuccessResponse {


    private Message message;
    private String Status;


    public Message getMessage() {
        return this.message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getStatus() {
        return this.Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
