package com.pet.cnn.ui.search.result.knowledge;

import com.pet.cnn.base.baseview.IBaseView;

//百科搜索列表
public interface SearchKnowledgeView extends IBaseView {

    //文章列表
    void searchKnowledge(SearchKnowledgeModel model);

    //百科主题
    void searchKnowledgeTopic(SearchKnowledgeModel model);
}
