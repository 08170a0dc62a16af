/*
 * Holds two string ids with getters only; with no constructor or setters, they stay null unless
 * filled by reflection.
 */
package com.lorvivio.qrgmitr.models.patient;

public class Message {
    private String Id;
    private String RelatedId;

    public String getId() {
        return Id;
    }

    public String getRelatedId() {
        return RelatedId;
    }
}
