/*
 * Shows a per-pet checklist screen: the user's pets appear in a horizontal strip, and the selected
 * pet's checklist items fill a vertical list whose items open a dialog to toggle completion or
 * open a related screen. Loading is a chain: initMyData asks the presenter for pets,
 * getSimplePetList picks or restores the selected pet and calls refreshListData, and that asks for
 * the checklist, which arrives in getThirtyThingsList. mSimplePetModels, mSelectedPetPos and
 * prePetModel are the shared selection state, and -1 in mSelectedPetPos stops every checklist
 * request. EventBus events and the retry and pet-tap handlers re-enter this chain, while the empty
 * and error helpers swap visibility between the list and two placeholder layouts.
 */
package com.pet.cnn.ui.main.record.thirtythings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.eventmodel.EventUpdatePetMsg;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FooterBottomLineBinding;
import com.pet.cnn.databinding.FragmentThirtyThingsBinding;
import com.pet.cnn.databinding.HeaderThirtyThingsBinding;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.record.adapter.HeadPetHorAdapter;
import com.pet.cnn.ui.main.record.adapter.ThirtyThingsAdapter;
import com.pet.cnn.ui.main.record.todo.SimplePetModel;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.ui.pet.editpetinfo.EditPetInfoActivity;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class ThirtyThingsFragment extends BaseFragment<FragmentThirtyThingsBinding, ThirtyThingsPresenter> implements View.OnClickListener, ThirtyThingsView {

    /**
     * Pets shown in the header strip; getSimplePetList replaces the whole reference, so the
     * adapter is handed the new list through setNewData rather than relying on this initial
     * instance.
     */
    private ArrayList<SimplePetModel> mSimplePetModels = new ArrayList<>();
    /**
     * Index into mSimplePetModels of the chosen pet; -1 means none chosen, and refreshListData and
     * the DeleteArticleModel branch then issue no request.
     */
    private int mSelectedPetPos = -1;
    /**
     * Index of the tapped checklist item; set by the item click handler just before
     * showFinishThingsDialog reads it.
     */
    private int mSelectedThingsPos;
    /**
     * Item the open dialog acts on, captured when the dialog opens so its click handler reads the
     * same item's topicId, isFinished and isRecord.
     */
    private ThirtyThingsListModel.Result mThingsModel;
    private List<ThirtyThingsListModel.Result> mThirtyThingsList = new ArrayList<>();
    private Dialog thingsDialog;
    private HeaderThirtyThingsBinding headerBinding;
    private HeadPetHorAdapter petHorAdapter;
    private ThirtyThingsAdapter mThirtyThingsAdapter;
    private FooterBottomLineBinding mBottomLineBinding;
    /**
     * Optional outside listener that receives only scroll state changes from the checklist
     * recycler.
     */
    private OnRecyclerViewScrollListener mOnRecyclerViewScrollListener;

    public ThirtyThingsFragment getInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        return this;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_thirty_things;
    }

    @Override
    protected ThirtyThingsPresenter createPresenter() {
        return new ThirtyThingsPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // Start on the no-pet placeholder so nothing but the placeholder shows until
        // getSimplePetList reports at least one pet.
        setNoPetData();
        FeedLinearLayoutManager layoutManager = new FeedLinearLayoutManager(getActivity());
        mBinding.recycler.setLayoutManager(layoutManager);
        mThirtyThingsAdapter = new ThirtyThingsAdapter(mThirtyThingsList);
        mBinding.recycler.setAdapter(mThirtyThingsAdapter);

        headerBinding = mBinding.thirtyThingsHeader;
        FeedLinearLayoutManager PetLayoutManager = new FeedLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        headerBinding.rvPetList.setLayoutManager(PetLayoutManager);
        petHorAdapter = new HeadPetHorAdapter(mSimplePetModels);
        headerBinding.rvPetList.setAdapter(petHorAdapter);

        // Inflated once without a parent; getThirtyThingsList attaches it only while the adapter
        // has no footer, so repeated loads never stack footers.
        mBottomLineBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_bottom_line, null, false);
        // Must follow the adapter creation above, because initListener registers click listeners
        // on both adapters.
        initListener();
        initMyData();
    }

    private void initListener() {
        mBinding.includeNoDataTodo.tvAddToDoBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mBinding.includeNoData.noDataBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry posts a string event for other subscribers, then reloads this screen's
                // pets, which in turn reloads the checklist.
                EventBus.getDefault().post("record_page_reload");
                initMyData();
            }
        });

        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mOnRecyclerViewScrollListener != null) {
                    mOnRecyclerViewScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        petHorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembering the tapped pet in prePetModel lets a later pet-list reload reselect
                // it by id before its checklist is fetched.
                mSelectedPetPos = position;
                petHorAdapter.setCurrentPet(position);
                prePetModel = mSimplePetModels.get(mSelectedPetPos);
                refreshListData();
            }
        });

        mThirtyThingsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectedThingsPos = position;
                showFinishThingsDialog();
            }
        });
    }

    private void showFinishThingsDialog() {
        // The last item opens no dialog while its isLock is 1; for example with 30 items, index 29
        // locked returns here, while a locked item at any other index still opens.
        mThingsModel = mThirtyThingsList.get(mSelectedThingsPos);
        if (mSelectedThingsPos == mThirtyThingsList.size() - 1 && mThingsModel.isLock == 1) {
            return;
        }
        boolean isRecordable = true;
        // Only indexes 0 and 1 get isRecordable false; the record branch below also sends those
        // two to the pet info editor instead of a diary screen.
        if (mSelectedThingsPos != 0 && mSelectedThingsPos != 1) {
            isRecordable = true;
        } else {
            isRecordable = false;
        }
        thingsDialog = DialogUtil.show30ThingsDialog(getActivity(), mThingsModel, isRecordable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                switch (v.getId()) {
                    case R.id.popupFinish:
                        // Toggle: isFinished 0 asks for 1, any other value asks for 0; the reply
                        // goes to updateThirtyThingsFinishState, which reloads the list on code
                        // 200.
                        int finishState = 1;
                        if (mThingsModel.isFinished != 0) {
                            finishState = 0;
                        }
                        // The selected pet's id is needed, so this relies on mSelectedPetPos being
                        // valid, which holds because items are only loaded after a pet was chosen.
                        mPresenter.updateThirtyThingsFinishState(mThingsModel.topicId, mSimplePetModels.get(mSelectedPetPos).id, finishState, mThingsModel.isRecord);
                        break;
                    case R.id.popupRecord:
                        /**
                         * 如果无则是新建
                         * (使用isRecord字段判断 0为无 1为有)
                         *  */
                        if (mSelectedThingsPos == 0 || mSelectedThingsPos == 1) {
                            //前两项跳转宠物信息编辑
                            intent = new Intent(getActivity(), EditPetInfoActivity.class);
                            intent.putExtra("petId", mSimplePetModels.get(mSelectedPetPos).id);
                            // The value 2 is the same fromIntentType that onPetMessageChangeEvent
                            // checks before showing its save toast.
                            intent.putExtra("intentFrom", 2);
                        } else {
                            // Without a record the publish editor opens prefilled with the topic,
                            // pet and item name; with one the existing diary opens, in the video
                            // viewer when articleType is 3 and the note detail screen for any
                            // other type.
                            if (mThingsModel.isRecord == 0) {
                                intent = new Intent(getActivity(), EditPublishContentActivity.class);
                                intent.putExtra("topicId", mThingsModel.topicId);
                                intent.putExtra("isEvent", 1);
                                intent.putExtra("petId", mSimplePetModels.get(mSelectedPetPos).id);
                                intent.putExtra("eventContent", mThingsModel.name);
                            } else {
                                if (mThingsModel.articleType == 3) {
                                    intent = new Intent(getActivity(), TikTok2Activity.class);
                                    intent.putExtra("page", "newlyLike");
                                } else {
                                    intent = new Intent(getActivity(), NoteDetailActivity.class);
                                }
                                intent.putExtra("id", mThingsModel.articleId);
                            }
                        }
                        startActivity(intent);
                        break;
                }
                // Runs after every click this listener receives, including ids matched by neither
                // case.
                thingsDialog.dismiss();
            }
        });
    }

    /**
     * Pet to keep selected across a pet-list reload; getSimplePetList matches it by id and
     * replaces it with the matching fresh model.
     */
    private SimplePetModel prePetModel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPetMessageChangeEvent(EventUpdatePetMsg event) {
        // Only edits started with intentFrom 2 get the toast, whose text depends on
        // event.isChange, and it is delayed 500 ms on the app's global handler.
        if (event.fromIntentType == 2) {
            String toast = event.isChange ? "保存成功" : "未修改任何信息";
            FeedApp.mContext.getGlobalHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showAnimToast(getActivity(), toast);
                }
            }, 500);
        }
        // Snapshot the current pet before reloading, so the same pet stays selected if its id is
        // still in the new list; otherwise getSimplePetList falls back to the first pet.
        prePetModel = null;
        if (mSimplePetModels.size() > 0 && mSelectedPetPos != -1) {
            prePetModel = mSimplePetModels.get(mSelectedPetPos);
        }
        mPresenter.getSimplePetList();
    }

    public void loginOut() {
        setNoPetData();
    }

    private void initMyData() {
        // Without a token or presenter nothing is requested and the current placeholder stays.
        if (TokenUtil.isToken() && mPresenter != null) {
            mPresenter.getSimplePetList();
        }
    }

    /**
     * Extends the adapter's child-click callback with an overload that also carries a dictionary
     * bean and a type value.
     */
    public interface MyItemListener extends BaseQuickAdapter.OnItemChildClickListener {

        void onItemChildClick(BaseQuickAdapter adapter, View view, BaseDictModel.BaseDictBean baseDictBean, int type);

    }

    /**
     * Returns true when a token exists; otherwise clears the stored login model, starts the login
     * flow and returns false so the caller skips its action.
     */
    public boolean isLogin() {
        if (TokenUtil.isToken()) {
            return true;
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(getActivity());
        }
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Empty state: hides the list and the error placeholder and shows the to-do placeholder, which
     * setNoPetData then fills with the create-pet image and text.
     */
    private void setNoDate() {
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.includeNoDataTodo.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
    }

    /**
     * Error state with retry button; it differs from setNoNetWork only in the description text.
     */
    private void setError() {
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoDataTodo.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork() {
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoDataTodo.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    private void setNoPetData() {
        // Guard for calls made before the view binding exists, such as loginOut.
        if (mBinding == null) {
            return;
        }
        setNoDate();
        mBinding.includeNoDataTodo.noDataImg.setImageResource(R.mipmap.no_pet_bg);
        mBinding.includeNoDataTodo.tvAddToDoBt.setText("创建宠物档案");
        // This button's click reaches onClick under tv_addToDoBt, which checks login before
        // opening AddPetActivity.
        mBinding.includeNoDataTodo.tvAddToDoBt.setOnClickListener(this);
    }

    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(getActivity(), "网络连接出错~");
        // Type 1 only shows the toast; types 2 and 3 also stop the refresh animation and show the
        // network or data error layout with its retry button.
        switch (type) {
            case 1:

                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                setNoNetWork();
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                setError();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog shown by DialogUtil does not outlive the fragment.
        if (thingsDialog != null) {
            thingsDialog.dismiss();
            thingsDialog = null;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                EventBus.getDefault().post("record_page_reload");
                initMyData();
                break;
            case R.id.tv_addToDoBt:
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), AddPetActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
    @Override
    public void onEvent( Object event) {
        super.onEvent(event);
        // Login or token restart reloads the pets; "refreshThirtyThings" and a deleted article
        // reload only the checklist, and the deletion branch repeats the checks refreshListData
        // makes itself.
        if (event instanceof LoginModel || event.equals("TokenRestart")) {
            initMyData();
        } else if (event.equals("refreshThirtyThings")) {
            refreshListData();
        }else if (event instanceof DeleteArticleModel){
           if (mPresenter != null && mSelectedPetPos > -1 && mSimplePetModels.size() > 0) {
            refreshListData();
        }
        }
    }

    private void refreshListData() {
        // The request needs both the selected pet's type and id, so nothing is sent while no pet
        // is selected or the list is empty.
        if (mPresenter != null && mSelectedPetPos > -1 && mSimplePetModels.size() > 0) {
            mPresenter.getThirtyThingsList(mSimplePetModels.get(mSelectedPetPos).petType, mSimplePetModels.get(mSelectedPetPos).id);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private String memberId;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void getSimplePetList(BaseCommonData data) {
        if (data != null) {
            mSimplePetModels = data.result.petSimpleVOList;
            // Selection is cleared first and then restored only by an id match below, so a stale
            // index never points into the new list.
            mSelectedPetPos = -1;
            if (prePetModel != null) {
                // Example: with prePetModel id "b" and pets [a, b, c], index 1 is selected and
                // checked while a and c are unchecked; with no prePetModel the checked flags stay
                // as received.
                for (int i = 0; i < mSimplePetModels.size(); i++) {
                    if (prePetModel.id.equals(mSimplePetModels.get(i).id)) {
                        mSelectedPetPos = i;
                        mSimplePetModels.get(i).isChecked = true;
                        prePetModel = mSimplePetModels.get(mSelectedPetPos);
                        petHorAdapter.setCurrentPet(mSelectedPetPos);
                        continue;
                    }
                    mSimplePetModels.get(i).isChecked = false;
                }
            }
            petHorAdapter.setNewData(mSimplePetModels);
            if (mSimplePetModels != null && mSimplePetModels.size() > 0) {
                // No earlier selection or no id match: the first pet is selected.
                if (mSelectedPetPos == -1) {
                    mSelectedPetPos = 0;
                    prePetModel = mSimplePetModels.get(mSelectedPetPos);
                    petHorAdapter.setCurrentPet(mSelectedPetPos);
                }
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoDataTodo.noDataOut.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                // The pet strip is hidden when there is exactly one pet, since there is nothing to
                // switch between.
                if (mSimplePetModels.size() == 1) {
                    mBinding.thirtyThingsHeader.rvPetList.setVisibility(View.GONE);
                } else {
                    mBinding.thirtyThingsHeader.rvPetList.setVisibility(View.VISIBLE);
                    petHorAdapter.notifyDataSetChanged();
                }

                refreshListData();
            } else {
                // An empty pet list clears the selection so later checklist requests are skipped.
                mSelectedPetPos = -1;
                setNoPetData();
            }
        } else {
            mSelectedPetPos = -1;
            // Null data also stops the refresh animation before showing the no-pet state.
            mBinding.refreshLayout.finishRefresh();
            setNoPetData();
        }
    }

    @Override
    public void getThirtyThingsList(ThirtyThingsListModel data) {
        if (data != null) {
            if (data.result != null) {
                mThirtyThingsList = data.result;
                // The adapter is told whether there is a single pet (true) or several, together
                // with the selected pet's model.
                if (mSimplePetModels.size() > 1) {
                    mThirtyThingsAdapter.setPetMessage(false, mSimplePetModels.get(mSelectedPetPos));
                } else {
                    mThirtyThingsAdapter.setPetMessage(true, mSimplePetModels.get(mSelectedPetPos));
                }
                mThirtyThingsAdapter.setNewData(mThirtyThingsList);
                // The bottom-line footer is added only once, however many times the checklist
                // reloads.
                if (mThirtyThingsAdapter.getFooterLayoutCount() < 1) {
                    mThirtyThingsAdapter.addFooterView(mBottomLineBinding.getRoot());
                }
            }
        }
    }

    @Override
    public void updateThirtyThingsFinishState(BaseCommonData data) {
        // Code 200 reloads the checklist so the toggled state shows; any other reply shows the
        // server message, and null shows nothing.
        if (data != null && data.code == 200) {
            refreshListData();
        } else {
            if (data != null) {
                ToastUtil.showAnimToast(data.message);
            }
        }
    }

    public void refreshListData(String memberId) {
        // Stores the id and reloads the pets, which leads on to the checklist for the selected
        // pet.
        this.memberId = memberId;
        initMyData();
    }

    public void setOnRecyclerViewScrollListener(ThirtyThingsFragment.OnRecyclerViewScrollListener listener) {
        this.mOnRecyclerViewScrollListener = listener;
    }

    public interface OnRecyclerViewScrollListener {
        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);
    }
}
