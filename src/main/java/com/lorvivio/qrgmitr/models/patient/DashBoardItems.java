package com.lorvivio.qrgmitr.models.patient;

/**
 * A dashboard tile: its label and its drawable resource id.
 */
public class DashBoardItems {
    private String itemName;
    private int imgResourcePath;

    public DashBoardItems(String itemName, int imgResourcePath) {
        this.itemName = itemName;
        this.imgResourcePath = imgResourcePath;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImgResourcePath() {
        return imgResourcePath;
    }
}
