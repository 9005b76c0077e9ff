/*
 * Callbacks through which TikTok2Presenter delivers each server reply to the screen, one per kind
 * of request. The presenter calls them from its subscribers' onNext, so they run only after a
 * request succeeds.
 */
package xyz.doikki.videoplayer.tiktok;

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
import com.pet.cnn.ui.video.videotiktok.TikTokVideoModel;

public interface TikTok2VideoView extends IBaseView {

    /**
     * 收藏
     * @param collect
     */
    void collection(CollectModel collect);

    /**
     * 点赞
     * @param liked
     */
    void liked(LikeModel liked);

    /**
     * 关注
     * @param followModel
     */
    void follow(FollowModel followModel);

    /**
     * result is null when the server returned no items for the next page. page is the page string
     * that was requested.
     */
    void tikTokNext(TikTokVideoModel result,String page);

    /**
     * Same contract as tikTokNext, for the previous page.
     */
    void tikTokPrev(TikTokVideoModel result, String page);

    /**
     * Gets the detail reply still in its BaseData wrapper; its code is not checked beforehand.
     */
    void getVideo(BaseData<VideoModel> result);

    void unLiked(BlacklistModel result);

    void deleteArticle(DeleteArticleModel result);

    void sendComment(SendCommentModel result);
    void topicDetail(TopicNoteModel result);

    void getDomain(GetDomainModel data);

    /**
     * @param data 设置文章是否可用
     */
    void setPrivate(BaseCommonData data);
    /**
     * Gets the watch-video reply as an untyped BaseData, unchecked.
     */
    void watchVideo(BaseData data);
}
