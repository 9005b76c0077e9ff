/*
 * Shows a web page in a WebView under a toolbar whose left image finishes the activity. initData
 * reads the "url" and optional "title" extras and installs the progress and alert handlers. It
 * then applies webSetting, which also registers a NavigationAppPage bridge as "androidApp" with
 * this activity as its listener, and only after that loads the URL. Of the listener callbacks,
 * only onClickPublishNote acts: it stores "from", which onEvent hands back to the page when
 * "webViewFeedPublishSuccess" arrives. The back key walks page history before leaving, and
 * onDestroy tears the WebView down.
 */
package com.pet.cnn.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityWebLayoutBinding;
import com.pet.cnn.util.logs.PetLogs;

import org.json.JSONObject;

public class StaticH5Activity extends BaseActivity<ActivityWebLayoutBinding, BasePresenter> implements NavigationAppPage.OnNavigationAppPageListener {
    /**
     * Every override here defers to the default behaviour; returning super from
     * shouldOverrideUrlLoading lets the WebView load links itself.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            // Shows the bar with the current percentage until 100, then hides it; for example, 40
            // sets progress 40 and keeps the bar visible. Any exception from the binding is
            // ignored.
            try {
                if (newProgress == 100) {
                    mBinding.webPb.setVisibility(View.GONE);
                } else {
                    mBinding.webPb.setProgress(newProgress);
                    mBinding.webPb.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
            // Confirming at once and returning true means no dialog appears and the page's alert()
            // returns immediately.
            result.confirm();
            return true;
        }
    };
    private NavigationAppPage navigationAppPage;
    /**
     * Written by onClickPublishNote on the bridge thread and read in onEvent; stays null until the
     * page calls publishNote.
     */
    private String from;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_web_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void netWorkError(int code) {

    }

    @Override
    public void onEvent(Object message) {
        super.onEvent(message);
        if ("webViewFeedPublishSuccess".equals(message)) {
            PetLogs.e("TAG", "webViewFeedPublishSuccess");
            PetLogs.e("TAG", "from : " + from);
            // quote turns from into an escaped JavaScript string literal, so from = "home" yields
            // window.on_publish_success("home"), and a null from becomes the string "null". The
            // call is posted to the UI thread because WebView methods must run there.
            String fromArg = JSONObject.quote(String.valueOf(from));
            runOnUiThread(() -> mBinding.webView.loadUrl("javascript:window.on_publish_success(" + fromArg + ")"));

        }
    }

    private void initView() {
        // The toolbar's left image closes the page outright, unlike the back key, which first
        // walks history.
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(view -> finish());
    }

    private void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) mBinding.includeToolbar.titleName.setText(title);

        // Clients and settings, including the androidApp bridge, are installed before loadUrl
        // because an added JavaScript interface is visible only to pages loaded after it.
        mBinding.webView.setWebChromeClient(webChromeClient);
        mBinding.webView.setWebViewClient(webViewClient);
        webSetting();
        mBinding.webView.loadUrl(url);
    }

    /**
     * webView 配置
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void webSetting() {
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network. File and content URLs may load,
        // but scripts running from file URLs cannot read other files or other origins.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置支持解码
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //字体大小设置正常
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);//设置缩放工具
        webSettings.setDisplayZoomControls(false);

        navigationAppPage = new NavigationAppPage(StaticH5Activity.this);
        navigationAppPage.setOnNavigationAppPageListener(this);
        // Page scripts reach the bridge as window.androidApp.
        mBinding.webView.addJavascriptInterface(navigationAppPage, "androidApp");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history while any remains; only then does the key fall through
        // to the default handling.
        if (mBinding.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        if (mBinding.webView != null) {
            // The view is emptied, cleared of history and removed from its parent before
            // destroy(), since a WebView must be detached from the view hierarchy before it is
            // destroyed.
            mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mBinding.webView.clearHistory();

            ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
            mBinding.webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * This and the other empty callbacks below mean those bridge calls only parse and log in this
     * activity.
     */
    @Override
    public void onClickPetSwitch(String message) {

    }

    @Override
    public void onClickPublishNote(String from) {
        this.from = from;
    }

    @Override
    public void onClickAliPay(String uni, String fromPayResult) {

    }

    @Override
    public void onClickWxPay(String uni, String fromPayResult) {

    }

    @Override
    public void onBackPage() {

    }

    @Override
    public void openLoginPage() {

    }

    @Override
    public void appAction(String message, String action) {

    }

    @Override
    public void switchPageBackPressed(boolean isBackPressed) {

    }

    @Override
    public void navigationBar(boolean isShow, String path, String title) {

    }


    @Override
    public void openImageShare(String imgUrl) {

    }

    @Override
    public void closeImageShare() {

    }
}
