package com.pet.cnn.ui.main.record.edittodo;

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
import com.pet.cnn.databinding.ActivityEditTodoBinding;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditTodoActivity extends BaseActivity<ActivityEditTodoBinding, EditTodoPresenter> implements EditTodoView, View.OnClickListener {

    public final static String TO_DO_ID = "todoId";
    public final static String PET_LIST = "pet_list";
    public static final String TO_DO_TYPE_KEY = "to_do_type";
    private OptionsPickerView<String> petPickerView;
    /**
     * Pet names in the same order as mSimplePetModels, so a picker index addresses both lists.
     */
    private List<String> petOptions;
    private OptionsPickerView<String> todoPickerView;
    /**
     * Repeat-interval labels kept parallel to mTodoTimeList; empty until the dictionary list has
     * been fetched once.
     */
    private List<String> todoOptions = new ArrayList<>();
    /**
     * Index into petOptions and mSimplePetModels; -1 means no pet chosen yet.
     */
    private int mSelectedPet = -1;
    private int mSelectedTodo = -1;
    /**
     * Last recommended repeat interval from the server, used to preselect the wheel; cleared when
     * the pet changes or the recommendation comes back empty.
     */
    private BaseDictModel.BaseDictBean mRecommendTodoTime;
    private CommonKeyboardDialog mKeyDialog;
    private TodoDetailsModel.ResultBean mTodoDetailsBean;
    private TimePickerView remindTimePickerView;
    /**
     * Reminder date shown when the time picker opens; it is created lazily wherever it is first
     * needed.
     */
    private Calendar calendar;
    private TodoDetailsModel.ResultBean mLocalDetailsBean = new TodoDetailsModel.ResultBean();
    private String mTodoId;
    private ArrayList<SimplePetModel> mSimplePetModels;
    private List<BaseDictModel.BaseDictBean> mTodoTimeList;
    //    是否由用户选择了提醒时间 用来区分是接口返回的时间还是用户选择的时间
    private boolean isReminderTimeSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initListener runs after initMyData, so setting a single pet's name there fires no
        // watcher; the watchers read mTodoDetailsBean, which is still null until details load.
        initMyData();
        initUI();
        initListener();
    }

    @Override
    protected EditTodoPresenter createPresenter() {
        return new EditTodoPresenter(this);
    }

    @Override
    public void netWorkError(int code) {

    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_todo;
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    private void initListener() {
        // The save button's checked state works as its enabled flag: checkContentChange sets it
        // and the save click only sends when it is checked.
        mBinding.tvBtnSaveTodo.setChecked(false);
        mBinding.tvBtnSaveTodo.setOnClickListener(this);
        mBinding.llTodoPet.setOnClickListener(this);
        mBinding.llTodoContent.setOnClickListener(this);
        mBinding.llTodoTime.setOnClickListener(this);
        mBinding.llTodoRestartTime.setOnClickListener(this);
        mBinding.includeHeader.titleLeftImage.setOnClickListener(this);

        mBinding.tvTodoPetName.addTextChangedListener(new PetTextWatcher(mBinding.tvTodoPetName) {
            @Override
            protected void onTextChanged(View textView, CharSequence s, int start, int before, int count) {
                // Re-evaluates whether the form can be saved each time the pet name changes.
                checkContentChange();
                if ("其他".equals(mTodoDetailsBean.todoName) || (PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText()) || PetStringUtils.isEmpty(mBinding.tvTodoTime.getText()))) {
                }
            }
        });

        mBinding.tvTodoContentName.addTextChangedListener(new PetTextWatcher(mBinding.tvTodoContentName) {

            @Override
            protected void onTextChanged(View textView, CharSequence s, int start, int before, int count) {
                // Mirrors the typed content into the local bean so the equality check sees the
                // edit.
                mLocalDetailsBean.todoContent = PetStringUtils.getStringIfEmpty(mBinding.tvTodoContentName.getText());
                checkContentChange();
            }
        });
        mBinding.tvTodoTime.addTextChangedListener(new PetTextWatcher(mBinding.tvTodoTime) {

            @Override
            protected void onTextChanged(View textView, CharSequence s, int start, int before, int count) {
                if (!"其他".equals(mTodoDetailsBean.todoName) && !PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText()) && !PetStringUtils.isEmpty(mBinding.tvTodoTime.getText()) && isReminderTimeSelected) {
                    mPresenter.getRecommendTodoTime(mTodoDetailsBean.todoType, mSimplePetModels.get(mSelectedPet).id, formatDate(mBinding.tvTodoTime.getText().toString().trim()));
                }
                // Stored in the full timestamp form built by formatDate, the same form the server
                // bean uses for reminderTime.
                mLocalDetailsBean.reminderTime = formatDate(mBinding.tvTodoTime.getText().toString().trim());
                checkContentChange();
            }
        });
        mBinding.tvTodoRepeatTime.addTextChangedListener(new PetTextWatcher(mBinding.tvTodoRepeatTime) {

            @Override
            protected void onTextChanged(View textView, CharSequence s, int start, int before, int count) {
                checkContentChange();
            }
        });
    }


    private String formatDate(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        if ("其他".equals(mTodoDetailsBean.todoName)) {
            stringBuilder.append(text).append(":00");
        } else {
            stringBuilder.append(text).append(" ").append("00:00:00");
        }
        return stringBuilder.toString();
    }

    private void initUI() {
        mBinding.includeHeader.titleName.setText("其他");
        mBinding.includeHeader.titleRightImage.setVisibility(View.VISIBLE);
        // The right header image is the delete button, handled by the titleRightImage case in
        // onClick.
        mBinding.includeHeader.titleRightImage.setImageResource(R.mipmap.delete_shipping_address);
        mBinding.includeHeader.titleRightImage.setOnClickListener(this);
    }

    private void initMyData() {
        mTodoId = getIntent().getStringExtra(TO_DO_ID);
        // Assumes the caller always passes the pet list. With exactly one pet it is preselected,
        // so the user never has to open the pet picker.
        mSimplePetModels = (ArrayList<SimplePetModel>) getIntent().getSerializableExtra(PET_LIST);
        if (mSimplePetModels.size() == 1) {
            mSelectedPet = 0;
            mBinding.tvTodoPetName.setText(mSimplePetModels.get(0).petName);
        }
        petOptions = new ArrayList<>();
        for (int i = 0; i < mSimplePetModels.size(); i++) {
            String petName = mSimplePetModels.get(i).petName;
            petOptions.add(petName);
        }
        // Details arrive asynchronously in getTodoDetails, which fills the form and builds the
        // reminder picker.
        mPresenter.getToDoDetails(mTodoId);
    }

    private void checkContentChange() {
        // Reset first so any early return below leaves saving disabled.
        mBinding.tvBtnSaveTodo.setChecked(false);
        //        宠物信息 代办信息 提醒时间  重复每隔全都有信息了   并且 和接口 返回信息不一致时才能保存
        if (PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText())) {
            return;
        }
        if ("其他".equals(mTodoDetailsBean.todoName) && PetStringUtils.isEmpty(mBinding.tvTodoContentName.getText())) {
            return;
        }
        if (PetStringUtils.isEmpty(mBinding.tvTodoTime.getText())) {
            return;
        }
        if (PetStringUtils.isEmpty(mBinding.tvTodoRepeatTime.getText())) {
            return;
        }
        // Nothing to save when the edited bean still equals what the server returned.
        if (mLocalDetailsBean.equals(mTodoDetailsBean)) {
            return;
        }
        mBinding.tvBtnSaveTodo.setChecked(true);
    }

    /**
     * True when unsaved edits exist, so leaving asks the user first.
     */
    private boolean isNeedTip() {
        return !mLocalDetailsBean.equals(mTodoDetailsBean);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.ll_todoPet:
                if (mTodoDetailsBean != null) {
                    showPetPickerView();
                }
                break;
            case R.id.ll_todoTime:
                // remindTimePickerView exists only after details load, so a tap before that does
                // nothing. The calendar is created here if missing so the picker callback can call
                // setTime on it.
                if (checkPetForm() && remindTimePickerView != null) {
                    if (calendar == null) {
                        calendar = Calendar.getInstance();
                    }
                    remindTimePickerView.setDate(calendar);
                    remindTimePickerView.show();
                }
                break;
            case R.id.ll_todoRestartTime:
                if (checkForm()) {
                    if (todoOptions.isEmpty()) {
                        mPresenter.getToDoTimeDictList();
                    } else {
                        showTodoPickerView();
                    }
                }
                break;

            case R.id.tv_btnSave_todo:
                if (Util.isNotFastClick()) {
                    if (mBinding.tvBtnSaveTodo.isChecked()) {
                        // Integer.parseInt throws NumberFormatException if itemValue is not an
                        // integer string. itemValue comes from the loaded bean, the dictionary
                        // list or the recommendation.
                        mPresenter.editTodoItem(mTodoId, mLocalDetailsBean.petId, mLocalDetailsBean.todoContent, mLocalDetailsBean.reminderTime, Integer.parseInt(mLocalDetailsBean.repeatInterval.itemValue));
                    }
                }
                break;
            case R.id.titleRightImage:
                // Deletion runs only when the dialog reports DIALOG_CONFIRM; any other callback
                // type does nothing.
                DialogUtil.showMobileDialog(EditTodoActivity.this, "是否确认删除该条待办", true, new DialogHintInterface() {
                    @Override
                    public void dialogCallBack(int type) {
                        if (type == DialogUtil.DIALOG_CONFIRM) {
                            mPresenter.deleteTodoItem(mTodoId);
                        }
                    }
                });
                break;
            case R.id.ll_todoContent:
                String content = PetStringUtils.getStringIfEmpty(mBinding.tvTodoContentName.getText());
                // The dialog opens prefilled with the current content. Its result is written to
                // the text view, whose watcher updates the local bean and the save state.
                mKeyDialog = new CommonKeyboardDialog(new CommonKeyboardDialog.IInputFinishCallback() {
                    @Override
                    public void sendStr(String inputText) {
                        mBinding.tvTodoContentName.setText(inputText);
                    }
                }, content, 12, "请填写待办事项");
                mKeyDialog.show(getSupportFragmentManager(), "common_keyboard");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isNeedTip()) {
            // Any callback from this dialog finishes the activity; no branch keeps the user here.
            DialogUtil.showMobileDialog(EditTodoActivity.this, 0, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    finish();
                }
            });
        } else {
            finish();
        }

    }

    /**
     * Used before picking a reminder date, which needs a pet first.
     */
    private boolean checkPetForm() {
        if (PetStringUtils.isEmpty(mBinding.tvTodoPetName.getText())) {
            ToastUtil.showAnimToast("请先选择记录宠物");
            return false;
        }
        return true;
    }

    /**
     * The repeat interval can be chosen only once both pet and reminder date are filled, the
     * inputs the recommendation depends on.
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
        petPickerView = new OptionsPickerBuilder(this, (options1, optionsNew2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1 != -1 && options1 != mSelectedPet) {
                mBinding.tvTodoPetName.setText(petOptions.get(options1));
                if (mSelectedPet != -1) {
                    changeSelectedPet();
                }
                mSelectedPet = options1;
                mLocalDetailsBean.petId = mSimplePetModels.get(options1).id;
                mLocalDetailsBean.petName = mSimplePetModels.get(mSelectedPet).petName;
            }
            // The picker is rebuilt on every open, so the dismiss acts on the instance just
            // created.
            petPickerView.dismiss();
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color)).setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL).setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8)).setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0, 0, 0).setLineSpacingMultiplier(2.3f).setDividerColor(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color)).setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(20).build();

        petPickerView.setPicker(petOptions);//一级选择器
        // With mSelectedPet at -1 the wheel opens at whatever default the picker library applies
        // to that index.
        petPickerView.setSelectOptions(mSelectedPet);
        petPickerView.show();
    }

    /**
     * Content, time and repeat interval depend on the pet, so all three are cleared. The local
     * interval is marked -1 with empty text so it cannot equal the loaded one. This writes into
     * the separate bean built by copyDetailsBean, so the server bean stays intact.
     */
    private void changeSelectedPet() {
        mBinding.tvTodoContentName.setText("");
        mBinding.tvTodoTime.setText("");
        mBinding.tvTodoRepeatTime.setText("");
        mBinding.tvTodoRestartTips.setVisibility(View.GONE);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        mRecommendTodoTime = null;
        mSelectedTodo = -1;
        mLocalDetailsBean.repeatInterval.itemValue = "-1";
        mLocalDetailsBean.repeatInterval.itemText = "";
    }

    private void showTodoPickerView() {
        // Before any manual pick, the wheel starts on the recommended interval. If its text is not
        // in the list, indexOf gives -1 and the wheel falls back to row 0. For example, a
        // recommendation matching the third label sets mSelectedTodo to 2.
        if (mSelectedTodo == -1 && mRecommendTodoTime != null) {//展示服务器返回的推荐时间
            mSelectedTodo = todoOptions.indexOf(mRecommendTodoTime.itemText);
        }

        todoPickerView = new OptionsPickerBuilder(this, (options1, optionsNew2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1 != -1 && mSelectedTodo != options1) {
                mSelectedTodo = options1;
                mLocalDetailsBean.repeatInterval.itemText = mTodoTimeList.get(mSelectedTodo).itemText;
                mLocalDetailsBean.repeatInterval.itemValue = mTodoTimeList.get(mSelectedTodo).itemValue;
                mBinding.tvTodoRepeatTime.setText(todoOptions.get(mSelectedTodo));
                // A manual pick hides the "recommended" hint shown by getRecommendRepeatTime.
                mBinding.tvTodoRestartTips.setVisibility(View.GONE);
            }
            todoPickerView.dismiss();
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color)).setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL).setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8)).setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0, 0, 0).setLineSpacingMultiplier(2.3f).setDividerColor(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color)).setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(20).build();
        todoPickerView.setPicker(todoOptions);//一级选择器
        if (mSelectedTodo == -1) {
            todoPickerView.setSelectOptions(0);
        } else {
            todoPickerView.setSelectOptions(mSelectedTodo);
        }
        todoPickerView.show();
    }

    @Override
    public void getToDoTimeDictList(BaseDictModel response) {
        if (response != null) {
            // Cleared first so a repeated response does not append duplicate labels.
            todoOptions.clear();
            mTodoTimeList = response.result;
            for (int i = 0; i < mTodoTimeList.size(); i++) {
                todoOptions.add(mTodoTimeList.get(i).itemText);
            }
            showTodoPickerView();
        }
    }

    @Override
    public void getRecommendRepeatTime(RecommendRepeatModel response) {
        if (response != null && response.result != null) {
            // A recommendation fills the field only while the user has made no pick from the list
            // (mSelectedTodo == -1) and the text is non-empty. An empty or missing result clears
            // the stored recommendation.
            if (mSelectedTodo == -1 && !PetStringUtils.isEmpty(response.result.itemText)) {
                mRecommendTodoTime = response.result;
                mBinding.tvTodoRepeatTime.setText(mRecommendTodoTime.itemText);
                mLocalDetailsBean.repeatInterval.itemText = mRecommendTodoTime.itemText;
                mLocalDetailsBean.repeatInterval.itemValue = mRecommendTodoTime.itemValue;
                mBinding.tvTodoRestartTips.setVisibility(View.VISIBLE);
                mBinding.tvTodoRestartTips.setText("系统自动推算重复间隔为" + mRecommendTodoTime.itemText + "，点击可进行修改~");
            }
        } else {
            mRecommendTodoTime = null;
        }
    }

    @Override
    public void editTodoItem(BaseCommonData response) {
        if (response != null) {
            if (response.success) {
                finish();
                EventBus.getDefault().post(new ChangeTodoListEvent());
            } else {
                ToastUtil.showAnimToast(response.message);
            }
        }
    }

    @Override
    public void deleteTodoItem(BaseCommonData response) {
        if (response != null) {
            if (response.success) {
                ToastUtil.showAnimToast("删除成功");
                EventBus.getDefault().post(new ChangeTodoListEvent());
                finish();
            } else {
                ToastUtil.showAnimToast(response.message);
            }
        }
    }

    @Override
    public void getTodoDetails(TodoDetailsModel response) {
        hideLoading();
        // Only a response with code 200 fills the form; otherwise the picker is never built and
        // the time row stays inert.
        if (response != null && response.code == 200) {
            mTodoDetailsBean = response.result;
            setDetailsData();
            remindTimePickerView = DateSelectUtil.initLunarFuturePickerTodo(EditTodoActivity.this, new DateListener() {
                @Override
                public void complete(Date date) {
                    if ("其他".equals(mTodoDetailsBean.todoName)) {
                        // For 其他 the picked date and time must be later than the current instant
                        // to the millisecond; for other types the check is delegated to
                        // PetDateUtil.isFutureDate.
                        if (date.getTime() > System.currentTimeMillis()) {
                            calendar.setTime(date);
                            isReminderTimeSelected = true;
                            mBinding.tvTodoTime.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd HH:mm").trim());
                            remindTimePickerView.dismiss();
                        } else {
                            ToastUtil.showToast("提醒时间必须是一个将来的日期");
                        }
                    } else {
                        if (PetDateUtil.isFutureDate(date)) {
                            calendar.setTime(date);
                            isReminderTimeSelected = true;
                            mBinding.tvTodoTime.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd").trim());
                            remindTimePickerView.dismiss();
                        } else {
                            ToastUtil.showToast("提醒时间必须是一个将来的日期");
                        }
                    }


                }
            }, "其他".equals(mTodoDetailsBean.todoName));
        }
    }

    //填充界面
    private void setDetailsData() {
        BaseDictModel.BaseDictBean repeatInterval = mTodoDetailsBean.repeatInterval;
        mSelectedPet = petOptions.indexOf(mTodoDetailsBean.petName);
        mSelectedTodo = todoOptions.indexOf(repeatInterval.itemText);
        mBinding.includeHeader.titleName.setText(PetStringUtils.getStringIfEmpty(mTodoDetailsBean.todoName));
        mBinding.tvTodoPetName.setText(PetStringUtils.getStringIfEmpty(mTodoDetailsBean.petName));
        if ("其他".equals(mTodoDetailsBean.todoName)) {
            mBinding.llTodoContent.setVisibility(View.VISIBLE);
            mBinding.tvTodoContentName.setText(PetStringUtils.getStringIfEmpty(mTodoDetailsBean.todoContent));
        } else {
            mBinding.llTodoContent.setVisibility(View.GONE);
        }
        try {
            Date date = PetDateUtil.parseHMSDate(mTodoDetailsBean.reminderTime);
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            calendar.setTime(date);
            // Cleared before setText so the time watcher treats the server's date as loaded, not
            // picked, and requests no recommendation.
            isReminderTimeSelected = false;
            if ("其他".equals(mTodoDetailsBean.todoName)) {
                mBinding.tvTodoTime.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd HH:mm").trim());
            } else {
                mBinding.tvTodoTime.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd").trim());
            }

        } catch (ParseException e) {
            // On a parse failure the time field keeps its previous text and the calendar is left
            // unchanged; the rest of the form is still filled.
            e.printStackTrace();
        }
        mBinding.tvTodoRepeatTime.setText(PetStringUtils.getStringIfEmpty(repeatInterval.itemText));
        // Runs last, so it overwrites whatever the text watchers wrote into the local bean while
        // fields were being filled, and the local and server beans start out equal.
        copyDetailsBean(repeatInterval);
    }

    private void copyDetailsBean(BaseDictModel.BaseDictBean baseDictBean) {
        // A new BaseDictBean is built so later edits to the local repeat interval, such as in
        // changeSelectedPet, do not touch mTodoDetailsBean.repeatInterval.
        BaseDictModel.BaseDictBean baseDictBean1 = new BaseDictModel.BaseDictBean();
        mLocalDetailsBean.todoId = mTodoDetailsBean.todoId;
        mLocalDetailsBean.todoType = mTodoDetailsBean.todoType;
        mLocalDetailsBean.todoName = mTodoDetailsBean.todoName;
        mLocalDetailsBean.todoContent = mTodoDetailsBean.todoContent;
        mLocalDetailsBean.petId = mTodoDetailsBean.petId;
        mLocalDetailsBean.petName = mTodoDetailsBean.petName;
        mLocalDetailsBean.reminderTime = mTodoDetailsBean.reminderTime;
        baseDictBean1.itemText = baseDictBean.itemText;
        baseDictBean1.itemValue = baseDictBean.itemValue;
        baseDictBean1.sortOrder = baseDictBean.sortOrder;
        baseDictBean1.description = baseDictBean.description;

        mLocalDetailsBean.repeatInterval = baseDictBean1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the keyboard dialog and the reminder picker and drops the references to them.
        if (mKeyDialog != null) {
            mKeyDialog.dismiss();
            mKeyDialog = null;
        }
        if (remindTimePickerView != null) {
            remindTimePickerView.dismiss();
            remindTimePickerView = null;
        }
    }
}
