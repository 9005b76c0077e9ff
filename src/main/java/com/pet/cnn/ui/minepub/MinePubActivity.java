/*
 * Shows the current user's published content in two swiped pages, notes and discussions, under a
 * tab strip whose titles carry counts. onCreate builds the pages and tab strip, then asks the
 * presenter for the publish count; the reply arrives in articleCount, which rewrites the notes
 * title and rebuilds the tab strip. The titles list is shared state: the pager adapter and the
 * navigator adapter both read it by position, so it must stay in step with the fragments list.
 * Pull-to-refresh and the refreshUserInfo and DeleteArticle events request the count again, and
 * either the reply or a network error ends the refresh.
 */
package com.pet.cnn.ui.minepub;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityMinePubLayoutBinding;
import com.pet.cnn.ui.user.childfragment.discuss.UserDiscussFragment;
import com.pet.cnn.ui.user.childfragment.note.UserNoteFragment;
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
 * 我的发布界面
 */
public class MinePubActivity extends BaseActivity<ActivityMinePubLayoutBinding, MinePubPresenter> implements View.OnClickListener, MinePubView, OnRefreshListener {

    /**
     * Replaced on each setMagicIndicator call, so it refers to the adapter of the navigator set
     * most recently.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Page fragments in tab order, index 0 notes and index 1 discussions; the pager adapter serves
     * them by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles parallel to fragments; each starts with a two-character label before the bracketed
     * count, which the size span in getTitleView relies on.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView fills titles before initData starts the request whose reply replaces titles
        // entry 0.
        initView();
        initData();
    }

    @Override
    protected MinePubPresenter createPresenter() {
        // The presenter attaches this activity as its view in its constructor, so replies reach
        // articleCount and failures reach netWorkError.
        return new MinePubPresenter(this);
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_publish);
        titles.add("笔记 (0)");
        titles.add("讨论 (0)");
        // Both pages get the value stored under "id" through SPUtil, the same value the presenter
        // sends as memberId.
        fragments.add(new UserNoteFragment().getInstance(SPUtil.getString("id")));
        fragments.add(new UserDiscussFragment().getInstance(SPUtil.getString("id")));

        // Pages come from fragments and titles from titles at the same position, so the two lists
        // need equal length.
        mBinding.minePubViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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

        // Built after the pager has its adapter, since setMagicIndicator binds the tab strip to
        // this pager.
        setMagicIndicator();
    }

    private void initData() {
        // 文章数量
        mPresenter.articleCount();
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        // Both events lead to the same count request, so the notes title follows profile refreshes
        // and deletions.
        if (object.equals("refreshUserInfo")) {
            mPresenter.articleCount();
        }else if (object.equals("DeleteArticle")){
            mPresenter.articleCount();
        }
    }

    /**
     * 设置导航
     */
    private void setMagicIndicator() {
        mBinding.minePubIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 5f));
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 5f));
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setHaveNumberLeft(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerMineTitleView(context);
                // Example: "笔记 (12)" has length 7, so the span covers indices 2 to 6, the text "
                // (12)", drawn at 13dip while the label keeps the 20dip set below.
                String str = titles.get(index);
                // 标题后的数量部分用小字号
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 2, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                simplePagerTitleView.setText(spannableString);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF08072B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF08072B"));
                // Tapping a title moves the pager to that index; ViewPagerHelper carries pager
                // moves back to the tab strip.
                simplePagerTitleView.setOnClickListener(view -> mBinding.minePubViewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(Color.parseColor("#FFFE232E"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.minePubIndicator.setNavigator(commonNavigator);
        // Links pager scrolls and page changes to this tab strip so the indicator line follows
        // swipes.
        ViewPagerHelper.bind(mBinding.minePubIndicator, mBinding.minePubViewpager);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's back image is registered with this listener in initView; it closes
        // the screen.
        if (v.getId() == R.id.titleLeftImage) {
            finish();
        }
    }

    @Override
    public void articleCount(ArticleCountModel model) {
        // The refresh ends whatever the reply; only a non-null model with code 200 updates the tab.
        mBinding.refreshLayout.finishRefresh();
        if (model != null && model.code == 200) {
            // getTitleView reads titles only when it builds title views, so the whole navigator is
            // rebuilt to show the new count; the page index is read first so the rebuilt strip can
            // be told which page is showing.
            int index = mBinding.minePubViewpager.getCurrentItem();
            // The reply counts this page's kind; it titles the notes tab.
            titles.set(0, "笔记 (" + model.result.publishCount + ")");
            // 重置导航
            setMagicIndicator();
            // Marks the saved page as selected on the new navigator, keeping the highlight on the
            // page the user was viewing.
            mBinding.minePubIndicator.onPageSelected(index);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int type) {
        // The type from the presenter is not used here; any failure just ends the pull-to-refresh.
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_mine_pub_layout;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the count reply or netWorkError calls finishRefresh, so the spinner waits on the
        // count request alone.
        mPresenter.articleCount();
        // Posts a UserModel carrying the stored id on EventBus, for any subscriber to react to the
        // refresh.
        EventBus.getDefault().post(new UserModel(SPUtil.getString("id")));
    }
}
