/*
 * Mutable holder for an integer auto-play state, starting at 0, that is carried by
 * AutoPlayLiveData.
 */
package com.pet.cnn.util.livedata;

public class AutoPlay {
    private int autoPlayState = 0;

    public int getAutoPlayState() {
        return autoPlayState;
    }

    public void setAutoPlayState(int autoPlayState) {
        this.autoPlayState = autoPlayState;
    }
}
