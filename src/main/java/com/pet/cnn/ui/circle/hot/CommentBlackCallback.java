/*
 * Receives the result of a block-status check for a feed record. When the result is false, it
 * opens the floating comment editor, prefilled with the draft text passed in. A
 * CommentEditorCallback built around this object then handles what the user does in the editor,
 * using this object's adapter, item and holder fields.
 */
package com.pet.cnn.ui.circle.hot;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.floatingeditor.InputCheckRule;
import com.recycler.baseholder.BaseViewHolder;

class CommentBlackCallback implements BasePresenter.BlackResultCallback {
    final String commentContent;
    final DynamicHotAdapter adapter;
    final BaseViewHolder helper;
    final DynamicListModel.ResultBean.RecordsBean item;

    CommentBlackCallback(DynamicHotAdapter adapter, DynamicListModel.ResultBean.RecordsBean recordsBean, BaseViewHolder baseViewHolder, String content) {
        this.adapter = adapter;
        item = recordsBean;
        helper = baseViewHolder;
        commentContent = content;
    }

    @Override // com.pet.cnn.base.basepresenter.BasePresenter.BlackResultCallback
    public void blackCallback(boolean bool) {
        // A true result ends here: no editor opens and nothing is shown.
        if (!bool) {

            // The input rule is built from the values 20 and 1, and overridePendingTransition(0,
            // 0) right after the call turns off the open animation of the editor activity.
            FloatEditorActivity.openDefaultEditor(adapter.activity, new CommentEditorCallback(this), new InputCheckRule(20, 1), commentContent);
            adapter.activity.overridePendingTransition(0, 0);
        }
    }


}
