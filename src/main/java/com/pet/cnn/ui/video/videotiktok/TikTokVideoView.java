/*
 * Callbacks that TikTokPresenter calls on the screen, one per request, each taking that request's
 * parsed response. tikTokNext and tikTokPrev also get the requested page string, and a null model
 * when that page had no videos. follow gets a model whose id was set to the requested member.
 * deleteArticle is called only for a response code of 200.
 */
package com.pet.cnn.ui.video.videotiktok;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.VideoModel;

public interface TikTokVideoView extends IBaseView {
    void getVideo(BaseData<VideoModel> baseData);
    void tikTokNext(TikTokVideoModel model, String page);
    void tikTokPrev(TikTokVideoModel v,String page);
    void collection(CollectModel m);
    void follow(FollowModel model);
    void liked(LikeModel m);

    void topicDetail(TopicNoteModel model);
    void watchVideo(BaseData m);
    void getDomain(GetDomainModel model);
    void deleteArticle(DeleteArticleModel m);
    void unLiked(BlacklistModel m);
    void sendComment(SendCommentModel m);
    void setPrivate(BaseCommonData data);

}
