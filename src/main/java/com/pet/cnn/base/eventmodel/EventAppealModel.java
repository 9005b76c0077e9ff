/*
 * Holds a report type and a report message as public strings; toString prints both in quotes and
 * shows null for any that is unset.
 */
package com.pet.cnn.base.eventmodel;

public class EventAppealModel {

    public String reportType;
    public String reportMessage;

    @Override
    public String toString() {
        return "EventAppealModel{" +
                "reportType='" + reportType + '\'' +
                ", reportMessage='" + reportMessage + '\'' +
                '}';
    }
}
