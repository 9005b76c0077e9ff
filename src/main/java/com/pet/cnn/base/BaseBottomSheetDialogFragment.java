package com.pet.cnn.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;

/**
 * A bottom sheet page, built as BaseFragment: binds getRootViewId, creates the presenter and runs
 * initUI and initData. bottomSheetBehavior is the sheet's behaviour once the sheet has started.
 */
public abstract class BaseBottomSheetDialogFragment<B extends ViewDataBinding, P extends BasePresenter>
        extends BottomSheetDialogFragment {

    protected B mBinding;
    protected P mPresenter;
    protected BottomSheetBehavior bottomSheetBehavior;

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
        initUI();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        View parent = (View) getView().getParent();
        if (parent != null && parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
        }
    }

    public abstract int getRootViewId();

    protected abstract P createPresenter();

    public abstract void initUI();

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
