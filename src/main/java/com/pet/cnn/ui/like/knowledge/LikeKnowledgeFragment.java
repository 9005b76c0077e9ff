/*
 * Shows one member's liked knowledge answers as a list that grows page by page, hosted in either
 * the user home page or the main activity. initUI builds the adapter over the records list, and
 * initData requests page 1. onLoadMore advances pageNo and requests the next page; the presenter
 * answers through getLikeKnowledge on success or netWorkError on failure. Each request compares
 * memberId with the id stored under "id" in SPUtil: a match asks for the own list, otherwise
 * another member's list. EventBus events can switch the member, reload from page 1 or just stop
 * the loading animations.
 */
package com.pet.cnn.ui.like.knowledge;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserLikeCollectBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class LikeKnowledgeFragment extends BaseFragment<FragmentUserLikeCollectBinding, LikeKnowledgePresenter> implements LikeKnowledgeView, OnLoadMoreListener,View.OnClickListener {

    /**
     * pageNo is the 1-based page last requested, and pageSize is the number of records asked for
     * per page.
     */
    private  int pageNo = 1, pageSize = 10;
    /**
     * Shared with the adapter. A page 1 response swaps it for the response's list and hands that
     * list to the adapter, so both keep pointing at the same list.
     */
    private List<LikeKnowledgeModel.ResultBean.RecordsBean> records;
    private LikeKnowledgeAdapter likeKnowledgeAdapter;
    private boolean fragmentIsHide = true;
    private String memberId;
    private Activity activity;
    /**
     * At most one of the two host references is set in initUI, depending on the hosting activity's
     * type. The loading methods use whichever one is set.
     */
    private UserHomePageActivity userHomePageActivity;
    private MainActivity mainActivity;

    /**
     * Builds a new fragment whose arguments carry memberId under the key "memberId", which
     * initData reads back.
     */
    public LikeKnowledgeFragment getInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        LikeKnowledgeFragment fragment = new LikeKnowledgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_like_collect;
    }

    @Override
    protected LikeKnowledgePresenter createPresenter() {
        return new LikeKnowledgePresenter(this);
    }

    @Override
    public void initUI() {
        // Casting the host once here lets showLoading and hideLoading forward to it. A host of any
        // other type leaves both references null, and the loading calls then do nothing.
        activity = getActivity();
        if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        } else if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        records = new ArrayList<>();
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so the user drives only load-more. Page 1 reloads come from
        // initData, events and the retry button.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        // The empty panel starts hidden. Only a null page 1 response, or a failed call or the
        // FinishLoading event while records is empty, shows it.
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

        likeKnowledgeAdapter = new LikeKnowledgeAdapter(getActivity(),mPresenter,records);
        mBinding.recycler.setAdapter(likeKnowledgeAdapter);
        //RecyclerView添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge);
        // requireNonNull throws if the divider drawable resource cannot be resolved, rather than
        // installing a divider without a drawable.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));

        mBinding.recycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void initData() {
        // getArguments must be non-null, which holds when the fragment was created through
        // getInstance.
        memberId = getArguments().getString("memberId");
        if (SPUtil.getString("id").equals(memberId)) {
            mPresenter.getLikeKnowledge(memberId, pageNo, pageSize);
        } else {
            mPresenter.getOtherLikeKnowledge(memberId, pageNo, pageSize);
        }
    }

    /**
     * Sets the panel up as the plain empty state: no retry button, the like icon and a white
     * background. netWorkError and FinishLoading later switch it to the error state.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_like_small);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }


    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Only type 2 ends the refresh and load-more animations and may show the error page. Any
        // other value just shows the toast.
        if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // Steps back the page that failed so the next load-more asks for it again. For
            // example, if loading page 3 fails, pageNo returns to 2 and the next onLoadMore
            // requests 3. pageNo never drops below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // The error panel and its retry button replace the list only when nothing is shown
            // yet. With records on screen, the toast alone reports the failure.
            if (records.isEmpty()){
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);

            }
        }
    }

    @Override
    public void getLikeKnowledge(LikeKnowledgeModel model) {
        // Page 1 replaces the whole list, and later pages append to it.
        if (pageNo == 1) {
            // A null page 1 response shows the empty panel in place of the list.
            if (model == null){
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            }else {
                // The old list is cleared before the reference is swapped to model.result.records.
                records.clear();
                records = model.result.records;
                likeKnowledgeAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Re-enables load-more, which an earlier finishLoadMoreWithNoMoreData may have
            // switched off.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // The inserted range starts after any header rows and the records held before the
                // append. For example, with 10 records held and 10 arriving, size becomes 20, so
                // the range starts at headers + 10 with count 10.
                likeKnowledgeAdapter.notifyItemRangeInserted(likeKnowledgeAdapter.getHeaderLayoutCount() + (records.size() - model.result.records.size()),
                        model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // A null response on a later page marks the end of the data. pageNo stays at the
                // page that returned nothing.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        // The main activity host is checked first; with neither host set, the call does nothing.
        if (mainActivity != null) {
            mainActivity.showLoading();
        } else if (userHomePageActivity != null) {
            userHomePageActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mainActivity != null) {
            mainActivity.hideLoading();
        } else if (userHomePageActivity != null) {
            userHomePageActivity.hideLoading();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo advances before the request and is stepped back in netWorkError when it fails.
        pageNo++;
        if (SPUtil.getString("id").equals(memberId)) {
            mPresenter.getLikeKnowledge(memberId, pageNo, pageSize);
        } else {
            mPresenter.getOtherLikeKnowledge(memberId, pageNo, pageSize);
        }

    }

    @Override
    public void onEvent(Object event) {
        // super.onEvent runs first for every event, and then three cases are handled.
        super.onEvent(event);
        //EventBus有消息来的时候
        if (event instanceof UserModel) {
            // A UserModel switches the list to that user and requests page 1. Records are not
            // cleared here; the page 1 response replaces them.
            memberId = ((UserModel) event).id;
            pageNo = 1;
            // No request is sent while the presenter has not been created.
            if (mPresenter != null) {
                if (SPUtil.getString("id").equals(memberId)) {
                    mPresenter.getLikeKnowledge(memberId, pageNo, pageSize);
                } else {
                    mPresenter.getOtherLikeKnowledge(memberId, pageNo, pageSize);
                }
            }

        }else if ("FinishLoading".equals(event)) {
            // FinishLoading ends both animations and, if no records are held, shows the same error
            // panel as a failed network call. pageNo is left unchanged.
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()){
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }else  if (event.equals("UserRefresh")){
            // The list is emptied and the adapter told before the page 1 request, so old rows
            // vanish at once. For the own list the stored id is passed, which equals memberId in
            // that branch.
            records.clear();
            likeKnowledgeAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null) {
                if (SPUtil.getString("id").equals(memberId)) {
                    mPresenter.getLikeKnowledge(SPUtil.getString("id"), pageNo, pageSize);
                } else {
                    mPresenter.getOtherLikeKnowledge(memberId, pageNo, pageSize);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 当 Fragment 的隐藏状态改变时调用
     *
     * @param hidden false标示显示 true标示隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onClick(View v) {
        // Retry button of the error panel. It requests the current pageNo again, which
        // netWorkError has already stepped back, and posts "refreshUserInfo" on the default
        // EventBus for other subscribers.
        if (v.getId() == R.id.noDataBt) {
            if (SPUtil.getString("id").equals(memberId)) {
                mPresenter.getLikeKnowledge(memberId, pageNo, pageSize);
            } else {
                mPresenter.getOtherLikeKnowledge(memberId, pageNo, pageSize);
            }
            EventBus.getDefault().post("refreshUserInfo");
        }
    }

    //文章被删除
    private void setDeleteChange(String id) {
        // Removes the first record whose id matches, through the adapter's remove at that
        // position. Records with a null id are skipped, and the loop stops after one removal.
        for (int x = 0; x < records.size(); x++) {
            if (records.get(x).id != null) {
                if (records.get(x).id.equals(id)) {
                    likeKnowledgeAdapter.remove(x);
                    break;
                }
            }
        }
    }

    //点赞发生改变
    public void setLikeChange(String id, String likeCount, int commentCount) {
        // Every record with a matching id gets the new likedCountText and is handed back to the
        // adapter with setData at its position. Records with a null id are skipped.
        for (int x = 0; x < records.size(); x++) {
            if (records.get(x).id != null) {
                if (records.get(x).id.equals(id)) {
                    LikeKnowledgeModel.ResultBean.RecordsBean recordsBean = records.get(x);
                    recordsBean.likedCountText = likeCount;
                    records.set(x, recordsBean);
                    likeKnowledgeAdapter.setData(x, recordsBean);
                }
            }
        }
    }
}
