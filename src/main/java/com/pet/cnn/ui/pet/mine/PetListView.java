/*
 * Receives the loaded pet list from the presenter through minePets.
 */
package com.pet.cnn.ui.pet.mine;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * 我的宠物
 */
public interface PetListView extends IBaseView {

    void minePets(PetListModel petListModel);

}
