/*
 * Groups GetCouponsData items under a title, one Section per group; it carries no Gson annotations
 * and is built through its constructor.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import java.util.List;

public class Section  {

    private String sectionTitle;
    private List<GetCouponsData> allItemsInSection;

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show in the
     * section.
     */
    public Section(String sectionTitle, List<GetCouponsData> allItemsInSection) {
        this.sectionTitle = sectionTitle;
        this.allItemsInSection = allItemsInSection;
    }

    public List<GetCouponsData> getAllItemsInSection() {
        return allItemsInSection;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setAllItemsInSection(List<GetCouponsData> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}
