package com.pet.cnn.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose selected tab can show bold text, and whose tabs can use the DIN font.
 */
public class XTabLayout extends TabLayout {

    private static final String DIN_FONT = "fonts/DINCondensedBold.ttf";

    private boolean mBoldSelected;
    private Typeface mTypeface = Typeface.DEFAULT;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                applyTextStyle();
            }

            @Override
            public void onTabUnselected(Tab tab) {
                applyTextStyle();
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /** true shows the selected tab's text bold. */
    public void setTextStyle(boolean boldSelected) {
        mBoldSelected = boldSelected;
        applyTextStyle();
    }

    /** true writes the tabs in the DIN font. */
    public void setTextDinStyle(boolean din) {
        mTypeface = din ? Typeface.createFromAsset(getContext().getAssets(), DIN_FONT) : Typeface.DEFAULT;
        applyTextStyle();
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyTextStyle();
    }

    private void applyTextStyle() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            TextView textView = findTextView(tab.view);
            if (textView != null) {
                boolean bold = mBoldSelected && tab.isSelected();
                textView.setTypeface(mTypeface, bold ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView textView = findTextView(((ViewGroup) view).getChildAt(i));
                if (textView != null) return textView;
            }
        }
        return null;
    }
}
