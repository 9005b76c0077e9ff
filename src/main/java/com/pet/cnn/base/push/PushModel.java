/*
 * Payload of a push notification's extras. Gson fills these public fields by name from the extras
 * JSON in FeedJPushReceiver and OpenClickActivity, and their path, id, articleType, targetType,
 * href and pushType drive routing and analytics there. targetType 2 selects opening href in
 * WebViewActivity. The class is Parcelable so a whole model can travel in Intent extras. The two
 * constructors set only a few fields, and everything else stays null or 0 until filled.
 */
package com.pet.cnn.base.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushModel implements Parcelable {

    /**
     * 1,feed(跳转到详情页面)
     * 2、codelist(跳转到品种库)
     * 3、ad(跳转到活动页面)
     */
    public String type;

    /**
     * 跳转  详情页面  path  跳转类型内容
     * 跳转  品种或品种库  path 对应path
     * 选中 品种目录下的<?>品种  <?>数据填充
     * 跳转 活动 href是链接 path 为topicId
     */
    public String path;

    /**
     * 品种目录下的品种  里面频道信息
     */
    public String topicId;

    /**
     * feedPath: 非话题跳转，feedList 返回
     * spreadPath:feed话题跳转，spreadPath 返回
     * 上面两个只有path有明确含义，其他没什么用因为里面push要原样返回 所以所有字段都有
     */
    public String pathType;

    /**
     * 备用  feed封面封面
     */
    public String thumbnail;

    /**
     * 跳转  详情页面  path  跳转类型内容
     * 跳转  品种或品种库  path 对应id
     * 选中 品种目录下的<?>品种  <?>数据填充
     * 跳转 活动 href是链接 id 为id
     */
    public String id;

    /**
     * 活动请求h5  type=2
     */
    public String href;
    /**
     * pushType 推送的类型
     */
    public String pushType;

    //从哪个页面跳转过来的  用于 重复提交的统计
    public String fromWhatPage;

    /**
     * Both ints default to 0 when absent from the JSON. Only targetType is checked when routing,
     * and only its value 2 is acted on in the code shown.
     */
    public int articleType;
    public int targetType;

    /**
     * 举报处理是否有弹窗（0无弹窗，1有）
     */
    public String reportHandlePopup;

    /**
     * 举报处理弹窗信息
     */
    public String popUpMessage;

    /**
     * Leaves type, topicId, href, pushType and the other strings null and targetType 0.
     */
    public PushModel(String path, String id, int articleType) {
        this.path = path;
        this.id = id;
        this.articleType = articleType;
    }

    /**
     * Same as the three-argument constructor but also sets topicId.
     */
    public PushModel(String path, String id, String topicId, int articleType) {
        this.path = path;
        this.id = id;
        this.topicId = topicId;
        this.articleType = articleType;
    }

    @Override
    public String toString() {
        // Lists every field, which makes it useful when logging a parsed payload.
        return "PushModel{" +
                "type='" + type + '\'' +
                ", path='" + path + '\'' +
                ", topicId='" + topicId + '\'' +
                ", pathType='" + pathType + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", id='" + id + '\'' +
                ", href='" + href + '\'' +
                ", pushType='" + pushType + '\'' +
                ", fromWhatPage='" + fromWhatPage + '\'' +
                ", articleType=" + articleType +
                ", targetType=" + targetType +
                ", reportHandlePopup=" + reportHandlePopup +
                ", popUpMessage=" + popUpMessage +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order (pathType before id, topicId after
        // id). The Parcel constructor reads in exactly this order, so any new field must be added
        // at the same position in both places, or later fields come back shifted.
        dest.writeString(this.type);
        dest.writeString(this.path);
        dest.writeString(this.pathType);
        dest.writeString(this.thumbnail);
        dest.writeString(this.id);
        dest.writeString(this.topicId);
        dest.writeString(this.href);
        dest.writeString(this.pushType);
        dest.writeString(this.fromWhatPage);
        dest.writeInt(this.articleType);
        dest.writeInt(this.targetType);
        dest.writeString(this.reportHandlePopup);
        dest.writeString(this.popUpMessage);
    }

    /**
     * Must mirror writeToParcel field for field: strings through fromWhatPage, then the two ints,
     * then the two report strings.
     */
    protected PushModel(Parcel in) {
        this.type = in.readString();
        this.path = in.readString();
        this.pathType = in.readString();
        this.thumbnail = in.readString();
        this.id = in.readString();
        this.topicId = in.readString();
        this.href = in.readString();
        this.pushType = in.readString();
        this.fromWhatPage = in.readString();
        this.articleType = in.readInt();
        this.targetType = in.readInt();
        this.reportHandlePopup = in.readString();
        this.popUpMessage = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild PushModel instances and arrays when they are read back out
     * of a Parcel.
     */
    public static final Creator<PushModel> CREATOR = new Creator<PushModel>() {
        @Override
        public PushModel createFromParcel(Parcel source) {
            return new PushModel(source);
        }

        @Override
        public PushModel[] newArray(int size) {
            return new PushModel[size];
        }
    };
}
