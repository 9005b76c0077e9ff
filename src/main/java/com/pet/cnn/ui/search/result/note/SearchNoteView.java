package com.pet.cnn.ui.search.result.note;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;

/**
 * 搜索结果--笔记
 */
public interface SearchNoteView extends IBaseView {
    /**
     * 笔记搜索回调
     *
     * @param noteRecommendModel
     */
    void searchNote(NoteRecommendModel noteRecommendModel);
}
