/*
 * Callbacks through which the note detail screen receives each request result: the recommendation
 * list, like and collect outcomes, note and topic details, comment sending, domain lookup, article
 * deletion and the privacy change, each delivered as its response model.
 */
package com.pet.cnn.ui.detail;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public interface NoteDetailView extends IBaseView {

    void recommendList(NoteRecommendModel model);

    void liked(LikeModel likeModel);

    void noteDetails(NoteDetailModel dynamicListModel);

    void topicDetail(TopicNoteModel topicModel);

    void sendComment(SendCommentModel model);

    void getDomain(GetDomainModel fabulousModel);

    void deleteArticle(DeleteArticleModel deleteArticleModel);

    void collect(CollectModel collectModel);

    void setPrivate(BaseCommonData model);
}
