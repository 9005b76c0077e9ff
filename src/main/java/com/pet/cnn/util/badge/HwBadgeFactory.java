/*
 * Huawei badge factory: create() and createBadgePlatform() each return a new object per call, an
 * HwBadgePlatform for the latter.
 */
package com.pet.cnn.util.badge;

/**
 * 1. 华为抽象工厂实现：负责创建华为平台扩展【角标】能力的创建工作
 *
 */
public class HwBadgeFactory implements IBadgePlatformFactory{

    public static HwBadgeFactory create() {
        return new HwBadgeFactory();
    }

    @Override
    public IBadgePlatform createBadgePlatform() {
        return new HwBadgePlatform();
    }
}
