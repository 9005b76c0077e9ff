/*
 * Forwards analytics calls to the Umeng MobclickAgent SDK only when ApiConfig.IsAgent is set, or
 * when the device's identity string equals one of the two stored test-device strings.
 * initUmTestInfo builds that identity as JSON text holding the device id and MAC from
 * DeviceConfig. Every forwarding method rebuilds it for each comparison. The map-based onEvent
 * cuts an event map down to its String values, then picks between the plain and the parameterised
 * event call.
 */
package com.pet.cnn.util;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.config.ApiConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @Description: MobclickAgentUtils 友盟统计方法当中，如果参数类型是String类型则进行统计，否则不统计
 */

public class MobclickAgentUtils {
    private static String testDevOne = "";
    private static String testDevTwo = "";

    //获取手机基本信息
    private static String[] getTestDeviceInfo(Context context) {
        // Both slots stay null when context is null. If the MAC lookup throws after the device id
        // was read, only the MAC slot stays null.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) { }
        }
        return deviceInfo;
    }
    //获取手机基本信息
    public static String initUmTestInfo(){
        String[] testDeviceInfo = getTestDeviceInfo(FeedApp.mContext);
        JsonObject mDeviceInfo = new JsonObject();
        // The fields always go in the same order, device_id then mac, which matters because the
        // result is compared as plain text against testDevOne and testDevTwo.
        mDeviceInfo.addProperty("device_id", testDeviceInfo[0]);
        mDeviceInfo.addProperty("mac", testDeviceInfo[1]);
        return mDeviceInfo.toString();
    }
    public static void onEvent(Context context, String eventId) {
        if(ApiConfig.IsAgent||testDevOne.equals(initUmTestInfo())||testDevTwo.equals(initUmTestInfo()))
            MobclickAgent.onEvent(context, eventId);
    }
    public static void onEvent(Context context, String eventId, Map<String, String> map){
        if(ApiConfig.IsAgent||testDevOne.equals(initUmTestInfo())||testDevTwo.equals(initUmTestInfo()))
            MobclickAgent.onEvent(context,eventId, map);
    }


    /**
     * Example: {eventId=share, type=video, count=3} sends event share with {type=video}; count is
     * dropped because it is not a String. If no String parameters remain, the plain event call is
     * used. A non-String eventId throws ClassCastException at the cast.
     */
    public static void onEvent(Map<String, Object> map){
        String eventId = (String)map.get("eventId");
        Set<String> lists  = map.keySet();
        Map<String, String> objectObjectMap = new HashMap<>();
        for (String key:lists) {
            Object keyValue = map.get(key);
            if(!key.equals("eventId") && keyValue instanceof String){
                objectObjectMap.put(key,(String)keyValue);
            }
        }
        if(!objectObjectMap.isEmpty()){
            onEvent(FeedApp.mContext,eventId, objectObjectMap);
        }
        else{
            onEvent(FeedApp.mContext,eventId);
        }
    }
    /**
     * Pairs with onPause and goes through the same gate before reaching the SDK.
     */
    public static void onResume(Context context) {
        if(ApiConfig.IsAgent||testDevOne.equals(initUmTestInfo())||testDevTwo.equals(initUmTestInfo()))
            MobclickAgent.onResume(context);
    }
    public static void onPause(Context context) {
        if(ApiConfig.IsAgent||testDevOne.equals(initUmTestInfo())||testDevTwo.equals(initUmTestInfo()))
            MobclickAgent.onPause(context);
    }
    public static void onPageStart(String eventId) {
        if(ApiConfig.IsAgent||testDevOne.equals(initUmTestInfo())||testDevTwo.equals(initUmTestInfo()))
            MobclickAgent.onPageStart(eventId);
    }
    public static void onPageEnd(String eventId) {
        if(ApiConfig.IsAgent||testDevOne.equals(initUmTestInfo())||testDevTwo.equals(initUmTestInfo()))
            MobclickAgent.onPageEnd(eventId);
    }

}
