/*
 * Each time content is set, replaces the behaviour on the dialog's sheet with a hideable
 * ViewPagerBottomSheetBehavior, so BottomSheetUtils can find the sheet. The dialog is cancelled
 * when the sheet reaches the hidden state.
 */
package com.pet.cnn.widget.vpbs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A BottomSheetDialog whose sheet moves by a ViewPagerBottomSheetBehavior; hiding the sheet
 * cancels the dialog.
 */
public class ViewPagerBottomSheetDialog extends BottomSheetDialog {

    public ViewPagerBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The sheet view exists only after super.setContentView has built the dialog's layout, so
        // this lookup has to follow that call.
        View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        ViewPagerBottomSheetBehavior<View> behavior = new ViewPagerBottomSheetBehavior<>();
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Cancelling rather than dismissing lets the dialog's cancel listener run when the
                // sheet is swiped away.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel();
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
    }
}
