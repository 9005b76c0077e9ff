/*
 * Full-screen page for sharing one piece of content as a generated image card. It reads the
 * content model and the share context from its intent. It then picks a card fragment and a blurred
 * background based on shareType, and lists the six share channels in a horizontal RecyclerView.
 * Tapping a channel posts a ShareImageEvent from the adapter. The rendered bitmap comes back
 * through returnBitmap, which either saves it to the album or starts a share and closes the page.
 * The share listener reports the share to statistics when it starts. When the result comes back
 * through share(...), moment shares are rebroadcast as a ShareCountEvent.
 */
package com.pet.cnn.ui.shareimage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityShredImageLayoutBinding;
import com.pet.cnn.ui.shareimage.fragment.ShareDynamicDefaultFragment;
import com.pet.cnn.ui.shareimage.fragment.ShareDynamicFragment;
import com.pet.cnn.ui.shareimage.fragment.ShareTagFragment;
import com.pet.cnn.ui.shareimage.fragment.ShareUserDefaultFragment;
import com.pet.cnn.ui.shareimage.fragment.ShareUserFragment;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.PetMediaManagerUtils;
import com.pet.cnn.util.StatusBarUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.feedinterface.FeedUmShareListener;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class ShareImageActivity extends BaseActivity<ActivityShredImageLayoutBinding, BasePresenter>
        implements View.OnClickListener, BitmapShareInterface, DialogShareDynamicInterface {
    /**
     * Kept after initData so the card fragment is added to, and later looked up in,
     * R.id.shredImageContainer.
     */
    private FragmentManager fm;
    /**
     * This same list is passed to the adapter constructor and then filled in initData before
     * setNewData is called.
     */
    private List<ShareImageChannelModel> shareImageList = new ArrayList<>();
    private ShareImageAdapter shareImageAdapter;
    /**
     * The parcelable content model from the intent. Its screenWidth is overwritten in initView
     * before any card fragment receives it.
     */
    private ShareImageModel.ResultBean shareImageModel;
    /**
     * Selects the card in initData and gates the ShareCountEvent in share(...). The handled values
     * are moment, memberHomePage, topic and circle.
     */
    private String shareType;
    /**
     * -1 when the intent lacks the extra; the adapter then skips the analytics event.
     */
    private Integer onShareEventType;
    /**
     * -1 when missing. The adapter blocks every channel when this equals 2.
     */
    private int auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Must run before initData, which uses the adapter and shareImageModel set here.
     */
    private void initView() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        int statusBarHeight = getStatusBarHeight(this);
        int screenWidth = DisplayUtil.getScreenWidth(this);
        // Pushes the close button down by the status bar height, because the translucent status
        // bar lets the content draw underneath it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.shredImageClose.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        mBinding.shredImageClose.setLayoutParams(layoutParams);

        mBinding.shredImageClose.setOnClickListener(this);
        int navigationBarHeight = ScreenUtil.getNavigationBarHeight(this);

        // The placeholder grows to the navigation bar height only when that height is positive.
        // Otherwise it keeps the size from its layout.
        if (navigationBarHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.viewPlaceHolder.getLayoutParams();
            params.height = navigationBarHeight;
            mBinding.viewPlaceHolder.setLayoutParams(params);
        }

        shareImageModel = getIntent().getParcelableExtra("shareImageModel");
        // Leaves 60dp of side margin for the card. For example, a 1080px-wide screen at density 3
        // gives 1080 − 180 = 900px.
        shareImageModel.screenWidth = screenWidth - DisplayUtil.dip2px(this, 60);
        shareType = getIntent().getStringExtra("shareType");

        onShareEventType = getIntent().getIntExtra("onShareEventType", -1);
        auditStatus = getIntent().getIntExtra("auditStatus", -1);

        FeedLinearLayoutManager layoutManager = new FeedLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.shredImageRecycler.setLayoutManager(layoutManager);
        shareImageAdapter = new ShareImageAdapter(shareImageList,this, auditStatus, onShareEventType);
        mBinding.shredImageRecycler.setAdapter(shareImageAdapter);
        // Gives the listener this activity as its DialogShareDynamicInterface. onStart forwards it
        // to StatisticsHttpUtils.shareCount.
        shareListener.setDynamicInterface(this);
    }

    private void initData() {
        // The first argument of each entry must match a case label in ShareImageAdapter.convert
        // and mobclickMethod. The strings are compared exactly, including the "WeChart" spelling.
        shareImageList.add(new ShareImageChannelModel("WeChart", "微信好友", R.mipmap.share_wechat_friends));
        shareImageList.add(new ShareImageChannelModel("Moments", "朋友圈", R.mipmap.share_wechat_moments));
        shareImageList.add(new ShareImageChannelModel("Weibo", "微博", R.mipmap.share_weibo));
        shareImageList.add(new ShareImageChannelModel("QQFriend", "QQ好友", R.mipmap.share_qq_friends));
        shareImageList.add(new ShareImageChannelModel("QQSpace", "QQ空间", R.mipmap.share_qq_space));
        shareImageList.add(new ShareImageChannelModel("SaveAlbum", "保存到相册", R.mipmap.share_save_album));
        shareImageAdapter.setNewData(shareImageList);

        fm = getSupportFragmentManager();
        Fragment instance = null;
        switch (shareType) {
            case "moment":
                // A moment with no thumbnail gets the default card layout and blurs a bundled
                // image instead of a remote one.
                if(TextUtils.isEmpty(shareImageModel.thumbnail)) {
                    instance = ShareDynamicDefaultFragment.getInstance(shareImageModel, this);
                    Glide.with(this)
                            .load(R.mipmap.share_image_default_bg)
                            .transforms(new BlurTransformation(4, 23))
                            .into(mBinding.shredImageBackGround);
                } else {
                    instance = ShareDynamicFragment.getInstance(shareImageModel, this);
                    Glide.with(this)
                            .load(shareImageModel.thumbnail)
                            .transforms(new BlurTransformation(4, 23))
                            .into(mBinding.shredImageBackGround);
                }
                break;
            case "memberHomePage":
                // The fragment still depends on the thumbnail, but the background is always
                // blurred from the avatar.
                instance = TextUtils.isEmpty(shareImageModel.thumbnail) ? ShareUserDefaultFragment.getInstance(shareImageModel, this) :ShareUserFragment.getInstance(shareImageModel, this);
                Glide.with(this)
                        .load(shareImageModel.avatar)
                        .transforms(new BlurTransformation(4, 23))
                        .into(mBinding.shredImageBackGround);
                break;
            case "topic":
                // Topic and circle share one fragment class and differ only in the type string
                // passed first.
                instance = ShareTagFragment.getInstance("topic", shareImageModel, this);
                Glide.with(this)
                        .load(shareImageModel.thumbnail)
                        .transforms(new BlurTransformation(4, 23))
                        .into(mBinding.shredImageBackGround);
                break;
            case "circle":
                instance = ShareTagFragment.getInstance("circle", shareImageModel, this);
                Glide.with(this)
                        .load(shareImageModel.thumbnail)
                        .transforms(new BlurTransformation(4, 23))
                        .into(mBinding.shredImageBackGround);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the add go through even after state is saved, at the cost
        // of the transaction not being restored.
        // A recreated screen gets its card back from the saved state, so a second one is not added.
        if (fm.findFragmentById(R.id.shredImageContainer) == null) {
            fm.beginTransaction().add(R.id.shredImageContainer, instance).show(instance).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_shred_image_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void netWorkError(int errorCode) {

    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button is the only view registered with this listener.
        if (id == R.id.shredImageClose) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Overridden so that every exit uses the slide-down animation, including the finish() after a
     * share is launched.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom, R.anim.slide_out_bottom);
    }

    /**
     * Looks up the platform dimension named status_bar_height by its identifier and returns its
     * size in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height",
                "dimen", "android"));
    }

    /**
     * Umeng share callback. onStart sends the share to statistics with the content id and the
     * platform name. onError turns errors into toasts; onResult only logs and onCancel does
     * nothing.
     */
    private FeedUmShareListener shareListener = new FeedUmShareListener() {
        private DialogShareDynamicInterface dynamicInterface;

        @Override
        public void setDynamicInterface(DialogShareDynamicInterface dialogShareDynamicInterface) {
            dynamicInterface = dialogShareDynamicInterface;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            String name = share_media.getName();
            StatisticsHttpUtils.shareCount(shareImageModel.id, "", name,share_media, dynamicInterface);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            PetLogs.e("onResult");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A message that contains "2008" gets a fixed toast asking the user to install the
            // client first. Any other message is logged and shown as it is.
            if(throwable.getMessage().contains("2008")){
                ToastUtil.showAnimToast("请先安装客户端再分享");
            }else{
                PetLogs.e(throwable.getMessage());
                ToastUtil.showAnimToast(throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * A "saveAlbum" event writes the bitmap to storage, named after the current time in
     * milliseconds, and keeps the page open. A "share" event wraps the bitmap as the image and as
     * its thumbnail, shares it to the event's platform with ApiConfig.activity as context, and
     * then closes this page. Any other clickType is ignored.
     */
    @Override
    public void returnBitmap(Bitmap bitmap, ShareImageEvent shareImageEvent) {
        PetLogs.e("TAG","shareImageEvent : " + shareImageEvent.toString());
        if ("saveAlbum".equals(shareImageEvent.clickType)) {
            PetMediaManagerUtils.saveBitmapToSdCard(FeedApp.mContext, bitmap, String.valueOf(System.currentTimeMillis()));
        } else if ("share".equals(shareImageEvent.clickType)) {
            UMImage image = new UMImage(ApiConfig.activity, bitmap);
            UMImage umImage = new UMImage(ApiConfig.activity, bitmap);
            image.setThumb(umImage);
            new ShareAction(ApiConfig.activity).withMedia(image).setPlatform(shareImageEvent.media_type).setCallback(shareListener).share();
            finish();
        }
    }

    /**
     * Only shares of type moment are rebroadcast as a ShareCountEvent; other types do nothing
     * here.
     */
    @Override
    public void share(String id,SHARE_MEDIA share_media, int count,String countText) {
        if("moment".equals(shareType)){
            EventBus.getDefault().post(new ShareCountEvent(id,count,countText));
        }
    }
}
