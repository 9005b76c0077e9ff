/*
 * Shop home screen: each load sends three presenter requests (home layout with navigation and
 * banners, one page of goods for a fixed channel, and the cart count), and the presenter answers
 * through shoppingData, shoppingChannelData, shoppingCart or netWorkError. Paging state (page,
 * isLoadingMore) is shared between the refresh listener and those callbacks, and rollBackLoadMore
 * undoes a page step when a load-more fails. A banner tap first asks the presenter whether the
 * item is still valid, and isShopValid then opens the target, starts login with a saved PushModel,
 * or shows a toast. Login, token and logout events arrive through onEvent.
 */
package com.pet.cnn.ui.main.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.push.PushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ShoppingHomeRecyclerLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.shop.ShopUtils;
import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.pet.cnn.ui.shop.channel.ShopChannelActivity;
import com.pet.cnn.ui.shop.channel.ShopChannelModel;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.pager2banner.IndicatorView;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:商城首页
 */
public class ShoppingFragment extends BaseFragment<ShoppingHomeRecyclerLayoutBinding, ShoppingPresenter> implements ShoppingView, View.OnClickListener {

    /**
     * Channel id sent with every goods-page request; the home grid only ever lists this one
     * channel.
     */
    private static final String good_channelId = "2";
    /**
     * Goods shown in the grid; page 1 replaces it with the server's list, and the error paths
     * check it for emptiness to decide whether to show the no-data panel.
     */
    private List<GoodsModel> goodsModels;
    /**
     * Banner items; replaced on each page-1 load, so click positions and background loads index
     * into the latest server list.
     */
    private List<ShopHomeModel.DataBean.BannerBean> bannerBeans;
    /**
     * 1-based page number; onRefresh resets it to 1, onLoadMore increments it before requesting,
     * and rollBackLoadMore decrements it if that request fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True while a load-more request is pending; lets rollBackLoadMore tell a failed load-more
     * from a failed refresh.
     */
    private boolean isLoadingMore;
    private ShoppingAdapter shoppingAdapter;
    private BannerAdapter bannerAdapter;
    private MainActivity activity;
    private NavigationAdapter mNavigationAdapter;
    /**
     * Navigation entries; replaced by the server list, whose first three entries get fixed names
     * and local icons.
     */
    private List<ShopHomeModel.DataBean.NavigationBean> mNavigationList=new ArrayList<>();//导航数据

    public static ShoppingFragment getInstance() {
        ShoppingFragment fragment = new ShoppingFragment();
        return fragment;
    }

    /**
     * Creates the lists up front so initUI can hand them to the adapters.
     */
    public ShoppingFragment() {
        // Required empty public constructor
        goodsModels = new ArrayList<>();
        bannerBeans = new ArrayList<>();
    }

    @Override
    protected ShoppingPresenter createPresenter() {
        return new ShoppingPresenter(this);
    }

    /**
     * Bus events: a login result may replay a pending note-recommend jump and refreshes the cart
     * count; FinishLoading stops the loaders and shows the error panel when no goods are loaded;
     * TokenRestart reloads everything; SettingLoginOut hides the cart badge.
     */
    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        if (o instanceof LoginModel) {
            // Only a jump saved for the note recommend page is consumed here; the shared field is
            // then cleared so the jump fires once.
            if(ApiConfig.loginSucceedModel!=null&&"noteRecommend".equals(ApiConfig.loginSucceedModel.fromWhatPage)){
                Intent intent =IntentPushUtils.startIntent(activity,new Gson().toJson(ApiConfig.loginSucceedModel),"noteRecommend");
                if (intent != null)
                    startActivity(intent);
                ApiConfig.loginSucceedModel=null;
            }
            mPresenter.shoppingCart();
        } else if ("FinishLoading".equals(o)) {
            hideLoading();
            mBinding.refreshLayout.finishRefresh();
            rollBackLoadMore();
            // Replaces the load-more footer with a fresh refresh_footer view once loading has been
            // stopped.
            View inflate = View.inflate(getActivity(), R.layout.refresh_footer, null);
            shoppingAdapter.setFooterView(inflate);
            if (goodsModels.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (o.equals("TokenRestart")) {
            setShoppingData();
        }else if(o.equals("SettingLoginOut")){
            mBinding.shoppingCartCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        // Must be set first: setStatusBarHeight and every click handler below use this activity.
        activity = (MainActivity) getActivity();
        //设置状态栏高度
        setStatusBarHeight();
        mBinding.shoppingCartCount.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.shoppingCart.setOnClickListener(this);
        mBinding.rlShopFreeStyle.setOnClickListener(this);
        mBinding.rlShopCat.setOnClickListener(this);
        mBinding.rlShopDog.setOnClickListener(this);
        //上拉刷新，加载更多
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isLoadingMore = false;
                setShoppingData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting; on failure rollBackLoadMore steps it back
                // so the next pull asks for the same page again.
                page++;
                isLoadingMore = true;
                setShoppingData();
            }
        });
        // Two-column vertical staggered grid for the goods.
        mBinding.recycler.setLayoutManager(new FeedStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        shoppingAdapter = new ShoppingAdapter(goodsModels);
        mBinding.recycler.setAdapter(shoppingAdapter);
        ShoppingStaggeredItemDecoration itemDecoration = new ShoppingStaggeredItemDecoration();
        mBinding.recycler.addItemDecoration(itemDecoration);
        //轮播
        initBanner();
        shoppingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsModel goodsModel = goodsModels.get(position);
                // Opens the web goods detail page by the tapped item's id.
                ShopUtils.startWebGoodsDetails(activity, goodsModel.id);
            }
        });
        //导航
        mNavigationAdapter=new NavigationAdapter(mNavigationList);
        FeedLinearLayoutManager layoutManager = new FeedLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mBinding.rvNavigationList.setLayoutManager(layoutManager);
        mBinding.rvNavigationList.setAdapter(mNavigationAdapter);
        mNavigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(activity, ShopChannelActivity.class);
                mIntent.putExtra("channel",mNavigationList.get(position).cateName);
                mIntent.putExtra("channelStatistic","mart_free_style_page");
                // Maps the navigation position to a channel id string: 0 gives "2", 1 gives "1",
                // and any other position gives "3".
                mIntent.putExtra("channelId", position==0?"2":position==1?"1":"3");    //这里为了适应接口的数据类型，将类型id转为String类型
                activity.startActivity(mIntent);
            }
        });
    }

    /**
     * 设置状态栏高度
     */
    private void setStatusBarHeight() {
        // Sizes the spacer to the status bar height so the content starts below it; the cast
        // requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.statusView.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        mBinding.statusView.setLayoutParams(params);
        mBinding.statusView.setBackgroundColor(getResources().getColor(R.color.alivc_common_bg_transparent));
    }

    private void initBanner() {
        // Places the indicator bottom-centre in the banner, raised 65dp from the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = DisplayUtil.dp2px(65);
        IndicatorView indicatorView = new IndicatorView(activity)
                .setIndicatorRatio(1f)
                .setIndicatorRadius(2)
                .setIndicatorSelectedRatio(2f)
                .setIndicatorSelectedRadius(2)
                .setIndicatorSpacing(4)
                .setIndicatorStyle(4)
                .setIndicatorColor(getResources().getColor(R.color.bg_white_7DF))
                .setParams(params)
                .setIndicatorSelectorColor(Color.WHITE);
        // The banner turns every 3000 ms with an 800 ms page animation, and scroll offsets are
        // passed to shopHomeBannerBg so the background moves with the pager.
        mBinding.shopHomeBanner.setAutoPlay(true)
                .setIndicator(indicatorView)
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setPagerScrollDuration(800)
                .setAutoTurningTime(3000)
                .setPageMargin(0, 0)
                .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        mBinding.shopHomeBannerBg.onPageScrolled(position, positionOffset);
                    }
                });
        bannerAdapter = new BannerAdapter(bannerBeans);
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the current bannerBeans, which shoppingData replaces on every page-1 load.
            ShopHomeModel.DataBean.BannerBean dataBean = bannerBeans.get(position);
            ApiConfig.loginSucceedModel = null;
            // Clears any pending login jump, then asks whether the item is still live; the reply
            // arrives in isShopValid together with this bean.
            mPresenter.isShopValid(dataBean.id, dataBean);
        });
        mBinding.shopHomeBanner.setAdapter(bannerAdapter);
    }

    /**
     * Empty-result panel: no retry button, plus the empty-search picture and text.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_dynamic);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_child_recommend);
    }

    /**
     * Error panel with a retry button, used when loading finishes with nothing to show or on
     * request code 3.
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Same panel as setError but with the network error text, used for request code 2.
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void shoppingData(ShopHomeModel shopHomeModel) {
        if (null != shopHomeModel && shopHomeModel.data != null) {
            //导航
            if (shopHomeModel.data.navigation!=null&&shopHomeModel.data.navigation.size()>0){
                mNavigationList=shopHomeModel.data.navigation;
                // Requires at least three entries: indexes 0, 1 and 2 are overwritten with fixed
                // names and local icons.
                mNavigationList.get(0).cateName="猫猫专区";
                mNavigationList.get(1).cateName="狗狗专区";
                mNavigationList.get(2).cateName="手工艺品";
                mNavigationList.get(0).localResId= R.mipmap.shop_cat_area;
                mNavigationList.get(1).localResId= R.mipmap.shop_dog_area;
                mNavigationList.get(2).localResId= R.mipmap.shop_free_style_area;
                mNavigationAdapter.setNewData(mNavigationList);
            }

            // Banners are only touched on the first page, so load-more responses leave them as
            // they are.
            if (null != shopHomeModel.data.page.records&&page==1) {
                //广告轮播图
                if (null != shopHomeModel.data.banner && !shopHomeModel.data.banner.isEmpty()) {
                    mBinding.shopHomeBannerError.setVisibility(View.GONE);
                    mBinding.shopHomeBannerBg.setVisibility(View.VISIBLE);
                    mBinding.shopHomeBanner.setVisibility(View.VISIBLE);
                    mBinding.shopHomeBannerOut.setVisibility(View.VISIBLE);
                    // The shop area starts 296dp from the top when the banner is shown and 8dp
                    // when it is hidden.
                    setShopAreaTopMargin(296);
                    bannerBeans = shopHomeModel.data.banner;
                    bannerAdapter.setNewData(bannerBeans);
                    // Clears the old background pages, then builds one per banner; the callback
                    // reuses a passed ImageView or creates a FIT_XY one and loads that banner's
                    // bgPic into it as a bitmap.
                    mBinding.shopHomeBannerBg.clearData();
                    mBinding.shopHomeBannerBg.setBannerBackBg(bannerBeans.size(), 1, ((context, position, type, view) -> {
                        ImageView imageView;
                        if (view instanceof ImageView) {
                            imageView = (ImageView) view;
                        } else {
                            imageView = new ImageView(context);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // The same view is passed twice, so BannerImageTarget both attaches to it
                        // and draws into it.
                        Glide.with(imageView).asBitmap().load(bannerBeans.get(position).bgPic).into(new BannerImageTarget(this, imageView, imageView));
                        return imageView;
                    }));
                } else {
                    mBinding.shopHomeBannerOut.setVisibility(View.GONE);
                    setShopAreaTopMargin(8);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            mBinding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void shoppingChannelData(ShopChannelModel shopHomeModel) {
        // Cleared first so a later failure cannot roll back a page that has already arrived.
        isLoadingMore = false;
        // This local list shadows the field; the field is only reassigned on page 1.
        List<GoodsModel> goodsModels = shopHomeModel.data.records;
        if (goodsModels != null) {
            if (page == 1) {
                this.goodsModels = goodsModels;
                shoppingAdapter.setNewData(goodsModels);
                if (shoppingAdapter.getData().size() == 0) {
                    mBinding.recycler.setVisibility(View.GONE);
                    setNoDate();
                } else {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                }
            } else if (goodsModels.size() > 0) {
                shoppingAdapter.addData(goodsModels);
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mBinding.refreshLayout.finishRefresh();
        // Checks the field, so an empty page 1, or null records while nothing is loaded, still
        // shows the no-data panel.
        if (this.goodsModels.size() == 0) {
            mBinding.recycler.setVisibility(View.GONE);
            setNoDate();
        }
    }

    private void rollBackLoadMore() {
        // Only undoes a load-more: if page 3 fails, page goes back to 2 and the next pull requests
        // page 3 again; a failed refresh on page 1 is left alone.
        if (isLoadingMore && page > 1) {
            isLoadingMore = false;
            page--;
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    private void setShopAreaTopMargin(int top) {
        // Converts the dp value to pixels; the cast requires rlShopArea's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.rlShopArea.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dp2px(top);
        mBinding.rlShopArea.setLayoutParams(layoutParams);
    }

    @Override
    public void shoppingCart(ShoppingCartModel shoppingCartModel) {
        if (null != shoppingCartModel && null != shoppingCartModel.data) {
            if (shoppingCartModel.data.count > 0) {
                mBinding.shoppingCartCount.setVisibility(View.VISIBLE);
                mBinding.shoppingCartCount.setText(String.valueOf(shoppingCartModel.data.count));
            } else {
                mBinding.shoppingCartCount.setText(String.valueOf(0));
                mBinding.shoppingCartCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void isShopValid(IsShopValidModel isShopValidModel, ShopHomeModel.DataBean.BannerBean bean) {
        // Proceeds only with status 200 and data false; data true or any other status shows the
        // "activity taken down" toast.
        if (null != isShopValidModel && isShopValidModel.status == 200) {
            if (!isShopValidModel.data) {
                // A banner that needs login (isLogin 1) while no token exists saves its target in
                // ApiConfig.loginSucceedModel, tagged "shopping", and starts login instead of
                // opening it; otherwise the target opens now.
                if (bean.isLogin == 1 && !TokenUtil.isToken()) {
                    if ("APP".equals(bean.targetType)) {
                        ApiConfig.loginSucceedModel = new PushModel(bean.appPage, bean.appPageId, bean.articleType);
                        ApiConfig.loginSucceedModel.fromWhatPage = "shopping";
                        LoginUtils.getInstance().startLogin(activity);
                    } else if ("H5".equals(bean.targetType)) {
                        // H5 targets carry the page URL in href and use article type 0.
                        PushModel pushModel = new PushModel("H5", bean.appPageId, 0);
                        pushModel.href = bean.h5Page;
                        pushModel.fromWhatPage = "shopping";
                        ApiConfig.loginSucceedModel = pushModel;
                        LoginUtils.getInstance().startLogin(activity);
                    }
                } else {
                    if ("APP".equals(bean.targetType)) {
                        PushModel pushModel = new PushModel(bean.appPage, bean.appPageId, bean.articleType);
                        // IntentPushUtils can return null, in which case nothing is started.
                        Intent intent = IntentPushUtils.startIntent(activity, new Gson().toJson(pushModel), "shopping");
                        if (intent != null)
                            startActivity(intent);
                    } else if ("H5".equals(bean.targetType)) {
                        PushModel pushModel = new PushModel("H5", bean.appPageId, 0);
                        pushModel.href = bean.h5Page;
                        Intent intent = IntentPushUtils.startIntent(activity, new Gson().toJson(pushModel), "shopping");
                        if (intent != null)
                            startActivity(intent);
                    }

                }
            } else {
                ToastUtil.showAnimToast(activity, "活动已下架");
            }
        } else {
            ToastUtil.showAnimToast(activity, "活动已下架");
        }
    }

    @Override
    public void isValid(BannerIsValidModel isValidModel, ShopHomeModel.DataBean.DiscountStoreBannerBean bean) {
        // Uses code and result.bannerStatus: 0 opens the target, 1 shows the toast, and any other
        // status does nothing; jumps here are tagged "shop" rather than "shopping".
        if (isValidModel != null && isValidModel.code == 200) {
            if (isValidModel.result.bannerStatus == 0) {
                //再根据活动跳转跳到H5或者原生
                if (bean.targetType.equals("APP")) {
                    PushModel pushModel = new PushModel(bean.appPage, bean.appPageId, bean.articleType);
                    Intent intent = IntentPushUtils.startIntent(activity, new Gson().toJson(pushModel), "shop");
                    if (intent != null)
                        startActivity(intent);
                } else if (bean.targetType.equals("H5")) {
                    PushModel pushModel = new PushModel("H5", bean.appPageId, 0);
                    pushModel.href = bean.h5Page;
                    Intent intent = IntentPushUtils.startIntent(activity, new Gson().toJson(pushModel), "shop");
                    if (intent != null)
                        startActivity(intent);
                }
            } else if (isValidModel.result.bannerStatus == 1) {
                ToastUtil.showAnimToast(activity, "活动已下架");
            }
        } else {
            ToastUtil.showAnimToast(activity, "活动已下架");
        }
    }

    @Override
    public void initData() {
        // The first load sends the same three requests as a pull-to-refresh.
        setShoppingData();
    }

    @Override
    public void netWorkError(int requestCode) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Code 1 only toasts; codes 2 and 3 stop the loaders, undo a pending load-more, reset the
        // footer and, with no goods loaded, show the network or general error panel respectively.
        switch (requestCode) {
            case 1:
                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                rollBackLoadMore();
                View inflate = View.inflate(activity, R.layout.refresh_footer, null);
                shoppingAdapter.setFooterView(inflate);
                if (goodsModels.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                rollBackLoadMore();
                View inflate1 = View.inflate(activity, R.layout.refresh_footer, null);
                shoppingAdapter.setFooterView(inflate1);
                if (goodsModels.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.shopping_home_recycler_layout;
    }

    @Override
    public void onClick(View v) {
        // Retry reloads all requests; the cart tap logs an analytics event, then opens the cart
        // web page or login; the three area tiles open the channel screen with channelId "1" and
        // their own name and statistic tag.
        switch (v.getId()) {
            case R.id.noDataBt:
                setShoppingData();
                break;
            case R.id.shoppingCart:
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "check_shopping_cart_event");
                map.put("checkSource", "商城首页");
                MobclickAgentUtils.onEvent(map);
                if (!TokenUtil.isToken()) {
                    LoginUtils.getInstance().startLogin(activity);
                } else {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    // The cart page URL is the shop base URL followed by "cart".
                    intent.putExtra("url", ApiConfig.ShopBaseUrl + "cart");
                    startActivity(intent);
                }
                break;
            case R.id.rlShopFreeStyle:
                Intent mIntent = new Intent(activity, ShopChannelActivity.class);
                mIntent.putExtra("channel", "手工艺品");
                mIntent.putExtra("channelStatistic", "mart_free_style_page");
                mIntent.putExtra("channelId", String.valueOf(1));
                activity.startActivity(mIntent);
                break;
            case R.id.rlShopCat:
                Intent mIntent1 = new Intent(activity, ShopChannelActivity.class);
                mIntent1.putExtra("channel", "猫猫专区");
                mIntent1.putExtra("channelStatistic", "mart_cat_page");
                mIntent1.putExtra("channelId", String.valueOf(1));
                activity.startActivity(mIntent1);
                break;
            case R.id.rlShopDog:
                Intent mIntent2 = new Intent(activity, ShopChannelActivity.class);
                mIntent2.putExtra("channel", "狗狗专区");
                mIntent2.putExtra("channelStatistic", "mart_dog_page");
                mIntent2.putExtra("channelId", String.valueOf(1));
                activity.startActivity(mIntent2);
                break;
            default:
                break;
        }
    }

    private void setShoppingData() {
        // Only the goods request uses page and pageSize; the home layout and cart count are
        // requested in full each time.
        mPresenter.shoppingData();
        mPresenter.shoppingGoodChannelData(good_channelId, page, pageSize);
        mPresenter.shoppingCart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the cart count is refreshed only when a presenter exists and a token is
        // present.
        if (null != mPresenter && TokenUtil.isToken())
            mPresenter.shoppingCart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again the cart count is refreshed, with no login
        // check.
        if (!hidden) {
            mPresenter.shoppingCart();
        }
    }
}
