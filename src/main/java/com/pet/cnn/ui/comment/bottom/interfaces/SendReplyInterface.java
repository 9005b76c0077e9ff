/*
 * Callback that receives the server's result model after a reply is sent.
 */
package com.pet.cnn.ui.comment.bottom.interfaces;

import com.pet.cnn.ui.comment.reply.SendReplyModel;

public interface SendReplyInterface {
    void sendReply(SendReplyModel model);
}
