/*
 * Carries the editor's limits through the Intent as a Serializable. FloatEditorActivity reads both
 * package-private fields directly, and a maxLines of zero or less sets no line limit.
 */
package com.pet.cnn.widget.floatingeditor;

import java.io.Serializable;

/**
 * What the floating editor allows: the field grows to maxLines lines, and the text is sent only
 * when it has at least minLength characters besides surrounding blanks.
 */
public class InputCheckRule implements Serializable {

    int maxLines;
    int minLength;

    public InputCheckRule(int maxLines, int minLength) {
        this.maxLines = maxLines;
        this.minLength = minLength;
    }
}
