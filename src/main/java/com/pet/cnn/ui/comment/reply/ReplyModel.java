/*
 * Holds one reply under a comment as the server sends it, plus list-position and display flags set
 * on the client. It can travel between Android components as a Parcelable, where the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. As a
 * MultiItemEntity it tells a multi-type list adapter which row layout to use: type 1 for the
 * header row that expands more replies, type 2 for a normal reply.
 */
package com.pet.cnn.ui.comment.reply;

import android.os.Parcel;
import android.os.Parcelable;

import com.recycler.baseholder.entity.MultiItemEntity;

public class ReplyModel implements Parcelable, MultiItemEntity {
    public String id;
    public String commentId;
    //当前用户
    public String fromMemberId;
    //回复的用户id
    public String toMemberId;
    public String content;
    public String parentId;
    public int status;
    public int delFlag;
    public String createBy;
    public int isRead;
    public String createTime;
    public Object updateBy;
    public Object updateTime;
    public boolean isLiked;
    public String fromNickName;
    public String fromAvatar;
    public String toNickName;
    public String toAvatar;
    public String toRemarks;
    public String fromRemarks;
    public Object liked;
    public String likedCountText;
    /**
     * Count and flag for further replies beyond those shown; hasNextCount survives parcelling but
     * hasNext does not.
     */
    public int hasNextCount;
    public boolean hasNext;
    //父位置
    public int position;
    //子位置
    public int childPosition;

    //是否需要一键展开投诉列表 头部为true 正常为false
    public boolean isHeadMoreData = false;
    //是否换行
    public int isLineFeed = 0;


    public ReplyModel() {
    }

    @Override
    public String toString() {
        return "ReplyModel{" +
                "id='" + id + '\'' +
                ", position='" + position + '\'' +
                ", childPosition='" + childPosition + '\'' +
                ", commentId='" + commentId + '\'' +
                ", fromMemberId='" + fromMemberId + '\'' +
                ", toMemberId='" + toMemberId + '\'' +
                ", content='" + content + '\'' +
                ", parentId=" + parentId +
                ", status=" + status +
                ", delFlag=" + delFlag +
                ", createBy='" + createBy + '\'' +
                ", isRead=" + isRead +
                ", createTime='" + createTime + '\'' +
                ", updateBy=" + updateBy +
                ", updateTime=" + updateTime +
                ", isLiked=" + isLiked +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", toNickName='" + toNickName + '\'' +
                ", toAvatar='" + toAvatar + '\'' +
                ", toRemarks='" + toRemarks + '\'' +
                ", remarks='" + fromRemarks + '\'' +
                ", liked=" + liked +
                ", likedCountText='" + likedCountText + '\'' +
                ", hasNext='" + hasNext + '\'' +
                ", hasNextCount='" + hasNextCount + '\'' +
                ", isLineFeed='" + isLineFeed + '\'' +
                '}';
    }


    /**
     * Reads fields back in the same sequence writeToParcel wrote them. Swapping two reads of the
     * same kind would silently put values in the wrong fields, and a mismatch of kinds would
     * misread everything after it. updateBy, updateTime, liked, hasNext and isHeadMoreData are not
     * in the parcel, so a recreated copy holds null or false for them, and getItemType on it
     * returns 2.
     */
    protected ReplyModel(Parcel in) {
        position = in.readInt();
        childPosition = in.readInt();
        id = in.readString();
        commentId = in.readString();
        fromMemberId = in.readString();
        toMemberId = in.readString();
        content = in.readString();
        parentId = in.readString();
        status = in.readInt();
        delFlag = in.readInt();
        createBy = in.readString();
        isRead = in.readInt();
        createTime = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isLiked = in.readByte() != 0;
        fromNickName = in.readString();
        fromAvatar = in.readString();
        toNickName = in.readString();
        toAvatar = in.readString();
        toRemarks = in.readString();
        likedCountText = in.readString();
        fromRemarks = in.readString();
        hasNextCount = in.readInt();
        isLineFeed = in.readInt();
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel; newArray only allocates,
     * leaving each slot null.
     */
    public static final Creator<ReplyModel> CREATOR = new Creator<ReplyModel>() {
        @Override
        public ReplyModel createFromParcel(Parcel in) {
            return new ReplyModel(in);
        }

        @Override
        public ReplyModel[] newArray(int size) {
            return new ReplyModel[size];
        }
    };

    @Override
    public int getItemType() {
        // Example: a header row built with isHeadMoreData = true reports 1, and every other reply
        // reports 2.
        return isHeadMoreData ? 1 : 2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // position and childPosition go first; keep this list and the Parcel constructor in
        // lockstep when adding or removing a field.
        dest.writeInt(position);
        dest.writeInt(childPosition);
        dest.writeString(id);
        dest.writeString(commentId);
        dest.writeString(fromMemberId);
        dest.writeString(toMemberId);
        dest.writeString(content);
        dest.writeString(parentId);
        dest.writeInt(status);
        dest.writeInt(delFlag);
        dest.writeString(createBy);
        dest.writeInt(isRead);
        dest.writeString(createTime);
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeString(fromNickName);
        dest.writeString(fromAvatar);
        dest.writeString(toNickName);
        dest.writeString(toAvatar);
        dest.writeString(toRemarks);
        dest.writeString(likedCountText);
        dest.writeString(fromRemarks);
        dest.writeInt(hasNextCount);
        dest.writeInt(isLineFeed);
    }
}
