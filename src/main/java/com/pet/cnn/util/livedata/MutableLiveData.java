/*
 * Makes LiveData's protected setValue and postValue public, so the singleton subclasses can be
 * updated from other classes such as LiveDataRequestManager.
 */
package com.pet.cnn.util.livedata;

import androidx.lifecycle.LiveData;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
