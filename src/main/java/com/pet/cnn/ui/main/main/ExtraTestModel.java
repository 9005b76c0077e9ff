/*
 * Holds one article id, written either through the setter or through the public field directly.
 */
package com.pet.cnn.ui.main.main;

/**
 * One entry of the "extra" list that MainPresenter.addPointTest sends with its analytics event.
 */
public class ExtraTestModel {

    public String articleId;

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
