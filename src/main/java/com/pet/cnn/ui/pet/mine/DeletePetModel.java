/*
 * Plain holder for the server's reply to a pet delete; the presenters test code against 200, and
 * toString prints every field for the log lines.
 */
package com.pet.cnn.ui.pet.mine;

public class DeletePetModel {
    public boolean success;
    public String message;
    public int code;
    public boolean result;
    public long timestamp;
    public String id;

    @Override
    public String toString() {
        return "DeletePetModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                ", id='" + id + '\'' +
                '}';
    }
}
