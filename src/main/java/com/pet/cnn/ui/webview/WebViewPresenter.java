/*
 * Sends an order number to the payment API and passes the reply, together with the same order
 * number, to the attached view. Each request fills the presenter's shared mMap, subscribes through
 * RxUtils.rxScheduler, and registers the subscription with addSubscribe. A successful reply
 * reaches mView through onNext, and the view then launches the matching payment SDK.
 */
package com.pet.cnn.ui.webview;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * Asks the shop for the payment order of an order number (uni), by Alipay or by WeChat, and
 * hands it to the page.
 */
public class WebViewPresenter extends BasePresenter<WebView> {

    public WebViewPresenter(WebView view) {
        attachView(view);
    }

    public void aliOrderPay(String uni) {
        // mMap is shared by both payment calls, so it is cleared first to drop any parameters left
        // from the previous request.
        mMap.clear();
        mMap.put("uni", uni);
        mMap.put("paytype", "alipay");
        addSubscribe(ApiManager.getApiService().aliOrderPay(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AliOrderPayModel>(mView) {
                    @Override
                    public void onNext(AliOrderPayModel model) {
                        PetLogs.s("  aliOrderPay  " + model);
                        // uni is passed back with the reply so the view knows which order the
                        // payment data belongs to.
                        mView.aliOrderPay(model, uni);
                    }
                }));
    }

    public void wxOrderPay(String uni) {
        mMap.clear();
        mMap.put("uni", uni);
        mMap.put("paytype", "weixin");
        addSubscribe(ApiManager.getApiService().wxOrderPay(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<WxOrderPayModel>(mView) {
                    @Override
                    public void onNext(WxOrderPayModel model) {
                        mView.wxOrderPay(model, uni);
                    }
                }));
    }
}
