/*
 * Resizes the activity's content view to the window's visible height so a soft keyboard does not
 * cover it, and scrolls the page's web view by the change. assistActivity attaches an instance to
 * the first child of android.R.id.content. The global layout listener then calls
 * possiblyResizeChildOfContent on every layout pass, which compares computeUsableHeight with the
 * last recorded height and acts only when it changed.
 */
package com.pet.cnn.ui.webview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.pet.cnn.util.logs.PetLogs;

public class AndroidBug5497Workaround {

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always resizes.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * No reference is returned; the listener registered on the view tree keeps the instance alive.
     */
    public static void assistActivity (WebViewActivity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(WebViewActivity activity) {
        //获取activity的根视图
        FrameLayout content = (FrameLayout)activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);

        //监听视图树中全局布局发生改变或视图树中的某个视图的可视状态发生改变
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(activity);
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(WebViewActivity activity) {
        //计算视图可视高度
        int usableHeightNow = computeUsableHeight();
        //如果两次高度不一致
        if (usableHeightNow != usableHeightPrevious) {
            //将当前的视图高度设置成可视高度
            int displayHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = displayHeight - usableHeightNow;
            PetLogs.debug(heightDifference);
            // A shortfall above a quarter of the root height counts as the keyboard being shown.
            // With a 2000 px root and 1200 px visible, the 800 px difference exceeds 500, so the
            // height becomes 1200; otherwise the full root height is restored.
            if (heightDifference > (displayHeight/4)) {
                //键盘弹出了
                frameLayoutParams.height = displayHeight - heightDifference;
            } else {
                // keyboard probably just became hidden
                //键盘被隐藏 布局还原
                frameLayoutParams.height = displayHeight;
            }
            mChildOfContent.requestLayout();
            //记录可视高度
            usableHeightPrevious = usableHeightNow;
            if (activity!=null){
                if (activity.binding!=null){
                    activity.binding.webView.scrollBy(0,heightDifference);
                }
            }
        }
    }

    //计算视图可视高度
    private int computeUsableHeight() {
        //获取当前根视图在屏幕上显示的大小
        Rect r = new Rect();
        // The visible frame excludes whatever currently covers the window, so its top-to-bottom
        // span is the height the content can use.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int heightRect = (r.bottom - r.top);
        return (heightRect);
    }
}
