/*
 * Stand-in for the one-key login SDK's generic result callback.
 */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
