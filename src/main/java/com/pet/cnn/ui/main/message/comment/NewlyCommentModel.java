package com.pet.cnn.ui.main.message.comment;

import java.util.List;

public class NewlyCommentModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "NewlyCommentModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {
        public boolean hasNext;
        public int total;
        public List<RecordsBean> records;
        public boolean isShowButton;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "hasNext=" + hasNext +
                    ", isShowButton=" + isShowButton +
                    ", total=" + total +
                    ", records=" + records +
                    '}';
        }

        public static class RecordsBean {
            public String id;
            public String memberId;
            public String articleId;
            public String typeContent;
            public String articleContent;
            public int articleDelFlag;
            public String content;
            public Object liked;
            public String likedCountText;
            public String nickName;
            public String remarks;
            public String articleImg;
            public String typeId;
            public boolean delFlag;
            public boolean typeDelFlag;
            public int isKnowledge;
            public int isdiscuss;
            public Object questionContent;
            public String avatar;
            public String toast;
            public String video;
            public int type;
            public int articleType;
            public Object is_read;
            public String createTime;
            public String commentId;
            public String replyId;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", articleId='" + articleId + '\'' +
                        ", typeContent='" + typeContent + '\'' +
                        ", articleContent='" + articleContent + '\'' +
                        ", articleDelFlag=" + articleDelFlag +
                        ", content='" + content + '\'' +
                        ", liked=" + liked +
                        ", likedCountText='" + likedCountText + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", articleImg='" + articleImg + '\'' +
                        ", typeId='" + typeId + '\'' +
                        ", delFlag=" + delFlag +
                        ", typeDelFlag=" + typeDelFlag +
                        ", isKnowledge=" + isKnowledge +
                        ", isdiscuss=" + isdiscuss +
                        ", questionContent=" + questionContent +
                        ", avatar='" + avatar + '\'' +
                        ", toast='" + toast + '\'' +
                        ", video='" + video + '\'' +
                        ", type=" + type +
                        ", articleType=" + articleType +
                        ", is_read=" + is_read +
                        ", createTime='" + createTime + '\'' +
                        ", commentId='" + commentId + '\'' +
                        ", replyId='" + replyId + '\'' +
                        '}';
            }
        }
    }
}
