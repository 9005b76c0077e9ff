/*
 * Callback through which the presenter delivers a page, or null when empty.
 */
package com.pet.cnn.ui.topic.knowledge.issue;

import com.pet.cnn.base.baseview.IBaseView;

public interface TopicIssueView extends IBaseView {

    void topicIssue(TopicIssueModel topicIssueModel);
}
