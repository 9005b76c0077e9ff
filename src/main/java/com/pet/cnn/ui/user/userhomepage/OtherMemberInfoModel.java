/*
 * Maps the profile reply: a status code, a message and a nested result that holds the member's
 * identity, counters, follow state and pets. Readers use only public fields; there is no logic
 * here.
 */
package com.pet.cnn.ui.user.userhomepage;

import com.pet.cnn.ui.petinfo.PetModel;

import java.util.List;

/**
 * Reply of getOtherMemberInfo: a member's profile header (the member's own or another's), read by
 * the user home page, the record tab and the Mine tab.
 */
public class OtherMemberInfoModel {

    public int code;
    public String message;
    public ResultBean result;

    /**
     * Filled field by field from the reply; fields the reply leaves out keep Java defaults (null,
     * 0, false).
     */
    public static class ResultBean {
        public String id;
        public String accountId;
        public String nickName;
        public String avatar;
        /** 1 male, 2 female. */
        public int sex;
        /**
         * Typed as Object, so it holds whatever shape the reply gives.
         */
        public Object birthday;
        public String area;
        public String signature;
        public String remarks;
        /**
         * Counts arrive as strings and are shown as given, with no number formatting here.
         */
        public String fansCountText;
        public String memberFollowCountText;
        public String gainLikedCountText;
        public String collectCountText;
        public String likedCountText;
        public String publishCountText;
        /** 0 not followed, 1 followed. */
        public int followStatus;
        /**
         * Mutual follow and block state come as separate flags, apart from followStatus.
         */
        public boolean isEachFollow;
        public boolean isPullBlack;
        public boolean hasPassword;
        /**
         * May be null when the reply has no pet list.
         */
        public List<PetModel> petList;
        /** The medal shown beside the name, and the page it opens. */
        public String img;
        public String url;
    }
}
