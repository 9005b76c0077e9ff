/*
 * Callbacks the details presenter uses to deliver each parsed response to the screen.
 */
package com.pet.cnn.ui.knowledge.issue;

import com.pet.cnn.base.baseview.IBaseView;

public interface IssueDetailView extends IBaseView {

    //问题详情
    void issueDetail(IssueDetailModel model);

    //所有回答列表
    void allAnswer(AllIssueModel model);

    void followIssue(FollowIssueDetailModel model);

    void issueTopic(IssueTopicModel model);
}
