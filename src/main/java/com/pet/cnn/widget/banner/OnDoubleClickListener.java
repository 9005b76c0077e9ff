/*
 * Throttles clicks: onClick forwards to the subclass's onNoDoubleClick only when more than the
 * threshold (1000 ms unless a threshold is passed to the constructor) has passed since the last
 * forwarded click.
 */
package com.pet.cnn.widget.banner;

import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {

	/**
	 * 两次点击按钮之间的点击间隔不能少于1000毫秒
	 */
	private int mThrottleFirstTime = 1000;

	/**
	 * 上次点击的时间
	 */
	private long mLastClickTime = 0;

	public OnDoubleClickListener() {

	}

	/**
	 * @param threshold 两次点击之间的最小间隔（毫秒）
	 */
	public OnDoubleClickListener(int threshold) {
		mThrottleFirstTime = threshold;
	}

	public abstract void onNoDoubleClick(View v);

	@Override
	public void onClick(View v) {
		long currentTime = System.currentTimeMillis();

		long time = currentTime - mLastClickTime;
		// The test is strictly greater, so with 1000 a tap exactly 1000 ms later is dropped, and
		// dropped taps don't restart the interval.
		if (time > mThrottleFirstTime) {
			mLastClickTime = currentTime;
			onNoDoubleClick(v);
		}
	}
}
