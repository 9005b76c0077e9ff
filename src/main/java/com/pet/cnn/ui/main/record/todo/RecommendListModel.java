/*
 * Holds a list of recommended users and can move through an Android Parcel. Each
 * UserRecommendationVOListBean writes its six fields in a fixed order, and its Parcel constructor
 * reads them back in that same order. The outer model writes its list with writeList and rebuilds
 * it with readList, using the bean's class loader. The same rebuild runs either in the constructor
 * or in readFromParcel on an existing instance.
 */
package com.pet.cnn.ui.main.record.todo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendListModel implements Parcelable {
    public List<UserRecommendationVOListBean> userRecommendationVOList;

    @Override
    public String toString() {
        return "RecommendListModel{" +
                "userRecommendationVOList=" + userRecommendationVOList +
                '}';
    }

    public RecommendListModel() {
    }


    public static class UserRecommendationVOListBean implements Parcelable {

        public String userId;
        public String userPic;
        public String nickName;
        public Integer fansCount;
        public Integer followStatus;
        public Boolean isEachFollow;

        @Override
        public String toString() {
            return "UserRecommendationVOListBean{" +
                    "userId='" + userId + '\'' +
                    ", userPic='" + userPic + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", fansCount=" + fansCount +
                    ", followStatus=" + followStatus +
                    ", isEachFollow=" + isEachFollow +
                    '}';
        }

        public UserRecommendationVOListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.userPic);
            dest.writeString(this.nickName);
            // The three boxed fields use writeValue so that a null value survives the round trip;
            // a plain writeInt would fail on a null Integer.
            dest.writeValue(this.fansCount);
            dest.writeValue(this.followStatus);
            dest.writeValue(this.isEachFollow);
        }

        /**
         * Reads must follow writeToParcel exactly, three strings and then three values, or every
         * later field shifts.
         */
        protected UserRecommendationVOListBean(Parcel in) {
            this.userId = in.readString();
            this.userPic = in.readString();
            this.nickName = in.readString();
            // readValue returns the boxed object or null, and the cast matches the type that was
            // written.
            this.fansCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.followStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isEachFollow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        /**
         * Parcel looks up this static CREATOR to rebuild beans, including the ones found inside
         * the outer list.
         */
        public static final Creator<UserRecommendationVOListBean> CREATOR = new Creator<UserRecommendationVOListBean>() {
            @Override
            public UserRecommendationVOListBean createFromParcel(Parcel source) {
                return new UserRecommendationVOListBean(source);
            }

            @Override
            public UserRecommendationVOListBean[] newArray(int size) {
                return new UserRecommendationVOListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each bean with its class name, so reading it back needs a class loader
        // that can find the bean class.
        dest.writeList(this.userRecommendationVOList);
    }

    /**
     * Replaces any existing list with a new one before filling it, so calling this on a used
     * instance drops the old entries instead of appending to them.
     */
    public void readFromParcel(Parcel source) {
        this.userRecommendationVOList = new ArrayList<UserRecommendationVOListBean>();
        source.readList(this.userRecommendationVOList, UserRecommendationVOListBean.class.getClassLoader());
    }

    protected RecommendListModel(Parcel in) {
        this.userRecommendationVOList = new ArrayList<UserRecommendationVOListBean>();
        in.readList(this.userRecommendationVOList, UserRecommendationVOListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecommendListModel> CREATOR = new Parcelable.Creator<RecommendListModel>() {
        @Override
        public RecommendListModel createFromParcel(Parcel source) {
            return new RecommendListModel(source);
        }

        @Override
        public RecommendListModel[] newArray(int size) {
            return new RecommendListModel[size];
        }
    };
}
