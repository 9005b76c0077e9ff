/*
 * Carries out the three choices of a feed item's more popup: toggling the collected state through
 * the presenter, deleting the article after a confirmation dialog, or opening the report screen
 * for the article. It uses the adapter's activity and presenter, and the record object the adapter
 * bound.
 */
package com.pet.cnn.ui.circle.hot;

import android.content.Intent;

import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DynamicMoreInterface;

class MoreActionCallback implements DynamicMoreInterface {
    final DynamicHotAdapter adapter;
    final DynamicListModel.ResultBean.RecordsBean item;

    MoreActionCallback(DynamicHotAdapter adapter, DynamicListModel.ResultBean.RecordsBean recordsBean) {
        this.adapter = adapter;
        item = recordsBean;
    }

    @Override
    public void itemClickCollect(int i) {
        // The presenter is called with 0 to remove a collection and 1 to add one. The local flag
        // and the collection counts change only inside the callback, where they are set from the
        // counts in the response.
        if (item.isCollectionArticle) {
            adapter.mPresenter.collect(item.id, 0, collectModel -> {
                ToastUtil.showAnimToast(adapter.activity, "取消成功");
                item.isCollectionArticle = false;
                item.collectionCount = collectModel.result.collectionCount;
                item.collectionCountText = collectModel.result.collectionCountText;
            });
        } else {
            adapter.mPresenter.collect(item.id, 1, collectModel -> {
                ToastUtil.showAnimToast(adapter.activity, "收藏成功");
                item.isCollectionArticle = true;
                item.collectionCount = collectModel.result.collectionCount;
                item.collectionCountText = collectModel.result.collectionCountText;
            });
        }
    }

    @Override
    public void itemClickDelete(int i) {
        // The index i from the popup is passed unchanged to deleteArticle, once the delete dialog
        // has been confirmed.
        DialogUtil.showDeleteDialog(adapter.activity, 1, s -> adapter.mPresenter.deleteArticle(item.id, i));
    }

    @Override
    public void itemClickReport(int i) {
        // The report screen gets the article id as contentId and a contentType of 1.
        Intent intent = new Intent(adapter.activity, ReportActivity.class);
        intent.putExtra("contentId", item.id);
        intent.putExtra("contentType", 1);
        adapter.activity.startActivity(intent);
    }
}
