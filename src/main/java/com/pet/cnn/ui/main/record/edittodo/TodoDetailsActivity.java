package com.pet.cnn.ui.main.record.edittodo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityTodoDetailsBinding;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.login.LoginUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：待办事项
 */
public class TodoDetailsActivity extends BaseActivity<ActivityTodoDetailsBinding, TodoDetailsPresenter> implements TodoDetailsView,
        View.OnClickListener {

    /**
     * Both ids come from Intent extras in initMyData; mTodoId loads the details, and mArticleId is
     * the key for deletion and for the posted delete event.
     */
    private String mArticleId;
    private String mTodoId;
    public static final String TO_DO_ID = "todoId";
    public static final String ARTICLE_ID = "articleId";
    /**
     * Stays null until a code-200 details response arrives; setDetailsData and getFinishType read
     * it and must not run before then.
     */
    private TodoDetailsModel.ResultBean mTodoDetailsBean;
    private Calendar calendar;
    /**
     * Kept so that a second tap on the record row does not open another dialog while this one is
     * showing.
     */
    private Dialog publishDialog;//发表框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMyData();
        initUI();
        initListener();
    }

    /**
     * 各类点击
     */
    private void initListener() {
        mBinding.llTodoPet.setOnClickListener(this);
        mBinding.llTodoContent.setOnClickListener(this);
        mBinding.llTodoTime.setOnClickListener(this);
        mBinding.includeHeader.titleLeftImage.setOnClickListener(this);
        mBinding.llTodoRecord.setOnClickListener(this);
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        mBinding.includeHeader.titleName.setText("其他");
        mBinding.includeHeader.titleRightImage.setVisibility(View.VISIBLE);
        mBinding.includeHeader.titleRightImage.setImageResource(R.mipmap.delete_shipping_address);
        mBinding.includeHeader.titleRightImage.setOnClickListener(this);
    }

    /**
     * 初始化参数
     */
    private void initMyData() {
        mTodoId = getIntent().getStringExtra(TO_DO_ID);
        mArticleId = getIntent().getStringExtra(ARTICLE_ID);
        mPresenter.getToDoDetails(mTodoId);
    }


    /**
     * 是否登录
     */
    public boolean isLogin() {
        // Without a token, the cached ApiConfig.loginSucceedModel is cleared, the login flow is
        // started, and false is returned so the caller drops the action.
        if (TokenUtil.isToken()) {
            return true;
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(this);
            return false;
        }
    }

    @Override
    protected TodoDetailsPresenter createPresenter() {
        return new TodoDetailsPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_todo_details;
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
    public void netWorkError(int code) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.titleRightImage:
                DialogUtil.showMobileDialog(this, "是否确认删除该条待办记录", true, new DialogHintInterface() {
                    @Override
                    public void dialogCallBack(int type) {
                        // Only DIALOG_CONFIRM triggers the delete request. Any other value does
                        // nothing.
                        if (type == DialogUtil.DIALOG_CONFIRM) {
                            mPresenter.deleteArticleItem(mArticleId);
                        }
                    }
                });
                break;
            case R.id.llTodoRecord:
                if (isLogin()) {
                    // The publish options open only when no publish dialog exists or the last one
                    // is no longer showing.
                    if (publishDialog == null || !publishDialog.isShowing()) {
                        showPublishList();
                    }
                }
                break;
        }
    }

    /**
     * 发表框
     */
    private void showPublishList() {
        Intent intent = new Intent(this, EditPublishContentActivity.class);
        // When DraftPublishUtils.isUserParam() is true, the editor opens at once with no
        // publishType extra; otherwise the user picks text, album or camera in a dialog.
        if (DraftPublishUtils.isUserParam()) {
            startActivity(intent);
        } else {
            publishDialog = DialogUtil.showPublishDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first for every choice, so it is gone before the
                    // next screen starts.
                    publishDialog.dismiss();
                    switch (v.getId()) {
                        case R.id.llPublishText:
                            // Text posts reuse the intent built above, tagged with publishType
                            // text, and the new screen slides in from the bottom.
                            intent.putExtra("publishType", "text");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
                            break;
                        case R.id.llPublishAlbum:
                            setAlbumData("album");
                            break;
                        case R.id.llPublishCamera:
                            setAlbumData("camera");
                            break;
                    }
                }
            });
        }

    }

    private void setAlbumData(String publicType) {
        // MediaResult holds static picker state; its flags are reset and its photo list emptied so
        // PublishActivity starts with no earlier selection, matching resultCount 0.
        MediaResult.unable = false;
        MediaResult.unableImage = false;
        MediaResult.unableVideo = false;
        MediaResult.photos.clear();
        Intent PhotoIntent = new Intent(this, PublishActivity.class);
        PhotoIntent.putExtra("action", "publish");
        PhotoIntent.putExtra("resultCount", 0);
        PhotoIntent.putExtra("publishType", publicType);
        startActivity(PhotoIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void getTodoDetails(TodoDetailsModel data) {
        hideLoading();
        // Only a non-null code-200 response fills the screen; anything else leaves the placeholder
        // UI as it is.
        if (null != data && data.code == 200) {
            mTodoDetailsBean = data.result;
            setDetailsData();
        }
    }

    @Override
    public void deleteArticleItem(DeleteArticleModel data) {
        if (data != null) {
            // result is overwritten with mArticleId before posting, so subscribers learn which
            // article was removed; on failure the server message is shown and the screen stays
            // open, and a null response does nothing.
            if (data.success) {
                data.result = mArticleId;
                EventBus.getDefault().post(data);
                ToastUtil.showAnimToast(this, "删除成功");
                finish();
            } else {
                ToastUtil.showAnimToast(data.message);
            }
        }
    }

    /**
     * 获取数据后UI显示
     */
    private void setDetailsData() {
        //待办头部ICON
        int[][] iconIntArray = {
                {R.mipmap.icon_todo_dz_dog, R.mipmap.icon_todo_dz_cat},
                {R.mipmap.icon_todo_clear_bug_dog, R.mipmap.icon_todo_clear_bug_cat},
                {R.mipmap.icon_todo_shower_dog, R.mipmap.icon_todo_shower_cat},
                {R.mipmap.icon_todo_cat_sand, R.mipmap.icon_todo_cat_sand},//猫沙只用一个图标
                {R.mipmap.icon_todo_cut_dog, R.mipmap.icon_todo_cut_cat},
                {R.mipmap.icon_todo_clear_ear_dog, R.mipmap.icon_todo_clear_ear_cat},
                {R.mipmap.icon_todo_clear_teeth_dog, R.mipmap.icon_todo_clear_teeth_cat},
                {R.mipmap.icon_todo_other, R.mipmap.icon_todo_other}
        };
        // Indexed by completedState - 1, using the scheme getFinishType documents (1 early, 2 on
        // time, 3 over time); completedState 2 picks icon_todo_finish_on_time.
        int[] finishIconIntArray = {R.mipmap.icon_todo_finish_early_time, R.mipmap.icon_todo_finish_on_time, R.mipmap.icon_todo_finish_over_time};
        mBinding.includeHeader.titleName.setText(PetStringUtils.getStringIfEmpty(mTodoDetailsBean.todoName));
        mBinding.tvTodoPetName.setText(PetStringUtils.getStringIfEmpty(mTodoDetailsBean.petName));
        mBinding.llTodoContent.setVisibility(View.VISIBLE);
        int todoContentType = mTodoDetailsBean.todoType;
        int finishType = mTodoDetailsBean.completedState;
        int petType = mTodoDetailsBean.petType;
        if (petType < 3) {
            mBinding.ivTodoIcon.setImageResource(iconIntArray[todoContentType - 1][petType - 1]);
        } else {
            mBinding.ivTodoIcon.setImageResource(R.mipmap.icon_todo_other);
        }
        mBinding.ivFinishStatus.setImageResource(finishIconIntArray[finishType - 1]);
        if (("其他").equals(mTodoDetailsBean.todoName)) {
            mBinding.tvTodoContentName.setText(PetStringUtils.getStringIfEmpty(mTodoDetailsBean.todoContent));
        } else {
            mBinding.tvTodoContentName.setText(PetStringUtils.getStringIfEmpty(mTodoDetailsBean.todoName));
        }
        Date date = null;
        try {
            // completeTime is parsed by PetDateUtil.parseHMSDate, kept in a lazily created
            // Calendar that is reused across calls, and shown to the minute as yyyy-MM-dd HH:mm; a
            // ParseException leaves tvTodoTime unchanged.
            date = PetDateUtil.parseHMSDate(mTodoDetailsBean.completeTime);
            if (calendar == null) {
                calendar = Calendar.getInstance();
            }
            calendar.setTime(date);
            mBinding.tvTodoTime.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd HH:mm").trim());

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /***
     *  比较时间判断早了、准时或超了
     * @param todoBirthday  待办时间
     * @param completeTime  完成时间
     * @return       早了1 准了2 超了3
     */
    private int getFinishType(String todoBirthday, String completeTime) {
        int compareWithNoTime = 0;
        // For that same label the two times are compared down to the minute; all other types are
        // compared by calendar day only.
        if (("其他").equals(mTodoDetailsBean.todoName)) {
            compareWithNoTime = PetDateUtil.compareDateByFormat(todoBirthday, completeTime, "yyyy-MM-dd hh:mm");
        } else {
            compareWithNoTime = PetDateUtil.compareDateByFormat(todoBirthday, completeTime, "yyyy-MM-dd");
        }
        // Adding 2 maps a comparison result of -1, 0 or 1 onto the 1, 2, 3 codes listed above, so
        // equal dates give 2.
        return compareWithNoTime + 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
