/*
 * Runs the Android screen that creates one to-do reminder for a pet, given a to-do type and a pet
 * list passed in the launching intent. The user fills pet, content (only for the "其他" type),
 * remind time and repeat interval, and each field change re-evaluates whether the save button is
 * checked, which serves as its enabled state. For types other than "其他", a remind time triggers a
 * presenter request for a recommended repeat interval, answered in getRecommendRepeatTime. The
 * repeat-interval options are loaded lazily from a dictionary request on first use. Saving sends
 * the chosen values to the presenter, and a successful reply closes the screen and posts a
 * list-change event.
 */
package com.pet.cnn.ui.main.record.addtodo;

import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.databinding.ActivityAddTodoBinding;
import com.pet.cnn.ui.main.record.event.ChangeTodoListEvent;
import com.pet.cnn.ui.main.record.todo.RecommendRepeatModel;
import com.pet.cnn.ui.main.record.todo.SimplePetModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.PetTextWatcher;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.Util;
import com.pet.cnn.util.dateSelect.DateListener;
import com.pet.cnn.util.dateSelect.DateSelectUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.widget.CommonKeyboardDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTodoActivity extends BaseActivity<ActivityAddTodoBinding, AddTodoPresenter> implements AddTodoView, View.OnClickListener {
    public static final String  TO_DO_TYPE_KEY = "to_do_type";
    public static final String  PET_LIST       = "pet_list";
    /**
     * To-do type from the intent; its itemText selects the "其他" branch throughout (free content,
     * minute-precision time) and its itemValue is parsed as the numeric type id.
     */
    private BaseDictModel.BaseDictBean        mTodoBean;
    private TimePickerView       remindTimePickerView;
    /**
     * Null until the time row is first opened or the pet is changed; it holds the last accepted
     * remind time so the picker reopens on it.
     */
    private Calendar             calendar;
    private CommonKeyboardDialog mKeyDialog;
    private List<String>                  petOptions;
    private OptionsPickerView             petPickerView;
    private ArrayList<SimplePetModel>     mSimplePetModels;
    /**
     * Index into mSimplePetModels of the chosen pet, -1 while none is chosen; it is set to 0
     * automatically when exactly one pet was passed.
     */
    private int mSelectedPet = -1;
    /**
     * Server-recommended repeat interval, used on save only when mSelectedTodo is still -1; null
     * when there is no recommendation.
     */
    private BaseDictModel.BaseDictBean    mRecommendTodoTime;
    private ArrayList<String>             todoOptions;
    private OptionsPickerView             todoPickerView;
    private List<BaseDictModel.BaseDictBean> mTodoTimeList;
    private int    mSelectedTodo = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initMyData must run before initListener because the time picker built there reads
        // mTodoBean, and the single-pet name is set before any text watcher is attached, so that
        // setText triggers no watcher.
        super.onCreate(savedInstanceState);
        initMyData();
        initUI();
        initListener();
    }

    private void initListener() {
        mBinding.tvBtnSaveTodo.setChecked(false);
        mBinding.tvBtnSaveTodo.setOnClickListener(this);
        mBinding.llTodoPet.setOnClickListener(this);
        mBinding.llTodoContent.setOnClickListener(this);
        mBinding.llTodoTime.setOnClickListener(this);
        mBinding.llTodoRestartTime.setOnClickListener(this);
        mBinding.includeHeader.titleLeftImage.setOnClickListener(this);
        // The last argument tells the picker whether to offer time of day; only "其他" reminders
        // carry hours and minutes, others are stored at day precision.
        remindTimePickerView = DateSelectUtil
            .initLunarFuturePickerTodo(this, new DateListener() {
                @Override
                public void complete(Date date) {
                    // A "其他" reminder must be strictly later than now to the millisecond, while
                    // other types only need PetDateUtil.isFutureDate; an invalid choice leaves the
                    // picker open and shows a toast.
                    if(mTodoBean.itemText.equals("其他")){
                        if (date.getTime() > System.currentTimeMillis()) {
                            calendar.setTime(date);
                            mBinding.tvTodoTime.setText(PetDateUtil.date2Str(date,"yyyy-MM-dd HH:mm").trim());
                            remindTimePickerView.dismiss();
                        }else {
                            ToastUtil.showToast("提醒时间必须是一个将来的日期");
                        }
                    }else {
                        //精确到日期即可
                        if (PetDateUtil.isFutureDate(date)) {
                            calendar.setTime(date);
                            mBinding.tvTodoTime.setText(PetDateUtil.date2Str(date,"yyyy-MM-dd").trim());
                            remindTimePickerView.dismiss();
                        }else {
                            ToastUtil.showToast("提醒时间必须是一个将来的日期");
                        }
                    }
                }
            },mTodoBean.itemText.equals("其他"));
        //宠物名称输入框监听
        mBinding.tvTodoPetName.addTextChangedListener(new PetTextWatcher(mBinding.tvTodoPetName) {
            @Override
            protected void onTextChanged(View editText, CharSequence s, int start, int before, int count) {
                checkContentChange();
                if (!mTodoBean.itemText.equals("其他")&&!PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText())&&!PetStringUtils.isEmpty(mBinding.tvTodoTime.getText())) {
                    //推荐重复时间由提醒时间的监听去获取
                }
            }
        });
        mBinding.tvTodoContentName.addTextChangedListener(new PetTextWatcher(mBinding.tvTodoPetName) {
            @Override
            protected void onTextChanged(View editText, CharSequence s, int start, int before, int count) {
                checkContentChange();
            }
        });
        // Changing the remind time is what fetches the recommended repeat interval; mSelectedPet
        // is valid here because the time row only opens after a pet name is present.
        mBinding.tvTodoTime.addTextChangedListener(new PetTextWatcher(mBinding.tvTodoPetName) {
            @Override
            protected void onTextChanged(View editText, CharSequence s, int start, int before, int count) {
                checkContentChange();
                if (!mTodoBean.itemText.equals("其他")&&!PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText())&&!PetStringUtils.isEmpty(mBinding.tvTodoTime.getText())) {
                    //除其他外待办，根据宠物和提醒时间。去获取推荐重复时间。
                    mPresenter.getRecommendTodoTime(Integer.parseInt(mTodoBean.itemValue),mSimplePetModels.get(mSelectedPet).id,formatDate(mBinding.tvTodoTime.getText().toString().trim()));
                }
            }
        });
        mBinding.tvTodoRepeatTime.addTextChangedListener(new PetTextWatcher(mBinding.tvTodoPetName) {
            @Override
            protected void onTextChanged(View editText, CharSequence s, int start, int before, int count) {
                checkContentChange();
            }
        });
    }

    private void initUI() {
        // The title shows the to-do type's text.
        mBinding.includeHeader.titleName.setText(mTodoBean.itemText);
    }
    private void initMyData() {
        // Both extras are dereferenced without checks, so the launching code must supply a to-do
        // type and a pet list.
        mTodoBean = getIntent().getParcelableExtra(TO_DO_TYPE_KEY);
        mSimplePetModels = (ArrayList<SimplePetModel>) getIntent().getSerializableExtra(PET_LIST);
        if("其他".equals(mTodoBean.itemText)){
            mBinding.llTodoContent.setVisibility(View.VISIBLE);
        }else {
            mBinding.llTodoContent.setVisibility(View.GONE);
        }
        if(mSimplePetModels.size()==1) {
            mSelectedPet = 0;
            mBinding.tvTodoPetName.setText(mSimplePetModels.get(0).petName);
        }
        // petOptions mirrors mSimplePetModels index for index, so a picker position is also a pet
        // index.
        petOptions = new ArrayList();
        for(int i=0;i<mSimplePetModels.size();i++) {
            String petName = mSimplePetModels.get(i).petName;
            petOptions.add(petName);
        }
        //推荐重复时长
        todoOptions = new ArrayList<>();
    }

    /**
     * Recomputes the save button state from scratch: it is unchecked first and checked only when
     * pet, remind time, repeat interval and, for "其他", the content text are all non-empty.
     */
    private void checkContentChange() {
        mBinding.tvBtnSaveTodo.setChecked(false);
        if (PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText())) {
            return;
        }
        if (mTodoBean.itemText.equals("其他")&&PetStringUtils.isEmpty(mBinding.tvTodoContentName.getText())) {
            return;
        }
        if (PetStringUtils.isEmpty(mBinding.tvTodoTime.getText())) {
            return;
        }
        if (PetStringUtils.isEmpty(mBinding.tvTodoRepeatTime.getText())) {
            return;
        }
        mBinding.tvBtnSaveTodo.setChecked(true);
    }

    /**
     * Reports whether any field holds text, so that leaving the screen asks for confirmation; the
     * content field counts only for the "其他" type.
     */
    private boolean isNeedTip() {
        if (!PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText())) {
            return true;
        }
        if (mTodoBean.itemText.equals("其他")&&!PetStringUtils.isEmpty(mBinding.tvTodoContentName.getText())) {
            return true;
        }
        if (!PetStringUtils.isEmpty(mBinding.tvTodoTime.getText())) {
            return true;
        }
        if (!PetStringUtils.isEmpty(mBinding.tvTodoRepeatTime.getText())) {
            return true;
        }
        return false;
    }

    @Override
    protected AddTodoPresenter createPresenter() {
        return new AddTodoPresenter(this);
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
    public void netWorkError(int errorCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_todoPet:
                showPetPickerView();
                break;
            case R.id.ll_todoContent:
                // The current content is passed to the keyboard dialog, whose reply replaces the
                // content text and so re-runs checkContentChange through its watcher.
                String hintText = PetStringUtils.getStringIfEmpty(mBinding.tvTodoContentName.getText());
                mKeyDialog = new CommonKeyboardDialog(new CommonKeyboardDialog.IInputFinishCallback() {
                    @Override
                    public void sendStr(String str) {
                        mBinding.tvTodoContentName.setText(str);
                    }
                },hintText,12,"请填写待办事项");
                mKeyDialog.show(getSupportFragmentManager(), "common_keyboard");
                break;
            case R.id.ll_todoTime:
                if(checkPetForm()) {
                    // The calendar is created lazily so the picker opens on the current time the
                    // first time and on the last accepted time afterwards.
                    if(calendar==null){
                        calendar = Calendar.getInstance();
                    }
                    remindTimePickerView.setDate(calendar);
                    remindTimePickerView.show();
                }
                break;
            case R.id.ll_todoRestartTime:
                if(checkForm()) {
                    // With no options yet, the tap only requests the dictionary;
                    // getToDoTimeDictList then fills the options and opens the picker itself.
                    if(todoOptions.isEmpty()){
                        //选项为空时先请求字典列表
                        mPresenter.getToDoTimeDictList();
                        return;
                    }
                    showTodoPickerView();
                }
                break;
            case R.id.tv_btnSave_todo:
                // The checked state of the save button works as its enabled flag, and
                // Util.isNotFastClick guards against repeated taps sending duplicate requests.
                if (!Util.isNotFastClick() || !mBinding.tvBtnSaveTodo.isChecked()) {
                    return;
                }
                String todoName = "";
                if (mTodoBean.itemText.equals("其他")) {
                    todoName = mBinding.tvTodoContentName.getText().toString().trim();
                }
                // A repeat interval picked by hand wins over the recommendation; one of the two
                // exists whenever the button is checked, since the repeat text is only set from
                // one of them.
                int restartNum;
                if(mSelectedTodo!=-1){
                    //人为暂时选择了
                    restartNum = Integer.parseInt(mTodoTimeList.get(mSelectedTodo).itemValue);
                }else {
                    restartNum = Integer.parseInt(mRecommendTodoTime.itemValue);
                }
                mPresenter.addTodoItem(Integer.parseInt(mTodoBean
                    .itemValue),mSimplePetModels.get(mSelectedPet).id, todoName,
                    formatDate(mBinding.tvTodoTime.getText().toString().trim()),restartNum);
                break;
            case R.id.titleLeftImage:
                onBackPressed();
                break;

        }
    }

    /**
     * @describe 保存前，把提醒日期的时分秒补全
     * @param tvTodoTimeStr 提醒时间
     * @return 全格式日期--》yyyy-MM-dd HH:mm:ss
     */
    private String formatDate(String tvTodoTimeStr) {
        // For "其他" the shown value is yyyy-MM-dd HH:mm, so appending ":00" adds seconds; for other
        // types the shown yyyy-MM-dd gets " 00:00:00" appended; both end as yyyy-MM-dd HH:mm:ss.
        StringBuilder builder = new StringBuilder();
        if("其他".equals(mTodoBean.itemText)){
            builder.append(tvTodoTimeStr);
            builder.append(":00");
        }else {
            builder.append(tvTodoTimeStr);
            builder.append(" ");
            builder.append("00:00:00");
        }
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        // The dialog callback finishes regardless of the type it receives.
        if(isNeedTip()){
            DialogUtil.showMobileDialog(this, 0, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    finish();
                }
            });
        }else {
            finish();
        }
    }

    /**
     * Used before opening the time picker, which needs only a chosen pet.
     */
    private boolean checkPetForm() {
        if (PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText())) {
            ToastUtil.showAnimToast("请先选择记录宠物");
            return false;
        }
        return true;
    }

    /**
     * Used before the repeat picker: a repeat interval needs both a pet and a remind time,
     * matching the inputs of the recommendation request.
     */
    private boolean checkForm() {
        if (PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText())) {
            ToastUtil.showAnimToast("请先选择记录宠物");
            return false;
        }
        if (PetStringUtils.isEmpty(mBinding.tvTodoTime.getText())) {
            ToastUtil.showAnimToast("请先选择提醒时间");
            return false;
        }
        return true;
    }

    private void showPetPickerView() {
        petPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Confirming the pet already selected does nothing, so the filled fields are kept;
            // choosing a different pet after an earlier one clears them through changeSelectedPet.
            if (options1 == -1 || options1==mSelectedPet) {
                //什么也不弄
            }else {
                // The name is written before mSelectedPet is updated; the pet field's watcher only
                // re-checks the save state and does not read mSelectedPet.
                mBinding.tvTodoPetName.setText(petOptions.get(options1));
                if(mSelectedPet!=-1){
                    //不是第一次选中宠物
                    changeSelectedPet();
                }
                mSelectedPet = options1;
            }
            petPickerView.dismiss();
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color))
            .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
            .setSubCalSize(15).setDividerType(WheelView.DividerType.FILL)
            .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
            .setBgColor(getResources().getColor(R.color.white)).setTextXOffset(0,0,0)
            .setLineSpacingMultiplier(2.3f).setDividerColor(getResources().getColor(R.color.white))
            .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
            .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
            .setContentTextSize(20)
            .build();
        petPickerView.setPicker(petOptions);
        // With no pet chosen yet, -1 is passed as the initial position.
        petPickerView.setSelectOptions(mSelectedPet);
        petPickerView.show();
    }

    /**
     * Clearing the time and repeat text fires their watchers, which uncheck the save button; the
     * recommendation request is skipped because the time is now empty.
     */
    private void changeSelectedPet() {
        //每个宠物设置的待办提醒都不一样，选择了其他的宠物，则是新的状态重新填写。
        mBinding.tvTodoContentName.setText("");
        mBinding.tvTodoTime.setText("");
        mBinding.tvTodoRepeatTime.setText("");
        mBinding.tvTodoRestartTips.setVisibility(View.GONE);
        if(calendar==null){
            calendar = Calendar.getInstance();
        }
        // Resetting both the recommendation and the manual choice lets the next remind time bring
        // a fresh recommendation into the repeat field.
        mRecommendTodoTime = null;
        mSelectedTodo=-1;
    }

    private void showTodoPickerView() {
        // On the first opening, the picker starts on the recommended text; indexOf yields -1 if
        // that text is not among the options, in which case the picker starts at position 0.
        if(mSelectedTodo==-1){
            //第一次弹选择时
            if(mRecommendTodoTime!=null){
                // Storing the index here also makes the recommendation count as a manual choice,
                // so later recommendations no longer replace the repeat field.
                mSelectedTodo = todoOptions.indexOf(mRecommendTodoTime.itemText);
            }
        }
        todoPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Confirming the already-selected row changes nothing, which is why a preselected
            // recommendation keeps its existing text and tip.
            if (options1 == -1 || mSelectedTodo==options1) {
                //什么也不弄
            }else {
                mSelectedTodo=options1;
                mBinding.tvTodoRepeatTime.setText(todoOptions.get(mSelectedTodo));
                // The tip about the automatic recommendation is hidden once the user picks a
                // value.
                mBinding.tvTodoRestartTips.setVisibility(View.GONE);
            }
            todoPickerView.dismiss();
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color))
            .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
            .setSubCalSize(15).setDividerType(WheelView.DividerType.FILL)
            .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
            .setBgColor(getResources().getColor(R.color.white)).setTextXOffset(0,0,0)
            .setLineSpacingMultiplier(2.3f).setDividerColor(getResources().getColor(R.color.white))
            .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
            .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
            .setContentTextSize(20)
            .build();
        todoPickerView.setPicker(todoOptions);
        if(mSelectedTodo==-1){
            //没有推荐
            todoPickerView.setSelectOptions(0);
        }else {
            //有推荐或者手动选择
            todoPickerView.setSelectOptions(mSelectedTodo);
        }
        todoPickerView.show();
    }

    @Override
    public void getToDoTimeDictList(BaseDictModel baseDictModel) {
        // A null reply leaves the options empty, so the next tap on the repeat row requests the
        // list again.
        if(baseDictModel!=null){
            todoOptions.clear();
            mTodoTimeList = baseDictModel.result;
            for (int i = 0; i < mTodoTimeList.size(); i++) {
                todoOptions.add(mTodoTimeList.get(i).itemText);
            }
            showTodoPickerView();
        }
    }

    @Override
    public void getRecommendRepeatTime(RecommendRepeatModel mRecommendRepeatModel) {
        // A missing result drops any earlier recommendation, and its text too unless a repeat interval was picked.
        if(mRecommendRepeatModel==null||mRecommendRepeatModel.result==null){
            mRecommendTodoTime = null;
            if(mSelectedTodo==-1){
                mBinding.tvTodoRepeatTime.setText("");
                mBinding.tvTodoRestartTips.setVisibility(View.GONE);
            }
        }else{
            //如果没有当前选择的重复间隔才自动推荐
            if(mSelectedTodo==-1&&!PetStringUtils.isEmpty(mRecommendRepeatModel.result.itemText)){
                mRecommendTodoTime = mRecommendRepeatModel.result;
                mBinding.tvTodoRepeatTime.setText(mRecommendTodoTime.itemText);
                mBinding.tvTodoRestartTips.setVisibility(View.VISIBLE);
                mBinding.tvTodoRestartTips.setText("系统自动推算重复间隔为"+mRecommendTodoTime.itemText+"，点击可进行修改~");
            }
        }
    }

    @Override
    public void addTodoItem(BaseCommonData mBaseResposeModel) {
        // A null reply is ignored and the screen stays open; a failed reply shows the server
        // message and keeps the entered data.
        if (mBaseResposeModel != null) {
            if (mBaseResposeModel.success) {
                // The change event lets other screens refresh their to-do lists after the new item
                // is stored.
                finish();
                //重新刷新
                EventBus.getDefault().post(new ChangeTodoListEvent());
            } else {
                ToastUtil.showAnimToast(mBaseResposeModel.message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the keyboard dialog and the time picker outlive the click handlers that show them,
        // so they are dismissed and released with the activity.
        if(mKeyDialog!=null){
            mKeyDialog.dismiss();
            mKeyDialog = null;
        }
        if (remindTimePickerView != null) {
            remindTimePickerView.dismiss();
            remindTimePickerView = null;
        }
    }

    @Override
    protected int getRootViewId() {
        // Layout inflated by BaseActivity into mBinding.
        return R.layout.activity_add_todo;
    }
}
