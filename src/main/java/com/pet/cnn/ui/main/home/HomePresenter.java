/*
 * Asks the server whether the sign-in entry should show and hands the IsSignInShowModel reply to
 * HomeView.isSignInShow.
 */
package com.pet.cnn.ui.main.home;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.user.userhomepage.IsSignInShowModel;
import com.pet.cnn.util.RxUtils;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Only attaches the view; the sign-in state is asked for by isSignInShow.
     */
    public HomePresenter(HomeView mView) {
        attachView(mView);
    }

    /**
     * Only onNext is overridden, so failures fall to CommonSubscriber's own onError, and no
     * loading indicator is shown or hidden for this request.
     */
    public void isSignInShow() {
        addSubscribe(ApiManager.getApiService().isSignInShow()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<IsSignInShowModel>(mView) {
                    @Override
                    public void onNext(IsSignInShowModel model) {
                        mView.isSignInShow(model);
                    }
                }));
    }

}
