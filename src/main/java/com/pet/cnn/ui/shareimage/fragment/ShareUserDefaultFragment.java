/*
 * Renders a share card for a user profile: a round avatar, nickname, signature and QR code, in a
 * card whose width comes from screenWidth. The avatar stroke is thinner than on the post cards.
 * getInstance passes the ResultBean through the arguments. When a ShareImageEvent arrives, onEvent
 * captures the card view as a Bitmap and hands it, with the event, to the BitmapShareInterface.
 * That callback is the one supplied at creation or, if none was, the host activity.
 */
package com.pet.cnn.ui.shareimage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentShareUserDefaultBinding;
import com.pet.cnn.ui.shareimage.BitmapShareInterface;
import com.pet.cnn.ui.shareimage.ShareImageActivity;
import com.pet.cnn.ui.shareimage.ShareImageEvent;
import com.pet.cnn.ui.shareimage.ShareImageModel;
import com.pet.cnn.ui.topic.note.news.TopicNewPresenter;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.PetMediaManagerUtils;

public class ShareUserDefaultFragment extends BaseFragment<FragmentShareUserDefaultBinding, BasePresenter> {

    private ShareImageActivity activity;
    /**
     * Receives the captured bitmap; initUI falls back to the host activity when this is still
     * null.
     */
    private BitmapShareInterface bitmapShareInterface;

    /**
     * The framework uses this on recreation, so the callback must be restored in initUI.
     */
    public ShareUserDefaultFragment() {
    }

    public ShareUserDefaultFragment(BitmapShareInterface bitmapShareInterface) {
        this.bitmapShareInterface = bitmapShareInterface;
    }

    /**
     * The model travels in the arguments Bundle; the callback is kept only in a field.
     */
    public static Fragment getInstance(ShareImageModel.ResultBean shareImageModel, BitmapShareInterface bitmapShareInterface) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareImageModel", shareImageModel);
        ShareUserDefaultFragment fragment = new ShareUserDefaultFragment(bitmapShareInterface);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof ShareImageEvent) {
            ShareImageEvent shareImageEvent = (ShareImageEvent) event;

            // Captures only the card view, as filled in by initUI.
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
        return R.layout.fragment_share_user_default;
    }

    @Override
    public void initUI() {
        // Throws ClassCastException unless the host is ShareImageActivity.
        activity = (ShareImageActivity) getActivity();
        if (bitmapShareInterface == null) {
            bitmapShareInterface = activity;
        }
        // The key must match the one used in getInstance.
        ShareImageModel.ResultBean shareImageModel = getArguments().getParcelable("shareImageModel");
        ViewGroup.LayoutParams layoutParams = mBinding.shredImageCard.getLayoutParams();
        // The card width is set to screenWidth in pixels; the height is left to the layout.
        layoutParams.width = shareImageModel.screenWidth;
        mBinding.shredImageCard.setLayoutParams(layoutParams);
        // The default head image covers both loading and failure; the avatar is cropped to a
        // circle.
        Glide.with(this)
                .load(shareImageModel.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.shredImageCardUserHead);
        mBinding.shredImageCardUserHead.setStrokeColot(getResources().getColor(R.color.white));
        // The stroke is 1 dp here, against 2 dp on the post cards.
        mBinding.shredImageCardUserHead.setStrokeWidth(DisplayUtil.dp2px(1));
        mBinding.shredImageCardUserName.setText(shareImageModel.nickName);
        // The signature is shown as received, with no fallback text when it is empty.
        mBinding.shredImageCardUserSignature.setText(shareImageModel.signature);
        Glide.with(this).load(shareImageModel.qrUrl).into(mBinding.shredImageCardQRCode);
    }

    @Override
    public void netWorkError(int errorState) {

    }
}
