/*
 * Fetches a pet's profile and a page of its records from the API and hands the results to the
 * attached PetHomePageView. Both calls reuse the inherited mMap and clear it first, so one
 * request's parameters never carry into the next; both subscriptions go through addSubscribe with
 * RxUtils' scheduler. Only recordList shows a loading state and reports failures through
 * netWorkError.
 */
package com.pet.cnn.ui.pet.pethomepage;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class PetHomePagePresenter extends BasePresenter<PetHomePageView> {

    /**
     * Time of the last page-1 request, sent with every page so later pages carry the same value as
     * the first; stays 0 if a page other than 1 is requested first.
     */
    private long firstPageVisitTime = 0;

    public PetHomePagePresenter(PetHomePageView view) {
        attachView(view);
    }

    /*获取宠物资料-最新的*/
    public void petInfo(String petId) {
        mMap.clear();
        mMap.put("petId", petId);
        PetLogs.s("  petInfo   " + mMap.toString());
        addSubscribe(
                ApiManager
                        .getApiService()
                        .petHome(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<BaseData<PetModel>>(mView) {
                            @Override
                            public void onNext(BaseData<PetModel> data) {
                                // The view receives the wrapper as is and decides what to do with
                                // its status and payload.
                                mView.petInfo(data);
                                PetLogs.s("  petInfo   " + data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs the shared CommonSubscriber error handling
                                // before the message is logged.
                                super.onError(e);
                                PetLogs.s("  petInfo   " + e.getMessage());
                            }
                        })
        );
    }

    /*获取宠物文件列表*/
    public void recordList(String petId, int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("petId", petId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // Only page 1 refreshes the timestamp, e.g. page 1 at time T, then pages 2 and 3 both send
        // T.
        if (pageNo == 1)
            firstPageVisitTime = System.currentTimeMillis();
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  recordList  " + mMap);
        addSubscribe(
                ApiManager
                        .getApiService()
                        .recordList(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<PetHomeRecordModel>(mView) {
                            @Override
                            public void onNext(PetHomeRecordModel model) {
                                hideLoading();
                                // A null result, null records or an empty list all reach the view
                                // as null, so the view has a single no-data case.
                                if (model.result != null &&
                                        model.result.records != null &&
                                        !model.result.records.isEmpty()
                                ) {
                                    mView.recordList(model);
                                } else {
                                    mView.recordList(null);
                                }
                                PetLogs.s("   recordList  " + model);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                // The code passed depends on the connectivity check: 3 when it
                                // passes, 2 when it fails.
                                if (SystemUtils.checkNetWork())
                                    netWorkError(3);
                                else netWorkError(2);
                                PetLogs.s("   recordList  " + e.getMessage());
                            }
                        })
        );
    }
}
