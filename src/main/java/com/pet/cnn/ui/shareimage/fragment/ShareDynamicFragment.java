/*
 * Renders a share card for a post with a picture. The card width comes from screenWidth, and the
 * picture gets that same value as its height. The avatar, nickname, thumbnail, caption, QR code
 * and a video marker are filled from the ResultBean that getInstance puts in the arguments. When a
 * ShareImageEvent arrives, onEvent captures the card view as a Bitmap and passes it, with the
 * event, to the BitmapShareInterface. That callback is given at creation or falls back to the host
 * ShareImageActivity in initUI.
 */
package com.pet.cnn.ui.shareimage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentShareDynamicBinding;
import com.pet.cnn.ui.shareimage.BitmapShareInterface;
import com.pet.cnn.ui.shareimage.ShareImageActivity;
import com.pet.cnn.ui.shareimage.ShareImageEvent;
import com.pet.cnn.ui.shareimage.ShareImageModel;
import com.pet.cnn.ui.topic.note.news.TopicNewPresenter;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.PetMediaManagerUtils;

public class ShareDynamicFragment extends BaseFragment<FragmentShareDynamicBinding, BasePresenter> {

    private ShareImageActivity activity;
    /**
     * Receives the captured bitmap; it is null after recreation through the empty constructor
     * until initUI sets it to the host activity.
     */
    private BitmapShareInterface bitmapShareInterface;

    /**
     * The framework uses this to recreate the fragment, which is why initUI must supply a fallback
     * callback.
     */
    public ShareDynamicFragment() {
    }

    public ShareDynamicFragment(BitmapShareInterface bitmapShareInterface) {
        this.bitmapShareInterface = bitmapShareInterface;
    }

    /**
     * Only the model is stored in the arguments; the callback lives in a field and is lost if the
     * fragment is recreated.
     */
    public static Fragment getInstance(ShareImageModel.ResultBean shareImageModel, BitmapShareInterface bitmapShareInterface) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareImageModel", shareImageModel);
        ShareDynamicFragment fragment = new ShareDynamicFragment(bitmapShareInterface);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof ShareImageEvent) {
            ShareImageEvent shareImageEvent = (ShareImageEvent) event;
            // Captures just the card view that initUI filled in, so initUI must have run before
            // any event arrives.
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
        return R.layout.fragment_share_dynamic;
    }

    @Override
    public void initUI() {
        // Throws ClassCastException unless the host is ShareImageActivity.
        activity = (ShareImageActivity) getActivity();
        if (bitmapShareInterface == null) {
            bitmapShareInterface = activity;
        }
        ShareImageModel.ResultBean shareImageModel = getArguments().getParcelable("shareImageModel");
        ViewGroup.LayoutParams layoutParams = mBinding.shredImageCard.getLayoutParams();
        // Card width and picture height both take screenWidth. For example, 1080 gives a card 1080
        // px wide and a picture 1080 px tall.
        layoutParams.width = shareImageModel.screenWidth;
        mBinding.shredImageCard.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = mBinding.shredImageCardPic.getLayoutParams();
        layoutParams2.height = shareImageModel.screenWidth;
        mBinding.shredImageCardPic.setLayoutParams(layoutParams2);

        // The default head image is both the placeholder and the error image; the avatar is
        // cropped to a circle.
        Glide.with(this)
                .load(shareImageModel.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.shredImageCardUserHead);
        mBinding.shredImageCardUserHead.setStrokeColot(getResources().getColor(R.color.white));
        mBinding.shredImageCardUserHead.setStrokeWidth(DisplayUtil.dp2px(2));
        // Thumbnail and QR code load asynchronously with no placeholder, so they stay blank until
        // loaded.
        Glide.with(this).load(shareImageModel.thumbnail).into(mBinding.shredImageCardPic);
        Glide.with(this).load(shareImageModel.qrUrl).into(mBinding.shredImageCardQRCode);

        mBinding.shredImageCardUserName.setText(shareImageModel.nickName);

        // Null or empty parts become empty strings, and title and content are joined with no
        // separator. The fixed default caption is used only when both are empty.
        String title = TextUtils.isEmpty(shareImageModel.title) ? "" : shareImageModel.title;
        String content = TextUtils.isEmpty(shareImageModel.content) ? "" : shareImageModel.content;
        content = TextUtils.isEmpty(shareImageModel.title) && TextUtils.isEmpty(shareImageModel.content) ? "发布了一篇动态" : content;
        mBinding.shredImageCardContent.setText(title + content);

        // The video icon is shown or removed on each call, so a reused layout never keeps a stale
        // state.
        if (shareImageModel.isVideo) {
            mBinding.shredImageCardVideoIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.shredImageCardVideoIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void netWorkError(int errorState) {

    }
}
