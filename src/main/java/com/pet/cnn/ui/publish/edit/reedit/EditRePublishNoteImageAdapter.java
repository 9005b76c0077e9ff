/*
 * Binds the photo tiles of the republish screen. A Photo with an empty originalPath is drawn as a
 * gray "add" tile with no delete button. Any other Photo is loaded from its path and shows a
 * delete button. Taps on delete go through the base adapter's child-click handling, and a long
 * press on an image asks the drag listener to start dragging that tile.
 */
package com.pet.cnn.ui.publish.edit.reedit;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.publish.album.Photo;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class EditRePublishNoteImageAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    private Activity activity;
    ClearPhotoListener clearPhotoListener;
    OnStartDragListener onStartDragListener;
    //最多上传几张图片
    private final int mCountLimit = 9;

    public EditRePublishNoteImageAdapter(List<Photo> data, Activity activity) {
        super(R.layout.item_republish_note_image, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo bean) {
        ImageView publishNoteImageIcon = helper.getView(R.id.publishNoteImageIcon);
        ImageView publishNoteImageDelete = helper.getView(R.id.publishNoteImageDelete);
        ImageView publishNoteImageAdd = helper.getView(R.id.publishNoteImageAdd);
        // An empty or null originalPath marks the add tile: a gray color is loaded in place of a
        // picture and only the add icon is shown.
        if (TextUtils.isEmpty(bean.originalPath)) {
            publishNoteImageDelete.setVisibility(View.GONE);
            publishNoteImageAdd.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(R.color.bg_gray_FFE5)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(publishNoteImageIcon);
        } else {
            publishNoteImageAdd.setVisibility(View.GONE);
            publishNoteImageDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(bean.originalPath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(publishNoteImageIcon);
        }
        // The image itself gets a click listener that does nothing, so taps on it have no effect.
        publishNoteImageIcon.setOnClickListener(v -> {
            //暂时不做任何处理
        });
        // Registers the delete icon with BaseQuickAdapter, so taps on it reach whatever
        // child-click listener is set on the adapter.
        helper.addOnClickListener(R.id.publishNoteImageDelete);
        // onStartDragListener is used without a null check, so setOnDragStartListener must be
        // called before the user can long-press a tile.
        publishNoteImageIcon.setOnLongClickListener(v -> {
            //触发拖拽
            onStartDragListener.onStartDrag(helper, helper.getAdapterPosition());
            // Returning false leaves the long press unconsumed, so other long-click handling can
            // still run after the drag starts.
            return false;
        });
    }

    public void setClearPhotoListener(EditRePublishNoteImageAdapter.ClearPhotoListener clearPhotoListener) {
        this.clearPhotoListener = clearPhotoListener;
    }

    public void setOnDragStartListener(EditRePublishNoteImageAdapter.OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Implemented by the screen to begin a drag for the given holder and its current adapter
     * position.
     */
    interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder holder, int position);
    }

    interface ClearPhotoListener {
        void onClearPhotoListener();
    }

}
