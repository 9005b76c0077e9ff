/*
 * Holds the response to the mobile-change request, in three levels: an envelope with a status code
 * and message, a ResultBean carrying a session token, and a MemberInfoBean with the member's
 * profile. ResetMobilePresenter receives it from the network layer and passes it to
 * ResetMobileActivity. The activity reads only code, message, result.token and
 * result.memberInfo.mobile. The toString methods nest, so the presenter's single log line prints
 * all three levels.
 */
package com.pet.cnn.ui.setting.resetmobile;

//修改新的手机号的bean(新接口)
public class NewResetMobileModel {

    /**
     * Sent by the server alongside code, but the screen branches on code, not on this flag.
     */
    public boolean success;
    /**
     * Shown to the user as a toast when code is not 200, so it is expected to carry a readable
     * reason.
     */
    public String message;
    /**
     * 200 is the only value ResetMobileActivity treats as success; any other value only shows
     * message, and no stored state changes.
     */
    public int code;
    /**
     * Read only when code is 200; the activity then reads result.memberInfo.mobile and
     * result.token directly.
     */
    public ResultBean result;
    public long timestamp;

    /**
     * Concatenates every envelope field, and result is rendered through ResultBean.toString; a
     * null result prints as null.
     */
    @Override
    public String toString() {
        return "NewResetMobileModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Payload of a successful change: the updated member and the token issued with it.
     */
    public static class ResultBean {

        public MemberInfoBean memberInfo;
        public boolean isFirstThirdLogin;
        /**
         * After success the activity saves this under the "token" preference key, replacing the
         * value stored there.
         */
        public String token;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "memberInfo=" + memberInfo +
                    ", isFirstThirdLogin=" + isFirstThirdLogin +
                    ", token='" + token + '\'' +
                    '}';
        }

        /**
         * Profile snapshot returned with the token. Many fields are declared as Object, so they
         * hold whatever type the JSON deserializer maps each value to, and they print through that
         * value's own toString.
         */
        public static class MemberInfoBean {

            public String id;
            public String memberName;
            public String account;
            public int growthScore;
            public String realname;
            public String avatar;
            public Object birthday;
            public Object sex;
            public Object email;
            public Object phone;
            public Object signature;
            public boolean isLocked;
            public boolean isCreator;
            public boolean isUpgrade;
            public int loginFailureCount;
            /**
             * The number as the server recorded it. The activity stores this value, not the text
             * the user typed, under the "phone" preference key.
             */
            public String mobile;
            public String area;
            public int point;
            public String nickName;
            public Object memberRank;
            public boolean hasPassword;
            public Object isThirdLogin;
            public Object thirdCnnOpenId;
            public int balance;
            public Object constellation;
            public Object personalityAutograph;
            public Object badge;
            public boolean status;
            public String createTime;
            public String updateTime;
            public boolean isFirst;
            public Object likedCount;
            public Object commentCount;
            public Object fansCount;
            public Object memberFollowCount;
            public Object followCount;
            public Object feedCount;
            public Object gainLikedCount;
            /**
             * Preformatted display text, kept as a String beside the Object-typed likedCount.
             */
            public String likedCountText;
            public Object isEachFollow;
            public Object isPullBlack;
            public int commentNoticeStatus;
            public int likedNoticleStatus;
            public int fansNoticleStatus;
            public Object is_read;
            public Object flId;
            public Object memberId;
            public Object constellationText;
            public int followStatus;
            public String followCountText;
            public String memberFollowCountText;
            public String fansCountText;

            /**
             * String fields are wrapped in single quotes and all other fields are left bare. So a
             * null String field prints as 'null' with quotes, while a null Object field prints as
             * null without them.
             */
            @Override
            public String toString() {
                return "MemberInfoBean{" +
                        "id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", account='" + account + '\'' +
                        ", growthScore=" + growthScore +
                        ", realname='" + realname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", birthday=" + birthday +
                        ", sex=" + sex +
                        ", email=" + email +
                        ", phone=" + phone +
                        ", signature=" + signature +
                        ", isLocked=" + isLocked +
                        ", isCreator=" + isCreator +
                        ", isUpgrade=" + isUpgrade +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
                        ", area='" + area + '\'' +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", memberRank=" + memberRank +
                        ", hasPassword=" + hasPassword +
                        ", isThirdLogin=" + isThirdLogin +
                        ", thirdCnnOpenId=" + thirdCnnOpenId +
                        ", balance=" + balance +
                        ", constellation=" + constellation +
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
                        ", is_read=" + is_read +
                        ", flId=" + flId +
                        ", memberId=" + memberId +
                        ", constellationText=" + constellationText +
                        ", followStatus=" + followStatus +
                        ", followCountText='" + followCountText + '\'' +
                        ", memberFollowCountText='" + memberFollowCountText + '\'' +
                        ", fansCountText='" + fansCountText + '\'' +
                        '}';
            }
        }
    }
}
