/*
 * Abstract factory contract; each implementation returns its own IBadgePlatform object.
 */
package com.pet.cnn.util.badge;

/**
 * 1. 抽象工厂：负责主流平台上扩展【角标】能力的创建工作
 *
 */
public interface IBadgePlatformFactory {
    IBadgePlatform createBadgePlatform();
}
