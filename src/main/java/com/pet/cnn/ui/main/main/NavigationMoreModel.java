/*
 * Pairs two resource ids, a string for the label and a drawable for the icon, which
 * NavigationMoreAdapter reads directly to fill one row.
 */
package com.pet.cnn.ui.main.main;

public class NavigationMoreModel {
    public int nameResId;
    public int iconResId;

    public NavigationMoreModel(int nameResId, int iconResId) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
    }

    @Override
    public String toString() {
        return "NavigationMoreModel{" +
                "nameResId='" + nameResId + '\'' +
                ", iconResId=" + iconResId +
                '}';
    }
}
