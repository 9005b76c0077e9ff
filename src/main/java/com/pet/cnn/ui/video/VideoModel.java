/*
 * Holds one video or article item as delivered through VideoInterfaceView.getVideo. It carries
 * media links and sizes, counts, audit and status fields, and nested MemberBean, TopicBean,
 * CommentBean and CircleBean objects for its member, topic, comment and circle. progress is the
 * only field with an initial value, and the rest keep Java defaults until set from outside. Many
 * fields are typed Object, so their content has no fixed type and must be checked before casting.
 * Counts appear twice, as an int and as a text string, and nothing here keeps each pair in step.
 */
package com.pet.cnn.ui.video;

import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.widget.tag.TagModel;

import java.util.List;

public class VideoModel {

    /**
     * isLiked and isCollectionArticle are primitive booleans, so they read false until set.
     * Toggling them does not change likedCount or likedCountText.
     */
    public boolean isLiked;
    public boolean isCollectionArticle;

    /**
     * createTime, publishTime, updateTime and releaseTime are plain strings, and the class does no
     * date parsing. Any sort on them is a string comparison unless the caller parses them first.
     */
    public String createTime;
    public String publishTime;
    /**
     * progress is the only field given a start value (0), and toString does not print it.
     */
    public long progress=0;//进度条
    public String id;
    public String title;
    /**
     * Object-typed fields such as this hold whatever value was assigned, with no type check, so
     * readers should test with instanceof before casting.
     */
    public Object uninterested;
    public Object columns;
    public Object source;
    public Object author;
    public Object attribute;
    public Object img;
    public String video;
    public int duration;
    /**
     * thumbnail, thumbnailFrame, thumbnailGif and thumbnailCover are four separate strings; the
     * class does not choose between them, so the caller decides which to show.
     */
    public String thumbnail;
    /**
     * Thumbnail and video sizes are separate int pairs that start at 0. For example, 1280 / 720 as
     * ints gives 1, not about 1.78, and a width of 0 makes int division throw ArithmeticException.
     */
    public int thumbHeight;
    public int thumbWidth;
    public int videoHeight;
    public int videoWidth;
    public Object keyword;
    public Object questionId;
    /**
     * isEvent, isPrivate, isKnowledge and delFlag are ints rather than booleans, so tests must
     * compare values; this class fixes no meaning for them.
     */
    public int isEvent;//是否为活动
    public int commentCount;//评论
    public int articleType;//article_type
    public int isPrivate;//是否私有
    public Object flagIndex;
    public Object describes;
    public String remarks;
    public String content;
    public Object contentScore;

    public Object petId;
    /**
     * topicId and memberId sit beside the nested topic and member beans, and the class does not
     * check that they match.
     */
    public String topicId;
    public String memberId;

    public String createBy;
    public String updateBy;
    public String updateTime;
    /**
     * avatar, sex, nickName and signature duplicate same-named fields in member. The two copies
     * are set separately and can hold different values.
     */
    public String avatar;
    public int sex;
    public String nickName;
    public String signature;

    public Object showtime;
    public int status;
    public int isKnowledge;
    public int timeScore;
    public int score;
    public int delFlag;
    public int auditStatus;
    public Object auditTime;
    public String text;
    public String releaseTime;
    public boolean isDateShow;
    public int answerThumbnailType;
    /**
     * imgs is typed to ImgsBean, while tags, pets and comments are List<?> and need checks before
     * use.
     */
    public List<ImgsBean> imgs;
    public List<?> tags;
    public List<?> pets;
    public List<?> comments;
    /**
     * This is another number-and-text pair, and the two fields have no link between them.
     */
    public int totalCount;
    public String totalCountText;
    public Object questionTag;
    public Object questionContent;
    public Object allAnswerCount;
    public Object likedType;
    public Object answerStatus;
    /**
     * member, topic and comment are typed nested beans, while article and author stay Object.
     */
    public MemberBean member;
    public Object article;
    public TopicBean topic;
    public CommentBean comment;
    public Object hasNextAnswer;
    /**
     * articleShareCount has no text field beside it, unlike likedCount and commentCount.
     */
    public int articleShareCount;
    public String likedCountText;
    public String commentCountText;
    public String thumbnailFrame;//gif首帧
    public String thumbnailGif;//gif链接
    public String thumbnailCover;//服务器返回的封面图
    /**
     * Null until set, and left out of toString, so a logged item never shows its circle.
     */
    public CircleBean circleModel;//圈子
    /**
     * productTags is typed to TagModel and is printed by toString.
     */
    public List<TagModel> productTags;
    /**
     * Pairs with likedCountText; because they are independent fields, a local change to the number
     * leaves the text as it was.
     */
    public int likedCount;//点赞数

    /**
     * Log lines from this method begin with ResultBean{. The method leaves out publishTime,
     * progress, duration, isEvent, thumbnailFrame, thumbnailGif, thumbnailCover and circleModel.
     * Nested beans print through their own toString, so one item can produce a long line.
     */
    @Override
    public String toString() {
        return "ResultBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", uninterested=" + uninterested +
                ", columns=" + columns +
                ", source=" + source +
                ", author=" + author +
                ", attribute=" + attribute +
                ", img=" + img +
                ", video='" + video + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", thumbHeight=" + thumbHeight +
                ", thumbWidth=" + thumbWidth +
                ", videoHeight=" + videoHeight +
                ", videoWidth=" + videoWidth +
                ", keyword=" + keyword +
                ", questionId=" + questionId +
                ", showtime=" + showtime +
                ", flagIndex=" + flagIndex +
                ", describes=" + describes +
                ", remarks=" + remarks +
                ", content='" + content + '\'' +
                ", articleType=" + articleType +
                ", status=" + status +
                ", isKnowledge=" + isKnowledge +
                ", isPrivate=" + isPrivate +
                ", timeScore=" + timeScore +
                ", contentScore=" + contentScore +
                ", score=" + score +
                ", delFlag=" + delFlag +
                ", petId=" + petId +
                ", topicId='" + topicId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", auditStatus=" + auditStatus +
                ", createBy='" + createBy + '\'' +
                ", auditTime=" + auditTime +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", nickName='" + nickName + '\'' +
                ", signature='" + signature + '\'' +
                ", isLiked=" + isLiked +
                ", comment=" + comment +
                ", commentCount=" + commentCount +
                ", likedCount=" + likedCount +
                ", likedCountText='" + likedCountText + '\'' +
                ", commentCountText='" + commentCountText + '\'' +
                ", hasNextAnswer=" + hasNextAnswer +
                ", articleShareCount=" + articleShareCount +
                ", isCollectionArticle=" + isCollectionArticle +
                ", questionTag=" + questionTag +
                ", questionContent=" + questionContent +
                ", allAnswerCount=" + allAnswerCount +
                ", likedType=" + likedType +
                ", answerStatus=" + answerStatus +
                ", member=" + member +
                ", article=" + article +
                ", text='" + text + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", isDateShow=" + isDateShow +
                ", answerThumbnailType=" + answerThumbnailType +
                ", topic=" + topic +
                ", imgs=" + imgs +
                ", tags=" + tags +
                ", pets=" + pets +
                ", comments=" + comments +
                ", totalCount=" + totalCount +
                ", totalCountText=" + totalCountText +
                ", productTags=" + productTags +
                '}';
    }

    /**
     * Member record held in VideoModel.member; its toString sits before the fields and prints
     * every field except isEachFollow.
     */
    public static class MemberBean {
        @Override
        public String toString() {
            return "MemberBean{" +
                    "id='" + id + '\'' +
                    ", memberName='" + memberName + '\'' +
                    ", realname='" + realname + '\'' +
                    ", password='" + password + '\'' +
                    ", salt='" + salt + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", sex=" + sex +
                    ", email=" + email +
                    ", phone=" + phone +
                    ", signature='" + signature + '\'' +
                    ", diviceid=" + diviceid +
                    ", isLocked=" + isLocked +
                    ", lockedDate=" + lockedDate +
                    ", loginDate='" + loginDate + '\'' +
                    ", loginFailureCount=" + loginFailureCount +
                    ", loginIp='" + loginIp + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", point=" + point +
                    ", registerIp=" + registerIp +
                    ", safeKeyExpire=" + safeKeyExpire +
                    ", safeKeyValue=" + safeKeyValue +
                    ", zipCode=" + zipCode +
                    ", area='" + area + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", memberRank=" + memberRank +
                    ", isThirdLogin=" + isThirdLogin +
                    ", thirdCnnOpenId='" + thirdCnnOpenId + '\'' +
                    ", thirdUnionId=" + thirdUnionId +
                    ", balance=" + balance +
                    ", constellation=" + constellation +
                    ", personalityAutograph=" + personalityAutograph +
                    ", badge=" + badge +
                    ", status=" + status +
                    ", delFlag='" + delFlag + '\'' +
                    ", createBy='" + createBy + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateBy='" + updateBy + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", commentNoticeStatus=" + commentNoticeStatus +
                    ", likedNoticleStatus=" + likedNoticleStatus +
                    ", fansNoticleStatus=" + fansNoticleStatus +
                    ", isFirst=" + isFirst +
                    ", isSys=" + isSys +
                    ", isPullBlack=" + isPullBlack +
                    ", article=" + article +
                    ", followStatus=" + followStatus +
                    '}';
        }

        public String id;
        public String memberName;
        public String realname;
        public String password;
        public String salt;
        public String avatar;
        public String birthday;
        public int sex;
        public Object email;
        public Object phone;
        public String signature;
        public Object diviceid;
        public boolean isLocked;
        public Object lockedDate;
        public String loginDate;
        public int loginFailureCount;
        public String loginIp;
        public String mobile;
        public int point;
        public Object registerIp;
        public Object safeKeyExpire;
        public Object safeKeyValue;
        public Object zipCode;
        public String area;
        public String nickName;
        public String remarks;
        public Object memberRank;
        public Object isThirdLogin;
        public String thirdCnnOpenId;
        public Object thirdUnionId;
        public Object balance;
        public int constellation;
        public Object personalityAutograph;
        public Object badge;
        /**
         * status is a boolean here but an int in VideoModel, so the same test is written
         * differently for each.
         */
        public boolean status;
        /**
         * delFlag is a String here but an int in VideoModel.
         */
        public String delFlag;
        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;
        public int commentNoticeStatus;
        public int likedNoticleStatus;
        public int fansNoticleStatus;
        public boolean isFirst;
        public boolean isSys;
        /**
         * isPullBlack is the only wrapper Boolean in this bean, so it can be null. Unboxing it in
         * an if test would then throw NullPointerException, and comparing with Boolean.TRUE avoids
         * that.
         */
        public Boolean isPullBlack;
        public Object article;
        /**
         * followStatus is an int with no meaning fixed here; isEachFollow below is a separate
         * boolean.
         */
        public int followStatus;
        public boolean isEachFollow;

    }

    /**
     * Comment record held in VideoModel.comment. Every field except id and the two count texts is
     * Object, so values must be type-checked before use.
     */
    public static class CommentBean {

        public String id;
        public Object memberId;
        public Object articleId;
        public Object content;
        public Object liked;
        public Object isRead;
        public Object createBy;
        public Object createTime;
        public Object updateBy;
        public Object updateTime;
        public Object delFlag;
        public Object isLiked;
        public Object reply;
        public Object member;
        public Object replyCount;
        public Object avatar;
        public Object nickName;
        public Object commentCount;
        public String likedCountText;
        public String commentCountText;

        @Override
        public String toString() {
            return "CommentBean{" +
                    "id=" + id +
                    ", memberId=" + memberId +
                    ", articleId=" + articleId +
                    ", content=" + content +
                    ", liked=" + liked +
                    ", isRead=" + isRead +
                    ", createBy=" + createBy +
                    ", createTime=" + createTime +
                    ", updateBy=" + updateBy +
                    ", updateTime=" + updateTime +
                    ", delFlag=" + delFlag +
                    ", isLiked=" + isLiked +
                    ", reply=" + reply +
                    ", member=" + member +
                    ", replyCount=" + replyCount +
                    ", avatar=" + avatar +
                    ", nickName=" + nickName +
                    ", commentCount=" + commentCount +
                    ", likedCountText='" + likedCountText + '\'' +
                    ", commentCountText='" + commentCountText + '\'' +
                    '}';
        }
    }

    /**
     * Topic record held in VideoModel.topic; delFlag, isShelves and isKnowledge are strings here,
     * whereas VideoModel.isKnowledge is an int.
     */
    public static class TopicBean {

        public String id;
        public Object parentId;
        public String name;
        public String icon;
        public String description;
        public Object topicType;
        public String createTime;
        public String updateTime;
        public String delFlag;
        public String isShelves;
        public String isKnowledge;

        @Override
        public String toString() {
            return "TopicBean{" +
                    "id='" + id + '\'' +
                    ", parentId=" + parentId +
                    ", name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", description='" + description + '\'' +
                    ", topicType=" + topicType +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", delFlag='" + delFlag + '\'' +
                    ", isShelves='" + isShelves + '\'' +
                    ", isKnowledge='" + isKnowledge + '\'' +
                    '}';
        }
    }

    /**
     * Circle record held in VideoModel.circleModel. Each of the discuss, comment, member and new
     * counts is an int kept beside a matching Text string, and the pairs are not linked.
     */
    public static class CircleBean {

        public String id;
        public String circleImg;
        public String name;
        public Object parentId;
        public Object description;
        public Object joinCreateTime;
        public int discussCount;
        public int commentCount;
        public int memberCount;
        public String memberCountText;
        public int followStatus;
        public int newCount;
        public String newCountText;
        public String commentCountText;
        public String discussCountText;
        /**
         * childrenList is List<?>, so its elements carry no type, and toString prints each through
         * its own toString.
         */
        public List<?> childrenList;

        @Override
        public String toString() {
            return "CircleBean{" +
                    "id='" + id + '\'' +
                    ", circleImg='" + circleImg + '\'' +
                    ", name='" + name + '\'' +
                    ", parentId=" + parentId +
                    ", description=" + description +
                    ", joinCreateTime=" + joinCreateTime +
                    ", discussCount=" + discussCount +
                    ", commentCount=" + commentCount +
                    ", memberCount=" + memberCount +
                    ", memberCountText='" + memberCountText + '\'' +
                    ", followStatus=" + followStatus +
                    ", newCount=" + newCount +
                    ", newCountText='" + newCountText + '\'' +
                    ", commentCountText='" + commentCountText + '\'' +
                    ", discussCountText='" + discussCountText + '\'' +
                    ", childrenList=" + childrenList +
                    '}';
        }
    }
}
