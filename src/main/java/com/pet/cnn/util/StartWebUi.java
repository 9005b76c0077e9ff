package com.pet.cnn.util;

import android.content.Context;
import android.content.Intent;

import com.pet.cnn.ui.webview.WebViewActivity;

/**
 * 打开内置网页（隐私政策、用户协议等）
 */
public class StartWebUi {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
