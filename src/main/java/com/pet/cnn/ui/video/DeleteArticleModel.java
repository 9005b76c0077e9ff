/*
 * Envelope passed to VideoInterfaceView.deleteArticle; result is a plain string.
 */
package com.pet.cnn.ui.video;

public class DeleteArticleModel {

    public boolean success;
    public String message;
    public int code;
    public String result;
    public long timestamp;
}
