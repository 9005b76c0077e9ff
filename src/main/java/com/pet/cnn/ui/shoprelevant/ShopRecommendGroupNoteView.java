/*
 * The view receives either a recommendation model with records, or null when there are none.
 */
package com.pet.cnn.ui.shoprelevant;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;

public interface ShopRecommendGroupNoteView extends IBaseView{

    void shopRecommendGroupNote(NoteRecommendModel model);
}
