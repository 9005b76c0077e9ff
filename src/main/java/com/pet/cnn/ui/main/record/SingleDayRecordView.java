/*
 * Callbacks the single-day presenter uses to deliver each server result to the screen, with extra
 * arguments carrying the list position or action point of the request.
 */
package com.pet.cnn.ui.main.record;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.SendCommentModel;

/**
 * 单天宠主圈背景
 */
public interface SingleDayRecordView extends IBaseView {
    void setPrivate(BaseCommonData baseCommonData);

    /**
     * Receives null when the day has no records, not an empty model.
     */
    void getArticleListByDate(DynamicListModel dynamicListModel);

    void sendComment(SendCommentModel sendCommentModel, int position);

    void getDomain(GetDomainModel model, int point);
}
