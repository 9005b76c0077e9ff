/*
 * Shows the user's liked content as two swipeable tabs, notes and discussions, each backed by a
 * fragment built for the id stored under "id" in SPUtil. A MagicIndicator tab strip is bound to
 * the ViewPager and draws each label from the shared titles list, so the labels change by editing
 * that list and rebuilding the strip. The liked-article count is requested through LikePresenter
 * on start, on pull-to-refresh and on two bus events. The reply comes back to articleCount, which
 * rewrites the notes title, and either articleCount or netWorkError ends the refresh animation.
 */
package com.pet.cnn.ui.like;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityLikeLayoutBinding;
import com.pet.cnn.ui.like.discuss.LikeDiscussFragment;
import com.pet.cnn.ui.like.note.LikeNoteFragment;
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
 * @descript 我的喜欢列表
 */

public class LikeActivity extends BaseActivity<ActivityLikeLayoutBinding, LikePresenter>
        implements View.OnClickListener, LikeView,
        OnRefreshListener {

    /**
     * Holds the adapter of the latest tab strip; it is replaced each time setMagicIndicator runs.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Fragments in tab order, with notes at index 0 and discussions at index 1; this order must
     * match titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels read by both the pager adapter and the tab strip; articleCount rewrites only
     * index 0.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the tab strip are set up before the first request, so the reply always has a
        // strip to redraw.
        initView();
        initData();
    }

    /**
     * 接收到分发的事件
     *
     * @param event 事件
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Either event re-requests the count, and the reply rebuilds the tab titles through
        // articleCount.
        if (event.equals("refreshUserInfo")) {
            mPresenter.articleCount();
        } else if (event.equals("DeleteArticle")) {//删除笔记成功
            mPresenter.articleCount();
        }
    }

    @Override
    protected LikePresenter createPresenter() {
        return new LikePresenter(this);
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_liked);
        // These are placeholder labels until the count reply arrives. The text before index 2 is
        // the tab name and the rest is the count, and the title view sizes the two parts
        // differently.
        titles.add("笔记 (0)");
        titles.add("讨论 (0)");
        // Both fragments get the same stored user id, and their order here matches the titles
        // above.
        fragments.add(new LikeNoteFragment().getInstance(SPUtil.getString("id")));
        fragments.add(new LikeDiscussFragment().getInstance(SPUtil.getString("id")));
        // The pager hands out the prebuilt fragments instead of creating new ones, and it reads
        // page titles from the same list as the strip.
        mBinding.likeViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        setMagicIndicator();
    }

    private void initData() {
        //点赞文章数量
        mPresenter.articleCount();
    }

    /**
     * 设置 指示器
     */
    private void setMagicIndicator() {
        mBinding.likeIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 5));
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 5));
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setHaveNumberLeft(true);
        // The count and labels are read live from titles, so a rebuilt navigator picks up any
        // edited title.
        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerMineTitleView(context);
                String tit = titles.get(index);
                SpannableString spannableString = new SpannableString(tit);
                // Characters from index 2 to the end are drawn at 13dp while the view text is
                // 20dp. For "笔记 (12)" (length 7) the span covers " (12)", which leaves the
                // two-character tab name at 20dp. Every title therefore needs at least two
                // characters for this span range.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(absoluteSizeSpan, 2, tit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                simplePagerTitleView.setText(spannableString);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                // The normal and selected colours are equal, so a title keeps its colour when its
                // tab is selected.
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF08072B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF08072B"));
                // Tapping a title switches the pager to that tab, using the index captured for
                // this title view.
                simplePagerTitleView.setOnClickListener(v -> mBinding.likeViewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //固定线宽模式
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(Color.parseColor("#FFFE232E"));
                return indicator;
            }
        });
        mBinding.likeIndicator.setNavigator(commonNavigator);
        // Binding makes page scrolls and selections move the strip's highlight and indicator.
        ViewPagerHelper.bind(mBinding.likeIndicator, mBinding.likeViewpager);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back image is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
        }
    }

    @Override
    public void articleCount(ArticleCountModel articleCountModel) {
        // The refresh always finishes; the rest runs only when the model is non-null with
        // code 200.
        mBinding.refreshLayout.finishRefresh();
        if (null != articleCountModel && articleCountModel.code == 200) {
            // The current page is read before the strip is rebuilt, so that onPageSelected can
            // move the highlight back to it afterwards.
            int currentItem = mBinding.likeViewpager.getCurrentItem();
            // The reply counts this page's kind; it titles the notes tab.
            titles.set(0, "笔记 (" + articleCountModel.result.likedCount + ")");
            // Title views keep the text they were given when built, so the strip is rebuilt to
            // show the new label.
            setMagicIndicator();
            mBinding.likeIndicator.onPageSelected(currentItem);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int type) {
        // Ends the refresh on the error path, where articleCount is not reached.
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_like_layout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh re-requests the count and posts a UserModel carrying the stored id on
        // the default EventBus for its subscribers.
        mPresenter.articleCount();
        EventBus.getDefault().post(new UserModel(SPUtil.getString("id")));
    }
}
