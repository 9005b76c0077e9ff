/*
 * Callbacks the presenter invokes with fetched details or delete results; null signals failure.
 */
package com.pet.cnn.ui.main.record.edittodo;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.video.DeleteArticleModel;

interface TodoDetailsView extends IBaseView {
    void getTodoDetails(TodoDetailsModel model);
    void deleteArticleItem(DeleteArticleModel model);
}
