/*
 * Holds a member info response, the type MePresenter.editSignature hands to MeView: a success
 * flag, message, code and timestamp around a ResultBean with the member's profile. All fields are
 * public and read directly, and toString prints every field, the nested bean included, for the
 * presenter's log lines.
 */
package com.pet.cnn.ui.main.me;

public class MemberInfoModel {
    /**
     * String fields print inside single quotes and all others bare, so a null String shows as
     * 'null' in quotes and a null result as a bare null.
     */
    @Override
    public String toString() {
        return "MemberInfoModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;


    /**
     * One member's profile: identity and contact fields, account flags, social counters with their
     * text forms, and notice status values, all public and read directly.
     */
    public static class ResultBean {
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", memberName='" + memberName + '\'' +
                    ", realname='" + realname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", sex=" + sex +
                    ", email=" + email +
                    ", phone=" + phone +
                    ", signature='" + signature + '\'' +
                    ", isLocked=" + isLocked +
                    ", loginFailureCount=" + loginFailureCount +
                    ", mobile='" + mobile + '\'' +
                    ", area='" + area + '\'' +
                    ", point=" + point +
                    ", nickName='" + nickName + '\'' +
                    ", memberRank=" + memberRank +
                    ", isThirdLogin=" + isThirdLogin +
                    ", thirdCnnOpenId=" + thirdCnnOpenId +
                    ", balance=" + balance +
                    ", constellation=" + constellation +
                    ", hasPassword=" + hasPassword +
                    ", personalityAutograph=" + personalityAutograph +
                    ", badge=" + badge +
                    ", status=" + status +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", isFirst=" + isFirst +
                    ", likedCount=" + likedCount +
                    ", commentCount=" + commentCount +
                    ", fansCount=" + fansCount +
                    ", memberFollowCount=" + memberFollowCount +
                    ", followCount=" + followCount +
                    ", feedCount=" + feedCount +
                    ", gainLikedCount=" + gainLikedCount +
                    ", likedCountText='" + likedCountText + '\'' +
                    ", isEachFollow=" + isEachFollow +
                    ", isPullBlack=" + isPullBlack +
                    ", commentNoticeStatus=" + commentNoticeStatus +
                    ", likedNoticleStatus=" + likedNoticleStatus +
                    ", fansNoticleStatus=" + fansNoticleStatus +
                    ", constellationText='" + constellationText + '\'' +
                    ", followStatus=" + followStatus +
                    ", followCountText=" + followCountText +
                    ", fansCountText=" + fansCountText +
                    ", memberFollowCountText=" + memberFollowCountText +
                    '}';
        }

        public String id;
        public String memberName;
        public String realname;
        public String avatar;
        public String birthday;
        public int sex;
        /**
         * email, phone and several later fields are typed Object, so their values keep whatever
         * form the response delivers and print through their own toString.
         */
        public Object email;
        public Object phone;
        public String signature;
        public boolean isLocked;
        public int loginFailureCount;
        public String mobile;
        public String area;
        public int point;
        public String nickName;
        public Object memberRank;
        public Object isThirdLogin;
        public Object thirdCnnOpenId;
        public Object balance;
        /**
         * constellation is stored as an int, while constellationText is a separate String field.
         */
        public int constellation;
        public boolean hasPassword;
        public Object personalityAutograph;
        public Object badge;
        public boolean status;
        public String createTime;
        public String updateTime;
        public boolean isFirst;
        /**
         * The counters from here on are ints, while likedCountText, followCountText, fansCountText
         * and memberFollowCountText are separate String fields, so a screen can show that text
         * without formatting the number itself.
         */
        public int likedCount;
        public int commentCount;
        public int fansCount;
        public int memberFollowCount;
        public int followCount;
        public int feedCount;
        public int gainLikedCount;
        public String likedCountText;
        public Object isEachFollow;
        public Object isPullBlack;
        /**
         * The three notice statuses are plain ints, kept under the field names exactly as spelled
         * here.
         */
        public int commentNoticeStatus;
        public int likedNoticleStatus;
        public int fansNoticleStatus;
        public String constellationText;
        /**
         * followStatus is an int while isEachFollow and isPullBlack are Object, so those two may
         * hold whatever type the response provides.
         */
        public int followStatus;
        public String followCountText;
        public String fansCountText;
        public String memberFollowCountText;
    }
}
