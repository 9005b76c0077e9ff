/*
 * Shows one shop navigation section. It reads the section title and id from the launching intent,
 * asks ShopNavigationPresenter for the section's categories, and on a result builds a tab strip
 * plus one NavigationChildFragment per category inside a ViewPager2. ViewPager2Helper.bind keeps
 * the tabs and pages in step. The fragments list is shared with ViewPager2Adapter, so it is filled
 * before notifyDataSetChanged. A code-2 network error while no pages exist swaps the pager for an
 * error panel whose button repeats the request. Page-view analytics start and end in onResume and
 * onPause for two specific section titles.
 */
package com.pet.cnn.ui.shop.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.databinding.ActivityShopNavigationBinding;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShopNavigationActivity extends BaseActivity<ActivityShopNavigationBinding, ShopNavigationPresenter> implements View.OnClickListener, ShopNavigationView {

    /**
     * Read from the "navigationId" extra and sent to the presenter on the first load and on each
     * retry.
     */
    private String navigationId;
    private ViewPager2Adapter viewPager2Adapter;
    /**
     * Owned here and passed to ViewPager2Adapter. shopNavigation appends one fragment per
     * category.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Intent intent;
    /**
     * Read from the "navigation" extra. It is the toolbar title, it is passed to every child page,
     * and it selects the analytics page name.
     */
    private String navigation;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_shop_navigation;
    }

    @Override
    protected ShopNavigationPresenter createPresenter() {
        return new ShopNavigationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUI();
        initData();
    }

    private void initUI() {
        intent = getIntent();
        navigation = intent.getStringExtra("navigation");
        navigationId = intent.getStringExtra("navigationId");

        mBinding.includeToolbar.titleName.setText(navigation);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        mBinding.pager.setAdapter(viewPager2Adapter);
        // Keeps one page on each side of the current one alive.
        mBinding.pager.setOffscreenPageLimit(1);

        mBinding.includeNoData.noDataBt.setOnClickListener(this);

    }

    private void initData() {
         mPresenter.shopNavigation(navigationId);
    }

    /**
     * Left empty. Child fragments forward their loading calls here, so no loading UI appears at
     * either level.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void netWorkError(int workError) {
        // The toast appears for every error code, but only code 2 with no pages yet changes the
        // layout.
        ToastUtil.showAnimToast(this, "网络连接出错~");
        if (workError == 1) {
        } else if (workError == 2) {
            if (fragments.isEmpty()) {
                mBinding.indicatorOut.setVisibility(View.GONE);
                mBinding.pager.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.noDataBt) {
            // Retry requests the category list again with the same id.
            mPresenter.shopNavigation(navigationId);
        } else if (id == R.id.titleLeftImage) {
            finish();
        }
    }

    @Override
    public void shopNavigation(ShopNavigationModel shopNavigationModel) {
        // A null response or null data returns early, so whatever is on screen, including an error
        // panel, stays as it is.
        if (shopNavigationModel == null || shopNavigationModel.data == null) {
            return;
        }
        mBinding.indicatorOut.setVisibility(View.VISIBLE);
        mBinding.pager.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

        // CommonNavigator builds one tab title per category from the adapter below. Its 12dp side
        // padding is converted to pixels first.
        CommonNavigator indicator = new CommonNavigator(this);
        int dp12 = DisplayUtil.dp2px(12);
        indicator.setRightPadding(dp12);
        indicator.setLeftPadding(dp12);
        indicator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the category list. Index i here matches fragment i added
                // below.
                return shopNavigationModel.data == null ? 0 : shopNavigationModel.data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(shopNavigationModel.data.get(index).cateName);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.app_txt_help_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_txt_main_color));
                // Tapping a title moves the pager to the same index.
                simplePagerTitleView.setOnClickListener(view -> mBinding.pager.setCurrentItem(index));

                // The TypefaceSpan(Typeface) constructor needs API 28. On older versions titles
                // keep the default font. The asset font is loaded again for every title view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Log.e("TAG","index : "+index);
                    CharSequence text = simplePagerTitleView.getText();
                    SpannableString spannableString = new SpannableString(text);
                    Typeface typeface = Typeface.createFromAsset(FeedApp.mContext.getAssets(), "fonts/tab_text.ttf");
                    TypefaceSpan monoSpan = new TypefaceSpan(typeface);
                    spannableString.setSpan(monoSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    simplePagerTitleView.setText(spannableString);
                }

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width underline 12dp wide and 4dp tall with 3dp rounded corners, offset
                // 9dp from the bottom.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 9));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.app_main_color));
                return indicator;
            }
        });
        mBinding.indicator.setNavigator(indicator);
        // Links indicator and pager so page scrolls move the tab highlight.
        ViewPager2Helper.bind(mBinding.indicator, mBinding.pager);
        // Fragments follow the category order, so tab i and page i show the same category id.
        for (int i = 0; i < shopNavigationModel.data.size(); i++) {
            fragments.add(NavigationChildFragment.getInstance(String.valueOf(shopNavigationModel.data.get(i).id),navigation));
        }
        viewPager2Adapter.notifyDataSetChanged();
    }

    /**
     * equals is called on the constant, so a null navigation extra simply matches neither title
     * and logs nothing.
     */
    protected void onResume() {
        super.onResume();

        if ("狗狗专区".equals(navigation)) {
            MobclickAgentUtils.onPageStart("mart_dog_part_page");
        } else if ("猫猫专区".equals(navigation)) {
            MobclickAgentUtils.onPageStart("mart_cat_part_page");
        }
    }

    // 友盟统计用
    protected void onPause() {
        super.onPause();

        // Ends the same page names that onResume starts, matched by the same title check.
        if ("狗狗专区".equals(navigation)) {
            MobclickAgentUtils.onPageEnd("mart_dog_part_page");
        } else if ("猫猫专区".equals(navigation)) {
            MobclickAgentUtils.onPageEnd("mart_cat_part_page");
        }
    }
}
