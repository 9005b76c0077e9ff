/*
 * Issues the two network calls for the notification settings screen and hands the results back to
 * the attached MessagePushView. Each method clears the inherited mMap, builds the request, applies
 * RxUtils.rxScheduler, and registers the subscription through addSubscribe. Replies that arrive go
 * to the matching view callback and are logged. Failures are logged as well, and netWorkError(1)
 * is raised only when SystemUtils.checkNetWork reports no connection.
 */
package com.pet.cnn.ui.setting.messagepush;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class MessagePushPresenter extends BasePresenter<MessagePushView> {


    /**
     * The view is attached here, so the request methods can be called right after construction.
     */
    public MessagePushPresenter(MessagePushView view) {
        attachView(view);
    }

    /**
     * 获取用户信息
     */
    public void getMemberInfo() {
        // The map is cleared even though this request sends no map, so entries left by an earlier
        // settings request are dropped.
        mMap.clear();
        addSubscribe(ApiManager.getApiService()
                .getMemberInfo()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MemberInfoModel>(mView) {
                    @Override
                    public void onNext(MemberInfoModel MemberInfoModel) {
                        mView.getMemberInfo(MemberInfoModel);
                        PetLogs.s("   getMemberInfo   " + MemberInfoModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only an offline state raises netWorkError; any other error gets just the
                        // handling in super.onError and a log line.
                        boolean b = SystemUtils.checkNetWork();
                        if (!b) {
                            MessagePushPresenter.this.netWorkError(1);
                        }
                        PetLogs.s("   getMemberInfo   " + t.getMessage());
                    }
                })
        );
    }

    public void settingNoticeRemind(int commentStatus, int ikeStatus, int fansStatus) {
        mMap.clear();
        // These keys are the same strings the activity uses for its SPUtil cache.
        mMap.put("commentNoticeStatus", commentStatus);
        mMap.put("likedsNoticeStatus", ikeStatus);
        mMap.put("fansNoticeStatus", fansStatus);
        addSubscribe(ApiManager.getApiService()
                .settingNoticeRemind(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MessagePushModel>(mView) {
                    @Override
                    public void onNext(MessagePushModel MessagePushModel) {
                        // Every reply that arrives is passed on, including ones with a non-200
                        // code; the view decides success from model.code.
                        mView.settingNoticeRemind(MessagePushModel);
                        PetLogs.s("   settingNoticeRemind   " + MessagePushModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        boolean b = SystemUtils.checkNetWork();
                        if (!b) {
                            MessagePushPresenter.this.netWorkError(1);
                        }
                        PetLogs.s("   settingNoticeRemind   " + t.getMessage());
                    }
                })
        );
    }
}
