/*
 * Shows a paged list of collected knowledge records inside either the main activity or a user home
 * page activity. Pull-to-refresh is off, and more records are loaded from the list's end. pageNo
 * belongs to this fragment. It starts at 1, onLoadMore raises it, a code-2 network error lowers it
 * again, and reload events reset it to 1. The presenter answers through getCollectKnowledge, which
 * replaces the list on page 1, appends on later pages and ends paging on null. The loading
 * indicator is delegated to whichever host activity was detected.
 */
package com.pet.cnn.ui.collect.knowledge;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserLikeCollectBinding;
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

public class CollectKnowledgeFragment extends BaseFragment<FragmentUserLikeCollectBinding, CollectKnowledgePresenter> implements OnLoadMoreListener, CollectKnowledgeView, View.OnClickListener {
    /**
     * Reassigned to the response list on each page-1 result and handed to the adapter with
     * setNewData, and later pages are appended to it.
     */
    private List<CollectKnowledgeModel.ResultBean.RecordsBean> records;
    private CollectKnowledgeAdapter collectKnowledgeAdapter;
    /**
     * Page numbers start at 1, and the value is always the last page asked for.
     */
    private int pageNo=1;
    private int pageSize=10;
    private MainActivity mainActivity;
    private UserHomePageActivity userHomePageActivity;
    private Activity activity;
    private boolean fragmentIsHide = true;
    /**
     * Builds and returns a new fragment, not this one, with memberId stored under "memberId" in
     * its arguments.
     */
    public CollectKnowledgeFragment getInstance(String memberId){
        Bundle bundle=new Bundle();
        bundle.putString("memberId",memberId);
        CollectKnowledgeFragment fragment=new CollectKnowledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CollectKnowledgePresenter createPresenter() {
        return new CollectKnowledgePresenter(this);
    }

    @Override
    public void initUI() {
        activity=getActivity();
        // At most one host reference is set, and in any other host showLoading and hideLoading do
        // nothing.
        if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        } else if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        records=new ArrayList<>();
        // This manager replaces the plain LinearLayoutManager set a few steps earlier, so it is
        // the one the list uses.
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        collectKnowledgeAdapter=new CollectKnowledgeAdapter(getActivity(),mPresenter,records);
        mBinding.recycler.setAdapter(collectKnowledgeAdapter);

        // add divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge);
        // requireNonNull throws at setup if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(dividerDrawable));
        mBinding.recycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_like_collect;
    }
    @Override
    public void initData() {
        mPresenter.getCollectKnowledge(pageNo,pageSize);
    }

    /**
     * Sets up only the collection empty-state look and does not change whether the empty view is
     * visible.
     */
    private void setNoDate(){
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_collect);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    @Override
    public void netWorkError(int code) {
        ToastUtil.showAnimToast(activity,"网络连接出错~");
        // Only code 2 undoes the page step and stops the spinners, and other codes just show the
        // toast. For example, if a load-more to page 3 fails, pageNo drops back to 2, so the next
        // scroll asks for page 3 again.
        if(code==2) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // The error screen with its retry button replaces the list only when nothing is listed
            // yet.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so getCollectKnowledge sees the page that was asked
        // for.
        pageNo++;
        mPresenter.getCollectKnowledge(pageNo,pageSize);
    }

    @Override
    public void getCollectKnowledge(CollectKnowledgeModel result) {
        // The branch depends on pageNo and on whether the result is null. On page 1, a result
        // replaces the list and null shows the empty view. On later pages, a result is appended
        // and null ends load-more.
        if(pageNo==1&&result!=null){
            records.clear();
            // This expects result.result.records to be non-null whenever result is non-null.
            records=result.result.records;
            collectKnowledgeAdapter.setNewData(records);
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            mBinding.recycler.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.finishRefresh();
            // Re-enables load-more in case an earlier page had ended it.
            mBinding.refreshLayout.setNoMoreData(false);
        }else if(pageNo==1&&result==null){
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
        }else if(result!=null){
            for(int i=0;i<result.result.records.size();i++){
                records.add(result.result.records.get(i));
            }
            // The start index is the first new row counted after any header rows. For example, 10
            // old records, 10 new ones and 1 header give 20 - 10 + 1 = 11, with a count of 10.
            collectKnowledgeAdapter.notifyItemRangeInserted(records.size()-result.result.records.size()+collectKnowledgeAdapter.getHeaderLayoutCount(),result.result.records.size());
            mBinding.refreshLayout.finishLoadMore();
        }else{
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoading() {
        if(mainActivity!=null){
            mainActivity.showLoading();
        }else if(userHomePageActivity!=null){
            userHomePageActivity.showLoading();
        }
    }
    @Override
    public void hideLoading() {
        if(mainActivity!=null){
            mainActivity.hideLoading();
        }else if(userHomePageActivity!=null){
            userHomePageActivity.hideLoading();
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // A UserModel event reloads from page 1, and only when a presenter exists.
        if(event instanceof UserModel){
            if(mPresenter!=null) {
                pageNo = 1;
                mPresenter.getCollectKnowledge(pageNo,pageSize);
            }
        }else if("FinishLoading".equals(event)){
            // Stops both spinners, and shows the network error screen when the list is empty.
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if(records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }else if(event.equals("UserRefresh")){
            pageNo=1;
            if(mPresenter!=null)
            mPresenter.getCollectKnowledge(pageNo,pageSize);
        }
    }

    @Override
    public void onClick(View v) {
        // The retry button requests the current pageNo again and posts "refreshUserInfo" on the
        // default bus.
        mPresenter.getCollectKnowledge(pageNo,pageSize);
        EventBus.getDefault().post("refreshUserInfo");
    }

    private void setDeleteChange(String id){
        // Only the first record with a matching id is removed, and records with a null id never
        // match.
        for(int i=0;i<records.size();i++){
            if(records.get(i).id!=null&&records.get(i).id.equals(id)){
                collectKnowledgeAdapter.remove(i);
                break;
            }
        }
    }

    /**
     * Writes the new likedCountText into every record whose id matches and redraws each of those
     * rows through the adapter.
     */
    public void setLikeChange(String id,String likedCountText,int likedFlag){
        int position=0;
        for(int i=0;i<records.size();i++){
            if(records.get(i).id!=null&&records.get(i).id.equals(id)){
                position=i;
                //修改点赞后的点赞数
                CollectKnowledgeModel.ResultBean.RecordsBean bean = records.get(position);
                bean.likedCountText = likedCountText;
                records.set(position, bean);
                collectKnowledgeAdapter.setData(position, bean);
            }
        }

    }

    @Override
    public void onResume(){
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
     * Showing or hiding the fragment does not reload, and only events, retry and load-more do.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
