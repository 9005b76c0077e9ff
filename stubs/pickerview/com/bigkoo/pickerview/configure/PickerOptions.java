// Stand-in for the PickerView library (com.bigkoo.pickerview): the settings that the builders collect
// for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public Calendar date, startDate, endDate;
    public boolean[] type = {true, true, true, false, false, false};
    // Accepted as the callers set it; every wheel item here carries its label.
    public boolean isCenterLabel;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    public int bgColor = Color.WHITE, titleBgColor = 0xFFF5F5F5;
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;
    public int subCalSize = 17, contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
