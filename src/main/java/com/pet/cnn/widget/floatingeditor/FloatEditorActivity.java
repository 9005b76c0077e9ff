/*
 * Shows an editor from a layout the holder names, fills it with the starting text, and enables the
 * send view only while the trimmed text meets the minimum length. openDefaultEditor keeps the
 * callback in a static field and packs the holder, rule and text into the Intent, and onCreate
 * reads them back. close runs at most once, takes the callback out of the static field before
 * calling it, and finishes without an animation.
 */
package com.pet.cnn.widget.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The comment input screen that floats over the one that opened it. Send hands the text to the
 * callback's onSubmit; a tap outside or back hands it to onCancel. The callback stays here
 * while the screen is open, since it can't travel in the Intent.
 */
public class FloatEditorActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String KEY_HOLDER = "editor_holder";
    private static final String KEY_RULE = "check_rule";
    private static final String KEY_CONTENT = "content";

    /**
     * Only one callback is held at a time, so opening a second editor replaces the first editor's
     * callback.
     */
    private static EditorCallback sEditorCallback;

    private EditorHolder mEditorHolder;
    private InputCheckRule mCheckRule;
    private EditText mEditText;
    private View mSubmitView;
    /**
     * Guards close so that a tap followed by a back press can't report twice.
     */
    private boolean mClosed;

    public static void openDefaultEditor(Context context, EditorCallback editorCallback, InputCheckRule checkRule, String content) {
        sEditorCallback = editorCallback;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        intent.putExtra(KEY_HOLDER, DefaultEditorHolder.createDefaultHolder());
        intent.putExtra(KEY_RULE, checkRule);
        intent.putExtra(KEY_CONTENT, content);
        // A context that is not an Activity has no task to start the screen in, so a new task is
        // requested.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditorHolder = (EditorHolder) getIntent().getSerializableExtra(KEY_HOLDER);
        mCheckRule = (InputCheckRule) getIntent().getSerializableExtra(KEY_RULE);
        // The holder's layout must contain the edit text, submit view and outside area it names,
        // because the lookups below rely on them.
        setContentView(mEditorHolder.layoutResId);
        // Shows the keyboard at once and shrinks the window above it, so the input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mEditText = findViewById(mEditorHolder.editTextId);
        mSubmitView = findViewById(mEditorHolder.submitViewId);
        findViewById(mEditorHolder.layoutOutId).setOnClickListener(this);
        mSubmitView.setOnClickListener(this);
        // A rule whose maxLines is zero or less leaves the EditText's line limit unchanged.
        if (mCheckRule != null && mCheckRule.maxLines > 0) mEditText.setMaxLines(mCheckRule.maxLines);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSubmitView.setEnabled(isSendable());
            }
        });
        String content = getIntent().getStringExtra(KEY_CONTENT);
        mEditText.setText(content == null ? "" : content);
        mEditText.setSelection(mEditText.getText().length());
        mSubmitView.setEnabled(isSendable());
        mEditText.requestFocus();
        // The callback receives the window's root view after the layout is set and before any text
        // is sent.
        if (sEditorCallback != null) sEditorCallback.onAttached((ViewGroup) getWindow().getDecorView());
    }

    private boolean isSendable() {
        // Without a rule, one non-blank character is enough; e.g. with minLength 3, "  ab " trims
        // to 2 characters and can't be sent.
        int minLength = mCheckRule == null ? 1 : mCheckRule.minLength;
        return mEditText.getText().toString().trim().length() >= minLength;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mEditorHolder.submitViewId) {
            if (!isSendable()) return;
            close(true);
        } else if (v.getId() == mEditorHolder.layoutOutId) {
            close(false);
        }
    }

    @Override
    public void onBackPressed() {
        close(false);
    }

    private void close(boolean submit) {
        if (mClosed) return;
        mClosed = true;
        // The untrimmed text is passed on both send and cancel, so a cancel still hands back the
        // draft.
        String text = mEditText.getText().toString();
        // The field is cleared before the call, so a callback that opens a new editor keeps that
        // editor's callback in place.
        EditorCallback callback = sEditorCallback;
        sEditorCallback = null;
        if (callback != null) {
            if (submit) {
                callback.onSubmit(text);
            } else {
                callback.onCancel(text);
            }
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
