/*
 * Handles the floating comment editor's outcome for one feed record. Cancelling stores the typed
 * text as a JSON draft keyed by the record id, which the adapter's comment button reads back next
 * time. Submitting sends nonempty text to the presenter, together with the stored user id and the
 * row's current adapter position.
 */
package com.pet.cnn.ui.circle.hot;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.widget.floatingeditor.EditorCallback;

class CommentEditorCallback implements EditorCallback {
    final CommentBlackCallback outer;

    CommentEditorCallback(CommentBlackCallback outer) {
        this.outer = outer;
    }

    @Override // com.pet.cnn.widget.floatingeditor.EditorCallback
    public void onCancel(String str) {
        // The draft is stored with an empty placeHolder and the typed text as content, the shape
        // the adapter parses back as CommentReplyCacheModel.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("placeHolder", "");
        jsonObject.addProperty("content", str);
        CommentReplySaveContentUtil.getInstance().putCache(outer.item.id, jsonObject.toString());
    }

    @Override // com.pet.cnn.widget.floatingeditor.EditorCallback
    public void onSubmit(String str) {
        // Empty or null text is dropped without any request.
        if (!TextUtils.isEmpty(str)) {
            outer.adapter.mPresenter.sendComment(SPUtil.getString("id"), outer.item.id, str, outer.helper.getAdapterPosition());
        }
    }

    @Override // com.pet.cnn.widget.floatingeditor.EditorCallback
    public void onAttached(ViewGroup viewGroup) {
    }
}
