/*
 * Shared names for the scheme router: host values that SchemeUtils.transformSchemeIntent switches
 * on, query keys it reads from the parsed link, and intent extra keys it writes for the target
 * screens.
 */
package com.pet.cnn.base.scheme;

public class RouterList {
    /**
     * scheme 登录参数
     */
    public static final String SCHEME_LOGIN_KEY = "is_login";

    /**
     * scheme h5 链接参数
     */
    public static final String SCHEME_PARAM_URL_KEY = "url_key";

    /**
     * scheme  h5 标题链接参数
     */
    public static final String SCHEME_PARAM_SHOW_NAV_TITLE_KEY = "title";

    /**
     * scheme  h5 是否显示导航栏
     */
    public static final String SCHEME_PARAM_SHOW_NAV_BAR_KEY = "showNavBar";

    /**
     * scheme 帖子id
     */
    public static final String SCHEME_PARAM_KEY_ARTICLE_ID = "articleId";

    /**
     * scheme 视频id
     */
    public static final String SCHEME_PARAM_KEY_VIDEO_ID = "vid";

    /**
     * scheme 会员 id
     */
    public static final String SCHEME_PARAM_KEY_MEMBER_ID = "memberId";

    /**
     * scheme 话题 id
     */
    public static final String SCHEME_PARAM_KEY_TOPIC_ID = "topicId";

    /**
     * scheme 搜索关键字
     */
    public static final String SCHEME_PARAM_SEARCH_KEY_WORD = "keyWord";


    /**
     * viewpager的id标识,用于跳转
     */
    public static final String INTENT_SECOND_PAGE = "second_page_key";

    /**
     * h5标识,用于返回
     */
    public static final String INTENT_SCHEME_FLAG = "scheme_flag_key";
    /**
     * 帖子详情
     */
    public static final String HOST_ARTICLE_DETAIL = "article";
    /**
     * 视频详情
     */
    public static final String HOST_VIDEO_DETAIL = "video";

    /**
     * 会员主页
     */
    public static final String HOST_AUTHOR_DETAIL = "author";

    /**
     * 话题详情
     */
    public static final String HOST_TOPIC_HOME = "topic";

    /**
     * 搜索页面
     */
    public static final String HOST_SEARCH = "search";


    /**
     * 大首页
     */
    public static final String HOST_HOME = "home";

    /**
     * h5页面
     */
    public static final String HOST_H5 = "webview";

    /**
     * 宠物信息页
     */
    public static final String HOST_MY_ADD_PET = "my";

    /**
     * 登陆注册页
     */
    public static final String HOST_USER_LOGIN = "user";

    /**
     * 发帖页
     */
    public static final String HOST_RECORD_PUBLISH = "record";

    /**
     * 商城主页
     */
    public static final String HOST_SHOP_INDEX = "shop";
}
