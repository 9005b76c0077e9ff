/*
 * A UMShareListener that is also handed the callback which receives the new share count.
 */
package com.pet.cnn.util.feedinterface;

import com.umeng.socialize.UMShareListener;

/**
 * 分享回调，onStart 时用 dynamicInterface 更新分享数
 */
public interface FeedUmShareListener extends UMShareListener {

    void setDynamicInterface(DialogShareDynamicInterface dynamicInterface);
}
