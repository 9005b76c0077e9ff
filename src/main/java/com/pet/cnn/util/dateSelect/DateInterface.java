/*
 * Callback that receives a chosen date as text; DateSelectUtil passes yyyy-MM-dd strings.
 */
package com.pet.cnn.util.dateSelect;

/**
 * 选择日期对应的完成操作
 */
public interface DateInterface {
    void complete(String time);
}
