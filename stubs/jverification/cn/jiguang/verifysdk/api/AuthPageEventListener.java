/*
 * Stand-in for the one-key login SDK's auth page event listener. The stand-in draws no auth page, so
 * no event is sent.
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
