/*
 * Sends the topic detail and domain requests for a TopicNoteView and routes each result to the
 * matching view callback. Both methods clear the map mMap, which is inherited from BasePresenter
 * and shared, before building a request. Each subscription is registered through addSubscribe and
 * runs on the schedulers from RxUtils.rxScheduler. On failure the base subscriber's error handling
 * runs first, then loading is hidden. Only topicDetail goes on to report a network error.
 */
package com.pet.cnn.ui.topic.note;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class TopicNotePresenter extends BasePresenter<TopicNoteView> {

    /**
     * The view is attached in the constructor, so mView is set before either request can call back
     * into it.
     */
    public TopicNotePresenter(TopicNoteView topicNoteView) {
        super.attachView(topicNoteView);
    }

    public void topicDetail(String topicId) {
        // mMap is reused across calls, and clearing it first means only topicId is sent, never
        // keys left from an earlier request.
        mMap.clear();
        mMap.put("topicId",topicId);
        PetLogs.s("  topicDetail  "+mMap);
        addSubscribe(ApiManager.getApiService().topicDetail(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TopicNoteModel>(mView) {
                    @Override
                    public void onNext(TopicNoteModel baseModel) {
                        mView.topicDetail(baseModel);
                        PetLogs.s("   topicDetail  "+baseModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        // netWorkError(1) is raised only when checkNetWork reports no connection.
                        // Any other failure is just logged after loading is hidden.
                        if (!SystemUtils.checkNetWork()){
                            netWorkError(1);
                        }
                        PetLogs.s("   topicDetail  "+throwable.getMessage());
                    }
                }));
    }


    public void getDomain() {
        // getDomain sends no map. The clear only empties the shared state left by a previous call.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel baseModel) {
                        mView.getDomain(baseModel);
                        PetLogs.s("   getDomain  "+baseModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        PetLogs.s("   getDomain  "+throwable.getMessage());
                    }
                }));
    }


}
