/*
 * Binds each Photo of a media grid into an item_album cell: it loads the thumbnail with Glide,
 * shows a duration badge on videos and greys out items that cannot be picked. The selection itself
 * lives in the static MediaResult: its photo list plus three flags, unable (nine chosen),
 * unableImage (a video is chosen) and unableVideo (images are chosen). The selector-view click
 * handler reads those flags, adds or removes the photo, then recomputes the flags from
 * MediaResult.count(). It posts "publishNextClick" or "publishNextUnClick" on the EventBus as the
 * list fills or empties, and calls notifyDataSetChanged so that convert and updateSelector redraw
 * every badge from the new state. Listener callbacks tell the host about changes and rejected
 * picks.
 */
package com.pet.cnn.ui.selectphoto;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SelectPhotoAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    /**
     * position of the selected video that disables image selection
     */
    public int unableImagePosition;
    /**
     * Receives thumbnail taps, every accepted selection change and every rejected pick.
     */
    private OnClickListener listener;
    public Activity activity;
    /**
     * select single
     */
    private boolean isSingle;
    /**
     * single select position
     */
    private int singlePosition;

    /**
     * Reused by stringForTime: mFormatter appends into mFormatBuilder, which stringForTime empties
     * before each use.
     */
    private StringBuilder mFormatBuilder = new StringBuilder();
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    /**
     * Passes item_album as each cell's layout and the photos list as the adapter's data, which the
     * click handler later reads by position.
     */
    public SelectPhotoAdapter(List<Photo> photos, OnClickListener listener, Activity activity) {
        super(R.layout.item_album, photos);
        this.listener = listener;
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder holder, Photo photo) {
        ImageView imageView = holder.getView(R.id.albumIcon);
        TextView textView = holder.getView(R.id.albumSelector);
        View filterView = holder.getView(R.id.albumSelectorView);
        ImageView videoIcon = holder.getView(R.id.albumSelectorVideoIcon);
        TextView videoText = holder.getView(R.id.albumSelectorVideoText);
        RelativeLayout videoRelative = holder.getView(R.id.albumSelectorVideoRelative);
        View unSelectView = holder.getView(R.id.albumUnSelectView);

        // The current adapter position is passed on so that updateSelector can store it as
        // singlePosition in single-select mode.
        updateSelector(textView, unSelectView, photo.selected, photo, holder.getAdapterPosition());

        String path = photo.originalPath;
        String type = photo.type;
        if (photo.type.contains("video")) {
            // Milliseconds are cut to whole seconds: 2500 ms gives 2 s and is greyed, while 60900
            // ms gives 60 s and stays selectable; a failed read returns 0 and is greyed too.
            int time = getLocalVideoDuration(photo.originalPath) / 1000;
            //对时长小于3s or 大于1分钟的置灰
            if ((time < 3) || (time > 60)) {
                // Only ever shows the overlay: the hidden case was already set by updateSelector
                // above, and this overrides it for videos outside 3 to 60 s.
                unSelectView.setVisibility(View.VISIBLE);
            }
            videoRelative.setVisibility(View.VISIBLE);
        } else {
            videoRelative.setVisibility(View.GONE);
        }

        // The GIF test runs before the video test, so a file whose path ends in gif never gets the
        // duration badge, whatever its type.
        boolean flag = path.endsWith("gif") || type.endsWith("gif");
        if (flag) {
            Glide.with(mContext).load(photo.originalPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
            videoIcon.setVisibility(View.GONE);
            videoText.setVisibility(View.GONE);
        } else if (type.contains("video")) {
            Glide.with(mContext).load(photo.originalPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

            // The formatted duration is cached on the Photo, so later binds skip this second
            // metadata read; for example, 75000 ms is stored as 01:15.
            if (TextUtils.isEmpty(photo.videoTime)) {
                int time = getLocalVideoDuration(photo.originalPath);
                photo.videoTime = stringForTime(time);
            }

            videoText.setText(photo.videoTime);
            videoIcon.setVisibility(View.VISIBLE);
            videoText.setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext).load(photo.originalPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
            videoIcon.setVisibility(View.GONE);
            videoText.setVisibility(View.GONE);
        }

        imageView.setOnClickListener(v -> {
            // Selection is not changed here; the position is read at click time because the holder
            // may have moved since it was bound.
            int position = holder.getAdapterPosition();
            listener.onPhotoClick(holder.getAdapterPosition(), position, photo, unSelectView);
        });

        // The checks run in order: the video length limit, then the single-select shortcut, then
        // the three MediaResult mode flags. Each check may return early, and only picks that pass
        // all of them reach the toggle below.
        filterView.setOnClickListener(v -> {

            if (photo.type.contains("video")) {
                // Uses the same 3 to 60 second rule as the overlay, so a tap on a greyed video is
                // ignored without a callback.
                int time = getLocalVideoDuration(photo.originalPath) / 1000;
                //对时长小于3s or 大于1分钟的置灰
                if ((time < 3) || (time > 60)) {
                    return;
                }
            }

            // 点击选择
            if (isSingle) {
                singleSelector(photo, holder.getAdapterPosition());
                return;
            }
            //已选满9个，其他的就不能选了
            if (MediaResult.unable) {
                if (photo.selected) {
                    //点击当前的已选中的，可以移除
                    MediaResult.removePhoto(photo);
                    if (MediaResult.photos.size() <= 0) {
                        //如果没选中的了
                        EventBus.getDefault().post("publishNextUnClick");
                    }
                    if (MediaResult.unable) {
                        MediaResult.unable = false;
                        MediaResult.unableVideo = true;
                    }
                    listener.onSelectorChanged();
                    notifyDataSetChanged();
                    return;
                } else {
                    // 超过数量不能在加了
                    listener.onSelectorOutOfMax();
                    return;
                }
            } else if (MediaResult.unableImage) { //选中了视频，只能选视频了
                if (photo.selected) {
                    //点击当前的已选中的，可以移除
                    MediaResult.removePhoto(photo);

                    if (MediaResult.photos.size() <= 0) {
                        //如果没选中的了
                        EventBus.getDefault().post("publishNextUnClick");
                    }

                    if (MediaResult.unableImage) {
                        MediaResult.unableImage = false;
                    }

                    listener.onSelectorChanged();
                    notifyDataSetChanged();
                    return;
                } else {
                    //选择的时候如果是视频，替换掉之前选的视频
                    if (photo.type.contains("video")) {

                        //判断前面更改的视频位置
                        Photo p = mData.get(unableImagePosition);
                        // Clears the selected flag of the video whose position was stored when it
                        // was picked; MediaResult.clear() below then empties the list, so the
                        // tapped video becomes the only selection.
                        if (p.selected) {
                            p.selected = false;
                            mData.set(unableImagePosition, p);
                        }
                        //把数据清掉，添加视频
                        MediaResult.clear();

                    } else {
                        // 已选视频，不能再选图片了
                        listener.onSelectorOutOfMax();
                        return;
                    }
                }
            } else if (MediaResult.unableVideo) { //是有选择图片的，就只能图片了
                // Images are chosen: deselecting is allowed and lifts the video block once none
                // remain; a new video is rejected, and a new image falls through to be added.
                if (photo.selected) {
                    //点击当前的已选中的，可以移除
                    MediaResult.removePhoto(photo);
                    if (MediaResult.photos.size() <= 0) {
                        //如果没选中的了
                        EventBus.getDefault().post("publishNextUnClick");
                    }
                    //判断下标记和已选的大小
                    //如果选择完了，那视频的标签需要去掉
                    if (MediaResult.count() == 0) {
                        MediaResult.unableVideo = false;
                    }
                    listener.onSelectorChanged();
                    notifyDataSetChanged();
                    return;
                } else {
                    // 已选图片，不能再选视频了
                    if (photo.type.contains("video") && photo.type.contains("video")) {
                        listener.onSelectorOutOfMax();
                        return;
                    }
                }
            }
            // 当前的选中状态取反
            photo.selected = !photo.selected;


            // Flags are recomputed from the new count. The first item sets video-only or
            // images-only mode by its type, the ninth sets unable, and any other count keeps
            // images-only. For example, picking a ninth image sets unable, so the next redraw
            // greys every unselected image.
            if (photo.selected) {
                //选中状态
                MediaResult.addPhoto(photo);
                if (MediaResult.photos.size() > 0) {
                    EventBus.getDefault().post("publishNextClick");
                }

                // The tapped badge is drawn at once (the third pick shows 3); notifyDataSetChanged
                // then redraws it through updateSelector.
                textView.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                textView.setText(String.valueOf(MediaResult.count()));
                if (MediaResult.count() == 1) {
                    if (type.contains("video")) {
                        //刚满足一个视频
                        unableImagePosition = holder.getAdapterPosition();
                        MediaResult.unableVideo = false;
                        MediaResult.unableImage = true;
                        MediaResult.unable = false;
                        notifyDataSetChanged();
                    } else {
                        MediaResult.unableVideo = true;
                        MediaResult.unableImage = false;
                        MediaResult.unable = false;
                        notifyDataSetChanged();
                    }
                } else if (MediaResult.count() == 9) {
                    MediaResult.unable = true;
                    MediaResult.unableVideo = false;
                    MediaResult.unableImage = false;
                    notifyDataSetChanged();
                } else {
                    MediaResult.unable = false;
                    MediaResult.unableVideo = true;
                    MediaResult.unableImage = false;
                    notifyDataSetChanged();
                }
            } else {
                MediaResult.removePhoto(photo);// 从已选图片中移除
                if (MediaResult.photos.size() <= 0) {
                    //如果没选中的了
                    EventBus.getDefault().post("publishNextUnClick");
                }
                //判断下标记和已选的大小
                if (MediaResult.count() == 0) {
                    // The list is empty, so every restriction is lifted; otherwise the remaining
                    // items keep images-only mode.
                    MediaResult.unable = false;
                    MediaResult.unableVideo = false;
                    MediaResult.unableImage = false;
                } else {
                    MediaResult.unable = false;
                    MediaResult.unableImage = false;
                    MediaResult.unableVideo = true;
                }
                notifyDataSetChanged();
            }
            listener.onSelectorChanged();
        });
    }

    /**
     * 单选模式下,其实只有单独的处理点击事件,选中状态角标不处理
     */
    private void singleSelector(Photo photo, int position) {
        // Keeps a single choice: tapping the chosen item removes it, and tapping another item
        // replaces it. The chosen item is found by comparing entry 0's path with photo.editedPath.
        // Only the affected cells are refreshed, and the previous one is located through
        // singlePosition, which updateSelector records.
        if (!MediaResult.isEmpty()) {
            if (MediaResult.getPhotoPath(0).equals(photo.editedPath)) {
                //如果已选中的图片包含当前图片则移除
                MediaResult.removePhoto(photo);
                if (MediaResult.photos.size() <= 0) {
                    EventBus.getDefault().post("publishNextUnClick");
                }

                // 刷新当前图片
                notifyItemChanged(position);
            } else {
                //移除原来已选择的图片，添加当前图片
                MediaResult.removePhoto(0);
                // With one item held, this removal empties the list, so "publishNextUnClick" is
                // posted just before "publishNextClick" follows the add below.
                if (MediaResult.photos.size() <= 0) {
                    EventBus.getDefault().post("publishNextUnClick");
                }

                MediaResult.addPhoto(photo);
                if (MediaResult.photos.size() > 0) {
                    EventBus.getDefault().post("publishNextClick");
                }
                //刷新原来已选择的图片
                notifyItemChanged(singlePosition);
                // 刷新当前图片
                notifyItemChanged(position);
            }
        } else {
            //当前几位未选中，单选模式下直接添加当前图片
            MediaResult.addPhoto(photo);
            if (MediaResult.photos.size() > 0) {
                EventBus.getDefault().post("publishNextClick");
            }
            // 刷新当前图片
            notifyItemChanged(position);
        }
        listener.onSelectorChanged();
    }

    /**
     * 更新选择状态
     */
    private void updateSelector(TextView textView, View filterView, boolean isSelect, Photo photo, int singlePosition) {
        // Any selector number above 0 counts as selected even if isSelect is false, while "0" with
        // isSelect true clears the badge. Here filterView is the grey overlay view that convert
        // passes in.
        if ((Integer.parseInt(MediaResult.getSelectorNumber(photo)) > 0) ? true : isSelect) {
            String num = MediaResult.getSelectorNumber(photo);
            if (num.equals("0")) {
                textView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                textView.setText(null);
                filterView.setVisibility(View.GONE);
            } else {
                //取消置灰
                filterView.setVisibility(View.GONE);
                // 切换背景
                if (num.equals("1") && MediaResult.photos.get(0).type.contains("video")) {
                    textView.setBackgroundResource(R.mipmap.checked);
                    textView.setText(null);
                } else {
                    textView.setText(num);
                    textView.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                }

                // Single-select mode overrides the number: a video gets the check mark, anything
                // else shows 1. The position is saved so singleSelector can refresh this cell when
                // the choice moves.
                if (isSingle) {
                    this.singlePosition = singlePosition;
                    if (MediaResult.photos.get(0).type.contains("video")) {
                        textView.setBackgroundResource(R.mipmap.checked);
                    } else {
                        textView.setText("1");
                        textView.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                    }
                }
            }
        } else {
            // Unselected cell in video mode: other videos stay clear so they can replace the
            // chosen one, and images are greyed unless nothing is chosen.
            if (MediaResult.isVideo()) {
                if (photo.type.contains("video")) { //视频都不置灰
                    filterView.setVisibility(View.GONE);
                    textView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                } else if (MediaResult.count() == 0) {
                    //照片的话，标记有选中再都能选了
                    filterView.setVisibility(View.GONE);
                    textView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                } else {
                    //没选中置灰照片
                    filterView.setVisibility(View.VISIBLE);
                    textView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                }
            } else {
                // Unselected cell otherwise: videos are greyed once anything is chosen, and images
                // are greyed only once nine are chosen.
                if (photo.type.contains("video")) {
                    //刚开始视频要标记
                    if (MediaResult.count() == 0) {
                        filterView.setVisibility(View.GONE);
                        textView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    } else {
                        //没选中置灰,这样只能点照片了
                        filterView.setVisibility(View.VISIBLE);
                        textView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }
                } else {
                    //未选中的图片，已选满时置灰
                    if (MediaResult.unable) {
                        filterView.setVisibility(View.VISIBLE);
                        textView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    } else {
                        filterView.setVisibility(View.GONE);
                        textView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }
                }
            }
            // Clears the text so a recycled cell never keeps an old number on an unselected item.
            textView.setText(null);
        }
    }

    /**
     * 获取视频时长（单位为毫秒）
     */
    public static int getLocalVideoDuration(String path) {
        // Reads the duration in milliseconds on the caller's thread. Any failure, including a
        // missing key that makes parseInt throw, yields 0, and the finally block releases the
        // retriever in every case.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(time);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected String stringForTime(int timeMs) {
        // Integer division drops fractions: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s,
        // so 1:02:05; 75000 ms has no hours and gives 01:15.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Without this reset each result would also contain every earlier formatted time.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 点击事件
     */
    public interface OnClickListener {
        /**
         * The thumbnail handler passes the same value as position and adapterPosition; filterView
         * is that cell's grey overlay.
         */
        void onPhotoClick(int position, int adapterPosition, Photo photo, View filterView);

        /**
         * 选择照片变化，选择或者取消了某张图片
         */
        void onSelectorChanged();

        /**
         * 当选择的个数超过最大值，或者已选过视频
         */
        void onSelectorOutOfMax();
    }

}
