package com.pet.cnn.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.util.MobclickAgentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base of every page inside a screen: binds the layout that getRootViewId names, creates the
 * presenter, then runs initUI and initData once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P extends BasePresenter> extends Fragment
        implements IBaseView {

    private static final int REQUEST_SHARE_PERMISSION = 9002;

    public B mBinding;
    protected P mPresenter;
    public EventBus eventBus = EventBus.getDefault();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getRootViewId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // initData may use what initUI set up.
        initUI();
        initData();
    }

    /**
     * The page's layout; every page that is shown names one (MineLikeFragment, which nothing
     * shows, does not).
     */
    public int getRootViewId() {
        return 0;
    }

    protected abstract P createPresenter();

    public abstract void initUI();

    public abstract void initData();

    /**
     * Any object posted on the bus; pages override it for the events they follow.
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

    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Lays the content under the status bar; dark gives the bar dark icons.
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Umeng page statistics of this page: true when it shows, false when it hides.
     */
    protected void umPageAgent(boolean isStart) {
        if (isStart) {
            MobclickAgentUtils.onPageStart(getClass().getSimpleName());
        } else {
            MobclickAgentUtils.onPageEnd(getClass().getSimpleName());
        }
    }

    /**
     * As BaseActivity.requestSharePermission; the answer reaches setSharePermissionResult.
     */
    public void requestSharePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setSharePermissionResult(true);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SHARE_PERMISSION);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
