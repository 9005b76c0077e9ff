/*
 * Plain data holder for a password-login response: an envelope with a success flag, message,
 * numeric code and timestamp that wraps a ResultBean, which in turn carries a token string and a
 * MemberInfoBean with the member's profile fields and counters. No code here assigns the public
 * fields, so they are filled from outside. The only behavior is toString, which each of the three
 * classes overrides, so printing the envelope renders the whole nested tree in one string.
 */
package com.pet.cnn.ui.login.password;

public class PasswordLoginModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        // Nested beans are appended through their own toString. A null result prints as the word
        // null rather than throwing, because string concatenation turns null references into
        // "null".
        return "LoginModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Groups the member profile with the token string that the same response returns.
     */
    public static class ResultBean {

        /**
         * May be null; toString of the enclosing objects still works in that case.
         */
        public MemberInfoBean memberInfo;
        public String token;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "memberInfo=" + memberInfo +
                    ", token='" + token + '\'' +
                    '}';
        }

        /**
         * Profile fields use a mix of String, int, boolean and Object types, and each type is
         * rendered differently by toString below.
         */
        public static class MemberInfoBean {

            public String id;
            public String memberName;
            public String realname;
            public String avatar;
            public String birthday;
            public int sex;
            public String signature;
            public String mobile;
            public int point;
            public String nickName;
            public String memberRank;
            /**
             * The Object-typed fields accept any value, so their printed form comes from whatever
             * runtime object was stored, or "null" when nothing was stored.
             */
            public Object isThirdLogin;
            public Object thirdCnnOpenId;
            public Object balance;
            public int constellation;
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

            @Override
            public String toString() {
                // Only String-typed fields are wrapped in single quotes. A text value held in one
                // of the Object fields therefore prints unquoted, and an empty String prints as
                // ''.
                return "MemberInfoBean{" +
                        "id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", realname='" + realname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", sex=" + sex +
                        ", signature='" + signature + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", memberRank='" + memberRank + '\'' +
                        ", isThirdLogin=" + isThirdLogin +
                        ", thirdCnnOpenId=" + thirdCnnOpenId +
                        ", balance=" + balance +
                        ", constellation=" + constellation +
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
                        '}';
            }
        }
    }
}
