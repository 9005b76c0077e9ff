/*
 * Builds the shared tag and transition name from the row and picture indices; e.g. row 2, picture
 * 5 gives nine_2_5.
 */
package com.pet.cnn.widget.nine;

public class NineUtils {

    /**
     * The transition name and tag of picture position in list row itemPosition.
     */
    public static String getNameByPosition(int itemPosition, int position) {
        return "nine_" + itemPosition + "_" + position;
    }
}
