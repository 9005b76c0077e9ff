/*
 * Shows a full-width, bottom-anchored text input bar as a dialog fragment and hands the trimmed
 * text to an IInputFinishCallback. onCreateDialog builds the Dialog, then runs initView, initData
 * and setDialogParams in that order, because the later two use the views that initView finds.
 * onResume pops the soft keyboard after a delay. The dialog closes on send, on an IME action, when
 * the edit text reports the keyboard going down, or when a layout pass shows the edit text moving
 * lower on screen. A dismiss listener then hides the keyboard, and onDestroy detaches the layout
 * listener and cancels pending posts.
 */
package com.pet.cnn.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.pet.cnn.R;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.util.DensityUtil;

import io.reactivex.disposables.Disposable;

public class CommonKeyboardDialog extends AppCompatDialogFragment {
    private Activity mActivity;
    private static final String TAG = "KeyboardDialog";
    public final static String fragment_tag = "common_keyboard";
    /**
     * Receives the final text. It may be null, as the no-argument constructor passes; then neither
     * the send button nor the IME action calls it or dismisses the dialog.
     */
    private final IInputFinishCallback callback;

    /**
     * canBeEmpty decides what a blank send does: true reports an empty string to the callback,
     * false shows a toast instead, and both close the dialog. originText must not be null because
     * initData reads its length.
     */
    public CommonKeyboardDialog(IInputFinishCallback callback, String originText,int limit,String hint,boolean canBeEmpty) {
        this.callback = callback;
        this.originText = originText;
        this.limit = limit;
        this.hint = hint;
        this.canBeEmpty = canBeEmpty;
    }
    public CommonKeyboardDialog(IInputFinishCallback callback, String originText,int limit,String hint) {
        this(callback,originText,limit,hint,false);
    }

    public CommonKeyboardDialog() {
        this(null, "",0,"");
    }

    private final View view = null;
    private View rootView;
    private PetTextEditTextView editText;
    private TextView tvSendMsg;
    private TextView tvLimit;
    private RelativeLayout rl_mainLayout;
    private final String originText;
    private final int limit;
    private final String hint;
    private final boolean canBeEmpty;
    private View mDecorView;
    private Dialog dialog;
    private Disposable disposable;
    /**
     * Screen Y of the edit text from the previous layout pass. 0 means no pass has been recorded,
     * so the first pass only stores a value and never dismisses.
     */
    private int lastY = 0;
    private Handler handler;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(TAG, "onCreateDialog");
        mActivity = getActivity();
        dialog = new Dialog(mActivity, R.style.DialogTheme);
        handler = new Handler(Looper.getMainLooper());
        initView();
        initData();
        setDialogParams();
        return dialog;
    }

    private void initData() {
        editText.setHint(hint);
        editText.setText(originText);
        // The counter reads length/limit; for example, originText "abc" with limit 20 shows 3/20,
        // and the watcher below keeps it current.
        tvLimit.setText(originText.length()+"/"+limit);
        editText.setSelection(originText.length());
        // The filter is set after setText, so an originText longer than limit is kept as is; only
        // later edits are capped at limit characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(limit)};
        editText.setFilters(filters);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text in UTF-16 units, the same unit LengthFilter
                // measures.
                int length = s.toString().length();
                tvLimit.setText(length+"/"+limit);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.pet_common_dialog_keyboard, null);
        editText = rootView.findViewById(R.id.et_commentDialog);
        rl_mainLayout = rootView.findViewById(R.id.rl_mainLayout);
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass of the activity window. A downward move of the edit
                // text, for example from 1200 to 1900, happens as the keyboard closes and the
                // bottom bar falls back; currentY > lastY then dismisses and unregisters this
                // listener.
                int[] location = new int[2];
                editText.getLocationOnScreen(location);
                int currentY = location[1];
                if (lastY > 0 && currentY > lastY) {
                    dismiss();
                    mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                lastY = currentY;
            }
        };
        // The listener is registered on the activity's decor view, not on the dialog's. It is
        // removed on the path above or when the fragment is destroyed.
        mDecorView = getActivity().getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        tvSendMsg = rootView.findViewById(R.id.tv_sendMsg);
        tvLimit = rootView.findViewById(R.id.tv_limit);
        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Trimming first makes input of only spaces count as empty.
                    String string = editText.getText().toString().trim();
                    if(PetStringUtils.isEmpty(string)){
                        if(canBeEmpty){
                            callback.sendStr("");
                        }else{
                            ToastUtil.showToast("输入内容不能为空");
                        }
                        // The blank case returns here after both dismissals, so the callback never
                        // receives whitespace-only text.
                        dialog.dismiss();
                        dismiss();
                        return;
                    }

                    // On this path the dialog closes before the callback runs; the IME path below
                    // calls the callback first.
                    dialog.dismiss();
                    dismiss();
                    callback.sendStr(string);
                }
            }
        });
        dialog.setContentView(rootView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hiding the keyboard is posted 200 ms after dismissal on the main-thread handler;
                // onDestroy cancels the post if it has not run yet.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSoftKeyboard();
                        handler.removeCallbacks(this);
                    }
                },200);

            }
        });
        //收起键盘时关闭弹窗
        editText.setOnKeyboardDownEvent(new PetTextEditTextView.OnKeyboardDownEvent() {
            @Override
            public void onKeyDown() {
                dismiss();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Enter or Done sends like the send button: blank input follows canBeEmpty, and
                // otherwise the callback gets the trimmed text before both dismissals. When the
                // callback is null, false is returned and the editor applies its default action.
                if(actionId==KeyEvent.KEYCODE_ENTER||actionId==EditorInfo.IME_ACTION_DONE){
                    if (callback != null) {
                        String string = editText.getText().toString().trim();
                        if(PetStringUtils.isEmpty(string)){
                            if(canBeEmpty){
                                callback.sendStr("");
                            }else{
                                ToastUtil.showToast("输入内容不能为空");
                            }
                            dialog.dismiss();
                            dismiss();
                            return true;
                        }
                        callback.sendStr(string);
                        dialog.dismiss();
                        dismiss();
                    }
                }else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public interface IInputFinishCallback {
        /**
         * finish input
         */
        void sendStr(String content);
    }

    private void setDialogParams() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        attributes.width = displayMetrics.widthPixels;
        // The window spans the full display width in pixels, and its height comes from
        // DensityUtil.dp2px(54f); the bottom gravity pins it above the keyboard area.
        int height = DensityUtil.dp2px(54f);
        attributes.height = height;
        attributes.gravity = Gravity.BOTTOM;//设置对话框置底
        window.setAttributes(attributes);

        // Focusable in touch mode lets the requestFocus in showKeyboard succeed when onResume
        // triggers it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //延迟主动弹出软键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);
                handler.removeCallbacks(this);
            }
        }, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Without this removal, the activity's later layout passes would keep calling into this
        // destroyed fragment.
        if (mDecorView != null && mOnGlobalLayoutListener != null) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (handler != null) {
            // Passing null drops every pending post, including the delayed keyboard show and hide.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        mActivity = null;
    }

    public void showKeyboard(View focusView) {
        InputMethodManager inputMethodManager = (InputMethodManager) focusView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Focus is requested first, since the input method attaches to the focused view.
            focusView.requestFocus();
            inputMethodManager.showSoftInput(focusView, 0);
        }
    }
    //隐藏软键盘
    public void hideSoftKeyboard() {
        // The catch covers mActivity being null after onDestroy and getCurrentFocus returning null
        // when nothing has focus. HIDE_NOT_ALWAYS leaves a keyboard up if it was forced open.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {

        }
    }
}
