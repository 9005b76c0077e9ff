/*
 * Drives the Me screen's network calls: each public method builds one request, wraps it with
 * RxUtils.rxScheduler, registers the subscription through addSubscribe and hands the parsed model
 * to one matching MeView callback. The constructor attaches the view, so mView is set before any
 * request starts. Several methods use the inherited mMap as their parameter map, which is why each
 * clears it first. Only getPetList and editSignature show loading, while most callbacks hide it;
 * failures log the message and, for some calls, report a numbered network error to the view.
 */
package com.pet.cnn.ui.main.me;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.OrderCountModel;
import com.pet.cnn.ui.main.home.recommend.BannerHomeModel;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.pet.mine.PetListModel;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class MePresenter extends BasePresenter<MeView> {
    public MePresenter(MeView view) {
        attachView(view);
    }

    /**
     * 查询用戶信息
     */
    public void getOtherMemberInfo(String memberId) {
        // Clearing first drops keys left by an earlier request, so only memberId is sent.
        mMap.clear();

        mMap.put("memberId", memberId);
        PetLogs.s("   getOtherMemberInfo   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().getOtherMemberInfo(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OtherMemberInfoModel>(mView) {
                    // hideLoading runs here even though this method never calls showLoading, so
                    // any indicator already showing is dismissed when the member info arrives.
                    @Override
                    public void onNext(OtherMemberInfoModel baseModel) {
                        hideLoading();
                        mView.getOtherMemberInfo(baseModel);
                        PetLogs.s("   getOtherMemberInfo   " + baseModel);

                    }

                    // The base subscriber's onError runs first; the view then gets netWorkError(3)
                    // when SystemUtils.checkNetWork() returns true and netWorkError(2) when it
                    // returns false, the same split getPetList and isValid use.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("   getOtherMemberInfo   " + e.getMessage());
                    }
                }));
    }
    /**
     * 查询用户宠物列表
     *
     * @param memberId
     */
    public void getPetList(String memberId) {
        showLoading();
        mMap.clear();
        // The map is filled only for the log line; minePet receives memberId directly as its
        // argument.
        mMap.put("memberId", memberId);
        PetLogs.s("   minePets   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().minePet(memberId)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PetListModel>(mView) {
                    @Override
                    public void onNext(PetListModel baseModel) {
                        hideLoading();
                        // A missing result, a missing list and an empty list all reach the view as
                        // null, so MeView.minePets only has to test for null; for example a
                        // response whose petModelList has size 0 calls minePets(null).
                        if (baseModel.result != null && baseModel.result.petModelList != null && baseModel.result.petModelList.size() > 0) {
                            mView.minePets(baseModel);
                        }
                        else {
                            mView.minePets(null);
                        }
                        PetLogs.s("  minePets " + baseModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  minePets " + e.getMessage());
                    }
                }));
    }

    /**
     * banner是否有效
     *
     * @param id
     */
    public void isValid(String id, BannerHomeModel.ResultBean recordsBean) {
        mMap.clear();
        // recordsBean is not sent; the subscriber captures it and passes it back with the answer,
        // so the view knows which banner the check was for.
        mMap.put("id", id);
        PetLogs.s("  isValid  " + mMap);
        addSubscribe(ApiManager.getApiService().isValid(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BannerIsValidModel>(mView) {
                    @Override
                    public void onNext(BannerIsValidModel baseModel) {
                        hideLoading();
                        mView.isValid(baseModel,recordsBean);
                        PetLogs.s("   isValid  " + baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("   isValid  " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取域名
     */
    public void getDomain() {
        // The map is cleared but never passed, since getDomain takes no parameters.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    // Unlike most success paths this one does not call hideLoading; the model goes
                    // straight to the view.
                    @Override
                    public void onNext(GetDomainModel baseModel) {
                        mView.getDomain(baseModel);
                        PetLogs.s("   getDomain  " + baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("   getDomain  " + e.getMessage());
                    }
                }));
    }


    /**
     * 编辑个人签名
     *
     * @param signature
     */
    public void editSignature(String signature) {
        // Loading is shown before the request and hidden on both outcomes; on success the view is
        // notified before the indicator is hidden.
        showLoading();
        mMap.clear();
        mMap.put("signature", signature);
        PetLogs.s("   editSignature   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().editSignature(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MemberInfoModel>(mView) {
                    @Override
                    public void onNext(MemberInfoModel baseModel) {
                        mView.editSignature(baseModel);
                        hideLoading();
                        PetLogs.s("  editSignature   " + baseModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only hides loading and logs; no network error code reaches the
                        // view.
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("  editSignature   " + e.getMessage());
                    }
                }));
    }

    /**
     * 查询引导页状态
     *
     * @param type
     * @param description
     */
    public void checkGuideView(int type, String description) {
        // Unlike the other requests, type and description go in as direct arguments and mMap is
        // left untouched.
        addSubscribe(ApiManager.getApiService().checkGuideViewStatus(type,description)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData baseModel) {
                        hideLoading();
                        mView.checkGuideView(baseModel);
                        PetLogs.s("   checkGuideView   " + baseModel);

                    }

                    // Every failure reports netWorkError(1), with no connectivity check.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        netWorkError(1);
                        PetLogs.s("   checkGuideView   " + e.getMessage());
                    }
                }));
    }

    /**
     * 查询订单数量
     */
    public void getOrderCount() {
        // Cleared although ShopOrderCount takes no map, as in getDomain.
        mMap.clear();

        addSubscribe(ApiManager.getApiService().ShopOrderCount()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OrderCountModel>(mView) {
                    // As in getDomain, success does not hide loading; the counts go straight to
                    // the view.
                    @Override
                    public void onNext(OrderCountModel baseModel) {
                        mView.getOrderCount(baseModel);
                        PetLogs.s("   getOrderCount  " + baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("   getOrderCount  " + e.getMessage());
                    }
                }));
    }

}
