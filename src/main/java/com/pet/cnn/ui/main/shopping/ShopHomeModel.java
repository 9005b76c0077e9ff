/*
 * Reply holder for the shop home page. DataBean groups the lists the page shows: banners,
 * discount-store banners, navigation entries and a page of goods records. Only localResId is
 * filled by the app; all other fields come from the reply.
 */
package com.pet.cnn.ui.main.shopping;

import com.pet.cnn.ui.shop.channel.GoodsModel;

import java.util.List;

/**
 * Shop home reply (shopHome, shopHomeChannel). Like ShoppingCartModel, status, success and msg
 * describe the call and data carries the banners, the navigation entries and a page of goods.
 */
public class ShopHomeModel {

    public int status;
    public boolean success;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<BannerBean> banner;
        /**
         * Has the same target fields as BannerBean but no bgPic.
         */
        public List<DiscountStoreBannerBean> discountStoreBanner;
        public List<NavigationBean> navigation;
        public PageBean page;

        /** A banner; targetType "APP" opens appPage/appPageId, "H5" opens h5Page. */
        public static class BannerBean {
            public String id;
            public String pic;
            public String bgPic;
            public String targetType;
            public String appPage;
            public String appPageId;
            /**
             * articleType and isLogin are kept as plain ints and carried as received.
             */
            public int articleType;
            public String h5Page;
            public int isLogin;
        }

        public static class DiscountStoreBannerBean {
            public String id;
            public String pic;
            public String targetType;
            public String appPage;
            public String appPageId;
            public int articleType;
            public String h5Page;
            public int isLogin;
        }

        public static class NavigationBean {
            public String id;
            public String cateName;
            public String pic;
            /** Set by the app: the local image shown for the first entries. */
            public int localResId;
        }

        public static class PageBean {
            /**
             * The goods of the current page, as GoodsModel entries.
             */
            public List<GoodsModel> records;
        }
    }
}
