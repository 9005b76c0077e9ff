/*
 * A toolbar that inflates its own title bar layout and adds it as a full-width child centred
 * horizontally. The bar holds a left icon, left text, centre title, right icon and right text.
 * Setters fill in an item and make it visible, listener setters wire clicks, and setViewVisibility
 * toggles an item by its resource id. All of these rely on the view references that initView sets
 * in the constructor. When built with XML attributes, the left icon starts as the black back
 * arrow.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pet.cnn.R;

public class FeedToolbar extends Toolbar {
    private View view;
    private RelativeLayout title;//标题容器
    private ImageView titleLeftImage;//左边图标
    private ImageView titleRightImage;//右边图标
    private TextView titleLeftName;//左边文本
    private TextView titleName;//标题文本
    private TextView titleRight;//右边文本
    private LayoutInflater mInflater;//布局转换变量

    public FeedToolbar(Context context) {
        this(context, null);
    }

    public FeedToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so every instance inflates the bar before any
     * setter can run.
     */
    public FeedToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Only XML-inflated instances (attrs non-null) get the back arrow by default; one built
        // with just a Context shows no left icon until setLeftIcon is called.
        if(attrs != null){
            setLeftIcon(R.mipmap.back_arrow_black);
        }
    }

    private void initView() {
        // The view == null guard keeps the bar from being inflated and added twice.
        if (view == null) {
            mInflater = LayoutInflater.from(getContext());
            // Inflated with a null parent, so the layout's root gets its size from the params
            // built below, not from its own XML layout attributes.
            view = mInflater.inflate(R.layout.toolbar_feed_layout, null);
            title = (RelativeLayout) view.findViewById(R.id.title);
            titleLeftImage = (ImageView) view.findViewById(R.id.titleLeftImage);
            titleRightImage = (ImageView) view.findViewById(R.id.titleRightImage);
            titleLeftName = (TextView) view.findViewById(R.id.titleLeftName);
            titleName = (TextView) view.findViewById(R.id.titleName);
            titleRight = (TextView) view.findViewById(R.id.titleRight);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(view, params);
        }
    }


    /**
     * 设置标题容器的背景资源
     * @param id
     */
    public void setToolbarBackgroundResource(int id){
        if(title!=null)
            title.setBackgroundResource(id);
    }

    /**
     * 设置右边显示图标
     * @param iconId
     */
    public void setRightIcon(int iconId) {
        if(titleRightImage!=null) {
            titleRightImage.setImageResource(iconId);
            titleRightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置左边显示图标
     * @param iconId
     */
    public void setLeftIcon(int iconId) {
        if(titleLeftImage!=null) {
            titleLeftImage.setImageResource(iconId);
            titleLeftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置左边显示文本
     * @param left
     */
    public void setLeftName(String left){
        if(titleLeftName!=null) {
            titleLeftName.setText(left);
            titleLeftName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题显示文本
     * @param name
     */
    public void setCenterName(String name) {
        if(titleName!=null) {
            titleName.setText(name);
            titleName.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置右边显示文本
     * @param right
     */
    public void setRightName(String right) {
        if(titleRight!=null) {
            titleRight.setText(right);
            titleRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Exposes the right text view so callers can style it directly beyond what setRightName does.
     */
    public TextView getRightTextObject(){
        return titleRight;
    }

    /**
     * 监听左边图标
     * @param onClickListener
     */
    public void setLeftIconOnClickListener(View.OnClickListener onClickListener) {
        // No null check here, unlike the setters; it relies on initView having run in the
        // constructor.
        titleLeftImage.setOnClickListener(onClickListener);
    }

    /**
     * 监听右边图标
     * @param onClickListener
     */
    public void setRightIconOnClickListener(View.OnClickListener onClickListener) {
        titleRightImage.setOnClickListener(onClickListener);
    }

    /**
     * 监听右边文本
     * @param onClickListener
     */
    public void setRightTextOnClickListener(View.OnClickListener onClickListener) {
        titleRight.setOnClickListener(onClickListener);
    }

    /**
     * 设置UI显示状态,view的id必须在此有定义
     * @param id 控件的id
     * @param state 显示状态 VISIBLE
     */
    public void setViewVisibility(int id, int state){
        // Only the five ids handled below have any effect; any other id falls through the switch
        // and is silently ignored.
        switch (id){
            case R.id.titleLeftImage:
                titleLeftImage.setVisibility(state);
                break;
            case R.id.titleRightImage:
                titleRightImage.setVisibility(state);
                break;
            case R.id.titleLeftName:
                titleLeftName.setVisibility(state);
                break;
            case R.id.titleName:
                titleName.setVisibility(state);
                break;
            case R.id.titleRight:
                titleRight.setVisibility(state);
                break;
        }
    }
}
