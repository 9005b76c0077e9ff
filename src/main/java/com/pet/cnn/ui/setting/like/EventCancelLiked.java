/*
 * Carries the ids of posts whose like was cancelled, as one list set by the sender and read by
 * receivers.
 */
package com.pet.cnn.ui.setting.like;

import java.util.List;

/**
 * EventBus event: the posts whose like was cancelled elsewhere, so the list drops them.
 */
public class EventCancelLiked {

    /**
     * Null until setArticleIds is called; the list reference is kept as given.
     */
    private List<String> articleIds;

    public List<String> getArticleIds() {
        return articleIds;
    }

    public void setArticleIds(List<String> articleIds) {
        this.articleIds = articleIds;
    }
}
