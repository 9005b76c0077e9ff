package com.pet.cnn.ui.main.record.addtodo;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.record.todo.RecommendRepeatModel;

/**
 * Callbacks from AddTodoPresenter. Each may receive null when the request gave no usable data.
 */
interface AddTodoView extends IBaseView {

    void addTodoItem(BaseCommonData baseCommonData);

    void getRecommendRepeatTime(RecommendRepeatModel data);

    void getToDoTimeDictList(BaseDictModel data);

}
