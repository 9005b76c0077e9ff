package com.pet.cnn.ui.main.message.comment;

import com.pet.cnn.base.baseview.IBaseView;

public interface NewlyCommentView extends IBaseView {

    /**
     * 获取最新评论
     */
    void getNewlyComment(NewlyCommentModel newlyCommentModel);

    void newlyCommentRefresh(NewlyCommentModel newlyCommentModel);

    void newlyCommentUnread(NewlyCommentModel newlyCommentModel);

    void newlyCommentRead(NewlyCommentModel newlyCommentModel);

}
