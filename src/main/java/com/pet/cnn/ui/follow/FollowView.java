/*
 * Declares no methods; the follow screen relies only on IBaseView's contract.
 */
package com.pet.cnn.ui.follow;

import com.pet.cnn.base.baseview.IBaseView;

public interface FollowView extends IBaseView{
}
