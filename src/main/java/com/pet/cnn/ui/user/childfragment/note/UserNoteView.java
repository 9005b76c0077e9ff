/*
 * Callback through which the presenter delivers a fetched note page, or null when empty.
 */
package com.pet.cnn.ui.user.childfragment.note;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;

public interface UserNoteView extends IBaseView {
    void getUserNoteArticle(NoteRecommendModel model);
}
