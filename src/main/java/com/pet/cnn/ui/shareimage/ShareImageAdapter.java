/*
 * RecyclerView adapter that draws each share channel as a labelled icon and turns taps into
 * ShareImageEvents on the EventBus. Each tap first logs an analytics event when a source type was
 * given. Share channels then record a statistic and check that the target app is installed,
 * stopping with a toast if it is not. Every channel, including SaveAlbum, is blocked with a "not
 * reviewed" toast when auditStatus is 2; otherwise the matching event is posted for the activity
 * side to render and handle.
 */
package com.pet.cnn.ui.shareimage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareImageAdapter extends BaseQuickAdapter<ShareImageChannelModel, BaseViewHolder> {

    private Activity activity;
    /**
     * -1 disables the analytics call in the click handler. Other values select a source label in
     * mobclickMethod.
     */
    private int onShareEventType;
    /**
     * The value 2 blocks all six channels with the same "not reviewed" toast.
     */
    private int auditStatus;

    public ShareImageAdapter(List<ShareImageChannelModel> data, Activity activity, int auditStatus, int onShareEventType) {
        super(R.layout.item_shred_image_channel, data);
        this.activity = activity;
        this.auditStatus = auditStatus;
        this.onShareEventType = onShareEventType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareImageChannelModel item) {
        TextView textView = (TextView) helper.getView(R.id.shredWeChannel);
        // The channel icon is drawn above the label as the TextView's top compound drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(item.imageChannelMipmapId), null, null);
        textView.setText(item.imageChannelName);
        textView.setOnClickListener(v -> {
            if(onShareEventType != -1) {
                mobclickMethod(onShareEventType, item.imageChannelId);
            }

            // In the five share cases the statistics call happens before the install check, so a
            // tap is counted even when the app is missing. The early return skips the audit check
            // and the post.
            switch (item.imageChannelId) {
                case "WeChart": {
                    StatisticsHttpUtils.statistics("share", "wechatFriends");
                    // Install checks use package names: WeChat friends and Moments both check
                    // com.tencent.mm, QQ friends and QQ Space both check com.tencent.mobileqq, and
                    // Weibo checks com.sina.weibo.
                    boolean appInstall = SystemUtils.isAppInstall(activity, "com.tencent.mm");
                    if(!appInstall) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        return;
                    }
                    if(auditStatus == 2){
                        ToastUtil.showAnimToast(activity, "该内容未审核");
                    } else {
                        EventBus.getDefault().post(new ShareImageEvent(SHARE_MEDIA.WEIXIN, "share"));
                    }

                    break;
                }
                case "Moments": {
                    StatisticsHttpUtils.statistics("share", "wechatMoments");
                    boolean appInstall = SystemUtils.isAppInstall(activity, "com.tencent.mm");
                    if(!appInstall) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        return;
                    }
                    if(auditStatus == 2){
                        ToastUtil.showAnimToast(activity, "该内容未审核");
                    } else {
                        EventBus.getDefault().post(new ShareImageEvent(SHARE_MEDIA.WEIXIN_CIRCLE, "share"));
                    }
                    break;
                }
                case "Weibo": {
                    StatisticsHttpUtils.statistics("share", "microBlog");
                    boolean appInstall = SystemUtils.isAppInstall(activity, "com.sina.weibo");
                    if(!appInstall) {
                        ToastUtil.showAnimToast(activity, "请先安装微博客户端再分享");
                        return;
                    }
                    if(auditStatus == 2){
                        ToastUtil.showAnimToast(activity, "该内容未审核");
                    } else {
                        EventBus.getDefault().post(new ShareImageEvent(SHARE_MEDIA.SINA, "share"));
                    }
                    break;
                }
                case "QQFriend": {
                    StatisticsHttpUtils.statistics("share", "qq");
                    boolean appInstall = SystemUtils.isAppInstall(activity, "com.tencent.mobileqq");
                    if(!appInstall) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        return;
                    }
                    if(auditStatus == 2){
                        ToastUtil.showAnimToast(activity, "该内容未审核");
                    } else {
                        EventBus.getDefault().post(new ShareImageEvent(SHARE_MEDIA.QQ, "share"));
                    }
                    break;
                }
                case "QQSpace": {
                    StatisticsHttpUtils.statistics("share", "qqWechatMoments");
                    boolean appInstall = SystemUtils.isAppInstall(activity, "com.tencent.mobileqq");
                    if(!appInstall) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        return;
                    }
                    if(auditStatus == 2){
                        ToastUtil.showAnimToast(activity, "该内容未审核");
                    } else {
                        EventBus.getDefault().post(new ShareImageEvent(SHARE_MEDIA.QZONE, "share"));
                    }
                    break;
                }
                // Saving to the album needs no installed app and records no statistic. Its media
                // type is ignored, because returnBitmap's save branch reads only clickType.
                case "SaveAlbum":
                    if(auditStatus == 2){
                        ToastUtil.showAnimToast(activity, "该内容未审核");
                    } else {
                        EventBus.getDefault().post(new ShareImageEvent(SHARE_MEDIA.convertToEmun(""), "saveAlbum"));
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds one analytics map and sends it through MobclickAgentUtils. Event types 0, 2, 7, 3, 8
     * and 4 map to a page source; unknown types add no source key, and SaveAlbum adds no
     * shareType. For example, event type 2 with "Weibo" produces eventId share_event, source 用户主页,
     * shareType 微博 and sharePattern 生成分享图.
     */
    private static void mobclickMethod(Integer eventType, String imageChannelId) {

        Map<String, Object> map = new HashMap<>();
        map.put("eventId", "share_event");

        switch (eventType) {
            case 0:
                map.put("source", "视频详情页");
                break;
            case 2:
                map.put("source", "用户主页");
                break;
            case 7:
                map.put("source", "动态列表");
                break;
            case 3:
                map.put("source", "图片详情页");
                break;
            case 8:
                map.put("source", "圈子详情页");
                break;
            case 4:
                map.put("source", "话题详情页");
                break;
            default:
                break;
        }

        switch (imageChannelId) {
            case "WeChart":
                map.put("shareType", "微信好友");
                break;
            case "Moments":
                map.put("shareType", "朋友圈");
                break;
            case "Weibo":
                map.put("shareType", "微博");
                break;
            case "QQFriend":
                map.put("shareType", "QQ好友");
                break;
            case "QQSpace":
                map.put("shareType", "QQ空间");
                break;
            default:
                break;
        }

        map.put("sharePattern", "生成分享图");

        MobclickAgentUtils.onEvent(map);
    }
}
