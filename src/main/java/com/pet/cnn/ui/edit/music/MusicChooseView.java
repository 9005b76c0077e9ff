/*
 * Lets the user pick background music from a horizontal list of online tracks, alongside seek bars
 * for original-sound and background-music volume. Construction inflates the layout, builds the
 * adapter and starts a MusicLoader that fills the list and pages in more tracks as the user
 * scrolls near the end. A tapped item goes through setMusicSelected: local tracks are reported at
 * once, while remote ones are downloaded first with progress drawn on the item. Confirm reports
 * the choice and caches it, the back key restores that cached choice, and cancel falls back to the
 * original-sound entry at index 0.
 */
package com.pet.cnn.ui.edit.music;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.pet.cnn.R;
import com.pet.cnn.config.Constants;
import com.pet.cnn.ui.camera.base.http.MusicFileBean;
import com.pet.cnn.ui.camera.base.utils.MD5Utils;
import com.pet.cnn.ui.camera.base.utils.UriUtils;
import com.pet.cnn.ui.camera.downloader.FileDownloaderCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the confirm and cancel buttons and as the seek bar listener
 * for both volume bars.
 */
public class MusicChooseView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "MusicChooseView";

    private RecyclerView musicRecycler;
    private LinearLayout musicLinear, musicRecyclerLinearBg;
    private LinearLayout musicOriginalSoundLinear;
    private SeekBar musicOriginalSoundSeekBar;
    private SeekBar musicBGM;
    private LinearLayout musicBGMLinear;
    private ImageView chooserBottomControlConfirm;
    private ImageView chooserBottomControlCancel;

    /**
     * Only read by setVisibleStatus, where it gates whether isShowed is set.
     */
    private boolean isViewAttached;

    /**
     * mCacheMusic and mCachePosition hold the last confirmed choice so the back key can undo
     * unconfirmed taps; mSelectMusic and mSelectPosition hold the current tap.
     */
    private int mCacheStartTime;
    private MusicFileBean mSelectMusic, mCacheMusic;
    private int mCachePosition = 0, mSelectPosition;

    /**
     * Java runs field initializers before each constructor body, so mRecordTime, mOnlineMusicList
     * and mPlayHandler already exist when init() runs.
     */
    public MusicChooseView(Context context) {
        super(context);
        init();
    }

    public MusicChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The view must be built before the data, because the load callback writes into mMusicAdapter,
     * which initView creates.
     */
    private void init() {
        initView();
        initData();
    }

    private void initData() {
        // The guard means the loader is created and the first load is started only once per view.
        if (musicLoader == null) {
            musicLoader = new MusicLoader(getContext());
            musicLoader.setCallback(new MusicLoader.LoadCallback() {
                @Override
                public void onSearchNetMusicCompleted(List<EffectBody<MusicFileBean>> musicFileBeans) {

                }

                @Override
                public void onLoadNetMusicCompleted(List<EffectBody<MusicFileBean>> musicFileBeans) {
                    // Pages are appended, so the list keeps earlier results, and the whole
                    // accumulated list is handed back to the adapter each time.
                    mOnlineMusicList.addAll(musicFileBeans);
                    mMusicAdapter.setData(mOnlineMusicList, 0);
                }

                @Override
                public void onLoadLocalMusicCompleted(List<EffectBody<MusicFileBean>> musicFileBeans) {

                }
            });
            musicLoader.loadAllMusic();
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_music_view_chooser_music, this, true);
        musicLinear = findViewById(R.id.musicLinear);
        musicRecyclerLinearBg = findViewById(R.id.musicRecyclerLinearBg);
        musicOriginalSoundLinear = findViewById(R.id.musicOriginalSoundLinear);
        musicOriginalSoundSeekBar = findViewById(R.id.musicOriginalSoundSeekBar);
        musicBGMLinear = findViewById(R.id.musicBGMLinear);
        musicBGM = findViewById(R.id.musicBGM);
        musicRecycler = findViewById(R.id.musicRecycler);
        chooserBottomControlConfirm=findViewById(R.id.chooserBottomControlConfirm);
        chooserBottomControlCancel=findViewById(R.id.chooserBottomControlCancel);
        chooserBottomControlConfirm.setOnClickListener(this);
        chooserBottomControlCancel.setOnClickListener(this);
        // 防止点击事件穿透下发
        setFocusable(true);
        musicRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        musicOriginalSoundSeekBar.setOnSeekBarChangeListener(this);
        musicBGM.setOnSeekBarChangeListener(this);
        // 点击空白处取消，bgm不变
        musicLinear.setOnClickListener(v -> {
            musicSelectListener.onCancel();
        });
        // 父容器拦截所有触摸事件，防止触摸事件下发
        musicRecyclerLinearBg.setOnClickListener(v -> {
        });
        // 原声盘处于选中状态，则音量调节过滤
        if (mSelectPosition == 0) {
            musicBGMLinear.setVisibility(View.INVISIBLE);
        } else {
            musicBGMLinear.setVisibility(View.VISIBLE);
        }
        // setStreamDuration passes the record time to the adapter again if it changes after
        // construction.
        if (mMusicAdapter == null) {
            mMusicAdapter = new MusicAdapter();
            mMusicAdapter.setStreamDuration(mRecordTime);
            mMusicAdapter.setOnMusicSeekListener(new MusicAdapter.OnMusicSeek() {

                @Override
                public void onSeekStop(long progress) {
                }

                @Override
                public void onSelectMusic(final int position, EffectBody<MusicFileBean> musicFile) {
                    // Every item tap goes through setMusicSelected, which handles both local and
                    // remote tracks.
                    setMusicSelected(position, musicFile);
                }
            });
        }
        musicRecycler.setAdapter(mMusicAdapter);
        musicRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItem = recyclerView.getAdapter().getItemCount();
                    int lastPos = layoutManager.findLastVisibleItemPosition();
                    int count = recyclerView.getChildCount();
                    // Paging starts once the view settles near the end of the list. For example,
                    // with 20 items and the last visible at position 16, 16 > 15 triggers
                    // loadMoreOnlineMusic. The count > 5 check stops a short list that fits on
                    // screen from paging.
                    if (lastPos > totalItem - 5 && count > 5) {
                        musicLoader.loadMoreOnlineMusic();
                    }
                }
            }
        });
    }

    /**
     * Records the tap as the current choice right away. Index 0 is the original-sound entry, which
     * has no background volume, so the volume row is hidden for it.
     */
    private void setMusicSelected(int position, EffectBody<MusicFileBean> musicFileBean) {
        MusicFileBean musicFile = musicFileBean.getData();
        mSelectMusic = musicFile;
        this.mSelectPosition = position;
        if (position == 0) {
            musicBGMLinear.setVisibility(View.INVISIBLE);
        } else {
            musicBGMLinear.setVisibility(View.VISIBLE);
        }
        if (musicFileBean.isLocal()) {
            onMusicSelected(musicFile, position);
            selectMusic(position);
        } else {
            // The item is marked as downloading at once, before the downloader reports its start.
            mMusicAdapter.notifyDownloadingStartOnClick((MusicAdapter.MusicViewHolder) musicRecycler.findViewHolderForAdapterPosition(position));
            musicLoader.downloadMusic(musicFile, new FileDownloaderCallback() {

                @Override
                public void onStart(int id, long soFarBytes, long totalBytes, int speed) {
                    super.onStart(id, soFarBytes, totalBytes, speed);
                    // The view holder is looked up again on every callback, because rows may be
                    // recycled while the download runs.
                    mMusicAdapter.notifyDownloadingStart((MusicAdapter.MusicViewHolder) musicRecycler.findViewHolderForAdapterPosition(position), musicFileBean);
                }

                @Override
                public void onProgress(int id, long soFarBytes, long totalBytes, long written, int progress) {
                    super.onProgress(id, soFarBytes, totalBytes, written, progress);
                    mMusicAdapter.updateProcess((MusicAdapter.MusicViewHolder) musicRecycler.findViewHolderForAdapterPosition(position), progress, position);
                }

                @Override
                public void onFinish(int id, String filePath) {
                    super.onFinish(id, filePath);
                    // The downloaded path is stored on the bean even when the user has moved on,
                    // so a later tap on this item can use the file.
                    musicFileBean.getData().setPath(filePath);
                    if (mMusicAdapter == null) {
                        return;
                    }
                    // The selection is applied only if this item is still the adapter's selected
                    // one. A download that finishes after the user tapped a different item does
                    // not override that newer choice.
                    if (position != mMusicAdapter.getSelectIndex()) {
                    } else {
                        onMusicSelected(musicFileBean.getData(), position);
                        selectMusic(position);
                    }
                    mMusicAdapter.notifyDownloadingComplete((MusicAdapter.MusicViewHolder) musicRecycler.findViewHolderForAdapterPosition(position), musicFileBean, position);
                }

                @Override
                public void onError(BaseDownloadTask task, Throwable e) {
                    super.onError(task, e);
                    // The error message is shown as a toast. The item's downloading state is not
                    // reset here.
                    ToastUtil.showToast(getContext(), e.getMessage());
                }
            });
        }
    }

    private void onMusicSelected(MusicFileBean musicFile, int position) {
        // RecyclerView throws IllegalStateException when notified during layout or scrolling. That
        // case is logged instead of crashing the view.
        try {
            mMusicAdapter.notifyItemChanged(position);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty uri takes precedence over path, because it is parsed second.
     */
    private void prepareMusicInfo(MusicFileBean musicFile) throws IOException, IllegalStateException {
        Uri uri = null;
        if (!TextUtils.isEmpty(musicFile.path)) {
            uri = Uri.parse(musicFile.path);
        }
        if (!TextUtils.isEmpty(musicFile.uri)) {
            uri = Uri.parse(musicFile.uri);
        }
        if (uri == null) {
            return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back discards taps since the last confirm by restoring the cached bean and position.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按返回键恢复 不做相关处理
            mSelectMusic = mCacheMusic;
            mSelectPosition = mCachePosition;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooserBottomControlConfirm:
                if (musicSelectListener != null) {
                    // From Android Q on, the chosen content uri is copied into the app cache as
                    // MD5(uri).mp3 and path points at that copy. An existing copy is reused, and
                    // if the copy fails path is left unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mSelectMusic != null && !TextUtils.isEmpty(mSelectMusic.uri)) {
                        String path = Constants.SDCardConstants.getCacheDir(getContext()) + File.separator + MD5Utils.getMD5(mSelectMusic.uri) + ".mp3";
                        File file = new File(path);
                        if (file.exists()) {
                            mSelectMusic.path = path;
                        } else if (UriUtils.copyFileToDir(getContext(), mSelectMusic.uri, path)) {
                            mSelectMusic.path = path;
                        }
                    }
                    musicSelectListener.onConfirm(mSelectMusic, mSelectPosition);
                    // 缓存确认选中的正确，用来返回取消恢复
                    mCacheMusic = mSelectMusic;
                    mCachePosition = mSelectPosition;
                }
                break;
            case R.id.chooserBottomControlCancel:
                // Cancel resets the choice to the original-sound entry. It runs the normal
                // selection path for index 0, so the listener and the volume row are updated as
                // for a tap.
                int selectPosition = mMusicAdapter.getSelectIndex();
                // 查看当前是否选中原声也没有则改变选中状态到原声
                if (selectPosition != 0) {
                    mMusicAdapter.setSelectIndex(0);
                    mMusicAdapter.notifyDataSetChanged();
                    // 取消选中后需要恢复到原声
                    setMusicSelected(0, mMusicAdapter.getData().get(0));
                }
                // 取消按钮执行cancel监听逻辑 取消bgm选中状态
                musicSelectListener.onCancel();
                break;
        }
    }

    //选中音乐
    private void selectMusic(int position) {
        // Reports a selection straight away, before confirm. It uses the same cache-copy step as
        // confirm so that listeners get a readable file path on Android Q and later.
        if (musicSelectListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(mSelectMusic.uri)) {
                String path = Constants.SDCardConstants.getCacheDir(getContext()) + File.separator + MD5Utils.getMD5(mSelectMusic.uri) + ".mp3";
                File file = new File(path);
                if (file.exists()) {
                    mSelectMusic.path = path;
                } else if (UriUtils.copyFileToDir(getContext(), mSelectMusic.uri, path)) {
                    mSelectMusic.path = path;
                }
            }
            musicSelectListener.onMusicSelect(mSelectMusic, position);
        }
    }

    public void setMediaPlayerVolume(float volume) {

    }

    public void setMusicSelectListener(MusicSelectViewListener musicSelectListener) {
        this.musicSelectListener = musicSelectListener;
    }

    /**
     * The value is stored as well as forwarded, so the field reflects the latest record time.
     */
    public void setStreamDuration(int recordTime) {
        mRecordTime = recordTime;
        if (mMusicAdapter != null) {
            mMusicAdapter.setStreamDuration(recordTime);
        }
    }

    /**
     * Only moves the bar, and setProgress leads to onProgressChanged with fromUser false, which is
     * forwarded to seekBarChangeListener.
     */
    public void setVolumeOriginalSound(int originalVolume) {
        if (this.musicOriginalSoundSeekBar != null) {
            this.musicOriginalSoundSeekBar.setProgress(originalVolume);
        }
    }

    public void setVolumeBGM(int streamVolume) {
        if (this.musicBGM != null) {
            this.musicBGM.setProgress(streamVolume);
        }
    }

    /**
     * isShowed is only ever set to true here and is never cleared by the code shown.
     */
    public void setVisibleStatus(boolean isVisible) {
        if (isViewAttached && isVisible) {
            isShowed = true;
        }
    }

    boolean isShowed;


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBarChangeListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBarChangeListener.onStopTrackingTouch(seekBar);
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener listener) {
        seekBarChangeListener = listener;
    }

    private SeekBarChangeListener seekBarChangeListener;
    private MusicAdapter mMusicAdapter;
    // 选中的音乐监听
    private MusicSelectViewListener musicSelectListener;
    // 播放的次数
    private int playedTime;
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());
    /**
     * The default is 10 seconds in milliseconds. It is given to the adapter when the adapter is
     * created in initView.
     */
    private int mRecordTime = 10 * 1000;
    // 循环时间
    private int mLoopTime = 10 * 1000;
    // 网络音乐列表
    private ArrayList<EffectBody<MusicFileBean>> mOnlineMusicList = new ArrayList<>();
    private MusicLoader musicLoader;

}
