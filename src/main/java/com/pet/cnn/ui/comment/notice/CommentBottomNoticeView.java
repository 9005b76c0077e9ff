/*
 * Declares the callbacks the presenter uses to hand page results to the notice screen;
 * commentListNext, commentListHeadNext and replyListHeadNext can receive null for an empty page.
 */
package com.pet.cnn.ui.comment.notice;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;

import java.util.List;

interface CommentBottomNoticeView extends IBaseView {

    void commentList(CommentNoticeListModel commentListModel);
    void commentListNext(BaseData<List<CommentModel>> listData);
    void commentListHeadNext(BaseData<List<CommentModel>> listData);
    void commentReplyList(CommentNoticeListModel commentListModel);
    /**
     * position is echoed back unchanged from the presenter's replyListHeadNext call.
     */
    void replyListHeadNext(BaseData<List<ReplyModel>> listData, int position);

}
