/*
 * Styles a follow or circle-join TextView in place to show one relation state: follow or followed,
 * mutual follow, blocked, or joined or not joined for a circle. The four follow-style methods
 * first set the view's width (56dp for the two-state ones, 68dp for mutual and blocked) and then
 * set text, text color and background drawable. The two circle methods set padding instead and
 * leave the width alone. All methods are static and keep no state, so they can be called again
 * each time the state flips, on the UI thread like any view change.
 */
package com.pet.cnn.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;

public class FollowTextUtils {

    /**
     * 关注状态改变
     */
    public static void setFollowChange(boolean isAttention, TextView tvFollow, Context mContext) {
        // The view must already have layout params, from inflation or from being added to a
        // parent; with none, getLayoutParams returns null and the width assignment throws a
        // NullPointerException.
        ViewGroup.LayoutParams ViewPara = tvFollow.getLayoutParams();
        ViewPara.width = DisplayUtil.dip2px(mContext, 56);
        // Passing the params back through setLayoutParams makes the view request a new layout so
        // the new width takes effect; for params that are neither LinearLayout nor RelativeLayout
        // params, the width is written but this call is skipped.
        if(ViewPara instanceof LinearLayout.LayoutParams) {
            tvFollow.setLayoutParams((LinearLayout.LayoutParams) ViewPara);
        }else if(ViewPara instanceof RelativeLayout.LayoutParams) {
            tvFollow.setLayoutParams((RelativeLayout.LayoutParams) ViewPara);
        }
        // true shows the followed label in grey text on the grey background; false shows the
        // follow label in white text on the red background.
        if (isAttention) {
            tvFollow.setText(R.string.txt_followed);
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
            tvFollow.setBackgroundResource(R.drawable.bg_follow_grey);
        } else {
            tvFollow.setText(R.string.my_follow);
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
            tvFollow.setBackgroundResource(R.drawable.bg_follow_red);
        }
    }

    /**
     * 视频关注状态改变
     */
    public static void setVideoFollowChange(boolean isAttention, TextView tvFollow, Context mContext) {
        // Same steps and same end state as setFollowChange; only the order of the background and
        // color calls differs, which does not change the result.
        ViewGroup.LayoutParams ViewPara = tvFollow.getLayoutParams();
        ViewPara.width = DisplayUtil.dip2px(mContext, 56);
        if(ViewPara instanceof LinearLayout.LayoutParams) {
            tvFollow.setLayoutParams((LinearLayout.LayoutParams) ViewPara);
        }else if(ViewPara instanceof RelativeLayout.LayoutParams) {
            tvFollow.setLayoutParams((RelativeLayout.LayoutParams) ViewPara);
        }
        if (isAttention) {
            tvFollow.setText(R.string.txt_followed);
            tvFollow.setBackgroundResource(R.drawable.bg_follow_grey);
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
        } else {
            tvFollow.setText(R.string.my_follow);
            tvFollow.setBackgroundResource(R.drawable.bg_follow_red);
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * 互相关注状态
     */
    public static void setEachFollowChange(TextView tvFollow, Context mContext) {
        ViewGroup.LayoutParams ViewPara = tvFollow.getLayoutParams();
        ViewPara.width = DisplayUtil.dip2px(mContext, 68);
        if(ViewPara instanceof LinearLayout.LayoutParams) {
            tvFollow.setLayoutParams((LinearLayout.LayoutParams) ViewPara);
        }else if(ViewPara instanceof RelativeLayout.LayoutParams) {
            tvFollow.setLayoutParams((RelativeLayout.LayoutParams) ViewPara);
        }
        // No flag here: the view always gets the grey mutual-follow look, and a later
        // setFollowChange call resets width, text, color and background.
        tvFollow.setText(R.string.txt_follow_each_other);
        tvFollow.setBackgroundResource(R.drawable.bg_follow_grey);
        tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
    }

    /**
     * 已拉黑状态
     */
    public static void addBlackList(TextView tvFollow, Context mContext) {
        ViewGroup.LayoutParams ViewPara = tvFollow.getLayoutParams();
        ViewPara.width = DisplayUtil.dip2px(mContext, 68);
        if(ViewPara instanceof LinearLayout.LayoutParams) {
            tvFollow.setLayoutParams((LinearLayout.LayoutParams) ViewPara);
        }else if(ViewPara instanceof RelativeLayout.LayoutParams) {
            tvFollow.setLayoutParams((RelativeLayout.LayoutParams) ViewPara);
        }
        // Same width, background and color as the mutual-follow state; only the text differs.
        tvFollow.setText(R.string.txt_cancel_black_list);
        tvFollow.setBackgroundResource(R.drawable.bg_follow_grey);
        tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
    }

    /**
     * 圈子加入大图状态改变
     */
    public static void setCircleJoinBigChange(boolean isJoined, TextView tvFollow, Context mContext) {
        // The size comes from padding: 19dp on the sides when joined, 25dp when not, 8dp top and
        // bottom in both cases, with compound drawable padding reset to 0.
        if (isJoined) {
            tvFollow.setText(R.string.txt_joined);
            tvFollow.setCompoundDrawablePadding(0);
            tvFollow.setPadding(DisplayUtil.dip2px(mContext, 19), DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 19), DisplayUtil.dip2px(mContext, 8));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.app_txt_help_four_color));
            tvFollow.setBackgroundResource(R.drawable.bg_circle_followed_big);
        } else {
            tvFollow.setText(R.string.txt_join);
            tvFollow.setCompoundDrawablePadding(0);
            tvFollow.setPadding(DisplayUtil.dip2px(mContext, 25), DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 25), DisplayUtil.dip2px(mContext, 8));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.app_txt_main_color));
            tvFollow.setBackgroundResource(R.drawable.bg_border_follow_big);
        }
    }

    /**
     * 圈子加入小图状态改变
     */
    public static void setCircleJoinSmallChange(boolean isJoined, TextView tvFollow, Context mContext) {
        // Unlike the big variant, this one also removes any compound drawables, so an icon set
        // earlier on the view is cleared in both states.
        tvFollow.setCompoundDrawablePadding(0);
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (isJoined) {
            tvFollow.setText(R.string.txt_joined);
            // Joined uses 13dp horizontal padding and not joined uses 19dp, both with 5dp vertical
            // padding and their own background drawable.
            tvFollow.setPadding(DisplayUtil.dip2px(mContext, 13), DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 13), DisplayUtil.dip2px(mContext, 5));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.app_txt_help_four_color));
            tvFollow.setBackgroundResource(R.drawable.bg_circle_followed);
        } else {
            tvFollow.setText(R.string.txt_join);
            tvFollow.setPadding(DisplayUtil.dip2px(mContext, 19), DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 19), DisplayUtil.dip2px(mContext, 5));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.app_txt_main_color));
            tvFollow.setBackgroundResource(R.drawable.bg_border_follow);
        }
    }

}
