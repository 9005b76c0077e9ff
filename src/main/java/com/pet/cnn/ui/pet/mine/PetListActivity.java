/*
 * Shows the pets of the user named by the "userId" intent extra, or of the signed-in user (the id
 * stored under "id" via SPUtil) when that extra is missing or empty. initView attaches one of two
 * adapters that start on the shared records list, and initData asks the presenter for the pets.
 * The view callbacks minePets and netWorkError then switch between the list and the no-data panel
 * and move the add-pet button and the refresh layout's bottom margin. Deletions arrive as EventBus
 * DeletePetModel events, edits as PetModel events, and new pets come back from AddPetActivity
 * through onActivityResult.
 */
package com.pet.cnn.ui.pet.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityMinePetLayoutBinding;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PetListActivity extends BaseActivity<ActivityMinePetLayoutBinding, MinePetPresenter> implements PetListView,
        View.OnClickListener, OnRefreshListener {
    /**
     * Uptime in milliseconds of the last accepted ACTION_DOWN. It is static, so the 500 ms window
     * is shared by every instance of this activity.
     */
    private static long lastClickTime;
    private PetListMineAdapter petListMineAdapter;
    private PetListOtherAdapter petListOtherAdapter;
    /**
     * Id of the user whose pets are listed; every comparison with appUserId decides between owner
     * mode and visitor mode.
     */
    private String userId;
    private String appUserId;
    /**
     * Given to both adapters at construction and replaced by the server list in minePets;
     * netWorkError and setPetInfoChange read it.
     */
    private List<PetModel> records = new ArrayList<>();

    @Override
    protected int getRootViewId() {
        return R.layout.activity_mine_pet_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(this);

        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.minePetAdd.setOnClickListener(this);

        // Opening the page without a "userId" extra falls back to the signed-in id, which puts the
        // page into owner mode.
        userId = getIntent().getStringExtra("userId");
        appUserId = SPUtil.getString("id");
        if (TextUtils.isEmpty(userId)) {
            userId = appUserId;
        }

        // Presets the empty panel with the pet image and text and hides its retry button, so an
        // empty result does not offer a reload.
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        // Both adapters are built but only one is attached; owner mode uses the adapter whose rows
        // carry the swipe-to-delete controls.
        petListMineAdapter = new PetListMineAdapter(userId, mPresenter, this, records);
        petListOtherAdapter = new PetListOtherAdapter(userId, mPresenter, this, records);

        if (userId.equals(appUserId)){
            mBinding.recycler.setAdapter(petListMineAdapter);
        }else{
            mBinding.recycler.setAdapter(petListOtherAdapter);
        }

        // The add button stays hidden in both modes until data arrives. Owner mode reserves 100dp
        // under the refresh layout and visitor mode reserves none.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.refreshLayout.getLayoutParams();
        if (userId.equals(appUserId)) {
            mBinding.includeToolbar.titleName.setText("我的宠物");
            mBinding.includeToolbar.titleNameEnd.setVisibility(View.GONE);
            mBinding.minePetAddOut.setVisibility(View.GONE);

            lp.bottomMargin = DisplayUtil.dp2px(100);

        } else {
            mBinding.includeToolbar.titleNameEnd.setText("的宠物");
            mBinding.includeToolbar.titleNameEnd.setVisibility(View.VISIBLE);
            mBinding.minePetAddOut.setVisibility(View.GONE);

            lp.bottomMargin = 0;
        }
        mBinding.refreshLayout.setLayoutParams(lp);

    }

    private void initData() {
        mPresenter.minePets(userId);
    }

    @Override
    protected MinePetPresenter createPresenter() {
        return new MinePetPresenter(this);
    }

    /**
     * 无数据
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_pet);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_pet_user_title);
    }

    /**
     * type == 1, 只显示toast；type == 2, 列表为空时显示网络错误；type == 3, 列表为空时显示数据错误
     *
     * @param type
     */
    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Every type shows the toast first; type 1 stops there and leaves the refresh animation
        // running.
        if (type == 1) {
        } else if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // The error panel replaces the list only when nothing is loaded yet, so rows fetched
            // earlier stay visible after a failed refresh. The retry button it shows calls
            // minePets again through onClick.
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }
    }

    /**
     * [EventBus]回调
     * @param event
     */
    @Override
    @Subscribe
    public void onEvent(Object event) {
        super.onEvent(event);

        // Deletions are handled only in owner mode. The adapter removes the row before posting
        // this event, so getData().size() already counts the removal; zero means the last pet was
        // deleted.
        if (event instanceof DeletePetModel && userId.equals(appUserId)) {
            DeletePetModel deletePetModel = (DeletePetModel) event;
            if (petListMineAdapter.getData().size() == 0) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                
                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mBinding.minePetAddOut.getLayoutParams();
                // With the list empty, the add button is lifted 250dp so it sits clear of the
                // empty panel, matching the null-data branch of minePets.
                lps.bottomMargin = DisplayUtil.dp2px(250);
                mBinding.minePetAddOut.setLayoutParams(lps);
            }

            // The add button is shown after any deletion, whatever number of pets remains.
            mBinding.minePetAddOut.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.refreshLayout.getLayoutParams();
            lp.bottomMargin = DisplayUtil.dp2px(100);
            mBinding.refreshLayout.setLayoutParams(lp);

        } else if (event instanceof PetModel) {
            PetModel petModel = (PetModel) event;
            // An edited pet arrives as a PetModel event and replaces the entry with the same id.
            setPetInfoChange(petModel);
        }



    }

    /**
     * 我的宠物列表数据【回调】
     *
     * @param data
     */
    @Override
    public void minePets(PetListModel data) {
        // A null response is treated as an empty list: the empty panel is shown, and the add
        // button appears only for the owner.
        if (data == null) {
            setNoDate();
            if (userId.equals(appUserId)) {
                mBinding.minePetAddOut.setVisibility(View.VISIBLE);
            } else {
                mBinding.minePetAddOut.setVisibility(View.GONE);
            }
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);

            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mBinding.minePetAddOut.getLayoutParams();
            lps.bottomMargin = DisplayUtil.dp2px(250);
            mBinding.minePetAddOut.setLayoutParams(lps);

        } else {
            // Resets the 250dp lift that the empty state may have set, so the button sits at its
            // normal position beside the list.
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mBinding.minePetAddOut.getLayoutParams();
            lps.bottomMargin = 0;
            mBinding.minePetAddOut.setLayoutParams(lps);

            records = data.result.petModelList;
            if (userId.equals(appUserId)) {
                petListMineAdapter.setNewData(records);
            } else {
                petListOtherAdapter.setNewData(records);
            }

            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            mBinding.recycler.setVisibility(View.VISIBLE);

            // The whole list arrives in one response, so load-more is closed at once.
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();

            // The owner sees the add button only while fewer than 10 pets are listed, with 56dp
            // reserved under the list. For example, 9 pets show the button and 10 hide it.
            if (userId.equals(appUserId) && records.size() < 10){

                mBinding.minePetAddOut.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.refreshLayout.getLayoutParams();
                lp.bottomMargin = DisplayUtil.dp2px(56);
                mBinding.refreshLayout.setLayoutParams(lp);

            }else {
                mBinding.minePetAddOut.setVisibility(View.GONE);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.refreshLayout.getLayoutParams();
                lp.bottomMargin = DisplayUtil.dp2px(0);
                mBinding.refreshLayout.setLayoutParams(lp);

            }

            if (userId.equals(appUserId)) {
                mBinding.includeToolbar.titleName.setText("我的宠物");
            } else {
                // Visitor mode titles the page with the owner's nickname from the response,
                // followed by the "的宠物" suffix.
                mBinding.includeToolbar.titleName.setText(data.result.nickName);
                mBinding.includeToolbar.titleNameEnd.setText("的宠物");
            }

        }
        // Runs in both branches, so a pull-to-refresh always finishes its animation when data or
        // null arrives.
        mBinding.refreshLayout.finishRefresh();

    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                mPresenter.minePets(userId);
                break;
            case R.id.minePetAdd:
                Intent intent = new Intent(this, AddPetActivity.class);
                intent.putExtra("addPetSource", "宠物列表页");
                // Request code 200 is the one onActivityResult checks, together with result code
                // 201, to accept the returned pet.
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.minePets(userId);
    }

    /**
     * Compares every entry by id and writes each match both into records and into
     * petListMineAdapter.
     */
    public void setPetInfoChange(PetModel event) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(event.id)) {
                records.set(i, event);
                petListMineAdapter.setData(i, event);
            }
        }

    }

    /**
     * 页面跳转
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add (request 200, result 201) is handled; the new pet is read from the
        // "petModel" extra and appended to the owner's adapter.
        if (requestCode == 200 && resultCode == 201) {
            PetModel addPet = data.getParcelableExtra("petModel");
            petListMineAdapter.addData(addPet);

            if (petListMineAdapter.getData().size() > 0) {

                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);

                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                petListMineAdapter.notifyDataSetChanged();

                // The same limit of 10 as in minePets: a 9th pet keeps the add button, while a
                // 10th hides it and clears the refresh layout's bottom margin.
                if (petListMineAdapter.getData().size() < 10){

                    mBinding.minePetAddOut.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mBinding.minePetAddOut.getLayoutParams();
                    lps.bottomMargin = 0;
                    mBinding.minePetAddOut.setLayoutParams(lps);

                }else {
                    mBinding.minePetAddOut.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.refreshLayout.getLayoutParams();
                    lp.bottomMargin = DisplayUtil.dp2px(0);
                    mBinding.refreshLayout.setLayoutParams(lp);
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics run only in owner mode; onPause ends the same page name so the start and
        // end calls stay paired.
        if (userId.equals(appUserId)) {
            MobclickAgentUtils.onPageStart("mine_pets_page");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (userId.equals(appUserId)) {
            MobclickAgentUtils.onPageEnd("mine_pets_page");
        }
    }

    /**
     * 500毫秒内的连续按下只响应第一次
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes a rejected ACTION_DOWN, so no child view sees it. Move and up
        // events are always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && checkDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public static boolean checkDoubleClick() {
        long currentTime = SystemClock.uptimeMillis();
        // Example: with lastClickTime 1000, a press at 1400 gives 1000 >= 900 and is rejected
        // without updating the time; a press at 1600 gives 1000 >= 1100, which is false, so it is
        // accepted and 1600 is stored. Rejected presses therefore never extend the window.
        if (lastClickTime >= currentTime - 500L) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

}
