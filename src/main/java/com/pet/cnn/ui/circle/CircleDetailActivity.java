/*
 * Shows the detail screen for one circle: a header with image, name, counts, description and a
 * join button, above a two-page pager of latest and hottest posts for the circle id taken from the
 * launching intent. The presenter's circleDetail reply fills the header and caches the model. The
 * publish, share and follow clicks all read that cached model, and most of them do nothing until
 * it has loaded. EventBus events drive a publish-progress banner and refresh the data, while
 * mHandler runs the delayed steps by message code.
 */
package com.pet.cnn.ui.circle;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.eventmodel.EventCircleModel;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityCircleDetailBinding;
import com.pet.cnn.ui.circle.hot.CircleHotFragment;
import com.pet.cnn.ui.circle.news.CircleNewFragment;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子详情
 */
public class CircleDetailActivity extends BaseActivity<ActivityCircleDetailBinding, CircleDetailPresenter>
        implements CircleDetailView, View.OnClickListener, OnRefreshListener {

    /**
     * Last reply with code 200. It stays null until the first such reply arrives, and the follow
     * callbacks and the share handler change it in place.
     */
    private CircleDetailModel circleDetailModel;
    private FragmentStatePagerAdapter adapter;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Pager order is fixed: index 0 is the latest page and index 1 the hot page. Message 4 relies
     * on index 0 being the latest page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> circleIds = new ArrayList<>();
    private List<String> titles;
    private String circleId;
    /**
     * Parsed from the JSON of a video event and used only to choose the banner thumbnail.
     */
    private UserParamModel.PublishParamModel publishParamModel;
    /**
     * Gate for the retry button. While it is true, one click posts PublishRefresh and clears it. A
     * PublishRefresh event also clears it, and only a VideoPublishError event sets it back to
     * true.
     */
    private boolean isUnableClick = true;

    @Override
    protected int getRootViewId() {
        // Layout whose generated binding is mBinding, the source of every view used here.
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initView reads circleId from the intent and
        // initData passes that id to the presenter.
        initView();
        initData();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.discussPublish.setOnClickListener(this);
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.circleDetailFollow.setOnClickListener(this);
        mBinding.circleDetailTitleFollow.setOnClickListener(this);
        mBinding.includePublishRemind.publishErrorRefresh.setOnClickListener(this);
        mBinding.includePublishRemind.publishErrorExit.setOnClickListener(this);
        mBinding.titleRightImage.setOnClickListener(this);

        // The title-bar icon and name start hidden. The app-bar listener shows them once the
        // header has scrolled out of view.
        mBinding.titleLeftCircleIcon.setVisibility(View.GONE);
        mBinding.titleLeftName.setVisibility(View.GONE);

        // Progress starts at 0 and reaches 100 only on VideoPublishSuccess. Message 3 resets it
        // for the next upload.
        mBinding.includePublishRemind.publishSeekBar.setProgress(0);

        //设置字体
        mBinding.circleTab.setTextStyle(true);

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // getStringExtra returns null when the extra is absent. The value is handed unchanged to
        // both fragments and to the presenter.
        circleId = getIntent().getStringExtra("circleId");

        titles = new ArrayList<>();
        // Titles must stay in the same order as fragments, because the adapter reads both by the
        // same position.
        titles.add("最新");
        titles.add("最热");

        fragments.add(CircleNewFragment.getInstance(circleId));
        fragments.add(CircleHotFragment.getInstance(circleId));

        // A FragmentStatePagerAdapter over the two lists. getCount follows fragments, so titles
        // must be at least as long.
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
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
        };

        mBinding.circleDetailPager.setAdapter(adapter);
        // The tab strip takes its labels from getPageTitle, so it shows the two titles above.
        mBinding.circleTab.setupWithViewPager(mBinding.circleDetailPager);

        // Registered once here. The listener reacts to every later scroll of the app bar.
        setAppBarListener();
    }

    private void initData() {
        mPresenter.circleDetail(circleId);
    }

    /**
     * Message codes: 0 shows the login toast, 1 the publish toast, 2 closes the screen, 3 hides
     * the banner and resets progress, and 4 switches to the first page. Each code is sent with
     * sendEmptyMessageDelayed, so the action runs after the given delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtil.showAlwaysAnimToast(CircleDetailActivity.this, "登录成功");
                    break;
                case 1:
                    ToastUtil.showAlwaysAnimToast(CircleDetailActivity.this, "发布成功");
                    break;
                case 2:
                    finish();
                    break;
                case 3:
                    mBinding.includePublishRemind.publishRemind.setVisibility(View.GONE);
                    mBinding.includePublishRemind.publishSeekBar.setProgress(0);
                    break;
                case 4:
                    mBinding.circleDetailPager.setCurrentItem(0);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected CircleDetailPresenter createPresenter() {
        // The presenter gets this activity as its view and calls back circleDetail and getDomain.
        return new CircleDetailPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int i) {

    }

    @Override
    public void onEvent(Object eventBean) {
        // Events are matched either by object type (LoginModel, EventCircleModel) or by equality
        // with known strings.
        super.onEvent(eventBean);
        if (eventBean instanceof LoginModel) {
            // The login toast is shown half a second after the login event.
            mHandler.sendEmptyMessageDelayed(0, 500);
        } else if (eventBean instanceof EventCircleModel) {
            EventCircleModel circleModel = (EventCircleModel) eventBean;
            // A video event changes the banner only when its circle id matches this screen's id.
            // Video publishes for other circles are ignored.
            if ("video".equals(circleModel.type)) {
                if (circleId.equals(circleModel.circleId)) {
                    //视频

                    setPublishDefault();

                    //1.处理服务器参数和缩列图,之后通知
                    EventBus.getDefault().post(new EventPushModel("userPublishData", circleModel.data));

                    // Thumbnail choice: a non-empty cover is used; otherwise the first photo's
                    // originalPath. For example, an empty cover with two photos shows the first
                    // photo.
                    publishParamModel = new Gson().fromJson(circleModel.data, UserParamModel.PublishParamModel.class);
                    String url = "";
                    if (!TextUtils.isEmpty(publishParamModel.cover)) {
                        url = publishParamModel.cover;
                    } else {
                        url = publishParamModel.photos.get(0).originalPath;
                    }

                    // Loads the thumbnail with corner value 5 and cross-fade, showing the default
                    // drawable both while loading and on error.
                    Glide
                            .with(this)
                            .load(url)
                            .error(R.drawable.default_icon_bg)
                            .placeholder(R.drawable.default_icon_bg)
                            .apply(new RequestOptions().transform(new GlideRoundTransform(this, 5)))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(mBinding.includePublishRemind.publishPhoto);

                }
            } else if ("image".equals(circleModel.type)) {
                // This local id shadows the field. The detail reload uses this screen's own id,
                // as the text branch below does.
                String circleId = circleModel.circleId;

                // Logs the event's own circle id, not this screen's id.
                Log.e("TAG", circleId);

                //刷新详情信息
                mPresenter.circleDetail(this.circleId);

                //刷新动态
                EventBus.getDefault().post("refreshDynamic");

                // publishRefresh only schedules message 4, so the pager switches to the first page
                // after one second. The success toast follows at half a second.
                publishRefresh(circleId);
                mHandler.sendEmptyMessageDelayed(1, 500);
            } else if ("text".equals(circleModel.type)) {
                // Unlike the image branch, a text publish does not reload the circle detail; it
                // only refreshes the post lists and the page.
                EventBus.getDefault().post("refreshDynamic");

                publishRefresh(this.circleId);
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
        } else if (ApiConfig.PublishCompressorSuccess.equals(eventBean)) {
            //视频压缩成功

        } else if (ApiConfig.PublishCompressorError.equals(eventBean)) {
            //视频压缩失败

        } else if ("VideoPublishSuccess".equals(eventBean)) {

            //上传成功
            mBinding.includePublishRemind.publishSeekBar.setProgress(100);
            // Success state: success text with a check icon on the left and 4dp of padding.
            mBinding.includePublishRemind.publishState.setText(R.string.txt_publish_state_success);
            mBinding.includePublishRemind.publishState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.checked_small), null, null, null);
            mBinding.includePublishRemind.publishState.setCompoundDrawablePadding(DisplayUtil.dip2px(this, 4));

            //延时隐藏发布提示
            mHandler.sendEmptyMessageDelayed(3, 3000);

            //刷新动态
            EventBus.getDefault().post("refreshDynamic");

            // Switches to the first page at once. The banner stays visible until message 3 hides
            // it three seconds later.
            mBinding.circleDetailPager.setCurrentItem(0);

        } else if ("VideoPublishError".equals(eventBean)) {

            // Re-arms the retry button so the next click can post PublishRefresh again.
            isUnableClick = true;
            //上传失败
            mBinding.includePublishRemind.publishState.setText(R.string.txt_publish_state_error);

            // On failure the retry and exit buttons appear. setPublishDefault hides them again.
            mBinding.includePublishRemind.publishErrorRefresh.setVisibility(View.VISIBLE);
            mBinding.includePublishRemind.publishErrorExit.setVisibility(View.VISIBLE);

        } else if (ApiConfig.PublishRefresh.equals(eventBean)) {
            if (isUnableClick) {
                // Blocks this screen's retry button until a VideoPublishError re-arms it.
                isUnableClick = false;
            }
            // Puts the banner back into the uploading state for the new attempt.
            setPublishDefault();
        }
    }

    @Override
    public void circleDetail(CircleDetailModel circleDetailModel) {

        // Only code 200 fills the header. Code 500 shows the server message and closes the screen
        // after one second. A null reply or any other code changes nothing.
        if (circleDetailModel != null && circleDetailModel.code == 200) {
            this.circleDetailModel = circleDetailModel;

            //顶部图标
            Glide
                    .with(this)
                    .load(circleDetailModel.result.circleImg)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(this, 4)))
                    .into(mBinding.circleDetailImage);

            // Loads the same circle image into the small title-bar icon shown while the header is
            // collapsed.
            Glide
                    .with(this)
                    .load(circleDetailModel.result.circleImg)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(this, 4)))
                    .into(mBinding.titleLeftCircleIcon);

            //圈子名称
            mBinding.circleDetailName.setText(circleDetailModel.result.name);
            // The title-bar name mirrors the header name and shows only while the header is
            // scrolled away.
            mBinding.titleLeftName.setText(circleDetailModel.result.name);

            //讨论
            mBinding.circleDetailDiscuss.setText(circleDetailModel.result.discussCountText + "讨论");

            //成员
            mBinding.circleDetailComment.setText(circleDetailModel.result.memberCountText + "成员");

            // followStatus 1 shows the joined state and 0 the not-joined state. Any other value
            // leaves both buttons as they were. Only the big button's visibility is set here; the
            // title-bar button follows the app-bar listener.
            if (circleDetailModel.result.followStatus == 1) {//关注
                FollowTextUtils.setCircleJoinSmallChange(true, mBinding.circleDetailTitleFollow, this);
                FollowTextUtils.setCircleJoinBigChange(true, mBinding.circleDetailFollow, this);
                mBinding.circleDetailFollow.setVisibility(View.VISIBLE);
            } else if (circleDetailModel.result.followStatus == 0) {
                FollowTextUtils.setCircleJoinSmallChange(false, mBinding.circleDetailTitleFollow, this);
                FollowTextUtils.setCircleJoinBigChange(false, mBinding.circleDetailFollow, this);
                mBinding.circleDetailFollow.setVisibility(View.VISIBLE);
            }

            // An empty or null description hides the description view instead of showing a blank
            // line.
            if (!TextUtils.isEmpty(circleDetailModel.result.description)) {
                mBinding.circleDetailDes.setVisibility(View.VISIBLE);
                mBinding.circleDetailDes.setText(circleDetailModel.result.description);
            } else {
                mBinding.circleDetailDes.setVisibility(View.GONE);
            }

        } else if (circleDetailModel != null && circleDetailModel.code == 500) {
            ToastUtil.showAnimToast(this, circleDetailModel.message);
            // Message 2 finishes the activity one second after the error toast.
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    @Override
    public void getDomain(GetDomainModel getDomainModel) {
        // A null reply or a non-200 code starts the login flow instead of the share dialog.
        if (getDomainModel != null && getDomainModel.code == 200) {

            // Sharing needs the cached detail, so nothing happens until it has loaded.
            if (circleDetailModel == null) return;

            Map<String, Object> map = new HashMap<>();

            if (TokenUtil.isToken()) {
                // The returned domain becomes the share base URL before the dialog parameters are
                // built.
                ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);
                map.put("activity", this);
                // type, state, contentType and onShareEventType are fixed numbers passed as they
                // are to DialogUtil.shredDialog.
                map.put("type", 8);
                map.put("state", 4);

                map.put("contentUserName", circleDetailModel.result.name);
                map.put("photoUrl", circleDetailModel.result.circleImg);
                map.put("addressUrl", ApiConfig.CircleAddress);

                // An empty description is replaced by the circle name in the cached model itself,
                // so later shares also use the name.
                if (TextUtils.isEmpty(circleDetailModel.result.description)) {
                    circleDetailModel.result.description = circleDetailModel.result.name;
                }

                map.put("des", circleDetailModel.result.description);
                map.put("contentId", circleDetailModel.result.id);
                map.put("contentType", 1);
                map.put("onShareEventType", 8);

                // The share dialog's callback is empty, so nothing on this screen reacts to its
                // result.
                DialogUtil.shredDialog(map, new NoticeInterface() {
                    @Override
                    public void notice(String id, int type, int position) {
                    }
                });
            }
        } else {
            // Clears the stored login result before starting the login flow.
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.discussPublish:
                if (TokenUtil.isToken()) {
                    // ApiConfig.userPublishState is shared app state. The exit action on the
                    // banner sets it back to 0.
                    if (ApiConfig.userPublishState == 0) {//如果发布内容,则不允许进行任何发布操作

                        // The account state comes from SPUtil and defaults to "normal". Only
                        // "noSpeak" shows the forbid dialog.
                        if ("noSpeak".equals(SPUtil.getString("userAccountState", "normal"))) {

                            // 点击此按钮，弹出警告弹窗
                            DialogUtil.showForbidDialog(SPUtil.getString("userAccountContent"), SPUtil.getString("userAccountState"));

                        } else {
                            // Without the cached detail there is no circle name to pass, so the
                            // click is ignored.
                            if (circleDetailModel == null) return;

                            // 正常情况下点击此按钮进入发布页
                            Intent intent = new Intent(this, EditPublishContentActivity.class);
                            intent.putExtra("circleId", circleId);
                            intent.putExtra("circleName", circleDetailModel.result.name);
                            // Opened with request code 200. onActivityResult only calls super, so
                            // the editor's result is not handled here.
                            startActivityForResult(intent, 200);
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
                        }

                    } else {
                        // Shown while another publish is in progress. Its callback does nothing.
                        DialogUtil.showOneSelectDialog(
                                CircleDetailActivity.this,
                                getResources().getString(R.string.txt_publish_not),
                                getResources().getString(R.string.txt_i_know),
                                new DialogHintInterface() {
                                    @Override
                                    public void dialogCallBack(int contentType) {
                                    }
                                }
                        );
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage:
                if (TokenUtil.isToken()) {
                    // A valid token first fetches the share domain; the dialog opens in getDomain.
                    mPresenter.getDomain();
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.circleDetailFollow:
            case R.id.circleDetailTitleFollow:

                // Both follow buttons are ignored until the detail has loaded.
                if (circleDetailModel == null) return;

                //关注
                if (TokenUtil.isToken()) {
                    // Leaving needs confirmation through the exit dialog. Joining calls the
                    // presenter directly. Both cases use followCircle, and the branch decides
                    // which local state the callback writes.
                    if (circleDetailModel.result.followStatus == 1) {

                        //退出圈子
                        DialogUtil.showExitCircleDialog(this, (isSelect) -> {

                            mPresenter.followCircle(circleDetailModel.result.id, model -> {

                                FollowTextUtils.setCircleJoinSmallChange(false, mBinding.circleDetailTitleFollow, this);
                                FollowTextUtils.setCircleJoinBigChange(false, mBinding.circleDetailFollow, this);

                                // Stamps this circle's id on the reply before it is posted, so
                                // subscribers can tell which circle changed.
                                model.result.id = circleDetailModel.result.id;

                                circleDetailModel.result.followStatus = 0;
                                // Member counts come from the reply, not from a local increment or
                                // decrement.
                                circleDetailModel.result.memberCount = model.result.memberCount;
                                circleDetailModel.result.memberCountText = model.result.memberCountText;

                                mBinding.circleDetailComment.setText(circleDetailModel.result.memberCountText + "成员");

                                //取消订阅
                                EventBus.getDefault().post(model);
                            });
                        });
                    } else {
                        mPresenter.followCircle(circleDetailModel.result.id, model -> {

                            FollowTextUtils.setCircleJoinSmallChange(true, mBinding.circleDetailTitleFollow, this);
                            FollowTextUtils.setCircleJoinBigChange(true, mBinding.circleDetailFollow, this);

                            model.result.id = circleDetailModel.result.id;

                            // Marks the circle as joined locally, so the next click takes the
                            // leave branch.
                            circleDetailModel.result.followStatus = 1;
                            circleDetailModel.result.memberCount = model.result.memberCount;
                            circleDetailModel.result.memberCountText = model.result.memberCountText;

                            mBinding.circleDetailComment.setText(circleDetailModel.result.memberCountText + "成员");
                            //订阅
                            EventBus.getDefault().post(model);
                        });
                    }
                } else {
                    LoginUtils.getInstance().startLogin(this);
                }

                break;
            case R.id.publishErrorRefresh:

                //避免用户多次点击,当点击后一定要等待刷新完才可以点击
                if (isUnableClick) {
                    // Posts PublishRefresh at most once until an error re-arms the gate.
                    isUnableClick = false;
                    EventBus.getDefault().post(ApiConfig.PublishRefresh);
                }

                // The banner resets on every click, whether or not the gate let the refresh
                // through.
                setPublishDefault();
                break;
            case R.id.publishErrorExit:

                // The exit only takes effect after confirmation, and only when the network check
                // passes.
                DialogUtil.showMobileDialog(this, 1, (contentType) -> {

                    if (SystemUtils.checkNetWork()) {

                        mBinding.includePublishRemind.publishRemind.setVisibility(View.GONE);
                        // Resets the shared publish state to 0 so the publish button works again,
                        // then drops the saved draft stored under the "id" preference.
                        ApiConfig.userPublishState = 0;
                        DraftPublishUtils.removeCircleParam(SPUtil.getString("id"));

                        EventBus.getDefault().post(ApiConfig.PublishExit);
                    } else {
                        ToastUtil.showAnimToast(this, "网络连接出错~");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Uploading state of the banner: visible, no icon, upload text, and the retry and exit buttons
     * hidden. Used when a video starts, on retry, and on PublishRefresh.
     */
    private void setPublishDefault() {
        mBinding.includePublishRemind.publishRemind.setVisibility(View.VISIBLE);
        mBinding.includePublishRemind.publishState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mBinding.includePublishRemind.publishState.setCompoundDrawablePadding(0);
        mBinding.includePublishRemind.publishState.setText(R.string.txt_publish_state_upload);

        mBinding.includePublishRemind.publishErrorRefresh.setVisibility(View.GONE);
        mBinding.includePublishRemind.publishErrorExit.setVisibility(View.GONE);
    }


    /*延时切换到第一页*/
    private void publishRefresh(String circleId) {
        // Only schedules message 4, which switches to the first page after one second.
        mHandler.sendEmptyMessageDelayed(4, 1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishRefresh is called at once, so the spinner stops before the new detail arrives.
        mPresenter.circleDetail(circleId);
        EventBus.getDefault().post("refreshDynamic");
        refreshLayout.finishRefresh();
    }

    private void setAppBarListener() {
        // Called on every change of app-bar offset. The second lambda parameter is the offset,
        // which the listener does not read.
        mBinding.circleDetailAppbar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int state) -> {
            boolean isShow = isCircleIconShow(mBinding.circleDetailRelative);
            if (isShow) {
                mBinding.titleLeftCircleIcon.setVisibility(View.GONE);
                mBinding.titleLeftName.setVisibility(View.GONE);
                mBinding.circleDetailTitleFollow.setVisibility(View.GONE);
            } else {
                mBinding.titleLeftCircleIcon.setVisibility(View.VISIBLE);
                mBinding.titleLeftName.setVisibility(View.VISIBLE);
                mBinding.circleDetailTitleFollow.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * getLocalVisibleRect returns true while any part of the view is on screen. The title-bar
     * icon, name and follow button therefore appear only once the header has scrolled fully away.
     */
    private boolean isCircleIconShow(View view) {

        Point point = new Point();

        getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = point.y;

        Rect rect = new Rect(0, 0, width, height);

        int[] location = new int[2];
        view.getLocationInWindow(location);

        if (view.getLocalVisibleRect(rect)) {
            return true;
        }
        return false;
    }
}
