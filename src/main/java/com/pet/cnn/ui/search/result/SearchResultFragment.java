/*
 * Hosts the search result screen, a three-page pager of child fragments that all receive the same
 * search text. initUI reads the arguments, builds the pages and their tab titles in matching
 * order, links the XTabLayout to the pager, and then calls initData. initData uses the action
 * argument to choose the opening page. There is no presenter, so the screen does no loading of its
 * own.
 */
package com.pet.cnn.ui.search.result;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentSearchResultBinding;
import com.pet.cnn.ui.search.result.dynamic.SearchDynamicFragment;
import com.pet.cnn.ui.search.result.topicnote.SearchTopicNoteFragment;
import com.pet.cnn.ui.search.result.user.SearchUserFragment;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.widget.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding, BasePresenter> {

    private List<String> titles;
    private List<Fragment> fragments = new ArrayList<>();
    private String action;

    /**
     * Puts the query and action into an arguments bundle on a new fragment, so initUI can read
     * them back once the view exists.
     */
    public Fragment getInstance(String searchContent, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        bundle.putString("action", action);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        SystemUtils.hideKeyboard(mBinding.searchTab);
        // getArguments() must be non-null here, so the fragment has to be created through
        // getInstance.
        String searchContent = getArguments().getString("searchContent");
        action = getArguments().getString("action");

        // The titles are indexed by the same position as the fragments list, so the two lists must
        // stay the same length and in the same order.
        titles = new ArrayList<>();
        titles.add("记录");
        titles.add("用户");
        titles.add("话题");

        // Each child gets its own copy of the query through its own getInstance factory. The pager
        // positions are: 0 for the dynamic fragment, 1 for the user fragment and 2 for the
        // topic-note fragment.
        fragments.add(new SearchDynamicFragment().getInstance(searchContent));
        fragments.add(new SearchUserFragment().getInstance(searchContent));
        fragments.add(new SearchTopicNoteFragment().getInstance(searchContent));

        // The child fragment manager ties the page fragments to this fragment's lifecycle, not to
        // the activity's.
        mBinding.searchPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // Fills the tabs from the adapter's getPageTitle, so call it only after setAdapter.
        mBinding.searchTab.setupWithViewPager(mBinding.searchPager);

        // The limit of 5 is higher than the three pages, so every page stays alive once loaded and
        // keeps its results and scroll position when the user switches tabs.
        mBinding.searchPager.setOffscreenPageLimit(5);

        mBinding.searchTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // The first call jumps to the page at once. The second call asks for the same page
                // again with the pager's default smooth scroll.
                mBinding.searchPager.setCurrentItem(tab.getPosition(), false);
                //可滑动显示
                mBinding.searchPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        initData();
    }

    @Override
    public void initData() {
        // "note" opens position 0 and "circle" opens position 2. Any other or empty action leaves
        // the pager on its default first page.
        if (!TextUtils.isEmpty(action)) {
            if ("note".equals(action)) {
                mBinding.searchPager.setCurrentItem(0);
            } else if ("circle".equals(action)) {
                mBinding.searchPager.setCurrentItem(2);
            }
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void netWorkError(int type) {

    }
}
