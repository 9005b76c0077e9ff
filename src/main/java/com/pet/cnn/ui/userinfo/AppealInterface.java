/*
 * Single-method callback that hands a BaseData result to its implementer through success.
 */
package com.pet.cnn.ui.userinfo;

import com.pet.cnn.base.BaseData;

public interface AppealInterface {

    void success(BaseData model);
}
