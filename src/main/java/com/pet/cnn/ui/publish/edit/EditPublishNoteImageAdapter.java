/*
 * Binds the editor's photo grid, where each Photo cell shows its edited or original image with a
 * delete button, and a Photo with an empty originalPath shows as an add cell instead. Taps on the
 * delete button and the image go to BaseQuickAdapter's child-click handling, and a long press on
 * the image hands the holder to the OnStartDragListener to begin reordering. setMyNewData also
 * updates MediaResult's video flag from the new list before showing it.
 */
package com.pet.cnn.ui.publish.edit;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class EditPublishNoteImageAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    private Activity activity;
    private final int mCountLimit = 9;

    OnStartDragListener onStartDragListener;
    ClearPhotoListener clearPhotoListener;

    public EditPublishNoteImageAdapter(List<Photo> data, Activity activity) {
        super(R.layout.item_publish_note_image, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        ImageView publishNoteImageIcon = helper.getView(R.id.publishNoteImageIcon);
        ImageView publishNoteImageDelete = helper.getView(R.id.publishNoteImageDelete);
        ImageView publishNoteImageAdd = helper.getView(R.id.publishNoteImageAdd);

        // An empty originalPath marks the add cell, which gets a plain gray fill, the add icon and
        // no delete button.
        if (TextUtils.isEmpty(item.originalPath)) {
            publishNoteImageDelete.setVisibility(View.GONE);
            publishNoteImageAdd.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(R.color.bg_gray_FFE5)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((publishNoteImageIcon));
        } else {
            // The edited file wins over the original, matching the path order the presenter uses
            // for upload.
            if (!PetStringUtils.isEmpty(item.editedPath)) {
                Glide.with(mContext)
                        .load(item.editedPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((publishNoteImageIcon));
            } else {
                Glide.with(mContext)
                        .load(item.originalPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((publishNoteImageIcon));
            }
            publishNoteImageDelete.setVisibility(View.VISIBLE);
            publishNoteImageAdd.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.publishNoteImageDelete);
        helper.addOnClickListener(R.id.publishNoteImageIcon);

        // setOnDragStartListener must be called before any long press, because the listener is
        // used without a null check. Returning false leaves the long click unconsumed.
        publishNoteImageIcon.setOnLongClickListener(v -> {
            onStartDragListener.onStartDrag(helper,helper.getAdapterPosition());
            return false;
        });

    }

    public void setClearPhotoListener(ClearPhotoListener clearPhotoListener) {
        this.clearPhotoListener = clearPhotoListener;
    }

    public void setOnDragStartListener(OnStartDragListener startDragListener) {
        onStartDragListener = startDragListener;
    }

    /**
     * The flag ends up true if any photo's type contains "video", and false otherwise. For types
     * [image/jpeg, video/mp4] it is set false, then true, and the loop stops. An empty list leaves
     * the flag unchanged.
     */
    public void setMyNewData(List<Photo> data){
        for (int i = 0; i< data.size(); i++) {
            if (data.get(i).type!=null && data.get(i).type.contains("video")){
                MediaResult.setIsVideo(true);
                break;
            }else {
                MediaResult.setIsVideo(false);
            }
        }
        setNewData(data);
    }
    interface ClearPhotoListener {
        void onClearPhotoListener();
    }

    /**
     * drag and swipe监听抽象方法
     */
    interface OnStartDragListener{
        /**
         * 开始drag事件
         *
         * @param viewHolder view holder
         */
        void onStartDrag(RecyclerView.ViewHolder viewHolder, int pos);
    }

}
