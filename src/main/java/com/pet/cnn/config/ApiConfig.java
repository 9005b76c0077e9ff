/*
 * Static settings for the whole process, read and written directly by screens. They cover the
 * server and page addresses, the switches for request encryption, analytics and test mode, and
 * shared UI state. Every derived address is built once, when the class loads, by joining strings
 * to BaseUrl, so assigning BaseUrl later changes none of them. The fields are plain statics with
 * no locking around reads or writes.
 */
package com.pet.cnn.config;

import android.app.Activity;

import com.pet.cnn.base.push.PushModel;

/**
 * Server addresses and the app-wide state that screens share.
 */
public class ApiConfig {

    /**
     * The backend; the setting cnn.baseUrl points it at another machine.
     */
    public static String BaseUrl = System.getProperty("cnn.baseUrl", "http://127.0.0.1:18686/");
    /**
     * Built at class load, so it keeps the BaseUrl prefix of that moment even if BaseUrl is
     * reassigned. System.getProperty returns the default when the property is unset, so BaseUrl
     * itself is never null here.
     */
    public static String ShopBaseUrl = BaseUrl + "shop/";

    /**
     * Web pages. Share links append the id to the page address.
     */
    public static String PrivacyPolicy = BaseUrl + "h5/privacy.html";
    public static String UserAgreement = BaseUrl + "h5/agreement.html";
    public static String CommunityConvention = BaseUrl + "h5/convention.html";
    public static String AccountUnRegister = BaseUrl + "h5/unregister.html";
    public static String AccountUnRegisterRelease = BaseUrl + "h5/unregisterRelease.html";
    /**
     * These addresses end in "id=", so a share link is the address with the id appended; an id of
     * 42 gives the content address followed by 42.
     */
    public static String ContentHomePageAddress = BaseUrl + "h5/content.html?id=";
    public static String MyHomePageAddress = BaseUrl + "h5/home.html?id=";
    public static String PetHomePageAddress = BaseUrl + "h5/pet.html?id=";
    public static String TopicAddress = BaseUrl + "h5/topic.html?id=";
    public static String CircleAddress = BaseUrl + "h5/circle.html?id=";
    public static String DiscussAddress = BaseUrl + "h5/discuss.html?id=";
    public static String AllIssueAddress = BaseUrl + "h5/issue.html?id=";

    /**
     * Request and reply bodies travel as plain JSON when false, as an encrypted envelope when true.
     */
    public static boolean IsEncrypt = false;
    /**
     * Umeng events are sent when true, else only from the test devices.
     */
    public static boolean IsAgent = false;
    /**
     * The test server is chosen (debug builds only, see FeedApp.setDebugMode).
     */
    public static boolean testMode = false;
    /**
     * 0 downloads a new version inside the app.
     */
    public static int DownloadApkChange = 0;
    public static boolean isDownLoadNewVersion = false;

    /**
     * The page to open once the user has logged in; null when none waits.
     */
    public static PushModel loginSucceedModel;
    /**
     * The main screen, which shares go through.
     */
    public static Activity activity;

    public static boolean isLogOut = true;
    public static boolean IsThisOpen = true;
    public static int closePolicyCount = 0;
    public static boolean isSendComment = true;
    public static boolean isCommentClick = true;
    public static boolean isScrollShow = false;
    public static boolean isCloseByUser = false;
    /**
     * 0 when no publish runs.
     */
    public static int userPublishState = 0;
    public static boolean IS_CLOSE_VIDEO_LIKE = false;
    public static boolean IS_CLOSE_ARTICLE_LIKE = false;

    /**
     * EventBus messages of a publish in progress.
     */
    public static final String PublishRefresh = "PublishRefresh";
    /**
     * These are final, unlike most fields here, so the message strings that sender and receiver
     * share cannot be reassigned.
     */
    public static final String PublishExit = "PublishExit";
    public static final String PublishCompressorSuccess = "PublishCompressorSuccess";
    public static final String PublishCompressorError = "PublishCompressorError";

    public static String expose_type_showPageName = "showPageName";

    /**
     * Image size parameters, set by ImageUrlParamUtils from the screen width.
     */
    public static String ImageUrlParamLeft = "?x-oss-process=image/resize,w_";
    public static String ImageUrlParamRight = "/quality,q_80";
    /**
     * The four widths start at 0 and the four parameter strings at null until something assigns
     * them.
     */
    public static int ImageUrlNoteParamWidth;
    public static int ImageUrlDynamicParamWidth;
    public static int ImageUrlDynamicOneParamWidth;
    public static int ImageUrlNoteDetailParamWidth;
    public static String ImageUrlNoteParam;
    public static String ImageUrlDynamicParam;
    public static String ImageUrlDynamicOneParam;
    public static String ImageUrlNoteDetailParam;

    /**
     * The test and the production server are both the backend that BaseUrl names.
     */
    public static void setApiConfig(boolean isTest) {
        // Only records the choice; none of the addresses above changes, since all of them were
        // built from BaseUrl when the class loaded.
        testMode = isTest;
    }

    public static String getApkUrl() {
        // Joined at call time, unlike the fields above, so it follows a reassigned BaseUrl.
        return BaseUrl + "apk/cnn.apk";
    }
}
