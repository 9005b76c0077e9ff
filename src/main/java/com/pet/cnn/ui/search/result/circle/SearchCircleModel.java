/*
 * Holds the circle search response: a status envelope wrapping a paged result whose records are
 * the circles shown in the list. The presenter treats a null result or an empty records list as
 * "no results". The fragment compares pages with its own page number to decide when paging ends.
 * The toString methods nest, so logging the whole response prints every record.
 */
package com.pet.cnn.ui.search.result.circle;

import java.util.List;

public class SearchCircleModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * The paging payload. It can be null, and the presenter checks for that before passing the
     * response on.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SearchCircleModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Page metadata plus the rows of the current page.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        /**
         * The total number of pages. When it equals the requested page number, the fragment stops
         * offering load-more.
         */
        public int pages;
        /**
         * The circles on this page. Load-more appends them in order to the fragment's list.
         */
        public List<RecordsBean> records;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    '}';
        }

        /**
         * One circle. The count fields come both as integers and as preformatted text, and the
         * adapter shows only the text forms.
         */
        public static class RecordsBean {

            /**
             * Passed as the "circleId" extra when a row is tapped.
             */
            public String id;
            public String circleImg;
            /**
             * Can contain markup, because the adapter renders it through HtmlUtils.fromHtml.
             */
            public String name;
            public String description;
            public int discussCount;
            public int commentCount;
            public int memberCount;
            public int followStatus;
            public String memberCountText;
            public String commentCountText;
            public String discussCountText;
            public List<?> childrenList;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", circleImg='" + circleImg + '\'' +
                        ", name='" + name + '\'' +
                        ", description='" + description + '\'' +
                        ", discussCount=" + discussCount +
                        ", commentCount=" + commentCount +
                        ", memberCount=" + memberCount +
                        ", followStatus=" + followStatus +
                        ", memberCountText='" + memberCountText + '\'' +
                        ", commentCountText='" + commentCountText + '\'' +
                        ", discussCountText='" + discussCountText + '\'' +
                        ", childrenList=" + childrenList +
                        '}';
            }
        }
    }
}
