/*
 * Builds the topic search request, sends it through ApiManager on the schedulers from
 * RxUtils.rxScheduler(), and reports back to SearchTopicNoteView. Replies with records go to
 * searchTopicNote unchanged, while replies with no result or no records go as null. On an error it
 * hides loading and reports code 3 or 2, depending on whether SystemUtils.checkNetWork() finds a
 * connection.
 */
package com.pet.cnn.ui.search.result.topicnote;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SearchTopicNotePresenter extends BasePresenter<SearchTopicNoteView> {

    /**
     * Stamped when page 1 is requested and sent unchanged with later pages, so all pages of one
     * search share the first page's time. Example: page 1 is sent at T, then pages 2 and 3 also
     * send T.
     */
    private long firstPageVisitTime = 0;


    public SearchTopicNotePresenter(SearchTopicNoteView view) {
        super();
        attachView(view);
    }


    public void searchTopicNote(String keyWord, int pageNo, int pageSize, int type) {
        // mMap is cleared first so keys from an earlier call don't carry over into this request.
        mMap.clear();
        mMap.put("keyWord", keyWord);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("type", type);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  searchTopicNote  " + mMap);
        addSubscribe(ApiManager.getApiService().searchTopicNote(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SearchTopicNoteModel>(mView) {
                    @Override
                    public void onNext(SearchTopicNoteModel searchTopicNoteModel) {
                        // An empty records list is sent on as null, the same as a missing one, so
                        // the view checks only for null.
                        if (searchTopicNoteModel.result != null && searchTopicNoteModel.result.records != null) {
                            if (!searchTopicNoteModel.result.records.isEmpty()) {
                                mView.searchTopicNote(searchTopicNoteModel);
                            } else {
                                mView.searchTopicNote(null);
                            }
                        } else {
                            mView.searchTopicNote(null);
                        }
                        PetLogs.s("   searchTopicNote  " + searchTopicNoteModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first; then loading is hidden and the error code is
                        // chosen.
                        super.onError(e);
                        SearchTopicNotePresenter.this.hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            SearchTopicNotePresenter.this.netWorkError(3);
                        } else {
                            SearchTopicNotePresenter.this.netWorkError(2);
                        }
                        PetLogs.s("   searchTopicNote  " + e.getMessage());
                    }
                }));

    }
}
