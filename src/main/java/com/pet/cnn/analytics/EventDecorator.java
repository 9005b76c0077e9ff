package com.pet.cnn.analytics;

import com.pet.cnn.analytics.bean.EventBean;

/**
 * 生成曝光事件，并按新记录数触发上报
 */
public class EventDecorator {

    private static int eventNum;

    /**
     * 内容 ID 为 null 时返回 null
     */
    public static EventBean generateExposedBean(String articleId, String showPageName) {
        if (articleId == null) {
            return null;
        }
        return new EventBean(articleId, showPageName, System.currentTimeMillis());
    }

    public static synchronized void addEventNum(int num) {
        eventNum += num;
    }

    /**
     * 新记录数达到 EConstant.PUSH_NUM 且上报服务已启动时上报，并重新计数
     */
    public static synchronized void pushEventByNum() {
        EventPushService service = JJEventManager.getPushService();
        if (eventNum >= EConstant.PUSH_NUM && service != null) {
            eventNum = 0;
            service.push();
        }
    }
}
