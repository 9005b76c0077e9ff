/*
 * Sends the note search and like requests for SearchNoteView, building each request's parameters
 * in the inherited mMap, which every call clears first. searchNote passes a non-empty result to
 * the view, turns a missing or empty result into null, and on failure hides loading and reports
 * type 2 or 3 by network state. getLike sends the like request at once when isLiked is not 1; when
 * it is 1 it first asks getBlackStatus and sends only if that answer is false. A successful like
 * answer goes to the caller's LikeInterface.
 */
package com.pet.cnn.ui.search.result.note;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

/**
 * 搜索结果--笔记
 */
public class SearchNotePresenter extends BasePresenter<SearchNoteView> {
    /**
     * Time of the latest page-1 request, sent with every page so later pages carry the stamp of
     * the search they continue, e.g. page 1 at time T, then pages 2 and 3 also send T; it stays 0
     * until a page-1 request is made.
     */
    private long firstPageVisitTime = 0L;//首页访问时间
    public SearchNotePresenter(SearchNoteView view) {
        attachView(view);
    }

    /**
     * 搜索动态
     */
    public void searchNote(String keyWord, int pageNo, int pageSize, int searchType) {
        mMap.clear();
        mMap.put("keyWord", keyWord);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // searchType goes out under the key type; the fragment always passes 1.
        mMap.put("type", searchType);
        if (pageNo == 1) firstPageVisitTime = System.currentTimeMillis();

        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  searchNote  " + mMap);

        addSubscribe(ApiManager.getApiService().searchNote(mMap)

                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel noteRecommendModel) {
                        // A result is forwarded only when it and its record list exist and the
                        // list has items, so the view treats null as no data.
                        if (noteRecommendModel.result != null && noteRecommendModel.result.records != null && !noteRecommendModel.result.records.isEmpty()) {
                            mView.searchNote(noteRecommendModel);
                        } else {
                            mView.searchNote(null);
                        }
                        PetLogs.s("   searchNote  " + noteRecommendModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        //出错才会执行
                        hideLoading();
                        // checkNetWork separates no connection (type 2, with a network toast in
                        // the fragment) from a failure while the network is up (type 3).
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("   searchNote  " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 请求点赞
     */
    public void getLike(String blackId, int isLiked, int dymType, String id, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", isLiked);
        mMap.put("type", dymType);
        mMap.put("typeId", id);

        PetLogs.s("  isLiked   " + mMap);
        // Only a request with status 1 waits for getBlackStatus; if that reports true, nothing is
        // sent and likeInterface is never called.
        if (isLiked == 1) {
            getBlackStatus(blackId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)

                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        // Only a code of 200 with a result reaches likeInterface;
                                        // any other answer is just logged.
                                        if (likeModel.code == 200 && likeModel.result != null) {
                                            LikeModel.ResultBean resultBean = likeModel.result;
                                            likeInterface.like(resultBean);
                                        }
                                        PetLogs.s("  isLiked   " + likeModel);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);

                                        PetLogs.s("  isLiked   " + t.getMessage());
                                        // A like failure is reported as type 1, and only when
                                        // there is no network, so the fragment toasts without
                                        // touching pageNo.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                    }
                                })
                        );
                    }
                }
            });
        } else {
            // Any status other than 1 is sent at once, without the black status check.
            addSubscribe(ApiManager.getApiService().Like(mMap)

                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            if (likeModel.code == 200 && likeModel.result != null) {
                                LikeModel.ResultBean resultBean = likeModel.result;
                                likeInterface.like(resultBean);
                            }
                            PetLogs.s("  isLiked   " + likeModel);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            PetLogs.s("  isLiked   " + t.getMessage());
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                        }
                    })
            );
        }
    }
}
