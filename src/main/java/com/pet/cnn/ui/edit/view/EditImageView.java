/*
 * Hosts a multi-photo image editor: a ViewPager3 shows one page per Photo, and a bottom TabGroup
 * runs crop (UCrop), GPUImage lookup filters, tag labels, drawable stickers, text stickers and a
 * mosaic overlay on the current page. setParam supplies the list and gives each Photo an
 * EditImageModel. Edits are written back into that model (filter position, sticker banks, tag
 * models, mosaic strokes), and each kind of edit adds an id to its editChangeSet. The right button
 * snapshots the attached pages with saveEditMessage; fetchBitmap then publishes unedited photos at
 * once and renders edited ones on worker threads through PetSaveStickerTask and SaveStickersTask,
 * whose results come back through CleanHandler on the main thread. publishResult hands the full
 * list to OnFinishListener once every photo has reported, so the host must be an
 * EditorImageActivity and must call setActivity and setOnFinishListener.
 */
package com.pet.cnn.ui.edit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.cnn.ui.camera.base.utils.FastClickActivityUtil;
import com.pet.cnn.ui.camera.base.utils.ThreadUtils;
import com.pet.cnn.ui.camera.recorder.view.dialog.DialogVisibleListener;
import com.pet.cnn.ui.edit.EditorImageActivity;
import com.pet.cnn.ui.edit.EditorVideoActivity;
import com.pet.cnn.ui.edit.adapter.EditorImageAdapter;
import com.pet.cnn.ui.edit.adapter.StickerTextStyleAdapter;
import com.pet.cnn.ui.edit.bean.EditImageModel;
import com.pet.cnn.ui.edit.effects.control.OnTabChangeListener;
import com.pet.cnn.ui.edit.effects.control.TabGroup;
import com.pet.cnn.ui.edit.filter.FilterChooser;
import com.pet.cnn.ui.edit.label.LabelChooser;
import com.pet.cnn.ui.edit.paster.PasterChooser;
import com.pet.cnn.ui.label.SelectLabelActivity;
import com.pet.cnn.util.StatusBarUtil;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FileUriUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.MyCharFilter;
import com.pet.cnn.util.MyLengthFilter;
import com.pet.cnn.util.PetMediaManagerUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.StickerTask;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.cnn.widget.PetTextEditTextView;
import com.pet.cnn.widget.tablayout.AnimationUtils;
import com.pet.cnn.widget.tag.RandomDragEditTagLayout;
import com.pet.cnn.widget.tag.RandomDragEditTagView;
import com.pet.cnn.widget.tag.TagModel;
import com.pet.cnn.widget.viewpager.view.ViewPager3;
import com.pet.cnn.widget.viewpager.view.ViewPager3.RecyclerViewImpl;
import com.recycler.baseholder.BaseQuickAdapter;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.extra.PetStickerItem;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import me.minetsh.imaging.core.IMGPath;
import me.minetsh.imaging.core.IMGText;

/**
 * 编辑图片控制器
 *
 */
public class EditImageView extends RelativeLayout implements View.OnClickListener, OnTabChangeListener, EditorImageAdapter.OnStickerTouchListener {

    private static final String TAG = EditImageView.class.getName();
    private AppCompatActivity mActivity;
    /**
     * Index of the page last reported by the page callback registered in calculateImage;
     * onTabChange reads it to decide whether the label and paster tabs may act on the current
     * photo.
     */
    private int currentPhotoPosition = 0;
    private TextView mTvCount;
    /**
     * 媒体信息列表
     */
    private List<Photo> mMediaInfoList = new ArrayList<>();
    /**
     * Fragment tags for the chooser dialogs; the filter and paster tags are the ones passed to
     * show() below.
     */
    private static final String TAG_FILTER_CHOOSER = "filter";
    private static final String TAG_MOSAIC_CHOOSER = "mosaic";
    private static final String TAG_PASTER_CHOOSER = "paster";
    private static final String TAG_LABEL_CHOOSER = "label";
    private TabGroup mTabGroup;
    private RelativeLayout mEditorBg;
    private FilterChooser filterChooser;
    private boolean isChangeSuccessLabel = false;
    private LabelChooser labelChooser;
    private EmailCenterTextView tabLabel;
    private EmailCenterTextView tabPaster;
    private PasterChooser pasterChooser;
    private EmailCenterTextView tabText;
    private RelativeLayout mActionBar;
    /**
     * Loading overlay shown while fetchBitmap renders the photos; publishResult hides it once
     * every photo has reported.
     */
    private FrameLayout mLoadingFrame;
    private LottieAnimationView mLottieAnimationView;

    /**
     * ima数据
     */
    private List<EditImageModel> editImageModels = new ArrayList<>();
    /**
     * 解析标签数据
     */
    private List<List<TagModel>> tagModels = new ArrayList<>();

    /**
     * Last completed list handed to OnFinishListener; onClick empties it before a new run and
     * publishResult replaces it with the finished list.
     */
    private List<Photo> photos = new ArrayList<>();
    /**
     * When true, onBackPressed finishes the activity without copying the edits into MediaResult or
     * setting a result code.
     */
    private boolean isCamera = false;
    /**
     * Page passed to setParam and opened first, without a scroll animation.
     */
    private int selectedPos = 0;

    /**
     * 释放内存handler
     */
    public static class CleanHandler extends Handler {

        /**
         * Held weakly so a queued result message does not keep a discarded editor view reachable;
         * handleMessage checks it before each use.
         */
        private WeakReference<EditImageView> editImageView;

        public CleanHandler(WeakReference<EditImageView> editImageView) {
            this.editImageView = editImageView;
        }

        @Override
        public void handleMessage(Message msg) {
            //编辑完成
            if (msg.what == 100) {
                // Code 100 is the value fetchBitmap's result callback puts on each message, and
                // msg.obj carries the rendered Photo.
                Photo obj = (Photo) msg.obj;
                PetLogs.debug("fetchBitmap", obj.tempPos);
                // publishResult records the photo first; the change set is emptied afterwards, so
                // if fetchBitmap runs again this photo counts as unedited and is published as it
                // stands without another render.
                if (editImageView.get() != null) {
                    //回调统一处理
                    editImageView.get().publishResult(obj);
                    //clear
                    obj.editImageModel.editChangeSet.clear();
                } else {
                    // With the view gone, any other queued result messages with the same code are
                    // dropped as well.
                    removeMessages(msg.what);
                }
            }
        }

    }

    /**
     * Chooses how LoadImageFileTask fits a decoded image into maxParamsWidth by maxParamsHeight:
     * CENTER_INSIDE fits the whole image inside the box, CENTER_CROP fills the box and cuts the
     * overflow evenly from both sides.
     */
    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }

    /**
     * 是否是重新编辑
     */
    private boolean mIsReEditAction;
    /**
     * Pager holding one page per photo; its first child is the RecyclerViewImpl that getViewPager
     * returns, and every per-page lookup here goes through that child's getChildAt(position).
     */
    public ViewPager3 mViewPager2;

    public EditImageView(Context context) {
        this(context, null);
    }

    public EditImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init inflates the layout and wires every listener; on its way it casts getContext() to
        // EditorImageActivity, so the view can only be created inside that activity.
        init();
    }

    /**
     * Dialogs, toasts, the crop and label screens and the final result all go through mActivity,
     * so this must be called before the user interacts; the adapter built in initView is given the
     * same activity.
     */
    public void setActivity(AppCompatActivity activity) {
        this.mActivity = activity;
        if (this.editorImageAdapter != null) {
            this.editorImageAdapter.setActivity(activity);
        }
    }

    /**
     * Only read by LoadImageFileTask, which copies it when constructed; it starts as
     * CENTER_INSIDE.
     */
    private ScaleType scaleType = ScaleType.CENTER_INSIDE;
    private SaveStickersTask mSaveTask;

    /**
     * Final render step for one edited photo: it receives the filtered bitmap from
     * PetSaveStickerTask, draws each sticker of the page's StickerView onto the canvas in
     * handleImage, then in onPostResult saves the bitmap and reports the Photo through the
     * callback.
     */
    private final class SaveStickersTask extends StickerTask {

        private OnImageResultCallback mCallback;
        private int index;
        private StickerView stickerView;

        public SaveStickersTask(Activity activity, GPUImageView imageView, StickerView stickerView, int index,
                                OnImageResultCallback callback) {
            super(activity, imageView);
            this.stickerView = stickerView;
            this.mCallback = callback;
            this.index = index;
        }

        @Override
        public void handleImage(Canvas canvas, Matrix m) {
            List<Sticker> stickers = stickerView.getStickers();
            // Stickers are drawn in list order, so a later sticker covers an earlier one where
            // they overlap.
            for (int i = 0; i < stickers.size(); i++) {
                Sticker sticker = stickers.get(i);
                sticker.draw(canvas);
            }
        }

        @Override
        public void onPostResult(Bitmap bitmap) {
            // index is the photo's tempPos, which fetchBitmap set to its position in
            // mMediaInfoList, so this picks the same Photo the render started from.
            Photo photo = mMediaInfoList.get(index);
            PetLogs.debug("fetchBitmap", index);
            // The bitmap is written under a name built from the current time in milliseconds, with
            // the Photo passed along, before the callback reports that photo.
            PetMediaManagerUtils.saveBitmapToSdCardEdit(mActivity, bitmap, String.valueOf(System.currentTimeMillis()), photo);
            mCallback.onImageResult(photo);
        }

    }

    private void init() {
        // The layout must be inflated first because initView looks up every child with
        // findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_editor_view_image, this, true);
        //重置控件的最大宽高：屏幕高-状态栏高度-（往上编辑/完成控件的高度）-编辑栏的高度-间距
        maxParamsHeight = ScreenUtil.getScreenHeight(getContext()) - StatusBarUtil.getStatusBarHeight(getContext()) - DisplayUtil.dp2px(120);
        maxParamsWidth = DisplayUtil.getScreenWidth(getContext());
        // initView must run before initListView, which shows mTvRight, and initListView before
        // add2Control, which needs mTabGroup.
        initView();
        initListView();
        add2Control();
    }

    /**
     * Results of one fetchBitmap run keyed by tempPos; a key written twice replaces its value, so
     * the size only reaches the photo count when every position has reported.
     */
    private HashMap<Integer, Photo> mTempPhotoMap;

    /**
     * 初始化view
     */
    private void initView() {
        //底部添加标准，标签菜单
        mBottomLinear = findViewById(R.id.edit_bottom_tab);
        mViewAnchor = findViewById(R.id.viewAnchor);
        mViewPager2 = findViewById(R.id.viewPager2);
        ivBottomTextClose = findViewById(R.id.ivBottomTextClose);
        ivBottomTextConfirm = findViewById(R.id.ivBottomTextConfirm);
        ivKeyboardIcon = findViewById(R.id.ivKeyboardIcon);
        rlTextMainLayout = findViewById(R.id.rlTextMainLayout);
        linearInputLayout = findViewById(R.id.rlInput);
        llTextStyle = findViewById(R.id.llTextStyle);
        editText = findViewById(R.id.et_commentDialog);
        ivClear = findViewById(R.id.ivClear);
        // The colour lists must exist before the two StickerTextStyleAdapter instances below are
        // built from them.
        initColorData();
        rvStyleColor = findViewById(R.id.rvStyleColor);
        rvBorderColor = findViewById(R.id.rvBorderColor);
        FeedLinearLayoutManager mLinearLayoutManagerStyleColor = new FeedLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        FeedLinearLayoutManager mLinearLayoutManagerBorderColor = new FeedLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvStyleColor.setLayoutManager(mLinearLayoutManagerStyleColor);
        rvBorderColor.setLayoutManager(mLinearLayoutManagerBorderColor);
        textColorAdapter = new StickerTextStyleAdapter(textColorModels);
        textBorderAdapter = new StickerTextStyleAdapter(textBorderModels);
        rvStyleColor.setAdapter(textColorAdapter);
        rvBorderColor.setAdapter(textBorderAdapter);
        // Listeners are wired only after editText, ivClear and both colour adapters exist, since
        // all of them are used there.
        initTextEditListener();

        //马赛克
        llMosaicView = findViewById(R.id.llMosaicView);
        mosaicEditView = findViewById(R.id.mosaicEditView);
        mIvPb = findViewById(R.id.ivPb);
        mosaicEditView.setPbView(mIvPb);
        indicatorSeekBar = findViewById(R.id.indicatorSeekBar);
        chooserBottomControlCancel = findViewById(R.id.chooserBottomControlCancel);
        chooserBottomControlConfirm = findViewById(R.id.chooserBottomControlConfirm);
        mBarLinear = findViewById(R.id.bar_linear);
        mEditorBg = findViewById(R.id.activity_editor);
        //底部编辑遮罩在最上层
        mBarLinear.bringToFront();
        mActionBar = findViewById(R.id.action_bar);
        mActionBar.setBackgroundDrawable(null);
        mIvLeft = findViewById(R.id.ivLeft);
        mTvRight = findViewById(R.id.tvRight);
        mTvCount = findViewById(R.id.tvCount);
        mLoadingFrame = findViewById(R.id.loadingFrame);
        mLottieAnimationView = findViewById(R.id.loadingLottie);
        mIvLeft.setVisibility(VISIBLE);
        // The back arrow goes through onBackPressed, which saves edits for the album flow before
        // finishing.
        mIvLeft.setOnClickListener(v -> {
            onBackPressed();
        });
        mTvRight.setOnClickListener(this);

        // The adapter starts with the field's initial empty list; setParam later hands it the real
        // list with setNewData.
        editorImageAdapter = new EditorImageAdapter(mMediaInfoList, this);
        mViewPager2.setAdapter(editorImageAdapter);
        //缓存九张页面
        mViewPager2.setOffscreenPageLimit(9);
        setOnEditViewSelectedListener();
        mViewPager2.registerOnPageChangeCallback(new ViewPager3.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                PetLogs.debug(position);
                // On each page change the selected photo's current image and saved mosaic strokes
                // are loaded into the shared mosaic editor, so it always shows the page the user
                // is on.
                Photo photo = mMediaInfoList.get(position);
                //加载图片
                startLoadImageFileTask(photo);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * RecyclerView中点击回调，重置底部状态，高/宽
     */
    private void setOnEditViewSelectedListener() {
        // Runs when a text sticker is opened for editing: shows the style row, slides the text
        // panel in if it is hidden, and loads the sticker's text and colours into the controls.
        editorImageAdapter.setOnEditTextListener(new StickerView.OnEditTextEvent() {
            @Override
            public void onEventCallback(TextSticker textSticker) {
                llTextStyle.setVisibility(View.VISIBLE);
                ivKeyboardIcon.setVisibility(View.GONE);
                if (rlTextMainLayout.getVisibility() == View.GONE){
                    rlTextMainLayout.setVisibility(View.VISIBLE);
                    rlTextMainLayout.setAnimation(AnimationUtils.moveToViewLocation());
                }
                String text = textSticker.getText();
                // The placeholder that every new text sticker starts with is shown as an empty
                // field, so the hint appears instead of the placeholder.
                if ("请输入文字".equals(text)) {
                    editText.setText("");
                } else {
                    editText.setText(text);
                    // Puts the cursor at the end of the loaded text.
                    editText.setSelection(text.length());
                }
                // Same filters as addInputTextStyle: newline and return characters are filtered
                // and input is capped at 40 through MyLengthFilter.
                InputFilter[] arrayOfInputFilter = new InputFilter[3];
                arrayOfInputFilter[0] = MyCharFilter.newlineCharFilter();
                arrayOfInputFilter[1] = MyCharFilter.returnCharFilter();
                arrayOfInputFilter[2] = new MyLengthFilter(40, mActivity);
                editText.setFilters(arrayOfInputFilter);
                //默认选择
                int mBorderColor = textSticker.getBorderColor();
                int mTextColor = textSticker.getTextColor();
                // Each list is scanned for the first entry with the sticker's colour; with no
                // match the adapter keeps its previous selection. colors repeats one value at
                // indexes 17 and 18, so the lower entry wins; in the border list those are 18 and
                // 19 because of its leading transparent entry.
                for (int i = 0; i < textBorderModels.size(); i++) {
                    int picMapColor = textBorderModels.get(i).picMapColor;
                    if (mBorderColor == picMapColor){
                        textBorderAdapter.setCurrentItem(i);
                        break;
                    }
                }
                for (int i = 0; i < textColorModels.size(); i++) {
                    int picMapColor = textColorModels.get(i).picMapColor;
                    if (mTextColor == picMapColor){
                        textColorAdapter.setCurrentItem(i);
                        break;
                    }
                }

            }
        });
        // Touching the sticker area closes the keyboard and the text panel, leaving the text
        // already applied to the sticker.
        editorImageAdapter.setOnStickerViewTouchListener(new StickerView.OnStickerViewTouchListener() {
            @Override
            public void onStickerViewTouch() {
                hideSoftKeyboard();
                hideTextMainLayout();
            }
        });
        // A tap on the bottom bar closes the keyboard and text panel the same way.
        mBarLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                hideTextMainLayout();
            }
        });
    }

    /**
     * The bottom tab bar comes back whenever the text panel goes away; the global layout listener
     * hides it while the keyboard is up.
     */
    private void hideTextMainLayout() {
        rlTextMainLayout.setVisibility(View.GONE);
        mBottomLinear.setVisibility(View.VISIBLE);
    }

    /**
     * 获取当前gpuView
     *
     * @return
     */
    private GPUImageView getGpuImgView() {
        // Returns the current page's GPUImageView, or null when that page has no attached child.
        int currentItem = mViewPager2.getCurrentItem();
        RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
        //绘制的大框框
        if (recyclerViewImpl.getChildAt(currentItem) == null) {
            return null;
        }
        return recyclerViewImpl.getChildAt(currentItem).findViewById(R.id.itemEditViewImage);
    }

    private PetTextEditTextView editText;
    private String hint;
    private StickerTextStyleAdapter textColorAdapter;
    private StickerTextStyleAdapter textBorderAdapter;
    private List<SimpleColorModel> textBorderModels;
    private List<SimpleColorModel> textColorModels;
    private int textColor;
    private int textBorderColor;
    private ImageView ivClear;
    private LinearLayout llTextStyle;
    private ImageView ivBottomTextClose;
    private ImageView ivBottomTextConfirm;
    private MyRelativeLayout rlTextMainLayout;
    private ImageView ivKeyboardIcon;
    private RecyclerView rvBorderColor;
    private RecyclerView rvStyleColor;
    private LinearLayout linearInputLayout;

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // isHide is set before the hide request so the global layout listener can recognise the
        // next rise of the keyboard. When no view has focus, getCurrentFocus returns null and the
        // NullPointerException is swallowed, leaving the keyboard as it is.
        try {
            isHide = true;
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {

        }
    }

    /**
     * 添加字体样式显示
     */
    private void addInputTextStyle() {
        // Prepares the text panel for a brand-new text sticker: style row and keyboard icon
        // hidden, an empty field with the placeholder as hint, and the same input filters used
        // when re-editing.
        llTextStyle.setVisibility(View.GONE);
        ivKeyboardIcon.setVisibility(View.GONE);
        rlTextMainLayout.setVisibility(View.VISIBLE);
        rlTextMainLayout.setAnimation(AnimationUtils.moveToViewLocation());
        hint = "请输入文字";
        editText.setHint(hint);
        editText.setText("");
        InputFilter[] NO_FILTERS = {MyCharFilter.newlineCharFilter(), MyCharFilter.returnCharFilter(), new MyLengthFilter(40, mActivity)};
        editText.setFilters(NO_FILTERS);
        // Posted so the focus and keyboard request run after the panel has been made visible.
        editText.post(new Runnable() {
            @Override
            public void run() {
                toggleSoftInput(editText);
            }
        });
        // Index 0 of the border list is the transparent entry added first in initColorData,
        // matching the transparent border the new sticker gets in onTabChange.
        textBorderAdapter.setCurrentItem(0);
        textColorAdapter.setCurrentItem(0);
    }

    /**
     * 开启输入法
     *
     * @param vWantFocus
     */
    public void toggleSoftInput(EditText vWantFocus) {
        // toggleSoftInput flips the keyboard state rather than forcing it open, so calling this
        // while the keyboard is already showing closes it.
        vWantFocus.requestFocus();
        //显示新的输入法
        InputMethodManager imm1 = (InputMethodManager) vWantFocus.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 字体输入监听
     */
    private void initTextEditListener() {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PetLogs.debug(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change is applied to the selected text sticker right away; an empty field
                // hands "" to setTextStickerText, which shows the placeholder instead, and the
                // clear button is hidden.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                    //输入空字符串
                    setTextStickerText("");
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    // Text longer than 40 characters only raises a toast and leaves the sticker
                    // unchanged; shorter text is trimmed before it is applied, so leading and
                    // trailing spaces never reach the sticker.
                    if (s.toString().length() > 40){
                        ToastUtil.showAnimToast(mActivity, "已超过字数限制");
                    }else{
                        setTextStickerText(s.toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                PetLogs.debug(s);
            }
        });

        textColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each colour item maps to its picMapColor; the sticker is recoloured first and
                // then the item is marked selected.
                int mapColor = textColorModels.get(position).picMapColor;
                setTextStickerColor(mapColor);
                textColorAdapter.setCurrentItem(position);
            }
        });

        textBorderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same for the border list, whose first item maps to Color.TRANSPARENT.
                int mapColor = textBorderModels.get(position).picMapColor;
                setTextStickerBorderColor(mapColor);
                textBorderAdapter.setCurrentItem(position);
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //打开键盘，关闭键盘
                PetLogs.debug(hasFocus);
            }
        });


        //关闭输入
        ivBottomTextClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接删除当前编辑的对象，退出
                TextSticker currentTextSticker = getCurrentTextSticker();
                // Cancel deletes the selected text sticker outright, including one that was opened
                // for re-editing, not just the pending text change.
                if (currentTextSticker != null) {
                    getEditView().removeCurrentSticker();
                }
                hideTextMainLayout();
                rlTextMainLayout.setAnimation(AnimationUtils.moveToViewBottom());
            }
        });

        //确认输入
        ivBottomTextConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the panel; the text and colours were already applied as they
                // changed.
                hideTextMainLayout();
                rlTextMainLayout.setAnimation(AnimationUtils.moveToViewBottom());
            }
        });

        //1.键盘隐藏还是显示，这里添加指定控件时可以添加
        //2.键盘从弹起到隐藏，最后去隐藏字体设置面板即可
        //是否在第一次显示，如果没有隐藏就Ok
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Detects the keyboard opening by watching mViewAnchor's screen Y. The first pass
                // only records lastY; afterwards a smaller Y while isHide is true means the
                // keyboard rose. Example: lastY 2000 and currentY 1200 set isHide false, show the
                // keyboard icon and hide the style row and bottom bar. lastY is updated on every
                // pass.
                int location[] = new int[2];
                mViewAnchor.getLocationOnScreen(location);
                int currentY = location[1];
                PetLogs.debug(currentY);
                //键盘隐藏到展示
                if (lastY > 0 && isHide == true && currentY < lastY) {
                    isHide = false;
                    PetLogs.debug("隐藏到显示：" + (currentY - lastY));
                    ivKeyboardIcon.setVisibility(View.VISIBLE);
                    llTextStyle.setVisibility(View.GONE);
                    mBottomLinear.setVisibility(View.GONE);
                }
                lastY = currentY;
            }
        };
        // Registered on the window's decor view so layout changes caused by the keyboard reach it;
        // the cast needs the context to be EditorImageActivity.
        mDecorView = ((EditorImageActivity)this.getContext()).getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        //显示/隐藏键盘icon
        ivKeyboardIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹起键盘icon
                PetLogs.debug("hideSoftKeyboard22");
                // The keyboard is asked to hide, and 100 ms later the keyboard icon gives way to
                // the sliding-in style row, which takes the keyboard's place in the panel.
                hideSoftKeyboard();
                llTextStyle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivKeyboardIcon.setVisibility(View.GONE);
                        llTextStyle.setVisibility(View.VISIBLE);
                        llTextStyle.setAnimation(AnimationUtils.moveToViewLocation());
                    }
                }, 100);
            }
        });
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field passes through onTextChanged, which resets the sticker to the
                // placeholder.
                editText.setText("");
            }
        });
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private View mDecorView;

    /**
     * Last screen Y of mViewAnchor seen by the global layout listener; 0 means nothing has been
     * recorded yet.
     */
    private int lastY = 0;
    /**
     * True after hideSoftKeyboard asks the keyboard to close; the global layout listener sets it
     * false when it sees the keyboard rise, and onStop uses it to decide whether to hide the
     * keyboard.
     */
    private boolean isHide = true;
    private void setTextStickerText(String text) {
        // Builds a clone of the selected text sticker with the new text, a drawable made for that
        // text and a resized box, and swaps it in with replace. Empty text becomes the placeholder
        // so the sticker never renders blank. If cloning fails the error is printed and the
        // sticker stays as it was; with no selected text sticker nothing happens.
        StickerView editView = getEditView();
        TextSticker textSticker = getCurrentTextSticker();
        if (textSticker != null) {
            try {
                TextSticker mTextSticker = (TextSticker) textSticker.clone();
                //文字改变
                if (PetStringUtils.isEmpty(text)) {
                    text = "请输入文字";
                }
                mTextSticker.setText(text).setDrawable(textSticker.createTransDrawable(text)).resizeText();
                editView.replace(mTextSticker);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置贴纸边框颜色
     *
     * @param borderColor
     */
    private void setTextStickerBorderColor(int borderColor) {
        // The selected text sticker is changed in place and then passed back through replace on
        // the same StickerView; nothing happens when the selection is not a TextSticker.
        StickerView editView = getEditView();
        TextSticker textSticker = getCurrentTextSticker();
        if (textSticker != null) {
            textSticker.setBorderColor(borderColor);
            editView.replace(textSticker);
        }
    }

    /**
     * 设置贴纸文字颜色
     *
     * @param mapColor
     */
    private void setTextStickerColor(int mapColor) {
        // Same pattern as the border colour: change in place, then replace; a missing or non-text
        // selection is ignored.
        StickerView editView = getEditView();
        TextSticker textSticker = getCurrentTextSticker();
        if (textSticker != null) {
            textSticker.setTextColor(mapColor);
            editView.replace(textSticker);
        }
    }

    /**
     * 获取当前图片中选中的文字贴纸，没有则返回null
     */
    public TextSticker getCurrentTextSticker() {
        // Returns null when nothing is selected or when the selection is a drawable sticker.
        StickerView stickerView = this.getEditView();
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            return (TextSticker) sticker;
        }
        return null;
    }

    //马赛克笔触档位
    private int thumbPosition;

    //马赛克
    private ImageView mIvPb;

    /**
     * 初始化马赛克设置
     */
    private void initMosaicConfig() {
        //动画进度配置
        indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // The paint width changes only when the thumb moves to another step, while the raw
                // progress is forwarded on every move as a fraction: progress 75 arrives as 0.75.
                if (thumbPosition != seekParams.thumbPosition) {
                    thumbPosition = seekParams.thumbPosition;
                    //改变笔触宽度
                    mosaicEditView.setMosaicPaintWidth(thumbPosition);
                }

                float progressFloat = seekParams.progressFloat;
                mosaicEditView.onSeekBarChange(progressFloat / 100);
                PetLogs.debug(thumbPosition);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                // onSeekBarStatus receives 1 when dragging starts and 2 when it ends.
                mosaicEditView.onSeekBarStatus(1);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                mosaicEditView.onSeekBarStatus(2);
            }
        });
        // Starting values; showMosaic resets progress to 50 and width to 2 each time the panel
        // opens.
        indicatorSeekBar.setProgress(75);
        mosaicEditView.setMosaicPaintWidth(2);

        //返回，close
        chooserBottomControlCancel.setOnClickListener(new OnClickListener() {
            // Cancel throws away both the unsaved strokes in the editor and the strokes stored in
            // the photo's model, drops any saved mosaic image, rebinds the page so it shows the
            // image without mosaic, and closes the panel.
            @Override
            public void onClick(View v) {
                //清除当前坐标点
                if (!mosaicEditView.getMosaics().isEmpty()) {
                    mosaicEditView.clearMosaicPath();
                }
                //没有操作马赛克中
                Photo photo = mMediaInfoList.get(mViewPager2.getCurrentItem());
                if (!photo.editImageModel.mMosaics.isEmpty()) {
                    photo.editImageModel.mMosaics.clear();
                }
                //重置后，重新bind一次图片
                if (!PetStringUtils.isEmpty(photo.mosaicPath) && mViewPager2.getCurrentItem() != 0) {
                    // A saved mosaic is dropped and the editor reloaded from the crop or original;
                    // on page 0 the reload is skipped here, and the path is cleared just below
                    // either way.
                    photo.mosaicPath = null;
                    startLoadImageFileTask(photo);
                }
                photo.mosaicPath = null;

                RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
                //绘制的大框框
                if (recyclerViewImpl.getChildAt(mViewPager2.getCurrentItem()) == null) {
                    // If the page has no attached child the handler stops here, before the panel
                    // is hidden and before change 4 is recorded.
                    return;
                }
                //移除原来显示最底下的图片并重新更新
                recyclerViewImpl.removeViewAt(mViewPager2.getCurrentItem());
                //重置数据，刷新
                editorImageAdapter.setData(mViewPager2.getCurrentItem(), photo);

                // Change id 4 is recorded even on cancel, so fetchBitmap still re-renders this
                // photo.
                hideMosaicEditView();

                //clear
                updateEditStatus(photo, 4);
            }
        });

        //确定
        chooserBottomControlConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm appends the editor's strokes to the photo's saved ones, renders the
                // mosaic image with saveImage and writes it out through PetMediaManagerUtils, then
                // rebinds the page and records change 4.
                int currentItem = mViewPager2.getCurrentItem();
                Photo photo = mMediaInfoList.get(currentItem);
                List<IMGPath> mosaics = mosaicEditView.getMosaics();
                //保存当前状态到每个photo中
                photo.editImageModel.mMosaics.addAll(mosaics);
                Bitmap bitmap = mosaicEditView.saveImage();
                //赋值地址
                PetMediaManagerUtils.saveBitmapToSdCardMosaic(mActivity, bitmap, String.valueOf(System.currentTimeMillis()), photo);
                hideMosaicEditView();
                RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
                //绘制的大框框
                if (recyclerViewImpl.getChildAt(mViewPager2.getCurrentItem()) == null) {
                    return;
                }
                // The page's child is removed and the adapter is given the updated photo for this
                // position, so the page binds again.
                recyclerViewImpl.removeViewAt(currentItem);
                //重置数据，刷新
                editorImageAdapter.setData(currentItem, photo);
                // The mosaic editor reload is skipped on page 0, as in the cancel handler.
                if (currentItem != 0) {
                    startLoadImageFileTask(photo);
                }
                //clear
                updateEditStatus(photo, 4);
            }
        });
    }

    /**
     * 隐藏马赛克编辑界面
     */
    private void hideMosaicEditView() {
        llMosaicView.setVisibility(View.GONE);
        llMosaicView.setAnimation(AnimationUtils.moveToViewBottom());
    }

    private void startLoadImageFileTask(Photo photo) {
        // Source priority is mosaic image, then crop, then original: a photo with only a
        // croppedPath loads the crop. The saved strokes are handed to the editor before the bitmap
        // arrives asynchronously through setMosaicBitmap.
        String srcImagePath = photo.originalPath;
        if (!PetStringUtils.isEmpty(photo.croppedPath)) {
            srcImagePath = photo.croppedPath;
        }
        if (!PetStringUtils.isEmpty(photo.mosaicPath)) {
            srcImagePath = photo.mosaicPath;
        }
        //加载到马赛克绘制框中
        mosaicEditView.setMosaics(photo.editImageModel.mMosaics);
        //加载线程
        new LoadImageFileTask(this, srcImagePath).execute();
    }

    private ImageView mIvLeft;
    private TextView mTvRight;
    private View mViewAnchor;
    private LinearLayout mBottomLinear;
    private LinearLayout mBarLinear;

    private void setMosaicBitmap(Bitmap bitmap) {
        // Synchronized on the view, the same monitor as publishResult and changeBgColor. The
        // mosaic view is resized to the bitmap's exact pixel size; a null or recycled bitmap, as
        // from a failed decode, leaves the current image in place.
        synchronized (EditImageView.this) {
            if (bitmap != null && !bitmap.isRecycled()) {
                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) mosaicEditView.getLayoutParams();
                //重置控件宽高
                para.width = bitmap.getWidth();
                para.height = bitmap.getHeight();
                mosaicEditView.setLayoutParams(para);
                mosaicEditView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Decodes a photo file off the main thread at a size that fits the editor area, applies its
     * EXIF rotation and scales it, then hands it to setMosaicBitmap. It holds the view weakly and
     * drops the result if the view is gone.
     */
    private static class LoadImageFileTask extends AsyncTask<Void, Void, Bitmap> {

        int outputWidth;
        int outputHeight;
        ScaleType scaleType;
        File imageFile;
        WeakReference<EditImageView> weakReference;

        public LoadImageFileTask(EditImageView cropImageView, String imagePath) {
            // Target size and scale type are copied from the view here, where the caller still
            // holds it strongly.
            this.weakReference = new WeakReference<>(cropImageView);
            this.outputWidth = weakReference.get().maxParamsWidth;
            this.outputHeight = weakReference.get().maxParamsHeight;
            this.imageFile = new File(imagePath);
            this.scaleType = weakReference.get().scaleType;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Width is re-read from the view on the worker thread; height keeps the value copied
            // in the constructor.
            if (weakReference.get() != null) {
                outputWidth = weakReference.get().maxParamsWidth;
            }
            return loadResizedImage();
        }

        /**
         * 加载完成后设置到马赛克编辑控件
         * @param bitmap
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (weakReference.get() == null) {
                return;
            }
            weakReference.get().setMosaicBitmap(bitmap);
        }

        /**
         * CENTER_CROP keeps shrinking only while both sides exceed the target; CENTER_INSIDE keeps
         * shrinking while either side does.
         */
        private boolean checkSize(boolean widthExceeds, boolean heightExceeds) {
            if (this.scaleType == ScaleType.CENTER_CROP) {
                return widthExceeds && heightExceeds;
            } else {
                return widthExceeds || heightExceeds;
            }
        }

        /**
         * 按输出尺寸采样加载图片，再旋转、缩放
         *
         * @return Bitmap or null if fails.
         */
        private Bitmap loadResizedImage() {
            // Get size
            BitmapFactory.Options tempOptions = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; for an
            // unreadable file they come back as -1, the size loop ends at once and the later
            // decode returns null.
            tempOptions.inJustDecodeBounds = true;
            //获取尺寸
            decode(tempOptions);
            /**
             * 压缩宽高逻辑
             */
            int scale = 1;
            int sourceW, sourceH;

            sourceW = tempOptions.outWidth;
            sourceH = tempOptions.outHeight;

            // Example with CENTER_INSIDE, a 4000x3000 source and a 1080x1900 target: 4000/1, /2
            // and /3 (4000, 2000, 1333) exceed 1080, /4 gives 1000 and 3000/4 = 750 is under 1900,
            // so the loop stops at 4 and steps back to 3, keeping the sample no smaller than the
            // target.
            while (checkSize((sourceW / (scale)) > outputWidth, (sourceH / (scale)) > outputHeight)) {
                scale++;
            }
            //退回上一档采样率
            scale--;
            if (scale < 1) {
                scale = 1;
            }

            // Load bitmap resized
            BitmapFactory.Options resizedOptions = new BitmapFactory.Options();
            // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes at half size,
            // 2000x1500.
            resizedOptions.inSampleSize = scale;
            // RGB_565 uses two bytes per pixel and has no alpha channel.
            resizedOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            resizedOptions.inPurgeable = true;
            // 32 KB scratch buffer the decoder uses for this call.
            resizedOptions.inTempStorage = new byte[32 * 1024];
            Bitmap sampledBitmap = decode(resizedOptions);
            if (sampledBitmap == null) {
                return null;
            }

            // Rotate
            Bitmap rotatedBitmap = rotateImage(sampledBitmap);

            // Scale
            return scaleBitmap(rotatedBitmap);
        }

        protected Bitmap decode(BitmapFactory.Options options) {
            return BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        }

        /**
         * Calculate the dimensions to scale the given w/h.
         *
         */
        private int[] getScaleSize(int resourceWidth, int resourceHeight) {
            // Computes the size the bitmap is scaled to, keeping its aspect ratio. CENTER_INSIDE
            // fixes the side that needs the most shrinking, so both sides fit; CENTER_CROP fixes
            // the side that needs the least, so the other overflows. Continuing the example,
            // 2000x1500 against 1080x1900 gives ratios 1.85 and 0.79, so width is fixed: 1080 by
            // 1080/2000*1500 = 810. Images smaller than the target are scaled up the same way.
            boolean scaled;
            //宽缩小比例，高缩小比例
            float widthScale = (float) resourceWidth / (float) outputWidth;
            float heightScale = (float) resourceHeight / (float) outputHeight;

            if (this.scaleType == ScaleType.CENTER_CROP) {
                //这里表示宽度缩放超过大于高度缩放，则以比其缩放少的为基值
                scaled = widthScale > heightScale;
            } else {
                scaled = widthScale < heightScale;
            }
            float scaledWidth;
            float scaledHeight;
            if (scaled) {
                //以输出高度为基值
                scaledHeight = (float) this.outputHeight;
                scaledWidth = scaledHeight / resourceHeight * resourceWidth;
            } else {
                //以输出宽度为基值
                scaledWidth = (float) this.outputWidth;
                scaledHeight = scaledWidth / resourceWidth * resourceHeight;
            }

            return new int[]{Math.round(scaledWidth), Math.round(scaledHeight)};
        }

        private Bitmap rotateImage(Bitmap bitmap) {
            // A null sample passes straight through.
            if (bitmap == null) {
                return null;
            }

            int imageOrientation = getImageOrientation(imageFile.getAbsolutePath());
            // Only orientations of 90, 180 and 270 rotate; the source is recycled once the rotated
            // copy exists.
            if (imageOrientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(imageOrientation);

                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                return rotatedBitmap;
            }

            return bitmap;
        }

        /**
         * Maps the EXIF orientation tag to degrees; mirrored and unknown orientations count as 0.
         */
        protected int getImageOrientation(String imagePath) {
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        }

        private Bitmap scaleBitmap(Bitmap bitmap) {
            // createScaledBitmap can return the same object when the size is unchanged, so the
            // source is recycled only when a new bitmap came back.
            int[] dstSize = this.getScaleSize(bitmap.getWidth(), bitmap.getHeight());
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, dstSize[0], dstSize[1], true);
            if (resized != bitmap) {
                bitmap.recycle();
                System.gc();
                bitmap = resized;
            }

            // For CENTER_CROP the overflow is cut evenly from both sides, leaving exactly the
            // target size; for example 1200 wide against a 1080 target starts the crop at x = 60.
            if (this.scaleType == ScaleType.CENTER_CROP) {
                float deltaX = dstSize[0] - this.outputWidth;
                float deltaY = dstSize[1] - this.outputHeight;
                Bitmap cropped = Bitmap.createBitmap(bitmap, (int) (deltaX / 2), (int) (deltaY / 2), (int) (dstSize[0] - deltaX),
                        (int) (dstSize[1] - deltaY));
                if (cropped != bitmap) {
                    bitmap.recycle();
                    bitmap = cropped;
                }
            }

            return bitmap;
        }
    }

    /**
     * Target box for LoadImageFileTask, computed once in init from the screen size.
     */
    private int maxParamsWidth;
    private int maxParamsHeight;

    /**
     * 设置Tab按钮对应的切换项。
     */
    private void initListView() {
        // onTabChange switches on getCheckedIndex; its cases 0 to 5 run crop, filter, label,
        // paster, mosaic and text, the same order the tabs are added here.
        mTvRight.setVisibility(VISIBLE);

        mTabGroup = new TabGroup();
        mTabGroup.addView(findViewById(R.id.tab_clip));
        mTabGroup.addView(findViewById(R.id.tab_filter));
        tabLabel = findViewById(R.id.tab_label);
        tabPaster = findViewById(R.id.tab_paster);
        mMosaicTextView = findViewById(R.id.tab_mosaic);
        tabText = findViewById(R.id.tab_text);

        mTabGroup.addView(tabLabel);
        mTabGroup.addView(tabPaster);
        mTabGroup.addView(mMosaicTextView);
        mTabGroup.addView(tabText);
    }

    private void add2Control() {
        mTabGroup.setOnTabChangeListener(this);
    }

    /**
     * 底部切换点击事件
     */
    @Override
    public void onTabChange() {
        // Every case acts on the current page. Label and paster do nothing for a photo whose
        // isClickControl is false, that is one more than three times as tall as wide; crop and
        // mosaic record their change ids later, in setCropImage and in the mosaic panel's buttons.
        switch (mTabGroup.getCheckedIndex()) {
            case 0:
                // Crop, filter, label and paster report a publish_edit_event analytics event
                // before acting; the mosaic and text tabs do not.
                Map<String, Object> eventData1 = new HashMap<>();
                eventData1.put("eventId", "publish_edit_event");
                eventData1.put("editPhotos", "裁剪图片");
                MobclickAgentUtils.onEvent(eventData1);
                startCrop();
                break;
            case 1:
                Map<String, Object> eventData2 = new HashMap<>();
                eventData2.put("eventId", "publish_edit_event");
                eventData2.put("editPhotos", "添加滤镜");
                MobclickAgentUtils.onEvent(eventData2);
                showFilter();
                break;
            case 2:
                // Gated on currentPhotoPosition, set by the page callback from calculateImage,
                // rather than on the pager's current item.
                if (!mMediaInfoList.get(currentPhotoPosition).editImageModel.isClickControl) {
                    return;
                }
                Map<String, Object> eventData3 = new HashMap<>();
                eventData3.put("eventId", "publish_edit_event");
                eventData3.put("editPhotos", "添加标签");
                MobclickAgentUtils.onEvent(eventData3);
                //显示标签
                int currentItem = mViewPager2.getCurrentItem();
                RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
                //绘制的大框框
                if (recyclerViewImpl.getChildAt(currentItem) == null) {
                    return;
                }
                View childAt = recyclerViewImpl.getChildAt(currentItem).findViewById(R.id.itemEditViewLabel);
                if (childAt == null) {
                    return;
                }
                RandomDragEditTagLayout randomLayout = (RandomDragEditTagLayout)childAt;
                //一个图片最多八个标签
                if (randomLayout.getChildCount() >= 8) {
                    ToastUtil.showAnimToast(mActivity, "每张图片最多标记8个标签");
                    return;
                }
                showLabel();
                break;
            case 3:
                if (!mMediaInfoList.get(currentPhotoPosition).editImageModel.isClickControl) {
                    return;
                }
                //动态贴图
                Map<String, Object> eventData4 = new HashMap<>();
                eventData4.put("eventId", "publish_edit_event");
                eventData4.put("editPhotos", "添加贴纸");
                MobclickAgentUtils.onEvent(eventData4);
                // Mosaic mode is turned off on the page's StickerView before a sticker is picked.
                getEditView().setMosaicMode(false);
                showPasser();
                break;
            case 4:
                //绘制马赛克
                showMosaic();
                break;
            case 5:
                StickerView editView = getEditView();
                // A new text sticker starts with the placeholder text, white text and a
                // transparent border; it is added to the page, the text panel opens for it, and
                // change 5 is recorded so saveStickersByPosition will store it.
                TextSticker textSticker = new TextSticker(getContext());
                textSticker.setTextColor(Color.WHITE).setBorderColor(Color.TRANSPARENT).setText("请输入文字").setDrawable(textSticker.createTransDrawable("请输入文字")).resizeText();
                editView.addSticker(textSticker, 1);
                addInputTextStyle();
                //clear
                updateEditStatus(mMediaInfoList.get(mViewPager2.getCurrentItem()), 5);
                break;
        }
    }

    /**
     * 开始剪切
     */
    private void startCrop() {
        int currentItem = mViewPager2.getCurrentItem();
        // The stickers and labels are saved into the model before cropping, because setCropImage
        // removes this page's view and binds it again.
        saveStickersByPosition(currentItem);
        setLabelParams(getViewPager(mViewPager2), currentItem);
        // Source priority matches startLoadImageFileTask: mosaic image, then crop, then original.
        String srcImagePath = mMediaInfoList.get(currentItem).originalPath;
        if (!PetStringUtils.isEmpty(mMediaInfoList.get(currentItem).croppedPath)) {
            srcImagePath = mMediaInfoList.get(currentItem).croppedPath;
        }
        if (!PetStringUtils.isEmpty(mMediaInfoList.get(currentItem).mosaicPath)) {
            srcImagePath = mMediaInfoList.get(currentItem).mosaicPath;
        }
        Uri source = Uri.fromFile(new File(srcImagePath));
        String targetName = DateTimeUtil.getCurrentDateYYYYMMDDUHMMSS();
        // Output goes to the app cache directory under a timestamped name, as JPEG at quality 90
        // with free-style cropping off; UCrop.start opens the crop screen for a result delivered
        // to mActivity.
        UCrop uCrop = UCrop.of(source, Uri.fromFile(new File(mActivity.getCacheDir(), targetName + "_FeedCrop.jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options);
        uCrop.start(mActivity);
    }

    private void initColorData() {
        int[] colorTyes = {R.mipmap.text_color1, R.mipmap.text_color2, R.mipmap.text_color3, R.mipmap.text_color4, R.mipmap.text_color5, R.mipmap.text_color6, R.mipmap.text_color7, R.mipmap.text_color8, R.mipmap.text_color9, R.mipmap.text_color10, R.mipmap.text_color11, R.mipmap.text_color12, R.mipmap.text_color13, R.mipmap.text_color14, R.mipmap.text_color15, R.mipmap.text_color16, R.mipmap.text_color17, R.mipmap.text_color18, R.mipmap.text_color19, R.mipmap.text_color20, R.mipmap.text_color21, R.mipmap.text_color22, R.mipmap.text_color23, R.mipmap.text_color24,};
        //边框颜色选择还需要再加一个默认
        int[] colorBorderTyes = {R.mipmap.text_border_2, R.mipmap.text_border_3, R.mipmap.text_border_4, R.mipmap.text_border_5, R.mipmap.text_border_6, R.mipmap.text_border_7, R.mipmap.text_border_8, R.mipmap.text_border_9, R.mipmap.text_border_10, R.mipmap.text_border_11, R.mipmap.text_border_12, R.mipmap.text_border_13, R.mipmap.text_border_14, R.mipmap.text_border_15, R.mipmap.text_border_16, R.mipmap.text_border_17, R.mipmap.text_border_18, R.mipmap.text_border_19, R.mipmap.text_border_20, R.mipmap.text_border_21, R.mipmap.text_border_22, R.mipmap.text_border_23, R.mipmap.text_border_24, R.mipmap.text_border_25};
        //textColor颜色，边框颜色
        int[] colors = {-1, -16777216, -122066, -30679, -11210, -1881, -4784345, -11548891, -14164050, -13391380, -14465281, -11053356, -10274870, -2800435, -2525774, -2123624, -5342355, -2973840, -2973840, -5459066, -8282241, -10519655, -8620891, -6184543};

        // colorTyes, colorBorderTyes and colors are indexed together, so all three must keep the
        // same length (24 each); a shorter border or colour array throws
        // ArrayIndexOutOfBoundsException.
        textColorModels = new ArrayList<>();
        textBorderModels = new ArrayList<>();
        // The border list starts with an extra transparent entry, so border item i+1 shares
        // colors[i] with text item i: text item 3 and border item 4 carry the same colour.
        SimpleColorModel colorModel = new SimpleColorModel();
        colorModel.picIntRes = R.mipmap.text_border_1;
        colorModel.picMapColor = Color.TRANSPARENT;
        textBorderModels.add(colorModel);
        for (int i = 0; i < colorTyes.length; i++) {
            SimpleColorModel simpleColorModel = new SimpleColorModel();
            simpleColorModel.picIntRes = colorTyes[i];
            simpleColorModel.picMapColor = colors[i];
            textColorModels.add(simpleColorModel);

            SimpleColorModel simpleColorModel2 = new SimpleColorModel();
            simpleColorModel2.picIntRes = colorBorderTyes[i];
            simpleColorModel2.picMapColor = colors[i];
            textBorderModels.add(simpleColorModel2);
            // An entry is preselected when its colour equals textColor or textBorderColor; both
            // fields start at 0.
            if (simpleColorModel.picMapColor == textColor){
                simpleColorModel.isSelected = true;
            }

            if (simpleColorModel2.picMapColor ==textBorderColor){
                simpleColorModel2.isSelected = true;
            }
        }
    }

    /**
     * 保存贴纸
     *
     * @param position
     */
    private void saveStickersByPosition(int position) {
        // Rebuilds the photo's sticker banks from the page's StickerView, but only when its change
        // set holds 3 (paster) or 5 (text); otherwise the stored banks stay as they are. Nothing
        // happens when the page has no attached child.
        RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
        if (recyclerViewImpl.getChildAt(position) == null) {
            return;
        }
        StickerView stickerView = recyclerViewImpl.getChildAt(position).findViewById(R.id.itemEditViewImageOut);
        List<Sticker> stickers = stickerView.getStickers();
        EditImageModel editImageModel = mMediaInfoList.get(position).editImageModel;
        if (editImageModel.editChangeSet.contains(3) || (editImageModel.editChangeSet.contains(5))) {
            // Both banks are cleared and refilled with keys 0, 1, 2 and so on in sticker order;
            // for example two image stickers and one text sticker give bank keys 0 and 1 and
            // bankText key 0.
            editImageModel.bankText.clear();
            editImageModel.bank.clear();
            if (stickers != null && stickers.size() > 0) {
                for (int i = 0; i < stickers.size(); i++) {
                    Sticker sticker = stickers.get(i);
                    if (sticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) sticker;
                        int borderColor = textSticker.getBorderColor();
                        String text = textSticker.getText();
                        int textColor = textSticker.getTextColor();
                        IMGText imgText = new IMGText();
                        // Matrix.getValues copies the sticker's nine matrix values into the
                        // IMGText array, carrying its position, scale and rotation.
                        textSticker.getMatrix().getValues(imgText.getMatrixArray());
                        imgText.setColor(textColor);
                        imgText.setText(text);
                        imgText.setBorderColor(borderColor);
                        editImageModel.bankText.put(editImageModel.bankText.size(), imgText);
                    } else {
                        // Image stickers keep only their matrix and file name; the bitmap is not
                        // stored in the bank here.
                        PetStickerItem petStickerItem = new PetStickerItem();
                        float[] matrix2Array = petStickerItem.matrixArray;
                        sticker.getMatrix().getValues(matrix2Array);
                        petStickerItem.fileName = sticker.getFileName();
                        editImageModel.bank.put(editImageModel.bank.size(), petStickerItem);
                    }
                }
            }
        }
    }

    /**
     * 获取ViewPager3内部的RecyclerViewImpl
     *
     * @param viewPager2
     * @return
     */
    private RecyclerViewImpl getViewPager(ViewPager3 viewPager2) {
        // The cast expects ViewPager3's first child to be its RecyclerViewImpl; any other first
        // child makes it throw ClassCastException.
        RecyclerView childAt = (RecyclerView) viewPager2.getChildAt(0);
        return (RecyclerViewImpl) childAt;
    }

    /**
     * 显示滤镜页面
     */
    private void showFilter() {
        // The chooser instance is reused; its listeners are set again on each show, bound to the
        // Photo that is current when it opens.
        if (filterChooser == null) {
            filterChooser = new FilterChooser();
        }
        int currentItem = mViewPager2.getCurrentItem();
        //取出当前数据，如果是筛选
        Photo photo = mMediaInfoList.get(currentItem);
        EditImageModel editImageModel = photo.editImageModel;
        filterChooser.setFilterPosition(editImageModel.selectedFilterPos);
        // Index 0 means no filter: the neutral lookup image at intensity 0 and no stored path. Any
        // other index loads the lookup image from str at full intensity and keeps the path in
        // gpuImagePath. The position is stored so the next show restores it, and change 2 is
        // recorded.
        filterChooser.setFilterChooserListener((str, index) -> {
            editImageModel.selectedFilterPos = index;
            GPUImageView gpuImgView = getGpuImgView();
            GPUImageLookupFilter mGPUImageLookupFilter = new GPUImageLookupFilter();
            //滤镜筛选判断
            if (index != 0) {
                mGPUImageLookupFilter.setBitmap(BitmapFactory.decodeFile(str));
                mGPUImageLookupFilter.setIntensity(1.0f);
                editImageModel.gpuImagePath = str;
            } else {
                mGPUImageLookupFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.alivc_svideo_effect_none));
                mGPUImageLookupFilter.setIntensity(0.0f);
                editImageModel.gpuImagePath = null;
            }
            photo.editImageModel = editImageModel;
            mMediaInfoList.set(currentItem, photo);
            gpuImgView.setFilter(mGPUImageLookupFilter);
            updateEditStatus(photo, 2);
        });

        //关闭或者打开滤镜相框
        filterChooser.setDismissListener(new DialogVisibleListener() {

            @Override
            public void onDialogDismiss() {
                // Showing the dialog hides the action bar and dismissing it brings the bar back,
                // through changeBgColor.
                changeBgColor(false);
            }

            @Override
            public void onDialogShow() {
                changeBgColor(true);
            }
        });



        //监听存储
        filterChooser.setOnEditVideoSelectedListener(new FilterChooser.OnEditVideoSelectedListener() {
            @Override
            public void onConfirm() {
                filterChooser.dismiss();
            }

            @Override
            public void onLongClickComparison(boolean selected) {
                //逻辑是： 若传true，进行intensity赋值 0.0 ，若传false，intensity赋值 1.0
                GPUImageLookupFilter mGPUImageLookupFilter = (GPUImageLookupFilter) getGpuImgView().getFilter();
                if (mGPUImageLookupFilter != null) {
                    if (selected) {
                        mGPUImageLookupFilter.setIntensity(0.0f);
                    } else {
                        mGPUImageLookupFilter.setIntensity(1.0f);
                    }
                    getGpuImgView().setFilter(mGPUImageLookupFilter);
                }
            }
        });
        filterChooser.show(getFragmentManager(), TAG_FILTER_CHOOSER);
    }

    /**
     * 编辑状态更新
     *
     * @param photo media对象
     */
    public void updateEditStatus(Photo photo, int changeId) {
        // Ids used here: 1 crop, 2 filter, 3 sticker, 4 mosaic, 5 text. A non-empty set makes
        // fetchBitmap render the photo, and 3 or 5 makes saveStickersByPosition rebuild its banks.
        photo.editImageModel.editChangeSet.add(changeId);
    }

    /**
     * 显示选择标签页面
     */
    private void showLabel() {
        //1.创建意图对象，指定跳转界面
        Intent intent = new Intent(mActivity, SelectLabelActivity.class);
        //2.添加Intent额外消息
        intent.putExtra("editType", "image");
        //3.开启界面并传递请求码
        mActivity.startActivityForResult(intent, 200);
    }

    /**
     * 选中的标签放到当前图片上，位置随机
     */
    public void addLabel(int type, int typeId, String title) {
        // Places a label chosen on the label screen at a random spot on the current page; nothing
        // happens when the page is not attached.
        View item = getViewPager(mViewPager2).getChildAt(mViewPager2.getCurrentItem());
        if (item == null) {
            return;
        }
        // Sizes come from the GPU image view's layout params, so they are the displayed size
        // rather than the file's pixels.
        ViewGroup.LayoutParams image = item.findViewById(R.id.itemEditViewImage).getLayoutParams();
        float[] position = createLabelRandom(image.width, image.height);
        RandomDragEditTagLayout labelLayout = item.findViewById(R.id.itemEditViewLabel);
        labelLayout.setMaxHeightWidth(image.height, image.width);
        // The fourth argument is true when the random x fraction is below 0.5, that is in the left
        // half.
        labelLayout.addEditTagView(title, position[0], position[1], position[0] < 0.5f, type, typeId);
    }

    /**
     * 创建标签 随机
     */
    private float[] createLabelRandom(int imageWidth, int imageHeight) {
        //屏幕宽
        float screenWidth = ScreenUtils.getScreenWidth(mActivity);
        // Works out where the image sits on screen and picks a random point inside it, returned as
        // fractions. The image is fitted to the screen width, then capped to the free height:
        // screen height minus 54 dp and 72 dp, and minus the status bar too on all-screen devices.
        int topHeightDif;
        int lastHeight;

        // Example: screen 1080 x 2340 px, density 3, not all-screen, image 1080 x 1440: ratio 0.75
        // and scaled height 1440; free height 2340 - 162 - 216 = 1962, so no cap; top offset (1962
        // - 1440) / 2 = 261 and left offset 0.
        float ratio = (float) imageWidth / (float) imageHeight;
        float originScaleHeight = (float) ((int) (screenWidth / ratio));
        float originScaleWidth = screenWidth;
        if (ScreenUtils.isAllScreenDevice(mActivity)) {
            topHeightDif = ScreenUtils.getScreenHeight(mActivity) - DisplayUtil.dp2px(54) - DisplayUtil.dp2px(72);
            lastHeight = topHeightDif - ScreenUtils.getStatusBarHeight(mActivity);
        } else {
            topHeightDif = ScreenUtils.getScreenHeight(mActivity) - DisplayUtil.dp2px(54);
            int bottomHeightDif = DisplayUtil.dp2px(72);
            lastHeight = topHeightDif - bottomHeightDif;
        }
        //取宽、高的模型

        if (originScaleHeight > lastHeight) {
            //如果计算后高大于可用高度，则可用高度为基值计算宽度
            originScaleHeight = lastHeight;
            originScaleWidth = originScaleHeight * ratio;
        }
        //上下偏移
        int itemViewTop = Double.valueOf((double) (lastHeight - originScaleHeight) / 2).intValue();
        //左右偏移
        int itemViewLeft = Double.valueOf((double) (screenWidth - originScaleWidth) / 2).intValue();

        int endX = (int) (itemViewLeft + originScaleWidth);
        Log.e("TAG", "startX : " + itemViewLeft);
        Log.e("TAG", "endX : " + endX);
        Random randomX = new Random();
        // X is drawn from itemViewLeft up to but not including endX; in the example, 0 to 1079.
        int randomNumX = randomX.nextInt(endX - itemViewLeft) + itemViewLeft;

        int endY = (int) (itemViewTop + originScaleHeight);
        Log.e("TAG", "startY : " + itemViewTop);
        Log.e("TAG", "endY : " + endY);
        Random randomY = new Random();

        // Y is drawn from itemViewTop up to but not including endY, and a negative span is
        // replaced by 1; in the example, 261 to 1700.
        int randomNumY = randomY.nextInt(endY - itemViewTop < 0 ? 1 : endY - itemViewTop) + itemViewTop;
        Log.e("TAG", "randomNumX : " + randomNumX);
        Log.e("TAG", "randomNumY : " + randomNumY);
        //计算百分比
        float percentX = (float) randomNumX / originScaleWidth;
        //表示控件从顶部偏移多少进行显示
        float percentY = (float) randomNumY / (float) (ScreenUtils.isAllScreenDevice(mActivity) ? ScreenUtils.getScreenHeight(mActivity) :
                ScreenUtils.getScreenHeight(mActivity) - ScreenUtils.getStatusBarHeight(mActivity));
        // X is divided by the scaled image width and Y by the screen height, less the status bar
        // on devices that are not all-screen; in the example X = 540 gives 0.5, so addLabel passes
        // false as the side flag.
        return new float[]{percentX, percentY};
    }

    /**
     * 显示马赛克
     */
    private void showMosaic() {
        // Stickers and labels are saved first because the mosaic confirm and cancel handlers
        // remove the page's child and bind the page again.
        saveStickersByPosition(mViewPager2.getCurrentItem());
        setLabelParams(getViewPager(mViewPager2), mViewPager2.getCurrentItem());
        // The panel is raised above the pages and its seek bar and paint width reset each time;
        // the invalidate is posted so it runs after the panel is visible.
        llMosaicView.bringToFront();
        llMosaicView.setVisibility(View.VISIBLE);
        indicatorSeekBar.setProgress(50);
        mosaicEditView.setMosaicPaintWidth(2);
        llMosaicView.setAnimation(AnimationUtils.moveToViewLocation());
        mosaicEditView.post(new Runnable() {
            @Override
            public void run() {
                mosaicEditView.invalidate();
            }
        });
    }

    /**
     * 显示贴纸
     */
    private void showPasser() {
        if (pasterChooser == null) {
            pasterChooser = new PasterChooser();
        }
        // Picking a sticker puts it in the bank under key size + 1 (a bank of 2 gets key 3), adds
        // a DrawableSticker carrying the file name to the page, closes the chooser and records
        // change 3; saveStickersByPosition later rebuilds the bank from the view with keys from 0.
        pasterChooser.setPasterSelectListener((bmp, innerPath) -> {
            if (editorImageAdapter == null) {
                return;
            }
            int currentItem = mViewPager2.getCurrentItem();
            StickerView editView = getEditView();
            PetStickerItem mPetStickerItem = new PetStickerItem();
            mPetStickerItem.bitmap = bmp;
            mPetStickerItem.fileName = innerPath;
            int size = mMediaInfoList.get(currentItem).editImageModel.bank.size();
            mMediaInfoList.get(currentItem).editImageModel.bank.put(size + 1, mPetStickerItem);
            //根据bitmap添加贴图
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getContext().getResources(), mPetStickerItem.bitmap);
            DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
            drawableSticker.setFileName(innerPath);
            editView.addSticker(drawableSticker, 4);
            pasterChooser.dismiss();
            //clear
            updateEditStatus(mMediaInfoList.get(currentItem), 3);
        });

        pasterChooser.setDismissListener(new DialogVisibleListener() {

            @Override
            public void onDialogDismiss() {
                changeBgColor(false);
            }

            @Override
            public void onDialogShow() {
                changeBgColor(true);
            }
        });
        pasterChooser.show(getFragmentManager(), TAG_PASTER_CHOOSER);
    }

    /**
     * Prefers mActivity's manager, then the context's when it is an AppCompatActivity; otherwise
     * returns null.
     */
    private FragmentManager getFragmentManager() {
        FragmentManager supportFragmentManager = null;
        if (mActivity != null) {
            supportFragmentManager = mActivity.getSupportFragmentManager();
        } else {
            Context context = getContext();
            if (context instanceof AppCompatActivity) {
                supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            }
        }
        return supportFragmentManager;
    }

    /**
     * Returns the current page's StickerView, or null when the page has no attached child.
     */
    private StickerView getEditView() {
        int currentItem = mViewPager2.getCurrentItem();
        RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
        //绘制的大框框
        if (recyclerViewImpl.getChildAt(currentItem) == null) {
            return null;
        }
        return recyclerViewImpl.getChildAt(currentItem).findViewById(R.id.itemEditViewImageOut);
    }

    @Override
    public void onClick(View v) {
        // Next or done: closes the text editing UI, is throttled by FastClickActivityUtil under
        // the EditorVideoActivity class name, shows the loading overlay, clears the previous run's
        // lists, snapshots the pages' stickers and labels, disables the button and starts
        // fetchBitmap.
        if (v.getId() == R.id.tvRight) {
            hideSoftKeyboard();
            hideTextMainLayout();
            if (FastClickActivityUtil.isFastClickActivity(EditorVideoActivity.class.getSimpleName())) {
                return;
            }
            //加载
            mLoadingFrame.setVisibility(VISIBLE);
            mLottieAnimationView.playAnimation();
            mLoadingFrame.setClickable(false);

            RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
            //清空所有
            tagModels.clear();
            photos.clear();
            //保存当前编辑状态到每个photo对象中
            saveEditMessage();
            mTvRight.setEnabled(false);
            fetchBitmap(recyclerViewImpl);
        }
    }

    /**
     * 设置标签参数
     *
     * @param recyclerViewImpl
     * @param photoIndex
     */
    private void setLabelParams(RecyclerViewImpl recyclerViewImpl, int photoIndex) {
        // Reads each RandomDragEditTagView on the page into a TagModel (side, title, position as
        // fractions, page index and type ids) and stores the list on the Photo in both tagModels
        // and editImageModel.tagModel; other children are skipped. Each call appends one more list
        // to the field tagModels, so repeated calls for a page add repeated entries until onClick
        // clears it. The page's child must be attached.
        List<TagModel> childTagModels = new ArrayList<>();
        //标签布局
        RandomDragEditTagLayout itemEditViewLabel = recyclerViewImpl.getChildAt(photoIndex).findViewById(R.id.itemEditViewLabel);
        //当前一个图片标签列表
        for (int i = 0; i < itemEditViewLabel.getChildCount(); i++) {
            View childAt = itemEditViewLabel.getChildAt(i);
            if (childAt instanceof RandomDragEditTagView) {
                RandomDragEditTagView randomDragEditTagView = (RandomDragEditTagView) childAt;
                TagModel tagModel = new TagModel();
                /**
                 * 标签方向
                 */
                if (randomDragEditTagView.isShowLeftView()) {
                    tagModel.direction = "left";
                } else {
                    tagModel.direction = "right";
                }
                //标签名
                tagModel.title = randomDragEditTagView.getTagText();
                //标签偏移
                tagModel.x = randomDragEditTagView.getPercentTransX();
                //栏目距离顶部移动：topHeight---百分比---基位偏移
                tagModel.y = randomDragEditTagView.getPercentTransY();

                tagModel.index = photoIndex;
                tagModel.type = randomDragEditTagView.getType();
                tagModel.typeId = randomDragEditTagView.getTypeId();

                childTagModels.add(tagModel);
            }
        }
        tagModels.add(childTagModels);
        mMediaInfoList.get(photoIndex).tagModels = childTagModels;
        mMediaInfoList.get(photoIndex).editImageModel.tagModel = childTagModels;
    }

    /**
     * 逻辑：
     * 1.原图片没有编辑，不用处理资源
     * 2.编辑过，更新编辑结果
     * 3.通知调用方，更新数据即可，更新下一步中的标签ui，通过key，index对应
     * 4.所以，仅对编辑的数据处理
     *
     * @param recyclerViewImpl
     */
    private void fetchBitmap(RecyclerViewImpl recyclerViewImpl) {
        // Created here, on the main thread that handles the button click, so result messages are
        // handled on the main thread.
        if (mCleanHandler == null) {
            mCleanHandler = new CleanHandler(new WeakReference<EditImageView>(EditImageView.this));
        }
        if (this.mTempPhotoMap == null) {
            this.mTempPhotoMap = new HashMap<>(16);
        }
        // Results from an earlier run are discarded before counting starts.
        this.mTempPhotoMap.clear();
        this.mRecyclerViewImpl = recyclerViewImpl;
        for (int i = 0; i < mMediaInfoList.size(); i++) {
            // tempPos ties each result back to its slot in mMediaInfoList.
            this.mMediaInfoList.get(i).tempPos = i;
            // Unedited photos are recorded right away; edited ones are rendered by
            // PetSaveStickerTask on a worker thread and come back as message 100. Example: with
            // three photos and only the middle one edited, positions 0 and 2 are recorded at once
            // and the listener fires when position 1's message arrives.
            if (this.mMediaInfoList.get(i).editImageModel.editChangeSet.isEmpty()) {
                publishResult(mMediaInfoList.get(i));
                PetLogs.debug("fetchBitmap", i);
            } else {
                ThreadUtils.runOnSubThread(new PetSaveStickerTask(this, mMediaInfoList.get(i), new OnImageResultCallback() {
                    @Override
                    public void onImageResult(Photo photo) {
                        PetLogs.debug("fetchBitmap", photo.tempPos);
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = photo;
                        EditImageView.this.mCleanHandler.sendMessage(msg);
                    }
                }));
            }
        }
    }

    private RecyclerViewImpl mRecyclerViewImpl;
    private CleanHandler mCleanHandler;

    /**
     * Synchronized on the view. Once the map holds as many entries as mMediaInfoList, the loading
     * overlay is hidden and a list built from the map's values goes to OnFinishListener, which
     * therefore must be set. If no photo was edited, this completes inside fetchBitmap's own loop.
     */
    private synchronized void publishResult(Photo photo) {
        PetLogs.debug("fetchBitmap", photo.tempPos);
        //回调
        this.mTempPhotoMap.put(photo.tempPos, photo);
        if (this.mTempPhotoMap.size() == this.mMediaInfoList.size()) {
            mLoadingFrame.setVisibility(GONE);
            PetLogs.debug(this.mTempPhotoMap);
            List<Photo> list = photos = new ArrayList<Photo>(mTempPhotoMap.values());
            mOnFinishListener.onComplete(list);
        }

    }

    /**
     * Implemented inside fetchBitmap, where each reported photo is posted to CleanHandler as
     * message 100.
     */
    public interface OnImageResultCallback {
        /**
         * 仅回调编辑后的图片，没有编辑的不处理
         *
         * @param photo
         */
        void onImageResult(Photo photo);
    }

    /**
     * While a sticker is being touched the pager stops taking user swipes; releasing turns them
     * back on.
     */
    @Override
    public void onStickerTouch(boolean isTouch) {
        if (isTouch) {
            //触摸关闭
            mViewPager2.setUserInputEnabled(false);
        } else {
            mViewPager2.setUserInputEnabled(true);
        }
    }

    /**
     * Closes an open text panel when the host stops; the keyboard is only asked to hide when the
     * layout listener last saw it open.
     */
    public void onStop() {
        if (rlTextMainLayout.getVisibility() == VISIBLE){
            if (!isHide){
                hideSoftKeyboard();
            }
            hideTextMainLayout();
            rlTextMainLayout.setAnimation(AnimationUtils.moveToViewBottom());
        }
    }

    public interface OnFinishListener {
        void onComplete(List<Photo> photos);
    }

    /**
     * Prepares one edited photo for SaveStickersTask: it loads the page's current image cut to
     * screen size, gets a filtered bitmap from the page's GPUImageView, and starts
     * SaveStickersTask with the page's StickerView. It runs on a worker thread through ThreadUtils
     * and returns early if the view is gone.
     */
    public class PetSaveStickerTask implements Runnable {

        final private WeakReference<EditImageView> weakReference;
        private OnImageResultCallback mResultCallback;
        private Photo mPhoto;
        private int mIndex;

        public PetSaveStickerTask(EditImageView editImageView, Photo photo, OnImageResultCallback callback) {
            this.mPhoto = photo;
            // mIndex is the tempPos fetchBitmap just set, that is the photo's position in the list
            // and the child index looked up below.
            this.mIndex = photo.tempPos;
            this.mResultCallback = callback;
            this.weakReference = new WeakReference<>(editImageView);
        }

        @Override
        public void run() {
            if (weakReference.get() == null) {
                return;
            }
            //根据路径切割适合屏幕大小的子区域
            // The page's current image, as the adapter loads it: the mosaic, else the crop, else the original.
            String path = !PetStringUtils.isEmpty(mPhoto.mosaicPath) ? mPhoto.mosaicPath
                    : !PetStringUtils.isEmpty(mPhoto.croppedPath) ? mPhoto.croppedPath : mPhoto.originalPath;
            Bitmap middleBitmap = BitmapUtil.getMiddleBitmap(path, ScreenUtils.getScreenWidth(weakReference.get().getContext()), ScreenUtils.getScreenHeight(weakReference.get().getContext()));
            // width / height decides the path: at 1/3 or below, such as 1000 x 4000 giving 0.25,
            // the filter is applied to the cut middle bitmap; otherwise the GPUImage's own image
            // is filtered.
            float ratio = (float) middleBitmap.getWidth() / (float) middleBitmap.getHeight();
            if (weakReference.get() == null) {
                return;
            }
            // The page must still be attached in mRecyclerViewImpl, which fetchBitmap stored for
            // this run.
            GPUImageView gpuImageView = weakReference.get().mRecyclerViewImpl.getChildAt(mIndex).findViewById(R.id.itemEditViewImage);

            //长图保存贴纸
            Bitmap resultBitmap;
            float floatRatio = 1f / 3f;
            if (ratio <= floatRatio) {
                //长图对切割后的图片应用滤镜
                resultBitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied(middleBitmap);
            } else {
                resultBitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
            }
            //gpu绑定View
            StickerView stickerView = weakReference.get().mRecyclerViewImpl.getChildAt(mIndex).findViewById(R.id.itemEditViewImageOut);
            // The filtered bitmap goes to SaveStickersTask, which adds the stickers and reports
            // through mResultCallback.
            SaveStickersTask task = new SaveStickersTask(weakReference.get().mActivity, gpuImageView, stickerView, mIndex, mResultCallback);
            task.execute(resultBitmap);
        }
    }

    /**
     * Entry point once the photo list is known: keeps the caller's list, so edits land in those
     * Photo objects, prepares models, binds the adapter, opens selectedPos and sets the button
     * text. calculateImage must run before setNewData so every Photo has an editImageModel when
     * pages bind. The counter starts at 1/n, for example 1/4 for four photos.
     */
    public void setParam(List<Photo> mediaInfoList, boolean isCamera, int selectedPos, boolean mIsReEditAction) {
        this.mMediaInfoList = mediaInfoList;
        this.isCamera = isCamera;
        this.mIsReEditAction = mIsReEditAction;
        //第一页
        mTvCount.setText(String.format("1/%d", mediaInfoList.size()));
        //初始化编辑数据
        calculateImage(mediaInfoList);
        this.editorImageAdapter.setNewData(mediaInfoList);
        this.selectedPos = selectedPos;
        mViewPager2.setCurrentItem(selectedPos,false);
        if (this.mIsReEditAction == true) {
            //重新编辑
            mTvRight.setText("完成");
        } else {
            mTvRight.setText("下一步");
        }
        //初始化马赛克数值
        initMosaicConfig();
    }

    /**
     * 媒体数据
     *
     * @param mediaInfoList
     */
    private void calculateImage(final List<Photo> mediaInfoList) {
        //初始化滤镜等内存释放等数据
        for (int i = 0; i < mediaInfoList.size(); i++) {
            // Only photos without an editImageModel get one, so a re-edited list keeps its earlier
            // edits.
            Photo photo = mediaInfoList.get(i);
            if (photo.editImageModel == null) {
                EditImageModel editImageModel = new EditImageModel();
                //记录上一次的图片宽高
                editImageModel.lastWidth = photo.width;
                editImageModel.lastHeight = photo.height;
                // isClickControl is false for images more than three times as tall as wide: 1080 x
                // 3600 has 3600 > 3240, so labels and stickers are disabled. Stored sizes are used
                // when both are non-zero; otherwise the original file's bounds are decoded.
                if (photo.height != 0 && photo.width != 0) {
                    if (photo.height > 3 * photo.width) {
                        //de-emphasize
                        editImageModel.isClickControl = false;
                    } else {
                        //emphasize
                        editImageModel.isClickControl = true;
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(photo.originalPath, options);

                    int width = options.outWidth;
                    int height = options.outHeight;
                    if (height > width * 3) {
                        //de-emphasize
                        editImageModel.isClickControl = false;
                    } else {
                        //emphasize
                        editImageModel.isClickControl = true;
                    }
                }

                //滤镜，初始值
                editImageModel.selectedFilterPos = 0;
                GPUImageLookupFilter filter = new GPUImageLookupFilter();
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.alivc_svideo_effect_none);
                filter.setBitmap(bitmap);
                //原图路径
                editImageModel.originalImagePath = photo.originalPath;
                //绑定编辑类
                photo.editImageModel = editImageModel;
                //数据刷新
                mediaInfoList.set(i, photo);
            }
        }
        // A second page callback, alongside the one in initView, keeps currentPhotoPosition, the
        // n/m counter (shown only for more than one photo) and the label and paster tab styling in
        // step with the page.
        mViewPager2.registerOnPageChangeCallback(new ViewPager3.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPhotoPosition = position;
                if (mediaInfoList.size() > 1) {
                    mTvCount.setText(position + 1 + "/" + mediaInfoList.size());
                    mTvCount.setVisibility(View.VISIBLE);
                } else {
                    mTvCount.setVisibility(View.GONE);
                }
                //第一项，选择第二项
                if (position == 1) {
                    mViewPager2.setUserInputEnabled(true);
                }
                if (mediaInfoList.get(position).editImageModel.isClickControl) {
                    //emphasize
                    tabLabel.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.edit_icon_label_white), null, null);
                    tabPaster.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.edit_icon_paster_white), null, null);

                    tabLabel.setTextColor(getResources().getColor(R.color.white));
                    tabPaster.setTextColor(getResources().getColor(R.color.white));
                } else {
                    //de-emphasize
                    tabLabel.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.edit_icon_label_unable), null, null);
                    tabPaster.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.edit_icon_paster_unable), null, null);

                    tabLabel.setTextColor(getResources().getColor(R.color.app_txt_help_color));
                    tabPaster.setTextColor(getResources().getColor(R.color.app_txt_help_color));
                }
            }
        });

    }

    private EditorImageAdapter editorImageAdapter;
    private EmailCenterTextView mMosaicTextView;
    private LinearLayout llMosaicView;
    private MosaicEditView mosaicEditView;
    private IndicatorSeekBar indicatorSeekBar;
    private ImageView chooserBottomControlCancel;
    private ImageView chooserBottomControlConfirm;

    public void onStart() {
    }

    private boolean isEditCropChanged = false;

    /**
     * 设置裁剪后的图片
     *
     * @param uri 裁剪结果
     */
    public void setCropImage(Uri uri) throws Exception {
        // Applies a crop result to the current page: the crop becomes the page's image, the mosaic
        // image and strokes are dropped, size and isClickControl are recomputed from the cropped
        // file, change 1 is recorded and the page and mosaic editor are reloaded. If the page has
        // no attached child it returns before any of this.
        int currentItem = mViewPager2.getCurrentItem();
        isEditCropChanged = true;
        RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
        //绘制的大框框
        if (recyclerViewImpl.getChildAt(currentItem) == null) {
            return;
        }
        recyclerViewImpl.removeViewAt(currentItem);
        //获取当前裁剪的图片，这里需要根据编辑的图片计算宽高
        String path = FileUriUtils.getByUri(mActivity, uri);
        //裁剪时记录上次裁剪宽高
        Photo photo = mMediaInfoList.get(currentItem);
        // lastWidth and lastHeight keep the size from before this crop.
        photo.editImageModel.lastWidth = photo.width;
        photo.editImageModel.lastHeight = photo.height;
        //裁剪后置空马赛克
        photo.croppedPath = path;
        photo.mosaicPath = null;
        photo.editImageModel.mMosaics.clear();
        updateEditStatus(photo, 1);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode of the cropped file gives the new width and height.
        BitmapFactory.decodeFile(path, options);
        photo.height = options.outHeight;
        photo.width = options.outWidth;
        if (photo.height > 3 * photo.width) {
            photo.editImageModel.isClickControl = false;
        } else {
            photo.editImageModel.isClickControl = true;
        }
        //加载显示
        editorImageAdapter.setData(currentItem, photo);
        startLoadImageFileTask(photo);
        //设置界面显示
        //enable
        if (mMediaInfoList.get(currentItem).editImageModel.isClickControl) {
            // Same tab styling the page callback in calculateImage applies, refreshed here because
            // isClickControl may have changed.
            tabLabel.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.edit_icon_label_white), null, null);
            tabPaster.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.edit_icon_paster_white), null, null);
            tabLabel.setTextColor(getResources().getColor(R.color.white));
            tabPaster.setTextColor(getResources().getColor(R.color.white));
        } else {
            //unable
            tabLabel.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.edit_icon_label_unable), null, null);
            tabPaster.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.edit_icon_paster_unable), null, null);
            tabLabel.setTextColor(getResources().getColor(R.color.app_txt_help_color));
            tabPaster.setTextColor(getResources().getColor(R.color.app_txt_help_color));
        }
    }

    /**
     * 背景变化
     */
    public synchronized void changeBgColor(boolean showBg) {
        // Whether shown or hidden, the background and status bar are set to black and the
        // light-status-bar flag is dropped; only the action bar's visibility depends on showBg.
        mEditorBg.setBackgroundResource(R.color.black);
        mActivity.getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setAndroidNativeLightStatusBar(mActivity, false);
        if (showBg) {
            mActionBar.setVisibility(INVISIBLE);
        } else {
            mActionBar.setVisibility(VISIBLE);
        }
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // setSystemUiVisibility replaces all flags: dark true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // for dark icons, false uses LAYOUT_STABLE instead; both keep LAYOUT_FULLSCREEN.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public OnFinishListener getOnFinishListener() {
        return mOnFinishListener;
    }

    private OnFinishListener mOnFinishListener;

    /**
     * 关闭按钮
     */
    public void onBackPressed() {
        // Always finishes the activity. Outside the camera flow the edits are first saved into the
        // Photo objects and the list is handed back through the static MediaResult.photos with
        // result code 200.
        hideSoftKeyboard();
        hideTextMainLayout();
        if (!this.isCamera) {
            //保存当前编辑状态到每个photo对象中
            saveEditMessage();
            //关闭界面了，相册取值，
            MediaResult.photos = mMediaInfoList;
            Log.e("TAG", "Result.photos.toString() : " + MediaResult.photos.toString());
            mActivity.setResult(200);
        }
        mActivity.finish();
    }

    /**
     * 界面结束、主动退出后，保存当前编辑状态
     */
    private void saveEditMessage() {
        // Saves stickers and labels page by page in order and stops at the first page with no
        // attached child, so later pages are skipped too.
        RecyclerViewImpl recyclerViewImpl = getViewPager(mViewPager2);
        for (int i = 0; i < mMediaInfoList.size(); i++) {
            if (recyclerViewImpl.getChildAt(i) == null) {
                return;
            }
            saveStickersByPosition(i);
            setLabelParams(recyclerViewImpl, i);
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.mOnFinishListener = onFinishListener;
    }
}
