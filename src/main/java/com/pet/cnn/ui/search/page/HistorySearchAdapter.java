/*
 * Binds each saved search string to a row of the history list. Tapping a row posts a search event
 * on the default EventBus, then replaces the content of searchContainer in the host activity with
 * a result fragment for that text. The list passed in is shared with SearchPageFragment, which
 * fills and clears it and then notifies this adapter.
 */
package com.pet.cnn.ui.search.page;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pet.cnn.R;
import com.pet.cnn.ui.search.SearchEventModel;
import com.pet.cnn.ui.search.result.SearchResultFragment;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistorySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private AppCompatActivity activity;
    private List<String> data;
    /**
     * Passed unchanged to every result fragment opened from a row.
     */
    private String action;

    public HistorySearchAdapter(List<String> data, AppCompatActivity activity, String action) {
        super(R.layout.item_history_search, data);
        this.data = data;
        this.activity = activity;
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        LinearLayout itemHistorySearchLinear = holder.getView(R.id.itemHistorySearchLinear);
        TextView itemSearchText = holder.getView(R.id.itemSearchText);
        // Empty or null entries skip setText, so the row keeps whatever text its view already
        // holds.
        if (!TextUtils.isEmpty(item)) {
            itemSearchText.setText(item);
        }

        itemHistorySearchLinear.setOnClickListener(v -> {
            //发送历史记录搜索事件
            SearchEventModel searchEventModel = new SearchEventModel();
            searchEventModel.eventName = "search";
            searchEventModel.eventContent = item;
            EventBus.getDefault().post(searchEventModel);
            //跳转页面
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.searchContainer, new SearchResultFragment().getInstance(item, action))
                    .commit();
        });
    }
}
