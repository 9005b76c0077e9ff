/*
 * Callback interface that receives a request to start scrolling by a given distance.
 */
package com.yalantis.ucrop.ruler;

public interface ScrollChange {
	public abstract void startScroll(int distance);
}
