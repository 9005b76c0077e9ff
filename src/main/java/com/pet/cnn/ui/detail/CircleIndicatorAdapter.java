/*
 * Binds a list of CircleIndicatorModel flags to a row of dot images. Each item's isSelect picks
 * the selected or normal drawable, and isBig makes the dot 5dp square instead of 3dp.
 */
package com.pet.cnn.ui.detail;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pet.cnn.R;
import com.pet.cnn.util.DisplayUtil;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class CircleIndicatorAdapter extends BaseQuickAdapter<CircleIndicatorModel, BaseViewHolder> {

    public CircleIndicatorAdapter(List<CircleIndicatorModel> data) {
        super(R.layout.circle_indicator_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleIndicatorModel item) {
        ImageView circleIndicatorView = baseViewHolder.getView(R.id.circleIndicatorView);
        // The drawable is set in both branches so that a recycled holder never keeps the previous
        // item's selected look.
        if (item.isSelect) {
            circleIndicatorView.setImageResource(R.drawable.circle_indicator_select);
        } else {
            circleIndicatorView.setImageResource(R.drawable.circle_indicator_normal);
        }
        // Both branches rewrite width and height, so a reused view that last showed a big dot
        // shrinks back to 3dp. The cast requires the image's parent in the item layout to be a
        // RelativeLayout.
        if (item.isBig) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleIndicatorView.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(5);
            layoutParams.width = DisplayUtil.dp2px(5);
            circleIndicatorView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleIndicatorView.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(3);
            layoutParams.width = DisplayUtil.dp2px(3);
            circleIndicatorView.setLayoutParams(layoutParams);
        }
    }
}
