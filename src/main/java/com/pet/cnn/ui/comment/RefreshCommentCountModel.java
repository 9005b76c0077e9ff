/*
 * Pairs an article id with its comment total and display text. The three-argument constructor
 * fills all fields; the empty one leaves them null and zero so they can be set one by one.
 */
package com.pet.cnn.ui.comment;

public class RefreshCommentCountModel {

    public String articleId;
    public int totalCount;
    public String totalCountText;

    public RefreshCommentCountModel() {
    }

    public RefreshCommentCountModel(String articleId, int totalCount, String totalCountText) {
        this.articleId = articleId;
        this.totalCount = totalCount;
        this.totalCountText = totalCountText;
    }

    @Override
    public String toString() {
        return "RefreshCommentCount{" +
                "articleId='" + articleId + '\'' +
                ", totalCount=" + totalCount +
                ", totalCountText='" + totalCountText + '\'' +
                '}';
    }
}
