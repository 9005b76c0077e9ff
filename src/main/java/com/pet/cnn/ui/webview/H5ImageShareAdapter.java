/*
 * Binds each ShareImageChannelModel to an item_shred_image_channel row. The channel's icon is
 * drawn above its name on a single TextView, and that view is registered with the adapter's
 * child-click handling.
 */
package com.pet.cnn.ui.webview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.ui.shareimage.ShareImageChannelModel;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class H5ImageShareAdapter extends BaseQuickAdapter<ShareImageChannelModel, BaseViewHolder> {
    private Activity activity;

    public H5ImageShareAdapter(List<ShareImageChannelModel> data, Activity context) {
        super(R.layout.item_shred_image_channel, data);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareImageChannelModel item) {
        TextView shredChannelName = helper.getView(R.id.shredWeChannel);
        // imageChannelMipmapId must be a valid drawable resource id, or the resource lookup
        // throws.
        Drawable drawable = mContext.getResources().getDrawable(item.imageChannelMipmapId);
        shredChannelName.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        shredChannelName.setText(item.imageChannelName);
        helper.addOnClickListener(R.id.shredWeChannel);
    }
}
