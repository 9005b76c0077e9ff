/*
 * Binds each report reason row: the title shows itemText, and the check icon is visible only for a
 * row whose isSelect flag is set, so rebinding after a flag change moves the mark.
 */
package com.pet.cnn.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportModel.ResultBean, BaseViewHolder> {

    private ReportInterface reportInterface;

    public ReportAdapter(List<ReportModel.ResultBean> data, ReportInterface reportInterface) {
        super(R.layout.report_adapter_layout, data);
        this.reportInterface = reportInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportModel.ResultBean item) {
        TextView reportTitle = helper.getView(R.id.reportTitle);
        ImageView reportCheck = helper.getView(R.id.reportCheck);

        reportTitle.setText(item.itemText);
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the icon.
        if (item.isSelect) {
            reportCheck.setVisibility(View.VISIBLE);
        } else {
            reportCheck.setVisibility(View.GONE);
        }

    }
}
