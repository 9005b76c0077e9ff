/*
 * Holds the login reply used by both phone and third-party login: a success flag, message, numeric
 * code and timestamp around a nested result with the token, a first third-party-login flag and the
 * member's profile. LoginPresenter hands instances to LoginView.sendLogin and logs only success,
 * code and message from them; on a failed phone login it builds one itself with just message set.
 * Every field is public and read or written directly, with no validation and no defaults beyond
 * Java's own.
 */
package com.pet.cnn.ui.login.verify;

public class LoginModel {


    public boolean success;
    public String message;
    public int code;
    /**
     * Null in the model LoginPresenter builds on a phone-login error, where success is false, code
     * is 0 and timestamp is 0, so readers must check success or null before reaching
     * result.memberInfo or the token.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null message prints as message='null',
        // and result is rendered through ResultBean.toString, which puts the token into the
        // output.
        return "LoginModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Carries what a successful login yields; LoginView.sendLogin gets it along with a separate
     * isThirdLogin argument set by which presenter method made the request, independent of
     * isFirstThirdLogin here.
     */
    public static class ResultBean {

        public MemberInfoBean memberInfo;
        public boolean isFirstThirdLogin;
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
         * Flat profile record for the logged-in member. Fields typed Object take whatever value
         * the reply holds and print through their own toString; the int and boolean fields start
         * at 0 and false, so an unset count or flag reads the same as a real zero or false.
         */
        public static class MemberInfoBean {

            public String id;
            public String memberName;
            public int growthScore;
            public String realname;
            public String avatar;
            public String birthday;
            public int sex;
            public Object email;
            public Object phone;
            public String signature;
            public boolean isLocked;
            public boolean isUpgrade;
            public int loginFailureCount;
            public String mobile;
            public String area;
            public int point;
            public String nickName;
            public Object memberRank;
            public boolean hasPassword;
            public Object isThirdLogin;
            public String thirdCnnOpenId;
            public int balance;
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
            public String likedCountText;
            public Object isEachFollow;
            public Object isPullBlack;
            public int commentNoticeStatus;
            public int likedNoticleStatus;
            public int fansNoticleStatus;
            public Object is_read;
            public Object flId;
            public Object memberId;
            public String constellationText;
            public int followStatus;

            @Override
            public String toString() {
                return "MemberInfoBean{" +
                        "id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", growthScore=" + growthScore +
                        ", realname='" + realname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", sex=" + sex +
                        ", email=" + email +
                        ", phone=" + phone +
                        ", signature='" + signature + '\'' +
                        ", isLocked=" + isLocked +
                        ", isUpgrade=" + isUpgrade +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
                        ", area='" + area + '\'' +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", memberRank=" + memberRank +
                        ", hasPassword=" + hasPassword +
                        ", isThirdLogin=" + isThirdLogin +
                        ", thirdCnnOpenId='" + thirdCnnOpenId + '\'' +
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
                        ", likedCountText='" + likedCountText + '\'' +
                        ", isEachFollow=" + isEachFollow +
                        ", isPullBlack=" + isPullBlack +
                        ", commentNoticeStatus=" + commentNoticeStatus +
                        ", likedNoticleStatus=" + likedNoticleStatus +
                        ", fansNoticleStatus=" + fansNoticleStatus +
                        ", is_read=" + is_read +
                        ", flId=" + flId +
                        ", memberId=" + memberId +
                        ", constellationText='" + constellationText + '\'' +
                        ", followStatus=" + followStatus +
                        '}';
            }
        }
    }
}
