/*
 * Declares the callbacks a dynamic-search screen receives: search results, an article deletion or
 * sent comment tied to a list position, and domain data tagged with a type.
 */
package com.pet.cnn.ui.search.result.dynamic;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public interface SearchDynamicView extends IBaseView {
    void searchDynamic(SearchDynamicModel searchDynamicModel);
    void deleteArticle(DeleteArticleModel deleteArticleModel, int position);
    void sendComment(SendCommentModel commentModel, int position);
    void getDomain(GetDomainModel getDomainModel, int domainType);
}
