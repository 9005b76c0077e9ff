/*
 * Holds the hot search response: a status envelope around a list of entries. Each entry's content
 * becomes a tag label, and its icon string decides whether the tag's icon shows.
 */
package com.pet.cnn.ui.search.page;

import java.util.List;

public class HotSearchModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    public List<ResultBean> result;

    @Override
    public String toString() {
        return "HotSearchModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    public static class ResultBean {

        public String id;
        public String content;
        /**
         * In SearchFlowTagAdapter, only "0" hides the icon and "1" shows it. Other values leave
         * the view's layout visibility.
         */
        public String icon;
        public Object counts;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", content='" + content + '\'' +
                    ", icon=" + icon +
                    ", counts=" + counts +
                    '}';
        }
    }
}
