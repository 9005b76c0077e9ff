/*
 * Callback that receives the CheckLoginModel delivered by AppealUtils.checkLogin.
 */
package com.pet.cnn.util.appeal;

import com.pet.cnn.ui.main.main.CheckLoginModel;

public interface AppealSuccessInterface {

    void result(CheckLoginModel model);

}
