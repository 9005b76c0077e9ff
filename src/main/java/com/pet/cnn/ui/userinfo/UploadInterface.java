/*
 * Callback that receives a URL string; UserInfoActivity implements it to get the address of its
 * uploaded avatar.
 */
package com.pet.cnn.ui.userinfo;

public interface UploadInterface {

    void url(String url);
}
