/*
 * Stand-in for the JPush SDK's result of an alias or tag operation.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
