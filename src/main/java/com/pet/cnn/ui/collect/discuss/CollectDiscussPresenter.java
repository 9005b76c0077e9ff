/*
 * Requests one page of collected discussion records and passes the outcome to the attached view.
 * Each request map holds pageNo, pageSize and a timestamp that is taken when page 1 is asked for
 * and reused for every later page. A page with records reaches the view as the model, and an empty
 * or missing one reaches it as null. On failure the code given to netWorkError depends on
 * connectivity, and loading is hidden in both callbacks.
 */
package com.pet.cnn.ui.collect.discuss;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class CollectDiscussPresenter extends BasePresenter<CollectDiscussView>
{
    /**
     * Set only on a page-1 request, so a page-3 request carries the moment page 1 was fetched, not
     * its own time.
     */
    private long firstPageVisitTime = 0;
    public CollectDiscussPresenter(CollectDiscussView baseView)
    {
        attachView(baseView);
    }

    public void getCollectDiscuss(int pageNo, int pageSize){
        showLoading();
        // mMap is reused across calls, so clearing it keeps keys from an earlier request out of
        // this one.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if(pageNo==1){
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s( "   getCollectDiscuss   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().getCollectDiscuss(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CollectDiscussModel>(mView)
                {
                    @Override
                    public void onNext(CollectDiscussModel result)
                    {
                        // Sending null for an empty page lets the view tell "no data" apart from a
                        // page it should show or append.
                        if(result.result!=null&&result.result.records!=null&&result.result.records.size()!=0) {  //请求成功
                            mView.getCollectDiscuss(result);
                        }else{
                            mView.getCollectDiscuss(null);
                        }
                        //结束
                        hideLoading();
                        PetLogs.s("  getCollectDiscuss " + result);
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        // Code 3 when checkNetWork reports a connection, 2 when it does not.
                        if(SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        }else{
                            netWorkError(2);
                        }
                        //结束
                        hideLoading();
                        PetLogs.s("  getCollectDiscuss " + e.getMessage());
                    }
                }));
    }
}
