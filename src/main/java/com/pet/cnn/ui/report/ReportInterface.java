/*
 * Callback that takes a row index; ReportActivity implements it by selecting that row.
 */
package com.pet.cnn.ui.report;

public interface ReportInterface {
    public void check(int position);
}
