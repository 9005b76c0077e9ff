package com.pet.cnn.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.pet.cnn.analytics.utils.DeviceIdUtil;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.ContactUtils;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The base of every screen: binds the layout that getRootViewId names, creates the presenter,
 * keeps the screen on the event bus and in FinishActivityManager while it lives.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity
        implements IBaseView {

    private static final int REQUEST_SHARE_PERMISSION = 9001;

    protected B mBinding;
    protected P mPresenter;
    public EventBus eventBus = EventBus.getDefault();
    /**
     * A screen that sets this is not interrupted by links found on the clipboard.
     */
    protected boolean isBlock;
    /**
     * Reads a link on the clipboard and opens its page; the main screen sets it when it starts.
     */
    public static Consumer<Activity> clipboardReader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getRootViewId());
        mPresenter = createPresenter();
        setApplyWhiteStatusBar(true);
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        FinishActivityManager.getManager().addActivity(this);
    }

    protected abstract int getRootViewId();

    protected abstract P createPresenter();

    /**
     * Any object posted on the bus; screens override it for the events they follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void netWorkError(int type) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        return (T) findViewById(id);
    }

    /**
     * true: a white status bar with dark icons; false: the content reaches under a transparent
     * status bar with light icons.
     */
    protected void setApplyWhiteStatusBar(boolean isDark) {
        if (isDark) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Umeng page statistics for a part of the screen that opens and closes (a drawer).
     */
    protected void switchPage(boolean isShow, String pageName, String eventId) {
        if (isShow) {
            MobclickAgentUtils.onPageStart(pageName);
            MobclickAgentUtils.onEvent(this, eventId);
        } else {
            MobclickAgentUtils.onPageEnd(pageName);
        }
    }

    /**
     * Sharing saves a picture first: asks for storage where the system still has that permission,
     * and reports the answer to setSharePermissionResult.
     */
    public void requestSharePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setSharePermissionResult(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SHARE_PERMISSION);
        }
    }

    protected void setSharePermissionResult(boolean isPermission) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_SHARE_PERMISSION) {
            setSharePermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Reads the phone's contacts and reports them (name and number each) to the server, which
     * matches them with members; reportMailListSuccess follows a report the server took.
     * Needs READ_CONTACTS; without it nothing is read.
     */
    public void startLoadContactList() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContactUtils.getContacts(contactsBeans -> runOnUiThread(() -> reportMailList(contactsBeans)));
    }

    private void reportMailList(ArrayList<ContactUtils.ContactsBean> contactsBeans) {
        List<Map<String, String>> mailList = new ArrayList<>();
        for (ContactUtils.ContactsBean bean : contactsBeans) {
            Map<String, String> mail = new HashMap<>();
            mail.put("mailName", bean.name);
            mail.put("mailPhone", bean.phone);
            mailList.add(mail);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", DeviceIdUtil.getDeviceId());
        map.put("mailList", new Gson().toJson(mailList));
        ApiManager.getApiService().reportMailList(map)
                .compose(RxUtils.rxScheduler())
                .subscribe(new CommonSubscriber<BaseResultModel>(this) {
                    @Override
                    public void onNext(BaseResultModel model) {
                        PetLogs.s("  reportMailList " + model);
                        if (model.success) {
                            ContactUtils.updateCurrentReportTime();
                            reportMailListSuccess();
                        }
                    }
                });
    }

    public void reportMailListSuccess() {
    }

    /**
     * The account screens end the session here.
     */
    public void logOut() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The clipboard can be read only while the window has the focus.
        if (hasFocus && !isBlock && clipboardReader != null) {
            clipboardReader.accept(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        FinishActivityManager.getManager().removeActivity(this);
    }
}
