/*
 * Base subscriber for requests. It keeps the view it was given, hides that view's loading and logs
 * the error on failure, and does nothing on completion.
 */
package com.pet.cnn.base.component;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.util.logs.PetLogs;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * The subscriber of every request: subclasses handle onNext, and call super.onError first,
 * which clears the view's loading state. Each caller reports netWorkError itself.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final IBaseView mView;

    protected CommonSubscriber(IBaseView view) {
        this.mView = view;
    }

    @Override
    public void onError(Throwable e) {
        // The view is the one captured at construction, so it stays set even if the presenter
        // detaches later; a null view only logs.
        if (mView != null) {
            mView.hideLoading();
        }
        PetLogs.s("  request failed " + e);
    }

    @Override
    public void onComplete() {
    }
}
