/*
 * Fetches a topic's detail through the API service and passes the response to the attached view.
 * The view is attached in the constructor. Each request sends the id as the only entry of the
 * shared map, and each delivered model goes to the view whatever its code, leaving the check to
 * the view.
 */
package com.pet.cnn.ui.topic.knowledge;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class TopicKnowledgePresenter extends BasePresenter<TopicKnowledgeView> {
    public TopicKnowledgePresenter(TopicKnowledgeView view) {
        attachView(view);
    }

    /**
     * 话题详情
     *
     * @param id 话题id
     */
    public void topicKnowledgeDetail(String id) {
        // mMap is shared between calls, so it is cleared first and holds only this request's id.
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("  topicKnowledgeDetail  " + mMap);
        addSubscribe(ApiManager.getApiService()
                .topicKnowledgeDetail(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TopicKnowledgeModel>(mView) {
                    @Override
                    public void onNext(TopicKnowledgeModel o) {
                        TopicKnowledgePresenter.this.mView.topicKnowledgeDetail(o);
                        PetLogs.s("   topicKnowledgeDetail  " + o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        TopicKnowledgePresenter.this.hideLoading();
                        // Error type 3 when checkNetWork returns true and 1 otherwise; the
                        // activity's netWorkError shows the same toast for both.
                        if (SystemUtils.checkNetWork()) {
                            TopicKnowledgePresenter.this.netWorkError(3);
                        } else {
                            TopicKnowledgePresenter.this.netWorkError(1);
                        }
                        PetLogs.s("   topicKnowledgeDetail  " + e.getMessage());
                    }
                })
        );
    }
}
