/*
 * Plain holder pairing a key and a title with a PetModel; toString prints all three for logging.
 */
package com.pet.cnn.ui.pet.pethomepage;

import com.pet.cnn.ui.petinfo.PetModel;

public class PetHomePageInfoModel {

    public String key;
    public String title;
    public PetModel petModel;

    public PetHomePageInfoModel(String key, String title, PetModel model) {
        this.key = key;
        this.title = title;
        this.petModel = model;
    }

    @Override
    public String toString() {
        return "PetHomePageInfoModel{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", petModel=" + petModel +
                '}';
    }
}
