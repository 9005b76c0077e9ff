/*
 * Carries the data for a feed publish step between Android components as a Parcelable: the chosen
 * media parameters, a topic id and name, a data type, the current album index and a path type.
 */
package com.pet.cnn.ui.publish.album;

import android.os.Parcel;
import android.os.Parcelable;

import com.pet.cnn.ui.publish.edit.UserParamModel;

public class FeedPublishModel implements Parcelable {
    public UserParamModel.PublishParamModel photo;
    public String topicId;
    public String topicName;
    public String dataType;
    public int currAlbumIndex;
    public String pathType;
    public FeedPublishModel() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    protected FeedPublishModel(Parcel in) {
        photo = in.readParcelable(UserParamModel.PublishParamModel.class.getClassLoader());
        topicId = in.readString();
        topicName = in.readString();
        dataType = in.readString();
        currAlbumIndex = in.readInt();
        pathType = in.readString();
    }

    /**
     * Lets Android's Parcelable machinery rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<FeedPublishModel> CREATOR = new Creator<FeedPublishModel>() {
        @Override
        public FeedPublishModel createFromParcel(Parcel in) {
            return new FeedPublishModel(in);
        }

        @Override
        public FeedPublishModel[] newArray(int size) {
            return new FeedPublishModel[size];
        }
    };
    

    @Override
    public String toString() {
        return "FeedPublishModel{" +
                "photo=" + photo +
                ", topicId='" + topicId + '\'' +
                ", topicName='" + topicName + '\'' +
                ", dataType='" + dataType + '\'' +
                ", currAlbumIndex=" + currAlbumIndex +
                ", pathType='" + pathType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // photo is written as a nested Parcelable with the same flags and read back with its own
        // class loader.
        dest.writeParcelable(photo, flags);
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(dataType);
        dest.writeInt(currAlbumIndex);
        dest.writeString(pathType);
    }
}
