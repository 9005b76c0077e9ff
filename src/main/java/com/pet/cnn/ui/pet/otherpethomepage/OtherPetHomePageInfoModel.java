/*
 * One info row: the key picks which PetModel field the adapter shows, the title is its label, and
 * all rows built for a page share the same PetModel.
 */
package com.pet.cnn.ui.pet.otherpethomepage;

import com.pet.cnn.ui.petinfo.PetModel;

public class OtherPetHomePageInfoModel {

    public String key;
    public String title;
    public PetModel petModel;

    public OtherPetHomePageInfoModel(String key, String title, PetModel petModel) {
        this.key = key;
        this.title = title;
        this.petModel = petModel;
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
