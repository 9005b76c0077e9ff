/*
 * Lets JavaScript in a page call openImage with an image URL, which opens BigImageActivity from
 * the given activity.
 */
package com.pet.cnn.ui.discuss;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.pet.cnn.ui.bigImage.BigImageActivity;

public class JavaScriptInterface {
    private Activity activity;

    public JavaScriptInterface(Activity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public void openImage(String img){

        Intent intent = new Intent(activity, BigImageActivity.class);
        // The same URL fills both extras.
        intent.putExtra("curImageUrl",img);
        intent.putExtra("BigImageUrl",img);
        activity.startActivity(intent);
        // Passing 0 for both animations turns off the activity transition.
        activity.overridePendingTransition(0,0);

    }
}
