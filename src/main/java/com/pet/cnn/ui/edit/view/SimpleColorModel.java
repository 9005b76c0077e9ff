/*
 * A mutable holder of two int values and a selection flag, read and written directly through
 * public fields.
 */
package com.pet.cnn.ui.edit.view;

public class SimpleColorModel {
    public int picIntRes;
    public int picMapColor;
    public boolean isSelected;
}
