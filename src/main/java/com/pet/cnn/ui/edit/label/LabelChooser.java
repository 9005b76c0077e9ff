package com.pet.cnn.ui.edit.label;

/**
 * The image editor's label panel. The editor declares it but opens labels through
 * SelectLabelActivity, so it holds nothing.
 */
public class LabelChooser {
}
