/*
 * Shows a knowledge article detail screen from activity_knowledge_detail and drops rapid repeat
 * taps. Every ACTION_DOWN reaching the activity is checked against one static timestamp shared by
 * all instances, so a tap within 200 ms of the last accepted one is consumed before any view sees
 * it.
 */
package com.pet.cnn.ui.knowledge.detail;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityKnowledgeDetailBinding;

/**
 * 知识文章详情
 **/
public class KnowledgeDetailActivity extends BaseActivity<ActivityKnowledgeDetailBinding, BasePresenter> {
    @Override
    protected int getRootViewId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    @Override
    public void netWorkError(int status) {

    }

    /**
     * init data to interface
     **/
    private void initData() {
        
    }

    /**
     * init view
     **/
    private void initView() {

    }

    /**
     * Static, so the 200 ms window spans every caller and every instance; it starts at 0, which
     * lets the first tap through.
     */
    private static long lastClickTime;

    //快速点击(小于200ms)
    public static boolean checkDoubleClick() {
        long time = SystemClock.uptimeMillis();
        // Only accepted taps move the timestamp: with 1000 stored, a tap at 1150 passes 1000 >=
        // 950 and is rejected, while a tap at 1250 fails 1000 >= 1050 and is stored.
        if (lastClickTime >= time - 200) {
            // 当二者时间间隔在200ms以内时，则判断为快速点击。
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 设置一个点击事件拦截器，快速点击就拦截下来不往下执行
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (checkDoubleClick()) {
                //快速点击需要处理的事件
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
