package com.pet.cnn.analytics;

import android.text.TextUtils;

import com.pet.cnn.analytics.bean.EventBean;
import com.pet.cnn.util.logs.PetLogs;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝光事件
 */
public class ExposeTask implements Runnable {

    private List<String> articleId;
    private String showPageName;

    /**
     * The list is kept as passed, without a copy, and is read only when run executes.
     */
    public ExposeTask(List<String> id, String name) {
        articleId = id;
        showPageName = name;
    }

    @Override
    public void run() {
        if (!JJEventManager.hasInit) {
            ELogger.logError("CNNEvent-->", "please init JJEventManager!");
            return;
        }
        if (EConstant.SWITCH_OFF) {
            ELogger.logWrite("CNNEvent-->", "the sdk is SWITCH_OFF");
            return;
        }
        try {
            if (articleId == null || articleId.size() == 0) {
                PetLogs.debug("上报数据为空");
                return;
            }
            List<EventBean> dataList = new ArrayList<>();
            for (int i = 0; i < articleId.size(); i++) {
                EventBean data = EventDecorator.generateExposedBean(articleId.get(i), showPageName);
                if (data == null) {
                    ELogger.logWrite("CNNEvent-->", "expose bean == null");
                    // A null bean ends the whole task, so beans already collected for earlier ids
                    // are not stored either.
                    return;
                }

                ELogger.logWrite("CNNEvent-->", "thread-" + Thread.currentThread().getName() + ",expose " + data.toString());

                // 已存在相同曝光ID的事件则不重复添加
                if (!TextUtils.isEmpty(data.getId())) {
                    // Beans with an empty id are never stored, and other ids are added only if no
                    // stored event already has them.
                    List<EventBean> list = EDBHelper.getEventByExposedID(data.getId());
                    if (list == null || list.size() == 0) {
                        dataList.add(data);
                    }
                }
            }
            // The count grows and a push by count is tried only when the insert succeeds.
            if (EDBHelper.addEventData(dataList)) {
                EventDecorator.addEventNum(dataList.size());
                EventDecorator.pushEventByNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "ExposeTask{" +
                "exposeID='" + articleId + '\'' +
                '}';
    }
}
