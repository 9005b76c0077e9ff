package com.pet.cnn.ui.main.record.todo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TodoListModel {

    public Boolean success;
    public String message;
    public Integer code;
    public ResultBean result;
    public Long timestamp;

    @Override
    public String toString() {
        return "TodoListModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean implements Parcelable {

        /**
         * Entries for this page; the only field of the page that travels through a Parcel.
         */
        public List<ToDoVOListBean> records;

        public int total;
        public int size;
        public int current;
        public int pages;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "toDoVOList=" + records +
                    ", total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", pages=" + pages +
                    '}';
        }

        public ResultBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only records is written, so total, size, current and pages come back as 0 after
            // unparceling. Any of them added here must also be read in the same order in
            // readFromParcel and in the Parcel constructor.
            dest.writeTypedList(this.records);
        }

        public void readFromParcel(Parcel source) {
            // Rebuilds the list through each entry's CREATOR and replaces the existing list rather
            // than adding to it.
            this.records = source.createTypedArrayList(ToDoVOListBean.CREATOR);
        }

        protected ResultBean(Parcel in) {
            this.records = in.createTypedArrayList(ToDoVOListBean.CREATOR);
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public static class ToDoVOListBean implements Parcelable {

            public String todoId;
            public String petAvatar;
            public String laterImg;
            public String todoName;
            public String todoType;
            public Integer days;
            public String reminderTime;
            public String petName;

            @Override
            public String toString() {
                return "ToDoVOListBean{" +
                        "todoId='" + todoId + '\'' +
                        ", petAvatar='" + petAvatar + '\'' +
                        ", laterImg='" + laterImg + '\'' +
                        ", todoName='" + todoName + '\'' +
                        ", todoType='" + todoType + '\'' +
                        ", days=" + days +
                        ", reminderTime='" + reminderTime + '\'' +
                        ", petName='" + petName + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.todoId);
                dest.writeString(this.petAvatar);
                dest.writeString(this.todoName);
                // writeValue keeps a null days intact, where writeInt would fail unboxing null;
                // the readers cast readValue back to Integer.
                dest.writeValue(this.days);
                dest.writeString(this.reminderTime);
                dest.writeString(this.laterImg);
                dest.writeString(this.todoType);
                dest.writeString(this.petName);
            }

            public void readFromParcel(Parcel source) {
                this.todoId = source.readString();
                this.petAvatar = source.readString();
                this.todoName = source.readString();
                this.days = (Integer) source.readValue(Integer.class.getClassLoader());
                this.reminderTime = source.readString();
                this.laterImg = source.readString();
                this.todoType = source.readString();
                this.petName = source.readString();
            }

            public ToDoVOListBean() {
            }

            protected ToDoVOListBean(Parcel in) {
                this.todoId = in.readString();
                this.petAvatar = in.readString();
                this.todoName = in.readString();
                this.days = (Integer) in.readValue(Integer.class.getClassLoader());
                this.reminderTime = in.readString();
                this.laterImg = in.readString();
                this.todoType = in.readString();
                this.petName = in.readString();
            }

            /**
             * Used by createTypedArrayList in ResultBean to rebuild each entry.
             */
            public static final Parcelable.Creator<ToDoVOListBean> CREATOR = new Parcelable.Creator<ToDoVOListBean>() {
                @Override
                public ToDoVOListBean createFromParcel(Parcel source) {
                    return new ToDoVOListBean(source);
                }

                @Override
                public ToDoVOListBean[] newArray(int size) {
                    return new ToDoVOListBean[size];
                }
            };
        }
    }
}
