/*
 * View callbacks receiving successful order results for two payment types, each paired with its
 * uni.
 */
package com.pet.cnn.ui.webview;

import com.pet.cnn.base.baseview.IBaseView;

public interface WebView extends IBaseView {

    /**
     * 微信下单成功
     */
    void wxOrderPay(WxOrderPayModel wxOrderPayModel, String uni);

    /**
     * 支付宝下单成功
     */
    void aliOrderPay(AliOrderPayModel aliOrderPayModel, String uni);
}
