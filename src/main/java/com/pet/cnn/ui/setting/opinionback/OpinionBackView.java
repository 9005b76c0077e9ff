/*
 * Delivers the feedback response, or null after a failed request, to the screen.
 */
package com.pet.cnn.ui.setting.opinionback;

import com.pet.cnn.base.baseview.IBaseView;

public interface OpinionBackView extends IBaseView{

    void opinionBack(OpinionBackModel o);
}
