/*
 * Value published on PullBlackLiveData: a member id paired with whether that member is currently
 * on the blacklist.
 */
package com.pet.cnn.util.livedata;

public class PullBlackData {
    private boolean isInBlackList;
    private String memberId;

    public boolean isInBlackList() {
        return isInBlackList;
    }

    public void setInBlackList(boolean inBlackList) {
        isInBlackList = inBlackList;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
