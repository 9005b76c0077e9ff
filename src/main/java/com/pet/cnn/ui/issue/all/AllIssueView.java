package com.pet.cnn.ui.issue.all;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * The presenter delivers each fetched page here, with null meaning no records.
 */
public interface AllIssueView extends IBaseView {
    void allIssue(AllIssueModel allIssue);
}
