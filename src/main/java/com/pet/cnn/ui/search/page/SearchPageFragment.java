/*
 * Shows the search landing page: a tag cloud of hot searches and a list of past searches. Tapping
 * either one posts a search event and swaps a result fragment into searchContainer. initUI reads
 * the action argument, wires the history list and asks the presenter for hot searches. It then
 * loads history from the server when a token exists, or from HistorySearchUtils otherwise.
 * Presenter replies arrive through the SearchPageView callbacks, which fill the two lists and
 * notify their adapters. Clearing history first needs a dialog confirmation.
 */
package com.pet.cnn.ui.search.page;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentSearchPageBinding;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.search.SearchEventModel;
import com.pet.cnn.ui.search.result.SearchResultFragment;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.HistorySearchUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.widget.flowlayout.FlowLayout;
import com.pet.cnn.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchPageFragment extends BaseFragment<FragmentSearchPageBinding, SearchPagePresenter> implements View.OnClickListener, SearchPageView, TagFlowLayout.OnTagClickListener, DialogHintInterface {
    private SearchActivity activity;
    /**
     * Filled by hotSearch and read by position in onTagClick, so tag positions follow this list's
     * order.
     */
    private List<HotSearchModel.ResultBean> hotSearchList = new ArrayList<>();
    private SearchFlowTagAdapter searchFlowTagAdapter;
    /**
     * The same list instance the history adapter shows. It must be changed in place, followed by a
     * notify call, for the rows to refresh.
     */
    private List<String> historySearchList = new ArrayList<>();
    private HistorySearchAdapter historySearchAdapter;
    private String action;

    /**
     * Instance method used as a factory: it ignores this object's state and returns a new fragment
     * whose arguments carry action, which initUI reads back.
     */
    public Fragment getInstance(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        SearchPageFragment searchPageFragment = new SearchPageFragment();
        searchPageFragment.setArguments(bundle);
        return searchPageFragment;
    }

    @Override
    protected SearchPagePresenter createPresenter() {
        return new SearchPagePresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // Relies on the fragment having been created through getInstance, since this reads the
        // arguments it sets.
        action = getArguments().getString("action");

        activity = (SearchActivity) getActivity();
        mBinding.searchHistoryClear.setOnClickListener(this);
        mBinding.searchHistoryClear.setOnClickListener(this);

        historySearchAdapter = new HistorySearchAdapter(historySearchList, activity, action);
        mBinding.searchHistoryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.searchHistoryRecycler.setAdapter(historySearchAdapter);
        //请求热门搜索
        mPresenter.getHotSearch();
        //获取历史搜索数据
        if (TokenUtil.isToken()) {
            mPresenter.historySearch();
        } else {
            // Logged-out users see history saved on the device. It is copied into the adapter's
            // list so that the list stays the same instance.
            List<String> searchHistory = HistorySearchUtils.getSearchHistory();
            for (int i = 0; i < searchHistory.size(); i++) {
                historySearchList.add(searchHistory.get(i));
            }
            historySearchAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_page;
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
    public void netWorkError(int type) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchHistoryClear://清除历史搜索数据
                if (!historySearchList.isEmpty()) {
                    DialogUtil.showMobileDialog(activity, 0, this);
                }
                break;
        }
    }

    @Override
    public void hotSearch(HotSearchModel hotSearchModel) {
        // The presenter passes null after a failed request, which leaves the tag cloud without an
        // adapter.
        if (hotSearchModel != null) {
            List<HotSearchModel.ResultBean> result = hotSearchModel.result;

            for (int i = 0; i < result.size(); i++) {
                hotSearchList.add(result.get(i));
            }

            // The adapter and click listener are attached only after data arrives, so the cloud
            // stays empty until then.
            searchFlowTagAdapter = new SearchFlowTagAdapter(this, hotSearchList);
            mBinding.searchHotTagFlowLayout.setAdapter(searchFlowTagAdapter);
            mBinding.searchHotTagFlowLayout.setOnTagClickListener(this);
        }
    }

    @Override
    public void historySearch(AllSearchModel allSearchModel) {
        if (allSearchModel != null) {
            for (int i = 0; i < allSearchModel.result.records.size(); i++) {
                historySearchList.add(allSearchModel.result.records.get(i).content);
            }
            historySearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteSearch(DeleteSearchModel deleteSearchModel) {
        // The list is cleared only when the server answered. A failed request passes null, and the
        // rows stay.
        if (deleteSearchModel != null) {
            historySearchList.clear();
            historySearchAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        String content = hotSearchList.get(position).content;
        //发送事件
        SearchEventModel searchEventModel = new SearchEventModel();
        searchEventModel.eventName = "search";
        searchEventModel.eventContent = content;
        EventBus.getDefault().post(searchEventModel);

        //跳转页面
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.searchContainer, new SearchResultFragment().getInstance(content, action))
                .commit();
        return true;
    }

    /**
     * The dialog's action code is ignored. Logged-in users clear history on the server and see the
     * rows vanish in deleteSearch; for others, the list and the device store are cleared at once.
     */
    @Override
    public void dialogCallBack(int action) {
        //清除历史记录
        if (TokenUtil.isToken()) {
            mPresenter.deleteSearch();
        } else {
            historySearchList.clear();
            historySearchAdapter.setNewData(historySearchList);
            HistorySearchUtils.clearSearchHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        umPageAgent(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        umPageAgent(false);
    }
}
