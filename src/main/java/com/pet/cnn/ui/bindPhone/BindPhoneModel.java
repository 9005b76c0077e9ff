package com.pet.cnn.ui.bindPhone;

/**
 *
 * describe: 手机登录model
 */
public class BindPhoneModel {
}
