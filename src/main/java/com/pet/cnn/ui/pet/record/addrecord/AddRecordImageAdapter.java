/*
 * Shows the record's photos as a grid in which a null entry stands for the "add photo" tile.
 * Tapping the tile opens the camera-or-album dialog through the supplied DialogCameraInterface,
 * whose callback later inserts the new File. Tapping a photo opens PreviewRecordImageActivity with
 * the paths of all real photos as JSON. The delete button removes a photo and puts the null tile
 * back when the list no longer ends with one.
 */
package com.pet.cnn.ui.pet.record.addrecord;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddRecordImageAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private Activity activity;

    private DialogCameraInterface dialogCameraInterface;

    /**
     * The list is expected to end with a null placeholder; the host fragment creates it with one
     * null entry.
     */
    public AddRecordImageAdapter(List<File> data, Activity activity, DialogCameraInterface dialogCameraInterface) {
        super(R.layout.item_record_note_image, data);
        this.activity = activity;
        this.dialogCameraInterface = dialogCameraInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        ImageView image =  helper.getView(R.id.publishNoteImageIcon);
        ImageView closeimg =  helper.getView(R.id.publishNoteImageDelete);
        ImageView addicon = helper.getView(R.id.publishNoteImageAdd);
        // A null item is drawn as the add tile: a background drawable, the add icon shown and no
        // delete button.
        if (item == null){
            closeimg.setVisibility(View.GONE);
            addicon.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(activity, 5));
            Glide.with(mContext).load(R.drawable.bg_record_image).transition(DrawableTransitionOptions.withCrossFade()).apply(requestOptions).into(image);
        }else {
            closeimg.setVisibility(View.VISIBLE);
            addicon.setVisibility(View.GONE);
            // Real photos are loaded from their File with the same rounded transform and
            // cross-fade as the placeholder, so the two kinds of tile look alike.
            RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(activity, 5));
            Glide.with(mContext).load(item).transition(DrawableTransitionOptions.withCrossFade()).apply(requestOptions).into(image);

        }



        image.setOnClickListener(v -> {
            if (item == null){
                DialogUtil.showCameraInterfaceDialog(activity, dialogCameraInterface);
            }else {

                // Collects the paths of the non-null entries only. Because the placeholder always
                // sits after the photos, a photo's adapter position equals its index in this list.
                List<String> images = new ArrayList<>();
                for (int i = 0 ; i < getData().size() ; i++){
                    File file = getData().get(i);
                    if (file != null){
                        images.add(file.getAbsolutePath());
                    }
                }
                PreviewRecordImageActivity.start(activity, item.getAbsolutePath(), helper.getAdapterPosition(), new Gson().toJson(images));
            }

        });

        closeimg.setOnClickListener(v -> {
            // The position can be negative while the holder is being removed or rebound, and
            // removing at that index would fail.
            int position = helper.getAdapterPosition();
            if (position < 0) {
                return;
            }
            remove(position);
            // Puts the add tile back when the list ends in a real photo. For example, three photos
            // with no tile become two photos after a delete, and a null is then appended, giving
            // [a, b, null].
            if (getData().get(getData().size() - 1) != null){
                getData().add(null);
                notifyDataSetChanged();
            }

        });

    }
}
