/*
 * Receives fans pages from FansPresenter; null means no rows came back.
 */
package com.pet.cnn.ui.fans;

import com.pet.cnn.base.baseview.IBaseView;

public interface FansView extends IBaseView {
     void getFans(FansModel r);
     void getOtherFans(FansModel r);
}
