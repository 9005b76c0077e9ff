/*
 * Response to the add-pet request: the view checks code against 200 and toasts message otherwise;
 * result carries the returned pet data.
 */
package com.pet.cnn.ui.petinfo;

public class PetInfoModel {

    public boolean success;

    public String message;

    public int code;

    public PetModel result;

    public long timestamp;

    @Override
    public String toString() {
        return "PetInfoModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
