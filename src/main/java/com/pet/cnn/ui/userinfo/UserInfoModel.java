/*
 * Holds the server's reply to the profile upload: a status envelope with code and message, and
 * under result.member the saved member profile. UserInfoActivity treats code 200 as success and
 * copies member id, nickName, signature, sex, birthday, avatar, area and hasPassword into SPUtil;
 * on any other code it shows message. Both toString methods build a readable dump that is written
 * to the log.
 */
package com.pet.cnn.ui.userinfo;

public class UserInfoModel {

    public boolean success;
    /**
     * Shown as a toast by UserInfoActivity when code is not 200.
     */
    public String message;
    /**
     * Compared against 200 in UserInfoActivity.uploadMsg to decide success.
     */
    public int code;
    /**
     * Wraps the member profile, read as result.member.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "UserInfoModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public MemberBean member;

        /**
         * Member profile fields, of which the activity reads only a few; the fields typed Object
         * hold values of no fixed type.
         */
        public static class MemberBean {

            public String id;
            public String memberName;
            public String realname;
            public String avatar;
            public String birthday;
            /**
             * Cached under "sex" by the activity, which itself sends 1 or 2.
             */
            public int sex;
            public String email;
            public String phone;
            public String signature;
            public boolean isLocked;
            public int loginFailureCount;
            public String mobile;
            public int point;
            public String nickName;
            public String memberRank;
            /**
             * Cached under "hasPassword" after a successful upload.
             */
            public boolean hasPassword;
            public boolean isThirdLogin;
            public Object thirdCnnOpenId;
            public Object balance;
            public int constellation;
            public Object personalityAutograph;
            public Object badge;
            public boolean status;
            public String createTime;
            public String updateTime;
            public boolean isFirst;
            public Object likedCount;
            public Object commentCount;
            public Object fansCount;
            public Object followCount;
            public Object feedCount;
            public Object gainLikedCount;
            public Object isEachFollow;
            public String constellationText;
            public int followStatus;
            public String area;

            /**
             * Quotes hasPassword like a string although it is a boolean, so the output reads
             * hasPassword='true'.
             */
            @Override
            public String toString() {
                return "MemberBean{" +
                        "id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", realname='" + realname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", sex=" + sex +
                        ", email='" + email + '\'' +
                        ", phone='" + phone + '\'' +
                        ", signature='" + signature + '\'' +
                        ", isLocked=" + isLocked +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", memberRank='" + memberRank + '\'' +
                        ", hasPassword='" + hasPassword + '\'' +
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
                        ", followCount=" + followCount +
                        ", feedCount=" + feedCount +
                        ", gainLikedCount=" + gainLikedCount +
                        ", isEachFollow=" + isEachFollow +
                        ", constellationText='" + constellationText + '\'' +
                        ", followStatus=" + followStatus +
                        ", area='" + area + '\'' +
                        '}';
            }
        }
    }
}
