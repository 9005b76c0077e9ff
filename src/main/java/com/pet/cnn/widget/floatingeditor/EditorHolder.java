/*
 * Holds the layout resource id and three view ids inside that layout for the reply editor. Being
 * Serializable, its four plain ints travel with the object.
 */
package com.pet.cnn.widget.floatingeditor;

import java.io.Serializable;

/**回复评论弹窗的布局及控件id*/
public class EditorHolder implements Serializable {

    /**
     * Package-private fields, read directly by code in this package.
     */
    int layoutResId;
    int submitViewId;
    int editTextId;
    int layoutOutId;

    public EditorHolder(int layoutResId,int submitViewId, int editTextId, int layoutOutId) {
        this.layoutResId = layoutResId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
        this.layoutOutId = layoutOutId;
    }
}
