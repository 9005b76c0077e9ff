// Stand-in for the PickerView library (com.bigkoo.pickerview): one wheel of options, or two linked
// wheels where the second lists the sub-options of the first wheel's choice.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private List<? extends List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel2.setVisibility(View.GONE);
        mWheel1.setOnItemSelectedListener(index -> updateSecondWheel());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        mOptions2Items = options2Items;
        mWheel1.setItems(texts(options1Items));
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        updateSecondWheel();
    }

    public void setSelectOptions(int option1) {
        mWheel1.setCurrentItem(option1);
        updateSecondWheel();
    }

    private void updateSecondWheel() {
        if (mOptions2Items == null) {
            return;
        }
        int index = mWheel1.getCurrentItem();
        mWheel2.setItems(index >= 0 && index < mOptions2Items.size() ? texts(mOptions2Items.get(index)) : null);
        mWheel2.setCurrentItem(0);
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(),
                    mOptions2Items == null ? 0 : mWheel2.getCurrentItem(), 0, mSubmitView);
        }
    }
}
