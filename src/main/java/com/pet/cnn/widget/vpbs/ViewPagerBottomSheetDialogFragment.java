/*
 * Makes every dialog this fragment creates a ViewPagerBottomSheetDialog in the fragment's theme,
 * so its content view gets the pager-aware sheet behaviour.
 */
package com.pet.cnn.widget.vpbs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * A dialog fragment shown as a ViewPagerBottomSheetDialog.
 */
public class ViewPagerBottomSheetDialogFragment extends AppCompatDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ViewPagerBottomSheetDialog(requireContext(), getTheme());
    }
}
