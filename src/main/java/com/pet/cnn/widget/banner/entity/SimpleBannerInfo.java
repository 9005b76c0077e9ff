/*
 * Banner item base whose title is always null, so subclasses supply only the image source.
 */
package com.pet.cnn.widget.banner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
