/*
 * Shows one topic's detail screen: a collapsible header with the topic icon, title, description
 * and blurred backdrop, above two tabbed note lists, one hot and one new. onCreate sets up the
 * views, reads the topicId and topicType extras and asks the presenter for the topic detail. The
 * presenter answers through topicDetail, getDomain and the loading and error callbacks. The loaded
 * TopicNoteModel is kept in a field and is read later by the publish, share and description dialog
 * actions. About 100 ms after the detail arrives, the header is measured so the zoomable blurred
 * background can be sized. App-bar offset listeners fade the toolbar from transparent to white and
 * swap its icons between a white and a black set.
 */
package com.pet.cnn.ui.topic.note;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityTopicNoteBinding;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.topic.note.hots.TopicHotFragment;
import com.pet.cnn.ui.topic.note.news.TopicNewFragment;
import com.pet.cnn.util.AsciiUtil;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.Util;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;
import com.pet.cnn.widget.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailActivity extends BaseActivity<ActivityTopicNoteBinding, TopicNotePresenter> implements TopicNoteView, View.OnClickListener {
    /**
     * Holds the hot and new fragments in tab order; titles holds the matching labels at the same
     * indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;
    private String topicId;
    /**
     * Stays null until a detail response with code 200 arrives, so every action that reads it
     * checks for null first.
     */
    private TopicNoteModel topicNoteModel;
    /**
     * Built in code rather than inflated, and added to viewHolder only after the header height is
     * known.
     */
    private ImageView mBlurBgIv;
    /**
     * scaleAlpha is the toolbar background alpha, 0 to 255, derived from the app-bar offset;
     * lastScaleAlpha is the value last applied; mFolderHeight is the measured header height.
     */
    private int rlActionHeight, scaleAlpha, lastScaleAlpha, mAbsOffset, mFolderHeight, mStateBarHeight;
    /**
     * True while the white scrim and black icon set are shown, so each style switch runs once per
     * crossing instead of on every offset callback.
     */
    private boolean isShow = false;
    /**
     * Alpha above which the collapsed toolbar switches to the white scrim and black icons.
     */
    private static final int START_CHANGE_ALPHA = 110;
    private Dialog publishDialog;
    /**
     * Set while a domain request for sharing is in flight and cleared in getDomain, so repeated
     * share taps don't queue more requests.
     */
    private boolean isGetDomainStart = false;
    /**
     * Taken from the topicType extra, with -1 when the extra is absent; the value 3 sends the
     * publish button to the main screen instead.
     */
    private int mTopicType = -1;
    /**
     * Cached from the first offset callback and reused afterwards, so later layout changes to the
     * app bar are not picked up.
     */
    private int totalScrollRange = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The status bar setup runs before the toolbar is sized, because the toolbar height adds
        // the status bar height to make room under the transparent bar.
        setStatusBarTransparent();
        setStatusBarHeight();
        initZoomView();
        mBinding.topicInto.setOnClickListener(this);
        mBinding.topicToolbarLeftWhite.setOnClickListener(this);
        mBinding.topicToolbarRightWhite.setOnClickListener(this);
        mBinding.topicTab.setTextStyle(true);
        // Passes every touch event the refresh layout dispatches on to the coordinator as well, so
        // its move and zoom handling also sees gestures that start over the lists.
        mBinding.refreshLayout.setOnDispatchTouchEventListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBinding.topicCoordinator.dispatchTouchEvent(event);
                return false;
            }
        });
        mBinding.topicAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: with a scroll range of 400 and an offset of -300, the alpha is 300 *
                // 255 / 400 = 191.25, truncated to 191, so the toolbar turns mostly opaque white.
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                mAbsOffset = Math.abs(verticalOffset);
                PetLogs.debug("onOffsetChanged", totalScrollRange + "||" + mAbsOffset);
                scaleAlpha = (int) (Math.abs(verticalOffset) * 255 * 1f / totalScrollRange);
                // The clamp keeps the value within the range Color.argb accepts when the offset
                // overshoots the scroll range.
                if (scaleAlpha > 255) {
                    scaleAlpha = 255;
                }
                if (scaleAlpha < 0) {
                    scaleAlpha = 0;
                }
                if (scaleAlpha != lastScaleAlpha)//防止重复设置
                    mBinding.topicToolbar.setBackgroundColor(Color.argb(scaleAlpha, 255, 255, 255));
                lastScaleAlpha = scaleAlpha;
                // Switches to the white scrim and black icons once alpha passes 110; the second
                // check goes back to the transparent scrim and white icons when alpha is below
                // 140.
                if (scaleAlpha > START_CHANGE_ALPHA && !isShow) {
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.white));
                    isShow = true;
                    setBlackStyleToolBar();
                }
                if (scaleAlpha < 140 && isShow) {
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.transparent));
                    isShow = false;
                    setWhiteStyleToolBar();
                }

                PetLogs.debug("onOffsetChanged", verticalOffset);
                PetLogs.debug("onOffsetChanged", totalScrollRange);
                PetLogs.debug("onOffsetChanged", isShow);
                PetLogs.debug("onOffsetChanged", scaleAlpha);
            }
        });
        // The description text is disabled so taps reach the surrounding container, which opens
        // the full description only when the shown text contains the 查看详情 marker.
        mBinding.tvTopicContent.setClickable(false);
        mBinding.tvTopicContent.setEnabled(false);
        mBinding.llTopicContent.setOnClickListener(v -> {
            if (mBinding.tvTopicContent.getText() != null && mBinding.tvTopicContent.getText().toString().contains("查看详情")) {
                DialogUtil.showTopicContent(this, topicNoteModel);
            }

        });
    }

    /**
     * Called from outside this class with the current note count; it updates the cached model so
     * later dialogs see it, and hides the label for zero or negative counts. For example, 5 shows
     * "5记录".
     */
    public void setTopicNoteCount(int count) {
        if (topicNoteModel != null) {
            topicNoteModel.result.topicTotal = count;
        }
        if (count <= 0) {
            mBinding.tvTopicCount.setVisibility(View.GONE);
        } else {
            mBinding.tvTopicCount.setVisibility(View.VISIBLE);
            mBinding.tvTopicCount.setText(String.format("%d记录", count));
        }
    }

    /**
     * The icon set for the expanded, transparent header; the toolbar title is hidden because the
     * large title in the header is visible.
     */
    private void setWhiteStyleToolBar() {
        mBinding.topicToolbarRightWhite.setImageResource(R.mipmap.share_white);
        mBinding.topicToolbarLeftWhite.setImageResource(R.mipmap.back_arrow_white);
        mBinding.topicToolbarTitle.setVisibility(View.INVISIBLE);

    }

    private void setBlackStyleToolBar() {
        mBinding.topicToolbarRightWhite.setImageResource(R.mipmap.share_black);
        mBinding.topicToolbarLeftWhite.setImageResource(R.mipmap.back_arrow_black);
        mBinding.topicToolbarTitle.setVisibility(View.VISIBLE);
    }


    /**
     * On Lollipop and above, the decor view's top system inset is replaced with 0 so content draws
     * under the status bar, and the bar itself is made transparent. The flags then request a
     * full-screen layout with dark status bar icons.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Makes the toolbar the status bar height plus 48dp. For example, a 72 px status bar plus 48dp
     * converted to 144 px gives 216 px, so the icons sit below the status bar.
     */
    private void setStatusBarHeight() {
        CollapsingToolbarLayout.LayoutParams tbParams = (CollapsingToolbarLayout.LayoutParams) mBinding.topicToolbar.getLayoutParams();
        mStateBarHeight = ScreenUtil.getStatusBarHeight(this);
        rlActionHeight = DisplayUtil.dip2px(this,48f);
        tbParams.height = mStateBarHeight + rlActionHeight;
        mBinding.topicToolbar.setLayoutParams(tbParams);
        mBinding.topicToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * The coordinator moves the header and the pager together and zooms viewHolder; the zoom size
     * is set later in buildZoomViews, once the header has been measured.
     */
    private void initZoomView() {
        mBlurBgIv = new ImageView(this);
        mBinding.topicCoordinator.setMoveView(mBinding.llLayoutPerson, mBinding.topicViewpager);
        mBinding.topicCoordinator.setZoomView(mBinding.viewHolder);
    }


    private void initData() {
        Intent intent = getIntent();
        topicId = intent.getStringExtra("topicId");
        mTopicType = intent.getIntExtra("topicType", -1);
        // The detail request starts before the pager is built; its answer arrives asynchronously
        // in topicDetail.
        mPresenter.topicDetail(topicId);

        titles = new ArrayList<>();
        titles.add("最热");
        titles.add("最新");
        fragments.add(new TopicHotFragment().getInstance(topicId));
        fragments.add(new TopicNewFragment().getInstance(topicId));
        // getItem returns the preset fragment instances, so both fragments receive topicId through
        // getInstance before paging starts.
        mBinding.topicViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
        mBinding.topicTab.setupWithViewPager(mBinding.topicViewpager);
        mBinding.topicTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Jumps to the tapped page without animation, then sets the same index again
                // through the default setCurrentItem call.
                mBinding.topicViewpager.setCurrentItem(tab.getPosition(), false);
                mBinding.topicViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void topicDetail(TopicNoteModel noteModel) {

        // A non-200 code counts as a failure: default images are shown, the server message is
        // toasted and a delayed message 0 finishes the screen after 1200 ms.
        if (noteModel.code == 200) {
            topicNoteModel = noteModel;
            mBinding.tvTopicTitle.setText(noteModel.result.name);
            mBinding.topicToolbarTitle.setText(noteModel.result.name);
            if (!PetStringUtils.isEmpty(noteModel.result.description)) {
                // The description is passed through AsciiUtil.dbc2sbcCase and written back into
                // the model, so the description dialog later shows the same converted text.
                noteModel.result.description = AsciiUtil.dbc2sbcCase(noteModel.result.description);
                mBinding.llTopicContent.setVisibility(View.VISIBLE);
                mBinding.tvTopicContent.setText(noteModel.result.description);
            } else {
                mBinding.llTopicContent.setVisibility(View.GONE);
            }
            if (!PetStringUtils.isEmpty(noteModel.result.icon)) {
                // Icons whose URL ends in gif or GIF load through asGif so they animate; all other
                // icons load as ordinary images with the same placeholder and error drawable.
                if (noteModel.result.icon.endsWith("gif") || noteModel.result.icon.endsWith("GIF")) {
                    Glide.with(this).asGif().load(noteModel.result.icon).error(R.drawable.default_topic_icon_bg).placeholder(R.drawable.default_topic_icon_bg)
                            .into(mBinding.ivTopicHeader);
                } else {
                    Glide.with(this).load(noteModel.result.icon).error(R.drawable.default_topic_icon_bg).placeholder(R.drawable.default_topic_icon_bg)
                            .into(mBinding.ivTopicHeader);
                }
                // Clips the header icon to a rounded rectangle with an 18dp corner radius, using
                // the view's outline rather than a bitmap transform.
                mBinding.ivTopicHeader.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dp2px(18f));
                    }
                });
                mBinding.ivTopicHeader.setClipToOutline(true);
            }

            // The blurred backdrop is requested even when the icon is empty, with default_blur_bg
            // as the placeholder.
            Glide.with(this).load(noteModel.result.icon).transforms(
                    new BlurTransformation(4, 23))
                    .placeholder(R.mipmap.default_blur_bg).into(mBlurBgIv);
        } else {
            setDefaultImgInfo();
            ToastUtil.showAnimToast(this, noteModel.message);
            mHandler.sendEmptyMessageDelayed(0, 1200);
        }
        // Waits 100 ms on the app-wide handler so the header has been laid out with the new text
        // before its height is read, and this runs on both the success and the failure path.
        FeedApp.mContext.getGlobalHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                measureCollapsingToolbarLayoutHeight();
            }
        }, 100);

    }

    /**
     * Builds the zoom views only when the header reports a positive height; if it measures 0,
     * nothing is sized and no retry follows.
     */
    private void measureCollapsingToolbarLayoutHeight() {
        int measuredHeight = mBinding.llLayoutPerson.getMeasuredHeight();
        PetLogs.debug(measuredHeight);
        if (measuredHeight > 0) {
            mFolderHeight = measuredHeight;
            buildZoomViews();
        }
    }

    private void buildZoomViews() {
        // Sizes viewHolder to the header height at full width, in parallax collapse mode with a
        // multiplier of 0, and gives the coordinator the screen width and that height as the zoom
        // size.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mBinding.viewHolder.getLayoutParams();
        layoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        layoutParams.setParallaxMultiplier(0f);
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = mFolderHeight;
        mBinding.viewHolder.setLayoutParams(layoutParams);
        mBinding.topicCoordinator.setZoomViewSize(DisplayUtil.getScreenWidth(this), mFolderHeight);
        // The parent check means the blurred image view is added at most once, even if this method
        // runs again.
        if (mBlurBgIv.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            mBinding.viewHolder.addView(mBlurBgIv, params);
        }

        mBlurBgIv.setFitsSystemWindows(true);
        mBlurBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // If no detail has arrived yet, for example because the request failed, the default images
        // fill the header and backdrop.
        if (topicNoteModel == null) {
            setDefaultImgInfo();
        }
        // Adds another listener with the same alpha rules as the one in initView, so from here on
        // every offset change runs the fade logic in both listeners.
        mBinding.topicAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                mAbsOffset = Math.abs(verticalOffset);
                PetLogs.debug("onOffsetChanged", totalScrollRange + "||" + mAbsOffset);
                scaleAlpha = (int) (Math.abs(verticalOffset) * 255 * 1f / totalScrollRange);
                if (scaleAlpha > 255) {
                    scaleAlpha = 255;
                }
                if (scaleAlpha < 0) {
                    scaleAlpha = 0;
                }
                if (scaleAlpha != lastScaleAlpha)//防止重复设置
                    mBinding.topicToolbar.setBackgroundColor(Color.argb(scaleAlpha, 255, 255, 255));
                lastScaleAlpha = scaleAlpha;
                if (scaleAlpha > START_CHANGE_ALPHA && !isShow) {
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.white));
                    isShow = true;
                    setBlackStyleToolBar();
                }
                if (scaleAlpha < 140 && isShow) {
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.transparent));
                    isShow = false;
                    setWhiteStyleToolBar();
                }

                PetLogs.debug("onOffsetChanged", verticalOffset);
                PetLogs.debug("onOffsetChanged", totalScrollRange);
                PetLogs.debug("onOffsetChanged", isShow);
                PetLogs.debug("onOffsetChanged", scaleAlpha);
            }
        });

    }

    /**
     * Fallback images: a circle-cropped default avatar for the header with default_user_head as
     * placeholder and error, and the default blurred backdrop.
     */
    private void setDefaultImgInfo() {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(this).load("https://assets.example/default_avatar_new.png").transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head).apply(options).into(mBinding.ivTopicHeader);
        Glide.with(this).load(R.mipmap.default_blur_bg).placeholder(R.mipmap.default_blur_bg).into(mBlurBgIv);
    }

    @Override
    public void getDomain(GetDomainModel response) {
        if (response != null && response.code == 200) {
            ChangeUtils.changeShareBaseUrl(response.result.domain);
            if (TokenUtil.isToken()) {
                if (topicNoteModel != null) {
                    // Share parameters for the dialog: the topic icon as the image, the topic
                    // address, the description, id and name, with fixed type, state and
                    // content-type codes.
                    Map<String, Object> map = new HashMap<>();
                    map.put("activity", this);
                    map.put("type", 4);
                    map.put("state", 4);
                    map.put("photoUrl", topicNoteModel.result.icon);
                    map.put("addressUrl", ApiConfig.TopicAddress);
                    map.put("des", topicNoteModel.result.description);
                    map.put("contentId", topicNoteModel.result.id);
                    map.put("contentType", 1);
                    map.put("contentUserName", topicNoteModel.result.name);
                    map.put("onShareEventType", 4);
                    DialogUtil.shredDialog(map, new NoticeInterface() {
                        @Override
                        public void notice(String id, int type, int position) {

                        }
                    });
                }
            } else {
                // Clears the cached login result before starting login, so the next session does
                // not reuse the old one.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(this);
            }
        }
        // Cleared on every reply, including failures, so the next share tap can request the domain
        // again.
        isGetDomainStart = false;
    }

    @Override
    protected TopicNotePresenter createPresenter() {
        return new TopicNotePresenter(this);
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
    public void netWorkError(int code) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    protected void setApplyWhiteStatusBar(boolean isDark) {
        super.setApplyWhiteStatusBar(false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.topicInto) {
            // Publishing requires, in order, a token, a publish state of 0, an account state other
            // than noSpeak (normal when unset) and a loaded topic. Each failed check shows a
            // different response: login, a notice dialog, or the forbid dialog.
            if (TokenUtil.isToken()) {
                if (ApiConfig.userPublishState == 0) {
                    String userAccountState = SPUtil.getString("userAccountState", "normal");
                    if (!"noSpeak".equals(userAccountState)) {
                        if (topicNoteModel != null) {

                            // Topic type 3 opens MainActivity on its record page and posts
                            // event_page_thirty_things on the EventBus, instead of opening the
                            // publish flow.
                            if (mTopicType == 3) {
                                Intent intent = new Intent(this, MainActivity.class);
                                intent.putExtra("scheme_flag_key", true);
                                intent.putExtra("second_page_key", "record");
                                startActivity(intent);
                                EventBus.getDefault().post("event_page_thirty_things");
                                return;
                            }
                            // Returns early while the publish chooser is showing, so a second tap
                            // does not stack another dialog.
                            if (publishDialog != null && publishDialog.isShowing()) {
                                return;
                            }
                            showPublishList();
                        }
                    } else {
                        String userAccountContent = SPUtil.getString("userAccountContent");
                        String accountState = SPUtil.getString("userAccountState");
                        DialogUtil.showForbidDialog(userAccountContent, accountState);
                    }
                } else {
                    DialogUtil.showOneSelectDialog(this, getResources().getString(R.string.txt_publish_not), getResources().getString(R.string.txt_i_know), new DialogHintInterface() {
                        @Override
                        public void dialogCallBack(int type) {

                        }
                    });
                }

            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(this);
            }
        } else if (viewId == R.id.topicToolbarLeftWhite) {
            finish();
        } else if (viewId == R.id.topicToolbarRightWhite) {
            requestSharePermission();
        }
    }

    /**
     * Must only be called once topicNoteModel is loaded, because the topic id and name are read
     * without a null check.
     */
    private void showPublishList() {
        Intent intent = new Intent(this, EditPublishContentActivity.class);
        intent.putExtra("topicId", topicNoteModel.result.id);
        intent.putExtra("topicName", topicNoteModel.result.name);
        // When DraftPublishUtils.isUserParam() is true, the editor opens directly; otherwise a
        // chooser offers text, camera or album.
        if (DraftPublishUtils.isUserParam()) {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
        } else {
            publishDialog = DialogUtil.showPublishDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser is dismissed before the choice is handled, so it is closed
                    // whichever option was tapped.
                    publishDialog.dismiss();
                    switch (v.getId()) {
                        case R.id.llPublishText:
                            // The text option reuses the editor intent built above, adding
                            // publishType text to it.
                            intent.putExtra("publishType", "text");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
                            break;
                        case R.id.llPublishCamera:
                            setAlbumData("camera");
                            break;
                        case R.id.llPublishAlbum:
                            setAlbumData("album");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Resets the shared MediaResult flags and clears its photo list, so the picker starts with no
     * carried-over selection. It then opens PublishActivity with a result count of 0 and the given
     * publishType.
     */
    private void setAlbumData(String dataType) {
        MediaResult.unable = false;
        MediaResult.unableImage = false;
        MediaResult.unableVideo = false;
        MediaResult.photos.clear();
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("action", "publish");
        intent.putExtra("resultCount", 0);
        intent.putExtra("publishType", dataType);
        // The topic is passed only when a detail has loaded, so publishing can still start without
        // one.
        if (topicNoteModel != null && topicNoteModel.result != null) {
            intent.putExtra("topicId", topicNoteModel.result.id);
            intent.putExtra("topicName", topicNoteModel.result.name);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(null);
        // The handler reference is set to null after onDestroy, so it must not be used once the
        // screen is destroyed.
        mHandler = null;
    }

    /**
     * Message 0 finishes the activity; topicDetail sends it with a 1200 ms delay after a failed
     * load.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                finish();
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN events are tested, so a swallowed down also keeps its later move and up
        // events from starting a click.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (checkDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static, so the 200 ms window is shared across every instance of this screen.
     */
    private static long lastClickTime;
    /**
     * Returns true when a call comes within 200 ms of the last accepted one, without updating the
     * time. For example, accepted at 1000, a call at 1150 is rejected because 1000 >= 950, while
     * one at 1250 is accepted and becomes the new reference.
     */
    public static boolean checkDoubleClick() {
        long time = SystemClock.uptimeMillis();
        if (lastClickTime >= time - 200) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Called with the storage permission result after a share tap. With permission, it starts one
     * domain request, limited by the in-flight flag and Util.isNotFastClick; without it, a toast
     * asks the user to enable storage permission.
     */
    @Override
    protected void setSharePermissionResult(boolean hasPermission) {
        if (hasPermission) {
            if (!isGetDomainStart && Util.isNotFastClick()) {
                mPresenter.getDomain();
                isGetDomainStart = true;
            }

        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_topic_note;
    }
}
