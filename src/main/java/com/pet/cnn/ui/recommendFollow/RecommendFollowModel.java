package com.pet.cnn.ui.recommendFollow;

import java.util.List;

/**
 * Response to the recommended-users request. The activity uses only result.
 */
public class RecommendFollowModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;

    /**
     * Must be non-null: the adapter iterates it directly in setNewData.
     */
    public List<ResultBean> result;

    /**
     * This string is what the presenter logs after each recommend response.
     */
    @Override
    public String toString() {
        return "RecommendFollowModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    /**
     * One recommended user. The adapter reads id, avatar, sex, nickName, remarks and signature.
     */
    public static class ResultBean {


        /**
         * Must be unique within a response. It keys checkstate and the selection, and it is the
         * value sent as memberId on save.
         */
        public String id;
        public String memberName;
        public String realname;
        public String password;
        public String salt;
        public String avatar;
        public String birthday;
        /**
         * 1 selects the male icon in the adapter; every other value selects the female one.
         */
        public int sex;
        public String email;
        public String phone;
        public String signature;
        public String diviceid;
        public boolean isLocked;
        public String lockedDate;
        public String loginDate;
        public int loginFailureCount;
        public String loginIp;
        public String mobile;
        public int point;
        public String registerIp;
        public Object safeKeyExpire;
        public Object safeKeyValue;
        public String zipCode;
        public String area;
        public String nickName;
        /**
         * When non-empty, shown instead of nickName.
         */
        public String remarks;
        public String memberRank;
        public Object isThirdLogin;
        public Object thirdCnnOpenId;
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
        public Object article;
        public int followStatus;
        public String[] packageItem;
        public int mailCount;
        public String mailName;


        public boolean isEachFollow;    //是否互相关注

        public boolean isFollowHeaderMore = false;

        /**
         * packageItem, mailCount, mailName and isEachFollow are not included in this string.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", memberName='" + memberName + '\'' +
                    ", realname='" + realname + '\'' +
                    ", password='" + password + '\'' +
                    ", salt='" + salt + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", sex=" + sex +
                    ", email='" + email + '\'' +
                    ", phone='" + phone + '\'' +
                    ", signature='" + signature + '\'' +
                    ", diviceid='" + diviceid + '\'' +
                    ", isLocked=" + isLocked +
                    ", lockedDate='" + lockedDate + '\'' +
                    ", loginDate='" + loginDate + '\'' +
                    ", loginFailureCount=" + loginFailureCount +
                    ", loginIp='" + loginIp + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", point=" + point +
                    ", registerIp='" + registerIp + '\'' +
                    ", safeKeyExpire=" + safeKeyExpire +
                    ", safeKeyValue=" + safeKeyValue +
                    ", zipCode='" + zipCode + '\'' +
                    ", area='" + area + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", memberRank='" + memberRank + '\'' +
                    ", isThirdLogin=" + isThirdLogin +
                    ", thirdCnnOpenId=" + thirdCnnOpenId +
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
                    ", article=" + article +
                    ", followStatus=" + followStatus +
                    ", isFollowHeaderMore=" + isFollowHeaderMore +
                    '}';
        }


    }
}
