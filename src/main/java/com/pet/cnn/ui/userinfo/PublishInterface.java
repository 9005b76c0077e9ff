/*
 * Single-method callback that delivers a PublishNoteModel result through success.
 */
package com.pet.cnn.ui.userinfo;

import com.pet.cnn.ui.main.home.PublishNoteModel;

public interface PublishInterface {

    void success(PublishNoteModel model);
}
