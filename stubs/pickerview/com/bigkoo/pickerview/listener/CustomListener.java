// Stand-in for the PickerView library (com.bigkoo.pickerview): sets up a caller's own picker header
// layout (its buttons) once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
