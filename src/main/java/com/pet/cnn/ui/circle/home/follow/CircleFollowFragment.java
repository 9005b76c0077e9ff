/*
 * Shows the home feed of posts from followed circles, with a horizontal strip of recommended
 * circles as the list's first header row. The presenter loads the paged post list and the
 * recommendation list separately and answers through circleFollows and recommendFollow; pageNo is
 * shared between load-more, refresh and error handling so a failed page can be retried. EventBus
 * events (login, token restart, follow, delete, load finished) trigger reloads or local edits to
 * records and headerList. Two empty states exist: a notice inside the header for no followed
 * content, and a full-page error view with a retry button.
 */
package com.pet.cnn.ui.circle.home.follow;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FollowHeaderCircleLayoutBinding;
import com.pet.cnn.databinding.RecyclerCircleFollowLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleFollowFragment extends BaseFragment<RecyclerCircleFollowLayoutBinding, CircleFollowPresenter>
    implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener,CircleFollowView {
    /**
     * Host activity cast to MainActivity; showLoading and hideLoading are delegated to it.
     */
    private MainActivity activity;
    /**
     * Starts at 1; onLoadMore raises it before requesting, and refresh, retry and some events
     * reset it to 1.
     */
    private int pageNo = 1; // 页码
    private int pageSize = 10; // 每页条数

    private View followHeader;
    private CircleFollowAdapter followAdapter;
    private FollowHeaderCircleLayoutBinding followHeaderBinding;
    /**
     * Replaced by the server's list on a first-page load, and indexes into it are used as adapter
     * positions by the delete and like updates.
     */
    private List<CircleFollowModel.ResultBean.RecordsBean> records = new ArrayList<>(); /*内容集合*/
    private CircleFollowHeaderAdapter circleFollowHeaderAdapter;
    /**
     * Replaced by the server's recommendation list, and may also hold two marker entries added for
     * display.
     */
    private List<CircleRecommendFollowModel.ResultBean.RecordsBean> headerList = new ArrayList<>(); /*推荐圈子集合*/

    @Override
    protected CircleFollowPresenter createPresenter() {
        return new CircleFollowPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_circle_follow_layout;
    }

    @Override
    public void initUI() {
        // The fragment is assumed to live inside MainActivity; any other host would throw
        // ClassCastException here.
        activity = (MainActivity) getActivity();
        // 可能感兴趣的圈子
        followHeaderBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getActivity()), R.layout.follow_header_circle_layout, null, false);
        followHeader = followHeaderBinding.getRoot();
        followHeaderBinding.followHeaderTitle.setText("可能感兴趣的圈子");
        // RecyclerView 布局及适配器;

        mBinding.childFollowRecycler .setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        mBinding.includeNoData.noDataBt.setOnClickListener(this);// 空页面-刷新页面点击事件
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts with the in-header empty notice visible and the retry button hidden until data or
        // an error arrives.
        setNoDate();

        // 头部可能感兴趣的横向圈子
        FeedLinearLayoutManager followHeaderLinearlayoutManage = new FeedLinearLayoutManager(getActivity());;
        followHeaderLinearlayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        followHeaderBinding.followHeaderRecycler .setLayoutManager(followHeaderLinearlayoutManage);
        circleFollowHeaderAdapter = new CircleFollowHeaderAdapter(mPresenter,getActivity(),headerList);
        followHeaderBinding.followHeaderRecycler.setAdapter(circleFollowHeaderAdapter);

        // 内容
        followAdapter = new CircleFollowAdapter(getActivity(),records);
        followAdapter.addHeaderView(followHeader); // 添加头部
        mBinding.childFollowRecycler.setAdapter(followAdapter);

        // 创建自定义的 RecyclerView 装饰类
        CircleFollowRecycleDivider divider = new CircleFollowRecycleDivider(activity, LinearLayoutManager.VERTICAL);
        Drawable decorationDrawable = ContextCompat.getDrawable(getActivity(),R.drawable.decoration_knowledge);
        // Fails at once if the divider drawable cannot be resolved, rather than passing null to
        // the divider.
        Objects.requireNonNull(decorationDrawable);
        divider.setDrawable(decorationDrawable);
        // 将 RecyclerView 装饰类添加到 RecyclerView 上
        mBinding.childFollowRecycler.addItemDecoration(divider);

    }

    @Override
    @Subscribe
    public void onEvent(Object event) {
        super.onEvent(event);
        // After login both lists load with the current pageNo, which is not reset here.
        if (event instanceof LoginModel) {
            mPresenter.circleFollows(pageNo, pageSize); // 内容列表数据
            mPresenter.getRecommendFollows(); // 头部关注-推荐的圈子
        } else if ("FinishLoading".equals(event)) {
            hideLoading();
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // 接口返回头尾数据为空
            if (records.isEmpty() && headerList.isEmpty()) {
                setError();
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            } else {
                followHeaderBinding.followLl.setVisibility(View.GONE);
            }
        } else if (event instanceof FollowCircleModel) {
            // A follow change reloads only the first page of posts; the recommended strip is left
            // as it is.
            pageNo = 1;
            mPresenter.circleFollows(pageNo, pageSize); // 内容列表数据
        } else if (event instanceof CircleRecommendFollowModel.ResultBean.RecordsBean) {
            // A recommended circle event removes every header entry with the same id and reloads
            // the first page of posts once per match.
            if (headerList != null) {
                for (int i = 0; i < headerList.size(); i++) {
                    if (headerList.get(i).id != null && headerList.get(i).id.equals(((CircleRecommendFollowModel.ResultBean.RecordsBean) event).id)) {
                        circleFollowHeaderAdapter.remove(i);
                        pageNo = 1;
                        mPresenter.circleFollows(pageNo, pageSize);
                    }
                }
            }

        } else if (event.equals("TokenRestart")) {
            pageNo = 1;
            mPresenter.circleFollows(pageNo, pageSize); // 内容列表数据
            mPresenter.getRecommendFollows(); // 头部关注-推荐的圈子
        } else if (event instanceof DeleteArticleModel) { // 删除文章
            DeleteArticleModel articleModel = (DeleteArticleModel) event;
            setDeleteChange(articleModel.result);
        }
    }

    @Override
    public void initData() {
        // Without a token nothing is requested, so the lists stay empty until a LoginModel or
        // TokenRestart event triggers the load.
        if (TokenUtil.isToken()) {
            mPresenter.circleFollows(pageNo, pageSize); // 内容列表数据
            mPresenter.getRecommendFollows(); // 头部关注-推荐的圈子
        }
    }

    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // 1：加载；2：网络出错；3：其他异常；
        if (pageNo > 1 && (type == 2 || type == 3)) pageNo--;
        // Types 2 and 3 differ only in the error text and image chosen; type 1 only hides loading
        // and shows the toast.
        if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // 接口返回头尾数据为空
            if (records.isEmpty() && headerList.isEmpty()) {
                setNoNetWork();
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            } else {
                followHeaderBinding.followLl.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // 接口返回头尾数据为空
            if (records.isEmpty() && headerList.isEmpty()) {
                setError();
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            } else {
                followHeaderBinding.followLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void circleFollows(CircleFollowModel circleFollowModel) {
        activity.hideLoading();
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) {
            // 刷新清空旧数据，加载把新数据放在就数据的后面
            records.clear();
            // A null first page counts as no followed content: the in-header notice shows and
            // load-more is switched off.
            if (circleFollowModel == null) {
                followAdapter.notifyDataSetChanged();
                setNoDate();
                followHeaderBinding.followLl.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.setEnableLoadMore(false);
            } else {
                // records now points at the response's list, which the adapter is given, so later
                // index lookups in records match adapter rows.
                records = circleFollowModel.result.records; // 服务器返回的数据

                followAdapter.setNewData(records); // 展示新的数据
                mBinding.refreshLayout.setEnableLoadMore(true);

                followHeaderBinding.followLl.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                followHeaderBinding.followHeaderRecycler.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
            }
            // Clearing the no-more-data flag lets load-more run again after an earlier page
            // reported the end.
            mBinding.refreshLayout.finishRefresh();
            // 重置没有更多数据的状态
            mBinding.refreshLayout.setNoMoreData(false);
        } else { // 加载
            // A null later page is read as the end of the list; the footer shows no more data only
            // if some posts are already listed.
            if (circleFollowModel != null) {
                followAdapter.addData(circleFollowModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
            } else { // 如果没有更多数据
                if (!records.isEmpty()) {
                    // 关闭加载尾部和显示没有更多数据的文字
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * 空页面显示状态
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        followHeaderBinding.followLl.setVisibility(View.VISIBLE);
        followHeaderBinding.followTxt.setText(R.string.txt_no_data_circle_follow);
        followHeaderBinding.followIcon.setImageResource(R.mipmap.no_data_icon_home_page_circle_small);
    }

    /**
     * 错误页面显示状态
     */
    private void setError() {
        followHeaderBinding.followLl.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * 无网络连接页面显示状态
     */
    private void setNoNetWork() {
        followHeaderBinding.followLl.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void followCircle(FollowCircleModel followCircleModel) {

    }

    @Override
    public void recommendFollow(CircleRecommendFollowModel recommendFollowModel) {
        if (recommendFollowModel!= null) {
            // headerList becomes the response's own list, so the markers added below also change
            // recommendFollowModel.
            headerList = recommendFollowModel.result.records;  // 服务器返回的数据
            // 如果数据接口返回值不少于10条，在集合里面加上两个对象，用于显示样式
            if (recommendFollowModel.result.records.size() >= 10) {
                CircleRecommendFollowModel.ResultBean.RecordsBean followHeaderBeanStart = new CircleRecommendFollowModel.ResultBean.RecordsBean();
                CircleRecommendFollowModel.ResultBean.RecordsBean followHeaderBeanMore = new CircleRecommendFollowModel.ResultBean.RecordsBean();
                followHeaderBeanStart.isFollowHeaderStart = true;
                followHeaderBeanMore.isFollowHeaderMore = true;
                headerList.add(0,followHeaderBeanStart);
                headerList.add(followHeaderBeanMore);

                EventBus.getDefault().post(recommendFollowModel);
            }
        } else {
            headerList.clear();
        }
        // 有数据展开头部
        if (!headerList.isEmpty()) {
            followHeader.setVisibility(View.VISIBLE);
        } else {
            followHeader.setVisibility(View.GONE);
        }
        // 显示数据
        circleFollowHeaderAdapter.setNewData(headerList);
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noDataBt) {
            pageNo = 1;
            mPresenter.circleFollows(pageNo, pageSize); // 内容列表数据
            mPresenter.getRecommendFollows(); // 头部关注-推荐的圈子
            // The refreshIndicator string is posted so other subscribers can refresh alongside
            // this list.
            EventBus.getDefault().post("refreshIndicator");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; netWorkError undoes this if the request fails.
        pageNo++;
        mPresenter.circleFollows(pageNo, pageSize);; // 内容列表数据
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 of posts and the recommendations together.
        pageNo = 1;
        mPresenter.circleFollows(pageNo, pageSize);  // 内容列表数据
        mPresenter.getRecommendFollows();// 头部关注-推荐的圈子
        EventBus.getDefault().post("refreshIndicator");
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
     * 删除文章
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    followAdapter.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Updates likedCountText on every post with a matching id and rebinds that row; only the count
     * text is written.
     */
    public void setLikeChange(String id, String likedCountText , int likedStatus) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    CircleFollowModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    recordsBean.likedCountText = likedCountText;
                    records.set(i,recordsBean);
                    followAdapter.setData(i,recordsBean);
                }
            }
        }
    }

    /**
     * Sets followStatus to 1 or 0 on every header entry whose id matches and rebinds each such
     * row.
     */
    public void setFollowChange(String memberId,boolean isFollow){
        for (int i = 0; i < headerList.size(); i++) {
            if (headerList.get(i).id != null && headerList.get(i).id.equals(memberId)){
                CircleRecommendFollowModel.ResultBean.RecordsBean recordsBean = headerList.get(i);
                if (isFollow){
                    recordsBean.followStatus = 1;
                }else {
                    recordsBean.followStatus = 0;
                }
                headerList.set(i,recordsBean);
                circleFollowHeaderAdapter.setData(i,recordsBean);
            }
        }
    }

    /**
     * 刷新头部关注列表
     *  id 圈子id
     *  isFollow true 关注； false 取消关注
     */
    public void setHeadFollowChange(String id,boolean isFollow){
        // Same update as setFollowChange, but redraws the whole strip instead of single rows.
        for (int i = 0; i < headerList.size(); i++) {
            if (headerList.get(i).id != null && headerList.get(i).id.equals(id)){
                CircleRecommendFollowModel.ResultBean.RecordsBean recordsBean = headerList.get(i);
                if (isFollow){ // true 关注
                    recordsBean.followStatus = 1;
                }else { // false 取消关注
                    recordsBean.followStatus = 0;
                }
                headerList.set(i,recordsBean);
                circleFollowHeaderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
