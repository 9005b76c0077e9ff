/*
 * Holds a to-do detail response: an envelope with a success flag, message, numeric code and
 * timestamp that wraps one ResultBean with the to-do's fields. The presenter in this package
 * passes the whole object to the view only when code equals 200.
 */
package com.pet.cnn.ui.main.record.edittodo;

import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.util.PetStringUtils;

import java.util.Objects;

public class TodoDetailsModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "TodoDetailsModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public String todoId;
        public int todoType;
        public String todoName;
        public String todoContent;
        public String petId;
        public String petName;
        public String reminderTime;
        public String completeTime;
        public int completedState;
        public BaseDictModel.BaseDictBean repeatInterval;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ResultBean that = (ResultBean) o;
            return todoType == that.todoType &&
                    petType == that.petType &&
                    todoId.equals(that.todoId) &&
                   PetStringUtils.getStringIfEmpty(todoContent).equals(PetStringUtils.getStringIfEmpty(that.todoContent)) &&
                    petId.equals(that.petId) &&
                    reminderTime.equals(that.reminderTime) &&
                    repeatInterval.equals(that.repeatInterval);
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "todoId='" + todoId + '\'' +
                    ", todoType=" + todoType +
                    ", todoName='" + todoName + '\'' +
                    ", todoContent='" + todoContent + '\'' +
                    ", petId='" + petId + '\'' +
                    ", petName='" + petName + '\'' +
                    ", reminderTime='" + reminderTime + '\'' +
                    ", completeTime='" + completeTime + '\'' +
                    ", completedState='" + completedState + '\'' +
                    ", repeatInterval=" + repeatInterval +
                    '}';
        }

        public int petType;


        @Override
        public int hashCode() {
            return Objects.hash(todoId, todoType, todoName, todoContent, petId, petName, reminderTime, completedState, repeatInterval);
        }
    }
}
