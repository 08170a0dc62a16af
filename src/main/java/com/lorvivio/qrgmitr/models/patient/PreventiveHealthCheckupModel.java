/*
 * Holds one block of checkup content: an image resource, a title, a list of item strings and a
 * shrink flag. The shrink flag is the only field with a setter.
 */
package com.lorvivio.qrgmitr.models.patient;

import java.util.ArrayList;

public class PreventiveHealthCheckupModel {

    private int imageRes;
    private String strIconUrl;
    private String strTitle;
    private ArrayList<String> items;
    private int actionIds;
    private boolean shrink = false;

    public PreventiveHealthCheckupModel(int imageRes, String strTitle, ArrayList<String> items, boolean shrink) {
        this.imageRes = imageRes;
        this.strTitle = strTitle;
        // Keeps the caller's list itself, so later changes to that list show through getItems().
        this.items = items;
        this.actionIds = actionIds;
        this.shrink = shrink;
    }

    public int getActionId() {
        return actionIds;
    }

    public int getImageRes() {
        return imageRes;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public String getStrIconUrl() {
        return strIconUrl;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public boolean isShrink() {
        return shrink;
    }

    public void setShrink(boolean shrink) {
        this.shrink = shrink;
    }
}
