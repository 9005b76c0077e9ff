/*
 * Renders a text-only share card for a post and turns it into a bitmap on request. getInstance
 * stores the ResultBean in the arguments. initUI sizes the card to screenWidth and fills in the
 * round avatar, nickname, caption and QR code. When a ShareImageEvent arrives, onEvent captures
 * the card view as a Bitmap and passes it, with the event, to the BitmapShareInterface. That
 * callback is either given at creation or falls back to the host ShareImageActivity in initUI.
 */
package com.pet.cnn.ui.shareimage.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentShareDynamicDefaultBinding;
import com.pet.cnn.ui.shareimage.BitmapShareInterface;
import com.pet.cnn.ui.shareimage.ShareImageActivity;
import com.pet.cnn.ui.shareimage.ShareImageEvent;
import com.pet.cnn.ui.shareimage.ShareImageModel;
import com.pet.cnn.ui.topic.note.news.TopicNewPresenter;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.PetMediaManagerUtils;

public class ShareDynamicDefaultFragment extends BaseFragment<FragmentShareDynamicDefaultBinding, BasePresenter> {

    private ShareImageActivity activity;
    /**
     * Receives the captured bitmap. getInstance sets it, or initUI takes the host activity when
     * the fragment was built through the empty constructor.
     */
    private BitmapShareInterface bitmapShareInterface;

    /**
     * The framework uses this when it recreates the fragment; bitmapShareInterface is then null
     * until initUI fills it in.
     */
    public ShareDynamicDefaultFragment() {
    }

    public ShareDynamicDefaultFragment(BitmapShareInterface bitmapShareInterface) {
        this.bitmapShareInterface = bitmapShareInterface;
    }

    /**
     * The model goes into the arguments Bundle so it survives recreation; the callback is held
     * only in a field.
     */
    public static Fragment getInstance(ShareImageModel.ResultBean shareImageModel, BitmapShareInterface bitmapShareInterface) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareImageModel", shareImageModel);
        ShareDynamicDefaultFragment fragment = new ShareDynamicDefaultFragment(bitmapShareInterface);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof ShareImageEvent) {
            ShareImageEvent shareImageEvent = (ShareImageEvent) event;
            // Captures only the card view, not the whole fragment layout.
            Bitmap cacheBitmapFromView = PetMediaManagerUtils.getCacheBitmapFromView(mBinding.shredImageCard);
            // Relies on initUI having run first, because the fallback callback is assigned only
            // there.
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
        return R.layout.fragment_share_dynamic_default;
    }

    @Override
    public void initUI() {
        // Throws ClassCastException if the host is any other activity; the cast host also serves
        // as the fallback callback below.
        activity = (ShareImageActivity) getActivity();
        if (bitmapShareInterface == null) {
            bitmapShareInterface = activity;
        }
        // The key must match the one used in getInstance.
        ShareImageModel.ResultBean shareImageModel = getArguments().getParcelable("shareImageModel");
        ViewGroup.LayoutParams layoutParams = mBinding.shredImageCard.getLayoutParams();
        // For example, a screenWidth of 1080 makes the card 1080 px wide; the layout still decides
        // the height.
        layoutParams.width = shareImageModel.screenWidth;
        mBinding.shredImageCard.setLayoutParams(layoutParams);
        // The default head image shows while loading and on failure; circle cropping makes the
        // avatar round.
        Glide.with(this)
                .load(shareImageModel.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.shredImageCardUserHead);
        mBinding.shredImageCardUserHead.setStrokeColot(getResources().getColor(R.color.white));
        mBinding.shredImageCardUserHead.setStrokeWidth(DisplayUtil.dp2px(2));
        mBinding.shredImageCardUserName.setText(shareImageModel.nickName);

        // Null or empty parts become empty strings so the text never reads "null". Title "Hi" with
        // content "there" shows "Hithere", with nothing between them. Only when both are empty
        // does the fixed default caption replace them.
        String title = TextUtils.isEmpty(shareImageModel.title) ? "" : shareImageModel.title;
        String content = TextUtils.isEmpty(shareImageModel.content) ? "" : shareImageModel.content;
        content = TextUtils.isEmpty(shareImageModel.title) && TextUtils.isEmpty(shareImageModel.content) ? "发布了一篇动态" : content;
        mBinding.shredImageCardContent.setText(title + content);
        Glide.with(this).load(shareImageModel.qrUrl).into(mBinding.shredImageCardQRCode);
    }

    @Override
    public void netWorkError(int errorState) {

    }
}
