/*
 * Lets a user re-edit a note that is already published, mainly its publish date, and submit the
 * change. initData loads the note from a JSON VideoModel extra, or from an articleId through the
 * presenter, whose noteDetails callback fills the shared photos list. setPublishTime picks the
 * date by priority (calendar pick, then earliest media time, then original publish time) and
 * stores it in mPublishTime. Publishing runs onClick, then presenter.checkLogin, checkLogin,
 * presenter.editNote and finally editNote, which posts EventBus updates and finishes. Voucher
 * callbacks drive Aliyun VOD uploads of a cover, a video or images, ending in syncUploadSuccess.
 */
package com.pet.cnn.ui.publish.edit.reedit;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.aliyun.svideosdk.editor.impl.AliyunVodCompose;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.eventmodel.CommonArticleModel;
import com.pet.cnn.base.eventmodel.EventCircleModel;
import com.pet.cnn.databinding.ActivityEditRepublishContentBinding;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.detail.NoteDetailModel;
import com.pet.cnn.ui.edit.EditorVideoActivity;
import com.pet.cnn.ui.main.home.ComposeFactory;
import com.pet.cnn.ui.main.home.PublishNoteModel;
import com.pet.cnn.ui.main.home.UploadVoucherModel;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.record.event.EventChangeVpItem;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.ui.publish.topic.PublishTopicNoteModel;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;
import com.pet.cnn.widget.calendarlistview.CalendarSheetDialogFragment;
import com.pet.cnn.widget.calendarlistview.library.SimpleMonthAdapter;
import com.recycler.baseholder.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditRePublishContentActivity extends BaseActivity<ActivityEditRepublishContentBinding, EditRePublishContentPresenter> implements
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, DialogHintInterface, EditRePublishNoteImageAdapter.ClearPhotoListener
        , EditRePublishNoteImageAdapter.OnStartDragListener, EditRePublishContentView {


    /**
     * Log tag; PetLogs writes each computed publish time under it.
     */
    private static final String TAG = "EditPublishContentActiv";

    /**
     * Either "image" or "video"; set by anewInitPrepareData and photoCallback, it decides how
     * setAlbumData seeds MediaResult and whether an image upload failure re-adds the add
     * placeholder.
     */
    private String dataType;
    /**
     * Path of a chosen cover image from request 102; when empty, the video preview shows the first
     * media entry's originalPath instead.
     */
    private String coverPath;
    private UserParamModel.PublishParamModel mPublishParamModel;
    /**
     * Media shown in the grid and shared with the adapter. In image mode the list may end with a
     * placeholder Photo whose originalPath is null, which acts as the add slot and is appended
     * only while fewer than 9 entries exist. Reassigning this field does not rebind the adapter,
     * so each reassignment is followed by setNewData.
     */
    private List<Photo> photos = new ArrayList<>();
    private Intent intent;
    private EditRePublishNoteImageAdapter editPublishNoteImageAdapter;
    /**
     * Compared with "circle" to choose between circle and normal draft removal and between the
     * circle success event and the feed success flow.
     */
    private String entrance = "feed";

    private CompositeDisposable mDisposable;
    /**
     * When equal to "webView", the success paths post "webViewFeedPublishSuccess" instead of
     * closing other activities or opening MainActivity.
     */
    private String pathType = "";
    /**
     * Cover picker results read from request 102 together with coverPath: indicator offset and
     * time, plus whether the cover came from the album.
     */
    private float indicatorPx;
    private long indicatorTime;
    private boolean isAlbumCover = false;

    /**
     * Created lazily on the first calendar tap and reused afterwards; onDestroy dismisses it.
     */
    private CalendarSheetDialogFragment sheetDialogFragment;
    /**
     * Publish date as "yyyy-MM-dd HH:mm:ss", produced by setPublishTime and sent to editNote and
     * to the video voucher request.
     */
    private String mPublishTime;
    private String circleId;

    private int lastY = 0;


    // 一级时间(日历手动选择)
    private Calendar mFirstLevelTime;
    // 二级时间(媒体文件当中最早的一个时间)
    private Calendar mSecondLevelTime;
    // 三级时间(发布的媒体文件原本创建发布的时间)
    private Calendar mThirdLevelTime = Calendar.getInstance();
    // 当前编辑那一刻的日期
    private SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay();

    /**
     * Id of the note being edited, taken from the VideoModel JSON or from the "articleId" extra;
     * editNote sends it with mPublishTime and echoes it in the CommonArticleModel event.
     */
    private String mArticleId;
    private int mArticleType;
    private VideoModel mVideoModelBean;
    /**
     * Privacy state read from the loaded note: 0 shows the unlocked icon, any other value the
     * locked icon; getVideoUploadVoucher sends mCurrentPrivate == 1 as the private flag.
     */
    private int mCurrentPrivate = 0;
    private NoteDetailModel.ResultBean mRemoteDetail;
    /**
     * Shared compose client from ComposeFactory, initialised in onCreate; it uploads the cover and
     * the video, and its state tells mUploadCallback which upload phase is reporting.
     */
    private AliyunVodCompose mComposeClient;
    /**
     * Guard so getVideoUploadVoucher requests a voucher only once; mUploadCallback.onUploadSucceed
     * sets it back to true.
     */
    private boolean isUploadOne = true;
    private String topicId;
    /**
     * Starts empty and is filled from the loaded note's topic; onEvent shows this stored name when
     * a topic is picked.
     */
    private String topicName = "";

    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_republish_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 软件盘 弹出时候不要冲顶导航栏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initView and initData run after super.onCreate because they use mBinding and mPresenter,
        // which come from BaseActivity.
        super.onCreate(savedInstanceState);
        // Asks FinishActivityManager to close any open PublishActivity and EditorVideoActivity
        // once this screen is shown.
        FinishActivityManager.getManager().finishActivity(PublishActivity.class);
        FinishActivityManager.getManager().finishActivity(EditorVideoActivity.class);
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));
        mComposeClient = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mComposeClient.init(this);
        initView();
        initData();
        // The image uploader is created after initData and receives vodUploadCallback;
        // uploadImages and the callback both use this instance.
        uploader = new VODUploadClientImpl(FeedApp.mContext);
        uploader.init(vodUploadCallback);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new media selection arrives as a fresh intent and is merged into photos by
        // anewInitPrepareData instead of running initData again.
        anewInitPrepareData(intent);
    }

    /**
     * Byte sizes measured in getVideoUploadVoucher; mUploadCallback adds them to the phase totals
     * so one progress ring spans both the cover and the video upload.
     */
    private long videoSize;
    private long imageSize;

    @Override
    protected EditRePublishContentPresenter createPresenter() {
        return new EditRePublishContentPresenter(this);
    }

    @Override
    public void showLoading() {
        // The loading frame is enabled and made visible; hideLoading reverses both.
        mBinding.editPublishContentLoadingFrame.setEnabled(true);
        mBinding.editPublishContentLoadingFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Any exception thrown while hiding the frame is swallowed, so callers such as noteDetails
        // keep running.
        try {
            mBinding.editPublishContentLoadingFrame.setEnabled(false);
            mBinding.editPublishContentLoadingFrame.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void netWorkError(int code) {
        // The error code is ignored; every network error shows the same toast.
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    /**
     * Calls setPublishTime first so the date labels show mThirdLevelTime, which defaults to the
     * current moment, before any note data has loaded.
     */
    private void initView() {
        setPublishTime();
        // 使用 CompositeDisposable 来持有所有的 Disposable
        mDisposable = new CompositeDisposable();
        mBinding.ivSetPrivate.setOnClickListener(this);
        // Default privacy icon; setVideoData or noteDetails replace it once the note's isPrivate
        // value is known.
        mBinding.ivSetPrivate.setImageResource(R.mipmap.icon_private_unlock);
        // initData runs after initView and calls setPublishButton(false), so the button ends up
        // disabled until a date is picked.
        mBinding.editNotePublish.setClickable(true);
        mBinding.editPublishNoteRelative.setOnClickListener(this);
        mBinding.editPublishNoteVideoDelete.setOnClickListener(this);
        mBinding.editPublishNoteExit.setOnClickListener(this);
        mBinding.editNotePublish.setOnClickListener(this);
        mBinding.editPublishNoteVideoRelative.setOnClickListener(this);
        mBinding.editPublishNoteVideoAddCover.setOnClickListener(this);
        mBinding.editPublishNoteContentRelative.setOnClickListener(this);
        mBinding.llSelectCalendar.setOnClickListener(this);


        // While the content field can scroll in either direction, the parent is told not to
        // intercept the gesture so the text scrolls inside the field, and interception is allowed
        // again on ACTION_UP. Returning false leaves normal EditText handling intact.
        mBinding.editPublishNoteContent.setOnTouchListener((v, event) -> {
            if (mBinding.editPublishNoteContent.canScrollVertically(1) || mBinding.editPublishNoteContent.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        mBinding.editNotePublishNestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        });
        // Consumes only a non-null Enter key event so the title cannot gain line breaks; IME
        // actions delivered with a null event fall through and return false.
        mBinding.editPublishNoteTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        // The adapter is built on the same photos list, so in-place changes such as onMove swaps
        // reach it directly.
        editPublishNoteImageAdapter = new EditRePublishNoteImageAdapter(photos, this);

        FeedGridLayoutManager staggeredGridLayoutManager = new FeedGridLayoutManager(this, 3);
        mBinding.editPublishNoteImage.setLayoutManager(staggeredGridLayoutManager);
        mBinding.editPublishNoteImage.setAdapter(editPublishNoteImageAdapter);
        editPublishNoteImageAdapter.setClearPhotoListener(this);
        editPublishNoteImageAdapter.setOnDragStartListener(this);
        // Long-press dragging is off, so a drag begins only when something calls startDrag on this
        // helper. Swiping does nothing.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // A grid allows dragging in all four directions, other layouts only vertically;
                // scrollFlag 0 means no swipe directions.
                RecyclerView.LayoutManager mManager = recyclerView.getLayoutManager();
                int dragFlag, scrollFlag = 0;
                if (mManager instanceof GridLayoutManager) {
                    dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlag, scrollFlag);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Dropping onto the add placeholder (null or empty originalPath) returns true
                // without moving anything, so the placeholder stays last.
                if (photos.get(toPosition) == null || TextUtils.isEmpty(photos.get(toPosition).originalPath)) {
                    return true;
                }
                // Adjacent swaps shift the items in between by one place. Example: moving from 0
                // to 2 on [A,B,C] gives swap(0,1) = [B,A,C], then swap(1,2) = [B,C,A], which
                // matches notifyItemMoved(0, 2).
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(photos, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(photos, i, i - 1);
                    }
                }
                editPublishNoteImageAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The item being dragged turns light gray; clearView resets its background to 0
                // (transparent) when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        itemTouchHelper.attachToRecyclerView(mBinding.editPublishNoteImage);
        editPublishNoteImageAdapter.setOnItemChildClickListener(this);
    }


    /**
     * Shows the upload overlay with the spinning progress and the "发布中" (publishing) text, and
     * hides the failure icon and close button left over from an earlier failure.
     */
    private void showProgressView() {
        mBinding.progressFrame.setVisibility(View.VISIBLE);
        mBinding.cpvUpload.setVisibility(View.VISIBLE);
        mBinding.tvUploadTips.setText("发布中");
        mBinding.ivProgressFailed.setVisibility(View.GONE);
        mBinding.ivProgressClose.setVisibility(View.GONE);
    }

    /**
     * Switches the overlay to the failed state; the close button only hides the overlay and does
     * not retry or reset isUploadOne.
     */
    private void showUploadFailedView() {
        mBinding.cpvUpload.setVisibility(View.GONE);
        mBinding.tvUploadTips.setText("发布失败");
        mBinding.ivProgressFailed.setVisibility(View.VISIBLE);
        mBinding.ivProgressClose.setVisibility(View.VISIBLE);
        mBinding.ivProgressClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.progressFrame.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 按优先级（手动选择 > 媒体最早时间 > 原发布时间）设置发布时间
     */
    private void setPublishTime() {
        // When the second level wins, the tip view is shown. A calendar pick sets only year, month
        // and day, so the hour and minute in mPublishTime come from when mFirstLevelTime was
        // created.
        Calendar calendar = null;
        if (mFirstLevelTime == null) {
            if (mSecondLevelTime != null) {
                calendar = mSecondLevelTime;
                mBinding.tvSelectCalendarTip.setVisibility(View.VISIBLE);
            } else {
                calendar = mThirdLevelTime;
            }
        } else {
            calendar = mFirstLevelTime;
        }
        // Calendar months start at 0, hence the +1; for example MONTH 2 and DAY_OF_MONTH 5 give
        // "03/05", with File.separator being "/" on Android.
        mBinding.tvSelectCalendarDay.setText(new StringBuilder().append(String.format("%02d", calendar.get(Calendar.MONTH) + 1)).append(File.separator).append(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))).toString());
        mBinding.tvSelectCalendarMonth.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        // 这里存的月份index就是从0开始的
        calendarDay.setYear(calendar.get(Calendar.YEAR));
        calendarDay.setMonth(calendar.get(Calendar.MONTH));
        calendarDay.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        // mPublishTime is always rebuilt from the chosen Calendar, so any earlier raw assignment
        // is overwritten here.
        mPublishTime = PetDateUtil.date2Str(calendar, "yyyy-MM-dd HH:mm:ss");
        PetLogs.debug(TAG, mPublishTime);
    }

    /**
     * Disables publish first, then loads the note by one of two routes. photos is cleared so a
     * reload starts from an empty grid.
     */
    private void initData() {
        setPublishButton(false);
        intent = getIntent();
        String videoModel = intent.getStringExtra("videoModel");
        photos.clear();
        if (!PetStringUtils.isEmpty(videoModel)) {
            Gson gson = new Gson();
            // The VideoModel route fills everything synchronously and shows only the video area.
            mVideoModelBean = gson.fromJson(videoModel, VideoModel.class);
            mArticleId = mVideoModelBean.id;
            mArticleType = mVideoModelBean.articleType;
            //设置视频数据
            setVideoData();
            mBinding.editPublishNoteVideoRelative.setVisibility(View.VISIBLE);
            mBinding.editPublishNoteImage.setVisibility(View.GONE);
        } else {
            // The articleId route shows loading and hides both media areas until noteDetails
            // delivers the note.
            mArticleId = intent.getStringExtra("articleId");
            showLoading();
            mBinding.editPublishNoteVideoRelative.setVisibility(View.GONE);
            mBinding.editPublishNoteImage.setVisibility(View.GONE);
            mPresenter.noteDetails(mArticleId);
        }
        // The date tip is shown on both routes; it is hidden again once the user picks a date.
        mBinding.tvSelectCalendarTip.setVisibility(View.VISIBLE);
    }

    /**
     * Merges media returned by the picker. In image mode the last entry is treated as the add
     * placeholder and replaced by the new photos; in video mode the list is replaced and the old
     * cover is dropped.
     */
    private void anewInitPrepareData(Intent intent) {
        UserParamModel.PublishParamModel publishParamModel = intent.getParcelableExtra("photo");
        dataType = intent.getStringExtra("dataType");
        if ("image".equals(dataType)) {
            // The size check keeps remove from failing on an empty list.
            if (photos.size() - 1 >= 0) {
                photos.remove(photos.size() - 1);
            }
            photos.addAll(publishParamModel.photos);
        } else if ("video".equals(dataType)) {
            photos = publishParamModel.photos;
            coverPath = "";
        }
        if ("video".equals(dataType)) {
            mBinding.editPublishNoteVideoRelative.setVisibility(View.VISIBLE);
            mBinding.editPublishNoteImage.setVisibility(View.GONE);
            mBinding.editPublishNoteAddVideo.setVisibility(View.GONE);
            mBinding.editPublishNoteHint.setVisibility(View.GONE);
            mBinding.editPublishNoteStopVideo.setVisibility(View.VISIBLE);
            //视频的第一张就是视频
            if (photos.size() != 0) {
                if (TextUtils.isEmpty(coverPath)) {
                    mBinding.editPublishNoteVideoAddCover.setText(R.string.txt_add_cover);
                    Glide.with(this).load(photos.get(0).originalPath).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.editPublishNoteVideo);
                } else {
                    mBinding.editPublishNoteVideoAddCover.setText(R.string.txt_select_cover);
                    Glide.with(this).load(coverPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.editPublishNoteVideo);
                }
                mBinding.editPublishNoteVideoAddCover.setVisibility(View.VISIBLE);
            } else {
                // With no video left, a gray fill replaces the preview and the add-video button
                // and hint come back.
                Glide.with(this).load(R.color.bg_gray_FFE5).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.editPublishNoteVideo);
                mBinding.editPublishNoteVideoDelete.setVisibility(View.GONE);
                mBinding.editPublishNoteStopVideo.setVisibility(View.GONE);
                mBinding.editPublishNoteVideoAddCover.setVisibility(View.GONE);
                mBinding.editPublishNoteVideoAddCover.setText(R.string.txt_add_cover);
                mBinding.editPublishNoteAddVideo.setVisibility(View.VISIBLE);
                mBinding.editPublishNoteHint.setVisibility(View.VISIBLE);
            }
            mBinding.editPublishNoteVideoDelete.setVisibility(View.VISIBLE);
        } else {
            mBinding.editPublishNoteVideoRelative.setVisibility(View.GONE);
            mBinding.editPublishNoteImage.setVisibility(View.VISIBLE);
            // Restores the add placeholder. Example: 3 real photos become 4 entries with a
            // placeholder at the end, an empty list becomes just the placeholder, and 9 entries
            // get none.
            if (!photos.isEmpty()) {
                if (photos.size() < 9) {
                    if (!TextUtils.isEmpty(photos.get(photos.size() - 1).originalPath)) {
                        photos.add(new Photo(null, null, 0, 0, 0, 0, null));
                    }
                }
            } else {
                photos.add(new Photo(null, null, 0, 0, 0, 0, null));
            }
            editPublishNoteImageAdapter.setNewData(photos);
        }
        // Recomputes the earliest media time from the new list, which also refreshes the date
        // labels.
        sortResPublishTime();
    }

    /**
     * Handles topic-selection events from EventBus; a record whose id is "head" is ignored.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);

        if (event instanceof PublishTopicNoteModel.ResultBean.RecordsBean) {
            PublishTopicNoteModel.ResultBean.RecordsBean recordsBean = (PublishTopicNoteModel.ResultBean.RecordsBean) event;
            if (!"head".equals(recordsBean.id)) {
                topicId = recordsBean.id;
                mBinding.llPublishTopic.setVisibility(View.VISIBLE);
                mBinding.tvPublishTopicName.setText(topicName);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editPublishNoteExit: {
                checkExit();
                break;
            }
            case R.id.ll_selectCalendar: {
                if (sheetDialogFragment == null) {
                    // The dialog is built only on the first tap, with its height set and the date
                    // listener attached.
                    sheetDialogFragment = new CalendarSheetDialogFragment(this , 2);
                    int[] screenSize = ScreenUtil.getScreenSize(this);
                    // 按 812 高度设计稿的 433/812 比例设置弹窗高度, 再加上导航栏高度
                    int screenHeight = screenSize[1] * 433 / 812 + ScreenUtil.getNavigationBarHeight(this);
                    sheetDialogFragment.setPeekHeight(screenHeight);
                    sheetDialogFragment.setOnDateSelectedListener(new CalendarSheetDialogFragment.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            // The picked date goes both into calendarDay, the shared object handed
                            // to the dialog, and into mFirstLevelTime, which then outranks every
                            // other source in setPublishTime.
                            calendarDay.setDay(year, month, day);
                            if (mFirstLevelTime == null) {
                                mFirstLevelTime = Calendar.getInstance();
                            }
                            mFirstLevelTime.set(year, month, day);
                            setPublishTime();
                            // After a pick, the publish button becomes clickable and the tip
                            // hides.
                            if (mFirstLevelTime != mThirdLevelTime) {
                                setPublishButton(true);
                                mBinding.tvSelectCalendarTip.setVisibility(View.GONE);
                            }
                        }
                    });
                    sheetDialogFragment.setCurrentDay(calendarDay);
                }
                sheetDialogFragment.showDialogFragment(getSupportFragmentManager(), "tag_publish");
                break;
            }
            case R.id.editNotePublish: {
                // Network is checked before login; when offline only a toast appears and no
                // request is made.
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(this, "网络连接出错~");
                    return;
                }
                // The reply arrives in checkLogin(CheckLoginModel), which continues to editNote.
                mPresenter.checkLogin();
                break;
            }


            default:
                break;
        }
    }

    /**
     * A manual date counts as unsaved work, so leaving shows a confirmation dialog whose confirm
     * answer reaches dialogCallBack; otherwise the screen closes at once.
     */
    private void checkExit() {
        if (mFirstLevelTime != null && mFirstLevelTime != mThirdLevelTime) {
            DialogUtil.showMobileDialog(this, 0, this);
        } else {
            finish();
        }
    }

    /**
     * Returns true as soon as any entry has a non-empty type; an empty list, or one holding only
     * typeless entries, gives false.
     */
    private boolean isExistRes() {
        if (!photos.isEmpty()) {
            for (int i = 0; i < photos.size(); i++) {
                if (!PetStringUtils.isEmpty(photos.get(i).type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds "<external storage>/feed/" and creates the folders; the mkdirs result is ignored, so
     * a folder that already exists is fine.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/feed/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Appends the add placeholder through the adapter when fewer than 9 entries exist and the last
     * one is real. photos must not be empty, because the last index is read directly.
     */
    private void checkAddIconStatus() {
        if (photos.size() < 9 && photos.get(photos.size() - 1).originalPath != null) {
            editPublishNoteImageAdapter.addData(photos.size(), new Photo(null, null, 0, 0, 0, 0, null));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }

    @Override
    public void onBackPressed() {
        // Back uses the same unsaved-date check as the exit button.
        checkExit();
    }


    @Override
    public void dialogCallBack(int confirm) {
        // Only the confirm answer closes the screen; any other answer keeps editing.
        if (confirm == DialogUtil.DIALOG_CONFIRM) {
            finish();
        }
    }


    /**
     * Every exit path here calls finish, so PublishActivity is closed and the slide-down animation
     * plays on both cancel and success.
     */
    @Override
    public void finish() {
        super.finish();
        FinishActivityManager.getManager().finishActivity(PublishActivity.class);
        overridePendingTransition(R.anim.slide_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void onClearPhotoListener() {
        // Removing a photo reopens the album picker in image mode with the current selection
        // seeded.
        setAlbumData("image");
    }


    /**
     * -1 is Activity.RESULT_OK, used by the cover picker (request 102). The album picker (request
     * 200) returns the custom codes 201 and 202, which are not RESULT_OK and so are handled in the
     * else branch; both are treated the same way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (-1 == resultCode) {
            if (requestCode == 102) {
                coverPath = data.getStringExtra("coverPath");
                indicatorPx = data.getFloatExtra("indicatorPx", 0);
                indicatorTime = data.getLongExtra("indicatorTime", 0);
                isAlbumCover = data.getBooleanExtra("isAlbumCover", false);
                setPhoto(coverPath);
                mBinding.editPublishNoteVideoAddCover.setText(R.string.txt_select_cover);
            }
        } else {
            if (requestCode == 200) {
                if (resultCode == 201) {
                    UserParamModel.PublishParamModel param = data.getParcelableExtra("photo");
                    photoCallback(param);
                } else if (resultCode == 202) {
                    UserParamModel.PublishParamModel param = data.getParcelableExtra("photo");
                    photoCallback(param);
                }
            }
        }

    }

    private void photoCallback(UserParamModel.PublishParamModel param) {
        // The list is replaced and the earliest media time is recomputed before any placeholder is
        // added, so placeholders do not affect the date.
        photos = param.photos;
        sortResPublishTime();
        if (!photos.isEmpty()) {
            // Entry 0's type decides the mode: any type containing "video" switches to the video
            // preview, anything else to the image grid.
            if (photos.get(0).type.contains("video")) {
                dataType = "video";
                mBinding.editPublishNoteStopVideo.setVisibility(View.VISIBLE);
                mBinding.editPublishNoteVideoDelete.setVisibility(View.VISIBLE);
                mBinding.editPublishNoteVideoRelative.setVisibility(View.VISIBLE);
                mBinding.editPublishNoteImage.setVisibility(View.GONE);
                mBinding.editPublishNoteAddVideo.setVisibility(View.GONE);
                mBinding.editPublishNoteHint.setVisibility(View.GONE);
                mBinding.editPublishNoteVideoAddCover.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(coverPath)) {
                    Glide.with(this).load(photos.get(0).originalPath).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.editPublishNoteVideo);
                } else {
                    Glide.with(this).load(coverPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.editPublishNoteVideo);
                }
            } else {
                // With fewer than 9 entries and a real last entry, a placeholder is added (for
                // example, 4 photos become 5 entries); exactly 9 entries are shown as they are.
                if (photos.size() < 9 && !TextUtils.isEmpty(photos.get(photos.size() - 1).originalPath)) {
                    dataType = "image";
                    mBinding.editPublishNoteVideoRelative.setVisibility(View.GONE);
                    mBinding.editPublishNoteImage.setVisibility(View.VISIBLE);
                    photos.add(new Photo(null, null, 0, 0, 0, 0, null));
                    editPublishNoteImageAdapter.setNewData(photos);
                } else if (photos.size() == 9) {
                    dataType = "image";
                    mBinding.editPublishNoteVideoRelative.setVisibility(View.GONE);
                    mBinding.editPublishNoteImage.setVisibility(View.VISIBLE);
                    editPublishNoteImageAdapter.setNewData(photos);
                } else {
                    dataType = "image";
                    mBinding.editPublishNoteVideoRelative.setVisibility(View.GONE);
                    mBinding.editPublishNoteImage.setVisibility(View.VISIBLE);
                    photos.add(new Photo(null, null, 0, 0, 0, 0, null));
                    editPublishNoteImageAdapter.setNewData(photos);
                }
            }
        }
    }

    /**
     * Skips both Glide caches so the cover is always re-read from coverPath.
     */
    private void setPhoto(String coverPath) {
        Glide.with(this).load(coverPath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.editPublishNoteVideo);
    }

    /**
     * Seeds the static MediaResult selection state that PublishActivity reads. count excludes the
     * trailing placeholder: 0 resets everything, 9 marks the selection full, and any other count
     * disables video and copies all but the last entry. Example: [A,B,placeholder] gives count 2,
     * copies A and B, and sends resultCount 2.
     */
    private void setAlbumData(String type) {
        if ("video".equals(dataType)) {
            MediaResult.unable = false;
            MediaResult.unableImage = false;
            MediaResult.unableVideo = false;
            MediaResult.photos.clear();
        } else if ("image".equals(dataType)) {
            int count = photos.size();
            count--;
            if (count == 0) {
                MediaResult.unable = false;
                MediaResult.unableImage = false;
                MediaResult.unableVideo = false;
                MediaResult.photos.clear();
            } else if (count == 9) {
                MediaResult.unable = true;
                MediaResult.unableImage = false;
                MediaResult.unableVideo = false;
                for (int i = 0; i < photos.size(); i++) {
                    MediaResult.photos.add(photos.get(i));
                }
            } else {
                MediaResult.unable = false;
                MediaResult.unableImage = false;
                MediaResult.unableVideo = true;
                MediaResult.clear();
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.size() - 1 != i) {
                        MediaResult.photos.add(photos.get(i));
                    }
                }
            }
        }
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("action", "publish");
        // resultCount is the number of real entries, floored at 0 so an empty list or a lone
        // placeholder sends 0.
        if (photos.size() - 1 <= 0) {
            intent.putExtra("resultCount", 0);
        } else {
            intent.putExtra("resultCount", photos.size() - 1);
        }
        // Request code 200 is the one onActivityResult checks for the album result.
        startActivityForResult(intent, 200);
    }

    /**
     * Besides clickability, switches between the red active background with white text and the
     * gray inactive look.
     */
    private void setPublishButton(boolean isCanClick) {
        if (isCanClick) {
            mBinding.editNotePublish.setClickable(true);
            mBinding.editNotePublish.setBackground(getResources().getDrawable(R.drawable.bg_circle_edit_publish_click_red));
            mBinding.editNotePublish.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBinding.editNotePublish.setClickable(false);
            mBinding.editNotePublish.setBackground(getResources().getDrawable(R.drawable.bg_circle_edit_publish_un_click));
            mBinding.editNotePublish.setTextColor(getResources().getColor(R.color.color_BBBBBB));
        }
    }

    /**
     * 根据媒体文件中最早的时间更新二级时间
     */
    private void sortResPublishTime() {

        // 先清除二级选中时间
        mSecondLevelTime = null;
        // With no media, mSecondLevelTime stays null and the date falls back to the manual or
        // original time.
        if (photos.isEmpty()) {
            setPublishTime();
            return;
        }
        long minSecond = Long.MAX_VALUE;
        for (int i = 0; i < photos.size(); i++) {
            Photo photo = photos.get(i);
            // Entries with an empty type, such as the add placeholder, are skipped.
            if (!PetStringUtils.isEmpty(photo.type)) {
                long time;
                // Handles timestamps stored in either seconds or milliseconds. A seconds value s
                // gives s*1000, which is not in the future, so it is scaled; a millisecond value m
                // gives m*1000, far beyond now, so m is kept as it is.
                if (photo.time * 1000L > System.currentTimeMillis()) {
                    time = photo.time;
                } else {
                    time = photo.time * 1000L;
                }
                if (time < minSecond) {
                    minSecond = time;
                }
            }
        }
        // The minimum stays Long.MAX_VALUE when no typed entry exists, so the second level is then
        // left unset.
        if (minSecond != Long.MAX_VALUE) {
            // 获取发布中最早的一个媒体时间(相机里面拍摄的时候的时间）
            mSecondLevelTime = PetDateUtil.millis2Calendar(minSecond);
        }
        setPublishTime();
    }

    /**
     * 是否正在执行发布
     */
    private boolean isPublish = false;

    /**
     * isPublish blocks a second editNote while one is running; a repeat tap only shows loading.
     * editNote resets it on failure, and the screen finishes on success.
     */
    @Override
    public void checkLogin(CheckLoginModel model) {
        if (model.code == 200) {
            if (isPublish) {
                showLoading();
            } else {
                isPublish = true;
                mPresenter.editNote(mPublishTime, mArticleId);
            }
        } else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    /**
     * Saves the draft first (the circle store when source is "circle"), then requests a video
     * voucher once, guarded by isUploadOne. File sizes are measured here for the combined
     * progress. Entry 0 of param.photos must hold the video path.
     */
    public void getVideoUploadVoucher(UserParamModel.PublishParamModel param) {
        if (!"circle".equals(param.source)) {
            DraftPublishUtils.setUserParam(param);
        } else {
            DraftPublishUtils.setUserCircleParam(param);
        }
        long duration = System.currentTimeMillis();
        if (isUploadOne) {
            isUploadOne = false;
            if (!TextUtils.isEmpty(param.cover)) {
                imageSize = new File(param.cover).length();
            }
            videoSize = new File(param.photos.get(0).originalPath).length();
            mPresenter.uploadVoucher(param.title, param.content, param.topicId, param.circleId, param.source,
                    3, SystemUtils.getLocalVideoDuration(param.photos.get(0).originalPath)
                    , param.photos.get(0).originalPath, param.cover, duration, param.photos.get(0).videoTagModel,
                    mPublishTime, mCurrentPrivate == 1);
            // The source is remembered for the voucher reply and the later upload steps.
            source = param.source;
        }
    }


    /**
     * @param model 成功的model
     * @param files 发布后需要删除的文件
     */
    @Override
    public void publishNoteImage(PublishNoteModel model, List<File> files) {
        // On success, every activity except the main one is finished, the temporary files passed
        // in are deleted, and the draft stored under SPUtil "id" is removed. isPublish is cleared
        // for every outcome.
        if (model != null && model.code == 200) {
            FinishActivityManager.getManager().finishAllExceptMainActivity();
            Intent intent = new Intent(this, MainActivity.class);
            for (int i = 0; i < files.size(); i++) {
                files.get(i).delete();
            }
            if (entrance.equals("circle")) {
                DraftPublishUtils.removeCircleParam(SPUtil.getString("id"));
            } else {
                DraftPublishUtils.removeParam(SPUtil.getString("id"));
            }
        } else if (model != null) {
            ToastUtil.showAnimTimeToast(this, model.message, 1000);
        }
        isPublish = false;
    }


    @Override
    public void editNote(BaseCommonData model) {
        if (model != null && model.code == 200) {
            CommonArticleModel commonArticleModel = new CommonArticleModel();
            commonArticleModel.id = mArticleId;
            commonArticleModel.resultStr = mPublishTime;
            commonArticleModel.action = 101;
            EventBus.getDefault().post(commonArticleModel);
            //更新资讯首页
            EventBus.getDefault().post(new EventChangeVpItem(0));
            finish();
            ToastUtil.showAnimToast("发布成功");
        } else {
            isPublish = false;
            if (model != null) {
                ToastUtil.showAnimToast(this, model.message);
            }
        }
    }

    /**
     * 发布文章成功
     *
     * @param model model
     */
    @Override
    public void publishTextNote(PublishNoteModel model) {
        // On success, the circle draft is removed, the MediaResult selection is reset, and a
        // "text" EventCircleModel is posted before closing. On failure, isPublish is cleared and
        // the toast is posted to the UI thread.
        if (model != null && model.code == 200) {

            DraftPublishUtils.removeCircleParam(SPUtil.getString("id"));
            MediaResult.unableImage = false;
            MediaResult.unable = false;
            MediaResult.unableVideo = false;
            MediaResult.clear();
            EventBus.getDefault().post(new EventCircleModel(circleId, "", "text"));
            FinishActivityManager.getManager().finishActivity(PublishActivity.class);
            finish();
        } else if (model != null) {
            isPublish = false;
            runOnUiThread(() -> {
                ToastUtil.showAlwaysAnimToast(EditRePublishContentActivity.this, model.message);
            });
        }
    }

    /**
     * 阿里云上传用户资源授权实体
     */
    private UploadVoucherModel.ResultBean uploadVouchResult;


    /**
     * 发布视频
     * 授权成功返回
     *
     * @param uploadVoucherModel uploadVoucherModel
     */
    @Override
    public void uploadVoucher(UploadVoucherModel uploadVoucherModel) {
        // A 200 reply keeps the voucher result, which holds the upload addresses, auth and
        // articleId used by later steps. With a cover address, the cover uploads first and
        // mUploadCallback chains the video after it; otherwise the video uploads directly. Any
        // other reply shows the failed overlay.
        if (uploadVoucherModel != null && uploadVoucherModel.code == 200) {
            this.uploadVouchResult = uploadVoucherModel.result;
            source = source;
            showProgressView();
            if (uploadVouchResult.frontCoverResponse == null) {
                uploadVideo();
            } else {
                uploadImageCover();
            }
        } else {
            showUploadFailedView();
        }
    }

    /**
     * 上传图片封面资源到阿里云
     */
    public void uploadImageCover() {
        // Uploads the cover; its success callback sees STATE_IMAGE_UPLOADING and starts
        // uploadVideo.
        mComposeClient.uploadImageWithVod(mPublishParamModel.cover, uploadVouchResult.frontCoverResponse.uploadAddress,
                uploadVouchResult.frontCoverResponse.uploadAuth, mUploadCallback);
    }

    /**
     * 上传视频资源到阿里云
     */
    public void uploadVideo() {
        // The video is entry 0 of the publish param's photos and uses the videoResponse address
        // and auth.
        mComposeClient.uploadVideoWithVod(mPublishParamModel.photos.get(0).originalPath,
                uploadVouchResult.videoResponse.uploadAddress,
                uploadVouchResult.videoResponse.uploadAuth, mUploadCallback);
    }

    /**
     * Receives compose-client upload events; UI changes and presenter calls are posted to the main
     * thread through runOnUiThread.
     */
    private AliyunIVodCompose.AliyunIVodUploadCallBack mUploadCallback = new AliyunIVodCompose.AliyunIVodUploadCallBack() {
        @Override
        public void onUploadSucceed() {
            EditRePublishContentActivity.this.runOnUiThread(() -> {
                if (mComposeClient != null) {
                    // While the state is still image uploading, this success belongs to the cover,
                    // so the video upload starts and sync waits until the video is done.
                    if (mComposeClient.getState() == AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING) {
                        // 图片上传完成，继续上传视频
                        uploadVideo();
                        return;
                    }
                }
                mPresenter.syncUploadSuccess(uploadVouchResult.articleId);
            });
            // Set outside the posted runnable, so it resets on each success callback, including
            // the cover step.
            isUploadOne = true;
        }

        @Override
        public void onUploadFailed(String code, String message) {
            Log.e("AliYunLog", "onUploadFailed, errorCode:" + code + ", msg:" + message);
            EditRePublishContentActivity.this.runOnUiThread(() -> {
                showUploadFailedView();
            });
        }

        @Override
        public void onUploadProgress(long uploadedSize, long totalSize) {
            EditRePublishContentActivity.this.runOnUiThread(() -> {
                if (mComposeClient == null) {
                    return;
                }
                float progress = 0;
                // Maps both phases onto one bar using integer percentages, then scales to at most
                // 0.9, leaving the last step to syncUploadSuccess, which sets 1. Example in the
                // video phase: imageSize 100, video total 900, uploaded 400 gives (400 + 100) *
                // 100 / 1000 = 50, so the bar shows 0.45. Any other state leaves progress at 0.
                if (mComposeClient.getState() == AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING) {
                    // 未百分的总进度
                    long total = (totalSize + videoSize + 10 * (1));
                    progress = uploadedSize * 100 / total;
                } else if (mComposeClient.getState() == AliyunIVodCompose.AliyunComposeState.STATE_VIDEO_UPLOADING){
                    // 未百分的总进度
                    long total = (totalSize + imageSize);
                    progress = (uploadedSize + imageSize) * 100 / total;
                }
                float realProgress = (float) (progress / 100 * 0.90);
                mBinding.cpvUpload.setProgress(realProgress);
            });
        }

        @Override
        public void onUploadTokenExpired() {
            if (mComposeClient == null) {
                return;
            }
        }

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }
    };

    /**
     * Queues multi-image uploads; photoSize is the number of files queued by uploadImages and lets
     * the callback spot the last one.
     */
    private VODUploadClient uploader;
    private int photoSize;
    private String source;
    private ItemTouchHelper itemTouchHelper;

    /**
     * 上传回调
     */
    private VODUploadCallback vodUploadCallback = new VODUploadCallback() {

        // The desc of each file holds its queue index; only the file at index photoSize - 1
        // triggers the sync, which uses the title, where uploadImages put the article id.
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            super.onUploadSucceed(info);
            int position = Integer.valueOf(info.getVodInfo().getDesc());
            if ((position) == photoSize - 1) {
                EditRePublishContentActivity.this.runOnUiThread(() -> {
                    mPresenter.syncUploadSuccess(info.getVodInfo().getTitle());
                });
            }
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            super.onUploadFailed(info, code, message);
            isPublish = false;
            uploader.clearFiles();
            EditRePublishContentActivity.this.runOnUiThread(() -> {
                ToastUtil.showAlwaysAnimToast(EditRePublishContentActivity.this, message);
            });
            if ("image".equals(dataType)) {
                if (photos.size() < 9 && !TextUtils.isEmpty(photos.get(photos.size() - 1).originalPath)) {
                    photos.add(new Photo(null, null, 0, 0, 0, 0, null));
                } else if (photos.size() != 9) {
                    photos.add(new Photo(null, null, 0, 0, 0, 0, null));
                }
            }
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            super.onUploadProgress(info, uploadedSize, totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            super.onUploadTokenExpired();
        }

        @Override
        public void onUploadRetry(String code, String message) {
            super.onUploadRetry(code, message);
        }

        @Override
        public void onUploadRetryResume() {
            super.onUploadRetryResume();
        }

        @Override
        public void onUploadStarted(UploadFileInfo info) {
            // Each file's index selects its own auth and address from imagesResponse, so that list
            // needs an entry for every queued file.
            super.onUploadStarted(info);
            // 按文件序号设置对应的上传凭证和上传地址
            int position = Integer.valueOf(info.getVodInfo().getDesc());
            uploader.setUploadAuthAndAddress(info, uploadVouchResult.imagesResponse.get(position).uploadAuth,
                    uploadVouchResult.imagesResponse.get(position).uploadAddress);
        }


    };

    @Override
    public void syncUploadSuccess(BaseData model) {
        mBinding.cpvUpload.setProgress(1);
        mBinding.progressFrame.setVisibility(View.GONE);

        hideLoading();
        Log.e("TAG", "onUploadSucceed");
        if (entrance.equals("circle")) {
            DraftPublishUtils.removeCircleParam(SPUtil.getString("id"));
        } else {
            DraftPublishUtils.removeParam(SPUtil.getString("id"));
        }
        MediaResult.unableImage = false;
        MediaResult.unable = false;
        MediaResult.unableVideo = false;
        MediaResult.clear();
        if (entrance.equals("circle")) {
            EventBus.getDefault().post(new EventCircleModel(circleId, "", "image"));
        } else {
            if ("webView".equals(pathType)) {
                EventBus.getDefault().post("webViewFeedPublishSuccess");
            } else {
                FinishActivityManager.getManager().finishAllExceptPublishMainActivity();
                EventBus.getDefault().post("NoteFeedPublishSuccess");
                //更新资讯首页
                EventBus.getDefault().post(new EventChangeVpItem(0));
            }
        }
        FinishActivityManager.getManager().finishActivity(PublishActivity.class);
        finish();
    }

    /**
     * 上传图片资源到阿里云
     */
    public void uploadImages(List<Photo> listPhoto, String vodTitle) {
        // photoSize is set before queueing so the success callback can compare against it. Each
        // VodInfo carries the article id as its title and the index as its desc, and
        // uploader.start then begins the queue.
        photoSize = listPhoto.size();
        for (int i = 0; i < listPhoto.size(); i++) {
            Photo photo = listPhoto.get(i);
            VodInfo vodInfo = new VodInfo();
            vodInfo.setTitle(vodTitle);
            //描述中存放文件序号
            vodInfo.setDesc(String.valueOf(i));
            uploader.addFile(photo.originalPath, vodInfo);
            Log.e("TAG", "position : " + i);
        }
        uploader.start();
    }

    @Override
    public void uploadVoucher(UploadVoucherModel model, List<Photo> listFiles) {
        if (model != null && model.code == 200) {
            if (model.result.imagesResponse != null) {
                uploadVouchResult = model.result;
                uploadImages(listFiles, model.result.articleId);

            } else {
                hideLoading();
                Log.e("TAG", "onUploadSucceed");
                hideLoading();
                if (entrance.equals("circle")) {
                    DraftPublishUtils.removeCircleParam(SPUtil.getString("id"));
                } else {
                    DraftPublishUtils.removeParam(SPUtil.getString("id"));
                }
                MediaResult.unableImage = false;
                MediaResult.unable = false;
                MediaResult.unableVideo = false;
                MediaResult.clear();
                if (entrance.equals("circle")) {
                    EventBus.getDefault().post(new EventCircleModel(circleId, "", "image"));
                    FinishActivityManager.getManager().finishActivity(PublishActivity.class);
                    finish();
                } else {
                    if ("webView".equals(pathType)) {
                        EventBus.getDefault().post("webViewFeedPublishSuccess");
                    } else {
                        FinishActivityManager.getManager().finishAllExceptPublishActivity();
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                    FinishActivityManager.getManager().finishActivity(PublishActivity.class);
                    finish();
                }
            }
        }
    }


    /**
     * Fills the screen from the VideoModel: privacy icon, original publish time as the third
     * level, video preview and topic. An empty title or text hides that field rather than showing
     * a blank one.
     */
    private void setVideoData() {

        mCurrentPrivate = mVideoModelBean.isPrivate;
        if (mCurrentPrivate == 0) {
            mBinding.ivSetPrivate.setImageResource(R.mipmap.icon_private_unlock);
        } else {
            mBinding.ivSetPrivate.setImageResource(R.mipmap.icon_private_lock_btn);
        }

        // 原发布时间作为三级时间
        mThirdLevelTime = PetDateUtil.str2Calendar(mVideoModelBean.publishTime);
        mPublishTime = mVideoModelBean.publishTime;
        setPublishTime();
        mBinding.editPublishNoteAddVideo.setVisibility(View.GONE);
        mBinding.editPublishNoteHint.setVisibility(View.GONE);
        mBinding.editPublishNoteStopVideo.setVisibility(View.VISIBLE);
        mBinding.editPublishNoteVideoAddCover.setVisibility(View.GONE);
        // The thumbnail bypasses the Glide caches, the same as the cover loads.
        if (!PetStringUtils.isEmpty(mVideoModelBean.thumbnail)) {
            Glide.with(this).load(mVideoModelBean.thumbnail).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.editPublishNoteVideo);
        }
        VideoModel.TopicBean topic = mVideoModelBean.topic;
        if (topic != null) {
            topicId = topic.id;
            topicName = topic.name;
            mBinding.llPublishTopic.setVisibility(View.VISIBLE);
            mBinding.tvPublishTopicName.setText(topic.name);
        } else {
            mBinding.llPublishTopic.setVisibility(View.GONE);
        }
        if (PetStringUtils.isEmpty(mVideoModelBean.title)) {
            mBinding.editPublishNoteTitle.setVisibility(View.GONE);
        } else {
            mBinding.editPublishNoteTitle.setText(mVideoModelBean.title);
        }
        if (PetStringUtils.isEmpty(mVideoModelBean.text)) {
            mBinding.editPublishNoteContent.setVisibility(View.GONE);
        } else {
            mBinding.editPublishNoteContent.setText(PetStringUtils.getStringIfEmpty(mVideoModelBean.text));
        }

        mBinding.editPublishNoteTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (photos.size() == 1
                        && photos.get(photos.size() - 1).originalPath == null
                        && TextUtils.isEmpty(mBinding.editPublishNoteTitle.getText().toString().trim())) {
                    TextUtils.isEmpty(mBinding.editPublishNoteContent.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.editPublishNoteContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (photos.size() == 1
                        && photos.get(photos.size() - 1).originalPath == null
                        && TextUtils.isEmpty(mBinding.editPublishNoteTitle.getText().toString().trim())) {
                    TextUtils.isEmpty(mBinding.editPublishNoteContent.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void noteDetails(NoteDetailModel model) {
        hideLoading();
        if (model != null) {
            mRemoteDetail = model.result;
            mCurrentPrivate = mRemoteDetail.isPrivate;
            if (mCurrentPrivate == 0) {
                mBinding.ivSetPrivate.setImageResource(R.mipmap.icon_private_unlock);
            } else {
                mBinding.ivSetPrivate.setImageResource(R.mipmap.icon_private_lock_btn);
            }
            // 原发布时间作为三级时间
            mThirdLevelTime = PetDateUtil.str2Calendar(mRemoteDetail.publishTime);
            mPublishTime = mRemoteDetail.publishTime;
            setPublishTime();


            if (mRemoteDetail.imgs == null || mRemoteDetail.imgs.isEmpty()) {
                mBinding.editPublishNoteImage.setVisibility(View.GONE);
            } else {
                mBinding.editPublishNoteImage.setVisibility(View.VISIBLE);
                for (int i = 0; i < mRemoteDetail.imgs.size(); i++) {
                    ImgsBean data = mRemoteDetail.imgs.get(i);
                    Photo photo = new Photo(data.createTime, data.url, 0, data.thumbWidth, data.thumbHeight, 0, "image");
                    photos.add(photo);
                }
                editPublishNoteImageAdapter.setNewData(photos);
            }
            //设置笔记数据
            if (mRemoteDetail == null) {
                return;
            }
            // Topic, title and text are applied the same way as in setVideoData: fields with no
            // value are hidden.
            NoteDetailModel.ResultBean.TopicBean topic = mRemoteDetail.topic;
            if (topic != null) {
                topicId = topic.id;
                topicName = topic.name;
                mBinding.llPublishTopic.setVisibility(View.VISIBLE);
                mBinding.tvPublishTopicName.setText(topic.name);
            } else {
                mBinding.llPublishTopic.setVisibility(View.GONE);
            }
            if (PetStringUtils.isEmpty(mRemoteDetail.title)) {
                mBinding.editPublishNoteTitle.setVisibility(View.GONE);
            } else {
                mBinding.editPublishNoteTitle.setText(mRemoteDetail.title);
            }
            if (PetStringUtils.isEmpty(mRemoteDetail.text)) {
                mBinding.editPublishNoteContent.setVisibility(View.GONE);
            } else {
                mBinding.editPublishNoteContent.setText(PetStringUtils.getStringIfEmpty(mRemoteDetail.text));
            }

            mBinding.editPublishNoteTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (photos.size() == 1
                            && photos.get(photos.size() - 1).originalPath == null
                            && TextUtils.isEmpty(mBinding.editPublishNoteTitle.getText().toString().trim())) {
                        TextUtils.isEmpty(mBinding.editPublishNoteContent.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mBinding.editPublishNoteContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (photos.size() == 1
                            && photos.get(photos.size() - 1).originalPath == null
                            && TextUtils.isEmpty(mBinding.editPublishNoteTitle.getText().toString().trim())) {
                        TextUtils.isEmpty(mBinding.editPublishNoteContent.getText().toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Disposables are cleared, and the calendar sheet is dismissed only when it is still
        // attached to a fragment manager.
        super.onDestroy();
        mDisposable.clear(); // 取消所有订阅
        if (sheetDialogFragment != null && sheetDialogFragment.getFragmentManager() != null) {
            sheetDialogFragment.dismiss();
            sheetDialogFragment = null;
        }
    }

    /**
     * Opens the content Uri and decodes it into a Bitmap, closing the stream after decoding;
     * BitmapFactory.decodeStream returns null when the data cannot be decoded.
     */
    public static final Bitmap getBitmap(ContentResolver cr, Uri url) throws FileNotFoundException, IOException {
        InputStream input = cr.openInputStream(url);
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        input.close();
        return bitmap;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int position) {
    }

}
