package com.pet.cnn.ui.recommendFollow;

/**
 * Response to saving follows. The activity treats code 200 as success and otherwise shows message.
 */
public class SaveFollowModel {

    public boolean success;
    public String message;
    public int code;
    public boolean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SaveFollowModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
