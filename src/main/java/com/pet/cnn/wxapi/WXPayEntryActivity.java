/*
 * Takes the intent WeChat opens this activity with and passes it to the shared API object for
 * parsing. It then finishes at once, so the activity leaves no screen of its own.
 */
package com.pet.cnn.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.pet.cnn.base.FeedApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The WeChat app hands the outcome of a pay request (PayResp) to this entry: the response goes on
 * the event bus, where the web page that asked for the payment shows it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedApp.msgApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response goes onto the bus unfiltered; subscribers choose by its type.
        FeedApp.mEventBus.post(resp);
    }
}
