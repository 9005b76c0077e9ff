/*
 * Renders a share card for a circle or a topic, chosen by a type string stored in the arguments
 * alongside the ResultBean. initUI sizes the card and picture from screenWidth and loads the
 * thumbnail and QR code. For "circle" or "topic", it also sets the name text, the small tag icon
 * and the hint line. When a ShareImageEvent arrives, onEvent captures the card as a Bitmap and
 * hands it, with the event, to the BitmapShareInterface.
 */
package com.pet.cnn.ui.shareimage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentShareTagBinding;
import com.pet.cnn.ui.shareimage.BitmapShareInterface;
import com.pet.cnn.ui.shareimage.ShareImageActivity;
import com.pet.cnn.ui.shareimage.ShareImageEvent;
import com.pet.cnn.ui.shareimage.ShareImageModel;
import com.pet.cnn.ui.topic.note.news.TopicNewPresenter;
import com.pet.cnn.util.PetMediaManagerUtils;

public class ShareTagFragment extends BaseFragment<FragmentShareTagBinding, BasePresenter> {

    private ShareImageActivity activity;
    /**
     * Receives the captured bitmap; it is taken from the host activity in initUI when no callback
     * came through the constructor.
     */
    private BitmapShareInterface bitmapShareInterface;

    /**
     * Used when the framework recreates the fragment, leaving bitmapShareInterface null until
     * initUI.
     */
    public ShareTagFragment() {
    }

    public ShareTagFragment(BitmapShareInterface bitmapShareInterface) {
        this.bitmapShareInterface = bitmapShareInterface;
    }

    /**
     * type and model go into the arguments so both survive recreation; only "circle" and "topic"
     * are handled in initUI.
     */
    public static Fragment getInstance(String type, ShareImageModel.ResultBean shareImageModel, BitmapShareInterface bitmapShareInterface) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putParcelable("shareImageModel", shareImageModel);
        ShareTagFragment fragment = new ShareTagFragment(bitmapShareInterface);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof ShareImageEvent) {
            ShareImageEvent shareImageEvent = (ShareImageEvent) event;
            // Captures just the card view; initUI must already have filled it in.
            Bitmap cacheBitmapFromView = PetMediaManagerUtils.getCacheBitmapFromView(mBinding.shredImageCard);
            bitmapShareInterface.returnBitmap(cacheBitmapFromView, shareImageEvent);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected TopicNewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_share_tag;
    }

    @Override
    public void initUI() {
        // Throws ClassCastException unless the host is ShareImageActivity.
        activity = (ShareImageActivity) getActivity();
        if (bitmapShareInterface == null) {
            bitmapShareInterface = activity;
        }
        // This is null when no type was stored; the string comparisons below still work and simply
        // match nothing.
        String type = getArguments().getString("type");
        ShareImageModel.ResultBean shareImageModel = getArguments().getParcelable("shareImageModel");
        ViewGroup.LayoutParams layoutParams = mBinding.shredImageCard.getLayoutParams();
        layoutParams.width = shareImageModel.screenWidth;
        mBinding.shredImageCard.setLayoutParams(layoutParams);

        // The picture's height is set to the same screenWidth as the card's width, e.g. 1080 px
        // for both.
        ViewGroup.LayoutParams layoutParams2 = mBinding.shredImageCardPic.getLayoutParams();
        layoutParams2.height = shareImageModel.screenWidth;
        mBinding.shredImageCardPic.setLayoutParams(layoutParams2);
        Glide.with(this).load(shareImageModel.thumbnail).into(mBinding.shredImageCardPic);
        Glide.with(this).load(shareImageModel.qrUrl).into(mBinding.shredImageCardQRCode);
        // Any type other than "circle" or "topic" leaves the name, icon and hint as the layout
        // defines them.
        if ("circle".equals(type)) {
            mBinding.shredImageCardName.setText("      " + shareImageModel.title + shareImageModel.content);
            mBinding.shredImageCardTagIcon.setImageResource(R.mipmap.circle_small_icon);
            mBinding.shredImageCardHint.setText("扫码查看热门圈子");
        } else if ("topic".equals(type)) {
            // Null or empty parts become empty strings, and there is no default caption, so two
            // empty parts leave only the leading spaces.
            String title = TextUtils.isEmpty(shareImageModel.title) ? "" : shareImageModel.title;
            String content = TextUtils.isEmpty(shareImageModel.content) ? "" : shareImageModel.content;
            mBinding.shredImageCardName.setText("      " + title + content);
            mBinding.shredImageCardTagIcon.setImageResource(R.mipmap.icon_topic);
            mBinding.shredImageCardHint.setText("扫码查看精彩话题");
        }
    }

    @Override
    public void netWorkError(int errorState) {

    }
}
