package com.pet.cnn.ui.allshoptag;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * desc   :  全部商品    未调接口
 */
public interface AllShopTagView extends IBaseView {


}
