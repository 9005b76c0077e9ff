/*
 * Holds one parsed response from the like-notification endpoints: a status envelope wrapping a
 * page of like records, all in public mutable fields. The presenter checks result and
 * result.records before passing the model on, and the adapter reads each RecordsBean to build one
 * row. The toString methods supply the text of the presenter's log lines.
 */
package com.pet.cnn.ui.main.message.like;

import java.util.List;

public class NewlyLikeModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * May be null; the presenter treats a null result the same as an empty page.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "NewlyLikeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * One page of records. A null or empty records list makes the presenter hand null to the view.
     */
    public static class ResultBean {

        public boolean hasNext;
        public boolean isShowButton;
        public int total;
        public List<RecordsBean> records;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "hasNext=" + hasNext +
                    ", isShowButton=" + isShowButton +
                    ", total=" + total +
                    ", records=" + records +
                    '}';
        }

        /**
         * One like notification: who liked (memberId, nickName, remarks, avatar), what was liked
         * (type, commentId, replyId, content) and the post it belongs to (articleId, articleType,
         * img, articleContent).
         */
        public static class RecordsBean {

            public String id;
            public String typeId;
            public String articleId;
            public String commentId;
            public String replyId;
            /**
             * The adapter reads 1, 2 and 3: a like on the post, on a comment and on a reply,
             * matching the handleType each click sends.
             */
            public int type;
            public String createTime;
            public String memberId;
            public String nickName;
            public String remarks;
            public String avatar;
            public String content;
            /**
             * Deletion flag of the liked comment or reply. When it is true the adapter blanks
             * content and ignores clicks on it.
             */
            public boolean delFlag;
            public int isKnowledge;
            public int isdiscuss;
            public Object title;
            public String img;
            /**
             * Only 3 routes to the video screen and always shows the video icon; every other value
             * is opened as a note.
             */
            public int articleType;
            public String articleContent;
            /**
             * Deletion flag of the post, held as an int. The post-area click treats any nonzero
             * value as deleted, while the quoted-content click treats only 1 as deleted.
             */
            public int articleDelFlag;
            public Object video;
            public Object is_read;
            public String toast;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", typeId='" + typeId + '\'' +
                        ", articleId='" + articleId + '\'' +
                        ", commentId=" + commentId +
                        ", replyId=" + replyId +
                        ", type=" + type +
                        ", createTime='" + createTime + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", content='" + content + '\'' +
                        ", delFlag=" + delFlag +
                        ", isKnowledge=" + isKnowledge +
                        ", isdiscuss=" + isdiscuss +
                        ", title=" + title +
                        ", img=" + img +
                        ", articleType=" + articleType +
                        ", articleContent='" + articleContent + '\'' +
                        ", articleDelFlag=" + articleDelFlag +
                        ", video=" + video +
                        ", is_read=" + is_read +
                        ", toast='" + toast + '\'' +
                        '}';
            }
        }
    }
}
