/*
 * Callback that receives one page of reply models, wrapped in a BaseData response.
 */
package com.pet.cnn.ui.comment.bottom.interfaces;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.ui.comment.reply.ReplyModel;

import java.util.List;

public interface ReplyDataInterface {
    void replyList(BaseData<List<ReplyModel>> data);
}
