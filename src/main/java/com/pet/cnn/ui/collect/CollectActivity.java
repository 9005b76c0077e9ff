/*
 * Screen listing the user's collected items in two tabs, notes and discussions, each a fragment
 * created for the stored user id, with a MagicIndicator title bar bound to the ViewPager. The
 * notes title shows a count fetched through CollectPresenter.articleCount on start, on
 * pull-to-refresh and on the refreshUserInfo and DeleteArticle events. When the count arrives the
 * title list is updated, the whole indicator is rebuilt and the selected tab is restored. A count
 * reply or a network error ends the pull-to-refresh animation.
 */
package com.pet.cnn.ui.collect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityCollectLayoutBinding;
import com.pet.cnn.ui.collect.discuss.CollectDiscussFragment;
import com.pet.cnn.ui.collect.note.CollectNoteFragment;
import com.pet.cnn.ui.minepub.ArticleCountModel;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.util.SPUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ScaleTransitionPagerMineTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏
 */
public class CollectActivity extends BaseActivity<ActivityCollectLayoutBinding, CollectPresenter> implements View.OnClickListener, CollectView, OnRefreshListener {

    /**
     * Fragments and titles are parallel lists indexed by tab: 0 is notes, 1 is discussions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Reassigned on every setMagicIndicator call.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onEvent(Object obj) {
        super.onEvent(obj);
        // Both events lead to the same count request.
        if (obj.equals("refreshUserInfo")){
            mPresenter.articleCount();
        }else if ((obj.equals("DeleteArticle"))){
            mPresenter.articleCount();
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_collect_layout;
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_collect);
        // Titles start at a count of 0 until the first reply; the form of two characters followed
        // by " (n)" is what the span in getTitleView relies on.
        titles.add("笔记 (0)");
        titles.add("讨论 (0)");
        // Both fragments receive the user id stored under "id" in SPUtil.
        fragments.add(new CollectNoteFragment().getInstance(SPUtil.getString("id")));
        fragments.add(new CollectDiscussFragment().getInstance(SPUtil.getString("id")));
        // The pager adapter serves fragments and titles straight from the two lists by position.
        mBinding.collectViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
        setMagicIndicator();
    }

    private void initData() {
        // First load of the notes count.
        mPresenter.articleCount();
    }

    /**
     * 顶部 Indicator
     */
    private void setMagicIndicator() {
        mBinding.collectIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 5));
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 5));
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setHaveNumberLeft(true);
        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerMineTitleView(context);
                String pagetitle = titles.get(index);
                SpannableString sps = new SpannableString(pagetitle);
                // Text from index 2 to the end is drawn at 13 dp while the view text is 20 dp; for
                // "笔记 (5)", length 6, indices 2 to 5 cover " (5)", so the count appears smaller
                // than the label.
                sps.setSpan(new AbsoluteSizeSpan(13, true), 2, pagetitle.length()
                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                simplePagerTitleView.setText(sps);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                // Normal and selected colours are equal, so the text colour does not change with
                // selection.
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF08072B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF08072B"));
                // Tapping a title moves the pager to that tab.
                simplePagerTitleView.setOnClickListener(arg0 -> mBinding.collectViewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 12 dp width set below rather than the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(Color.parseColor("#FFFE232E"));
                return indicator;
            }
        });
        mBinding.collectIndicator.setNavigator(commonNavigator);
        // Binding relays pager scrolling and selection to the indicator.
        ViewPagerHelper.bind(mBinding.collectIndicator, mBinding.collectViewpager);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int code) {
        // Network errors reported by the presenter end the refresh; no message is shown here.
        mBinding.refreshLayout.finishRefresh();

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the toolbar back image is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
        }
    }

    @Override
    public void articleCount(ArticleCountModel model) {
        // The refresh is finished on any reply. A null model is otherwise ignored.
        mBinding.refreshLayout.finishRefresh();
        if (model == null) return;
        if (model.code == 200) {
            // The selected tab is read before the rebuild so it can be reselected afterwards.
            int current = mBinding.collectViewpager.getCurrentItem();
            // The reply counts this page's kind; it titles the notes tab.
            titles.set(0, "笔记 (" + model.result.collectCount + ")");
            // Rebuilds the navigator so the new title text is drawn.
            setMagicIndicator();
            // Marks the earlier tab selected on the fresh navigator.
            mBinding.collectIndicator.onPageSelected(current);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.articleCount();
        // Besides the count, posts a UserModel for the stored id on the EventBus for other
        // subscribers.
        EventBus.getDefault().post(new UserModel(SPUtil.getString("id")));
    }
}
