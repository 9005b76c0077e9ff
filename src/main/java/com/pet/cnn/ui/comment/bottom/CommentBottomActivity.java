/*
 * Activity that supplies the activity_comment layout and no presenter to BaseActivity, then calls
 * initData once after super.onCreate; the click, network-error, refresh and load-more callbacks it
 * declares have empty bodies.
 */
package com.pet.cnn.ui.comment.bottom;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityCommentBinding;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

public class CommentBottomActivity extends BaseActivity<ActivityCommentBinding, BasePresenter> implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen, so BaseActivity receives null here.
        return null;
    }

    @Override
    protected int getRootViewId() {
        // The layout id matches the ActivityCommentBinding type argument given to BaseActivity.
        return R.layout.activity_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

    }


    private void initData() {

    }

    @Override
    public void onClick(View v) {
        int i=v.getId();
    }

    @Override
    public void netWorkError(int type) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
