/*
 * Presenter-to-screen callbacks for joined and recommended circle pages; null means no records.
 */
package com.pet.cnn.ui.publish.circle;

import com.pet.cnn.base.baseview.IBaseView;

public interface PublishCircleNoteView extends IBaseView {

    void publishCircleJoin(PublishCircleNoteModel model);

    void publishCircleHot(PublishCircleNoteModel model);
}
