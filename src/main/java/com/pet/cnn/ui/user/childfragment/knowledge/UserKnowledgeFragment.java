/*
 * Shows a paged list of one member's knowledge records in a RecyclerView that loads more on
 * scroll. initUI builds the adapter around the records list, and initData reads the memberId
 * argument and requests page 1 through the presenter. The presenter answers through
 * getUserKnowledgeArticle, which replaces the data on page 1 and appends it on later pages, or
 * through netWorkError. pageNo, records and userId are shared by the load-more, EventBus and retry
 * paths, each of which resets or advances pageNo before asking the presenter again. Loading
 * indicators are delegated to whichever of the two host activities holds the fragment.
 */
package com.pet.cnn.ui.user.childfragment.knowledge;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserDiscussBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for UserKnowledgePresenter, the load-more listener for the refresh layout, and
 * the click listener for the empty-state retry button.
 */
public class UserKnowledgeFragment extends BaseFragment<FragmentUserDiscussBinding, UserKnowledgePresenter> implements UserKnowledgeView,
        OnLoadMoreListener, View.OnClickListener {
    private Activity activity;
    /**
     * One-based page index. It is incremented before a load-more request and stepped back when
     * that request fails.
     */
    private int pageNo=1;
    private int pageSize=10;
    private MainActivity mainActivity;
    private UserHomePageActivity userHomePageActivity;
    private UserKnowledgeAdapter userKnowledgeAdapter;
    /**
     * The same list the adapter displays. After the first page it points to the list taken from
     * the response.
     */
    private List<UserKnowledgeModel.ResultBean.RecordsBean> records;
    private boolean isTimeStamp=true;
    private String userId;
    /**
     * type, pageSize and isTimeStamp are passed unchanged to every request.
     */
    private String type="4";
    private boolean fragmentIsHide=true;
    /**
     * Places userId under the "memberId" key that initData reads. A fragment built any other way
     * has no arguments there.
     */
    public Fragment getInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId",userId);
        UserKnowledgeFragment fragment = new UserKnowledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected UserKnowledgePresenter createPresenter() {
        return new UserKnowledgePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_discuss;
    }

    @Override
    public void initUI() {
        // At most one of the two host fields is set. Under any other activity both stay null, and
        // showLoading and hideLoading do nothing.
        activity = getActivity();
        if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        } else if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        // The records list is created before the adapter so the adapter wraps the same instance.
        setNoDate();
        records = new ArrayList<>();
        // The empty view stays hidden until the first response decides what to show.
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        userKnowledgeAdapter = new UserKnowledgeAdapter(getActivity(),records);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(userKnowledgeAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the divider drawable cannot be resolved.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(divider);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        // Only load-more is wired here. A reload from page 1 comes from events or the retry
        // button.
        mBinding.refreshLayout.setOnLoadMoreListener(this);
    }
    /**
     * Puts back the "no knowledge" image and text and hides the retry button. Those views are
     * changed to the network-error look by netWorkError and the FinishLoading event.
     */
    private void setNoDate(){
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_knowledge_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_knowledge_title);
    }
    @Override
    public void initData() {
        // getArguments must be non-null, so the fragment must come from getInstance.
        userId = getArguments().getString("memberId");
        mPresenter.getUserKnowledgeArticle(userId, type, pageNo,pageSize,isTimeStamp);
    }

    @Override
    public void netWorkError(int requestType) {
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Only a failed page above 1 is rolled back. Example: load-more raises pageNo to 3 and the
        // request fails; pageNo returns to 2, so the next load-more asks for page 3 again.
        if ((requestType == 2 || requestType == 3) && pageNo > 1) {
            pageNo--;
        }
        // Only request type 2 ends the refresh and load-more animations. It shows the error view
        // with a retry button when nothing is listed yet.
        if (requestType == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }
    }
    @Override
    public void getUserKnowledgeArticle(UserKnowledgeModel model) {
        // On page 1 a null model shows the empty state. Past page 1 a null model is read as the
        // end of the list.
        if (pageNo == 1){
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                // records now refers to the response list, which setNewData also hands to the
                // adapter. setLikeChange and setDeleteChange therefore search the rows on screen.
                // model.result must be non-null here.
                records.clear();
                records = model.result.records;
                userKnowledgeAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                // A non-null first page with an empty records list shows an empty recycler, not
                // the empty-state view.
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Clears any earlier end-of-list flag so load-more works again after a fresh first
            // page.
            mBinding.refreshLayout.setNoMoreData(false);
        }else {
            if (model != null){
                userKnowledgeAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
            }else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        if (mainActivity !=null) {
            mainActivity.showLoading();
        }else if (userHomePageActivity!=null){
            userHomePageActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mainActivity !=null) {
            mainActivity.hideLoading();
        }else if (userHomePageActivity!=null){
            userHomePageActivity.hideLoading();
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and netWorkError undoes this on failure.
        pageNo++;
        mPresenter.getUserKnowledgeArticle(userId, type, pageNo,pageSize,isTimeStamp);
    }

    @Override
    public void onEvent(Object event) {
        // The base class handles the event first.
        super.onEvent(event);
        // A UserModel switches the fragment to another member and reloads from page 1.
        if (event instanceof UserModel) {
            userId = ((UserModel) event).id;
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.getUserKnowledgeArticle(userId, type, pageNo,pageSize,isTimeStamp);
            }
        }else if ("FinishLoading".equals(event)){
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (event.equals("UserRefresh")) {
            // Rows are cleared and the adapter notified before the request, so stale rows vanish
            // while page 1 loads.
            records.clear();
            userKnowledgeAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.getUserKnowledgeArticle(userId, type, pageNo,pageSize,isTimeStamp);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry reloads page 1 only when a member id is known, but asks for the user info
            // refresh either way.
            case R.id.noDataBt:
                if (!TextUtils.isEmpty(userId)) {
                    pageNo = 1;
                    if (mPresenter != null) {
                        mPresenter.getUserKnowledgeArticle(userId, type, pageNo,pageSize,isTimeStamp);
                    }
                }
                EventBus.getDefault().post("refreshUserInfo");
            default:
                break;
        }
    }
    /**
     * 删除后移除对应条目
     */
    private void setDeleteChange(String id) {
        // Removes the first row whose id matches, then shows the empty state if no rows remain.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                userKnowledgeAdapter.remove(i);
                if (userKnowledgeAdapter.getData().size() == 0){
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.recycler.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * 更新点赞数量
     */
    public void setLikeChange(String id, String num, int type) {
        // Every matching row gets the new like text and is redrawn through setData, since the loop
        // does not stop at the first match.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                UserKnowledgeModel.ResultBean.RecordsBean bean = records.get(i);
                bean.likedCountText = num;
                records.set(i, bean);
                userKnowledgeAdapter.setData(i, bean);
            }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
