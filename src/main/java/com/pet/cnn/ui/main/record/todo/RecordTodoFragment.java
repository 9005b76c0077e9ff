package com.pet.cnn.ui.main.record.todo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.base.eventmodel.EventUpdatePetMsg;
import com.pet.cnn.base.evts.EventChangeBtnStatus;
import com.pet.cnn.base.evts.EventYearTabStatus;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentRecordTodoBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.record.addtodo.AddTodoActivity;
import com.pet.cnn.ui.main.record.edittodo.EditTodoActivity;
import com.pet.cnn.ui.main.record.event.ChangeTodoListEvent;
import com.pet.cnn.ui.main.record.event.EventOverdueReminder;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordTodoFragment extends BaseFragment<FragmentRecordTodoBinding, RecordTodoPresenter> implements View.OnClickListener, RecordTodoView {
    /**
     * 1-based index of the last requested page; getTodoList uses it to decide between replacing
     * and appending, and compares it with result.pages to detect the last page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private TodoAdapter mTodoAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place with clear/addAll followed by
     * notifyDataSetChanged, and item-click positions index straight into it.
     */
    private List<TodoListModel.ResultBean.ToDoVOListBean> toDoVOListBeans = new ArrayList<>();
    /**
     * Set by getSimplePetList and null until that first succeeds; it decides between the no-pet
     * and no-to-do empty states and is passed to the edit and add screens.
     */
    private ArrayList<SimplePetModel> mSimplePetModels;
    private TodoListModel.ResultBean.ToDoVOListBean clickToDoListBean;
    /**
     * 待办字典
     */
    private List<BaseDictModel.BaseDictBean> mTodoDictBean;
    private Dialog dialog;
    private OnRecyclerViewScrollListener mOnRecyclerViewScrollListener;

    // button status: 1 = add todo, 2 = no pet yet
    private EventChangeBtnStatus mBtnEvent = new EventChangeBtnStatus(View.VISIBLE, 2);
    private EventYearTabStatus mYearTabEvent = new EventYearTabStatus(View.GONE);

    public RecordTodoFragment getInstance(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        return this;
    }

    @Override
    protected RecordTodoPresenter createPresenter() {
        return new RecordTodoPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_record_todo;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Starts in the no-pet state until data arrives; the adapter must exist before initListener,
     * which registers the item-child listener on it, and initMyData runs last.
     */
    @Override
    public void initUI() {
        setNoPetData();
        FeedLinearLayoutManager layoutManager = new FeedLinearLayoutManager(getActivity());
        mBinding.recycler.setLayoutManager(layoutManager);
        mTodoAdapter = new TodoAdapter(getActivity(), toDoVOListBeans);
        mBinding.recycler.setAdapter(mTodoAdapter);
        initListener();
        initMyData();
    }

    private void initListener() {
        mBinding.includeNoDataTodo.tvAddToDoBt.setOnClickListener(this);
        //消息开启提示
        mBinding.messageCloseHint.setOnClickListener(this);
        mBinding.messageOpenSetting.setOnClickListener(this);
        mBinding.messageOpenSettingEnd.setOnClickListener(this);


        // Load-more advances pageNum before requesting, so getTodoList sees pageNum > 1 and
        // appends instead of replacing.
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                mPresenter.getTodoList(pageNum, pageSize);
            }
        });
        mTodoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list, so the bean matches the row the adapter is
                // showing.
                clickToDoListBean = toDoVOListBeans.get(position);
                int id = view.getId();
                if (id == R.id.ll_parent) {//跳转编辑
                    Intent intent = new Intent(getActivity(), EditTodoActivity.class);
                    intent.putExtra("todoId", clickToDoListBean.todoId);
                    intent.putExtra("pet_list", mSimplePetModels);
                    startActivity(intent);
                } else if (id == R.id.rl_todoFinishBtn) {//完成待办
                    // Confirmation text built from the item's pet name and to-do name.
                    String finishTodoStr = "已为“" + clickToDoListBean.petName + "”完成" + clickToDoListBean.todoName + "事项";
                    DialogUtil.showMobileDialog(getActivity(), finishTodoStr, true, new DialogHintInterface() {
                        @Override
                        public void dialogCallBack(int type) {
                            // Only a confirm sends the request; the outcome arrives in
                            // finishTodo(BaseCommonData).
                            if (type == DialogUtil.DIALOG_CONFIRM) {
                                mPresenter.finishTodo(clickToDoListBean.todoId);
                            }
                        }
                    });

                }
            }
        });

        mBinding.includeNoData.noDataBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button notifies other subscribers with the reload string, then
                // restarts from page 1.
                EventBus.getDefault().post("record_page_reload");
                pageNum = 1;
                initMyData();
            }
        });
        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state changes are forwarded only when an outside listener has been set
                // through setOnRecyclerViewScrollListener.
                if (mOnRecyclerViewScrollListener != null) {
                    mOnRecyclerViewScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    /**
     * A list change restarts from page 1 and re-fetches the dictionary, the pets (whose callback
     * fetches the list) and the overdue reminder, on the main thread because the callbacks touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordTodoListChangeEvent(ChangeTodoListEvent event) {
        pageNum = 1;
        mPresenter.getToDoDictList();
        mPresenter.getSimplePetList();
        mPresenter.getOverdueReminder();
    }

    /**
     * Pet updates trigger the same reload, since the pet list and the pet names shown in items may
     * have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordTodoListChangeEvent(EventUpdatePetMsg event) {
        pageNum = 1;
        mPresenter.getToDoDictList();
        mPresenter.getSimplePetList();
        mPresenter.getOverdueReminder();
    }

    /**
     * Can be called before the view exists, hence the binding check; it empties the list, resets
     * paging and falls back to the no-pet panel.
     */
    public void loginOut() {
        if (mBinding == null) {
            return;
        }
        setMessageHint();
        pageNum = 1;
        toDoVOListBeans.clear();
        mTodoAdapter.notifyDataSetChanged();
        setNoPetData();
    }

    private void initMyData() {
        // Nothing is requested without a token or presenter, so the no-pet panel set in initUI
        // stays.
        if (TokenUtil.isToken() && mPresenter != null) {
            mPresenter.getSimplePetList();
            mPresenter.getToDoDictList();
            mPresenter.getOverdueReminder();
        }
    }

    /**
     * Refreshes the overdue count and asks the presenter for an update check, whose answer arrives
     * in updateTodoList(Boolean).
     */
    public void refreshOverdueReminder() {
        if (mPresenter != null) {
            mPresenter.getOverdueReminder();
            mPresenter.updateTodoList();
        }
    }

    /**
     * Without a token it clears the cached login model and starts the login flow, returning false
     * so the caller skips its action.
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

    /**
     * Shows the to-do empty panel and hides the list and the error panel; setNoPetData and
     * setNoTodoData then fill its image and texts.
     */
    private void setNoDate() {
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.includeNoDataTodo.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
    }

    /**
     * Differs from setNoNetWork only in its description text; both show the retry button.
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
        setNoDate();
        mBinding.includeNoDataTodo.noDataImg.setImageResource(R.mipmap.no_pet_bg);
        mBinding.includeNoDataTodo.tvAddToDoBt.setText("创建宠物档案");
        mBinding.includeNoDataTodo.tvHint.setText("请先创建宠物档案，再添加待办");
        // Posts status 2 with the button hidden, so onClickTodo routes to pet creation instead of
        // the add dialog.
        mBtnEvent = new EventChangeBtnStatus(View.GONE, 2);
        EventBus.getDefault().post(mBtnEvent);
    }

    private void setNoTodoData() {
        setNoDate();
        mBinding.includeNoDataTodo.noDataImg.setImageResource(R.mipmap.icon_no_data_todo);
        mBinding.includeNoDataTodo.tvAddToDoBt.setText("添加待办");
        mBinding.includeNoDataTodo.tvHint.setText("暂无待办");
        // Posts status 1 with the button hidden; onClickTodo will now open the add-to-do dialog.
        mBtnEvent = new EventChangeBtnStatus(View.GONE, 1);
        EventBus.getDefault().post(mBtnEvent);
    }

    @Override
    public void initData() {
        setMessageHint();
    }


    @Override
    public void netWorkError(int errorType) {
        hideLoading();
        ToastUtil.showAnimToast(getActivity(), "网络连接出错~");
        if (errorType == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            setNoNetWork();
        } else if (errorType == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            setError();
        }
    }

    /**
     * 消息通知提示设置
     */
    private void setMessageHint() {
        // The banner shows only when a token exists, system notifications are off and the user has
        // not dismissed it; every other case hides it.
        if (mBinding == null) {
            return;
        }
        if (TokenUtil.isToken()) {
            if (SystemUtils.isNotificationEnabled(getActivity())) {
                mBinding.llMessageSetting.setVisibility(View.GONE);
            } else {
                if (ApiConfig.isCloseByUser) {//用户关闭消息提示
                    mBinding.llMessageSetting.setVisibility(View.GONE);
                } else {
                    mBinding.llMessageSetting.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mBinding.llMessageSetting.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.messageCloseHint:
                // The dismiss flag lives in ApiConfig, so it outlasts this fragment until a login
                // resets it; the string post lets other subscribers hide their own banners.
                ApiConfig.isCloseByUser = true;
                mBinding.llMessageSetting.setVisibility(View.GONE);
                EventBus.getDefault().post("close_by_user");
                break;
            case R.id.messageOpenSettingEnd:
            case R.id.messageOpenSetting:
                SystemUtils.startSystemNotice(getActivity());
                break;

            case R.id.tv_addToDoBt:
                onClickTodo();
                break;
            case R.id.noDataBt:
                //重新加载数据
                EventBus.getDefault().post("record_page_reload");
                pageNum = 1;
                initMyData();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setMessageHint();
    }


    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // A login or token restart reloads from page 1 and clears the dismiss flag so the banner
        // can show again for the new session.
        if (event instanceof LoginModel || event.equals("TokenRestart")) {//登录完成
            pageNum = 1;
            initMyData();
            ApiConfig.isCloseByUser = false;
            setMessageHint();
        } else if (event.equals("close_by_user")) {
            setMessageHint();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-checks the banner when a pager makes this page visible, since notification settings
        // may have changed meanwhile.
        if (isVisibleToUser) {
            setMessageHint();
        }
    }

    @Override
    public void finishTodo(BaseCommonData commonData) {
        if (commonData != null) {
            if (commonData.success) {
                EventBus.getDefault().post("finish_todo_event");
                mPresenter.getOverdueReminder();
                pageNum = 1;
                mPresenter.getTodoList(pageNum, pageSize);
            } else {
                ToastUtil.showAnimToast(commonData.message);
            }
        } else {
            ToastUtil.showAnimToast("网络异常");
        }
    }

    @Override
    public void getSimplePetList(BaseCommonData commonData) {
        if (commonData != null) {
            // The list is requested only after the pets are stored, so getTodoList's empty-state
            // choice sees the current pets; a null response stops both animations and shows the
            // no-pet panel.
            mSimplePetModels = commonData.result.petSimpleVOList;
            mPresenter.getTodoList(pageNum, pageSize);
        } else {
            mBinding.refreshLayout.finishLoadMore();
            mBinding.refreshLayout.finishRefresh();
            setNoPetData();
        }
    }

    @Override
    public void getToDoDictList(BaseDictModel model) {
        if (model != null) {
            // Kept for the add dialog; a null response keeps the previous dictionary.
            mTodoDictBean = model.result;
        }
    }

    @Override
    public void getTodoList(TodoListModel todoListModel) {
        // A non-200 or null response skips the list update, but the animations below are still
        // stopped.
        if (todoListModel != null && todoListModel.code == 200) {
            // Page 1 replaces the list and later pages append. Example: with pages = 3, loading
            // page 2 calls setNoMoreData(false), and loading page 3 makes pageNum == pages and
            // disables further load-more.
            if (pageNum == 1) {
                toDoVOListBeans.clear();
                if (todoListModel != null && todoListModel.result != null && todoListModel.result.records != null)
                    toDoVOListBeans.addAll(todoListModel.result.records);
            } else {
                if (todoListModel != null) {
                    toDoVOListBeans.addAll(todoListModel.result.records);
                }
            }
            mTodoAdapter.notifyDataSetChanged();
            // An empty list shows the no-pet panel when there are no pets, otherwise the no-to-do
            // panel.
            if (toDoVOListBeans.isEmpty()) {
                if (mSimplePetModels == null || mSimplePetModels.isEmpty()) {
                    setNoPetData();
                } else {
                    setNoTodoData();
                }
            } else {
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoDataTodo.noDataOut.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                if (todoListModel.result.pages == pageNum) {//数据加载完了
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
                //显示+按钮
                mBtnEvent = new EventChangeBtnStatus(View.VISIBLE, 1);
                EventBus.getDefault().post(mBtnEvent);
            }
        }
        // Both animations are stopped whatever the outcome, so neither spinner is left running.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void getOverdueReminder(BaseCommonData commonData) {
        if (commonData != null) {
            if (commonData.code == 200) {
                // Posts a push refresh carrying remindType as "true" or "false", then the overdue
                // count with the same flag.
                boolean remindType = commonData.result.remindType;
                EventPushModel eventPushModel = new EventPushModel("PushRefresh",String.valueOf(remindType));
                EventBus.getDefault().post(eventPushModel);
                EventBus.getDefault().post(new EventOverdueReminder(commonData.result.todoCount, remindType));
            }
        }
    }


    public void requestUpdateTodoList(){
        if (mPresenter!=null){
            mPresenter.updateTodoList();
        }
    }

    @Override
    public void updateTodoList(Boolean isFresh) {
        // Only a true result posts a push refresh, with an empty payload; null or false does
        // nothing.
        if (isFresh!=null&&isFresh){
            EventPushModel eventPushModel = new EventPushModel("PushRefresh","");
            EventBus.getDefault().post(eventPushModel);
        }
    }

    /**
     * 待办事项按钮
     */
    public void onClickTodo() {
        // Status 1 opens the add dialog; any other status checks login and opens pet creation.
        if (mBtnEvent != null) {
            if (mBtnEvent.getBtnStatus() == 1) {
                //添加待办事项按钮
                dialog = DialogUtil.showToDoDialog(getActivity(), mSimplePetModels, mTodoDictBean, new MyItemListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, BaseDictModel.BaseDictBean baseDictBean, int piosition) {
                        ArrayList<SimplePetModel> petModels = new ArrayList<>();
                        Intent toDoIntent = new Intent(getActivity(), AddTodoActivity.class);
                        toDoIntent.putExtra("to_do_type", baseDictBean);
                        // The callback's position picks one pet from mSimplePetModels, and only
                        // that pet is passed on, as a single-element list.
                        petModels.add(mSimplePetModels.get(piosition));
                        toDoIntent.putExtra("pet_list", petModels);
                        startActivity(toDoIntent);
                        // The dialog field is assigned from showToDoDialog's return value, which
                        // is available by the time an item is tapped.
                        dialog.dismiss();
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
            } else {
                if (isLogin()) {
                    Intent petIntent = new Intent(getActivity(), AddPetActivity.class);
                    startActivity(petIntent);
                }
            }
        }
    }

    /**
     * 主动刷新
     */
    public void refreshListData(String memberId) {
        // Restarts from page 1 through initMyData, so nothing is fetched without a token.
        pageNum = 1;
        initMyData();
    }

    /**
     * Adds an overload that also carries the chosen dictionary entry; onClickTodo leaves the
     * inherited three-argument method empty.
     */
    public interface MyItemListener extends BaseQuickAdapter.OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, BaseDictModel.BaseDictBean bean, int position);
    }

    public interface OnRecyclerViewScrollListener {
        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

    }

    /**
     * Holds a single listener and replaces any earlier one; passing null stops forwarding.
     */
    public void setOnRecyclerViewScrollListener(OnRecyclerViewScrollListener onRecyclerViewScrollListener) {
        this.mOnRecyclerViewScrollListener = onRecyclerViewScrollListener;
    }
}
