/*
 * Immutable button-state event. The constructor takes canSee before btnStatus, the reverse of
 * field order, and getVisible returns canSee.
 */
package com.pet.cnn.base.evts;

public class EventChangeBtnStatus {

    private int btnStatus;//0 发布 1去评论
    private int canSee;

    public EventChangeBtnStatus(int canSee, int btnStatus) {
        this.canSee = canSee;
        this.btnStatus = btnStatus;
    }


    public int getVisible() {
        return canSee;
    }

    public int getBtnStatus() {
        return btnStatus;
    }

}
