/*
 * Builds and shows the app's dialogs and bottom sheets. Each static method inflates a layout,
 * shows an AlertDialog, sizes and places its window, and routes button taps to a caller-supplied
 * callback or listener. The share sheets turn a parameter map into a link. shredRequest then
 * builds a UMeng ShareAction per platform, and mobclickMethod and StatisticsHttpUtils record the
 * clicks. State is shared through static fields: address and articleId are written by the share
 * paths and read later by click listeners and by the single shareListener. commentDialog and
 * forbidDialog keep the latest comment menu and ban notice so other code can close them.
 */
package com.pet.cnn.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.DialogInputRemindTypeCustomBinding;
import com.pet.cnn.databinding.PopupForbidDialogBinding;
import com.pet.cnn.databinding.PopupGetOutLineBinding;
import com.pet.cnn.databinding.PopupMobileBlockBinding;
import com.pet.cnn.databinding.PopupPrivacyRemindBinding;
import com.pet.cnn.databinding.PupupCommentMoreBinding;
import com.pet.cnn.ui.appeal.AppealActivity;
import com.pet.cnn.ui.bindPhone.BindPhoneActivity;
import com.pet.cnn.ui.edit.EditorImageActivity;
import com.pet.cnn.ui.edit.EditorVideoActivity;
import com.pet.cnn.ui.login.password.PasswordLoginActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.main.main.BannerPopupModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.main.MainPresenter;
import com.pet.cnn.ui.main.main.VersionAdapter;
import com.pet.cnn.ui.main.main.VersionModel;
import com.pet.cnn.ui.main.record.adapter.PopupPetHorAdapter;
import com.pet.cnn.ui.main.record.addtodo.AddTodoActivity;
import com.pet.cnn.ui.main.record.edittodo.EditTodoActivity;
import com.pet.cnn.ui.main.record.thirtythings.ThirtyThingsListModel;
import com.pet.cnn.ui.main.record.todo.RecordTodoFragment;
import com.pet.cnn.ui.main.record.todo.SimplePetModel;
import com.pet.cnn.ui.main.record.todo.TodoItemAdapter;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.ui.pet.editpetinfo.EditPetInfoActivity;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordActivity;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.publish.edit.reedit.EditRePublishContentActivity;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.setting.SettingActivity;
import com.pet.cnn.ui.setting.account.AccountActivity;
import com.pet.cnn.ui.setting.opinionback.OpinionBackActivity;
import com.pet.cnn.ui.setting.pwdverify.PwdVerifyActivity;
import com.pet.cnn.ui.setting.resetverify.ResetVerifyActivity;
import com.pet.cnn.ui.shareimage.RequestShareImageUtils;
import com.pet.cnn.ui.shareimage.ShareImageActivity;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.ui.user.edituserinfo.CustomCoinNameFilter;
import com.pet.cnn.ui.user.edituserinfo.EditUserInfoActivity;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.userinfo.UserInfoActivity;
import com.pet.cnn.util.feedinterface.CommentMoreInterface;
import com.pet.cnn.util.feedinterface.DialogAddRemindInterface;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;
import com.pet.cnn.util.feedinterface.DialogCommentInterface;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.DialogInterface;
import com.pet.cnn.util.feedinterface.DialogPrivateInterface;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.feedinterface.FeedUmShareListener;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

/**
 * All members are static. Callers keep the returned Dialog when they need to dismiss it or check
 * whether it is showing.
 */
public class DialogUtil {
    /**
     * Result codes passed to dialogCallBack. Several methods also send other integers such as 2, 3
     * or 4, and some send DIALOG_CANCEL for a positive action, so read each listener before
     * relying on these names.
     */
    public static final int DIALOG_CANCEL = 0;
    public static final int DIALOG_CONFIRM = 1;
    /**
     * 已添加待办弹框
     *
     * @param activity      上下文
     * @param toDoListBeans 宠物列表
     * @param data          Items
     * @param listener      响应事件
     * @return Dialog
     */
    public static Dialog showToDoDialog(Activity activity, ArrayList<SimplePetModel> toDoListBeans, List<BaseDictModel.BaseDictBean> data, RecordTodoFragment.MyItemListener listener) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_todo_list, null, false);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle).setView(inflate).setCancelable(true).create();
        dialog.show();
        // The window is configured after show(): bottom gravity, no decor padding, full width and
        // a fixed height of 406 dp converted to pixels. The null background lets the layout's own
        // background show.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = DisplayUtil.dip2px(activity, 406);
        dialog.getWindow().setBackgroundDrawable(null);
        window.setAttributes(attributes);
        // Clears only the first checked pet, because of the break, and then forces index 0 as
        // selected. The sheet therefore always opens on the first pet, whatever earlier selection
        // the list carried.
        for (int i = 0; i < toDoListBeans.size(); i++) {
            if (toDoListBeans.get(i).isChecked) {
                toDoListBeans.get(i).isChecked = false;
                break;
            }
        }
        toDoListBeans.get(0).isChecked = true;

        RecyclerView petList = inflate.findViewById(R.id.rv_petList);
        petList.setLayoutManager(new FeedLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        PopupPetHorAdapter popupPetHorAdapter = new PopupPetHorAdapter(toDoListBeans);
        petList.setAdapter(popupPetHorAdapter);
        popupPetHorAdapter.setCurrentPet(0);

        // finalData is the one list that both the grid adapter and the click handler read. It is
        // refilled in place on every pet change, so finalData.get(position) always matches the
        // grid on screen.
        ArrayList<BaseDictModel.BaseDictBean> finalData = new ArrayList<>();
        finalData.addAll(data);

        RecyclerView recyclerView = inflate.findViewById(R.id.rv_toDoList);
        GridLayoutManager gridLayoutManager = new FeedGridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Pet type picks the grid contents: 1 drops the entry at index 3, 2 keeps all entries, and
        // any other value shows only data[7]. Example with entries A to H: type 1 gives
        // A,B,C,E,F,G,H, so tapping grid position 3 returns E; type 5 gives only H.
        int petTypeName = toDoListBeans.get(0).petType;
        if (petTypeName == 1) {
            finalData.clear();
            finalData.addAll(data);
            finalData.remove(3);
        } else if (petTypeName == 2) {
            finalData.clear();
            finalData.addAll(data);
        }else{
            finalData.clear();
            finalData.add(data.get(7));
        }
        TodoItemAdapter adapter = new TodoItemAdapter(activity, finalData);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemChildClick(adapter, view, finalData.get(position), popupPetHorAdapter.getCurrentPet());

            }
        });
        recyclerView.setAdapter(adapter);

        inflate.findViewById(R.id.tv_cancel_user_info).setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Selecting a pet updates the adapter's current pet, repeats the same type-based filtering
        // and pushes finalData back with setNewData. The grid adapter is not replaced.
        popupPetHorAdapter.setOnItemChildClickListener((petAdapter, itemView, position) -> {
            ((PopupPetHorAdapter) petAdapter).setCurrentPet(position);
            int petType = toDoListBeans.get(position).petType;
            if (petType == 1) {
                finalData.clear();
                finalData.addAll(data);
                finalData.remove(3);
                adapter.setNewData(finalData);
            } else if (petType == 2) {
                finalData.clear();
                finalData.addAll(data);
                adapter.setNewData(finalData);
            } else {
                finalData.clear();
                finalData.add(data.get(7));
                adapter.setNewData(finalData);
            }
        });
        return dialog;
    }

    public static Dialog showPetTypeDialog(Activity activity, View.OnClickListener listener) {
        // Bottom sheet with cat, dog and other rows. All three share the caller's listener, which
        // must tell them apart by view id. These rows do not dismiss the sheet; only the cancel
        // text closes it.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_pet_type_list, null, false);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle).setView(inflate).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawable(null);
        window.setAttributes(attributes);

        LinearLayout ll_petTypeCat = inflate.findViewById(R.id.ll_petTypeCat);
        LinearLayout ll_petTypeDog = inflate.findViewById(R.id.ll_petTypeDog);
        LinearLayout ll_petTypeOther = inflate.findViewById(R.id.ll_petTypeOther);
        ll_petTypeCat.setOnClickListener(listener);
        ll_petTypeDog.setOnClickListener(listener);
        ll_petTypeOther.setOnClickListener(listener);


        inflate.findViewById(R.id.tv_cancel_user_info).setOnClickListener(view -> dialog.dismiss());
        return dialog;
    }

    /**
     * 设置权限。
     *
     * @param activity:      上下文
     * @param privateState:  当前条目权限
     * @param dpi:           点击事件。
     */
    public static Dialog setPrivateDialog(Activity activity, int privateState, DialogPrivateInterface dpi) {
        // Bottom sheet for choosing whether an item is private.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_private_set, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle).setView(view).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawable(null);
        window.setAttributes(attributes);

        ImageView iv_private_unlock = view.findViewById(R.id.iv_private_unlock);
        ImageView iv_private_lock = view.findViewById(R.id.iv_private_lock);
        // privateState 0 marks the unlock row; any other value marks the lock row. INVISIBLE
        // rather than GONE keeps both rows the same size.
        if (privateState == 0) {
            iv_private_unlock.setVisibility(View.VISIBLE);
            iv_private_lock.setVisibility(View.INVISIBLE);
        } else {
            iv_private_unlock.setVisibility(View.INVISIBLE);
            iv_private_lock.setVisibility(View.VISIBLE);
        }
        // Each tap dismisses first and then reports through cameraDialogCallBack: 1 for lock, 0
        // for unlock and 2 for cancel. The first two values mirror privateState, and 2 is the
        // extra no-change code.
        View.OnClickListener listener = view1 -> {
            dialog.dismiss();
            switch (view1.getId()) {
                case R.id.ll_private_lock:
                    dpi.cameraDialogCallBack(1);
                    break;
                case R.id.ll_private_unlock:
                    dpi.cameraDialogCallBack(0);
                    break;
                case R.id.tv_cancel_user_info:
                    dpi.cameraDialogCallBack(2);
                    break;
            }
        };
        view.findViewById(R.id.ll_private_lock).setOnClickListener(listener);
        view.findViewById(R.id.ll_private_unlock).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel_user_info).setOnClickListener(listener);
        return dialog;
    }

    public static Dialog showCameraDialog(Activity activity, DialogCameraInterface dialogCameraInterface) {
        // Bottom sheet offering album or camera. The album path is handled here by launching the
        // system picker. The camera path only obtains permission and then reports 1, so the caller
        // does the capture.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_takephoto_user_info, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle).setView(view).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawable(null);
        window.setAttributes(attributes);
        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.goAlbumTv:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 102);
                    dialog.dismiss();
                    break;
                case R.id.goCameraTv:
                    String[] permission = {Manifest.permission.CAMERA};
                    // The permission tip view is added only when the camera permission is not yet
                    // granted. Both IPermissionResult branches remove it again.
                    if (!(ContextCompat.checkSelfPermission(activity, permission[0]) == PackageManager.PERMISSION_GRANTED)) {
                        MetaPermissionUtils.addPermissionTipView(activity, activity.getResources().getString(R.string.permission_camera_tips_title),
                                activity.getResources().getString(R.string.permission_camera_tips_content));
                    }
                    MetaPermissionUtils.requestPermissions(activity, permission, new IPermissionResult() {
                        @Override
                        public void onGranted() {
                            MetaPermissionUtils.removePermissionTipView(activity);
                            dialogCameraInterface.cameraDialogCallBack(1);
                        }

                        @Override
                        public void onDenied() {
                            MetaPermissionUtils.removePermissionTipView(activity);
                            // onDenied re-checks the real permission state. If the camera turns
                            // out to be granted, the callback still fires with 1; otherwise a
                            // toast points the user to the system settings.
                            if (!(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.no_permission_to_setting_tips), Toast.LENGTH_SHORT).show();
                            } else {
                                dialogCameraInterface.cameraDialogCallBack(1);
                            }
                        }
                    });
                    // The sheet is dismissed as soon as the request is issued, without waiting for
                    // the result, so the permission callbacks run after the dialog is gone.
                    dialog.dismiss();
                    break;
                case R.id.tv_cancel_user_info:
                    dialog.dismiss();
                    break;
            }
        };
        view.findViewById(R.id.goAlbumTv).setOnClickListener(listener);
        view.findViewById(R.id.goCameraTv).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel_user_info).setOnClickListener(listener);
        return dialog;
    }

    /**
     * Content id from the last shredRequest call. shareListener.onStart passes it to the share
     * counter, so it must be set before a ShareAction starts.
     */
    static String articleId;

    /**
     * 分享弹框，按 state 显示删除、编辑、权限设置、举报、拉黑等操作
     */
    public static Dialog shredDialog(Map<String, Object> map, NoticeInterface noticeInterface) {
        // Reads the share request from the map. activity, type, state, onShareEventType and
        // contentType are cast and unboxed, so they must be present. isPrivate, mCanBeEdit and
        // mBlackStatus are optional and default to 0, true and false.
        Activity activity = (Activity) map.get("activity");
        int isPrivate = 0;
        if (map.containsKey("isPrivate")) {
            isPrivate = (int) map.get("isPrivate");
        }
        // state chooses which action buttons appear. type chooses the link base and the share
        // wording. contentType is only forwarded to the report screen.
        int type = (int) map.get("type");
        int state = (int) map.get("state");
        //打点--分享
        Integer onShareEventType = (int) map.get("onShareEventType");
        String title = (String) map.get("title");
        String photoUrl = (String) map.get("photoUrl");
        String addressUrl = (String) map.get("addressUrl");
        String des = (String) map.get("des");
        String id = (String) map.get("contentId");
        int contentType = (int) map.get("contentType");

        String contentUserName = (String) map.get("contentUserName");
        String chat_title = (String) map.get("chat_title");
        String moment_title = (String) map.get("moment_title");
        //判断是否审核中or不显示
        Integer auditStatus = (Integer) map.get("auditStatus");

        // position is optional; every notice call below turns a missing position into 0.
        Integer position = (Integer) map.get("position");
        //表示日记是否可编辑
        boolean canBeEdit = true;
        boolean mBlackStatus = false;
        if (map.containsKey("mCanBeEdit")) {
            canBeEdit = (boolean) map.get("mCanBeEdit");
        }
        if (map.containsKey("mBlackStatus")) {
            mBlackStatus = (boolean) map.get("mBlackStatus");
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.shred_dialog_layout, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        // After show(), the window is anchored to the bottom with no decor padding, a slide
        // animation, full width and content height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        TextView shredDelete = view.findViewById(R.id.shredDelete);
        TextView shredBlacklist = view.findViewById(R.id.shredBlacklist);
        TextView shredImage = view.findViewById(R.id.shredImage);
        TextView tvPrivate = view.findViewById(R.id.shred_private_set);
        TextView tvEdit = view.findViewById(R.id.shred_edit);
        LinearLayout dialogView = view.findViewById(R.id.ll_shareContainer);
        LinearLayout deleteLinear = view.findViewById(R.id.shredDeleteLinear);
        TextView emptyView = view.findViewById(R.id.shredEmptyView);

        //state: 1是自己的内容，2是别人的内容，3、4隐藏操作按钮
        //canBeEdit：是否可编辑
        //若isPrivate=1，不可被分享，说明是私密日记
        if (state == 1) {
            // Private content of the user's own cannot be shared, so the whole platform row and
            // the share-as-image button are hidden.
            if (isPrivate == 1) {
                //如果是私密日记，隐藏分享
                dialogView.setVisibility(View.GONE);
                shredImage.setVisibility(View.GONE);
            }
            //隐藏拉黑
            shredBlacklist.setVisibility(View.GONE);
            emptyView.setVisibility(View.INVISIBLE);
            //不可编辑时隐藏编辑按钮，占位视图撑满
            if (!canBeEdit) {
                tvEdit.setVisibility(View.GONE);
                LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
                lay.weight = 1;
                emptyView.setLayoutParams(lay);
            } else {
                tvEdit.setVisibility(View.VISIBLE);
            }
            // The user's own content relabels the shared layout's buttons as privacy settings,
            // edit and delete, and gives the first one the privacy icon.
            tvPrivate.setText("权限设置");
            tvEdit.setText("编辑");
            shredDelete.setText("删除");
            shredDelete.setVisibility(View.VISIBLE);
            setIcon(activity, tvPrivate, R.mipmap.share_edit_private);
        } else if (state == 2) {
            // Someone else's content turns the privacy button into report, with the report icon.
            // Edit and delete keep whatever the layout defines.
            tvPrivate.setText("举报");
            setIcon(activity, tvPrivate, R.mipmap.report_icon);
            // The blacklist button appears only when the caller passed mBlackStatus; its label and
            // icon then read either block or unblock. Without the key it is INVISIBLE and keeps
            // its slot.
            if (map.containsKey("mBlackStatus")) {
                shredBlacklist.setVisibility(View.VISIBLE);
                if (mBlackStatus) {
                    shredBlacklist.setText("取消拉黑");
                    setIcon(activity, shredBlacklist, R.mipmap.share_blacklist_no);
                } else {
                    shredBlacklist.setText("拉黑");
                    setIcon(activity, shredBlacklist, R.mipmap.share_blacklist);
                }
            } else {
                shredBlacklist.setVisibility(View.INVISIBLE);
            }
        } else if (state == 3) {
            // States 3 and 4 hide the three action buttons but keep their space, so the row does
            // not reflow.
            tvPrivate.setVisibility(View.INVISIBLE);
            tvEdit.setVisibility(View.INVISIBLE);
            shredDelete.setVisibility(View.INVISIBLE);
        } else if (state == 4) {
            tvPrivate.setVisibility(View.INVISIBLE);
            tvEdit.setVisibility(View.INVISIBLE);
            shredDelete.setVisibility(View.INVISIBLE);
        }

        //按type拼接分享链接
        if (type == 1) {
            address = ApiConfig.PetHomePageAddress + id;
        } else if (type == 2) {
            address = ApiConfig.MyHomePageAddress + id;
        } else if (type == 4) {
            address = ApiConfig.TopicAddress + id;
        } else {
            address = addressUrl + id;
        }
        Integer finalOnShareEventType = onShareEventType;
        View.OnClickListener listener = view1 -> {
            // address is read from the static field when the button is tapped, not when the sheet
            // opened. It therefore holds whatever the most recent shredDialog call computed.
            Map<String, Object> param = new HashMap<>();
            param.put("title", title);
            param.put("type", type);
            param.put("activity", activity);
            param.put("photoUrl", photoUrl);
            param.put("addressUrl", address);
            param.put("des", des);
            param.put("id", id);
            param.put("contentUserName", contentUserName);
            param.put("chat_title", chat_title);
            param.put("moment_title", moment_title);
            // Every tap, including cancel and the action buttons, sends an analytics event. For
            // buttons that are not platforms, mobclickMethod simply leaves the shareType key out.
            if (finalOnShareEventType != null) {
                mobclickMethod(finalOnShareEventType, view1);
            }
            switch (view1.getId()) {
                // Each platform case runs in the same order. It records the statistics hit,
                // requires the target client to be installed, refuses content whose auditStatus is
                // 2, and then hands the map to shredRequest. A null auditStatus skips the audit
                // check, and every break still reaches the dismiss at the end.
                case R.id.shredWeChart:
                    StatisticsHttpUtils.statistics("share", "wechatFriends");
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mm")) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.WEIXIN, null);
                    } else {
                        shredRequest(param, SHARE_MEDIA.WEIXIN, null);
                    }
                    break;
                case R.id.shredWeibo:
                    StatisticsHttpUtils.statistics("share", "microBlog");
                    if (!SystemUtils.isAppInstall(activity, "com.sina.weibo")) {
                        ToastUtil.showAnimToast(activity, "请先安装微博客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.SINA, null);
                    } else {
                        shredRequest(param, SHARE_MEDIA.SINA, null);
                    }
                    break;
                case R.id.shredQQFriend:
                    StatisticsHttpUtils.statistics("share", "qq");
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mobileqq")) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.QQ, null);
                    } else {
                        shredRequest(param, SHARE_MEDIA.QQ, null);
                    }
                    break;
                case R.id.shredQQSpace:
                    StatisticsHttpUtils.statistics("share", "qqWechatMoments");
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mobileqq")) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.QZONE, null);
                    } else {
                        shredRequest(param, SHARE_MEDIA.QZONE, null);
                    }
                    break;
                case R.id.shredMoments:
                    StatisticsHttpUtils.statistics("share", "wechatMoments");
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mm")) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.WEIXIN_CIRCLE, null);
                    } else {
                        shredRequest(param, SHARE_MEDIA.WEIXIN_CIRCLE, null);
                    }
                    break;
                // Share as image: audit status 2 dismisses and returns at once. Otherwise the
                // content type is mapped to a share-image type, and ShareImageActivity opens from
                // the request's callback.
                case R.id.shredImage:
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            dialog.dismiss();
                            return;
                        }
                    }

                    // Types 0, 3 and 7 map to moment, 2 to memberHomePage, 4 to topic and 8 to
                    // circle. Any other type keeps the initial value.
                    String shareType = "";
                    if (type == 0) {//视频
                        shareType = "moment";
                    } else if (type == 2) {//用户主页
                        shareType = "memberHomePage";
                    } else if (type == 3) {//记录详情
                        shareType = "moment";
                    } else if (type == 4) {//话题详情
                        shareType = "topic";
                    } else if (type == 7) {//动态列表
                        shareType = "moment";
                    } else if (type == 8) {//圈子详情
                        shareType = "circle";
                    }

                    String finalShareType = shareType;
                    // The callback can run after this listener has dismissed the dialog, so it
                    // uses only captured values and the activity.
                    RequestShareImageUtils.requestShareImageModel(activity, id, shareType, (model) -> {
                        Intent intent = new Intent(activity, ShareImageActivity.class);
                        intent.putExtra("shareImageModel", model.result);
                        intent.putExtra("shareType", finalShareType);
                        intent.putExtra("onShareEventType", finalOnShareEventType);
                        intent.putExtra("auditStatus", auditStatus);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
                    });
                    break;
                case R.id.shredBlacklist:
                    // Notice action codes used by this sheet: 1 delete, 2 privacy settings, 3 edit
                    // and 5 blacklist. Blacklist always sends -1 as its position.
                    noticeInterface.notice(id, 5, -1);
                    break;
                case R.id.shred_private_set:
                    // The same button means privacy settings for the user's own content (state 1)
                    // and report for others' content (state 2). States 3 and 4 hide it, so neither
                    // branch is reached there.
                    if (state == 1) {
                        noticeInterface.notice(id, 2, position == null ? 0 : position);
                    } else if (state == 2) {
                        //进入举报页面
                        Intent i = new Intent(activity, ReportActivity.class);
                        i.putExtra("contentId", id);
                        i.putExtra("contentType", contentType);

                        activity.startActivity(i);
                    }
                    break;
                case R.id.shredDelete:
                    //删除

                    noticeInterface.notice(id, 1, position == null ? 0 : position);
                    break;
                case R.id.shred_edit:
                    noticeInterface.notice(id, 3, position == null ? 0 : position);
                    break;
            }
            // Dismiss runs after every case except the early return on unaudited image share,
            // which dismisses on its own.
            dialog.dismiss();
        };
        // shredCancel has no case in the switch, so a tap on it only triggers the analytics call
        // and the dismiss.
        view.findViewById(R.id.shredCancel).setOnClickListener(listener);
        view.findViewById(R.id.shredWeChart).setOnClickListener(listener);
        view.findViewById(R.id.shredWeibo).setOnClickListener(listener);
        view.findViewById(R.id.shredQQFriend).setOnClickListener(listener);
        view.findViewById(R.id.shredQQSpace).setOnClickListener(listener);
        view.findViewById(R.id.shredMoments).setOnClickListener(listener);
        tvPrivate.setOnClickListener(listener);
        tvEdit.setOnClickListener(listener);
        shredDelete.setOnClickListener(listener);
        shredImage.setOnClickListener(listener);
        shredBlacklist.setOnClickListener(listener);//拉黑

        return dialog;
    }


    /**
     * 动态分享弹框
     */
    public static Dialog sharedDynamicDialog(Map<String, Object> map, DialogShareDynamicInterface dynamicInterface) {
        // Share sheet for a post in a feed list. It fixes type 7 and builds its own link from
        // ContentHomePageAddress plus the content id, instead of using the static address field.
        Activity activity = (Activity) map.get("activity");
        String title = (String) map.get("title");
        String photoUrl = (String) map.get("photoUrl");
        String des = (String) map.get("des");
        String id = (String) map.get("contentId");

        String contentUserName = (String) map.get("contentUserName");
        //判断是否审核中or不显示
        Integer auditStatus = (Integer) map.get("auditStatus");

        Integer position = (Integer) map.get("position");
        String addressUrl = ApiConfig.ContentHomePageAddress + id;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.shred_dialog_layout, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // The variable named shredCancel holds the privacy/report button, which is made invisible.
        // The edit, delete and blacklist views get no listener in this sheet.
        TextView shredCancel = view.findViewById(R.id.shred_private_set);
        TextView shredImage = view.findViewById(R.id.shredImage);
        TextView shredBlacklist = view.findViewById(R.id.shredBlacklist);

        LinearLayout deleteLinear = view.findViewById(R.id.shredDeleteLinear);
        shredCancel.setVisibility(View.INVISIBLE);

        // The parameter map is rebuilt for each tap. It never carries chat_title or moment_title,
        // so shredRequest reads those as null for this sheet.
        View.OnClickListener listener = view1 -> {
            Map<String, Object> param = new HashMap<>();
            param.put("title", title);
            param.put("type", 7);
            param.put("activity", activity);
            param.put("photoUrl", photoUrl);
            param.put("addressUrl", addressUrl);
            param.put("des", des);
            param.put("id", id);
            param.put("contentUserName", contentUserName);

            // Analytics for this sheet always use source type 7.
            mobclickMethod(7, view1);
            switch (view1.getId()) {
                case R.id.shredWeChart:
                    StatisticsHttpUtils.statistics("share", "wechatFriends");
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mm")) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        break;
                    }
                    // The dynamic interface reaches shredRequest only when auditStatus is present
                    // and not 2. With a null auditStatus the share still goes out, but the shared
                    // listener is given a null interface.
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.WEIXIN, dynamicInterface);
                    } else {
                        shredRequest(param, SHARE_MEDIA.WEIXIN, null);
                    }
                    break;

                case R.id.shredWeibo:
                    StatisticsHttpUtils.statistics("share", "microBlog");
                    if (!SystemUtils.isAppInstall(activity, "com.sina.weibo")) {
                        ToastUtil.showAnimToast(activity, "请先安装微博客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.SINA, dynamicInterface);
                    } else {
                        shredRequest(param, SHARE_MEDIA.SINA, null);
                    }
                    break;
                case R.id.shredQQFriend:
                    StatisticsHttpUtils.statistics("share", "qq");
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mobileqq")) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.QQ, dynamicInterface);
                    } else {
                        shredRequest(param, SHARE_MEDIA.QQ, null);
                    }
                    break;
                case R.id.shredQQSpace:

                    StatisticsHttpUtils.statistics("share", "qqWechatMoments");
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mobileqq")) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.QZONE, dynamicInterface);
                    } else {
                        shredRequest(param, SHARE_MEDIA.QZONE, null);
                    }
                    break;
                case R.id.shredMoments://朋友圈
                    StatisticsHttpUtils.statistics("share", "wechatMoments");
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mm")) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        break;
                    }
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            break;
                        }
                        shredRequest(param, SHARE_MEDIA.WEIXIN_CIRCLE, dynamicInterface);
                    } else {
                        shredRequest(param, SHARE_MEDIA.WEIXIN_CIRCLE, null);
                    }
                    break;
                case R.id.shredImage:
                    if (auditStatus != null) {
                        if (auditStatus == 2) {
                            ToastUtil.showAnimToast(activity, "该内容未审核");
                            dialog.dismiss();
                            return;
                        }
                    }

                    // Share as image here always uses the moment type and does not pass
                    // onShareEventType on to ShareImageActivity.
                    RequestShareImageUtils.requestShareImageModel(activity, id, "moment", (model) -> {
                        Intent intent = new Intent(activity, ShareImageActivity.class);
                        intent.putExtra("shareImageModel", model.result);
                        intent.putExtra("shareType", "moment");
                        intent.putExtra("auditStatus", auditStatus);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
                    });
            }
            dialog.dismiss();
        };
        // Only cancel, the five platform buttons and share-as-image get listeners in this sheet.
        view.findViewById(R.id.shredCancel).setOnClickListener(listener);
        view.findViewById(R.id.shredWeChart).setOnClickListener(listener);

        view.findViewById(R.id.shredWeibo).setOnClickListener(listener);
        view.findViewById(R.id.shredQQFriend).setOnClickListener(listener);
        view.findViewById(R.id.shredQQSpace).setOnClickListener(listener);
        view.findViewById(R.id.shredMoments).setOnClickListener(listener);

        shredImage.setOnClickListener(listener);
        return dialog;
    }

    /**
     * Link computed by shredDialog and read by its tap listener. It is one static value shared by
     * every open share sheet.
     */
    static String address;
    /**
     * One listener instance serves every ShareAction built in this class. shredRequest replaces
     * its dynamicInterface each time. The web and shop sheets share through it without resetting
     * it, so onStart reports the articleId and interface left by the latest shredRequest.
     */
    private static FeedUmShareListener shareListener = new FeedUmShareListener() {

        private DialogShareDynamicInterface dynamicInterface;

        @Override
        public void setDynamicInterface(DialogShareDynamicInterface dynamicInterface) {
            this.dynamicInterface = dynamicInterface;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Passes the static articleId, the platform name, the platform and the current dynamic
            // interface to StatisticsHttpUtils.shareCount when a share begins.
            String name = share_media.getName();
            StatisticsHttpUtils.shareCount(articleId, "", name, share_media, dynamicInterface);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // An error message containing "2008" gets the fixed install-the-client prompt; any
            // other message is shown as is.
            if (throwable.getMessage().contains("2008")) {
                ToastUtil.showAnimToast("请先安装客户端再分享");
            } else {
                ToastUtil.showAnimToast(throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Turns the parameter map into a platform share. It records the content id and installs the
     * interface on the shared listener, then branches on content type (7 post, 2 member page, 4
     * topic, 8 circle) and on platform. Content types other than these four build nothing.
     */
    private static void shredRequest(Map map, SHARE_MEDIA type, DialogShareDynamicInterface dynamicInterface) {
        String title = (String) map.get("title");
        String des = (String) map.get("des");

        // type is cast and unboxed, so it must be present in the map.
        int sType = (int) map.get("type");
        Activity activity = (Activity) map.get("activity");
        String photoUrl = (String) map.get("photoUrl");
        String addressUrl = (String) map.get("addressUrl");
        String id = (String) map.get("id");
        String chat_title = (String) map.get("chat_title");
        String moment_title = (String) map.get("moment_title");
        String contentUserName = (String) map.get("contentUserName");

        // Set before any ShareAction is built, so that onStart reads this id and not the previous
        // one.
        articleId = id;

        shareListener.setDynamicInterface(dynamicInterface);
        if (sType == 7) {
            // Weibo shares an image plus text rather than a web card. The share is built inside
            // the bitmap callback, with the link embedded in the text.
            if (type == SHARE_MEDIA.SINA) {
                BitmapUtil.getBitmapFromUrl(photoUrl, new BitmapUtil.OnBitmapCallback() {
                    @Override
                    public void onBitmapCallback(Bitmap bitmap) {
                        new ShareAction(activity)
                                .setPlatform(type)
                                .withMedia(new UMImage(activity, bitmap))
                                .withText(contentUserName + "在宠年年发布了动态，快来围观！" + addressUrl + "（分享自@宠年年)")
                                .setCallback(shareListener)
                                .share();
                    }
                });


            } else if (type == SHARE_MEDIA.QQ || type == SHARE_MEDIA.WEIXIN) {
                // QQ and WeChat friends get a web card. An empty title falls back to one built
                // from the author's name.
                String text = contentUserName + "在宠年年 APP发布了动态，快来围观！";
                if (TextUtils.isEmpty(title)) {
                    title = "来自@" + contentUserName + "分享的动态";//分享标题
                }
                UMWeb web = new UMWeb(addressUrl);
                web.setTitle(title);
                web.setDescription(text);
                // QQ passes the card, platform and listener to BitmapUtil.returnBitMap instead of
                // sharing here. WeChat sets the thumbnail from the URL and shares directly.
                if (type == SHARE_MEDIA.QQ) {
                    new BitmapUtil().returnBitMap(activity, photoUrl, web, type, shareListener);
                } else {
                    web.setThumb(new UMImage(activity, photoUrl));
                    new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(shareListener).share();
                }


            } else if (type == SHARE_MEDIA.QZONE || type == SHARE_MEDIA.WEIXIN_CIRCLE) {
                // Qzone and Moments use the title only; the description is a run of spaces rather
                // than empty text.
                if (TextUtils.isEmpty(title)) {
                    title = contentUserName + "在宠年年 APP发布了动态，快来围观！";//分享标题
                }
                UMWeb web = new UMWeb(addressUrl);
                web.setTitle(title);//标题
                web.setDescription("    ");//描述
                web.setThumb(new UMImage(activity, photoUrl));
                new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(shareListener).share();
            }


        } else if (sType == 2) {

            // Member home page: the title is always rebuilt from the user's name, ignoring any
            // title in the map.
            if (type == SHARE_MEDIA.SINA) {
                BitmapUtil.getBitmapFromUrl(photoUrl, new BitmapUtil.OnBitmapCallback() {
                    @Override
                    public void onBitmapCallback(Bitmap bitmap) {
                        new ShareAction(activity)
                                .setPlatform(type)
                                .withMedia(new UMImage(activity, bitmap))
                                .withText(contentUserName + "的宠年年主页，" + contentUserName + "在宠年年发布的动态很精彩 ，快来看看Ta吧" + addressUrl + " （分享自@宠年年）")
                                .setCallback(shareListener)
                                .share();
                    }
                });
            } else if (type == SHARE_MEDIA.QQ || type == SHARE_MEDIA.WEIXIN) {
                title = contentUserName + "的个人主页 @宠年年 APP";//分享标题
                String text = contentUserName + "在宠年年发布的动态很精彩 ，快来看看Ta吧";
                UMWeb web = new UMWeb(addressUrl);
                web.setTitle(title);
                web.setDescription(text);
                if (type == SHARE_MEDIA.QQ) {
                    new BitmapUtil().returnBitMap(activity, photoUrl, web, type, shareListener);
                } else {
                    web.setThumb(new UMImage(activity, photoUrl));
                    new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(shareListener).share();
                }

            } else if (type == SHARE_MEDIA.QZONE || type == SHARE_MEDIA.WEIXIN_CIRCLE) {
                title = contentUserName + "的个人主页 @宠年年 APP";//分享标题
                UMWeb web = new UMWeb(addressUrl);
                web.setTitle(title);//标题
                web.setDescription("   ");//描述
                web.setThumb(new UMImage(activity, photoUrl));
                new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(shareListener).share();
            }

        } else if (sType == 4) {
            // Topic: Weibo embeds the topic name and link in its text. Qzone forces a blank
            // description. Every remaining platform shares the bracketed topic name with the
            // caller's description.
            if (type == SHARE_MEDIA.SINA) {
                BitmapUtil.getBitmapFromUrl(photoUrl, new BitmapUtil.OnBitmapCallback() {
                    @Override
                    public void onBitmapCallback(Bitmap bitmap) {
                        new ShareAction(activity)
                                .setPlatform(type)
                                .withMedia(new UMImage(activity, bitmap))
                                .withText("一起来讨论话题" + contentUserName + "吧" + addressUrl + " （分享自@宠年年）")
                                .setCallback(shareListener)
                                .share();
                    }
                });
            } else if (type == SHARE_MEDIA.QZONE) {
                // Qzone discards the caller's description and uses spaces.
                title = "【" + contentUserName + "】";
                des = "  ";

                UMWeb web = new UMWeb(addressUrl);
                web.setTitle(title);//标题
                web.setDescription(des);//描述
                web.setThumb(new UMImage(activity, photoUrl));
                new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(shareListener).share();

            } else {

                title = "【" + contentUserName + "】";//分享标题
                // QQ, WeChat and Moments keep the caller's description, replaced by spaces only
                // when it is empty.
                if (PetStringUtils.isEmpty(des)) {
                    des = "  ";
                }

                UMWeb web = new UMWeb(addressUrl);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(activity, photoUrl));
                web.setDescription(des);//描述
                new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(shareListener).share();
            }

        } else if (sType == 8) {
            // Circle: QQ and WeChat use the caller's description unchanged, while Qzone and
            // Moments use spaces. Every title starts with the recommend-to-join prefix.
            if (type == SHARE_MEDIA.SINA) {
                BitmapUtil.getBitmapFromUrl(photoUrl, new BitmapUtil.OnBitmapCallback() {
                    @Override
                    public void onBitmapCallback(Bitmap bitmap) {
                        new ShareAction(activity)
                                .setPlatform(type)
                                .withMedia(new UMImage(activity, bitmap))
                                .withText("推荐加入：" + contentUserName + addressUrl + "（分享自@宠年年)")
                                .setCallback(shareListener)
                                .share();
                    }
                });
            } else if (type == SHARE_MEDIA.QQ || type == SHARE_MEDIA.WEIXIN) {
                title = "推荐加入：" + contentUserName;//分享标题
                UMWeb web = new UMWeb(addressUrl);
                web.setTitle(title);
                web.setDescription(des);//描述

                if (type == SHARE_MEDIA.QQ) {
                    new BitmapUtil().returnBitMap(activity, photoUrl, web, type, shareListener);
                } else {
                    web.setThumb(new UMImage(activity, photoUrl));
                    new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(shareListener).share();
                }


            } else if (type == SHARE_MEDIA.QZONE || type == SHARE_MEDIA.WEIXIN_CIRCLE) {
                title = "推荐加入：" + contentUserName;//分享标题
                UMWeb web = new UMWeb(addressUrl);
                web.setTitle(title);//标题
                web.setDescription("   ");//描述
                web.setThumb(new UMImage(activity, photoUrl));
                new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(shareListener).share();
            }
        }
    }


    /**
     * Builds one share_event analytics record. sType picks the source page label and the tapped
     * view picks the channel label. An unknown type, or a button that is not a platform, leaves
     * that key out. sharePattern is always the direct-share label.
     */
    private static void mobclickMethod(Integer sType, View view) {
        Map<String, Object> param = new HashMap<>();
        param.put("eventId", "share_event");
        switch (sType) {
            case 7://动态列表
                param.put("source", "动态列表");
                break;
            case 8://圈子详情
                param.put("source", "圈子详情页");
                break;
            case 0://视频
                param.put("source", "视频详情页");
                break;
            case 2://用户主页
                param.put("source", "用户主页");
                break;
            case 3://记录详情
                param.put("source", "图片详情页");
                break;
            case 4://话题详情
                param.put("source", "话题详情页");
                break;
        }
        switch (view.getId()) {
            case R.id.shredWeChart:
                param.put("shareType", "微信好友");
                break;
            case R.id.shredQQFriend:
                param.put("shareType", "QQ好友");
                break;
            case R.id.shredQQSpace:
                param.put("shareType", "QQ空间");
                break;
            case R.id.shredWeibo:
                param.put("shareType", "微博");
                break;
            case R.id.shredMoments:
                param.put("shareType", "朋友圈");
                break;
        }
        param.put("sharePattern", "直接分享");
        MobclickAgentUtils.onEvent(param);
    }

    private static void setIcon(Activity activity, TextView textView, int res) {
        // setCompoundDrawables draws with the drawable's existing bounds, so they are first set to
        // its minimum size. The icon goes in the top slot, above the text.
        Drawable drawable = activity.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 链接分享
     */
    public static Dialog sharedWebDialog(Map<String, Object> map, NoticeInterface noticeInterface) {
        // Share sheet for an arbitrary web page, with url, title, des and imgUrl taken from the
        // map. It hides the blacklist button and the whole delete row, and it shares directly
        // without shredRequest or analytics.
        Activity activity = (Activity) map.get("activity");
        String url = (String) map.get("url");
        String title = (String) map.get("title");
        String des = (String) map.get("des");
        String imgUrl = (String) map.get("imgUrl");
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.shred_dialog_layout, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        LinearLayout shredDelete = view.findViewById(R.id.shredDeleteLinear);
        TextView shredBlacklist = view.findViewById(R.id.shredBlacklist);
        shredBlacklist.setVisibility(View.INVISIBLE);
        //隐藏删除栏
        shredDelete.setVisibility(View.GONE);
        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.shredWeChart:
                    // A missing WeChat client returns before the trailing dismiss, so the sheet
                    // stays open. The Weibo and QQ checks break instead, so the sheet closes.
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mm")) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        return;
                    }
                    // WeChat friends, Qzone and Moments build the same web card with title,
                    // description and an imgUrl thumbnail.
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription(des);
                    web.setThumb(new UMImage(activity, imgUrl));
                    new ShareAction(activity)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                    break;
                case R.id.shredWeibo:
                    if (!SystemUtils.isAppInstall(activity, "com.sina.weibo")) {
                        ToastUtil.showAnimToast(activity, "请先安装微博客户端再分享");
                        break;
                    }
                    // Weibo shares the loaded bitmap with the title and URL joined as plain text.
                    BitmapUtil.getBitmapFromUrl(imgUrl, new BitmapUtil.OnBitmapCallback() {
                        @Override
                        public void onBitmapCallback(Bitmap bitmap) {
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.SINA)
                                    .withMedia(new UMImage(activity, bitmap))
                                    .withText(title + url)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    });
                    break;
                case R.id.shredQQFriend:
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mobileqq")) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        break;
                    }
                    web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription(des);
                    web.setThumb(new UMImage(activity, imgUrl));
                    // QQ hands the prepared card and the shared listener to
                    // BitmapUtil.returnBitMap, as in shredRequest.
                    new BitmapUtil().returnBitMap(activity, imgUrl, web, SHARE_MEDIA.QQ, shareListener);
                    break;
                case R.id.shredQQSpace:
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mobileqq")) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        break;
                    }
                    web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription(des);
                    web.setThumb(new UMImage(activity, imgUrl));
                    new ShareAction(activity)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(shareListener)
                            .share();
                    break;
                case R.id.shredMoments:
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mm")) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        return;
                    }
                    web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription(des);
                    web.setThumb(new UMImage(activity, imgUrl));
                    new ShareAction(activity)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        };
        view.findViewById(R.id.shredCancel).setOnClickListener(listener);
        view.findViewById(R.id.shredWeChart).setOnClickListener(listener);
        view.findViewById(R.id.shredMoments).setOnClickListener(listener);
        view.findViewById(R.id.shredWeibo).setOnClickListener(listener);
        view.findViewById(R.id.shredQQFriend).setOnClickListener(listener);
        view.findViewById(R.id.shredQQSpace).setOnClickListener(listener);
        return dialog;
    }

    /**
     * 商品详情页分享
     */
    public static Dialog sharedShopDetailDialog(Map<String, Object> map, NoticeInterface noticeInterface) {
        // Product share sheet. Every card uses a fixed recommendation line as its description.
        // Weibo loads the first entry of imgUrlList, so that list must be non-empty; the other
        // platforms use imgUrl. Every missing-client path dismisses before it returns.
        Activity activity = (Activity) map.get("activity");
        String url = (String) map.get("url");
        String title = (String) map.get("title");
        String imgUrl = (String) map.get("imgUrl");
        List<String> imgUrlList = (List<String>) map.get("imgUrlList");
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.shred_dialog_layout, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        LinearLayout shredDelete = view.findViewById(R.id.shredDeleteLinear);
        TextView shredBlacklist = view.findViewById(R.id.shredBlacklist);
        shredBlacklist.setVisibility(View.INVISIBLE);
        //隐藏删除栏
        shredDelete.setVisibility(View.GONE);
        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.shredWeChart:
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mm")) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        dialog.dismiss();
                        return;
                    }
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription("推荐这个商品给你，快来宠年年抢购吧~");
                    web.setThumb(new UMImage(activity, imgUrl));
                    new ShareAction(activity)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .share();
                    break;
                case R.id.shredWeibo:
                    if (!SystemUtils.isAppInstall(activity, "com.sina.weibo")) {
                        ToastUtil.showAnimToast(activity, "请先安装微博客户端再分享");
                        dialog.dismiss();
                        return;
                    }
                    BitmapUtil.getBitmapFromUrl(imgUrlList.get(0), new BitmapUtil.OnBitmapCallback() {
                        @Override
                        public void onBitmapCallback(Bitmap bitmap) {
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.SINA)
                                    .withMedia(new UMImage(activity, bitmap))
                                    .withText("推荐" + title + "给你，快来宠年年抢购吧～" + url + " （分享自@宠年年）")
                                    .setCallback(shareListener)
                                    .share();
                        }
                    });
                    break;
                case R.id.shredQQFriend:
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mobileqq")) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        dialog.dismiss();
                        return;
                    }
                    web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription("推荐这个商品给你，快来宠年年抢购吧~");
                    web.setThumb(new UMImage(activity, imgUrl));
                    new BitmapUtil().returnBitMap(activity, imgUrl, web, SHARE_MEDIA.QQ, shareListener);
                    break;
                case R.id.shredQQSpace:
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mobileqq")) {
                        ToastUtil.showAnimToast(activity, "请先安装QQ客户端再分享");
                        dialog.dismiss();
                        return;
                    }
                    web = new UMWeb(url);
                    web.setTitle(title);
                    // Qzone replaces the recommendation line with spaces.
                    web.setDescription("    ");
                    web.setThumb(new UMImage(activity, imgUrl));
                    new ShareAction(activity)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(shareListener)
                            .share();
                    break;
                case R.id.shredMoments:
                    if (!SystemUtils.isAppInstall(activity, "com.tencent.mm")) {
                        ToastUtil.showAnimToast(activity, "请先安装微信客户端再分享");
                        dialog.dismiss();
                        return;
                    }
                    web = new UMWeb(url);
                    web.setTitle(title);
                    // Moments gets no description, only the title and the thumbnail.
                    web.setThumb(new UMImage(activity, imgUrl));
                    new ShareAction(activity)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .share();
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        };
        view.findViewById(R.id.shredCancel).setOnClickListener(listener);
        view.findViewById(R.id.shredWeChart).setOnClickListener(listener);
        view.findViewById(R.id.shredMoments).setOnClickListener(listener);
        view.findViewById(R.id.shredWeibo).setOnClickListener(listener);
        view.findViewById(R.id.shredQQFriend).setOnClickListener(listener);
        view.findViewById(R.id.shredQQSpace).setOnClickListener(listener);
        return dialog;
    }


    public static Dialog showRecommendDialog(Activity activity, int isFollow, DialogInterface dialogInterface) {
        // Feed item menu. The one, two and three buttons call brd, noInterest and noCheckAuthor;
        // every tap, cancel included, dismisses afterwards.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_more_child_home, null, false);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle).setView(inflate).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawable(null);
        window.setAttributes(attributes);
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_popup_more_one:
                    dialogInterface.brd();
                    break;
                case R.id.tv_popup_more_two:
                    dialogInterface.noInterest();
                    break;
                case R.id.tv_popup_more_three:
                    dialogInterface.noCheckAuthor();
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        };

        inflate.findViewById(R.id.tv_popup_more_cancel).setOnClickListener(listener);
        TextView tvNoLook = inflate.findViewById(R.id.tv_popup_more_three);
        tvNoLook.setOnClickListener(listener);
        inflate.findViewById(R.id.tv_popup_more_two).setOnClickListener(listener);
        inflate.findViewById(R.id.tv_popup_more_one).setOnClickListener(listener);
        // isFollow 1 relabels the third option as unfollow the author. The callback is
        // noCheckAuthor either way.
        if (isFollow == 1) {
            tvNoLook.setText("取消关注作者");
        } else {
            tvNoLook.setText("不看作者");
        }
        return dialog;
    }

    /**
     * 弹框，单选提示框
     */
    public static Dialog showOneSelectDialog(Context context, String title, String selectBtnTxt, DialogHintInterface hintInterface) {
        // Centred notice with one button. The 100 px side padding is raw pixels, not dp. The
        // button dismisses first and then reports DIALOG_CANCEL. Back and outside taps close the
        // dialog without any callback.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_one_select, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);

        TextView oneSelectContent = view.findViewById(R.id.oneSelectContent);
        TextView oneSelectButton = view.findViewById(R.id.oneSelectButton);

        oneSelectContent.setText(title);
        oneSelectButton.setText(selectBtnTxt);

        oneSelectButton.setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.oneSelectButton:
                    dialog.dismiss();
                    hintInterface.dialogCallBack(DIALOG_CANCEL);
                    break;
            }
        });
        return dialog;
    }

    /**
     * 弹框，拉黑
     */
    public static Dialog showBlackListConfirmDialog(Context context, String title, String content, String btnTxt, View.OnClickListener clickListener) {
        // Confirm dialog with a title. Cancel dismisses without telling the caller. Confirm runs
        // the caller's listener before dismissing, so the listener runs while the dialog is still
        // showing.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_two_select_black_btn, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);

        TextView oneSelectTitle = view.findViewById(R.id.oneSelectTitle);
        TextView oneSelectContent = view.findViewById(R.id.oneSelectContent);
        TextView oneSelectButton = view.findViewById(R.id.oneSelectButton);
        TextView cancelSelectButton = view.findViewById(R.id.cancelSelectButton);

        cancelSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        oneSelectContent.setText(content);
        oneSelectTitle.setText(title);
        oneSelectButton.setText(btnTxt);

        oneSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                dialog.dismiss();
            }
        });

        return dialog;
    }


    /**
     * 弹框，单选提示框
     */
    public static Dialog showBlackListConfirmDialog(Context context, String content, String btnTxt, View.OnClickListener clickListener) {
        // Variant without a title, with only a confirm button, in the same order: listener first,
        // then dismiss.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_one_select_black_btn, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);

        TextView oneSelectContent = view.findViewById(R.id.oneSelectContent);
        TextView oneSelectButton = view.findViewById(R.id.oneSelectButton);

        oneSelectContent.setText(content);
        oneSelectButton.setText(btnTxt);

        oneSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                dialog.dismiss();
            }
        });

        return dialog;
    }


    public static Dialog showMobileDialog(Activity activity, int type, DialogHintInterface dialogHintInterface) {
        // Shared confirm dialog whose texts and confirm action depend on the calling activity's
        // class. The first matching instanceof branch wins, and an activity that matches none
        // keeps the layout's default texts. type refines the meaning for a few screens.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_mobile_block, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);
        TextView mobileBlockTitle = view.findViewById(R.id.mobileBlockTitle);
        TextView mobileBlockCancel = view.findViewById(R.id.mobileBlockCancel);
        TextView mobileBlockAffirm = view.findViewById(R.id.mobileBlockAffirm);
        if (activity instanceof ResetVerifyActivity) {
            mobileBlockTitle.setText(R.string.txt_mobile_title);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof OpinionBackActivity) {
            mobileBlockTitle.setText(R.string.txt_opinion_back);
            mobileBlockCancel.setText(R.string.txt_no);
            mobileBlockAffirm.setText(R.string.txt_yes);//是否退出意见反馈
        } else if (activity instanceof SettingActivity) {
            mobileBlockTitle.setText(R.string.txt_log_out_hint);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
            // Only the logout screens recolour the two buttons.
            mobileBlockCancel.setTextColor(activity.getResources().getColor(R.color.color_FF666666));
            mobileBlockAffirm.setTextColor(activity.getResources().getColor(R.color.color_FF272928));
        } else if (activity instanceof BindPhoneActivity) {
            mobileBlockTitle.setText(R.string.txt_log_out_hint);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
            mobileBlockCancel.setTextColor(activity.getResources().getColor(R.color.color_FF666666));
            mobileBlockAffirm.setTextColor(activity.getResources().getColor(R.color.color_FF272928));
        } else if (activity instanceof AccountActivity) {
            mobileBlockTitle.setText(R.string.txt_exit_wx);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_relieve_bind_wx);//解除微信绑定
        } else if (activity instanceof UserInfoActivity) {
            mobileBlockTitle.setText(R.string.txt_sex_not_edit);//性别不可编辑
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof EditUserInfoActivity) {//编辑用户资料
            mobileBlockTitle.setText(R.string.txt_sex_not_edit);//性别不可编辑
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof TikTok2Activity) {
            // type 1 shows the delete title and 2 the blacklist title; other values keep the
            // layout's title.
            if (type == 1) {
                mobileBlockTitle.setText(R.string.txt_delete_article);//删除动态
            } else if (type == 2) {
                mobileBlockTitle.setText(R.string.txt_blacklist_title);//拉黑
            }

            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof SearchActivity) {
            mobileBlockTitle.setText(R.string.txt_delete_article);//删除动态
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof EditRecordActivity) {
            mobileBlockTitle.setText(R.string.txt_delete_article);//删除动态
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof UserHomePageActivity) {
            mobileBlockTitle.setText(R.string.txt_blacklist_title);//拉黑
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof EditPublishContentActivity) {
            mobileBlockTitle.setText(R.string.txt_is_save_draft);//是否保存到草稿箱
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof EditRePublishContentActivity) {
            mobileBlockTitle.setText(R.string.txt_back_no_save);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof EditPetInfoActivity) {
            mobileBlockTitle.setText(R.string.txt_back_no_save_edit_pet);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof AddPetActivity) {
            mobileBlockTitle.setText(R.string.txt_back_no_save_edit_pet);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof AddTodoActivity) {
            mobileBlockTitle.setText(R.string.txt_back_no_save_edit_pet);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof EditTodoActivity) {
            mobileBlockTitle.setText(R.string.txt_back_no_save_edit_pet);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof MainActivity) {
            // Both branches set the same texts, so type 100 does not change the wording.
            if (type == 100) {
                mobileBlockTitle.setText(R.string.txt_cancel_publish);
                mobileBlockCancel.setText(R.string.txt_cancel);
                mobileBlockAffirm.setText(R.string.txt_affirm);
            } else {
                mobileBlockTitle.setText(R.string.txt_cancel_publish);
                mobileBlockCancel.setText(R.string.txt_cancel);
                mobileBlockAffirm.setText(R.string.txt_affirm);
            }
        } else if (activity instanceof EditorVideoActivity) {
            mobileBlockTitle.setText(R.string.txt_back_no_save);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        } else if (activity instanceof EditorImageActivity) {
            mobileBlockTitle.setText(R.string.txt_back_no_save);
            mobileBlockCancel.setText(R.string.txt_cancel);
            mobileBlockAffirm.setText(R.string.txt_affirm);
        }

        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.mobileBlockCancel:
                    // Only EditPublishContentActivity hears about cancel, as DIALOG_CANCEL; every
                    // other screen just closes.
                    if (activity instanceof EditPublishContentActivity) {
                        dialogHintInterface.dialogCallBack(DIALOG_CANCEL);
                    } else {
                        dialog.dismiss();
                    }
                    break;
                case R.id.mobileBlockAffirm:
                    // Some screens are acted on directly through their own methods: password
                    // verification, finish, logOut, cancelWxBind, selectMan or selectGirl, and
                    // setBlackList. The rest receive DIALOG_CONFIRM, except TikTok2Activity with
                    // type 2, which reports 2.
                    if (activity instanceof ResetVerifyActivity) {//前往验证密码页面
                        activity.startActivity(new Intent(activity, PwdVerifyActivity.class));
                    } else if (activity instanceof OpinionBackActivity) {//意见反馈退出页面
                        activity.finish();
                    } else if (activity instanceof SettingActivity) {//设置页面退出登录
                        ((SettingActivity) activity).logOut();
                    } else if (activity instanceof BindPhoneActivity) {//点击退出按钮退出绑定页面
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof AccountActivity) {//解除微信绑定
                        ((AccountActivity) activity).cancelWxBind();
                    } else if (activity instanceof UserInfoActivity) {//性别不可更改
                        // type 1 selects male and 2 selects female; other values do nothing.
                        if (type == 1) {//选择男
                            ((UserInfoActivity) activity).selectMan();
                        } else if (type == 2) {//选择女
                            ((UserInfoActivity) activity).selectGirl();
                        }
                    } else if (activity instanceof EditUserInfoActivity) {//性别不可更改
                        if (type == 1) {//选择男
                            ((EditUserInfoActivity) activity).selectMan();
                        } else if (type == 2) {//选择女
                            ((EditUserInfoActivity) activity).selectGirl();
                        }
                    } else if (activity instanceof TikTok2Activity) {
                        if (type == 1) {//删除
                            dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                        } else if (type == 2) {//拉黑
                            dialogHintInterface.dialogCallBack(2);
                        }

                    } else if (activity instanceof SearchActivity) {//删除
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof UserHomePageActivity) {//拉黑
                        // Only type 1 triggers setBlackList; other types just close.
                        if (type == 1) {
                            ((UserHomePageActivity) activity).setBlackList();
                        }

                    } else if (activity instanceof EditPublishContentActivity) {//退出编辑页面
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof EditRePublishContentActivity) {//退出编辑页面
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof EditPetInfoActivity) {//退出编辑宠物资料页面
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof AddPetActivity) {//退出添加宠物
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof AddTodoActivity) {//退出添加待办
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof EditTodoActivity) {//退出编辑待办
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof MainActivity) {//取消发布
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof EditorVideoActivity) {//退出编辑
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof EditorImageActivity) {//退出编辑
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    } else if (activity instanceof EditRecordActivity) {//删除
                        dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    }
                    break;
            }
            // The callbacks above run while the dialog is still showing; it is dismissed once they
            // return.
            dialog.dismiss();
        };
        mobileBlockCancel.setOnClickListener(listener);
        mobileBlockAffirm.setOnClickListener(listener);
        return dialog;
    }


    public static Dialog showMobileDialog(Activity activity, String content, boolean cancelable, DialogHintInterface dialogHintInterface) {
        // Generic confirm dialog with caller text. Cancel reports DIALOG_CANCEL and confirm
        // reports DIALOG_CONFIRM, and both then dismiss. cancelable governs back and outside taps,
        // which close the dialog without any callback.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_mobile_block, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);
        TextView mobileBlockTitle = view.findViewById(R.id.mobileBlockTitle);
        TextView mobileBlockCancel = view.findViewById(R.id.mobileBlockCancel);
        TextView mobileBlockAffirm = view.findViewById(R.id.mobileBlockAffirm);
        mobileBlockTitle.setText(content);
        mobileBlockCancel.setText("取消");
        mobileBlockAffirm.setText("确认");
        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.mobileBlockCancel:
                    dialogHintInterface.dialogCallBack(DIALOG_CANCEL);
                    break;
                case R.id.mobileBlockAffirm:
                    dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    break;
            }
            dialog.dismiss();
        };
        mobileBlockCancel.setOnClickListener(listener);
        mobileBlockAffirm.setOnClickListener(listener);
        return dialog;
    }

    /**
     * 删除确认弹框
     *
     * @param activity:上下文
     */
    public static Dialog showDeleteDialog(Activity activity, int type, DialogHintInterface dialogHintInterface) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Data binding gives typed fields for the same popup_mobile_block views that the other
        // confirm dialogs look up by id.
        PopupMobileBlockBinding mobileBlockBinding = DataBindingUtil.inflate(layoutInflater, R.layout.popup_mobile_block, null, false);
        View view = mobileBlockBinding.getRoot();

        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);

        // The title names pet deletion only on EditPetInfoActivity; every other screen gets the
        // delete-post title. The confirm label keeps the layout text.
        if (activity instanceof EditPetInfoActivity) {//删除宠物
            mobileBlockBinding.mobileBlockTitle.setText(R.string.txt_delete_pet);//删除宠物
            mobileBlockBinding.mobileBlockCancel.setText(R.string.txt_cancel);
        } else {
            mobileBlockBinding.mobileBlockTitle.setText(R.string.txt_delete_article);//删除动态
            mobileBlockBinding.mobileBlockCancel.setText(R.string.txt_cancel);
        }

        View.OnClickListener listener = otherView -> {
            switch (otherView.getId()) {

                case R.id.mobileBlockCancel:
                    dialog.dismiss();
                    break;
                // Only confirm reaches the callback; both buttons end in dismiss.
                case R.id.mobileBlockAffirm:
                    dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    break;
            }
            dialog.dismiss();
        };
        mobileBlockBinding.mobileBlockCancel.setOnClickListener(listener);
        mobileBlockBinding.mobileBlockAffirm.setOnClickListener(listener);
        return dialog;
    }


    /**
     * Forced-logout notice shown on the activity FinishActivityManager reports as current. Its
     * button posts "loginOut" on the default EventBus and closes the dialog.
     */
    public static Dialog showLogOutDialog() {
        //获取上下文
        Activity activity = FinishActivityManager.getManager().currentActivity();

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        PopupGetOutLineBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.popup_get_out_line,
                null, false);
        View view = binding.getRoot();
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();

        // Overrides the builder's cancelable flag, and the key listener also consumes back, so
        // only the button closes this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;//默认返回 false，即不主动处理
        });
        // The dialog is shown only when the current activity is not finishing. ApiConfig.isLogOut
        // is false while it is up and true otherwise, and the button sets it back to true.
        if (!getActivity(activity).isFinishing()) {
            ApiConfig.isLogOut = false;
            dialog.show();
        } else {
            ApiConfig.isLogOut = true;
        }


        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Side padding of 52 dp on each edge narrows the centred dialog.
        window.getDecorView().setPadding(DisplayUtil.dp2px(52), 0, DisplayUtil.dp2px(52), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);

        View.OnClickListener listener = otherView -> {
            switch (otherView.getId()) {
                case R.id.getOutLineBt:
                    //退出登录
                    EventBus.getDefault().post("loginOut");
                    // Reset after posting so the flag reads true once the logout notice has been
                    // answered.
                    ApiConfig.isLogOut = true;
                    dialog.dismiss();
                    break;
            }
        };

        binding.getOutLineBt.setOnClickListener(listener);
        return dialog;
    }


    private static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until it finds an Activity. It returns null when the chain
        // ends at a context that is not an Activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof Activity)
            return (Activity) context;

        return null;
    }


    /**
     * The current comment menu. showCommentDialog replaces it, and dismissCommentDialog closes it
     * from outside.
     */
    private static Dialog commentDialog;

    public static void dismissCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }

    }

    public static Dialog showCommentDialog(Activity activity, Map<String, Object> map, CommentMoreInterface commentMoreInterface) {
        // Closing any earlier instance first keeps at most one comment menu open through this
        // field.
        dismissCommentDialog();

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        PupupCommentMoreBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.pupup_comment_more, null, false);
        View view = binding.getRoot();
        commentDialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        commentDialog.show();
        Window window = commentDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(DisplayUtil.dip2px(activity, 16), 0, DisplayUtil.dip2px(activity, 16), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        commentDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);

        String memberId = (String) map.get("memberId");
        String id = (String) map.get("id");
        // position is cast and unboxed, so the map must contain it.
        int position = (int) map.get("position");
        // Compares the user id stored in SPUtil with the comment author: a match means the user's
        // own comment, shown as delete; otherwise report. The tap handler repeats the same
        // comparison, so the label and the action stay in step.
        if (SPUtil.getString("id").equals(memberId)) {
            binding.commentMoreReportDeleteIcon.setImageResource(R.mipmap.dynamic_delete_black);//更改删除或举报icon图标
            binding.commentMoreReportDeleteText.setText(R.string.txt_delete);
        } else {
            binding.commentMoreReportDeleteIcon.setImageResource(R.mipmap.dynamic_report_black);
            binding.commentMoreReportDeleteText.setText(R.string.txt_report);
        }
        binding.commentMoreReportDeleteOut.setOnClickListener(v -> {
            if (SPUtil.getString("id").equals(memberId)) {//判断是否是自己的评论，删除评论
                commentMoreInterface.itemClickDelete(position);
            } else {//举报评论
                commentMoreInterface.itemClickReport(position);
            }

            commentDialog.dismiss();
        });

        // Every dismissal, including back or an outside tap, sets ApiConfig.isCommentClick back to
        // true.
        commentDialog.setOnDismissListener(dialog -> ApiConfig.isCommentClick = true);
        return commentDialog;
    }


    public static Dialog showExitCircleDialog(Activity activity, DialogHintInterface dialogHintInterface) {
        // Confirm dialog for leaving a circle. Only confirm reports to the caller, with
        // DIALOG_CONFIRM.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_mobile_block, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);
        TextView mobileBlockTitle = view.findViewById(R.id.mobileBlockTitle);
        TextView mobileBlockCancel = view.findViewById(R.id.mobileBlockCancel);
        TextView mobileBlockAffirm = view.findViewById(R.id.mobileBlockAffirm);
        mobileBlockTitle.setText(R.string.txt_exit_circle);
        mobileBlockCancel.setText(R.string.txt_cancel);
        mobileBlockAffirm.setText(R.string.txt_affirm);
        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.mobileBlockCancel:
                    dialog.dismiss();
                    break;
                case R.id.mobileBlockAffirm:
                    dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);
                    break;
            }
            dialog.dismiss();
        };
        mobileBlockCancel.setOnClickListener(listener);
        mobileBlockAffirm.setOnClickListener(listener);
        return dialog;
    }

    public static Dialog showFollowDialog(Activity activity, DialogHintInterface dialogHintInterface) {
        // Unfollow confirm dialog. Its confirm button reports DIALOG_CANCEL (0), not
        // DIALOG_CONFIRM; the setFollowListener adapter below ignores the value either way.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_mobile_block, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);
        TextView mobileBlockTitle = view.findViewById(R.id.mobileBlockTitle);
        TextView mobileBlockCancel = view.findViewById(R.id.mobileBlockCancel);
        TextView mobileBlockAffirm = view.findViewById(R.id.mobileBlockAffirm);
        mobileBlockTitle.setText(R.string.txt_cancel_follow_title);
        mobileBlockCancel.setText(R.string.txt_cancel);
        mobileBlockAffirm.setText(R.string.txt_affirm);
        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.mobileBlockCancel:
                    dialog.dismiss();
                    break;
                case R.id.mobileBlockAffirm:
                    dialogHintInterface.dialogCallBack(DIALOG_CANCEL);
                    break;
            }
            dialog.dismiss();
        };
        mobileBlockCancel.setOnClickListener(listener);
        mobileBlockAffirm.setOnClickListener(listener);
        return dialog;
    }


    /**
     * 点赞数弹框
     *
     * @param activity
     * @param count
     * @param dialogHintInterface
     * @return
     */
    public static Dialog showLikeCountDialog(Activity activity, String count, DialogHintInterface dialogHintInterface) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_like_count, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(inflate)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 270/350 of the screen in integer arithmetic, so a 1080 px screen gives
        // 1080*270/350 = 833 px.
        attributes.width = ScreenUtils.getScreenWidth(activity) * 270 / 350;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);

        TextView tv_likeCount = inflate.findViewById(R.id.tv_likeCount);
        TextView tv_likeCountText = inflate.findViewById(R.id.tv_likeCountText);
        TextView tv_likeCountConfirm = inflate.findViewById(R.id.tv_likeCountConfirm);

        // A count with a unit is split into number and unit label, on the basis that the unit is
        // the last character. "3.5w" shows 3.5 and W, and "2亿" shows 2 and 亿; a plain count is
        // shown whole with the unit label removed.
        if (count.contains("w") || count.contains("W")) {
            tv_likeCountText.setVisibility(View.VISIBLE);
            tv_likeCountText.setText("W");
            count = count.substring(0, count.length() - 1);
            tv_likeCount.setText(count);
        } else if (count.contains("亿")) {
            tv_likeCountText.setVisibility(View.VISIBLE);
            tv_likeCountText.setText("亿");
            count = count.substring(0, count.length() - 1);
            tv_likeCount.setText(count);
        } else {
            tv_likeCountText.setVisibility(View.GONE);
            tv_likeCount.setText(count);
        }

        tv_likeCountConfirm.setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_likeCountConfirm:
                    dialog.dismiss();
                    break;

                default:
                    dialog.dismiss();
                    break;
            }

        });

        return dialog;
    }


    /**
     * 版本更新弹框
     */
    public static Dialog showVersionUpdateDialog(Activity activity, VersionModel data, MainPresenter mainPresenter, DialogHintInterface dialogHintInterface) {
        // Version update dialog that back and outside taps cannot close. The release notes arrive
        // as one string split on '$' into list rows, and the update button always reports
        // DIALOG_CONFIRM to the caller.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_version_update, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(inflate)
                .setCancelable(false)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);
        ImageView versionUpdateIcon = inflate.findViewById(R.id.versionUpdateIcon);
        ImageView versionUpdateClose = inflate.findViewById(R.id.versionUpdateClose);
        TextView versionUpdateTitle = inflate.findViewById(R.id.versionUpdateTitle);
        RecyclerView versionUpdateRecycler = inflate.findViewById(R.id.versionUpdateRecycler);
        TextView versionUpdateBt = inflate.findViewById(R.id.versionUpdateBt);
        TextView versionUpdateApkSize = inflate.findViewById(R.id.versionUpdateApkSize);
        // status 1 leaves the close icon at the layout's default visibility, 2 shows it, and 3
        // hides it while keeping its space.
        if (data.result.status == 1) {//必须更新
        } else if (data.result.status == 2) {//可更新，可忽略
            versionUpdateClose.setVisibility(View.VISIBLE);
        } else if (data.result.status == 3) {//强制更新
            versionUpdateClose.setVisibility(View.INVISIBLE);
        }

        List<String> list = new ArrayList<>();
        // The list is filled after setAdapter and then pushed with setNewData.
        VersionAdapter adapter = new VersionAdapter(activity, list, mainPresenter);
        versionUpdateRecycler.setLayoutManager(new LinearLayoutManager(activity));
        versionUpdateRecycler.setAdapter(adapter);
        String content = data.result.content;
        // split takes a regex, so the dollar sign is escaped; "Fixes$Speed" becomes two rows.
        String[] split = content.split("\\$");
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }

        adapter.setNewData(list);

        String versionName = data.result.versionName;
        String title = "发现新版本" + versionName;
        SpannableString spannableString = new SpannableString(title);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_main_color));
        // The fixed prefix is five characters long, so the span from 5 to the end colours only the
        // version name. With "2.1" the title has 8 characters and indices 5 to 8 are coloured.
        spannableString.setSpan(colorSpan, 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        versionUpdateTitle.setText(spannableString);

        String size = data.result.appSize;
        versionUpdateApkSize.setText("更新包大小：" + size);

        // Replaces the manager set above with one that caps the list height. Each item is measured
        // and the heights are summed. Below 20*55 = 1100 px the list is 20*6 = 120 px tall;
        // otherwise it is 270 px. Width comes from the width spec, so ten 60 px rows (600 px) give
        // 120 px.
        versionUpdateRecycler.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onMeasure(@NonNull RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                int itemCount = state.getItemCount();
                int maxHeight = 0;
                int width = 0;
                for (int i = 0; i < itemCount; i++) {
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        measureChild(view, widthSpec, heightSpec);
                        int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                        int measuredHeight = view.getMeasuredHeight();
                        if (width <= measuredWidth) {
                            width = measuredWidth;
                        }
                        maxHeight += measuredHeight;
                    }
                }

                int itemHeight_20 = 20;
                int maxHeightItmeIsShowAll = 55;
                int height = itemHeight_20 * maxHeightItmeIsShowAll;

                if (maxHeight < height) {
                    setMeasuredDimension(width, itemHeight_20 * 6);
                } else {
                    setMeasuredDimension(width, 270);
                }


            }
        });

        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.versionUpdateBt:
                    // The callback fires for every status before any closing logic.
                    dialogHintInterface.dialogCallBack(DIALOG_CONFIRM);

                    // Only the optional update, status 2, counts the dismissal and closes. For
                    // statuses 1 and 3 the dialog stays up after the callback.
                    if (data.result.status == 2) {//可更新或,可忽略
                        addVersionCloseCode();
                        dialog.dismiss();
                    }


                    break;
                case R.id.versionUpdateClose:
                    // Closing through the icon also counts toward VersionClose.
                    addVersionCloseCode();
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        };
        versionUpdateBt.setOnClickListener(listener);
        versionUpdateClose.setOnClickListener(listener);
        return dialog;
    }

    /**
     * Counts dismissals of the optional update in SPUtil key VersionClose, stepping 0 to 1 to 2 to
     * 3. Values of 3 and above are left unchanged.
     */
    private static void addVersionCloseCode() {
        int versionClose = SPUtil.getInt("VersionClose");
        if (versionClose == 0) {
            SPUtil.putInt("VersionClose", 1);
        } else if (versionClose == 1) {
            SPUtil.putInt("VersionClose", 2);
        } else if (versionClose == 2) {
            SPUtil.putInt("VersionClose", 3);
        }
    }

    public static Dialog showBannerDialog(Activity activity, BannerPopupModel.ResultBean resultBean, DialogHintInterface dialogHintInterface) {
        // Promotion popup that back and outside taps cannot close. Tapping the image reports
        // DIALOG_CANCEL and closes; the close icon only closes.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_banner, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(inflate)
                .setCancelable(false)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle5_transparency);
        window.setAttributes(attributes);
        ImageView dialogBannerIcon = inflate.findViewById(R.id.dialogBannerIcon);
        ImageView dialogBannerClose = inflate.findViewById(R.id.dialogBannerClose);

        int radius = 5;

        // Glide loads the background image with corner radius 5, using the default image as both
        // placeholder and error image.
        Glide.with(activity).load(resultBean.backgroundImg)
                .placeholder(R.drawable.default_icon_bg)
                .error(R.drawable.default_icon_bg).apply(new RequestOptions()
                .transform(new GlideRoundTransform(activity, radius))).into(dialogBannerIcon);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialogBannerIcon:
                        dialogHintInterface.dialogCallBack(DIALOG_CANCEL);
                        dialog.dismiss();
                        break;
                    case R.id.dialogBannerClose:
                        dialog.dismiss();
                        break;
                    default:
                }
            }
        };

        dialogBannerIcon.setOnClickListener(listener);
        dialogBannerClose.setOnClickListener(listener);
        return dialog;
    }

    /**
     * 隐私协议提醒弹框
     *
     * @param activity：
     * @param type:               为1时显示二次提醒样式。
     * @param dialogHintInterface
     * @return
     */
    public static Dialog showFirstPolicyRemind(Activity activity, int type, DialogHintInterface dialogHintInterface) {
        // Privacy consent dialog on RemindDialogStyle with a 0.8 dim; it cannot be cancelled.
        // Agree reports 2 and disagree reports 3, each followed by dismiss. The two policy links
        // open a web page and leave the dialog up.
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        PopupPrivacyRemindBinding remindBinding = DataBindingUtil.inflate(layoutInflater, R.layout.popup_privacy_remind, null, false);
        View view = remindBinding.getRoot();
        Dialog dialog = new AlertDialog.Builder(activity, R.style.RemindDialogStyle)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_transparency);
        dialog.getWindow().setDimAmount(0.8f);
        window.setAttributes(attributes);
        ImageView popupIcon = view.findViewById(R.id.popupIcon);
        //首标
        TextView popupFirstTitle = view.findViewById(R.id.popupFirstTitle);
        //次标
        TextView popupSecondTitle = view.findViewById(R.id.popupSecondTitle);
        ImageView tvTip = view.findViewById(R.id.tv_tip);
        TextView popupPolicyOne = view.findViewById(R.id.popupPolicyOne);
        TextView popupPolicyTwo = view.findViewById(R.id.popupPolicyTwo);
        TextView popupPolicyThree = view.findViewById(R.id.popupPolicyThree);
        TextView popupUserAgreement = view.findViewById(R.id.popupUserAgreement);
        TextView popupPrivacyPolicy = view.findViewById(R.id.popupPrivacyPolicy);

        Button popupAgree = view.findViewById(R.id.popupAgree);
        TextView popupDisagree = view.findViewById(R.id.popupDisagree);
        //type为1时切换为二次提醒文案
        if (type == 1) {
            // The second-reminder style swaps the two policy texts, hides the icon and the third
            // policy line, and shows the tip image instead.
            popupIcon.setImageResource(R.drawable.svg_icon_private);
            popupPolicyOne.setText(R.string.txt_policy_second_one);
            popupPolicyTwo.setText(R.string.txt_policy_second_two);
            popupIcon.setVisibility(View.GONE);
            popupPolicyThree.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View otherView) {
                switch (otherView.getId()) {
                    case R.id.popupPrivacyPolicy:
                        StartWebUi.start(activity, ApiConfig.PrivacyPolicy, "隐私政策");
                        break;
                    case R.id.popupUserAgreement:
                        StartWebUi.start(activity, ApiConfig.UserAgreement, "用户协议");
                        break;
                    case R.id.popupAgree:
                        dialogHintInterface.dialogCallBack(2);
                        dialog.dismiss();
                        break;
                    case R.id.popupDisagree:
                        dialogHintInterface.dialogCallBack(3);
                        dialog.dismiss();
                        break;
                    default:

                }
            }
        };
        popupUserAgreement.setOnClickListener(listener);
        popupPrivacyPolicy.setOnClickListener(listener);
        popupAgree.setOnClickListener(listener);
        popupDisagree.setOnClickListener(listener);
        return dialog;
    }

    /**
     * 评论回复点击事件
     *
     * @param context          上下文
     * @param isMy             是否是我的回复
     * @param dialogInterface  接口
     */
    public static Dialog showCommentReply(Activity context, boolean isMy, DialogCommentInterface dialogInterface) {
        // Bottom sheet for a comment. Codes sent: 1 reply, 2 delete for the user's own comment, 3
        // report otherwise, 4 cancel. Every tap reports before the dismiss.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_comment_reply, null);

        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(contentView)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        TextView tvCommentReply = contentView.findViewById(R.id.popupCommentReply);
        TextView tvCommentReportDelete = contentView.findViewById(R.id.popupCommentReportDelete);
        TextView tvCommentCancel = contentView.findViewById(R.id.popupCommentCancel);

        // isMy decides the label here, and the tap handler uses the same flag to pick code 2 or 3.
        if (isMy) {//是否是自己的评论，如果是则显示"删除"
            tvCommentReportDelete.setText(R.string.txt_delete);
        } else {
            tvCommentReportDelete.setText(R.string.txt_report);
        }

        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.popupCommentReply:
                    dialogInterface.dialogCallBack(1);
                    break;
                case R.id.popupCommentReportDelete:
                    if (isMy) {//是否是自己的评论，如果是则显示"删除"
                        dialogInterface.dialogCallBack(2);
                    } else {
                        dialogInterface.dialogCallBack(3);
                    }
                    break;
                case R.id.popupCommentCancel:
                    dialogInterface.dialogCallBack(4);
                    break;
            }
            // Any exception thrown by dismiss is swallowed, so a callback that has already torn
            // down the screen does not break the tap.
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        };
        tvCommentReply.setOnClickListener(listener);
        tvCommentReportDelete.setOnClickListener(listener);
        tvCommentCancel.setOnClickListener(listener);

        return dialog;
    }


    /**
     * Latest ban notice, kept so dismissForbidDialog can close it from elsewhere.
     */
    private static Dialog forbidDialog;

    public static void dismissForbidDialog() {
        if (forbidDialog != null) {
            forbidDialog.dismiss();
        }
    }


    /**
     * Ban or mute notice on the current activity, built like showLogOutDialog. It cannot be
     * cancelled, back is consumed, it is shown only when the activity is not finishing, and it
     * sets ApiConfig.isLogOut the same way. It is stored in forbidDialog even when it is not
     * shown.
     */
    public static Dialog showForbidDialog(String content, String appealType) {

        //获取上下文
        Activity activity = FinishActivityManager.getManager().currentActivity();

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        PopupForbidDialogBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.popup_forbid_dialog,
                null, false);
        View view = binding.getRoot();
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;//默认返回 false，即不主动处理
        });
        if (!getActivity(activity).isFinishing()) {
            ApiConfig.isLogOut = false;
            dialog.show();
        } else {
            ApiConfig.isLogOut = true;
        }
        forbidDialog = dialog;

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width minus 100 dp, leaving 50 dp on each side.
        attributes.width = ScreenUtils.getScreenWidth(activity) - DisplayUtil.dp2px(100);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);

        // appealType "noSpeak" or "disableAccount" picks the title; any other value keeps the
        // layout's title.
        if ("noSpeak".equals(appealType)) {
            binding.forbidTitle.setText("此账号已被禁言");
        } else if ("disableAccount".equals(appealType)) {
            binding.forbidTitle.setText("此账号已被封");
        }
        binding.forbidText.setText(content);

        // Builds the hint as a grey lead-in followed by a bold, coloured, underlined link. Tapping
        // the link opens AppealActivity with the same appealType.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString first = new SpannableString("如果你对处理结果有异议，可");
        first.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_hint_color)), 0, first.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString sencod = new SpannableString("发起申诉");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_main_color));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, AppealActivity.class);
                intent.putExtra("appealType", appealType);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {//显示下划线
                ds.setUnderlineText(true);
            }
        };
        sencod.setSpan(new StyleSpan(Typeface.BOLD), 0, sencod.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sencod.setSpan(colorSpan, 0, sencod.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sencod.setSpan(clickableSpan, 0, sencod.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(first);
        builder.append(sencod);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        binding.forbidHint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.forbidHint.setText(builder);

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.forbidClose:

                    //处于封号的情况下，点击关闭按钮，加上退出登录的操作
                    if ("disableAccount".equals(appealType) && !(activity instanceof LoginActivity) && !(activity instanceof PasswordLoginActivity)) {
                        // Account bans also log out on close, except when the current screen is
                        // one of the two login activities.
                        EventBus.getDefault().post("loginOut");
                    }
                    ApiConfig.isLogOut = true;
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        };

        binding.forbidClose.setOnClickListener(listener);
        return dialog;
    }

    public static Dialog showCameraInterfaceDialog(Context context, DialogCameraInterface dci) {
        // Same sheet as showCameraDialog, but all work is left to the caller: album reports 2 and
        // camera reports 1, both then dismissing; cancel only dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_takephoto_user_info, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle).setView(view).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawable(null);
        window.setAttributes(attributes);
        View.OnClickListener listener = view1 -> {
            switch (view1.getId()) {
                case R.id.goAlbumTv:
                    dci.cameraDialogCallBack(2);
                    dialog.dismiss();
                    break;
                case R.id.goCameraTv:
                    dci.cameraDialogCallBack(1);
                    dialog.dismiss();

                    break;
                case R.id.tv_cancel_user_info:
                    dialog.dismiss();
                    break;
            }
        };
        view.findViewById(R.id.goAlbumTv).setOnClickListener(listener);
        view.findViewById(R.id.goCameraTv).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel_user_info).setOnClickListener(listener);
        return dialog;
    }

    public static Dialog showPetAddRemindType(Activity activity, DialogAddRemindInterface dialogHintInterface) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Bottom input sheet for a custom reminder type. Unlike most dialogs here it is fully
        // configured before show(). The field requests focus and SOFT_INPUT_STATE_VISIBLE is set,
        // so the keyboard opens together with the sheet.
        DialogInputRemindTypeCustomBinding mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_input_remind_type_custom, null, false);
        View view = mBinding.getRoot();
        Dialog dialogRemind = new AlertDialog.Builder(activity, R.style.dialog_center)
                .setView(view)
                .create();

        dialogRemind.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        mBinding.addRemindTypeEdit.requestFocus();
        dialogRemind.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = dialogRemind.getWindow().getWindowManager();
        dialogRemind.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogRemind.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogRemind.getWindow().setAttributes(p);
        dialogRemind.setCancelable(true);
        dialogRemind.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);


        // Input passes through CustomCoinNameFilter built with 12. The watcher enables the confirm
        // button and switches its colour only while the text is non-empty.
        mBinding.addRemindTypeEdit.setFilters(new InputFilter[]{new CustomCoinNameFilter(12)});
        mBinding.addRemindTypeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.addRemindTypeConfirm.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
                    mBinding.addRemindTypeConfirm.setEnabled(true);
                } else {
                    mBinding.addRemindTypeConfirm.setTextColor(activity.getResources().getColor(R.color.app_txt_help_color));
                    mBinding.addRemindTypeConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.addRemindTypeConfirm.setOnClickListener(v -> {
            // The trimmed text must be non-empty; whitespace-only input shows a toast and keeps
            // the sheet open. On success the caller gets the text, the keyboard is closed, the
            // field is cleared and the sheet is dismissed.
            String type = mBinding.addRemindTypeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(type.trim())) {
                ToastUtil.showAnimToast(activity, "自定义内容不能为空");
            } else {
                dialogHintInterface.dialogCallBack(type);
                imm.showSoftInput(mBinding.addRemindTypeEdit, InputMethodManager.SHOW_FORCED);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(mBinding.addRemindTypeEdit.getWindowToken(), 0);
                mBinding.addRemindTypeEdit.setText("");
                dialogRemind.dismiss();
            }
        });
        dialogRemind.show();
        return dialogRemind;
    }

    /**
     * 开启推送弹框
     */
    public static Dialog showOpenPushDialog(Context context, DialogHintInterface hintInterface) {
        // Push prompt that only its close icon dismisses. The cancel flags are set after show and
        // the back key is consumed. The main button reports 0 and leaves closing to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_one_select_open_push, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;//默认返回 false，即不主动处理
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Fixed height of 169 dp converted to pixels.
        attributes.height = DisplayUtil.dp2px(169);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_circle10_white);
        window.setAttributes(attributes);
        view.findViewById(R.id.oneSelectClose).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.oneSelectButton).setOnClickListener(v -> hintInterface.dialogCallBack(0));
        // The tag on the root view lets other code recognise this dialog's content.
        view.setTag("openPushDialog");
        return dialog;
    }


    /**
     * 首页引导
     */
    public static Dialog showGuideTipDialog(Activity activity, float y, boolean cancelable, int type, View.OnClickListener listener) {

        // Guide overlay placed at a caller-supplied y. Types 1 and 3 anchor top-left with y
        // measured from the top, and type 2 anchors bottom-left with y measured up from the
        // bottom. Each type reveals one of three images; other types reveal none and keep the
        // default placement.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_guide, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        ImageView iv_pageTodo = view.findViewById(R.id.iv_pageTodo);
        ImageView iv_pageRecord = view.findViewById(R.id.iv_pageRecord);
        ImageView iv_pageMine = view.findViewById(R.id.iv_pageMine);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (type == 1) {
            window.setGravity(Gravity.START | Gravity.TOP);
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.y = (int) y;
            iv_pageTodo.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.y = (int) y;
            iv_pageRecord.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            window.setGravity(Gravity.START | Gravity.TOP);
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.y = (int) y;
            iv_pageMine.setVisibility(View.VISIBLE);
        }
        window.setAttributes(attributes);


        // Tapping the overlay closes it and then forwards the tap to the caller.
        view.findViewById(R.id.ll_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        return dialog;
    }

    public static Dialog show30ThingsDialog(Activity activity, ThirtyThingsListModel.Result result, boolean isRecord, View.OnClickListener onClickListener) {
        // Action sheet for a checklist item. isFinished 0 shows a mark-done label and any other
        // value an undo label; isRecord 0 shows a go-record label and any other value a
        // view-record label. Finish and record go straight to the caller's listener without
        // dismissing; cancel dismisses and then forwards.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_finish_things, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        LinearLayout llPopupFinish = view.findViewById(R.id.llPopupFinish);
        // isRecord shows or hides the whole finish-and-record row.
        if (isRecord) {
            llPopupFinish.setVisibility(View.VISIBLE);
        } else {
            llPopupFinish.setVisibility(View.GONE);
        }
        TextView popupFinish = view.findViewById(R.id.popupFinish);
        TextView popupRecord = view.findViewById(R.id.popupRecord);
        if (result.isFinished == 0) {
            popupFinish.setText("已完成");
        } else {
            popupFinish.setText("取消完成");
        }
        if (result.isRecord == 0) {
            popupRecord.setText("去记录");
        } else {
            popupRecord.setText("查看记录");
        }

        popupFinish.setOnClickListener(onClickListener);
        popupRecord.setOnClickListener(onClickListener);
        view.findViewById(R.id.popupCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickListener.onClick(v);
            }
        });
        return dialog;
    }

    public static Dialog showPublishDialog(Activity activity, View.OnClickListener onClickListener) {
        // Publish chooser. The camera, album and text rows go straight to the caller's listener,
        // which decides whether to close. Cancel dismisses first and then forwards its tap as
        // well.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_publish_list, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        LinearLayout llPublishCamera = view.findViewById(R.id.llPublishCamera);
        LinearLayout llPublishAlbum = view.findViewById(R.id.llPublishAlbum);
        LinearLayout llPublishText = view.findViewById(R.id.llPublishText);


        llPublishCamera.setOnClickListener(onClickListener);
        llPublishAlbum.setOnClickListener(onClickListener);
        llPublishText.setOnClickListener(onClickListener);

        view.findViewById(R.id.popupCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClickListener.onClick(view);
            }
        });
        return dialog;
    }

    public static Dialog showPublishExitDialog(Activity activity, boolean isShow, View.OnClickListener onClickListener) {
        // Exit chooser for the publish flow. isShow shows or hides the re-edit option together
        // with its divider. Option taps go straight to the listener; cancel dismisses and then
        // forwards.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_publish_exit_list, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        TextView tvReEdit = view.findViewById(R.id.tvReEdit);
        TextView tvSaveExit = view.findViewById(R.id.tvSaveExit);
        TextView tvNotSave = view.findViewById(R.id.tvNotSave);

        tvReEdit.setOnClickListener(onClickListener);
        tvSaveExit.setOnClickListener(onClickListener);
        tvNotSave.setOnClickListener(onClickListener);
        if (isShow) {
            view.findViewById(R.id.tvReEdit).setVisibility(View.VISIBLE);
            view.findViewById(R.id.viewDividerEdit).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tvReEdit).setVisibility(View.GONE);
            view.findViewById(R.id.viewDividerEdit).setVisibility(View.GONE);
        }

        view.findViewById(R.id.popupCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClickListener.onClick(view);
            }
        });
        return dialog;
    }

    public static Dialog showTopicContent(Activity activity, TopicNoteModel  model) {
        // Topic intro sheet; model.result must be non-null. The header icon is loaded only when
        // its URL is non-empty.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_topic_content, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        ImageView ivTopicHeader = view.findViewById(R.id.ivTopicHeader);
        TextView tvTopicTitle = view.findViewById(R.id.tvTopicTitle);
        TextView tvTopicCount = view.findViewById(R.id.tvTopicCount);
        EditText etTopicContent = view.findViewById(R.id.etTopicContent);
        view.findViewById(R.id.ivTopicClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!PetStringUtils.isEmpty(model.result.icon)){
            // GIF icons, detected by the file suffix in lower or upper case, are loaded with asGif
            // so they animate.
            if (model.result.icon.endsWith("gif")||model.result.icon.endsWith("GIF")) {
                Glide.with(activity).asGif().load(model.result.icon).error(R.drawable.default_topic_icon_bg)
                        .placeholder(R.drawable.default_topic_icon_bg).into(ivTopicHeader);
            } else {
                Glide.with(activity).load(model.result.icon).error(R.drawable.default_topic_icon_bg)
                        .placeholder(R.drawable.default_topic_icon_bg).into(ivTopicHeader);
            }
            // The outline provider and clipToOutline together round the header image corners at 18
            // dp, whatever Glide loads into it.
            ivTopicHeader.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0 , 0, view.getWidth(), view.getHeight(), DisplayUtil.dp2px(18));
                }
            });
            ivTopicHeader.setClipToOutline(true);
        }
        tvTopicTitle.setText(model.result.name);
        etTopicContent.setText(model.result.description);
        // The count line shows only for positive totals; 12 becomes "12记录".
        if (model.result.topicTotal > 0) {
            tvTopicCount.setText(String.format("%d记录", model.result.topicTotal));
            tvTopicCount.setVisibility(View.VISIBLE);
        } else {
            tvTopicCount.setVisibility(View.GONE);
        }
        return dialog;
    }

    public static Dialog showPermissionSettingDialog(Activity activity, String title, String content, View.OnClickListener onClickListener) {
        // Explains a denied permission in a 270 dp wide dialog. The settings button dismisses
        // before running the caller's listener. However the dialog closes, the dismiss listener
        // removes the permission tip view.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_permission_selected, null);
        Dialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attributes.width = DisplayUtil.dp2px(270);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        TextView tvPermissionTitle = view.findViewById(R.id.tvPermissionTitle);
        TextView tvPermissionContent = view.findViewById(R.id.tvPermissionContent);
        tvPermissionTitle.setText(title);
        tvPermissionContent.setText(content);
        view.findViewById(R.id.tvPermissionCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tvPermissionToSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClickListener.onClick(view);
            }
        });
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                if (null != activity) {
                    MetaPermissionUtils.removePermissionTipView(activity);
                }
            }
        });
        return dialog;
    }

    /**
     * 取消关注弹框的确认回调
     */
    public interface setFollowListener extends DialogHintInterface {
        /**
         * Adapter that turns every dialogCallBack result into setDialogDismissListened(null).
         * Implementers handle this one method and never see the int code or a view.
         */
        void setDialogDismissListened(View v);

        @Override
        default void dialogCallBack(int type) {
            setDialogDismissListened(null);
        }
    }
}
