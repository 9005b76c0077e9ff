/*
 * Carries the ids of posts whose collection was cancelled, as one list set by the sender and read
 * back by each receiver.
 */
package com.pet.cnn.ui.setting.collect;

import java.util.List;

/**
 * EventBus event: the posts whose collection was cancelled elsewhere, so the list drops them.
 */
public class EventCancelCollect {

    /**
     * Null until setArticleIds is called; the list is stored by reference, not copied.
     */
    private List<String> articleIds;

    public List<String> getArticleIds() {
        return articleIds;
    }

    public void setArticleIds(List<String> articleIds) {
        this.articleIds = articleIds;
    }
}
