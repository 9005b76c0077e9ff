/*
 * Event handled by SearchActivity.onEvent: when eventName is "search", eventContent is used as the
 * search keyword.
 */
package com.pet.cnn.ui.search;

public class SearchEventModel {
    public String eventName;
    public String eventContent;

    @Override
    public String toString() {
        return "SearchEventModel{" +
                "eventName='" + eventName + '\'' +
                ", eventContent='" + eventContent + '\'' +
                '}';
    }
}
