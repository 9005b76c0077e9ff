/*
 * Callback receiving the DeletePetModel after a pet is deleted.
 */
package com.pet.cnn.util.feedinterface;

import com.pet.cnn.ui.pet.mine.DeletePetModel;

/**
 * 删除宠物结果
 */
public interface DeletePetInterface {

    void deletePet(DeletePetModel model);
}
