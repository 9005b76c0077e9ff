/*
 * Attaches lifecycle-bound observers to the shared blacklist and auto-play LiveData singletons and
 * forwards each change to the caller's listener. Every registration records its LiveData in one
 * static list. clearBindLiveObservers walks that list to detach all observers a given owner holds
 * on those LiveData. Observers follow the owner's lifecycle, so they receive values only while the
 * owner is active.
 */
package com.pet.cnn.util.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据监听管理类
 */
public class LiveDataManager {
    /**
     * Entries are only ever added, one per registration, so the same singleton can appear here
     * many times.
     */
    private static List<LiveData> activeLiveData = new ArrayList<>();

    public interface PetLiveDataChangeListener<T> {
        void onChanged(T bean);
    }

    /**
     * 监听黑名单
     */
    public static void observerBlackLiveData(LifecycleOwner owner, PetLiveDataChangeListener<PullBlackData> listener) {
        activeLiveData.add(PullBlackLiveData.getInstance());
        PullBlackLiveData.getInstance().observe(owner, new Observer<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData b) {
                // A null listener is accepted; in that case the change is observed but dropped.
                if (null != listener) {
                    listener.onChanged(b);
                }
            }
        });
    }

    public static void observerAutoPlayLiveData(LifecycleOwner owner, PetLiveDataChangeListener<AutoPlay> listener) {
        activeLiveData.add(AutoPlayLiveData.getInstance());
        AutoPlayLiveData.getInstance().observe(owner, new Observer<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                if (null != listener) {
                    listener.onChanged(autoPlay);
                }
            }
        });
    }


    /**
     * 清除页面自身绑定的的观察者
     */
    public static void clearBindLiveObservers(LifecycleOwner owner) {
        for (int i = 0; i < activeLiveData.size(); i++) {
            LiveData liveData = activeLiveData.get(i);
            // LiveData with no observers at all is skipped. removeObservers(owner) drops only this
            // owner's observers, so repeated entries for the same singleton just find nothing left
            // to remove.
            if (liveData.hasObservers()) {
                liveData.removeObservers(owner);
            }
        }
    }
}
