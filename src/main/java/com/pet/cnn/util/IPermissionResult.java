/*
 * Callback for the outcome of a permission request, with one method for a grant and one for a
 * denial.
 */
package com.pet.cnn.util;

public interface IPermissionResult {
    /**
     * 授权成功
     */
    void onGranted();

    /**
     * 授权失败
     */
    void onDenied();
}
