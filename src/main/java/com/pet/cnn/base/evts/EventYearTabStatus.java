/*
 * Tab visibility event. canSee is fixed at construction, while toPage stays 0 until setToPage is
 * called.
 */
package com.pet.cnn.base.evts;

public class EventYearTabStatus {

    private int canSee;
    private int toPage;

    public EventYearTabStatus(int canSee) {
        this.canSee = canSee;
    }


    public int getVisible() {
        return canSee;
    }

    public int getToPage() {
        return toPage;
    }

    public void setToPage(int toPage) {
        this.toPage = toPage;
    }

}
