/*
 * One page of the sticker chooser: it shows a four-column grid of thumbnails and reports the
 * full-size asset path of the one tapped. getInstance stores the asset folder key and the
 * thumbnail names in the arguments. initUI creates the grid with an empty adapter, and initData
 * reads the arguments, fills the adapter and attaches the click handler. The click builds the path
 * from the key and the position and hands it to the callback set through setOnStickerPathCallback.
 */
package com.pet.cnn.ui.edit.paster;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentStickerBinding;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.logs.PetLogs;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;

public class StickerFragment extends BaseFragment<FragmentStickerBinding, BasePresenter> {

    private PasterAdapter pasterAdapter;
    /**
     * Starts empty so that initUI can build the adapter; initData replaces it with the list from
     * the arguments.
     */
    private ArrayList<String> stickerPath = new ArrayList<>();
    private OnStickerPathCallback mCallback;

    public static StickerFragment getInstance(String title,ArrayList<String> listPath) {
        StickerFragment fragment = new StickerFragment();
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the list can travel in the Bundle. initData reads it back
        // under the same key.
        bundle.putSerializable("stickPath", listPath);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initUI() {

        // Four columns, with each row spaced by the 13dp top offset from PasterItemDecoration.
        FeedGridLayoutManager layoutManager = new FeedGridLayoutManager(getContext(), 4);
        pasterAdapter = new PasterAdapter(stickerPath);
        mBinding.rvSticker.setAdapter(pasterAdapter);
        mBinding.rvSticker.setLayoutManager(layoutManager);
        mBinding.rvSticker.addItemDecoration(new PasterItemDecoration(DisplayUtil.dip2px(getContext(), 13)));

    }

    @Override
    public void initData() {
        // This uses pasterAdapter from initUI, so initUI must run first. It also needs the
        // arguments that getInstance sets.
        Bundle args = getArguments();
        stickerPath = (ArrayList<String>) args.getSerializable("stickPath");
        String title = args.getString("title");

        pasterAdapter.setTitle(title);
        pasterAdapter.setNewData(stickerPath);
        pasterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != mCallback) {

                    // Position maps directly to the full-size file. Tapping the third tile on page
                    // hot gives paster/hot/paster_2.png, which matches thumbnail
                    // paster_2_icon.png.
                    String path = "paster/" + title + "/paster_" + (position) + ".png";
                    mCallback.onPathCallback(path);
                }
            }
        });

        PetLogs.debug(stickerPath);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_sticker;
    }

    @Override
    public void netWorkError(int code) {

    }

    public void setOnStickerPathCallback(OnStickerPathCallback callback) {
        mCallback = callback;
    }

}
