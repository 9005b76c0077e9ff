/*
 * Binds each updated-circle item to the item_note_home_circle layout by loading the item's
 * circleImg into that layout's image view with Glide; no other item field is shown.
 */
package com.pet.cnn.ui.main.home.follow;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class NoteHomeCircleAdapter extends BaseQuickAdapter<NoteHomeCircleModel.ResultBean.HomeCircleListBean, BaseViewHolder> {


    public NoteHomeCircleAdapter(List<NoteHomeCircleModel.ResultBean.HomeCircleListBean> data) {
        super(R.layout.item_note_home_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteHomeCircleModel.ResultBean.HomeCircleListBean item) {
        ImageView livingImg = helper.getView(R.id.itemNoteHomeCircleImage);
        // The image is center-cropped and then given a 4-unit rounded transform; default_icon_bg
        // shows while loading and stays when the load fails.
        Glide.with(mContext).load(item.circleImg).centerCrop()
                .error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg)
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 4)))
                .into(livingImg);
    }
}
