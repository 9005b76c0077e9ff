/*
 * Receives the collected-note page from CollectNotePresenter for display.
 */
package com.pet.cnn.ui.collect.note;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;

public interface CollectNoteView extends IBaseView {
    //收藏笔记列表应答,无数据时为 null
    void getCollectNote(NoteRecommendModel model);
}
