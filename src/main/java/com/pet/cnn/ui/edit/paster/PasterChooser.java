/*
 * A chooser that shows four tabbed sticker pages and returns the picked sticker as a decoded
 * bitmap. onViewCreated makes the close views dismiss and then builds the tabs. initFragment fills
 * the titles, builds the tab strip, and creates one StickerFragment per title with its thumbnail
 * names and a path callback. When a page reports a path, the asset at that path is decoded, and a
 * successful result goes with the path to the PasterSelectListener; the chooser dismisses either
 * way. Title click handlers and a page change listener keep the tab strip and the ViewPager in
 * step.
 */
package com.pet.cnn.ui.edit.paster;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pet.cnn.R;
import com.pet.cnn.databinding.EditImageFragmentChoosePasterBinding;
import com.pet.cnn.ui.camera.recorder.view.dialog.BaseChooser;
import com.pet.cnn.ui.edit.adapter.StickerPagerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PasterChooser extends BaseChooser<EditImageFragmentChoosePasterBinding> {
    /**
     * Tab labels. Index i lines up with page i and with the asset folder key at the same index in
     * initFragment.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * One page per title, in the same order. The list is cleared and rebuilt on each initFragment
     * call.
     */
    private ArrayList<StickerFragment> fragmentList = new ArrayList<>();

    /**
     * Receives the chosen bitmap. It must be set before a sticker is tapped, because the path
     * callback calls it without a null check.
     */
    private PasterSelectListener mPasterSelectListener;

    private Activity activity;


    @Override
    protected int getRootViewId() {
        return R.layout.edit_image_fragment_choose_paster;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must be set before initFragment, because setMagicIndicator uses it as the context
        // for the navigator and for dp conversions.
        activity = getActivity();
        // Both the outer layout and the close icon only dismiss the chooser.
        mBinding.pasterLinear.setOnClickListener(view1 -> {
            dismiss();
        });
        mBinding.ivPasteClose.setOnClickListener(view1 -> {
            dismiss();
        });
        initFragment();
    }

    private void initFragment() {
        // Asset folder keys, matched by index to the four titles below. The loop reads string[i]
        // for each title, so both lists must keep the same length and order.
        String[] string = new String[]{"hot", "text", "decoration","mood"};

        // Clearing first keeps tabs and pages from doubling if the view is created again.
        titles.clear();
        fragmentList.clear();
        titles.add("热门");
        titles.add("文字");
        titles.add("装饰");
        titles.add("心情");
        // This runs after the titles are filled, because the navigator adapter reads titles for
        // its count and labels.
        setMagicIndicator();
        for (int i = 0; i < titles.size(); i++) {

            // For example, page 0 gets key hot and 24 thumbnail names from loadPaterEffect.
            StickerFragment fragment = StickerFragment.getInstance(string[i], loadPaterEffect(titles.get(i)));
            fragmentList.add(fragment);

            fragment.setOnStickerPathCallback(new OnStickerPathCallback() {
                @Override
                public void onPathCallback(String path) {
                    // The result is null if the asset can't be opened or decoded. In that case
                    // nothing is passed on, but the chooser still dismisses.
                    Bitmap bitmap = getImageFromAssetsFile(path);
                    if (bitmap != null) {
                        mPasterSelectListener.onSelectPaster(bitmap, path);
                    }
                    dismiss();
                }
            });
        }

        StickerPagerAdapter adapter = new StickerPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        mBinding.vpSticker.setAdapter(adapter);
        // A limit of 4 exceeds the three other pages, so all four sticker pages stay created while
        // the user swipes.
        mBinding.vpSticker.setOffscreenPageLimit(4);

    }

    private void setMagicIndicator() {
        mBinding.stickerIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setHaveHomePadding(true);
        commonNavigator.setMinimumWidth(10);

        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                int paddingTop = simplePagerTitleView.getPaddingTop();
                int paddingBottom = simplePagerTitleView.getPaddingBottom();
                // The first tab gets 16dp on its outer left edge and the last tab 16dp on its
                // outer right edge, with 20dp on every inner edge. Positions past 3 keep the
                // view's default padding.
                if (position == 0) {
                    simplePagerTitleView.setPadding(UIUtil.dip2px(activity, 16), paddingTop, UIUtil.dip2px(activity, 20), paddingBottom);
                } else if (position == 1) {
                    simplePagerTitleView.setPadding(UIUtil.dip2px(activity, 20), paddingTop, UIUtil.dip2px(activity, 20), paddingBottom);
                } else if (position == 2) {
                    simplePagerTitleView.setPadding(UIUtil.dip2px(activity, 20), paddingTop, UIUtil.dip2px(activity, 20), paddingBottom);
                } else if (position == 3) {
                    simplePagerTitleView.setPadding(UIUtil.dip2px(activity, 20), paddingTop, UIUtil.dip2px(activity, 16), paddingBottom);
                }
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFFFF"));
                // Tapping a title moves the ViewPager, and the page listener below then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener(view -> {
                    mBinding.vpSticker.setCurrentItem(position);
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 10dp width set next, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2d));
                indicator.setLineWidth(UIUtil.dip2px(context, 10d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2d));
                indicator.setYOffset(UIUtil.dip2px(context, 0.5d));
                indicator.setColors(Color.parseColor("#FFFFFFFF"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mBinding.stickerIndicator.setNavigator(commonNavigator);
        // Forwards every ViewPager event to the indicator so that the underline and the selected
        // color follow swipes.
        mBinding.vpSticker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.stickerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.stickerIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.stickerIndicator.onPageScrollStateChanged(state);
            }
        });

    }


    /**
     * Builds the thumbnail file names for a tab. Title 文字 gives 48 names, paster_0_icon.png
     * through paster_47_icon.png. A title that matches no case leaves count at 0 and returns an
     * empty list. These counts set how many tiles each page shows.
     */
    private ArrayList<String> loadPaterEffect(String title) {

        ArrayList<String> list = new ArrayList<>();
        int count = 0;
        switch (title) {
            case "热门":
                count = 24;
                break;
            case "文字":
                count = 48;
                break;
            case "装饰":
                count = 44;
                break;
            case "心情":
                count = 16;
                break;
        }
        for (int i = 0; i < count; i++) {
            list.add("paster_" + i + "_icon.png");
        }

        return list;
    }

    public void setPasterSelectListener(PasterSelectListener listener) {
        mPasterSelectListener = listener;
    }

    /**
     * Opens the file by its path relative to the app's assets and decodes it. An IOException is
     * printed and null is returned, and decodeStream can also yield null.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap bitmap = null;
        Resources res = getResources();
        try {
            InputStream is = res.getAssets().open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
