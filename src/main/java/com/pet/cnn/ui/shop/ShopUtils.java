/*
 * Opens a goods detail page in WebViewActivity, passing ApiConfig.ShopBaseUrl plus "detail/" and
 * the id as the "url" extra; id 42 gives base + "detail/42".
 */
package com.pet.cnn.ui.shop;

import android.app.Activity;
import android.content.Intent;

import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.webview.WebViewActivity;

public class ShopUtils {

    public static void startWebGoodsDetails(Activity activity, int id) {
        Intent goodsIntent = new Intent(activity, WebViewActivity.class);
        goodsIntent.putExtra("url", ApiConfig.ShopBaseUrl + "detail/" + id);
        activity.startActivity(goodsIntent);
    }

}
