/*
 * Shows one pet's home page: a profile header and a paged list of its records, backed by a
 * presenter that fetches the pet info and the record pages. onCreate wires up the views, then asks
 * the presenter for the info and for page 1; the presenter calls back petInfo, recordList,
 * showLoading, hideLoading or netWorkError. pageNo is shared state: onLoadMore advances it,
 * event-bus refreshes and the retry button reset it to 1, and failures step it back. A scroll
 * listener fades in the title bar and switches icon colours as the header scrolls away, and
 * pet-edit events compare fields to choose which toast to show.
 */
package com.pet.cnn.ui.pet.pethomepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.databinding.ActivityPetHomePageLayoutBinding;
import com.pet.cnn.ui.pet.editpetinfo.EditPetInfoActivity;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordActivity;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeActivity;
import com.pet.cnn.ui.pet.remind.SettingRemindActivity;
import com.pet.cnn.ui.pet.statistics.HealthStatisticsActivity;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.pet.refrsh.util.DensityUtil;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PetHomePageActivity extends BaseActivity<ActivityPetHomePageLayoutBinding, PetHomePagePresenter>
        implements View.OnClickListener, PetHomePageView, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Taken from the launching intent's "id" extra and passed to every presenter call and child
     * screen.
     */
    private String petId;
    /**
     * Last pet info the server returned; null until petInfo succeeds, and onEvent compares against
     * it.
     */
    private PetModel petModel;

    /**
     * One-based page of records being requested; recordList uses it to tell a first page from an
     * appended one.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private PetHomePageAdapter petHomePageAdapter;
    /**
     * Refuses both scroll directions, so the record list never scrolls by itself and moves only
     * with what contains it.
     */
    private FeedLinearLayoutManager feedLinearLayoutManager;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initStatusBar() {
        // On Lollipop and later the window drops the translucent flags and lays out under a
        // transparent status bar, so the header image shows behind it; KitKat can only get a
        // translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initView() {
        // Sets a white window background, sets up the status bar with white icons, and registers
        // click listeners. It also prepares the empty-state view and an adapter over the
        // still-empty records list, which recordList replaces once the first page arrives.
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));
        initStatusBar();
        setAndroidNativeLightStatusBar(this, false);
        petId = getIntent().getStringExtra("id");
        setSupportActionBar(null);
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.titleRightImage.setOnClickListener(this);
        mBinding.includePetInfo.petHomeAvatar.setOnClickListener(this);
        mBinding.petHomeSetRemind.setOnClickListener(this);
        mBinding.petHomeSetRecord.setOnClickListener(this);
        mBinding.petHomeTitleRelative.setOnClickListener(this);
        mBinding.petHomeTitleOut.setOnClickListener(this);
        mBinding.noDataBt.setOnClickListener(this);
        // initStatusView also calls init, which registers the header-fade scroll listener.
        initStatusView();
        setNoDate();
        petHomePageAdapter = new PetHomePageAdapter(records, this);
        feedLinearLayoutManager = new FeedLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mBinding.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        petHomePageAdapter.setOnItemClickListener(this);
    }

    private void initStatusView() {
        // Sizes a placeholder view to the system status bar height so the title bar sits below it
        // while the content draws under the bar.
        LinearLayoutCompat.LayoutParams lp =
                new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this));
        mBinding.statusView.setLayoutParams(lp);
        mBinding.statusView.setBackgroundColor(Color.TRANSPARENT);
        mBinding.statusView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        init();
    }

    private void initData() {
        // Both requests use pageNo, which is 1 here.
        mPresenter.petInfo(petId);
        mPresenter.recordList(petId, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Adding, editing or deleting a record reloads the list from page 1; load-more stays off
        // until recordList re-enables it for the new first page.
        if (event instanceof DeleteRecordModel) {
            mBinding.refreshLayout.setEnableLoadMore(false);
            pageNo = 1;
            mPresenter.recordList(petId, pageNo, pageSize);
        } else if (event instanceof EditRecordModel) {
            mBinding.refreshLayout.setEnableLoadMore(false);
            pageNo = 1;
            mPresenter.recordList(petId, pageNo, pageSize);

        } else if (event instanceof AddRecordModel) {
            mBinding.refreshLayout.setEnableLoadMore(false);
            pageNo = 1;
            mPresenter.recordList(petId, pageNo, pageSize);

        } else if (event instanceof PetModel) {
            PetModel eventPetModel = (PetModel) event;
            if (petId.equals(eventPetModel.id)) {
                if (petModel == null) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }
                if (!eventPetModel.avatar.equals(petModel.avatar)) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }

                if (!eventPetModel.petName.equals(petModel.petName)) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }
                if (!eventPetModel.petBreedId.equals(petModel.petBreedId)) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }

                if (eventPetModel.sex != petModel.sex) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }
                if (!eventPetModel.birthday.equals(petModel.birthday)) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }
                if (!TextUtils.equals(eventPetModel.arrivalTime, petModel.arrivalTime)) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }

                if (eventPetModel.sterilization != petModel.sterilization) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }
                if (!TextUtils.equals(eventPetModel.petStatus, petModel.petStatus)) {
                    mHandler.postDelayed(runnable, 100);
                    mPresenter.petInfo(petId);
                    return;
                }
                mHandler.postDelayed(notChangeRunnable, 100);
            }
        }
    }

    /**
     * Resets the empty-state view to the "no records" look and hides the retry button;
     * netWorkError switches it to the error look.
     */
    private void setNoDate() {
        mBinding.noDataImg.setImageResource(R.mipmap.no_data_icon_pet_record);
        mBinding.noDataDes1.setText(R.string.txt_no_data_pet_home_record);
        mBinding.noDataBt.setVisibility(View.GONE);
    }

    @Override
    protected PetHomePagePresenter createPresenter() {
        return new PetHomePagePresenter(this);
    }

    @Override
    public void showLoading() {
        // Only page-1 loads get the blocking dialog; load-more relies on the refresh layout's
        // footer.
        if (pageNo == 1) {
            LoadingUtil.showLoading(PetHomePageActivity.this);
        }
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int type) {
        if (type == 1) {
            ToastUtil.showAnimToast(this, "网络连接出错~");
        } else if (type == 2) {
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtil.showAnimToast(this, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.petHomePageRecycler.setVisibility(View.GONE);
                mBinding.noDataOut.setVisibility(View.VISIBLE);
                mBinding.noDataBt.setVisibility(View.VISIBLE);
                mBinding.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (type == 3) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.petHomePageRecycler.setVisibility(View.GONE);
                mBinding.noDataOut.setVisibility(View.VISIBLE);
                mBinding.noDataBt.setVisibility(View.VISIBLE);
                mBinding.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.noDataDes1.setText(R.string.txt_error_data);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage: { //健康统计
                // Each navigation tap logs an analytics event keyed by eventId before starting the
                // screen.
                Map<String, Object> map2 = new HashMap<>();
                map2.put("eventId", "click_health_statistic_event");
                MobclickAgentUtils.onEvent(map2);
                Intent intent = new Intent(this, HealthStatisticsActivity.class);
                intent.putExtra("petId", petId);
                startActivity(intent);
                break;
            }
            case R.id.petHomeSetRecord: {// 记录
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "click_record_event");
                MobclickAgentUtils.onEvent(map);
                // The record-type picker opens only when SystemUtils reports a network connection;
                // otherwise just the toast is shown.
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(this, "网络连接出错~");
                    return;
                }
                Intent intent = new Intent(this, RecordTypeActivity.class);
                intent.putExtra("petId", petId);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
                break;
            }

            case R.id.petHomeAvatar: { // 进入编辑
                Map<String, Object> mapPetAvatar = new HashMap<>();
                mapPetAvatar.put("eventId", "click_pets_homepage_picture_event");
                MobclickAgentUtils.onEvent(mapPetAvatar);
                Intent intent = new Intent(this, EditPetInfoActivity.class);
                // Passes the cached petModel as it is when tapped, together with the id.
                intent.putExtra("petModel", petModel);
                intent.putExtra("petId", petId);
                startActivity(intent);
                break;
            }
            case R.id.petHomeSetRemind: { // 进入设置提醒
                Map<String, Object> mapRemind = new HashMap<>();
                mapRemind.put("eventId", "click_install_remind_event");
                MobclickAgentUtils.onEvent(mapRemind);
                Intent intent = new Intent(this, SettingRemindActivity.class);
                intent.putExtra("petId", petId);
                startActivity(intent);
                break;
            }
            // Retry from the error state; requests page 1, so recordList rebuilds the list.
            case R.id.noDataBt:
                pageNo = 1;
                mPresenter.recordList(petId, pageNo, pageSize);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the list given to a new first-page adapter. After a later page loads it refers to that
     * page's items only; the adapter's getData holds the full list.
     */
    private List<RecordModel> records = new ArrayList<>();

    @Override
    public void petInfo(BaseData<PetModel> bean) {
        // Only code 200 with a non-null result updates the cache and the header; any other reply
        // just shows the server's message.
        if (bean.code == 200 && bean.result != null) {
            petModel = bean.result;
            setPetNewInfo(petModel);
        } else {
            ToastUtil.showAnimToast(this, bean.message);
        }

    }

    @Override
    public void recordList(PetHomeRecordModel bean) {
        // A first page replaces the whole list with a new adapter; a later page is appended to the
        // existing adapter. A null bean on page 1 means an empty state with the statistics button
        // hidden and load-more off; on a later page it is treated as the end of the list.
        if (pageNo == 1) {
            if (bean == null) {
                setNoDate();
                mBinding.titleRightImage.setVisibility(View.GONE);
                mBinding.noDataOut.setVisibility(View.VISIBLE);
                mBinding.petHomePageRecycler.setVisibility(View.GONE);
                mBinding.refreshLayout.setEnableLoadMore(false);
            } else {
                mBinding.titleRightImage.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.setEnableLoadMore(true);
                records = bean.result.records;
                petHomePageAdapter = new PetHomePageAdapter(records, this);
                mBinding.petHomePageRecycler.setAdapter(petHomePageAdapter);
                mBinding.petHomePageRecycler.setLayoutManager(feedLinearLayoutManager);
                petHomePageAdapter.setOnItemClickListener(this);
                mBinding.noDataOut.setVisibility(View.GONE);
                mBinding.petHomePageRecycler.setVisibility(View.VISIBLE);
                // pages is the server's page count. With pages = 3, pages 1 and 2 leave load-more
                // open, and loading page 3 marks the footer as having no more data.
                if (bean.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }

            mBinding.refreshLayout.finishRefresh();
        } else {
            if (bean == null) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                records = bean.result.records;
                petHomePageAdapter.addData(records);
                mBinding.refreshLayout.finishLoadMore();
                if (bean.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        }
    }

    private void setPetNewInfo(PetModel petModel) {
        // The avatar URL fills both the large header background and the round avatar, each with a
        // grey colour while loading or on error.
        Glide.with(this)
                .load(petModel.avatar)
                .error(R.color.bg_gray_A09)
                .placeholder(R.color.bg_gray_A09)
                .into(mBinding.petHomePageBg);
        Glide.with(this)
                .load(petModel.avatar)
                .error(R.color.bg_gray_A09)
                .placeholder(R.color.bg_gray_A09)
                .into(mBinding.includePetInfo.petHomeAvatar);
        mBinding.titleName.setText(petModel.petName);
        mBinding.includePetInfo.petHomePageName.setText(petModel.petName);
        // The "days together" row shows only when an arrival time exists and accompanyDays is
        // non-zero.
        if (TextUtils.isEmpty(petModel.arrivalTime) || petModel.accompanyDays == 0) {
            mBinding.includePetInfo.petHomeArrivalTimeOut.setVisibility(View.GONE);
        } else {
            mBinding.includePetInfo.petHomeArrivalTimeOut.setVisibility(View.VISIBLE);
            mBinding.includePetInfo.petHomeArrivalTimeText.setText("我们一起相伴了" + petModel.accompanyDays + "天");
        }
        mBinding.includePetInfo.petHomePageBreed.setText(petModel.petBreedName);
        if (TextUtils.isEmpty(petModel.age)) {
            mBinding.includePetInfo.petHomePageAge.setVisibility(View.GONE);
        } else {
            mBinding.includePetInfo.petHomePageAge.setVisibility(View.VISIBLE);
            mBinding.includePetInfo.petHomePageAge.setText(petModel.age);
        }
        // Sex values 1 and 2 each pick an icon; any other value leaves the image as it was.
        if (petModel.sex == 1) {
            mBinding.includePetInfo.petHomePageSex.setImageResource(R.mipmap.pet_gg_black_icon);
        } else if (petModel.sex == 2) {
            mBinding.includePetInfo.petHomePageSex.setImageResource(R.mipmap.pet_mm_black_icon);
        }
    }


    private int toolBarPositionY = 0;

    /**
     * Created as a field, so the delayed toasts run on the looper of the thread that built the
     * activity.
     */
    private Handler mHandler = new Handler();
    /**
     * Both toast runnables are posted 100 ms after an edit event is handled.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                ToastUtil.showAnimToast(PetHomePageActivity.this, "保存成功");
            });
        }
    };
    private Runnable notChangeRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                ToastUtil.showAnimToast(PetHomePageActivity.this, "未修改任何信息");
            });
        }
    };


    @Override
    protected int getRootViewId() {
        return R.layout.activity_pet_home_page_layout;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * true adds the light-status-bar flag, giving dark icons on the white title bar; false gives
     * the default white icons over the header image. Either branch replaces the decor's whole
     * system-UI flag set.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 滑动优化
     */
    private int mOffset = 0;
    /**
     * Scroll offset clamped to the fade distance; the title alpha and bar backgrounds are computed
     * from it.
     */
    private int mScrollY = 0;

    private void init() {
        mBinding.petHomePageContentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Fade distance of 170 dp in pixels; the title bar is fully opaque once the content
            // scrolls this far.
            int h = DensityUtil.dp2px(170);
            int lastScrollY = 0;
            // White with the alpha byte cleared, so an alpha can be ORed into the top byte.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fading is recomputed only while the previous position was below h, so scrolling
                // further once the bar is opaque does no work. Example: with h = 510 px and
                // scrollY = 255, the title alpha is 0.5 and the background alpha byte is 255 * 255
                // / 510 = 127.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    mBinding.petHomeTitle.setAlpha(1f * mScrollY / h);
                    mBinding.petHomeTitleRelative.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    mBinding.statusView.setBackgroundColor(((255 * mScrollY / h) << 24) | color);

                }
                // At the very top the transparent bar gets white icons; any other offset uses dark
                // icons and a light status bar.
                if (scrollY == 0) {
                    mBinding.titleLeftImage.setImageResource(R.mipmap.pet_back_white);
                    mBinding.titleRightImage.setImageResource(R.mipmap.pet_statistics_white);
                    setAndroidNativeLightStatusBar(PetHomePageActivity.this, false);
                } else {
                    mBinding.titleLeftImage.setImageResource(R.mipmap.back_arrow_black);
                    mBinding.titleRightImage.setImageResource(R.mipmap.pet_statistics_black);
                    setAndroidNativeLightStatusBar(PetHomePageActivity.this, true);
                }
                // Stores the clamped value while fading, so reaching h exactly stops further fade
                // updates until the view scrolls back.
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent to match scroll position 0 before any scroll event arrives.
        mBinding.petHomeTitle.setAlpha(0f);
        mBinding.petHomeTitleRelative.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override

    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page; netWorkError undoes this on failure, and recordList appends
        // on success.
        pageNo++;
        mPresenter.recordList(petId, pageNo, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter, whose data includes every appended page, so position matches
        // what the user tapped.
        List<RecordModel> data = petHomePageAdapter.getData();

        Intent intent = new Intent(this, EditRecordActivity.class);
        intent.putExtra("recordModel", data.get(position));
        startActivity(intent);
    }
}
