/*
 * Default layout and view ids for the reply editor, packed into an EditorHolder.
 */
package com.pet.cnn.widget.floatingeditor;

import com.pet.cnn.R;

public class DefaultEditorHolder {

    public static final int DEFAULT_LAYOUT=  R.layout.video_edit_view_component_write;
    public static final int DEFAULT_ID_SEND = R.id.videoCommentSend;
    public static final int DEFAULT_ID_WRITE = R.id.videoCommentEdit;
    public static final int DEFAULT_ID_OUT = R.id.videoCommentOut;


    public static EditorHolder createDefaultHolder() {
        // The arguments must follow the EditorHolder constructor order: layout, send, edit, out.
        // Each call builds a new holder.
        EditorHolder editorHolder = new EditorHolder(
                DEFAULT_LAYOUT,
                DEFAULT_ID_SEND,
                DEFAULT_ID_WRITE,
                DEFAULT_ID_OUT);
        return editorHolder;
    }
}
