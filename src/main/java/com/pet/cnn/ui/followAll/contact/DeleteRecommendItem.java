/*
 * Wraps one recommendId string, set by the constructor, in a public field.
 */
package com.pet.cnn.ui.followAll.contact;

public class DeleteRecommendItem {

    public DeleteRecommendItem(String recommendId){
        this.recommendId = recommendId;
    }

    public String recommendId;

}
