/*
 * Callback that receives a list of ReplyModel items wrapped in a BaseData response.
 */
package com.pet.cnn.ui.comment.notice.interfaces;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.ui.comment.reply.ReplyModel;

import java.util.List;

/**
 * 回复返回接口
 *
 */
public interface ReplyDataNoticeInterface {

    void replyList(BaseData<List<ReplyModel>> replyModelBaseData);
}
