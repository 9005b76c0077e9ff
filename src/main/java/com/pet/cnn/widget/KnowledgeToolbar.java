/*
 * Toolbar subclass that inflates one custom title layout and adds it as its only custom child,
 * spanning the full width and centred horizontally. The constructors inflate the layout once and
 * keep references to its child views: left icon and text, a two-line left label, a centre title,
 * two right icons and two right texts. The content setters then fill a child with text or an image
 * and make it visible, and the listener setters attach click handlers to it. setViewVisibility
 * lets callers show or hide eight of these children by their layout id.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pet.cnn.R;

public class KnowledgeToolbar extends Toolbar {

    private LayoutInflater mInflater;
    /**
     * Inflated root of the title layout; while it is non-null, initView does not inflate again.
     */
    private View view;

    private ImageView titleLeftImage; //左侧图片
    /**
     * Public, so callers can reach this text view directly as well as through setLeftName.
     */
    public TextView titleLeftName;  //左侧文字

    /**
     * Holds the top and bottom labels; only setViewVisibility changes its visibility.
     */
    private LinearLayout titleLeftNameLinear;
    private TextView titleLeftNameTop; //上
    private TextView titleLeftNameBottom; //下

    private TextView titleName;  //中间文字

    private ImageView titleRightImageOne;  //右侧图片1
    private ImageView titleRightImageTwo; //右侧图片2
    private TextView titleRight;  //右侧文字

    private TextView titleRightTwo;  //右侧文字


    public KnowledgeToolbar(Context context) {
        this(context, null);
    }

    public KnowledgeToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors end here. initView runs after super so that getContext is set. The
     * back arrow is set only when attrs is non-null, as when the toolbar is inflated from XML, so
     * new KnowledgeToolbar(context) starts with no left icon image.
     */
    public KnowledgeToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        if (null != attrs) {
            setLeftIcon(R.mipmap.back_arrow_black);
        }
    }

    private void initView() {
        if (view == null) {
            mInflater = LayoutInflater.from(getContext());
            // The layout is inflated with a null parent, so its root layout params are dropped and
            // the params built below are used instead.
            view = mInflater.inflate(R.layout.toolbar_knowledge_layout, null);

            //左侧图标和文字
            titleLeftImage = view.findViewById(R.id.titleLeftImage);
            titleLeftName = view.findViewById(R.id.titleLeftName);

            //中间标题
            titleName = view.findViewById(R.id.titleName);

            titleLeftNameLinear = view.findViewById(R.id.titleLeftNameLinear);
            titleLeftNameTop = view.findViewById(R.id.titleLeftNameTop);
            titleLeftNameBottom = view.findViewById(R.id.titleLeftNameBottom);
            //右侧文字和图片1和图片2动作
            titleRight = view.findViewById(R.id.titleRight);
            titleRightTwo = view.findViewById(R.id.titleRightTwo);

            titleRightImageOne = view.findViewById(R.id.titleRightImageOne);
            titleRightImageTwo = view.findViewById(R.id.titleRightImageTwo);
            //设置布局类型
            LayoutParams params = new LayoutParams(-1,-2, Gravity.CENTER_HORIZONTAL);
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            addView(view, params);
        }
    }

    /**
     * findViewById returns null when an id is absent from the layout; each content setter then
     * does nothing.
     */
    public void setRightOneIcon(int titleRightOneIcon) {
        if (titleRightImageOne != null) {
            titleRightImageOne.setImageResource(titleRightOneIcon);
            titleRightImageOne.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTwoIcon(int titleRightTwoIcon) {
        if (titleRightImageTwo != null) {
            titleRightImageTwo.setImageResource(titleRightTwoIcon);
            titleRightImageTwo.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftIcon(int titleLeftIcon) {
        if (titleLeftImage != null) {
            titleLeftImage.setImageResource(titleLeftIcon);
            titleLeftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other text setters, this one leaves visibility unchanged, so the label shows only
     * if the layout makes it visible.
     */
    public void setLeftName(String titleLeftNameStr){
        if (titleLeftName!=null){
            titleLeftName.setText(titleLeftNameStr);
        }
    }

    public void setLeftNameTop(String titleLeftNameStr){
        if (titleLeftNameTop!=null){
            titleLeftNameTop.setText(titleLeftNameStr);
            titleLeftNameTop.setVisibility(VISIBLE);
        }
    }

    public void setLeftNameBottom(String titleLeftNameStr){
        if (titleLeftNameBottom!=null){
            titleLeftNameBottom.setText(titleLeftNameStr);
            titleLeftNameBottom.setVisibility(VISIBLE);
        }
    }

    public void setCenterName(String titleNameStr){
        if (titleName!=null){
            titleName.setText(titleNameStr);
            titleName.setVisibility(VISIBLE);
        }
    }

    public void setRightName(String titleRightStr){
        if (titleRight!=null){
            titleRight.setText(titleRightStr);
            titleRight.setVisibility(VISIBLE);
        }
    }
    public void setRightNameTwo(String titleRightStr){
        if (titleRightTwo!=null){
            titleRightTwo.setText(titleRightStr);
            titleRightTwo.setVisibility(VISIBLE);
        }
    }


    /**
     * The listener setters call the view with no null check, so the view must exist in the layout.
     */
    public void setLeftIconOnClickListener(OnClickListener listener) {
        titleLeftImage.setOnClickListener(listener);
    }

    public void setRightIconOneOnClickListener(OnClickListener listener) {
        titleRightImageOne.setOnClickListener(listener);
    }

    public void setRightIconTwoOnClickListener(OnClickListener listener) {
        titleRightImageTwo.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(OnClickListener listener){
        titleRight.setOnClickListener(listener);
    }

    public void setRightTwoTextOnClickListener(OnClickListener listener){
        titleRightTwo.setOnClickListener(listener);
    }
    /**
     * visibility is passed through unchanged, normally View.VISIBLE, INVISIBLE or GONE. For
     * example, passing R.id.titleRight with View.GONE hides the first right text.
     */
    public void setViewVisibility(int viewId, int visibility) {
        switch (viewId) {
            case R.id.titleLeftName:
                titleLeftName.setVisibility(visibility);
                break;
            case R.id.titleName:
                titleName.setVisibility(visibility);
                break;
            case R.id.titleLeftNameLinear:
                titleLeftNameLinear.setVisibility(visibility);
                break;
            case R.id.titleRight:
                titleRight.setVisibility(visibility);
                break;
            case R.id.titleLeftImage:
                titleLeftImage.setVisibility(visibility);
                break;
            case R.id.titleRightImageOne:
                titleRightImageOne.setVisibility(visibility);
                break;
            case R.id.titleRightImageTwo:
                titleRightImageTwo.setVisibility(visibility);
                break;
            case R.id.titleRightTwo:
                titleRightTwo.setVisibility(visibility);
                break;
            // Any other id is ignored, including titleLeftNameTop and titleLeftNameBottom, which
            // can only be shown through their setters.
            default:
                break;
        }
    }
}
