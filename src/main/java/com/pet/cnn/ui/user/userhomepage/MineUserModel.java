/*
 * Holds one member id, posted as an event.
 */
package com.pet.cnn.ui.user.userhomepage;

/**
 * Event posted when the Mine tab's member changes; the child lists reload for this id.
 */
public class MineUserModel {

    /**
     * Public and set only through the constructor.
     */
    public String id;

    public MineUserModel(String id) {
        this.id = id;
    }
}
