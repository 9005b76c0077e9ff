/*
 * A single shared LiveData of AutoPlay, created on the first getInstance call through a nested
 * holder class; the private constructor stops any other instance from being made.
 */
package com.pet.cnn.util.livedata;

public class AutoPlayLiveData extends MutableLiveData<AutoPlay> {

    private AutoPlayLiveData() {

    }

    public static AutoPlayLiveData getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static final AutoPlayLiveData INSTANCE = new AutoPlayLiveData();
    }
}
