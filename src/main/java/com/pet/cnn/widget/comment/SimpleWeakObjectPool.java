/*
 * A fixed-capacity LIFO stack of weak references, with five slots by default. put pushes, get pops
 * the newest entry, and curPointer indexes the top slot, or is -1 when empty. A popped object may
 * already have been garbage collected, in which case get returns null.
 */
package com.pet.cnn.widget.comment;

import java.lang.ref.WeakReference;

@SuppressWarnings("unchecked")
public final class SimpleWeakObjectPool<T> {

    private int size;
    private WeakReference<T>[] objsPool;
    private int curPointer = -1;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = new WeakReference[size];
    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        T t = objsPool[curPointer].get();
        objsPool[curPointer] = null;
        curPointer--;
        return t;
    }

    public synchronized boolean put(T t) {
        // Pushes only while a slot is free: with capacity 5 the pointer climbs from -1 to 4, after
        // which put returns false.
        if (curPointer == -1 || curPointer < objsPool.length - 1) {
            curPointer++;
            objsPool[curPointer] = new WeakReference<>(t);
            return true;
        }
        return false;
    }

    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Reports the capacity, not the number of stored entries.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
