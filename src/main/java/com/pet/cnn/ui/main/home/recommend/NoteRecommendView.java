/*
 * View contract for the recommend presenter; each method gets one reply, and some also get the
 * caller's context passed back unchanged.
 */
package com.pet.cnn.ui.main.home.recommend;

import com.pet.cnn.base.baseview.IBaseView;

public interface NoteRecommendView extends IBaseView {

    void homeRecommendData(NoteRecommendModel noteRecommendModel);

    void joinActivity(JoinActivityModel joinActivityModel, NoteRecommendModel.ResultBean.ActivityModel activityModel, int isLogin);

    void bannerHome(BannerHomeModel bannerHomeModel);

    void bannerDragFloat(BannerHomeModel bannerHomeModel);

    void isValid(BannerIsValidModel bannerIsValidModel, BannerHomeModel.ResultBean recordsBean);

}
