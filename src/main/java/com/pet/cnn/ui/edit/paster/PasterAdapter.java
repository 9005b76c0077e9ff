package com.pet.cnn.ui.edit.paster;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class PasterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String mTitle;

    public PasterAdapter(List<String> data) {
        super(R.layout.alivc_editor_item_paster, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.resource_image_view);
        // Thumbnails load from assets under paster_icon/<title>/. setTitle must run before
        // binding, or the path reads "null" for the folder.
        Glide.with(mContext).load("file:///android_asset/paster_icon/" + mTitle + File.separator + item)
                .into(imageView);
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
