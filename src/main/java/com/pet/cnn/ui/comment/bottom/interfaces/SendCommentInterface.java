/*
 * Callback that receives the server's result model after a comment is sent.
 */
package com.pet.cnn.ui.comment.bottom.interfaces;

import com.pet.cnn.ui.video.SendCommentModel;

public interface SendCommentInterface {
    void sendComment(SendCommentModel model);
}
