/*
 * Callback given the article, platform and new count after a share is recorded.
 */
package com.pet.cnn.util.feedinterface;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享成功后的新分享数
 */
public interface DialogShareDynamicInterface {

    void share(String articleId, SHARE_MEDIA shareMedia, int count, String countText);
}
