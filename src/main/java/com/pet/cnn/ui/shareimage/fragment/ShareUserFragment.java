/*
 * Renders a user share card from a ShareImageModel.ResultBean passed in the arguments bundle. When
 * a ShareImageEvent reaches onEvent, it snapshots that card as a Bitmap and hands it, with the
 * event, to a BitmapShareInterface. getInstance stores the model under the key "shareImageModel"
 * and sets the callback through the constructor. initUI later reads the model back, sizes the card
 * and fills the avatar, name, signature, picture and QR code views. The callback field is shared
 * by initUI and onEvent, so initUI must have run before an event arrives.
 */
package com.pet.cnn.ui.shareimage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentShareUserBinding;
import com.pet.cnn.ui.shareimage.BitmapShareInterface;
import com.pet.cnn.ui.shareimage.ShareImageActivity;
import com.pet.cnn.ui.shareimage.ShareImageEvent;
import com.pet.cnn.ui.shareimage.ShareImageModel;
import com.pet.cnn.ui.topic.note.news.TopicNewPresenter;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.PetMediaManagerUtils;

public class ShareUserFragment extends BaseFragment<FragmentShareUserBinding, BasePresenter> {

    private ShareImageActivity activity;
    /**
     * Receives the snapshot; it is set by getInstance or, if still null when initUI runs, replaced
     * by the host activity.
     */
    private BitmapShareInterface bitmapShareInterface;

    /**
     * Android uses this no-argument constructor when it re-creates the fragment, and it leaves the
     * callback null; initUI then falls back to the activity.
     */
    public ShareUserFragment() {
    }

    public ShareUserFragment(BitmapShareInterface bitmapShareInterface) {
        this.bitmapShareInterface = bitmapShareInterface;
    }

    public static Fragment getInstance(ShareImageModel.ResultBean shareImageModel, BitmapShareInterface bitmapShareInterface) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("shareImageModel", shareImageModel);
        ShareUserFragment shareUserFragment = new ShareUserFragment(bitmapShareInterface);
        shareUserFragment.setArguments(bundle);
        return shareUserFragment;
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof ShareImageEvent) {
            ShareImageEvent shareImageEvent = (ShareImageEvent) event;
            // Captures the card as it is drawn at this moment; images Glide is still loading are
            // not waited for.
            Bitmap bitmap = PetMediaManagerUtils.getCacheBitmapFromView(mBinding.shredImageCard);
            bitmapShareInterface.returnBitmap(bitmap, shareImageEvent);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_share_user;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {
        // The host must be a ShareImageActivity or this cast throws ClassCastException; the same
        // activity is the fallback callback.
        activity = (ShareImageActivity) getActivity();
        if (bitmapShareInterface == null) {
            bitmapShareInterface = activity;
        }
        Bundle data = getArguments();
        ShareImageModel.ResultBean shareImageModel = data.getParcelable("shareImageModel");

        // Setting the card width to the model's screenWidth fixes the width of the bitmap later
        // captured from it.
        ViewGroup.LayoutParams layoutParams = mBinding.shredImageCard.getLayoutParams();
        layoutParams.width = shareImageModel.screenWidth;
        mBinding.shredImageCard.setLayoutParams(layoutParams);

        // The avatar is circle-cropped and shows the default head image both while loading and on
        // failure; the 1dp white stroke set below outlines it.
        Glide.with(this).load(shareImageModel.avatar).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(mBinding.shredImageCardUserHead);
        mBinding.shredImageCardUserHead.setStrokeColot(getResources().getColor(R.color.white));
        mBinding.shredImageCardUserHead.setStrokeWidth(DisplayUtil.dp2px(1.0f));
        mBinding.shredImageCardUserName.setText(shareImageModel.nickName);
        mBinding.shredImageCardUserSignature.setText(shareImageModel.signature);
        Glide.with(this).load(shareImageModel.thumbnail).into(mBinding.shredImageCardPic);
        Glide.with(this).load(shareImageModel.qrUrl).into(mBinding.shredImageCardQRCode);
    }

    @Override
    protected TopicNewPresenter createPresenter() {
        return null;
    }

    @Override
    public void netWorkError(int type) {

    }
}
