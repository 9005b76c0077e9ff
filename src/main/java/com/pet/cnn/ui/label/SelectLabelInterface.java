/*
 * Callback through which a label fragment reports the chosen label to its host.
 */
package com.pet.cnn.ui.label;

public interface SelectLabelInterface {

    /**
     * 选中标签
     */
    void onSelectLabel(int type, int typeId, String title, String image);

}
