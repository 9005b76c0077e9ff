package com.pet.cnn.ui.recommendFollow;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.RecommendFollowActivityLayoutBinding;
import com.pet.cnn.databinding.RecommendFollowLeftRightLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that lists recommended users in a two-row grid. The user either follows the checked ones
 * or skips. Both a successful save and a skip close the screen and post a LoginModel event.
 */
public class RecommendFollowActivity extends BaseActivity<RecommendFollowActivityLayoutBinding, RecommendFollowPresenter> implements RecommendFollowView, View.OnClickListener {

    private List<RecommendFollowModel.ResultBean> recommendFollowModels = new ArrayList<>();
    private RecommendFollowAdapter recommendFollowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This loading indicator is dismissed in recommendFollow once the list arrives.
        LoadingUtil.showLoading(this);
        initView();
        initData();
    }

    //初始化控件
    private void initView() {
        mBinding.includeToolbar.titleRight.setOnClickListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.followsNext.setOnClickListener(this);
        // The back arrow is hidden, and the right-hand title is styled as the skip button instead.
        mBinding.includeToolbar.titleLeftImage.setVisibility(View.GONE);
        mBinding.includeToolbar.titleRight.setVisibility(View.VISIBLE);
        mBinding.includeToolbar.titleRight.setText(R.string.acct_skip);
        mBinding.includeToolbar.titleRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mBinding.includeToolbar.titleRight.setBackground(getResources().getDrawable(R.drawable.bg_circle_gray_pass));

        mBinding.includeToolbar.titleRight.setPadding(
                DisplayUtil.dip2px(this, 22),
                DisplayUtil.dip2px(this, 5),
                DisplayUtil.dip2px(this, 22),
                DisplayUtil.dip2px(this, 5)
        );

        // A span count of 2 with HORIZONTAL orientation gives two rows that scroll sideways,
        // filled column by column.
        GridLayoutManager ms = new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false);
        mBinding.recommendFollowRecycler.setLayoutManager(ms);
        recommendFollowAdapter = new RecommendFollowAdapter(this, recommendFollowModels);
        mBinding.recommendFollowRecycler.setAdapter(recommendFollowAdapter);

        RecommendFollowLeftRightLayoutBinding recommendFollowLeftRightLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.recommend_follow_left_right_layout, null, false);
        View view = recommendFollowLeftRightLayoutBinding.getRoot();

    }

    //初始化数据
    private void initData() {
        mPresenter.recommendFollow();

    }

    @Override
    protected int getRootViewId() {
        return R.layout.recommend_follow_activity_layout;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected RecommendFollowPresenter createPresenter() {
        return new RecommendFollowPresenter(this);
    }

    @Override
    public void recommendFollow(RecommendFollowModel recommendFollowModel) {
        LoadingUtil.hideDismiss();
        List<RecommendFollowModel.ResultBean> recommendFollowModels = recommendFollowModel.result;
        // The adapter marks every returned user as checked and adds its id to the selection, so by
        // default all are followed.
        recommendFollowAdapter.setNewData(recommendFollowModels);
    }

    @Override
    public void saveFollow(SaveFollowModel saveFollowModel) {
        // Only code 200 counts as success; the success flag is not read. For any other code the
        // server message is shown and the screen stays open.
        if (saveFollowModel.code == 200) {
            finish();
            // This is the same event the skip path posts, so listeners get one signal whichever
            // way the screen closes.
            EventBus.getDefault().post(new LoginModel());
        } else {
            ToastUtil.showAnimToast(this, saveFollowModel.message);
        }
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip: logs the analytics event, then closes without saving.
            case R.id.titleRight:
                Map<String, Object> event1 = new HashMap<>();
                event1.put("eventId", "register_pass_event");
                event1.put("pageType", "推荐关注页");
                MobclickAgentUtils.onEvent(event1);

                finish();
                EventBus.getDefault().post(new LoginModel());
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.followsNext:
                // Joins the selected ids with commas and no trailing comma, e.g. ["a","b","c"]
                // becomes "a,b,c". An empty selection gives an empty builder, which is still sent.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < recommendFollowAdapter.getIds().size(); i++) {
                    if (i < recommendFollowAdapter.getIds().size() - 1) {
                        stringBuilder.append(recommendFollowAdapter.getIds().get(i) + ",");
                    } else {
                        stringBuilder.append(recommendFollowAdapter.getIds().get(i));
                    }
                }
                mPresenter.saveFollow(stringBuilder);
                break;
        }
    }
}
