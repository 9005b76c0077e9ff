/*
 * Defines the callbacks that pass parsed replies back to a video screen, one method per request
 * and named after it. The requests are the video list, like, unlike, follow, collection, watch,
 * topic detail, comment sending and article deletion. getVideo receives a typed BaseData of
 * VideoModel, while watchVideo receives a raw BaseData.
 */
package com.pet.cnn.ui.video;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.topic.note.TopicNoteModel;

public interface VideoInterfaceView extends IBaseView {
    void getVideo(BaseData<VideoModel> videoModel);
    void liked(LikeModel likeModel);
    void unLiked(BlacklistModel blacklistModel);
    void follow(FollowModel followModel);
    void collection(CollectVideoModel collectVideoModel);
    void watchVideo(BaseData watchVideoModel);
    void topicDetail(TopicNoteModel topicNoteModel);
    void sendComment(SendCommentModel sendCommentModel);
    void deleteArticle(DeleteArticleModel deleteArticleModel);
}
