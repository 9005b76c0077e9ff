/*
 * Block-state change for one member: isPullBlack true means blocked, false means unblocked, and it
 * stays false when never set.
 */
package com.pet.cnn.base.eventmodel;

/**
 * 用户拉黑
 */
public class PullBlackModel {

    public String memberId;  //memberId
    public boolean isPullBlack;  //true 拉黑   false  取消

    @Override
    public String toString() {
        return "PullBlackModel{" +
                "memberId='" + memberId + '\'' +
                ", isPullBlack=" + isPullBlack +
                '}';
    }
}
