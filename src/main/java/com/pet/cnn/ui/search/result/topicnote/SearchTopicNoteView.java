/*
 * Callback through which the presenter delivers a search reply, or null when nothing matched.
 */
package com.pet.cnn.ui.search.result.topicnote;

import com.pet.cnn.base.baseview.IBaseView;

public interface SearchTopicNoteView extends IBaseView {

    void searchTopicNote(SearchTopicNoteModel searchTopicNoteModel);

}
