/*
 * Runs the main screen's background requests: login check, version update, popup banners, banner
 * id validation, domain lookup and a test event report. Every method clears the shared mMap first,
 * fills it with that request's parameters, subscribes through addSubscribe and reports back to the
 * attached MainView. Clearing first keeps stale keys from one request out of the next. On failure,
 * methods differ: some pass null to the matching view callback, one calls netWorkError, and others
 * only log.
 */
package com.pet.cnn.ui.main.main;

import com.pet.cnn.analytics.utils.DeviceIdUtil;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView mView) {
        attachView(mView);
    }

    /**
     * 检查是否登录态
     */
    public void checkLogin() {
        // mMap is cleared even though this request takes no parameters, which leaves the shared
        // map empty for the next caller.
        mMap.clear();

        addSubscribe(
                ApiManager.getApiService().checkLogin()
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<CheckLoginModel>(mView) {
                            @Override
                            public void onNext(CheckLoginModel resultModel) {
                                hideLoading();
                                mView.checkLogin(resultModel);
                                PetLogs.s("   checkLogin   " + resultModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                // Only a failure whose message contains "401" reaches the view, as
                                // null; any other failure is logged and the view is not told.
                                if (e.getMessage() != null && e.getMessage().contains("401")) {
                                    mView.checkLogin(null);
                                }
                                PetLogs.s("   checkLogin   " + e.getMessage());
                            }
                        }));
    }

    /**
     * 检查版本更新
     *
     * @param versionCode 版本号
     */
    public void getVersionUpdate(int versionCode) {
        mMap.clear();
        mMap.put("versionCode", versionCode);
        // The platform and product values are fixed constants sent with every check; only
        // versionCode varies.
        mMap.put("versionPlatform", 2);
        mMap.put("versionProduct", 2);
        PetLogs.s("getVersionUpdate", mMap.toString());
        addSubscribe(
                ApiManager.getApiService().versionUpdate(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<VersionModel>(mView) {
                            @Override
                            public void onNext(VersionModel resultModel) {
                                // Code 200 forwards the model. Code 401 with that exact message
                                // posts "isTokenOverdue" on the default EventBus and skips the
                                // view, and 401 with any other message does nothing more. Any
                                // other code, such as 500, forwards null.
                                if (resultModel.code == 200) {
                                    mView.getVersionUpdate(resultModel);
                                } else if (resultModel.code == 401) {
                                    if ("用户名或者密码错误!".equals(resultModel.message)) {
                                        EventBus.getDefault().post("isTokenOverdue");
                                    }
                                } else {
                                    mView.getVersionUpdate(null);
                                }
                                hideLoading();
                                PetLogs.s("   getVersionUpdate   " + resultModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Transport failures also hand null to the view, so errors and
                                // unexpected codes reach it the same way.
                                mView.getVersionUpdate(null);
                                hideLoading();
                                PetLogs.s("   getVersionUpdate   " + e.getMessage());
                            }
                        }));
    }


    /**
     * Sends a fixed sample event report with ten extra entries and a random id; the response is
     * only logged.
     */
    public void addPointTest() {
        mMap.clear();
        long time = System.currentTimeMillis();

        mMap.put("deviceId", DeviceIdUtil.getDeviceId());
        mMap.put("eventAction", "11");
        mMap.put("eventLabel", "22");

        List<ExtraTestModel> returnData = new ArrayList<>();
        // Article ids get suffixes 0 through 9, so each of the ten entries differs.
        for (int i = 0; i < 10; i++) {
            ExtraTestModel extraTestModel = new ExtraTestModel();
            extraTestModel.setArticleId("abcdeimmmoojjk" + i);
            returnData.add(extraTestModel);
        }

        mMap.put("extra", returnData);
        // Math.random() lies in [0, 1), so the value is 100*r + 99 truncated, giving 99 to 198;
        // for example, r = 0.5 gives 149.
        int aa = (int) (Math.random() * (200 - 100) + 99);
        mMap.put("id", "aaaaaaaabbbbbbbbcccccccc99999" + aa);
        // "it" carries the millisecond timestamp taken at the start of the method.
        mMap.put("it", time);
        mMap.put("reportType", "1");
        mMap.put("showPageName", "home-find-recommend-list");
        mMap.put("source", "1");
        PetLogs.s("addPointTest", mMap.toString());
        addSubscribe(
                ApiManager.getApiService().addPoint(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                            @Override
                            public void onNext(BaseCommonData resultModel) {
                                PetLogs.s("   addPointTest   " + resultModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.getVersionUpdate(null);
                                hideLoading();
                                PetLogs.s("   addPointTest   " + e.getMessage());
                            }
                        }));
    }


    /**
     * 获取首页loading加载图
     */
    public void bannerPopup() {
        mMap.clear();
        // This fixed position value is the only parameter sent with the popup banner request.
        mMap.put("position", "homepagePopup");
        PetLogs.s("  bannerPopup  " + mMap);
        addSubscribe(
                ApiManager.getApiService().bannerPopup(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<BannerPopupModel>(mView) {
                            @Override
                            public void onNext(BannerPopupModel resultModel) {
                                // The view is called before hideLoading here, the reverse of the
                                // order in checkLogin.
                                mView.bannerPopup(resultModel);
                                hideLoading();
                                PetLogs.s("   bannerPopup   " + resultModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Failures pass null, so the view handles both outcomes in one
                                // callback.
                                mView.bannerPopup(null);
                                hideLoading();
                                PetLogs.s("   bannerPopup   " + e.getMessage());
                            }
                        }));
    }

    /**
     * 检查 id 是否有效
     */
    public void isValid(final String id, BannerPopupModel.ResultBean recordsBean) {
        // The anonymous subscriber captures recordsBean, so the view receives the checked entry
        // alongside the validity result.
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("  isValid  " + mMap);
        addSubscribe(
                ApiManager.getApiService().isValid(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<BannerIsValidModel>(mView) {
                            @Override
                            public void onNext(BannerIsValidModel resultModel) {
                                hideLoading();
                                mView.isValid(resultModel, recordsBean);
                                PetLogs.s("   isValid  " + resultModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                // The presenter's netWorkError gets 3 when the network is up and 2
                                // when it is down, keeping the two cases apart; the view's isValid
                                // is not called on failure.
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
        mMap.clear();
        addSubscribe(
                ApiManager.getApiService().getDomain()
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                            @Override
                            public void onNext(GetDomainModel resultModel) {
                                hideLoading();
                                mView.getDomain(resultModel);
                                PetLogs.s("   getDomain  " + resultModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged, and getDomain on the view is never
                                // called with null.
                                super.onError(e);
                                hideLoading();
                                PetLogs.s("   getDomain  " + e.getMessage());
                            }
                        }));
    }


}
