/*
 * A dialog anchored to the bottom of the screen for typing a comment or a reply on one item. The
 * constructor inflates the layout, restores any cached draft for the item id, and wires up the
 * send button, editor actions and back key. It then sizes the window to full width with the
 * keyboard shown. Sending passes trimmed text to OnTextSendListener.onTextSend, guarded by the
 * shared ApiConfig.isSendComment flag. Every dismissal reports the leftover text through
 * OnTextSendListener.dismiss.
 */
package com.pet.cnn.widget.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.DialogInputTextMsgBinding;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.comment.CommentReplyCacheModel;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;

/**
 * 聊天键盘布局
 */
@SuppressLint("NewApi")
public class InputTextMsgDialog extends Dialog {

    private DialogInputTextMsgBinding mBinding;
    private OnTextSendListener mOnTextSendListener;
    private InputMethodManager imm;
    /**
     * Key used to look up a cached unsent draft in CommentReplySaveContentUtil.
     */
    private String itemId = "";
    /**
     * A value of 1 selects the comment wording for the empty-input toast; any other value selects
     * the reply wording.
     */
    private int commentReply = 1;
    private Activity mActivity;


    public InputTextMsgDialog(Activity context, int theme, int commentReply, String itemId) {
        super(context, theme);
        mActivity = context;
        this.itemId = itemId;
        this.commentReply = commentReply;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        // init() inflates mBinding, which setHint, sendSuccess and dismiss all read, so it runs
        // inside the constructor.
        init();
        setLayout();// 设置窗口属性
    }

    public void setHint(String hint) {
        mBinding.sendCommentEdit.setHint(hint);
    }

    /**
     * 初始化界面控件的显示数据
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_input_text_msg, null, false);
        setContentView(mBinding.getRoot());

        mBinding.sendCommentEdit.requestFocus();


        // 获取InputMethodManager，隐藏软键盘
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        mBinding.sendCommentReply.setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and shows a toast
            // instead of being sent.
            String msg = mBinding.sendCommentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(msg.trim())) {
                if (commentReply == 1) {
                    ToastUtil.showAnimToast(mActivity, "评论内容不能为空");
                } else {
                    ToastUtil.showAnimToast(mActivity, "回复内容不能为空");
                }
            } else {
                // 防止重复发送
                if (ApiConfig.isSendComment){
                    // The shared flag is cleared before the listener runs, so further taps send
                    // nothing until the flag is set back to true.
                    ApiConfig.isSendComment = false;
                    mOnTextSendListener.onTextSend(msg);
                }
            }
        });

        // 恢复缓存的未发送内容
        if (CommentReplySaveContentUtil.getInstance().haveCache(itemId)) {
            // The cache holds a JSON string that is parsed into CommentReplyCacheModel. The cursor
            // is then placed at the end; for example, a draft of "hello" leaves it at position 5.
            String cacheContent = CommentReplySaveContentUtil.getInstance().getCache(itemId);
            CommentReplyCacheModel cacheModel = new Gson().fromJson(cacheContent, CommentReplyCacheModel.class);
            mBinding.sendCommentEdit.setText(cacheModel.content);
            mBinding.sendCommentEdit.setSelection(cacheModel.content.length());
        } else {
            mBinding.sendCommentEdit.setText("");
        }

        mBinding.sendCommentEdit.setOnEditorActionListener((v, actionId, event) -> {

            // Send closes the dialog but returns false, so the action is not consumed. Done or
            // Enter closes it only when there is text, yet always consumes the action.
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                    dismiss();
                    return false;
                case EditorInfo.IME_ACTION_DONE:
                case KeyEvent.KEYCODE_ENTER:
                    if (mBinding.sendCommentEdit.getText().length() > 0) {
                        //隐藏键盘
                        imm.hideSoftInputFromWindow(mBinding.sendCommentEdit.getWindowToken(), 0);
                        dismiss();
                    }
                    return true;
                default:
                    return false;
            }

        });

        // Returning false leaves every key to the EditText's normal handling.
        mBinding.sendCommentEdit.setOnKeyListener((v, keyCode, event) -> false);


        //软件盘返回键监听事件
        setOnKeyListener((dialog, keyCode, event) -> {

            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK://返回键
                    // Only the first back event dismisses the dialog, not auto-repeats. The case
                    // then falls through to return false, so the event is not consumed.
                    if (event.getRepeatCount() == 0) {
                        dismiss();
                    }
                default:
                    return false;
            }


        });

    }

    public void sendSuccess() {
        // Forces the keyboard up and straight back down, then empties the field.
        imm.showSoftInput(mBinding.sendCommentEdit, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(mBinding.sendCommentEdit.getWindowToken(), 0);
        mBinding.sendCommentEdit.setText("");
    }


    /**
     * dialog与外界交互接口
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss(String msg);
    }

    /**
     * 设置dialog与外界交互接口
     */

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {

        mOnTextSendListener = onTextSendListener;

    }


    @Override
    public void dismiss() {
        // After the window closes, the trimmed leftover text goes to the listener; for example, "
        // hi " arrives as "hi". No call is made if no listener was set.
        super.dismiss();
        String remain = mBinding.sendCommentEdit.getText().toString().trim();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss(remain);
        }

    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * 窗口属性的设置
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        // getAttributes returns WindowManager.LayoutParams, so the cast back in setAttributes
        // holds.
        ViewGroup.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度填充屏幕
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;//自动调整高度
        getWindow().setAttributes((WindowManager.LayoutParams) p);// 设置生效
        setCancelable(true);// 用户可以点击后退键关闭Dialog
        // Asks for the soft keyboard to be visible when the dialog window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
