/*
 * Shows collected notes in a two-column staggered grid that grows through load-more, with
 * pull-to-refresh turned off. initUI records which host activity holds the fragment and builds the
 * adapter over the records list. initData asks CollectNotePresenter for page 1, and the presenter
 * answers through getCollectNote or netWorkError. pageNo is the shared cursor: onLoadMore raises
 * it before a request, and failure paths lower it again. Events reaching onEvent reload page 1,
 * update like counts, remove deleted items or stop the spinners.
 */
package com.pet.cnn.ui.collect.note;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserLikeCollectBinding;
import com.pet.cnn.ui.collect.CollectActivity;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.user.childfragment.collect.CollectNoteAdapter;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectNoteFragment extends BaseFragment<FragmentUserLikeCollectBinding, CollectNotePresenter> implements CollectNoteView ,OnLoadMoreListener, View.OnClickListener {
    private Activity activity;
    /**
     * Next page to request, starting at 1; getCollectNote compares it with 1 to choose between
     * replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private CollectNoteAdapter collectNoteAdapter;
    private List<NoteRecommendModel.ResultBean.RecordsBean> records;
    private String memberId;
    /**
     * initUI sets at most one of these, by host type; under any other host both stay null, which
     * keeps the default empty-state image and turns the loading calls into no-ops.
     */
    private CollectActivity collectActivity;
    private UserHomePageActivity userHomePageActivity;
    /**
     * Builds and returns a new fragment with memberId in its arguments, leaving the instance it is
     * called on unchanged; initUI reads the value back from those arguments.
     */
    public CollectNoteFragment getInstance(String memberId){
        Bundle bundle = new Bundle();
        bundle.putString("memberId",memberId);
        CollectNoteFragment fragment = new CollectNoteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CollectNotePresenter createPresenter() {
        return new CollectNotePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_like_collect;
    }

    @Override
    public void initUI() {
        activity = getActivity();
        if (activity instanceof CollectActivity){
            collectActivity = (CollectActivity) activity;
        }else if (activity instanceof UserHomePageActivity){
            userHomePageActivity = (UserHomePageActivity) activity;
        }
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        mBinding.refreshLayout.setEnableRefresh(false);
        // Runs after the host fields are set so that setNoDate can pick the host-specific image.
        setNoDate();
        memberId = getArguments().getString("memberId");
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        records = new ArrayList<>();
        mBinding.recycler.setLayoutManager(new FeedStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        collectNoteAdapter = new CollectNoteAdapter(mPresenter,getActivity(), records, memberId);
        mBinding.recycler.setAdapter(collectNoteAdapter);
    }

    /**
     * Empty-data look: the retry button is hidden and the image is chosen by host, falling back to
     * the collect icon set just above.
     */
    private void setNoDate(){
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.userFeedRelative.setBackgroundResource(R.drawable.bg_gradual_white);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_collect);

        if (collectActivity != null){
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_dynamic);
        }else if (userHomePageActivity != null){
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        }

        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_collect_note_title);
    }
    /**
     * setError and setNoNetWork differ only in the message text; both show the retry button and
     * pick an error image by host, keeping the previous image under any other host.
     */
    private void setError(){
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);

        if (collectActivity != null){
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        }else if (userHomePageActivity != null){
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }

        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }
    private void setNoNetWork(){
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (collectActivity != null){
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        }else if (userHomePageActivity != null){
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }

        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);

    }

    @Override
    public void initData() {
        mPresenter.getCollectNote(pageNo,pageSize);
    }


    /**
     * Every type hides loading and shows the toast; only types 2 and 3 touch the list, type 2
     * showing the no-network text and type 3 the error text.
     */
    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity,"网络连接出错~");
        switch (type) {
            case 1:
                break;
            case 2:
                // Undoes the increment from onLoadMore: a failure while loading page 3 sets pageNo
                // back to 2, and the next load-more asks for page 3 again; page 1 is never
                // lowered.
                if (pageNo > 1) pageNo--;
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View error = View.inflate(activity, R.layout.refresh_footer, null);
                collectNoteAdapter.setFooterView(error);
                // The full-screen empty state appears only if nothing has loaded yet; otherwise
                // the loaded items stay, with the refresh footer attached.
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (pageNo > 1) pageNo--;
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View error1 = View.inflate(activity, R.layout.refresh_footer, null);
                collectNoteAdapter.setFooterView(error1);
                if (records.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                break;
            case 5:
                break;
        }
    }



    @Override
    public void getCollectNote(NoteRecommendModel model) {
        // Page 1 replaces the list or shows the empty state; later pages are appended, and a null
        // later page marks the end of the list.
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.userFeedRelative.setBackgroundResource(R.color.white);
            } else {
                records.clear();
                // The field now points at the response's list, which setNewData hands to the
                // adapter; later pages are appended to this list.
                records = model.result.records;
                collectNoteAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.userFeedRelative.setBackgroundResource(R.drawable.bg_gradual_white);
            }
            mBinding.refreshLayout.finishRefresh();
            // Re-enables load-more after an earlier no-more-data state, since a fresh first page
            // starts a new list.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // The insert position counts adapter headers ahead of the list: with 10 items
                // already loaded, a 10-item page and no header, records grows to 20 and the range
                // starts at 20 - 10 + 0 = 10 for 10 items.
                collectNoteAdapter.notifyItemRangeInserted((records.size() - model.result.records.size() + collectNoteAdapter.getHeaderLayoutCount()), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        // Only a UserHomePageActivity host draws loading; under CollectActivity or any other host
        // these calls do nothing.
        if (collectActivity == null && userHomePageActivity != null){
            userHomePageActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (collectActivity == null && userHomePageActivity != null){
            userHomePageActivity.hideLoading();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        mPresenter.getCollectNote(pageNo,pageSize);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.noDataBt) {
            // Retries with the current pageNo and posts the refreshUserInfo string event on the
            // default EventBus.
            mPresenter.getCollectNote(pageNo,pageSize);
            EventBus.getDefault().post("refreshUserInfo");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Removes only the first record whose id equals the given id, skipping records without an id,
     * and posts DeleteArticle only when a match was removed; an unknown id changes nothing.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id == null) {
                continue;
            }
            if (records.get(i).id.equals(id)) {
                collectNoteAdapter.remove(i);
                EventBus.getDefault().post("DeleteArticle");
                break;
            }
        }
    }

    /**
     * Updates every record whose id matches, not just the first; status 1 marks it liked and any
     * other value unliked, and the count text is stored as given.
     */
    public void setLikeChange(String articleId, String count, int status) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id == null) {
                continue;
            }
            if (records.get(i).id.equals(articleId)) {
                NoteRecommendModel.ResultBean.RecordsBean resultBean = records.get(i);
                if (status == 1) {
                    resultBean.isLiked = true;
                } else {
                    resultBean.isLiked = false;
                }
                resultBean.likedCountText = count;
                records.set(i, resultBean);
                // The bean was changed in place, so records.set stores the same object again
                // before it is passed to the adapter at index i.
                collectNoteAdapter.setData(i, resultBean);
            }
        }
    }

    /**
     * Checks run in order and the first match wins; an event matching none of them is left to the
     * base class handling that already ran.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof UserModel) {
            if (mPresenter != null) {
                // Both reload branches reset pageNo to 1 so that getCollectNote replaces the list
                // instead of appending to it.
                pageNo = 1;
                mPresenter.getCollectNote(pageNo,pageSize);
            }
        } else if ("FinishLoading".equals(event)) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            @SuppressLint("InflateParams") View errorView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            collectNoteAdapter.setFooterView(errorView);
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (event instanceof LikeModel) {
            LikeModel likeModel = (LikeModel) event;
            setLikeChange(likeModel.result.id, likeModel.result.likedCountText, likeModel.result.status);
        } else if (event instanceof DeleteArticleModel) {
            DeleteArticleModel deleteArticleModel = (DeleteArticleModel) event;
            setDeleteChange(deleteArticleModel.result);
        } else if (event.equals("UserRefresh")) {
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.getCollectNote(pageNo, pageSize);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
