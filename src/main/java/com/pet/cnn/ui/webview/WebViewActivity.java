/*
 * Hosts one H5 page in a WebView and connects it to native login, payment, photo upload and image
 * sharing. initData builds the load URL from the intent's "url" extra before loading it. It
 * appends the app version and, when a token exists, the member id and token, both as query
 * parameters and as cookies. The page calls into NavigationAppPage, which is registered as
 * "androidApp" and reports back through the listener methods here. Replies go back to the page as
 * loaded "javascript:" URLs. A successful payment in either flow opens another instance of this
 * activity on the order's payResult page, and a result code of 200 from that instance can close
 * this one as well.
 */
package com.pet.cnn.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alipay.sdk.app.PayTask;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityWebViewBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.shareimage.ShareImageChannelModel;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetMediaManagerUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.StatusBarUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.VersionUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the presenter's view, receiving aliOrderPay and wxOrderPay, and as the listener
 * that NavigationAppPage calls for requests coming from the page.
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, WebViewPresenter> implements NavigationAppPage.OnNavigationAppPageListener, SharePermissionIm, WebView, View.OnClickListener,AppCallJs {

    /**
     * The what-code that the payment thread puts on its message; handleMessage acts only on this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Alias of mBinding, assigned in onCreate before any method that touches views runs.
     */
    public ActivityWebViewBinding binding;
    private NavigationAppPage navigationAppPage;
    /**
     * The launch intent, kept so that onBackPage can hand it back as result data.
     */
    private Intent intent;
    /**
     * The address actually loaded, which grows with query parameters in initData and after login;
     * onEvent and onBackPressed test substrings of this expanded value.
     */
    private String url;
    /**
     * The page's pending file-chooser callback. Each path that ends a pick answers it once, with
     * Uris or null, and then clears it, so the page's file input is not left waiting.
     */
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * The Uri handed to the camera app: a content Uri from FileProvider on Android 7.0 and later,
     * otherwise a file Uri.
     */
    private Uri imageUri;
    /**
     * Cache file that both photo paths write the re-oriented image into.
     */
    private File fileUri;
    private String from;
    /**
     * True only between onCreate and the first onStart, so onStart hides the nav bar only on later
     * restarts; initView already hides it on creation.
     */
    private boolean isCreate;
    /**
     * Passed on to the payResult page and appended to the URL; the pay callbacks overwrite it with
     * the page's value.
     */
    private String fromPayResult;
    private CookieManager cookieManager;
    /**
     * Pet type that initMobClick uses to choose between the cat and dog page names; the page
     * changes it through onClickPetSwitch.
     */
    private String petType = "猫";
    /**
     * Analytics page name chosen by initMobClick; an empty value means no page start or end is
     * recorded.
     */
    private String goodsPage = "";
    /**
     * Order id of the most recent payment, used by the WeChat success path to build the payResult
     * URL.
     */
    private String uni = "";
    /**
     * Set by the page through switchPageBackPressed; when false, onBackPressed ignores the back
     * key.
     */
    private boolean isBackEnable = true;

    /**
     * Request codes for the picker and the camera; onActivityResult handles both in the same
     * branch.
     */
    private final int REQUEST_SELECT_PIC = 100;
    private final int REQUEST_TAKE_PIC = 101;
    /**
     * Action values the page sends to appAction: "1" opens the camera and any other non-null value
     * opens the album.
     */
    private final String ACTION_OPEN_CAMERA = "1";
    private final String ACTION_OPEN_ALBUM = "2";
    private String mPath;
    private String mAction;
    /**
     * Page payload kept across a permission request so that onRequestPermissionsResult can pass it
     * to NavigationAppPage once access is granted.
     */
    private String mH5Result;
    /**
     * Prepay id of the last WeChat order sent; onEvent ignores pay responses that carry a
     * different id.
     */
    private String prepayid;
    /**
     * Image decoded from the page's base64 string, shared by every channel in the share panel.
     */
    private Bitmap shareBitmap;
    /**
     * Null until the share panel is first shown; a non-null value means the layout manager and
     * adapter are already set.
     */
    private List<ShareImageChannelModel> shareImageList;


    @Override
    protected int getRootViewId() {
        return R.layout.activity_web_view;
    }

    /**
     * The presenter reports order results back through aliOrderPay and wxOrderPay on this
     * activity.
     */
    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    /**
     * binding is assigned first because webSetting reads it. initView runs before initData so that
     * the settings and the JS interface exist before loadUrl.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mBinding;
        AndroidBug5497Workaround.assistActivity(this);
        isCreate = true;
        initView();
        initData();
    }


    /**
     * Handles bus events: a publish notice for the page, a WeChat pay response, or a completed
     * login.
     */
    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        if ("webViewFeedPublishSuccess".equals(object)) {
            // 广播通知H5页面发表笔记成功
            runOnUiThread(() -> binding.webView.loadUrl("javascript:window.on_publish_success('" + from + "')"));
            return;
        }
        // 微信支付结果(支付成功回调)
        if (object instanceof BaseResp) {
            // Every BaseResp reaching this point is cast to PayResp.
            BaseResp resp = (BaseResp) object;
            PayResp response = (PayResp) resp;
            // Matches the response to the order this activity sent in wxOrderPay; while prepayid
            // is still null, equals returns false and nothing happens.
            if (response.prepayId.equals(prepayid)) {
                if (resp.errCode == 0) { // 支付成功
                    // On the order-submit page the result page is started for result, so its code
                    // 200 also finishes this checkout page. On the order-list page the result page
                    // is started plainly and the list stays. On any other URL nothing happens.
                    if (url.contains("order") && url.contains("submit")) {
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent.putExtra("url", ApiConfig.ShopBaseUrl + "order/payResult/" + uni);
                        intent.putExtra("fromPayResult", fromPayResult);
                        startActivityForResult(intent, 200);
                    } else if (url.contains("order") && url.contains("list")) {
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        intent.putExtra("url", ApiConfig.ShopBaseUrl + "order/payResult/" + uni);
                        intent.putExtra("fromPayResult", fromPayResult);
                        startActivity(intent);
                    }
                } else {  // 支付失败
                    ToastUtil.showAnimToast(this, "支付失败");
                }
            }
        } else if (object instanceof LoginModel) {
            String id = SPUtil.getString("id");
            String token = TokenUtil.getToken();
            url = url + "&id=" + id + "&token=" + token;
            cookieManager.setCookie(url, "memberId=" + id);
            cookieManager.setCookie(url, "memberToken=" + token);
            binding.webView.loadUrl(url);
        }
    }


    /**
     * Re-hides the navigation bar when the activity comes back from the background, since the
     * system may show it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isCreate) {
            StatusBarUtil.hideBottomNavBar(this);
        }
        isCreate = false;
    }

    /**
     * Sets full screen with black bars, then configures the WebView; webSetting must run before
     * initData loads any URL.
     */
    private void initView() {
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        StatusBarUtil.setColorNoTranslucent(this, Color.BLACK);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        StatusBarUtil.hideBottomNavBar(this);
        webSetting();
    }

    /**
     * Builds the URL and cookies and loads the page. The toolbar is forced visible when a title is
     * given; otherwise it follows showNavBar. For example, showNavBar "1" with no title gives a
     * visible toolbar with an empty title.
     */
    private void initData() {
        intent = getIntent();
        fromPayResult = intent.getStringExtra("fromPayResult");
        boolean showNavBar = "1".equals(intent.getStringExtra("showNavBar"));
        String titleName = intent.getStringExtra("title");
        setToolbarVisibility(PetStringUtils.isEmpty(titleName) ? showNavBar : true, "", titleName);
        //cookie配置
        cookieManager = CookieManager.getInstance();
        // The third-party cookie switch exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
        }
        url = intent.getStringExtra("url");
        // Analytics are chosen from the raw extra, before any parameters are appended.
        initMobClick(url);
        int pkgCode = VersionUtil.packageCode(this);
        cookieManager.setCookie(url, "appVersion=" + pkgCode);
        // For example, with code 120, ".../goods" becomes ".../goods?appVersion=120" and
        // ".../goods?c=1" becomes ".../goods?c=1&appVersion=120".
        url += (url.contains("?") ? "&" : "?") + "appVersion=" + pkgCode;
        if (TokenUtil.isToken()) {
            String id = SPUtil.getString("id");
            String token = TokenUtil.getToken();
            url = url + "&id=" + id + "&token=" + token;
            cookieManager.setCookie(url, "memberId=" + id);
            cookieManager.setCookie(url, "memberToken=" + token);
        }
        // Appended with "&", which is safe because the line above always leaves a query.
        if (!TextUtils.isEmpty(fromPayResult)) {
            url += ("&fromPayResult=" + fromPayResult);
        }
        // 只记录原始地址，不记录带登录凭证的地址
        PetLogs.e("url" + " : " + intent.getStringExtra("url"));

        binding.webView.loadUrl(url);
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);
        binding.testButton.setOnClickListener(this);
    }

    private void webSetting() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);//设置缩放控件
        webSettings.setDisplayZoomControls(false);//是否显示系统提供的缩放控件

        navigationAppPage = new NavigationAppPage(this);
        navigationAppPage.setOnNavigationAppPageListener(this);
        // The page reaches native code as window.androidApp; NavigationAppPage forwards those
        // calls to the listener methods of this activity.
        binding.webView.addJavascriptInterface(navigationAppPage, "androidApp");
    }

    @SuppressLint("SetJavaScriptEnabled")
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
        }

        // Schemes other than http and https, such as "tel:", go to the system through ACTION_VIEW
        // instead of the WebView.
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            try {
                // 处理非http或https开头的url地址
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Returns the default for http and https, so the WebView loads those itself.
                return super.shouldOverrideUrlLoading(view, url);
            } catch (Exception e) {
                // 转义后再拼入js字符串
                String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'");
                binding.webView.loadUrl("javascript:window.on_load_url_error('" + escapedUrl + "')");
                return true;
            }
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // 检查版本，低于6.0加载一个错误网址
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            // 加载错误网址，调用本地错误网址
            binding.webView.loadUrl("file:///android_asset/web/error.html");
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                binding.webView.loadUrl("file:///android_asset/web/error.html");
            }
        }
    };


    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // The progress bar is hidden at 100 and shown with the current value otherwise. The try
        // block keeps a late callback from crashing when views are unavailable.
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            try {
                if (newProgress == 100) {
                    binding.webPb.setVisibility(View.GONE);
                } else {
                    binding.webPb.setProgress(newProgress);
                    binding.webPb.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {

            }
        }

        // Opens no picker here. It only stores the callback, and picking starts when the page
        // calls appAction. A callback that is still pending is answered with null first. Returning
        // true commits the app to calling the stored one later.
        @Override
        public boolean onShowFileChooser(android.webkit.WebView view, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            return true;
        }

        // Alerts are confirmed at once without any dialog, so page script continues immediately.
        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    };

    private void takePhoto() {
        fileUri = new File(getExternalCacheDir() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".fileprovider", fileUri);
        } else {
            imageUri = Uri.fromFile(fileUri);
        }
        TakePhotoUtils.takePicture(WebViewActivity.this, imageUri, REQUEST_TAKE_PIC);
    }

    /**
     * The album returns its own Uri, but fileUri is still prepared because onActivityResult writes
     * the re-oriented copy there.
     */
    private void selectPhoto() {
        fileUri = new File(getExternalCacheDir() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        TakePhotoUtils.openPic(WebViewActivity.this, REQUEST_SELECT_PIC);
    }

    /**
     * Continues the permission requests made elsewhere: 222 and 333 come from appAction, 444 and
     * 555 come from setH5Result with the page's code, and 888 comes from openImageShare.
     * grantResults is empty when the request was interrupted, so that case counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 222) {// 拍照权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 允许申请权限
                takePhoto();
            } else {// 不允许权限
                ToastUtil.showAnimToast(this, getResources().getString(R.string.no_permission_to_setting_tips));
                // A denied photo request answers the pending chooser with null so the page's file
                // input is released.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        } else if (requestCode == 333) {// 选择相册图片权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 允许申请权限
                selectPhoto();
            } else {// 不允许权限
                ToastUtil.showAnimToast(this, getResources().getString(R.string.no_permission_to_setting_tips));
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        } else if (requestCode == 444){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 允许申请权限
                //存储权限申请成功，进行h5截图详情传递
                navigationAppPage.openShopDetailShare(mH5Result);

            }else{
                ToastUtil.showAnimToast(this, getResources().getString(R.string.no_permission_to_setting_tips));
            }
        } else if (requestCode == 555){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 允许申请权限
                //存储权限申请成功，进行h5截图详情传递
                navigationAppPage.openActivityShare(mH5Result);
            }else{
                ToastUtil.showAnimToast(this, getResources().getString(R.string.no_permission_to_setting_tips));
            }
        } else if (requestCode == 888){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 允许申请权限
                //存储权限申请成功，显示图片分享面板
                initShareData();
            }else{
                ToastUtil.showAnimToast(this, getResources().getString(R.string.no_permission_to_setting_tips));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Blanks the page and clears history, then detaches the WebView from its parent before
     * destroy. destroy() should run only after the view is out of the hierarchy. The share SDK
     * instance is released last, before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();
        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        binding.webView.destroy();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    /**
     * Reads the system "status_bar_height" dimension and returns 0 when the resource is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Tells the page it is on top again each time the activity resumes, shows the local error page
     * when there is no network, and starts the analytics page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 通知H5页面回到栈顶
        binding.webView.loadUrl("javascript:window.back_to_stack_top()");
        if (!SystemUtils.checkNetWork()) {
            binding.webView.loadUrl("file:///android_asset/web/error.html");
        }
        umWebViewPageAgent(true);
    }

    /**
     * Ends the analytics page, pairing with the start in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        umWebViewPageAgent(false);
    }

    /**
     * Stores the value that the "webViewFeedPublishSuccess" event later passes to
     * on_publish_success.
     */
    @Override
    public void onClickPublishNote(String from) {
        this.from = from;
    }

    /**
     * Ends the current page name, recomputes it for the new pet type, and starts it again, so time
     * is split between names. For example, a URL with "goods" and "主粮零食" switching from "猫" to "狗"
     * ends discount_shop_food_cat_page and starts discount_shop_food_dog_page.
     */
    @Override
    public void onClickPetSwitch(String petType) {
        this.petType = petType;
        umWebViewPageAgent(false);
        initMobClick(url);
        umWebViewPageAgent(true);
    }

    /**
     * The order id also travels as a parameter to aliOrderPay, so the Alipay flow does not depend
     * on the field set here.
     */
    @Override
    public void onClickAliPay(String uni, String fromPayResult) {
        mPresenter.aliOrderPay(uni);
        this.uni = uni;
        this.fromPayResult = fromPayResult;
    }

    @Override
    public void onClickWxPay(String uni, String fromPayResult) {
        // Without the WeChat package installed, no order request is made and uni and fromPayResult
        // stay unchanged.
        if (!SystemUtils.isAppInstall(this, "com.tencent.mm")) {
            ToastUtil.showAnimTimeToast(this, "请先安装微信客户端再支付", 2000);
        } else {
            mPresenter.wxOrderPay(uni);
            this.uni = uni;
            this.fromPayResult = fromPayResult;
        }
    }

    /**
     * The 200 result tells a caller that used startActivityForResult(…, 200) to finish too. For
     * example, checkout opens payResult, and closing payResult closes both.
     */
    @Override
    public void onBackPage() {
        setResult(200, intent);
        finish();
    }

    @Override
    public void openLoginPage() {
        LoginUtils.getInstance().startLogin(WebViewActivity.this);
    }

    @Override
    public void switchPageBackPressed(boolean enable) {
        isBackEnable = enable;
    }

    /**
     * Methods called through a JavascriptInterface run on a WebView background thread, so the view
     * changes are moved to the UI thread.
     */
    @Override
    public void navigationBar(boolean isShow, String action, String title) {
        runOnUiThread(() -> setToolbarVisibility(isShow, action, title));
    }

    /**
     * The delete icon is set up only for "edit_shopping_address" and is never hidden here, so it
     * stays once shown. It makes the page run navigation_delete(). The left icon always finishes
     * the activity.
     */
    private void setToolbarVisibility(boolean isShow, String action, String title) {
        binding.toolbarOut.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.includeToolbar.titleName.setText(title);
        if ("edit_shopping_address".equals(action)) {
            binding.includeToolbar.titleRightImage.setVisibility(View.VISIBLE);
            binding.includeToolbar.titleRightImage.setImageResource(R.mipmap.delete_shipping_address);
            binding.includeToolbar.titleRightImage.setOnClickListener(view -> binding.webView.loadUrl("javascript:window.navigation_delete()"));
        }
        binding.includeToolbar.titleLeftImage.setOnClickListener(view -> finish());
    }

    /**
     * The first matching branch wins, so order matters. Category checks come before plain "goods",
     * "medal" with "rule" comes before "medal", and "detail" comes before the order checks. The
     * Chinese category names match only when the URL holds those characters unencoded. If nothing
     * matches, or the pet type is neither cat nor dog in a pet branch, goodsPage keeps its
     * previous value.
     */
    private void initMobClick(String url) {
        if (url.contains("goods") && url.contains("主粮零食")) {
            if (petType.equals("猫")) {
                goodsPage = "discount_shop_food_cat_page";
            } else if (petType.equals("狗")) {
                goodsPage = "discount_shop_food_dog_page";
            }

        } else if (url.contains("goods") && url.contains("生活日用")) {
            if (petType.equals("猫")) {
                goodsPage = "discount_shop_daily_use_cat_page";
            } else if (petType.equals("狗")) {
                goodsPage = "discount_shop_daily_use_dog_page";
            }

        } else if (url.contains("goods") && url.contains("玩具家居")) {
            if (petType.equals("猫")) {
                goodsPage = "discount_shop_toy_cat_page";
            } else if (petType.equals("狗")) {
                goodsPage = "discount_shop_toy_dog_page";
            }

        } else if (url.contains("goods") && url.contains("营养保健")) {
            // This category and the ones below it use a single name whatever the pet type.
            goodsPage = "discount_shop_health_care_page";

        } else if (url.contains("goods") && url.contains("智能设备")) {
            goodsPage = "discount_shop_ai_device_page";

        } else if (url.contains("goods") && url.contains("每日精选")) {
            goodsPage = "discount_shop_daily_featured_page";

        } else if (url.contains("goods") && url.contains("热门榜单")) {
            goodsPage = "discount_shop_hot_top_page";

        } else if (url.contains("goods")) {
            goodsPage = "discount_shop_page";

        } else if (url.contains("medal") && url.contains("rule")) {
            goodsPage = "mine_grade_rule_page";

        } else if (url.contains("medal")) {
            goodsPage = "mine_grade_page";

        } else if (url.contains("activity_signin") && !url.contains("rule")) {
            goodsPage = "sign_in_page";

        } else if (url.contains("detail")) {
            goodsPage = "mart_product_detail_page";

        } else if (url.contains("order") && url.contains("submit")) {
            goodsPage = "mart_confirm_order_page";

        } else if (url.contains("order") && url.contains("payResult")) {
            goodsPage = "mart_payment_success_pge";

        } else if (url.contains("order") && url.contains("list")) {
            goodsPage = "mine_order_page";

        } else if (url.contains("cart")) {
            goodsPage = "mine_shopping_cart_page";

        }
    }

    /**
     * Records nothing while goodsPage is empty. Every start should be matched by an end with the
     * same name, which is why onClickPetSwitch ends before recomputing.
     */
    private void umWebViewPageAgent(boolean isEnter) {
        if (!TextUtils.isEmpty(goodsPage)) {
            if (isEnter) {
                MobclickAgentUtils.onPageStart(goodsPage);
            } else {
                MobclickAgentUtils.onPageEnd(goodsPage);
            }
        }
    }

    /**
     * A Handler created without a Looper binds to the creating thread, which is the main thread
     * for activity field initialisation. As a result handleMessage can start activities and show
     * toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    final HandMessageModel handMessageModel = (HandMessageModel) msg.obj;
                    // PayResult parses the map returned by payV2, and the status it extracts
                    // decides between opening the result page and showing a failure toast.
                    PayResult payResult = new PayResult(handMessageModel.result);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功后，打开支付结果页
                        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                        // Uses the uni carried in the message rather than the field, so the id
                        // matches the order that was paid.
                        intent.putExtra("url", ApiConfig.ShopBaseUrl + "order/payResult/" + handMessageModel.uni);
                        intent.putExtra("fromPayResult", fromPayResult);
                        startActivityForResult(intent, 200);
                    } else {
                        // 支付失败
                        ToastUtil.showAnimToast(WebViewActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void netWorkError(int errorCode) {
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a new thread, and its result
     * reaches the main thread through mHandler together with the order id. A null model, meaning
     * no order, does nothing.
     */
    @Override
    public void aliOrderPay(final AliOrderPayModel aliOrderPayModel, String uni) {
        if (aliOrderPayModel != null) {
            final String orderInfo = aliOrderPayModel.data.result;
            final Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(WebViewActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = new HandMessageModel(result, uni);
                mHandler.sendMessage(msg);
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Fills a PayReq from the server's jsConfig and sends it through the shared IWXAPI. The
     * response arrives later as a BaseResp event in onEvent, which is matched on the prepayid
     * saved here.
     */
    @Override
    public void wxOrderPay(WxOrderPayModel wxOrderPayModel, String uni) {
        if (wxOrderPayModel != null) {
            IWXAPI api = FeedApp.msgApi;
            PayReq req = new PayReq();
            req.appId = wxOrderPayModel.data.result.jsConfig.appid;
            req.partnerId = wxOrderPayModel.data.result.jsConfig.partnerid;
            req.prepayId = wxOrderPayModel.data.result.jsConfig.prepayid;
            req.packageValue = wxOrderPayModel.data.result.jsConfig.packageX;
            req.nonceStr = wxOrderPayModel.data.result.jsConfig.noncestr;
            req.timeStamp = wxOrderPayModel.data.result.jsConfig.timestamp;
            req.sign = wxOrderPayModel.data.result.jsConfig.sign;
            api.sendReq(req);
            prepayid = wxOrderPayModel.data.result.jsConfig.prepayid;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Every result is forwarded to UMShareAPI first so the share SDK receives its own callbacks.
     * For the photo codes, nothing happens without a pending chooser callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 友盟
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        PetLogs.debug(requestCode);
        if (requestCode == REQUEST_SELECT_PIC || requestCode == REQUEST_TAKE_PIC) {
            if (null == uploadMessage) return;
            if (resultCode == RESULT_OK) {
                Uri result = null;
                Uri[] results;
                // No Intent data means the camera path: the camera wrote to fileUri, the image is
                // rotated by its stored angle, written back, and imageUri is returned to the page.
                if (data == null) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getAbsolutePath());
                        //获取正确旋转方向后的bitmap
                        Bitmap setRotateAngleImg = BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(fileUri.getAbsolutePath()), bitmap);
                        BitmapUtil.saveBitmapToFile(setRotateAngleImg, fileUri);
                        result = imageUri;
                        results = new Uri[]{result};
                        uploadMessage.onReceiveValue(results);
                    } catch (Exception e) {
                        e.printStackTrace();
                        uploadMessage.onReceiveValue(null);
                    }
                } else {
                    // Album path: the chosen image is copied into fileUri, re-oriented and saved
                    // again, while the page still receives the album's original Uri. Any failure
                    // answers null.
                    try {
                        result = data.getData();
                        results = new Uri[]{result};
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(result));
                        BitmapUtil.saveBitmapToFile(bitmap, fileUri);
                        //获取正确旋转方向后的bitmap
                        Bitmap setRotateAngleImg = BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(fileUri.getAbsolutePath()), bitmap);
                        BitmapUtil.saveBitmapToFile(setRotateAngleImg, fileUri);
                        uploadMessage.onReceiveValue(results);
                    } catch (Exception e) {
                        e.printStackTrace();
                        uploadMessage.onReceiveValue(null);
                    }
                }
            } else {
                uploadMessage.onReceiveValue(null);
            }
            // Cleared on every path so the next onShowFileChooser starts with no pending callback.
            uploadMessage = null;
        } else if (requestCode == 200) {
            if (resultCode == 200) {
                finish();
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Back is ignored while the page has disabled it and on any payResult URL. When the share
     * panel is open, back only closes it and reports "6" to the page, the same code used when the
     * backdrop is tapped.
     */
    @Override
    public void onBackPressed() {
        if (!isBackEnable) {
            return;
        }
        if(url.contains("payResult")){
            return;
        }
        if (binding.flRvContainer.getVisibility() == View.VISIBLE) {
            closeImageShare();
            appShareImgClickCallback("6");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A null action is ignored. The action "1" needs the CAMERA permission and anything else needs
     * WRITE_EXTERNAL_STORAGE. When permission is missing, the flow continues in
     * onRequestPermissionsResult under code 222 or 333.
     */
    @Override
    public void appAction(String mPath, String mAction) {
        this.mPath = mPath;
        this.mAction = mAction;
        if (mAction == null){
            return;
        }
        if (mAction.equals(ACTION_OPEN_CAMERA)){
            //申请拍照权限
            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {// 申请权限
                ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.CAMERA}, 222);
            } else {// 已有权限，直接拍照
                takePhoto();
            }
        }else{
            // 申请设备存储卡的权限，这里和申请拍照权限一样
            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 333);
            }else {// 选择图片
                selectPhoto();
            }
        }
    }

    /**
     * Requests storage access even when it is already granted; Android then reports the grant at
     * once without a dialog. onRequestPermissionsResult sends mH5Result on by the page's code, for
     * example 444 to openShopDetailShare or 555 to openActivityShare.
     */
    @Override
    public void setH5Result(String result,int requestCode) {
        this.mH5Result = result;
        if (mH5Result != null){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * The visibility change is posted through FeedApp's global handler rather than run directly,
     * because callers include the page's bridge thread.
     */
    @Override
    public void closeImageShare() {
        FeedApp.mContext.getGlobalHandler().post(new Runnable() {
            @Override
            public void run() {
                binding.flRvContainer.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Decodes the image first so it is ready on both paths. Without storage access the panel opens
     * only after code 888 is granted.
     */
    @Override
    public void openImageShare(String imgBytesStr) {
        shareBitmap = BitmapUtil.base64ToBitmap(imgBytesStr);
        if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {// 申请权限
            ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 888);
        }else {
            FeedApp.mContext.getGlobalHandler().post(new Runnable() {
                @Override
                public void run() {
                    initShareData();
                }
            });
        }
    }

    /**
     * Shows the panel on every call, and a tap on webContainer closes it and reports "6". The
     * channel list, layout manager and adapter are built only the first time.
     */
    private void initShareData() {
        binding.flRvContainer.setVisibility(View.VISIBLE);
        binding.webContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeImageShare();
                appShareImgClickCallback("6");
            }
        });
        if (shareImageList == null){
            FeedLinearLayoutManager manager = new FeedLinearLayoutManager(this, FeedLinearLayoutManager.HORIZONTAL, false);
            binding.rvImageShare.setLayoutManager(manager);
            shareImageList = new ArrayList<>();
            shareImageList.add(new ShareImageChannelModel("WeChart", "微信好友", R.mipmap.share_wechat_friends));
            shareImageList.add(new ShareImageChannelModel("Moments", "朋友圈", R.mipmap.share_wechat_moments));
            shareImageList.add(new ShareImageChannelModel("Weibo", "微博", R.mipmap.share_weibo));
            shareImageList.add(new ShareImageChannelModel("QQFriend", "QQ好友", R.mipmap.share_qq_friends));
            shareImageList.add(new ShareImageChannelModel("QQSpace", "QQ空间", R.mipmap.share_qq_space));
            shareImageList.add(new ShareImageChannelModel("SaveAlbum", "保存到相册", R.mipmap.share_save_album));
            H5ImageShareAdapter adapter = new H5ImageShareAdapter(shareImageList, this);
            binding.rvImageShare.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    ShareImageChannelModel imageChannelModel = shareImageList.get(position);
                    // A missing or recycled image makes the click do nothing except log.
                    if (shareBitmap == null || shareBitmap.isRecycled()){
                        PetLogs.e("分享图为空");
                        return;
                    }
                    UMImage umImage = new UMImage(WebViewActivity.this, shareBitmap);
                    umImage.setThumb(new UMImage(WebViewActivity.this, shareBitmap));
                    SHARE_MEDIA shareMedia = null;
                    String imgChannel = "";
                    // Only clicks on the shredWeChannel child are handled. Each channel sets a
                    // code from "1" to "5", or "6" for saving; a missing client app leaves the
                    // code empty and shareMedia null.
                    if (view.getId() == R.id.shredWeChannel){
                        switch (imageChannelModel.imageChannelId) {
                            // Saving closes the panel and writes the image directly. shareMedia
                            // stays null, so no ShareAction is started.
                            case "SaveAlbum":
                                closeImageShare();
                                PetMediaManagerUtils.saveBitmapToSdCard(FeedApp.mContext, shareBitmap, String.valueOf(System.currentTimeMillis()));
                                imgChannel = "6";
                                break;
                            case "WeChart":
                                StatisticsHttpUtils.statistics("share", "wechatFriends");
                                if (!SystemUtils.isAppInstall(WebViewActivity.this, "com.tencent.mm")) {
                                    ToastUtil.showAnimToast(WebViewActivity.this, "请先安装微信客户端再分享");
                                    imgChannel = "";
                                }else{
                                    imgChannel = "1";
                                    shareMedia = SHARE_MEDIA.WEIXIN;
                                }
                                break;
                            case "Moments":
                                StatisticsHttpUtils.statistics("share", "wechatMoments");
                                if (!SystemUtils.isAppInstall(WebViewActivity.this, "com.tencent.mm")) {
                                    ToastUtil.showAnimToast(WebViewActivity.this, "请先安装微信客户端再分享");
                                    imgChannel = "";
                                }else{
                                    imgChannel = "2";
                                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                                }
                                break;
                            case "Weibo":
                                StatisticsHttpUtils.statistics("share", "microBlog");
                                if (!SystemUtils.isAppInstall(WebViewActivity.this, "com.sina.weibo")) {
                                    ToastUtil.showAnimToast(WebViewActivity.this, "请先安装微博客户端再分享");
                                    imgChannel = "";
                                }else{
                                    imgChannel = "3";
                                    shareMedia = SHARE_MEDIA.SINA;
                                }
                                break;
                            case "QQFriend":
                                StatisticsHttpUtils.statistics("share", "qq");
                                if (!SystemUtils.isAppInstall(WebViewActivity.this, "com.tencent.mobileqq")) {
                                    ToastUtil.showAnimToast(WebViewActivity.this, "请先安装QQ客户端再分享");
                                    imgChannel = "";
                                }else{
                                    imgChannel = "4";
                                    shareMedia = SHARE_MEDIA.QQ;
                                }
                                break;
                            case "QQSpace":
                                StatisticsHttpUtils.statistics("share", "qqWechatMoments");
                                if (!SystemUtils.isAppInstall(WebViewActivity.this, "com.tencent.mobileqq")) {
                                    ToastUtil.showAnimToast(WebViewActivity.this, "请先安装QQ客户端再分享");
                                    imgChannel = "";
                                }else{
                                    imgChannel = "5";
                                    shareMedia = SHARE_MEDIA.QZONE;
                                }
                                break;
                        }
                        // The page is told which channel was chosen; an empty code is only logged
                        // by appShareImgClickCallback.
                        appShareImgClickCallback(imgChannel);
                        if (shareMedia != null){
                            closeImageShare();
                            new ShareAction(WebViewActivity.this).withMedia(umImage).setPlatform(shareMedia).setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    PetLogs.debug(share_media.getName());
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    PetLogs.debug(share_media.getName());
                                    closeImageShare();

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    // Error messages containing "2008" show the install prompt;
                                    // any other message is shown as it is.
                                    if (throwable.getMessage().contains("2008")) {
                                        ToastUtil.showAnimToast("请先安装客户端再分享");
                                    } else
                                        ToastUtil.showAnimToast(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    PetLogs.debug(share_media.getName());
                                }
                            }).share();
                        }

                    }
                }
            });
        }
    }

    /**
     * Tells the page which share channel was used or that the panel was dismissed; an empty id is
     * logged and not sent.
     */
    @Override
    public void appShareImgClickCallback(String id) {
        if (PetStringUtils.isEmpty(id)) {
            PetLogs.e("null error");
        } else {
            binding.webView.loadUrl("javascript:appShareImgClickCallback('" + id + "')");
        }

    }
}
