/*
 * Callback that receives the server's result model after a comment is deleted.
 */
package com.pet.cnn.ui.comment.bottom.interfaces;

import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;

public interface DeleteCommentInterface {
    void deleteComment(DeleteCommentReturnCountModel model);
}
