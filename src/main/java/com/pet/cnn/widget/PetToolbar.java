/*
 * Extends the support Toolbar with a custom bar inflated from toolbar_feed_pet_layout, holding a
 * left icon, a left label, a centre title, a right label and a right icon. Every constructor ends
 * in the three-argument one, which inflates and attaches that layout once and, when attributes are
 * given, shows the back arrow on the left. Each text and icon setter updates one element and makes
 * it visible, and setViewVisibility shows or hides any of the five by its layout id.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pet.cnn.R;

/**
 * Toolbar 扩展
 * 添加选项
 *
 */
public class PetToolbar extends Toolbar {

    private ImageView titleLeftImage,titleRightImage;
    private LayoutInflater mInflater;
    private View view;
    private TextView titleLeftName,titleName,titleRight;
    public PetToolbar(Context context) {
        this(context, null);
    }

    public PetToolbar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PetToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // The one-argument constructor passes null attributes, so a toolbar built that way gets no
        // default back arrow.
        if (attrs != null) {
            setLeftIcon(R.mipmap.back_arrow_black);
        }
    }

    private void initView(){
        // Guards against inflating and adding the layout a second time.
        if (view==null){
            mInflater =LayoutInflater.from(getContext());
            // Inflated without a parent, so the root's own layout params are not applied; the
            // params below set full width, wrapped height and horizontal centring.
            view = mInflater.inflate(R.layout.toolbar_feed_pet_layout, null);
            titleLeftImage = view.findViewById(R.id.titleLeftImage);
            titleRightImage = view.findViewById(R.id.titleRightImage);
            titleLeftName = view.findViewById(R.id.titleLeftName);
            titleName = view.findViewById(R.id.titleName);
            titleRight = view.findViewById(R.id.titleRight);
            LayoutParams params = new LayoutParams( LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            addView(view, params);
        }
    }

    /**
     * 设置右图标资源
     * @param resId 资源ID
     */
    public void setRightIcon(int resId) {
        // Each setter does nothing if the layout lacks its view; setting an icon or text also
        // makes it visible, so an element hidden earlier reappears.
        if (titleRightImage != null) {
            titleRightImage.setImageResource(resId);
            titleRightImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置左图标资源
     * @param resId 资源ID
     */
    public void setLeftIcon(int resId) {
        if (titleLeftImage != null) {
            titleLeftImage.setImageResource(resId);
            titleLeftImage.setVisibility(VISIBLE);
        }
    }

    public void setLeftName(String name){
        if (titleLeftName!=null){
            titleLeftName.setText(name);
            titleLeftName.setVisibility(VISIBLE);
        }
    }

    public void setCenterName(String name){
        if (titleName!=null){
            titleName.setText(name);
            titleName.setVisibility(VISIBLE);
        }
    }

    public void setRightName(String name){
        if (titleRight!=null){
            titleRight.setText(name);
            titleRight.setVisibility(VISIBLE);
        }
    }

    public void setLeftIconOnClickListener(OnClickListener listener){
        titleLeftImage.setOnClickListener(listener);
    }

    public void setRightIconOnClickListener(OnClickListener listener){
        titleRightImage.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(OnClickListener listener){
        titleRight.setOnClickListener(listener);
    }

    public void setViewVisibility(int id,int visibility){
        switch (id){
            case R.id.titleLeftImage:
                titleLeftImage.setVisibility(visibility);
                break;
            case R.id.titleLeftName:
                titleLeftName.setVisibility(visibility);
                break;
            case R.id.titleName:
                titleName.setVisibility(visibility);
                break;
            case R.id.titleRight:
                titleRight.setVisibility(visibility);
                break;
            case R.id.titleRightImage:
                titleRightImage.setVisibility(visibility);
                break;
            // Ids other than the five bar elements are ignored.
            default:
                break;
        }
    }

}
