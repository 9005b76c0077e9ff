/*
 * Shows a report form for one piece of content. On create the list of reasons is requested through
 * ReportPresenter.reportList and drawn by ReportAdapter. The user picks one row, which is tracked
 * in itemValue and in each row's isSelect flag, and may type a description; the report button
 * sends both through ReportPresenter.report. The presenter answers through reportList and report.
 * After a report result the screen waits one second on mHandler and closes only when the server
 * returned code 200 and a true result. Pressing the button without a login token opens the login
 * flow instead of sending anything.
 */
package com.pet.cnn.ui.report;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.ReportItemModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ReportAcyivityLayoutBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 举报
 */
public class ReportActivity extends BaseActivity<ReportAcyivityLayoutBinding, ReportPresenter>
        implements ReportView, View.OnClickListener, ReportInterface, BaseQuickAdapter.OnItemClickListener {

    /**
     * Identifier and type of the reported content, read from the launching Intent and sent
     * unchanged with the report; contentType is 1 when the extra is absent.
     */
    private String contentId;
    private int contentType;

    private ReportAdapter reportAdapter;
    /**
     * Rows drawn by the adapter. reportList replaces this reference with the server list and gives
     * that same list to the adapter, so selection flags set on it are what the adapter draws.
     */
    private List<ReportModel.ResultBean> reportModels = new ArrayList<>();
    /**
     * itemValue of the selected row; it stays null until a row is chosen, and while it is empty
     * the report button only shows a toast.
     */
    private String itemValue;
    /**
     * Last report response, kept so mHandler can read it one second after it arrives.
     */
    private ReportItemModel smsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentId = getIntent().getStringExtra("contentId");
        contentType = getIntent().getIntExtra("contentType", 1);
        mBinding.includeToolbar.titleName.setText("举报");
        // The layout manager refuses vertical scrolling, so the list never scrolls on its own.
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        reportAdapter = new ReportAdapter(reportModels, this);
        mBinding.recycler.setAdapter(reportAdapter);
        mPresenter.reportList();
        mBinding.reportBt.setOnClickListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        reportAdapter.setOnItemClickListener(this);
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.report_acyivity_layout;
    }

    @Override
    public void netWorkError(int retryType) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.reportBt:
                // Without a token the stored login state is cleared and login starts, and no
                // request is made. With a token a reason must be selected first; the description
                // is sent even when empty.
                if (!TokenUtil.isToken()) {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                } else {
                    if (TextUtils.isEmpty(itemValue)) {
                        ToastUtil.showAnimToast(this, "请选择举报类型");
                    } else {
                        mPresenter.report(contentId, contentType, mBinding.reportInputMsg.getText().toString(), itemValue);
                    }
                }
                break;
        }
    }

    @Override
    public void reportList(ReportModel reportModel) {
        // On any code other than 200 the list keeps its previous rows and the server message is
        // shown.
        if (reportModel.code == 200) {
            reportModels = reportModel.result;
            reportAdapter.setNewData(reportModels);
        } else {
            ToastUtil.showAnimToast(this, reportModel.message);
        }
    }

    @Override
    public void report(ReportItemModel smsModel) {
        this.smsModel = smsModel;
        ToastUtil.showAnimToast(this, smsModel.message);
        // Message 1 is handled 1000 ms later, so the toast is shown while the screen is still
        // open; a failed result never closes it.
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (smsModel.code == 200 && smsModel.result) {
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    /**
     * position holds the index last selected by onItemClick and starts at 0; isFirstClick lets the
     * first tap through even when it lands on row 0.
     */
    private int position = 0;
    private boolean isFirstClick = true;

    /**
     * Marks only the row at checkPosition as selected and records its itemValue, then redraws the
     * whole list. An index outside the list clears every row and leaves itemValue unchanged.
     */
    @Override
    public void check(int checkPosition) {
        int currentPosition = checkPosition;
        for (int i = 0; i < reportModels.size(); i++) {
            if (currentPosition == i) {
                reportModels.get(i).isSelect = true;
                itemValue = reportModels.get(i).itemValue;
            } else {
                reportModels.get(i).isSelect = false;
            }
        }
        reportAdapter.setNewData(reportModels);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: the first tap on row 2 clears row 0 (already clear), selects row 2 and stores
        // 2. A second tap on row 2 returns here. A tap on row 4 then clears row 2 and selects row
        // 4. Only the two changed rows are rebound through setData.
        if (this.position == position && !isFirstClick) {
            return;
        }
        isFirstClick = false;
        ReportModel.ResultBean resultBeanO = reportModels.get(this.position);
        resultBeanO.isSelect = false;
        reportAdapter.setData(this.position, resultBeanO);

        ReportModel.ResultBean resultBean = reportModels.get(position);
        resultBean.isSelect = true;
        itemValue = resultBean.itemValue;
        reportAdapter.setData(position, resultBean);
        this.position = position;
    }
}
