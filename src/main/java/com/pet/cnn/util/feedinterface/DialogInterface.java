/*
 * Callbacks for the three feedback choices on recommended content.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 推荐内容的反馈弹框：不感兴趣、不看作者等
 */
public interface DialogInterface {

    void brd();

    void noCheckAuthor();

    void noInterest();
}
