/*
 * Shows the image files picked for an appeal, where a null entry stands for the "add picture"
 * slot. Tapping that slot opens the camera dialog with the supplied DialogCameraInterface
 * callback. Tapping a real image opens PreviewAppealImageActivity with that file's path, its
 * adapter position and a JSON array of every non-null path. Deleting an image removes it and
 * appends a null slot if the list no longer ends with one.
 */
package com.pet.cnn.ui.appeal;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.ui.appeal.preview.PreviewAppealImageActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppealImageAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    private Activity activity;
    private DialogCameraInterface dialogCameraInterface;

    public AppealImageAdapter(List<File> data, Activity activity, DialogCameraInterface dialogCameraInterface) {
        super(R.layout.item_publish_note_image, data);
        this.activity = activity;
        this.dialogCameraInterface = dialogCameraInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, File file) {
        ImageView publishNoteImageIcon = helper.getView(R.id.publishNoteImageIcon);
        ImageView publishNoteImageDelete = helper.getView(R.id.publishNoteImageDelete);
        ImageView publishNoteImageAdd = helper.getView(R.id.publishNoteImageAdd);
        // A null file draws the add slot: the delete icon is hidden, the add icon is shown and a
        // gray color fills the image.
        if (file == null) {
            publishNoteImageDelete.setVisibility(View.GONE);
            publishNoteImageAdd.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(R.color.bg_gray_FFE5)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(publishNoteImageIcon);
        } else {
            publishNoteImageDelete.setVisibility(View.VISIBLE);
            publishNoteImageAdd.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(file)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(publishNoteImageIcon);
        }
        publishNoteImageIcon.setOnClickListener(view -> {
            if (file == null) {
                DialogUtil.showCameraInterfaceDialog(activity, dialogCameraInterface);
            } else {
                // Null slots are skipped, so [a, b, null] becomes the JSON ["a","b"]. The position
                // passed along is the adapter position, counted over the full list including any
                // null slot.
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    File image = mData.get(i);
                    if (image != null) {
                        stringList.add(image.getAbsolutePath());
                    }
                }
                PreviewAppealImageActivity.start(activity, file.getAbsolutePath(), helper.getAdapterPosition(), new Gson().toJson(stringList));
            }
        });
        publishNoteImageDelete.setOnClickListener(view -> {
            // The holder's current adapter position is read at click time, not the position at
            // bind time, so the correct entry is removed after earlier removals.
            remove(helper.getAdapterPosition());
            // keep an empty "add" slot at the end of the list
            if (mData.get(mData.size() - 1) != null) {
                mData.add(null);
                notifyDataSetChanged();
            }
        });
    }
}
