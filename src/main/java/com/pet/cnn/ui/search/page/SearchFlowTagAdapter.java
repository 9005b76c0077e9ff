/*
 * Builds one tag view per hot search entry for a FlowLayout. It inflates item_hot_search with the
 * fragment's activity, labels it with the entry's content and toggles its icon from the entry's
 * icon code.
 */
package com.pet.cnn.ui.search.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.widget.flowlayout.FlowLayout;
import com.pet.cnn.widget.flowlayout.TagAdapter;

import java.util.List;

public class SearchFlowTagAdapter extends TagAdapter<HotSearchModel.ResultBean> {
    private Fragment context;

    public SearchFlowTagAdapter(Fragment context, List<HotSearchModel.ResultBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, HotSearchModel.ResultBean hotSearchModel) {
        // Returns null instead of building a view while the fragment has no activity, its activity
        // is destroyed, or there is no parent.
        if (context == null || context.getActivity() == null || context.getActivity().isDestroyed() || parent == null) {
            return null;
        }
        View inflate = FlowLayout.inflate(context.getActivity(), R.layout.item_hot_search, null);
        TextView itemHotSearchText = inflate.findViewById(R.id.itemHotSearchText);
        ImageView itemHotSearchIcon = inflate.findViewById(R.id.itemHotSearchIcon);
        itemHotSearchText.setText(hotSearchModel.content);
        // Values other than "0" and "1" match no case, so the icon keeps the visibility set in the
        // layout.
        switch (hotSearchModel.icon) {
            case "0":
                itemHotSearchIcon.setVisibility(View.GONE);
                break;
            case "1":
                itemHotSearchIcon.setVisibility(View.VISIBLE);
                break;
        }
        return inflate;
    }
}
