/*
 * Callbacks EditTodoPresenter uses to deliver the dictionary, recommended cycle, update, delete
 * and details results to the edit screen; null stands for a response the presenter rejected.
 */
package com.pet.cnn.ui.main.record.edittodo;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.record.todo.RecommendRepeatModel;

interface EditTodoView extends IBaseView {

    void editTodoItem(BaseCommonData data);

    void getRecommendRepeatTime(RecommendRepeatModel data);

    void getToDoTimeDictList(BaseDictModel data);

    void deleteTodoItem(BaseCommonData data);

    void getTodoDetails(TodoDetailsModel data);
}
