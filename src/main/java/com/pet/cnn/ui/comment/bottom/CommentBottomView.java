/*
 * Declares the callback receiving a loaded comment page, or null.
 */
package com.pet.cnn.ui.comment.bottom;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.comment.CommentListModel;

interface CommentBottomView extends IBaseView {
    void commentList(CommentListModel model);
}
