/*
 * Loads pages of system notices and deletes single notices through the API service. Each call runs
 * on RxUtils.rxScheduler, registers with addSubscribe and reports back to SystemNoticeView. Both
 * requests reuse the inherited mMap, so each call clears it before filling in its own parameters.
 * Failures choose a netWorkError code depending on whether the device currently has a network.
 */
package com.pet.cnn.ui.main.message.system;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SystemNoticePresenter extends BasePresenter<SystemNoticeView> {

    /**
     * The view is attached here so that mView is set before any request callback can use it.
     */
    public SystemNoticePresenter(SystemNoticeView view) {
        attachView(view);
    }

    /**
     * Set when page 1 is requested and sent unchanged with every later page, so all pages of one
     * browse carry the first page's timestamp. It stays 0 if a later page is requested before any
     * page 1.
     */
    private long firstPageVisitTime = 0;
    //系统消息列表
    public void systemNotice(int pageNo, int pageSize) {
        // Clearing drops keys left by an earlier call on the shared map, such as noticeId from a
        // delete.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);  //第一页首次访问时间（毫秒）
        PetLogs.s("   systemNotice   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().systemNotice(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SystemNoticeModel>(mView) {
                    @Override
                    public void onNext(SystemNoticeModel data) {
                        // Null result, null records or zero records all become systemNotice(null),
                        // so the view must treat null as an empty page rather than reading fields.
                        if (data.result == null || data.result.records == null || data.result.records.size() <= 0) {
                            mView.systemNotice(null);
                        } else {
                            mView.systemNotice(data);
                        }
                        PetLogs.s("   systemNotice   " + data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Code 3 is reported when the network check passes and code 2 when it
                        // fails, after the base subscriber's own error handling has run.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("   systemNotice   " + e.getMessage());
                    }
                })
        );
    }

    //删除系统消息
    public void delSystemNotice(String noticeId) {
        // Only noticeId is sent; the cleared map carries no paging keys into this request.
        mMap.clear();
        mMap.put("noticeId", noticeId);
        PetLogs.s("   delSystemNotice   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().delSystemNotice(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<Boolean>>(mView) {
                    @Override
                    public void onNext(BaseData<Boolean> data) {
                        // Boolean.TRUE.equals also gives false when result is null, so a null
                        // response or a null or false result all report failure.
                        if (data == null || !Boolean.TRUE.equals(data.result)) {
                            mView.delSystemNotice(false);
                        } else {
                            mView.delSystemNotice(true);
                        }
                        PetLogs.s("   delSystemNotice   " + data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("   delSystemNotice   " + e.getMessage());
                    }
                })
        );
    }
}
