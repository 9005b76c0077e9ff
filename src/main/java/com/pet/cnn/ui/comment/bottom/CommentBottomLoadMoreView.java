/*
 * Tells the adapter which layout to inflate for the footer and which child view to show in each
 * state; both ids name views inside comment_bottom_load_more.
 */
package com.pet.cnn.ui.comment.bottom;

import com.pet.cnn.R;
import com.recycler.baseholder.loadmore.LoadMoreView;

/**
 * Last row of the bottom comment list: a loading text while the next page is asked for, an end
 * text when none is left.
 */
public class CommentBottomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.comment_bottom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.commentBottomLoading;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.commentBottomLoadEnd;
    }
}
