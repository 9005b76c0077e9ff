/*
 * Contract for a banner item: an image source of any type plus a title.
 */
package com.pet.cnn.widget.banner.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
