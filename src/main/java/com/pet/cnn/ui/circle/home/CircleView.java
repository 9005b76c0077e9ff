/*
 * Callbacks through which CirclePresenter delivers server results to the screen; the list methods
 * receive null when there is no data, and the position-taking methods get back the position passed
 * to the matching request.
 */
package com.pet.cnn.ui.circle.home;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public interface CircleView extends IBaseView {

    //推荐帖子
    void circleHotList(CircleModel followModel);

    //推荐圈子
    void circleJoinList(CircleModel followModel);

    //广场帖子
    void circleDynamicList(CircleDynamicModel followModel);

    //发布评论
    void sendComment(SendCommentModel sendCommentModel , int position);

    //删除帖子
    void deleteArticle(DeleteArticleModel deleteArticleModel , int position);

    //获取域名
    void getDomain(GetDomainModel getDomainModel , int position);
}
