/*
 * Callbacks for collect, delete or report on a post, by list position.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 动态的更多操作：收藏、删除、举报
 */
public interface DynamicMoreInterface {

    void itemClickCollect(int position);

    void itemClickDelete(int position);

    void itemClickReport(int position);
}
