/*
 * View contract with a single callback, getLikeNote, through which a presenter hands the screen a
 * NoteRecommendModel.
 */
package com.pet.cnn.ui.like.note;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;

public interface LikeNoteView extends IBaseView {

    void getLikeNote(NoteRecommendModel model);

}
