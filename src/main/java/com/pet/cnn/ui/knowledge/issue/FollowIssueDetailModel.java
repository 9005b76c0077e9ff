/*
 * Envelope for a response whose result is a single boolean, alongside success, message, code and
 * timestamp, all printed by toString with message quoted.
 */
package com.pet.cnn.ui.knowledge.issue;

public class FollowIssueDetailModel {

    public boolean success;
    public String message;
    public int code;
    public boolean result;
    public long timestamp;

    @Override
    public String toString() {
        return "FollowIssueDetailModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
