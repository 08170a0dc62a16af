/*
 * Menu entry with a fixed label and a selected flag, both set at construction; with no setter, the
 * flag never changes afterwards.
 */
package com.lorvivio.qrgmitr.models.patient;

public class MenuItems {

    private final String menuItem;
    private boolean isSelected;

    public MenuItems(String menuItem, boolean isSelected) {
        this.menuItem = menuItem;
        this.isSelected = isSelected;
    }

    public String getMenuItem() {
        return menuItem;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
