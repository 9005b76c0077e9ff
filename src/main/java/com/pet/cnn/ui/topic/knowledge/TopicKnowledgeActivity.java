/*
 * Topic detail screen: it reads a topic id from the launching intent, builds a tabbed pager
 * holding a related-topics fragment and an issue fragment for that id, and asks the presenter for
 * the topic's header data, which comes back through topicKnowledgeDetail. An app bar offset
 * listener shows the topic name in the toolbar once the header has scrolled past the toolbar
 * height, and hides it again near or at full expansion. Touch-downs within 500 ms of the last
 * accepted one are dropped, and a response with code 500 closes the screen after a short delay.
 */
package com.pet.cnn.ui.topic.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityTopicKnowledgeBinding;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.topic.knowledge.issue.TopicIssueFragment;
import com.pet.cnn.ui.topic.knowledge.relatedtopics.RelatedTopicsFragment;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.widget.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题
 */
public class TopicKnowledgeActivity extends BaseActivity<ActivityTopicKnowledgeBinding, TopicKnowledgePresenter> implements TopicKnowledgeView, View.OnClickListener {

    /**
     * Tab titles by page index; the pager's title for position n is titles.get(n).
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pages of the pager in order; the adapter reports its size as the page count.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Offset in pixels past which the toolbar title is shown. It starts from the title container's
     * height and is replaced by the toolbar's measured height on the first pre-draw.
     */
    private int height;
    private boolean hasMeasured; // 避免重复测量

    /**
     * Last app bar band seen by the offset listener. It is null until the first callback, so the
     * first fully expanded offset still counts as a change.
     */
    private CollapsingToolbarLayoutState state;

    private String topicId;

    private int toolbarState = 0;//记录当前toolbar状态
    // 0是初始，1显示标题名，2隐藏标题名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding.myToolbar.setRightIcon(R.mipmap.search_black);
        mBinding.myToolbar.setLeftIconOnClickListener(this);
        mBinding.myToolbar.setRightIconOnClickListener(this);
        // Keeps pages up to three positions from the current one alive, so both fragments stay
        // created while switching tabs.
        mBinding.topicKnowledgePager.setOffscreenPageLimit(3);  //设置初始加载的Fragment数量
        setAppBarListener();

    }

    private void initData() {
        // Null or empty when the intent carries no topicId; the fragments still receive it, but
        // the detail request below is skipped.
        topicId = getIntent().getStringExtra("topicId");
        titles.add("相关话题");
        titles.add("回答");
        titles.add("问题");
        fragments.add(new RelatedTopicsFragment().getInstance(topicId));
        fragments.add(new TopicIssueFragment().getInstance(topicId));

        // Page contents and count come from fragments, and each page's title comes from titles at
        // the same position.
        mBinding.topicKnowledgePager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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

        mBinding.topicKnowledgeTab.setupWithViewPager(mBinding.topicKnowledgePager);
        mBinding.topicKnowledgeTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tab.getPosition();
                // Jumps straight to the tapped tab's page without animation; the next call targets
                // that same page.
                mBinding.topicKnowledgePager.setCurrentItem(tab.getPosition(), false);
                mBinding.topicKnowledgePager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        if (!TextUtils.isEmpty(topicId)) mPresenter.topicKnowledgeDetail(topicId);

    }

    @Override
    protected TopicKnowledgePresenter createPresenter() {
        return new TopicKnowledgePresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_topic_knowledge;
    }

    @Override
    public void showLoading() {

        LoadingUtil.showLoading1(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int errorType) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    public void topicKnowledgeDetail(TopicKnowledgeModel data) {
        // Only codes 200 and 500 are handled; any other code leaves the header unchanged and the
        // screen open.
        if (data.code == 200) {
            // Loads the topic icon with rounded corners, showing default_icon_bg while it loads
            // and if the load fails.
            Glide.with(this).load(data.result.icon).error(R.drawable.default_icon_bg).
                    placeholder(R.drawable.default_icon_bg).
                    apply(new RequestOptions().transform(new GlideRoundTransform(this, 4)))
                    .into(mBinding.topicKnowledgeHead);
            mBinding.topicKnowledgeTitle.setText(data.result.name);
            // The name is put in the toolbar but hidden; toolbarChange shows it once the app bar
            // scrolls past the toolbar height.
            mBinding.myToolbar.setLeftName(data.result.name);
            mBinding.myToolbar.setViewVisibility(R.id.titleLeftName, View.GONE);
            mBinding.topicKnowledgeIssue.setText(data.result.questionCount + "问题");
            mBinding.topicKnowledgeAnswer.setText(data.result.answerCount + "回答");
        } else if (data.code == 500) {
            ToastUtil.showAnimToast(this, data.message);
            // The toast appears first, and message 0 makes mHandler finish the activity 1200 ms
            // later.
            mHandler.sendEmptyMessageDelayed(0, 1200);
        }
    }

    /**
     * Created while the activity is being constructed, so it posts to that thread's looper; only
     * message 0 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The left toolbar icon closes the screen; the right one opens search.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage:
                Intent intent_Search = new Intent(this, SearchActivity.class);
                startActivity(intent_Search);
                break;
        }
    }

    private void setAppBarListener() {
        // This runs in onCreate, before layout, so the value is normally 0 until measureHeight's
        // pre-draw callback stores the toolbar height.
        height = mBinding.topicKnowledgeTitleOut.getHeight();
        measureHeight();
        // i is the app bar's vertical offset: 0 when fully expanded, growing more negative down to
        // minus getTotalScrollRange when fully collapsed.
        mBinding.topicKnowledgeAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (i == 0) {
                // Acts only on the change into EXPANDED, so repeated 0 offsets do not hide the
                // title again.
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;
                    toolbarState = 2;
                    toolbarChange();
                }
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                toolbarState = 1;
                toolbarChange();
                state = CollapsingToolbarLayoutState.COLLAPSED;
            } else {
                // With height 150, an offset of -100 hides the title and an offset of -200 shows
                // it.
                if (Math.abs(i) > height) {
                    // Example: with height 150 and offset -300 coming from COLLAPSED, percent is 1
                    // - 150/300 = 0.5. That is below 0.55, so the title is hidden, and then the
                    // lines after the state change set state 1 and show it.
                    float percent = 1.0f - (float) height / Math.abs(i);
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            if (percent < 0.55) {
                                toolbarState = 2;
                                toolbarChange();
                            }
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                    toolbarState = 1;
                    toolbarChange();
                } else {
                    toolbarState = 2;
                    toolbarChange();
                }
            }

        });
    }

    /**
     * Registers a pre-draw listener on the app bar that copies the toolbar's measured height into
     * height once a measure has happened.
     */
    private void measureHeight() {
        mBinding.topicKnowledgeAppbar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    height = mBinding.myToolbar.getMeasuredHeight();
                    hasMeasured = true;
                }
                // Returning true lets the draw go ahead. The listener stays registered and runs on
                // every pre-draw, but hasMeasured limits it to a single read.
                return true;
            }
        });
    }


    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * toolbarState 1 shows the toolbar name, 2 hides it, and 0 leaves it unchanged.
     */
    private void toolbarChange() {
        if (toolbarState == 1) {
            mBinding.myToolbar.setViewVisibility(R.id.titleLeftName, View.VISIBLE);
        } else if (toolbarState == 2) {
            mBinding.myToolbar.setViewVisibility(R.id.titleLeftName, View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending finish message so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Static, so it is shared by every instance of this activity in the process; it stays 0 until
     * the first accepted touch.
     */
    private static long lastClickTime;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is filtered; when it is swallowed, the later events of that gesture
        // are still dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (checkDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when called within 500 ms of the last accepted call. lastClickTime moves only
     * on acceptance, so downs at 1000, 1300 and 1600 ms are accepted, swallowed and accepted in
     * turn.
     */
    public static boolean checkDoubleClick() {
        long currentClickTime = SystemClock.uptimeMillis();
        if (lastClickTime >= (currentClickTime - 500)) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
