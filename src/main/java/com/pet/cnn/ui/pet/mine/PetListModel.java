/*
 * Holds the pet list response: a status code, message, success flag and timestamp, plus a result
 * carrying the owner's nickname and their pets. PetListActivity reads petModelList into its
 * records and uses nickName as the title in visitor mode. The toString methods print these fields.
 */
package com.pet.cnn.ui.pet.mine;

import com.pet.cnn.ui.petinfo.PetModel;

import java.util.List;

public class PetListModel {
    public int code;
    public String message;
    public ResultBean result;
    public boolean success;
    public long timestamp;

    public static class ResultBean {
        public String nickName;
        public List<PetModel> petModelList;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "nickName='" + nickName + '\'' +
                    ", petList=" + petModelList +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "PetListModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
