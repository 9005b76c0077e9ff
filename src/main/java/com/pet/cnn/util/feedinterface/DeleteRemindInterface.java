/*
 * Callback receiving the BaseData returned after a reminder is deleted.
 */
package com.pet.cnn.util.feedinterface;

import com.pet.cnn.base.BaseData;

/**
 * 删除提醒结果
 */
public interface DeleteRemindInterface {

    void deleteRemind(BaseData data);
}
