/*
 * View contract that receives one page of topics from the presenter.
 */
package com.pet.cnn.ui.main.home.topic;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * 话题首页列表 View
 */
public interface TopicNoteHomeView extends IBaseView {

    void listWithHomePage(TopicNoteHomeModel searchTopicNoteModel);

}
