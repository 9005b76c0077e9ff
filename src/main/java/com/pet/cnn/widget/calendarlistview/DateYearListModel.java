/*
 * Holds a reply as public fields: a status flag, a message and a code, plus a result with a list
 * of entries, each pairing a day with an image address.
 */
package com.pet.cnn.widget.calendarlistview;

import java.util.List;

/**
 * The days of a year that have posts, with each day's picture.
 */
public class DateYearListModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;

    public static class ResultBean {

        public List<PushBean> dateList;

        public static class PushBean {
            /** The day, "yyyy-MM-dd". */
            public String pushDate;
            public String imageUrl;
        }
    }
}
