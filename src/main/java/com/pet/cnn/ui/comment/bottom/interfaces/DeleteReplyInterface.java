/*
 * Callback that receives the server's result model after a reply is deleted.
 */
package com.pet.cnn.ui.comment.bottom.interfaces;

import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;

public interface DeleteReplyInterface {
    void deleteReply(DeleteReplyReturnCountModel model);
}
