package com.pet.cnn.ui.circle.hot;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

/**
 * description: 圈子-精选
 */
public interface CircleHotView extends IBaseView {

    /**
     * 精选的动态列表
     */
    void dynamicHotList(DynamicListModel model);

    /**
     * 评论
     */
    void sendComment(SendCommentModel model, int position);

    /**
     * 域名地址
     */
    void getDomain(GetDomainModel getDomainModel, int position);

    /**
     * 删除动态
     */
    void deleteArticle(DeleteArticleModel deleteArticleModel, int position);
}
