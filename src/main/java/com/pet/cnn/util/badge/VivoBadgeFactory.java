/*
 * VIVO badge factory: create() and createBadgePlatform() each return a new object per call, a
 * VivoBadgePlatform for the latter.
 */
package com.pet.cnn.util.badge;

/**
 * 1. VIVO抽象工厂实现：负责创建VIVO平台扩展【角标】能力的创建工作
 *
 */
public class VivoBadgeFactory implements IBadgePlatformFactory{

    public static VivoBadgeFactory create() {
        return new VivoBadgeFactory();
    }

    @Override
    public IBadgePlatform createBadgePlatform() {
        return new VivoBadgePlatform();
    }
}
