/*
 * Holds the reply to the notification-settings request: a status envelope with success, message,
 * code and timestamp, plus a ResultBean carrying the member's record. Fields are public and named
 * after the reply. MessagePushActivity reads only code, message and the three notice status fields
 * of result. The toString of each class builds a one-line dump, which MessagePushPresenter writes
 * to PetLogs after each reply that arrives.
 */
package com.pet.cnn.ui.setting.messagepush;

public class MessagePushModel {

    public boolean success;
    public String message;
    /**
     * MessagePushActivity treats only 200 as success and does not look at the success flag.
     */
    public int code;
    /**
     * MessagePushActivity reads this whenever code is 200, so a success reply has to carry it.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "MessagePushModel{" +
               "success=" + success +
               ", message='" + message + '\'' +
               ", code=" + code +
               ", result=" + result +
               ", timestamp=" + timestamp +
               '}';
    }

    /**
     * Mirrors the member record in the reply. Object-typed fields accept any value shape and are
     * printed through their own toString, or as null.
     */
    public static class ResultBean {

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
        /**
         * The activity treats 1 as on and anything else as off, copies these three into SPUtil and
         * redraws the switches from them.
         */
        public int commentNoticeStatus;
        /**
         * Spelled differently from the likedsNoticeStatus and fansNoticeStatus keys used for the
         * request and the SPUtil cache; the activity copies values between the two name sets by
         * hand.
         */
        public int likedNoticleStatus;
        public int fansNoticleStatus;
        public boolean isFirst;
        public boolean isSys;
        public Object isPullBlack;
        public Object article;
        public int followStatus;

        /**
         * Apart from the two masked values, every field is printed as it is, with null printed as
         * the text null.
         */
        @Override
        public String toString() {
            // password and salt are masked, this string ends up in the logs
            return "ResultBean{" +
                   "id='" + id + '\'' +
                   ", memberName='" + memberName + '\'' +
                   ", realname='" + realname + '\'' +
                   ", password='" + "***" + '\'' +
                   ", salt='" + "***" + '\'' +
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
    }
}
