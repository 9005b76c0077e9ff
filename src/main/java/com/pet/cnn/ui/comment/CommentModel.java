/*
 * Represents one comment as parsed from the server and as bound by CommentAdapter, which also
 * serialises it back to JSON with Gson for the reply screen. It is also a list item: getItemType
 * returns 1 for rows flagged isHeadMoreData and 2 otherwise. Both constructors set the same local
 * defaults: no head-more flag, an empty replyNotSend list, isClickLoadMoreReply false and
 * isLineFeed 0. The hand-written Parcelable carries sixteen scalar fields; member, the reply
 * lists, replyResult and the Object-typed fields are not written, so they come back null or at the
 * constructor defaults.
 */
package com.pet.cnn.ui.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.pet.cnn.ui.comment.notice.ReplyNoticeListModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.recycler.baseholder.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MultiItemEntity so a multi-type adapter can pick a layout from getItemType.
 */
public class CommentModel implements Parcelable, MultiItemEntity {
    /**
     * id : 1142937218114322434
     * memberId : 1096213670356971521
     * articleId : 1140911633076178946
     * content : 11111
     * liked : 0
     * isRead : 1
     * createBy : 1096213670356971521
     * createTime : 2019-06-28 17:59:26
     * updateBy : null
     * updateTime : null
     * delFlag : null
     * isLiked : false
     * replyCount : 1
     * avatar : null
     * replyId : null
     * nickName : null
     * commentCount : 0
     * likedCountText : null
     * authorId : 415553410751627264
     */

    public String id;
    public int position;
    public String memberId;
    public String articleId;
    public String content;
    public int liked;
    public Object isRead;
    public String createBy;
    public String createTime;
    public Object updateBy;
    public Object updateTime;
    public Object delFlag;
    /**
     * Drives the like icon in CommentAdapter and is flipped there after a like request returns.
     */
    public boolean isLiked;
    /**
     * May be null; CommentAdapter guards it when binding but its reply dialog reads remarks and
     * nickName from it.
     */
    public MemberBean member;
    /**
     * Selects how many reply previews the adapter shows: none, one, two, or two plus a total;
     * reply must then hold at least the smaller of replyCount and 2 entries.
     */
    public int replyCount;
    public Object avatar;
    public String replyId;
    public Object nickName;
    public int commentCount;
    /**
     * Display text for the like count; the adapter hides the count when this equals "0".
     */
    public String likedCountText;
    public String commentCountText;
    /**
     * Reply previews, read by index in CommentAdapter.
     */
    public List<ReplyModel> reply;
    /**
     * Starts as an empty list from either constructor.
     */
    public List<ReplyModel> replyNotSend;
    public ReplyNoticeListModel replyResult;
    public String authorId;
    public boolean isHeadMoreData;
    public boolean isClickLoadMoreReply;
    public int isLineFeed;

    /**
     * Gson uses this no-argument constructor when present, so JSON-parsed comments also start with
     * these defaults before fields are filled.
     */
    public CommentModel() {
        isHeadMoreData = false;
        replyNotSend = new ArrayList<>();
        isClickLoadMoreReply = false;
        isLineFeed = 0;
    }

    @Override
    public String toString() {
        return "CommnetBean{" +
                "id='" + id + '\'' +
                ", position='" + position + '\'' +
                ", memberId='" + memberId + '\'' +
                ", articleId='" + articleId + '\'' +
                ", content='" + content + '\'' +
                ", liked=" + liked +
                ", isRead=" + isRead +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy=" + updateBy +
                ", updateTime=" + updateTime +
                ", delFlag=" + delFlag +
                ", isLiked=" + isLiked +
                ", member=" + member +
                ", replyCount=" + replyCount +
                ", avatar=" + avatar +
                ", replyId=" + replyId +
                ", nickName=" + nickName +
                ", commentCount=" + commentCount +
                ", likedCountText='" + likedCountText + '\'' +
                ", reply=" + reply +
                ", replyNotSend=" + replyNotSend +
                ", authorId=" + authorId +
                ", isClickLoadMoreReply=" + isClickLoadMoreReply +
                ", isLineFeed=" + isLineFeed +
                '}';
    }

    /**
     * Defaults are assigned first, then the reads follow; isLineFeed is set to 0 here and
     * overwritten by the last read.
     */
    protected CommentModel(Parcel in) {
        isHeadMoreData = false;
        replyNotSend = new ArrayList<>();
        isClickLoadMoreReply = false;
        isLineFeed = 0;
        // Read order must mirror writeToParcel exactly; adding a field means writing and reading
        // it at the same position.
        position = in.readInt();
        id = in.readString();
        memberId = in.readString();
        articleId = in.readString();
        content = in.readString();
        liked = in.readInt();
        createBy = in.readString();
        createTime = in.readString();
        // isLiked travels as a byte, 1 for true and 0 for false.
        isLiked = in.readByte() != 0;
        replyCount = in.readInt();
        commentCount = in.readInt();
        replyId = in.readString();
        likedCountText = in.readString();
        commentCountText = in.readString();
        authorId = in.readString();
        isLineFeed = in.readInt();
    }

    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel in) {
            return new CommentModel(in);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order: position, id, memberId, articleId, content, liked, createBy, createTime,
        // isLiked, replyCount, commentCount, replyId, likedCountText, commentCountText, authorId,
        // isLineFeed.
        parcel.writeInt(position);
        parcel.writeString(id);
        parcel.writeString(memberId);
        parcel.writeString(articleId);
        parcel.writeString(content);
        parcel.writeInt(liked);
        parcel.writeString(createBy);
        parcel.writeString(createTime);
        parcel.writeByte((byte) (isLiked ? 1 : 0));
        parcel.writeInt(replyCount);
        parcel.writeInt(commentCount);
        parcel.writeString(replyId);
        parcel.writeString(likedCountText);
        parcel.writeString(commentCountText);
        parcel.writeString(authorId);
        parcel.writeInt(isLineFeed);
    }

    @Override
    public int getItemType() {
        // Objects from either constructor report type 2 until isHeadMoreData is set to true.
        return isHeadMoreData ? 1 : 2;
    }

    /**
     * Author profile attached to a comment; it is not Parcelable and is not written by
     * CommentModel.writeToParcel.
     */
    public static class MemberBean {
        /**
         * id : 1096213670356971521
         * realname : null
         * avatar : default/default_avatar_01.png
         * birthday :
         * sex : 0
         * email : null
         * phone : null
         * signature : null
         * diviceid : null
         * isLocked : false
         * lockedDate : null
         * loginDate : 2019-06-28 17:59:20
         * loginFailureCount : 0
         * loginIp : 127.0.0.1
         * point : 20
         * registerIp : null
         * safeKeyExpire : null
         * safeKeyValue : null
         * zipCode : null
         * area :
         * nickName : 我
         * remarks : null
         * memberRank : null
         * isThirdLogin : null
         * thirdCnnOpenId : null
         * thirdUnionId : null
         * balance : null
         * constellation : 0
         * personalityAutograph : null
         * badge : null
         * status : false
         * delFlag : 0
         * createBy : 0
         * createTime : 2019-05-31 14:15:41
         * updateTime : 2019-06-28 17:59:20
         * isFirst : false
         * isSys : false
         * isPullBlack : null
         * article : null
         * followStatus : 0
         */

        public String id;
        public String memberName;
        public String realname;
        public String password;
        public String salt;
        /**
         * Loaded by Glide with a circle crop in the adapter, falling back to the default head
         * image on error.
         */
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
        /**
         * Shown as the comment author's name and used in the reply hint when remarks is empty.
         */
        public String nickName;
        /**
         * When non-empty, replaces nickName in the reply hint.
         */
        public String remarks;
        public Object memberRank;
        public Object isThirdLogin;
        public Object thirdCnnOpenId;
        public Object thirdUnionId;
        public Object balance;
        public int constellation;
        public Object personalityAutograph;
        public Object badge;
        public boolean status;
        public String delFlag;
        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;
        public boolean isFirst;
        public boolean isSys;
        public Object isPullBlack;
        public Object article;
        public int followStatus;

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
                    ", thirdCnnOpenId=" + thirdCnnOpenId +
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
                    ", isFirst=" + isFirst +
                    ", isSys=" + isSys +
                    ", isPullBlack=" + isPullBlack +
                    ", article=" + article +
                    ", followStatus=" + followStatus +
                    '}';
        }
    }
}
