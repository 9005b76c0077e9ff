package com.pet.cnn.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 带来源 View 的文本监听，只需实现 onTextChanged
 */
public abstract class PetTextWatcher implements TextWatcher {

    private final View view;

    public PetTextWatcher(View view) {
        this.view = view;
    }

    protected abstract void onTextChanged(View view, CharSequence s, int start, int before, int count);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(view, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
