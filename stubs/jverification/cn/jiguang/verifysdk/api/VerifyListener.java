/*
 * Stand-in for the one-key login SDK's result listener: code, login token (or message) and operator.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
