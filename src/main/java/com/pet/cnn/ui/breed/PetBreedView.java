/*
 * Callback the presenter uses to deliver the breed list response.
 */
package com.pet.cnn.ui.breed;

import com.pet.cnn.base.baseview.IBaseView;

public interface PetBreedView extends IBaseView {

    void petBreed(PetBreedListModel petBreedListModel);
}
