/*
 * Bundles a list of LeadDetail entries with one ActivityDetail. Both are set once in the
 * constructor and have no setters.
 */
package com.lorvivio.qrgmitr.models.patient;

import java.util.List;

public class ProspectActivityRequest {
    private List<LeadDetail> LeadDetails;

    public ProspectActivityRequest(List<LeadDetail> leadDetails, ActivityDetail activity) {
        LeadDetails = leadDetails;
        Activity = activity;
    }

    public ActivityDetail getActivity() {
        return Activity;
    }

    public List<LeadDetail> getLeadDetails() {
        return LeadDetails;
    }

    private ActivityDetail Activity;
}
