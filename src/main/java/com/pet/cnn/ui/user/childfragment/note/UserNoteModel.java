/*
 * Holds a paged list response as plain public fields. The top level is a status envelope with a
 * page descriptor inside it, and the page holds records that each carry a year string and a list
 * of articles. Each article has an author member, tags, pets and images. Nothing here validates or
 * fills the fields, so reference fields stay null and numeric or boolean fields stay zero or false
 * until assigned. Each class overrides toString to print its own fields, and nested objects and
 * lists print through their own toString, so logging the outer object dumps the whole tree as one
 * string.
 */
package com.pet.cnn.ui.user.childfragment.note;

import com.pet.cnn.ui.circle.home.ImgsBean;

import java.util.List;

/**
 * The outer envelope: result carries the payload, while success, message and code describe the
 * outcome and are never checked inside this class.
 */
public class UserNoteModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * Null until assigned; toString still works then and prints result=null.
     */
    public ResultBean result;
    public long timestamp;

    /**
     * String fields are wrapped in single quotes and other values are not, so a null message
     * prints as message='null' while a null result prints as result=null.
     */
    @Override
    public String toString() {
        return "UserNoteModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer UserNoteModel instance. Its
     * current, total, pages and size are plain ints with no relation enforced between them; for
     * example, pages is never recomputed from total and size.
     */
    public static class ResultBean {

        /**
         * Defaults to 0 until set, the same as total, pages and size below.
         */
        public int current;
        public int total;
        public int pages;
        public int size;
        /**
         * May be null or empty; printing a null list yields records=null rather than failing,
         * because string concatenation turns null into the text null.
         */
        public List<RecordsBean> records;

        /**
         * Printing records calls each element's toString through the list, which pulls
         * RecordsBean, ArticlesBean and the deeper beans into one line.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "current=" + current +
                    ", total=" + total +
                    ", pages=" + pages +
                    ", size=" + size +
                    ", records=" + records +
                    '}';
        }

        /**
         * One group of articles labelled with a year string; any grouping or sorting happens where
         * the data is produced, not in this class.
         */
        public static class RecordsBean {

            /**
             * Kept as a String and printed quoted, so no date or number checks apply to it.
             */
            public String year;
            /**
             * Declared as Object, so any value type is accepted, and it prints through that
             * value's own toString.
             */
            public Object children;
            /**
             * Each element prints in full through ArticlesBean.toString when the record is
             * printed.
             */
            public List<ArticlesBean> articles;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "year='" + year + '\'' +
                        ", children=" + children +
                        ", articles=" + articles +
                        '}';
            }

            /**
             * One article entry. Many fields are typed Object and accept a string, number, map or
             * null alike, so code reading them must check the runtime type before casting.
             */
            public static class ArticlesBean {


                /**
                 * id is a String and is quoted in toString, unlike the int counters below.
                 */
                public String id;
                public String title;
                public int uninterested;
                public Object columns;
                public Object source;
                public Object author;
                public Object attribute;
                public String img;
                public String video;
                public Object keyword;
                public Object showtime;
                public Object flagIndex;
                public Object describes;
                public Object remarks;
                public String content;
                public int articleType;
                public int status;
                public int isKnowledge;
                public int score;
                /**
                 * delFlag is an int in this class but a String in TagsBean, PetsBean and
                 * MemberBean, so the same name needs a different comparison in each class.
                 */
                public int delFlag;
                public Object petId;
                public String createBy;
                /**
                 * createTime is a long and prints as a bare number, while updateTime two lines
                 * down is a String and prints quoted.
                 */
                public long createTime;
                public Object updateBy;
                public String updateTime;
                public String memberId;
                public Object avatar;
                public Object sex;
                public Object nickName;
                public Object signature;
                public boolean isLiked;
                public Object comment;
                /**
                 * commentCount is a plain int, separate from the comment and comments fields;
                 * nothing here keeps it equal to the size of comments.
                 */
                public int commentCount;
                public int likedCount;
                /**
                 * likedCountText sits beside the numeric likedCount, and nothing here keeps the
                 * two in step, so updating one leaves the other unchanged.
                 */
                public String likedCountText;
                public Object questionId;
                public Object questionContent;
                public Object allAnswerCount;
                public Object likedType;
                public Object answerStatus;
                /**
                 * The author as a nested MemberBean, printed in full whenever the article is
                 * printed.
                 */
                public MemberBean member;
                public Object article;
                public String text;
                /**
                 * A plain boolean that defaults to false; no code in this class sets it.
                 */
                public boolean isDateShow;
                public String thumbnail;
                /**
                 * Uses ImgsBean from the circle home package, so changes to that class change this
                 * model's shape and printed form too.
                 */
                public List<ImgsBean> imgs;
                public List<TagsBean> tags;
                public List<PetsBean> pets;
                /**
                 * A wildcard list: elements can only be read as Object, and nothing except null
                 * can be added through this reference.
                 */
                public List<?> comments;

                /**
                 * Fields print in declaration order except thumbnail, which is declared after
                 * isDateShow but printed last, after comments.
                 */
                @Override
                public String toString() {
                    return "ArticlesBean{" +
                            "id='" + id + '\'' +
                            ", title='" + title + '\'' +
                            ", uninterested=" + uninterested +
                            ", columns=" + columns +
                            ", source=" + source +
                            ", author=" + author +
                            ", attribute=" + attribute +
                            ", img='" + img + '\'' +
                            ", video='" + video + '\'' +
                            ", keyword=" + keyword +
                            ", showtime=" + showtime +
                            ", flagIndex=" + flagIndex +
                            ", describes=" + describes +
                            ", remarks=" + remarks +
                            ", content='" + content + '\'' +
                            ", articleType=" + articleType +
                            ", status=" + status +
                            ", isKnowledge=" + isKnowledge +
                            ", score=" + score +
                            ", delFlag=" + delFlag +
                            ", petId=" + petId +
                            ", createBy='" + createBy + '\'' +
                            ", createTime=" + createTime +
                            ", updateBy=" + updateBy +
                            ", updateTime='" + updateTime + '\'' +
                            ", memberId='" + memberId + '\'' +
                            ", avatar=" + avatar +
                            ", sex=" + sex +
                            ", nickName=" + nickName +
                            ", signature=" + signature +
                            ", isLiked=" + isLiked +
                            ", comment=" + comment +
                            ", commentCount=" + commentCount +
                            ", likedCount=" + likedCount +
                            ", likedCountText='" + likedCountText + '\'' +
                            ", questionId=" + questionId +
                            ", questionContent=" + questionContent +
                            ", allAnswerCount=" + allAnswerCount +
                            ", likedType=" + likedType +
                            ", answerStatus=" + answerStatus +
                            ", member=" + member +
                            ", article=" + article +
                            ", text='" + text + '\'' +
                            ", isDateShow=" + isDateShow +
                            ", imgs=" + imgs +
                            ", tags=" + tags +
                            ", pets=" + pets +
                            ", comments=" + comments +
                            ", thumbnail='" + thumbnail + '\'' +
                            '}';
                }

                /**
                 * A tag attached to an article. Only id, name, tagType and delFlag are Strings;
                 * the rest are Object apart from the boolean select.
                 */
                public static class TagsBean {

                    public String id;
                    public String name;
                    public String tagType;
                    public Object remarks;
                    public Object status;
                    public Object sortOrder;
                    public String delFlag;
                    public Object isShow;
                    public Object createBy;
                    public Object createTime;
                    public Object updateBy;
                    public Object updateTime;
                    public Object typeId;
                    public Object typeName;
                    /**
                     * Starts as false, and this class never changes it.
                     */
                    public boolean select;

                    /**
                     * The quoting rule of the outer classes applies here too: id, name, tagType
                     * and delFlag are quoted, while the Object fields and select are not.
                     */
                    @Override
                    public String toString() {
                        return "TagsBean{" +
                                "id='" + id + '\'' +
                                ", name='" + name + '\'' +
                                ", tagType='" + tagType + '\'' +
                                ", remarks=" + remarks +
                                ", status=" + status +
                                ", sortOrder=" + sortOrder +
                                ", delFlag='" + delFlag + '\'' +
                                ", isShow=" + isShow +
                                ", createBy=" + createBy +
                                ", createTime=" + createTime +
                                ", updateBy=" + updateBy +
                                ", updateTime=" + updateTime +
                                ", typeId=" + typeId +
                                ", typeName=" + typeName +
                                ", select=" + select +
                                '}';
                    }
                }

                /**
                 * A pet entry attached to an article. sterilization, sex and status are ints, and
                 * no meaning for their values is defined here.
                 */
                public static class PetsBean {

                    public String id;
                    public String memberId;
                    public String petBreedId;
                    public String petname;
                    public String avatar;
                    public String img;
                    public String birthday;
                    public String arrivalTime;
                    public int sterilization;
                    public int sex;
                    public int status;
                    public String delFlag;
                    public String createBy;
                    public String createTime;
                    public Object updateBy;
                    public Object updateTime;
                    public Object name;
                    /**
                     * age is a String while accompanyDays below is an int, so this class does not
                     * derive either one from birthday or from the other.
                     */
                    public String age;
                    public Object petBreedName;
                    /**
                     * Defaults to 0 when unset, which cannot be told apart from a real zero.
                     */
                    public int accompanyDays;

                    @Override
                    public String toString() {
                        return "PetsBean{" +
                                "id='" + id + '\'' +
                                ", memberId='" + memberId + '\'' +
                                ", petBreedId='" + petBreedId + '\'' +
                                ", petname='" + petname + '\'' +
                                ", avatar='" + avatar + '\'' +
                                ", img='" + img + '\'' +
                                ", birthday='" + birthday + '\'' +
                                ", arrivalTime='" + arrivalTime + '\'' +
                                ", sterilization=" + sterilization +
                                ", sex=" + sex +
                                ", status=" + status +
                                ", delFlag='" + delFlag + '\'' +
                                ", createBy='" + createBy + '\'' +
                                ", createTime='" + createTime + '\'' +
                                ", updateBy=" + updateBy +
                                ", updateTime=" + updateTime +
                                ", name=" + name +
                                ", age='" + age + '\'' +
                                ", petBreedName=" + petBreedName +
                                ", accompanyDays=" + accompanyDays +
                                '}';
                    }
                }

                /**
                 * Author details for an article, mixing String dates such as loginDate and
                 * createTime with int and boolean flags.
                 */
                public static class MemberBean {

                    public String id;
                    public String memberName;
                    public String realname;
                    public String password;
                    public String salt;
                    public String avatar;
                    public String birthday;
                    public int sex;
                    public String email;
                    public String phone;
                    public String signature;
                    public String diviceid;
                    /**
                     * isLocked and status are booleans, while sex, point, constellation and
                     * followStatus are ints that default to 0.
                     */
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
                    /**
                     * An int defaulting to 0, printed unquoted as the last field.
                     */
                    public int followStatus;

                    /**
                     * Prints every field in declaration order, with String fields in single
                     * quotes, so a null String shows as 'null' inside the quotes.
                     */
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
                                '}';
                    }
                }
            }
        }
    }
}
