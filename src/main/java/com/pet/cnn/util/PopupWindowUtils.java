/*
 * Shows the "more" popups for a feed post and for a comment, dims the activity while one is open,
 * and places it next to the tapped view. Each entry point reads its item from a Map, inflates a
 * layout, and sets labels from whether the stored "id" equals the item's "memberId". It wires row
 * clicks to the listener or to a block/unblock request, and registers a dismiss listener that
 * restores the window alpha. It then shows the popup at the position from calculatePopWindowPos.
 * No state is shared between calls; each popup owns its own views and callbacks.
 */
package com.pet.cnn.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.util.feedinterface.CommentMoreInterface;
import com.pet.cnn.util.feedinterface.DynamicMoreInterface;
import com.pet.cnn.util.livedata.LiveDataRequestManager;

import java.util.Map;

public class PopupWindowUtils {

    /**
     * 动态的更多弹框
     *
     * @param view
     * @param data
     * @param activity
     * @param listener
     */
    public static void dynamicMore(View view, Map<String, Object> data, Activity activity, DynamicMoreInterface listener) {
        // "isCollectionArticle" and "position" are unboxed directly, so the map must hold non-null
        // values for them or a NullPointerException is thrown here; "memberId" and "articleId" may
        // be null.
        boolean isCollectionArticle = (boolean) data.get("isCollectionArticle");
        String memberId = (String) data.get("memberId");
        String articleId = (String) data.get("articleId");
        int position = (int) data.get("position");
        boolean isPullBlack = false;
        String nickName = "";

        // "isPullBlack" is optional: a missing key or a null value both leave it false, so the
        // block row then offers "拉黑".
        if (data.containsKey("isPullBlack")) {
            Object isPullBlackObject = data.get("isPullBlack");
            if (isPullBlackObject != null) {
                isPullBlack = (boolean) isPullBlackObject;
            }
        }
        if (data.containsKey("nickName")) {
            nickName = (String) data.get("nickName");
        }

        //加载弹出框的布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pupup_dynamic_more, null);
        // Each row has an outer layout that takes the click, plus an icon and a text that are
        // restyled below; these ids must exist in pupup_dynamic_more or the later calls throw.
        RelativeLayout dynamicMoreCollectOut = contentView.findViewById(R.id.dynamicMoreCollectOut);
        ImageView dynamicMoreCollectIcon = contentView.findViewById(R.id.dynamicMoreCollectIcon);
        TextView dynamicMoreCollectText = contentView.findViewById(R.id.dynamicMoreCollectText);

        RelativeLayout dynamicMoreReportDeleteOut = contentView.findViewById(R.id.dynamicMoreReportDeleteOut);
        ImageView dynamicMoreReportDeleteIcon = contentView.findViewById(R.id.dynamicMoreReportDeleteIcon);
        TextView dynamicMoreReportDeleteText = contentView.findViewById(R.id.dynamicMoreReportDeleteText);

        RelativeLayout dynamicMorePullBlack = contentView.findViewById(R.id.dynamicMorePullBlack);
        ImageView dynamicMorePullBlackIcon = contentView.findViewById(R.id.dynamicMorePullBlackIcon);
        TextView dynamicMorePullBlackText = contentView.findViewById(R.id.dynamicMorePullBlackText);

        View dynamicDivider = contentView.findViewById(R.id.dynamicDivider);

        //设置收藏
        if (isCollectionArticle) {
            dynamicMoreCollectIcon.setImageResource(R.mipmap.dynamic_collect_yes);
            dynamicMoreCollectText.setText(R.string.txt_cancel_collect);
        } else {
            dynamicMoreCollectIcon.setImageResource(R.mipmap.dynamic_collect_no);
            dynamicMoreCollectText.setText(R.string.txt_collect);
        }
        //设置举报删除
        if (SPUtil.getString("id").equals(memberId)) {
            //当前用户是本人
            dynamicMoreReportDeleteIcon.setImageResource(R.mipmap.dynamic_delete_black);
            // On the user's own post, the shared row becomes "delete", and the block row and its
            // divider are hidden, so only collect and delete remain.
            dynamicMoreReportDeleteText.setText(R.string.txt_delete);
            //隐藏拉黑
            dynamicMorePullBlack.setVisibility(View.GONE);
            dynamicDivider.setVisibility(View.GONE);
        } else {
            //显示拉黑
            dynamicMorePullBlack.setVisibility(View.VISIBLE);
            dynamicDivider.setVisibility(View.VISIBLE);
            //当前用户不是本人
            dynamicMoreReportDeleteIcon.setImageResource(R.mipmap.dynamic_report_black);
            dynamicMoreReportDeleteText.setText(R.string.txt_report);
            //显示拉黑
            if (isPullBlack) {
                // The label offers the opposite of the current state: an already blocked author
                // shows "取消拉黑" (unblock), otherwise "拉黑" (block).
                dynamicMorePullBlackText.setText("取消拉黑");
                dynamicMorePullBlackIcon.setImageResource(R.mipmap.dynamic_pull_black_no);
            } else {
                dynamicMorePullBlackText.setText("拉黑");
                dynamicMorePullBlackIcon.setImageResource(R.mipmap.dynamic_pull_black_yes);
            }
        }


        Rect outRect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(outRect);

        int width = DisplayUtil.px2dip(activity, outRect.right);
        //创建一个PopuWindow对象
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // These repeat the constructor's MATCH_PARENT width and WRAP_CONTENT height, so the popup
        // spans the window width whatever x offset is passed later.
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        darkenBackground(0.6f, activity);

        //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);

        //设置收藏
        dynamicMoreCollectOut.setOnClickListener(view1 -> {
            // The click hands back the position from the map, so the caller can find the item in
            // its own list before the popup closes.
            listener.itemClickCollect(position);
            popupWindow.dismiss();
        });
        // The owner check is repeated at click time against the stored "id", so it matches the
        // label chosen above unless that id changed in between.
        dynamicMoreReportDeleteOut.setOnClickListener(view12 -> {
            //点击删除或者举报
            if (SPUtil.getString("id").equals(memberId)) {
                listener.itemClickDelete(position);
            } else {
                listener.itemClickReport(position);
            }
            popupWindow.dismiss();
        });
        // Copies into effectively final locals so the anonymous listener below can capture them.
        boolean finalIsPullBlack = isPullBlack;
        String finalNickName = nickName;
        dynamicMorePullBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拉黑或者取消拉黑
                if (finalIsPullBlack) {
                    //取消拉黑
                    LiveDataRequestManager.getInstance().updateBlackStatus(memberId, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                        @Override
                        public void onNext(BaseCommonData baseCommonData) {
                            // Unblock request (status 2): the reply counts as success when
                            // result.isPullBlack is false; otherwise the server message is toasted
                            // if it is non-empty.
                            if (!baseCommonData.result.isPullBlack) {
                                ToastUtil.showAnimToast("已取消拉黑");
                            } else {
                                if (!PetStringUtils.isEmpty(baseCommonData.message))
                                    ToastUtil.showAnimToast(baseCommonData.message);
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {

                        }
                    });
                    // The popup closes as soon as the request is sent; the toast arrives later
                    // from the callback.
                    popupWindow.dismiss();
                } else {
                    //拉黑
                    popupWindow.dismiss();
                    // Builds the dialog title with curly quotes around the name, e.g. nickname
                    // "Momo" gives 将“Momo”拉黑.
                    String content = "将" + "\u201C" + finalNickName + "\u201D拉黑";
                    // The popup is already dismissed, so the window alpha is back to 1.0 while
                    // this confirm dialog shows; the block request is sent only from its confirm
                    // click.
                    DialogUtil.showBlackListConfirmDialog(activity, content, activity.getResources().getString(R.string.txt_blacklist_content), "拉黑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Block request (status 1): success is result.isPullBlack being true,
                            // and any other reply shows the server message if present.
                            LiveDataRequestManager.getInstance().updateBlackStatus(memberId, 1, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                                @Override
                                public void onNext(BaseCommonData baseCommonData) {
                                    if (baseCommonData.result.isPullBlack) {
                                        ToastUtil.showAnimToast("已拉黑，可在设置中查看");
                                    } else {
                                        if (!PetStringUtils.isEmpty(baseCommonData.message))
                                            ToastUtil.showAnimToast(baseCommonData.message);
                                    }
                                }

                                @Override
                                public void onError(Throwable ex) {

                                }
                            });
                        }
                    });
                }
            }
        });
        //弹出窗体关闭事件，主要是点击其他地方时弹框关闭
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f, activity);
            }
        });


        // With START|TOP gravity the two values act as absolute x and y offsets from the top-left
        // of the window that holds the anchor view.
        int[] ints = calculatePopWindowPos(activity, view, contentView);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, ints[0], ints[1]);
    }

    /**
     * 评论的更多弹框
     *
     * @param view
     * @param data
     * @param activity
     * @param listener
     */
    public static void commentMore(View view, Map<String, Object> data, Activity activity, CommentMoreInterface listener) {
        // Only "memberId" and "position" drive this popup; a null "position" fails on unboxing
        // just as in dynamicMore.
        String memberId = (String) data.get("memberId");
        String id = (String) data.get("id");
        int position = (int) data.get("position");

        //加载弹出框的布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pupup_comment_more, null);
        // The comment layout has a single row, which shows delete for the user's own comment and
        // report otherwise.
        RelativeLayout commentMoreReportDeleteOut = contentView.findViewById(R.id.commentMoreReportDeleteOut);
        ImageView commentMoreReportDeleteIcon = contentView.findViewById(R.id.commentMoreReportDeleteIcon);
        TextView commentMoreReportDeleteText = contentView.findViewById(R.id.commentMoreReportDeleteText);

        //设置举报删除
        if (SPUtil.getString("id").equals(memberId)) {
            //当前用户是本人
            commentMoreReportDeleteIcon.setImageResource(R.mipmap.dynamic_delete_black);
            commentMoreReportDeleteText.setText(R.string.txt_delete);
        } else {
            //当前用户不是本人
            commentMoreReportDeleteIcon.setImageResource(R.mipmap.dynamic_report_black);
            commentMoreReportDeleteText.setText(R.string.txt_report);
        }


        Rect outRect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(outRect);

        int width = DisplayUtil.px2dip(activity, outRect.right);
        //创建一个PopuWindow对象
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        darkenBackground(0.6f, activity);

        //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);

        // Same click rule as the post popup: the stored "id" is compared again at click time, and
        // the popup is dismissed after the listener call.
        commentMoreReportDeleteOut.setOnClickListener(view1 -> {
            //点击删除或者举报
            if (SPUtil.getString("id").equals(memberId)) {
                listener.itemClickDelete(position);
            } else {
                listener.itemClickReport(position);
            }
            popupWindow.dismiss();
        });
        //弹出窗体关闭事件，主要是点击其他地方时弹框关闭
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f, activity);
            }
        });


        int[] ints = calculatePopWindowPos(activity, view, contentView);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, ints[0], ints[1]);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private static void darkenBackground(Float bgAlpha, Activity activity) {
        // The alpha applies to the whole activity window. FLAG_DIM_BEHIND is added on every call,
        // including the 1.0 restore, and is never cleared here.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 计算PopupWindow的显示位置
     *
     * @param activity
     * @param anchorView    锚定的View
     * @param contentView   弹出框的布局
     * @return
     */
    public static int[] calculatePopWindowPos(Activity activity, final View anchorView, final View contentView) {
        int[] windowPos = new int[2];
        final int anchorLoc[] = new int[2];
        //获取锚定View的坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        //获取锚定View的高度
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        //(原理：通过计算当前弹框的与操作栏的顶部位置，你距离操作栏顶端到底底端的距离，然后来判断是向上开口还是向下开口)
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext()) - DisplayUtil.dp2px(60);
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        //计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // x is the screen width minus the popup's measured width, so the popup's right edge
            // lines up with the screen's right edge in both branches.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
            // Opening upward, the popup's bottom sits 16 dp above the anchor's top; with 48 px for
            // 16 dp, 1500 − 400 − 48 gives y 1052.
            int dimen = DisplayUtil.dip2px(activity,16.f);
            windowPos[1] -= dimen;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
            // Opening downward, the top sits 16 dp below the anchor's bottom; 500 + 100 + 48 gives
            // y 648.
            int dimen = DisplayUtil.dip2px(activity,16.f);
            windowPos[1] += dimen;
        }
        return windowPos;
    }
}
