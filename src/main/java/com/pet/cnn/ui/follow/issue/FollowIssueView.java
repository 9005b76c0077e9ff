package com.pet.cnn.ui.follow.issue;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * 我的关注问题view
 */
public interface FollowIssueView extends IBaseView {

    /**
     * 获取我关注的问题
     */
    void getFollowIssue(FollowIssueModel model);

    /**
     * 他人关注的问题
     */
    void getOtherFollowIssue(FollowIssueModel model);
}
