/*
 * Binds album photos and videos into grid cells and turns taps on a cell's selector into changes
 * to the static selection kept in MediaResult. Each bind first draws the selection badge and mask
 * from MediaResult. It then masks items that can never be picked (videos outside 3 to 60 seconds,
 * WebP images) and loads the thumbnail with Glide. A selector tap either runs singleSelector in
 * single mode or walks the MediaResult flags unable, unableImage and unableVideo, which limit a
 * selection to one video or up to nine images. After each change the adapter posts an EventBus
 * string, redraws cells and calls the listener.
 */
package com.pet.cnn.ui.publish.album;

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
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Every binding reads and writes the static MediaResult state, so all adapter instances see one
 * shared selection.
 */
public class AlbumAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    /**
     * Receives thumbnail taps, selection changes and refused picks.
     */
    private OnClickListener listener;
    public Activity activity;
    /**
     * Reusable buffer behind mFormatter for stringForTime; it is emptied before each format so
     * results do not pile up.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * When true, a selector tap goes to singleSelector, which keeps at most one item selected.
     */
    private boolean isSingle;
    /**
     * Adapter position of the cell last bound as selected in single mode, so singleSelector can
     * redraw it when the selection is replaced.
     */
    private int singlePosition;

    public AlbumAdapter(List<Photo> list, OnClickListener listener, Activity activity) {
        super(R.layout.item_album, list);
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Runs on every bind, including recycled holders, so each view state it relies on is reset
     * here or in updateSelector.
     */
    @Override
    protected void convert(BaseViewHolder holder, Photo item) {
        ImageView albumIcon = holder.getView(R.id.albumIcon);
        TextView albumSelector = holder.getView(R.id.albumSelector);
        View albumSelectorView = holder.getView(R.id.albumSelectorView);
        ImageView albumSelectorVideoIcon = holder.getView(R.id.albumSelectorVideoIcon);
        TextView albumSelectorVideoText = holder.getView(R.id.albumSelectorVideoText);
        RelativeLayout albumSelectorVideoRelative = holder.getView(R.id.albumSelectorVideoRelative);
        View albumUnSelectView = holder.getView(R.id.albumUnSelectView);
        // updateSelector runs first and sets the mask in every branch; the checks below can only
        // turn the mask on, never off.
        updateSelector(albumSelector, albumUnSelectView, item.selected, item, holder.getAdapterPosition());
        String path = item.originalPath;
        String thumbPath = item.type;
        //判断是否选中限制选项
        if (item.type.contains("video")) {
            // Duration is read in milliseconds and cut to whole seconds: 2500 ms gives 2 and is
            // masked, 60999 ms gives 60 and stays selectable, and a file that cannot be read gives
            // 0 and is masked.
            int vTime = getLocalVideoDuration(item.originalPath) / 1000;
            if (vTime < 3 || vTime > 60) {
                albumUnSelectView.setVisibility(View.VISIBLE);
            }
            albumSelectorVideoRelative.setVisibility(View.VISIBLE);
        } else {
            if (item.type.contains("webp") || item.type.contains("WEBP")) {
                albumUnSelectView.setVisibility(View.VISIBLE);
            }
        }
        // A GIF is recognised by the path ending in lowercase gif or the type ending in uppercase
        // GIF.
        boolean isGif = path.endsWith("gif") || thumbPath.endsWith("GIF");
        if (isGif) {
            Glide.with(mContext)
                    .load(item.originalPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(albumIcon);
            albumSelectorVideoIcon.setVisibility(View.GONE);
            albumSelectorVideoText.setVisibility(View.GONE);
        } else if (thumbPath.contains("video")) {
            Glide.with(mContext).load(item.originalPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(albumIcon);
            // The formatted duration is cached on the Photo, so later binds skip the metadata
            // read.
            if (TextUtils.isEmpty(item.videoTime)) {
                item.videoTime = stringForTime(getLocalVideoDuration(item.originalPath));
            }
            albumSelectorVideoText.setText(item.videoTime);
            albumSelectorVideoIcon.setVisibility(View.VISIBLE);
            albumSelectorVideoText.setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext)
                    .load(item.originalPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(albumIcon);
            albumSelectorVideoIcon.setVisibility(View.GONE);
            albumSelectorVideoText.setVisibility(View.GONE);
        }

        albumIcon.setOnClickListener(view -> {
            // Position is read at tap time, not bind time, so it follows later inserts or moves;
            // both position arguments get this same value.
            int adapterPosition = holder.getAdapterPosition();
            listener.onPhotoClick(holder.getAdapterPosition(), adapterPosition, item,albumUnSelectView);
        });
        albumSelectorView.setOnClickListener(view -> {
            //这里必须处理 不要做无效处理
            if (item.type.contains("video")) {
                int vTime = getLocalVideoDuration(item.originalPath) / 1000;
                if (vTime < 3 || vTime > 60) {
                    return;
                }
            } else {
                if (item.type.contains("webp") || item.type.contains("WEBP")) {
                    return;
                }
            }

            // Single mode skips all the flag rules below.
            if (isSingle) {
                singleSelector(item, holder.getAdapterPosition());
                return;
            }

            // unable is set once nine items are chosen: a selected item can still be removed,
            // which lifts the limit and leaves videos blocked, while any new pick is refused.
            if (MediaResult.unable) {//不能在选了
                if (item.selected) {//选中了
                    MediaResult.removePhoto(item);
                    if(MediaResult.photos.size()<=0){
                        EventBus.getDefault().post("publishNextUnClick");
                    }
                    if (MediaResult.unable) {//视频和图片不能多选最多9个
                        MediaResult.unable = false;
                        MediaResult.unableVideo = true;
                    }
                    listener.onSelectorChanged();
                    notifyDataSetChanged();
                    return;
                } else {
                    listener.onSelectorOutOfMax();
                    return;
                }
            }
            // unableImage means a video is the current selection: tapping it removes it, tapping
            // another video replaces it, and tapping an image is refused.
            if (MediaResult.unableImage) {
                if (item.selected) {
                    MediaResult.removePhoto(item);
                    if(MediaResult.photos.size()<=0){
                        EventBus.getDefault().post("publishNextUnClick");
                    }
                    if (MediaResult.unableImage) {//如果已经添完限制条件直接清空下次还能再添加的下
                        MediaResult.unableImage = false;
                    }
                    listener.onSelectorChanged();
                    notifyDataSetChanged();
                    return;
                } else {//选视频
                    if (item.type.contains("video")) {
                        //这里先把位置识别
                        Photo tempPhoto = mData.get(unableImagePosition);
                        if (tempPhoto.selected) {//之前是选中的，要调整下值
                            tempPhoto.selected = false;
                            mData.set(unableImagePosition,tempPhoto);
                        }
                        // After the clear, control falls through to the toggle below, which adds
                        // the new video as the only selection.
                        MediaResult.clear();
                    } else {
                        listener.onSelectorOutOfMax();
                        return;
                    }
                }
            } else if (MediaResult.unableVideo) {
                if (item.selected) {
                    MediaResult.removePhoto(item);
                    if(MediaResult.photos.size()<=0){
                        EventBus.getDefault().post("publishNextUnClick");
                    }
                    if (MediaResult.count() == 0) {//如果已经添完限制条件直接清空下次还能再添加的下
                        MediaResult.unableVideo = false;
                    }
                    listener.onSelectorChanged();
                    notifyDataSetChanged();
                    return;
                } else {//选视频
                    if (item.type.contains("video") && item.type.contains("video")) {//视频不能添加
                        listener.onSelectorOutOfMax();
                        return;
                    }
                }
            }
            // Reached only when no flag rule returned: toggle the item, then recompute the flags
            // from the new count.
            item.selected = !item.selected;
            if (item.selected) {
                MediaResult.addPhoto(item);
                if(MediaResult.photos.size()>0){
                    EventBus.getDefault().post("publishNextClick");
                }
                albumSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                // The badge shows the new count, which matches this item's 1-based place because
                // additions go to the end of the list.
                albumSelector.setText(String.valueOf(MediaResult.count()));
                // Example: a first pick that is a video blocks images and records its position; a
                // first pick that is an image blocks videos; the ninth image sets unable instead.
                if (MediaResult.count() == 1) {
                    if (thumbPath.contains("video")) {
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
                } else if (MediaResult.count() == 9) {//只是不能在点了 用遮罩处理
                    MediaResult.unable = true;
                    MediaResult.unableVideo = false;
                    MediaResult.unableImage = false;
                    notifyDataSetChanged();
                } else {
                    //刷新
                    MediaResult.unable = false;
                    MediaResult.unableVideo = true;
                    MediaResult.unableImage = false;
                    notifyDataSetChanged();
                }
            } else {
                // On deselect, an empty selection clears all flags; otherwise only videos stay
                // blocked, since the remaining picks are images.
                MediaResult.removePhoto(item);
                if(MediaResult.photos.size()<=0){
                    EventBus.getDefault().post("publishNextUnClick");
                }
                if (MediaResult.count() == 0) {
                    MediaResult.unable = false;
                    MediaResult.unableImage = false;
                    MediaResult.unableVideo = false;
                } else {//显示不能在加视频了
                    //刷新
                    MediaResult.unable = false;
                    MediaResult.unableImage = false;
                    MediaResult.unableVideo = true;
                }
                // All cells are redrawn because the masks and badge numbers of other cells depend
                // on the new state.
                notifyDataSetChanged();
            }
            listener.onSelectorChanged();
        });
    }

    /**
     * Keeps at most one selection. Tapping the selected item removes it, tapping another item
     * replaces it, and tapping with nothing selected adds it. The match compares the first
     * selection's originalPath with this item's editedPath. When replacing, both the old cell at
     * singlePosition and the tapped cell are redrawn.
     */
    private void singleSelector(Photo item, int pos) {
        if (!MediaResult.isEmpty()) {
            if (MediaResult.getPhotoPath(0).equals(item.editedPath)) {//这里直接删除自己
                MediaResult.removePhoto(item);
                if(MediaResult.photos.size()<=0){
                    EventBus.getDefault().post("publishNextUnClick");
                }
                notifyItemChanged(pos);
            } else {//替换
                MediaResult.removePhoto(0);
                if(MediaResult.photos.size()<=0){
                    EventBus.getDefault().post("publishNextUnClick");
                }
                MediaResult.addPhoto(item);
                if(MediaResult.photos.size()>0){
                    EventBus.getDefault().post("publishNextClick");
                }
                notifyItemChanged(singlePosition);
                notifyItemChanged(pos);
            }
        } else {//直接添加
            MediaResult.addPhoto(item);
            if(MediaResult.photos.size()>0){
                EventBus.getDefault().post("publishNextClick");
            }
            notifyItemChanged(pos);
        }
        listener.onSelectorChanged();
    }

    /**
     * Adapter position of the video that became the first selection; read when another video
     * replaces it.
     */
    public int unableImagePosition;

    /**
     * Draws the badge and mask of one cell. An item counts as selected if its flag is set or
     * getSelectorNumber finds it in the list, which matches by originalPath. A lone selected video
     * shows a check mark instead of a number. Unselected items are masked when they cannot join
     * the current selection: images while a video is picked, videos while anything is picked, and
     * images once unable is set.
     */
    private void updateSelector(TextView selectionView, View albumUnSelectView, boolean selected, Photo pic, int adapterPosition) {
        boolean isSelected = Integer.parseInt(MediaResult.getSelectorNumber(pic)) > 0;
        if (selected || isSelected) {
            String index = MediaResult.getSelectorNumber(pic);
            // A set flag with no place in the list, where the number is "0", shows an empty border
            // rather than a number.
            if (index.equals("0")) {
                selectionView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                selectionView.setText(null);
                albumUnSelectView.setVisibility(View.GONE);
                return;
            } else {
                albumUnSelectView.setVisibility(View.GONE);
                if (index.equals("1") && MediaResult.photos.get(0).type.contains("video")) {
                    selectionView.setBackgroundResource(R.mipmap.checked);
                    selectionView.setText(null);
                } else {
                    selectionView.setText(index);
                    selectionView.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                }
            }
            // In single mode the bound position is saved for singleSelector, and the badge shows a
            // check for a video or "1" otherwise.
            if (isSingle) {
                singlePosition = adapterPosition;
                //单选
                if (MediaResult.photos.get(0).type.contains("video")) {
                    selectionView.setBackgroundResource(R.mipmap.checked);
                } else {
                    selectionView.setText("1");
                    selectionView.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                }
            }
        } else {
            /**
             * 这里分两种情况是视频还是图片 如果是图片不能限制 非图片单独处理 还有就是否限制其实状态看有没有选中
             */
            if (MediaResult.isVideo()) {//视频
                if (pic.type.contains("video")) {
                    albumUnSelectView.setVisibility(View.GONE);
                    selectionView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                } else {//图片不能再添加
                    if (MediaResult.count() == 0) {//都没有选择
                        albumUnSelectView.setVisibility(View.GONE);
                        selectionView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    } else {
                        albumUnSelectView.setVisibility(View.VISIBLE);
                        selectionView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }
                }
            } else {
                if (pic.type.contains("video")) {
                    if (MediaResult.count() == 0) {
                        albumUnSelectView.setVisibility(View.GONE);
                        selectionView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    } else {
                        albumUnSelectView.setVisibility(View.VISIBLE);
                        selectionView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }
                } else {
                    //如果满了限制视频图片不加
                    if (MediaResult.unable) {
                        albumUnSelectView.setVisibility(View.VISIBLE);
                        selectionView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    } else {
                        albumUnSelectView.setVisibility(View.GONE);
                        selectionView.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }
                }
            }
            selectionView.setText(null);
        }
    }


    /**
     * 获取本地视频时长ms
     *
     * @param filePath 本地视频路径
     * @return duration
     */
    public static int getLocalVideoDuration(String filePath) {
        // Stays 0 when the file cannot be opened or has no duration, because every exception is
        // caught and logged.
        int duration = 0;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the retriever is freed on both success and failure.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return duration;
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour up: 75000 gives 01:15 and 3725000
     * gives 1:02:05.
     */
    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The Formatter appends to the shared builder, so it must be emptied first.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Callbacks fired by thumbnail and selector taps.
     */
    public interface OnClickListener {
        void onSelectorChanged(); //改变选中内容

        void onPhotoClick(int adapterPosition, int position, Photo item,View albumUnSelectView); //点击某一张
        void onSelectorOutOfMax(); //超出了选择范围
    }
}
