/*
 * The constructor sets only currentPage, so itemIndex and page stay 0 unless assigned.
 */
package com.pet.cnn.ui.main.record.event;

public class EventChangeVpItem {

    public int itemIndex;
    public int page;
    public int currentPage;

    public EventChangeVpItem(int currentPage){
        this.currentPage = currentPage;
    }
}
