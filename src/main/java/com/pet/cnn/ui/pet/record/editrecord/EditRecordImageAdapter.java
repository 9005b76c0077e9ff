/*
 * Binds a list of image paths to grid tiles, where a null entry stands for the "add" tile. A null
 * tile shows a placeholder drawable and, when tapped, opens the camera dialog through the given
 * callback. A path tile loads the image and opens a preview with its position and the whole list
 * as JSON. Its delete button removes the entry and puts the null "add" tile back at the end if it
 * is missing.
 */
package com.pet.cnn.ui.pet.record.editrecord;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.ui.pet.record.editrecord.preview.PreviewRecordImageActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class EditRecordImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Passed to the camera dialog so the picked image goes back to the owner of this adapter.
     */
    private DialogCameraInterface dialogCameraInterface;
    /**
     * Used to build the rounded-corner transform and to launch the dialog and the preview.
     */
    private Activity activity;

    public EditRecordImageAdapter(List<String> data, Activity activity, DialogCameraInterface dialogCameraInterface) {
        super(R.layout.item_record_note_image, data);
        this.activity = activity;
        this.dialogCameraInterface = dialogCameraInterface;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String path) {
        ImageView uploadImageIcon = holder.getView(R.id.publishNoteImageIcon);
        ImageView uploadImageDelete = holder.getView(R.id.publishNoteImageDelete);
        ImageView uploadImageAdd = holder.getView(R.id.publishNoteImageAdd);
        // Null marks the "add" tile: the delete icon is hidden and the add icon shown.
        if (path == null) {
            uploadImageDelete.setVisibility(View.GONE);
            uploadImageAdd.setVisibility(View.VISIBLE);
            // Both branches use the same crossfade and a corner radius of 5 so the placeholder
            // matches real images.
            Glide.with(mContext)
                    .load(R.drawable.bg_record_image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                    .into(uploadImageIcon);
        } else {
            uploadImageDelete.setVisibility(View.VISIBLE);
            uploadImageAdd.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(path)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                    .into(uploadImageIcon);
        }
        uploadImageIcon.setOnClickListener(v -> {
            if (path == null) {
                DialogUtil.showCameraInterfaceDialog(activity, dialogCameraInterface);
            } else {
                // The position is read at click time, and the full list, nulls included, is sent
                // as JSON so the preview can page through every image.
                PreviewRecordImageActivity.start(activity, path, holder.getAdapterPosition(), new Gson().toJson(mData));
            }
        });
        uploadImageDelete.setOnClickListener(v -> {
            // Read when clicked rather than when bound, because earlier removals shift positions.
            // A negative value means the holder no longer maps to an item.
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            remove(position);
            // 列表末尾不是添加占位时补回占位项
            if (mData.get(mData.size() - 1) != null) {
                mData.add(null);
                notifyDataSetChanged();
            }
        });
    }
}
