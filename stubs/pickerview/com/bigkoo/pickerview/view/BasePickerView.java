// Stand-in for the PickerView library (com.bigkoo.pickerview): the bottom dialog that holds a header
// (cancel/confirm, or the caller's own layout) above a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    protected final LinearLayout mContentContainer;
    protected View mSubmitView;
    private final LinearLayout mWheelRow;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        mContentContainer = new LinearLayout(options.context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(options.bgColor);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, mContentContainer, false);
            mContentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout titleBar = new LinearLayout(options.context);
            titleBar.setBackgroundColor(options.titleBgColor);
            TextView cancel = titleButton("取消", options.cancelColor);
            cancel.setOnClickListener(v -> dismiss());
            TextView submit = titleButton("确定", options.submitColor);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            mSubmitView = submit;
            titleBar.addView(cancel);
            titleBar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
            titleBar.addView(submit);
            mContentContainer.addView(titleBar);
        }
        mWheelRow = new LinearLayout(options.context);
        mContentContainer.addView(mWheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView titleButton(String text, int color) {
        TextView button = new TextView(mOptions.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(mOptions.subCalSize);
        int padding = (int) (15 * mOptions.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(mOptions.context);
        wheel.setStyle(mOptions.contentTextSize, mOptions.lineSpacingMultiplier, mOptions.textColorOut,
                mOptions.textColorCenter, mOptions.dividerColor, mOptions.dividerType);
        mWheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Hands the wheels' current choice to the caller's listener.
     */
    public abstract void returnData();

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mOptions.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentContainer);
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
