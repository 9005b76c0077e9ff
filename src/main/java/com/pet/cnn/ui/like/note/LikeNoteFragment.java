/*
 * Shows the notes a member has liked in a two-column staggered grid, paging through
 * LikeNotePresenter ten at a time with load-more only. Each load calls getLikeNote when the stored
 * own id matches memberId and getOtherLikeNote otherwise. Results come back through getLikeNote,
 * which replaces the list on page 1 and appends on later pages. Failures come back through
 * netWorkError, which steps pageNo back and shows an empty or error panel when no rows are loaded.
 * The host activity decides which images those panels use and whether loading is shown; bus events
 * switch the member, reload, update like counts and remove deleted notes.
 */
package com.pet.cnn.ui.like.note;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserLikeCollectBinding;
import com.pet.cnn.ui.like.LikeActivity;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.user.childfragment.like.LikeNoteAdapter;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LikeNoteFragment extends BaseFragment<FragmentUserLikeCollectBinding, LikeNotePresenter> implements LikeNoteView, View.OnClickListener, OnLoadMoreListener {
    private LikeNoteAdapter likeNoteAdapter;
    /**
     * Backing list handed to the adapter; it is replaced wholesale on page 1 and appended to on
     * later pages.
     */
    private List<NoteRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();
    /**
     * 1-based page to request next. onLoadMore advances it, and member switches and UserRefresh
     * reset it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String memberId;
    private LikeActivity likeActivity;

    private Activity activity;
    private UserHomePageActivity userHomePageActivity;

    /**
     * Builds a new fragment carrying the member id in its arguments; the instance it is called on
     * is left unchanged.
     */
    public LikeNoteFragment getInstance(String member) {
        //1.创建一个Bundle对象
        Bundle bundle = new Bundle();
        //2.存入数据:使用put方法，put完后，在同一个Bundle对象里取
        bundle.putString("memberId", member);
        LikeNoteFragment fragment = new LikeNoteFragment();
        //3.在Fragment中设置Bundle数据, 等同于传递给Fragment数据
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LikeNotePresenter createPresenter() {
        return new LikeNotePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_like_collect;
    }

    @Override
    public void initUI() {
        // The host is resolved before setNoDate runs, because setNoDate picks its image from
        // whichever host field is set.
        activity = getActivity();
        if (activity instanceof LikeActivity) {
            likeActivity = (LikeActivity) activity;
        } else if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        }

        mBinding.refreshLayout.setOnLoadMoreListener(this);
        mBinding.recycler.setLayoutManager(new FeedStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Only load-more is enabled. Pull-to-refresh is off, so page-1 loads come from initData,
        // bus events and the retry button.
        mBinding.refreshLayout.setEnableRefresh(false);
        setNoDate();

        // The empty panel starts hidden and is shown only once a load returns nothing or fails
        // with no rows loaded.
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        // memberId must be read before the adapter is built, since the adapter receives it.
        memberId = getArguments().getString("memberId");
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        likeNoteAdapter = new LikeNoteAdapter(memberId, mPresenter, getActivity(), records);
        mBinding.recycler.setAdapter(likeNoteAdapter);
    }

    @Override
    public void initData() {
        // Own likes use a separate endpoint, chosen by comparing the id stored under "id" with the
        // member being shown.
        if (SPUtil.getString("id").equals(memberId)) {
            mPresenter.getLikeNote(memberId, pageNo, pageSize);
        } else {
            mPresenter.getOtherLikeNote(memberId, pageNo, pageSize);
        }
    }

    /**
     * 无数据状态
     */
    private void setNoDate() {
        // The retry button stays hidden in the empty state; the two error states turn it on.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.userFeedRelative.setBackgroundResource(R.drawable.bg_gradual_white);
        if (likeActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_dynamic);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_like_note_title);
    }

    /**
     * 数据加载错误
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (likeActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * 网络不好
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (likeActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    /**
     * @param i 1为点赞/关注时无网络  2为无网络 3为请求出错
     */
    @Override
    public void netWorkError(int type) {
        // Loading is hidden for every code, including code 1, which otherwise only shows the
        // toast.
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Undoes the increment made by onLoadMore so the failed page is requested again; pageNo
        // never drops below 1. Example: loading page 3 fails, pageNo returns to 2, and the next
        // load-more asks for page 3 again.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }
        if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(activity, R.layout.refresh_footer, null);
            likeNoteAdapter.setFooterView(view);
            // The panel replaces the grid only when nothing has loaded yet; if rows are already
            // shown, they stay visible and only the toast reports the failure.
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }

        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(activity, R.layout.refresh_footer, null);
            likeNoteAdapter.setFooterView(view);
            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void getLikeNote(NoteRecommendModel model) {

        if (pageNo == 1) {
            // null means the presenter found no records, so the empty panel replaces the grid on a
            // white background.
            if (model == null) {
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.userFeedRelative.setBackgroundResource(R.color.white);
            } else {
                records.clear();
                records = model.result.records;
                likeNoteAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.userFeedRelative.setBackgroundResource(R.drawable.bg_gradual_white);
            }
            mBinding.refreshLayout.finishRefresh();
            // Clears any earlier no-more-data state so load-more works again after a page-1
            // reload.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // The start index is the position of the first new row, shifted past any adapter
                // headers. Example: 10 rows plus 10 new gives 20 - 10 + 0 = 10, so rows 10 to 19
                // are announced when there are no headers.
                likeNoteAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + likeNoteAdapter.getHeaderLayoutCount(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // A null later page means it came back empty, so load-more is closed for this
                // list; pageNo is left at the empty page's number.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown through the host only when it is UserHomePageActivity; under
        // LikeActivity neither this method nor hideLoading shows anything.
        if (likeActivity == null) {
            if (userHomePageActivity != null) {
                userHomePageActivity.showLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (likeActivity == null) {
            if (userHomePageActivity != null) {
                userHomePageActivity.hideLoading();
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.noDataBt) {
            if (SPUtil.getString("id").equals(memberId)) {
                // Retries with the current pageNo. After a failed load-more, it has been stepped
                // back to the last loaded page.
                mPresenter.getLikeNote(memberId, pageNo, pageSize);
            } else {
                mPresenter.getOtherLikeNote(memberId, pageNo, pageSize);
            }
            //通知刷新用户信息
            EventBus.getDefault().post("refreshUserInfo");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo advances before the request and is stepped back in netWorkError if it fails.
        pageNo++;
        if (SPUtil.getString("id").equals(memberId)) {
            mPresenter.getLikeNote(memberId, pageNo, pageSize);
        } else {
            mPresenter.getOtherLikeNote(memberId, pageNo, pageSize);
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

    //删除文章后移除对应条目
    private void setDeleteChange(String id) {
        // Removes the first row whose id matches, through the adapter, then posts DeleteArticle
        // once. Rows with a null id are skipped, and when nothing matches, nothing happens.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    likeNoteAdapter.remove(i);
                    EventBus.getDefault().post("DeleteArticle");
                    break;
                }
            }
        }
    }

    //点赞
    public void setLikeChange(String articleId, String likedCount, int status) {
        // Updates every row with a matching id, not only the first, and skips null rows. status 1
        // marks the row liked and any other value marks it unliked; the count text is replaced as
        // given.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i) != null) {
                if (records.get(i).id.equals(articleId)) {
                    NoteRecommendModel.ResultBean.RecordsBean data = records.get(i);
                    if (status == 1) {
                        data.isLiked = true;
                    } else {
                        data.isLiked = false;
                    }
                    data.likedCountText = likedCount;
                    records.set(i, data);
                    likeNoteAdapter.setData(i, data);
                }
            }
        }
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        // A UserModel switches the shown member and reloads from page 1. Old rows are not cleared
        // here; getLikeNote replaces them when page 1 has rows.
        if (object instanceof UserModel) {
            UserModel userModel = (UserModel) object;
            memberId = userModel.id;
            pageNo = 1;
            if (mPresenter != null) {
                if (SPUtil.getString("id").equals(memberId)) {
                    mPresenter.getLikeNote(memberId, pageNo, pageSize);
                } else {
                    mPresenter.getOtherLikeNote(memberId, pageNo, pageSize);
                }
            }
        } else if ("FinishLoading".equals(object)) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(getActivity(), R.layout.refresh_footer, null);
            likeNoteAdapter.setFooterView(view);
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }
        else if (object instanceof LikeModel) { //点赞
            LikeModel model = (LikeModel) object;
            setLikeChange(model.result.id, model.result.likedCountText, model.result.status);
        } else if (object instanceof DeleteArticleModel) {  //删除文章
            DeleteArticleModel model = (DeleteArticleModel) object;
            setDeleteChange(model.result);
        } else if (object.equals("UserRefresh")) {
            records.clear();
            likeNoteAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null) {
                if (SPUtil.getString("id").equals(memberId)) {
                    mPresenter.getLikeNote(SPUtil.getString("id"), pageNo, pageSize);
                } else {
                    mPresenter.getOtherLikeNote(memberId, pageNo, pageSize);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
