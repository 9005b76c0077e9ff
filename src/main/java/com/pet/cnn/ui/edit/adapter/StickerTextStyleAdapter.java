/*
 * Shows a list of colour or style swatches and draws a selection frame on the selected one. The
 * frame shape depends on the list size: a circle for a 24-item list, a square otherwise.
 * setCurrentItem moves the isSelected flag on the shared models and redraws.
 */
package com.pet.cnn.ui.edit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pet.cnn.R;
import com.pet.cnn.ui.edit.view.SimpleColorModel;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * 文字模版adapter
 */
public class StickerTextStyleAdapter extends BaseQuickAdapter<SimpleColorModel, BaseViewHolder> {

    /**
     * -1 means no selection has been made through setCurrentItem yet; isSelected flags already set
     * on the models are not cleared.
     */
    private int currentItem = -1;
    private List<SimpleColorModel> data;
    // 1: 圆形选中框，2: 方形选中框
    private int colorType = 1;

    public StickerTextStyleAdapter(List<SimpleColorModel> data) {
        super(R.layout.item_sticker_text_style, data);
        this.data = data;
        colorType = data.size() == 24 ? 1 : 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleColorModel item) {
        ImageView mImageView = helper.getView(R.id.ivColorBg);
        ImageView mImageViewCircle = helper.getView(R.id.ivColorCircle);
        ImageView mImageViewSquare = helper.getView(R.id.ivColorSquare);
        if (item.isSelected) {
            if (colorType == 1) {
                mImageViewCircle.setVisibility(View.VISIBLE);
                mImageViewSquare.setVisibility(View.GONE);
            } else {
                mImageViewCircle.setVisibility(View.GONE);
                // In square mode the first position never shows a frame, even when selected.
                if (helper.getAdapterPosition() == 0) {
                    mImageViewSquare.setVisibility(View.GONE);
                } else {
                    mImageViewSquare.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mImageViewCircle.setVisibility(View.GONE);
            mImageViewSquare.setVisibility(View.GONE);
        }
        mImageView.setImageResource(item.picIntRes);
    }

    /**
     * Selecting the current position does nothing. Otherwise the new item is flagged, the old one
     * unflagged, and all rows are redrawn. An index outside the list throws from List.get.
     */
    public void setCurrentItem(int position) {
        if (currentItem != position) {
            data.get(position).isSelected = true;
            if (currentItem >= 0) {
                data.get(currentItem).isSelected = false;
            }
            currentItem = position;
            notifyDataSetChanged();
        }
    }
}
