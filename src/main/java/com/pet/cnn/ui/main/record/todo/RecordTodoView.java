package com.pet.cnn.ui.main.record.todo;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.baseview.IBaseView;

/**
 * 待办事项
 */
interface RecordTodoView extends IBaseView {

    /**
     * 完成事项
     */
    void finishTodo(BaseCommonData dictModel);

    /**
     * 获取新增事项 字典列表
     */
    void getToDoDictList(BaseDictModel dictModel);

    /**
     * 获取宠物列表
     */
    void getSimplePetList(BaseCommonData dictModel);

    /**
     * 获取待办数据
     */
    void getTodoList(TodoListModel todoListModel);

    /**
     * 逾期待办提醒
     */
    void getOverdueReminder(BaseCommonData dictModel);

    /**
     * 获取最新的待办列表
     */
    void updateTodoList(Boolean flag);

}
