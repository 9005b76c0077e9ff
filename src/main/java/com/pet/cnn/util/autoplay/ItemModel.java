/*
 * Pairs a child index with its visible percentage, from 0 to 100. max() uses these pairs to pick
 * the most visible video item.
 */
package com.pet.cnn.util.autoplay;

public class ItemModel {
    public int position ;
    public float percent ;

    public ItemModel(int position, float percent) {
        this.position = position;
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "ItemModel{" +
                "position=" + position +
                ", percent=" + percent +
                '}';
    }
}
