/*
 * Shows a list of text lines, one String per item_main_version row, writing each String unchanged
 * into its versionItemText view; the activity, list and MainPresenter handed to the constructor
 * are kept in fields.
 */
package com.pet.cnn.ui.main.main;

import android.app.Activity;
import android.widget.TextView;

import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class VersionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> stringList;
    private MainPresenter mPresenter;
    private Activity activity;

    public VersionAdapter(Activity activity, List<String> stringList,MainPresenter presenter) {
        super(R.layout.item_main_version);
        this.stringList = stringList;
        mPresenter = presenter;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView versionItemText = helper.getView(R.id.versionItemText);
        versionItemText.setText(item);
    }
}
