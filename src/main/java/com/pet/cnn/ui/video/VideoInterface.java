/*
 * A single callback that receives the list position to show.
 */
package com.pet.cnn.ui.video;

public interface VideoInterface {
    void show(int position);
}
