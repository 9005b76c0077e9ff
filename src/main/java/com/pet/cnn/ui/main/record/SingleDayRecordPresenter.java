/*
 * Loads one day's records for the single-day screen and posts visibility, comment, like and domain
 * requests, handing each result back to the SingleDayRecordView. Every request reuses the
 * inherited mMap, so each method clears it before filling it. Each call is wrapped by addSubscribe
 * and run through RxUtils.rxScheduler, and the result comes back in a CommonSubscriber. Before the
 * list reaches the view, each record is given an adapter item type and a starting colour index.
 * The colour rotation is carried from page to page in remainder and nextColor, and it is reset
 * when page 1 is requested.
 */
package com.pet.cnn.ui.main.record;

import android.text.TextUtils;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.record.adapter.SingleDayListAdapter;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.ColorUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

/**
 * 单天宠主圈背景
 */
public class SingleDayRecordPresenter extends BasePresenter<SingleDayRecordView> {
    /**
     * Time of the last page-1 request. It is added to the logged map for every later page of the
     * same listing.
     */
    private long firstPageVisitTime = 0;
    /**
     * Colour rotation state carried across pages: remainder counts up by picture or video records,
     * and nextColor is the startColor given to the next media record.
     */
    private int remainder = 1, nextColor = 0;

    public SingleDayRecordPresenter(SingleDayRecordView view) {
        attachView(view);
    }

    /**
     * 获取 某一天的内容列表
     */
    public void getArticleListByDate(String targetDate, int pageNum, int pageSize) {
        showLoading();
        // The map is only logged here; the request below takes targetDate, pageNum and pageSize as
        // direct arguments.
        mMap.clear();
        mMap.put("targetDate", targetDate);
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pageSize);
        // A fresh first page restarts the colour sequence, so a reload shows the same colours as
        // the first load.
        if(pageNum==1){
            firstPageVisitTime = System.currentTimeMillis();
            remainder = 1;
            nextColor = 0;
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  getArticleListByDate " + mMap);

        addSubscribe(ApiManager.getApiService().getArticleListByDate(targetDate, pageNum, pageSize)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel dynamicListModel) {
                        hideLoading();
                        // A missing result, a missing record list or an empty record list is
                        // reported to the view as null rather than as an empty model.
                        if (dynamicListModel.result != null && dynamicListModel.result.records != null && !dynamicListModel.result.records.isEmpty()){
                            int size = ColorUtils.colorList.size();
                            for(DynamicListModel.ResultBean.RecordsBean bean :dynamicListModel.result.records){
                                // Records with no images and no video get a text layout: type 4
                                // becomes the to-do layout and anything else the single layout.
                                // These records keep their startColor unchanged and do not advance
                                // the rotation.
                                if(bean.imgs.size()==0 && TextUtils.isEmpty(bean.video)){
                                    if(bean.articleType!=4){
                                        bean.itemType = SingleDayListAdapter.record_type_one;
                                    }else {
                                        bean.itemType = SingleDayListAdapter.record_type_to_do;
                                    }
                                }else {
                                    // A media record starts at the colour left by the previous
                                    // media record, then moves the rotation on for the next one.
                                    bean.startColor = nextColor;
                                    if(TextUtils.isEmpty(bean.video)){
                                        // For picture records, remainder grows by the image count
                                        // modulo the colour list size and is not wrapped here; the
                                        // modulo in nowColor wraps it later. A record with 1, 2,
                                        // or 3 or more images picks the one, two or three layout.
                                        remainder +=(bean.imgs.size()%size);
                                        switch (bean.imgs.size()){
                                            case 1:
                                                bean.itemType = SingleDayListAdapter.record_type_one;
                                                break;
                                            case 2:
                                                bean.itemType = SingleDayListAdapter.record_type_two;
                                                break;
                                            default:
                                                if(bean.imgs.size()>=3){
                                                    bean.itemType = SingleDayListAdapter.record_type_three;
                                                }
                                                break;
                                        }
                                    }else {
                                        // A video record moves the rotation by exactly one and
                                        // wraps it, whatever images it also has.
                                        remainder = (remainder + 1) % size;
                                    }
                                    // Turns remainder into a zero-based index one step behind,
                                    // mapping 0 to 8. For example, with more than three colours
                                    // and a fresh page 1 (remainder 1, nextColor 0), a two-image
                                    // record gets startColor 0, remainder becomes 3, and nextColor
                                    // becomes 2.
                                    int nowColor = remainder%size;
                                    if(nowColor == 0){
                                        nowColor=8;
                                    }else {
                                        nowColor=nowColor-1;
                                    }
                                    nextColor = nowColor;
                                }
                            }
                            mView.getArticleListByDate(dynamicListModel);
                        }else{
                            mView.getArticleListByDate(null);
                        }
                        PetLogs.s("  getArticleListByDate " + dynamicListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Reports 3 when checkNetWork returns true and 2 when it returns false, so
                        // the view can tell the two failures apart.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  getArticleListByDate " + e.getMessage());
                    }
                }));
    }

    /**
     * 设置公开可见状态
     */
    public void setPrivate(String targetArticleId, int doPrivate) {
        // The targetArticleId and doPrivate values go to the server as the request body.
        mMap.clear();
        mMap.put("targetArticleId", targetArticleId);
        mMap.put("doPrivate", doPrivate);
        PetLogs.s("    setPrivate  " + mMap);
        addSubscribe(ApiManager.getApiService().setPrivate(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData baseCommonData) {
                        // The whole response is passed on unchanged, so the view has to check its
                        // status itself.
                        mView.setPrivate(baseCommonData);
                        hideLoading();
                        PetLogs.s("  setPrivate " + baseCommonData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  setPrivate " + e.getMessage());
                    }
                }));
    }

    /**
     * 发表评论
     *
     * @param position  操作item角标
     */
    public void sendComment(String memberId, String articleId, String desc,
                            final int position) {
        mMap.clear();
        // The position is kept in the subscriber so the view can update the item that was
        // commented on.
        showLoading();
        // memberId is the member whose article is being commented on.
        mMap.put("memberId", memberId);//被评论人
        mMap.put("articleId", articleId);
        mMap.put("content", desc);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel commentModel) {
                        hideLoading();
                        mView.sendComment(commentModel, position);
                        PetLogs.s("  sendComment  " + commentModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendComment  " + e.getMessage());
                    }
                }));
    }

    /**
     * 点赞，撤销
     */
    public void getLike(String memberId, int status, int type, String typeId, final LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        // Only a like (status 1) first checks the block status with memberId. Undoing a like is
        // sent straight away.
        if (status == 1) {
            getBlackStatus(memberId, new BasePresenter.BlackResultCallback() {
                @Override
                public void blackCallback(boolean isMyBlack) {
                    // When isMyBlack is true, nothing is sent and likeInterface is never called.
                    if (!isMyBlack) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        // The callback runs only for code 200 with a non-null
                                        // result. Other codes are just logged.
                                        if (likeModel.code == 200 && likeModel.result != null) {
                                            LikeModel.ResultBean result = likeModel.result;
                                            likeInterface.like(result);
                                        }
                                        PetLogs.s("  isLiked   " + likeModel);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        PetLogs.s("  isLiked   " + e.getMessage());
                                        // A failure while checkNetWork reports true is only
                                        // logged; netWorkError(1) is raised only when it reports
                                        // false.
                                        if (SystemUtils.checkNetWork()) {

                                        } else {
                                            netWorkError(1);
                                        }

                                    }
                                }));
                    }
                }
            });
        } else {
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            if (likeModel.code == 200 && likeModel.result != null) {
                                LikeModel.ResultBean result = likeModel.result;
                                likeInterface.like(result);
                            }
                            PetLogs.s("  isLiked   " + likeModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            PetLogs.s("  isLiked   " + e.getMessage());
                            if (SystemUtils.checkNetWork()) {

                            } else {
                                netWorkError(1);
                            }
                        }
                    }));
        }
    }

    /**
     * 获取 域名地址
     */
    public void getDomain(final int point) {
        // getDomain sends no parameters; it clears the map only to leave it empty.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel getDomainModel) {
                        // The point value is not used in the request; it is handed back so the
                        // view knows which action asked for the domain.
                        mView.getDomain(getDomainModel, point);
                        PetLogs.s("   getDomain  " + getDomainModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("   getDomain  " + e.getMessage());
                    }
                }));
    }
}
