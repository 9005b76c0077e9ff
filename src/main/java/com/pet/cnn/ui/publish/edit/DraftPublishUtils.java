/*
 * Stores and reads per-key publish drafts in SharedPreferences through SPUtil, each draft family
 * kept as one JSON blob that parses to a UserParamModel whose userParam map goes from a key to a
 * PublishParamModel. There are three families: the general draft under "userPublishDraft" and the
 * circle draft under "userCirclePublishDraft", both keyed by the logged-in id stored under "id",
 * plus event drafts whose preference name and key the caller passes. Writers read the whole blob,
 * change one map entry and write the whole blob back. Readers parse the same blob and scan its
 * keys. The is… checks are the guards callers need before any get… call.
 */
package com.pet.cnn.ui.publish.edit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pet.cnn.util.PetJsonUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.logs.PetLogs;

import java.util.HashMap;

public class DraftPublishUtils {
    private static String TAG = "ParamUtils";

    public static final String hasClearedKey = "hasCleared";

    /**
     * 通过用户ID来作为key值去存储用户的发布预设参数
     *
     * @return false表示用户并没有存储当前的发布参数
     */
    public static boolean isUserParam() {
        // Returns true only when the general draft blob is non-empty, parses to a model with a
        // non-null map, and that map holds an entry for the current "id" value; an empty or
        // unparseable blob gives false.
        String spParam = SPUtil.getString("userPublishDraft");
        String currentUserId = SPUtil.getString("id");
        if (!TextUtils.isEmpty(spParam)) {
            UserParamModel userParamModel = PetJsonUtils.jsonString2Object(spParam, UserParamModel.class);
            if (userParamModel != null && userParamModel.userParam != null) {
                // The scan matches keys with equals, so it behaves like a containsKey lookup; a
                // null current id matches nothing because it is only ever the equals argument.
                for (String userId : userParamModel.userParam.keySet()) {
                    if (userId.equals(currentUserId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 通过key值查找存储的发布预设参数
     *
     * @param spName 表名称
     * @param current       key值
     * @return true or false
     */
    public static boolean isUserEventParam(String spName,String current) {
        // Same check as isUserParam, except the caller picks both the preference name and the key,
        // which need not be a user id.
        String spParam = SPUtil.getString(spName);
        if (!TextUtils.isEmpty(spParam)) {
            UserParamModel userParamModel = PetJsonUtils.jsonString2Object(spParam, UserParamModel.class);
            if (userParamModel != null && userParamModel.userParam != null) {
                for (String userId : userParamModel.userParam.keySet()) {
                    if (userId.equals(current)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isUserCircleParam() {
        // Same check against the circle draft blob, keyed by the current "id" value.
        String spParam = SPUtil.getString("userCirclePublishDraft");
        String currentUserId = SPUtil.getString("id");
        if (!TextUtils.isEmpty(spParam)) {
            UserParamModel userParamModel = PetJsonUtils.jsonString2Object(spParam, UserParamModel.class);
            if (userParamModel != null && userParamModel.userParam != null) {
                for (String userId : userParamModel.userParam.keySet()) {
                    if (userId.equals(currentUserId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void setUserParam(UserParamModel.PublishParamModel param) {
        UserParamModel parameterModels = null;
        // Read-modify-write on the whole blob: other users' drafts are parsed and kept, and only
        // the current id's entry is added or replaced.
        String json = SPUtil.getString("userPublishDraft");
        parameterModels = PetJsonUtils.jsonString2Object(json, UserParamModel.class);
        if (parameterModels != null
                && parameterModels.userParam != null) {
            //存在数据
            parameterModels.userParam.put(SPUtil.getString("id"), param);
        } else {
            // An empty, missing or unparseable blob lands here, so any previous content is dropped
            // and a fresh map holding only this user's draft is saved.
            HashMap<String, UserParamModel.PublishParamModel> userParam = new HashMap<>();
            userParam.put(SPUtil.getString("id"), param);
            parameterModels = new UserParamModel(userParam);
        }

        // Serialized with fastjson directly, while the other writers use
        // PetJsonUtils.object2JsonString; the readers parse every family with PetJsonUtils.
        SPUtil.putString("userPublishDraft", JSON.toJSONString(parameterModels));
    }

    public static void setUserCircleParam(UserParamModel.PublishParamModel param) {
        UserParamModel parameterModels = null;
        String json = SPUtil.getString("userCirclePublishDraft");
        parameterModels = PetJsonUtils.jsonString2Object(json, UserParamModel.class);
        if (parameterModels != null
                && parameterModels.userParam != null) {
            //存在数据
            parameterModels.userParam.put(SPUtil.getString("id"), param);
        } else {
            HashMap<String, UserParamModel.PublishParamModel> userParam = new HashMap<>();
            userParam.put(SPUtil.getString("id"), param);
            parameterModels = new UserParamModel(userParam);
        }
        SPUtil.putString("userCirclePublishDraft", PetJsonUtils.object2JsonString(parameterModels));
    }

    public static void setUserEventParam(String spName,String key, UserParamModel.PublishParamModel param) {
        UserParamModel parameterModels = null;
        // Event drafts follow the same read-modify-write rule, but the blob name and map key both
        // come from the caller.
        String json = SPUtil.getString(spName);
        parameterModels = PetJsonUtils.jsonString2Object(json, UserParamModel.class);
        if (parameterModels != null
                && parameterModels.userParam != null) {
            //存在数据
            parameterModels.userParam.put(key, param);
        } else {
            HashMap<String, UserParamModel.PublishParamModel> userParam = new HashMap<>();
            userParam.put(key, param);
            parameterModels = new UserParamModel(userParam);
        }
        SPUtil.putString(spName, PetJsonUtils.object2JsonString(parameterModels));
    }

    public static UserParamModel.PublishParamModel getUserParam(String spName,String key) {
        String spParam = SPUtil.getString(spName);
        // Precondition: the blob must parse to a model with a non-null map, because neither is
        // null-checked before the loop; callers should check isUserEventParam with the same name
        // and key first. Returns null when the key is absent.
        UserParamModel userParamModel = PetJsonUtils.jsonString2Object(spParam, UserParamModel.class);
        for (String userId : userParamModel.userParam.keySet()) {
            if (userId.equals(key)) {
                return userParamModel.userParam.get(userId);
            }
        }
        return null;
    }

    public static UserParamModel.PublishParamModel getUserParam() {
        String spParam = SPUtil.getString("userPublishDraft");
        UserParamModel userParamModel = PetJsonUtils.jsonString2Object(spParam, UserParamModel.class);
        // The current "id" is read again from preferences on every pass of the loop rather than
        // once.
        for (String userId : userParamModel.userParam.keySet()) {
            if (userId.equals(SPUtil.getString("id"))) {
                return userParamModel.userParam.get(userId);
            }
        }
        return null;
    }

    public static UserParamModel.PublishParamModel getUserEventParam(String spName,String key) {
        String spParam = SPUtil.getString(spName);
        UserParamModel userParamModel = PetJsonUtils.jsonString2Object(spParam, UserParamModel.class);
        for (String userId : userParamModel.userParam.keySet()) {
            if (userId.equals(key)) {
                return userParamModel.userParam.get(userId);
            }
        }
        return null;
    }

    public static UserParamModel.PublishParamModel getUserCircleParam() {
        String spParam = SPUtil.getString("userCirclePublishDraft");
        UserParamModel userParamModel = PetJsonUtils.jsonString2Object(spParam, UserParamModel.class);
        for (String userId : userParamModel.userParam.keySet()) {
            if (userId.equals(SPUtil.getString("id"))) {
                return userParamModel.userParam.get(userId);
            }
        }
        return null;
    }

    public static void removeParam(String userId) {
        // The guard asks whether the current logged-in id has an entry, not whether userId does.
        // If userId has no entry, remove does nothing and the blob is rewritten unchanged; if the
        // current id has no entry, nothing is written at all.
        if (isUserParam()) {
            String json = SPUtil.getString("userPublishDraft");
            UserParamModel parameterModels = PetJsonUtils.jsonString2Object(json, UserParamModel.class);
            parameterModels.userParam.remove(userId);
            SPUtil.putString("userPublishDraft", PetJsonUtils.object2JsonString(parameterModels));
        }
    }

    public static void removeEventParam(String spName,String userId) {
        // Here the guard and the removal use the same key, so the blob is rewritten only when that
        // key exists.
        if (isUserEventParam(spName, userId)) {
            String json = SPUtil.getString(spName);
            UserParamModel parameterModels = PetJsonUtils.jsonString2Object(json, UserParamModel.class);
            parameterModels.userParam.remove(userId);
            SPUtil.putString(spName, PetJsonUtils.object2JsonString(parameterModels));
        }
    }

    public static void removeCircleParam(String userId) {
        if (isUserCircleParam()) {
            String json = SPUtil.getString("userCirclePublishDraft");
            UserParamModel parameterModels = PetJsonUtils.jsonString2Object(json, UserParamModel.class);
            parameterModels.userParam.remove(userId);
            SPUtil.putString("userCirclePublishDraft", PetJsonUtils.object2JsonString(parameterModels));
        }
    }


    public static void clearUserDraft() {
        // Deletes both whole blobs, which drops every user's general and circle drafts, not just
        // the current user's; event drafts are left alone.
        if (!PetStringUtils.isEmpty(SPUtil.getString("userCirclePublishDraft"))) {
            SPUtil.remove("userCirclePublishDraft");
        }

        if (!PetStringUtils.isEmpty(SPUtil.getString("userPublishDraft"))) {
            SPUtil.remove("userPublishDraft");
        }
        PetLogs.debug("clearUserDraft success!!!");
    }

    /**
     * 清除活动动态草稿箱
     * @param spName
     */
    public static void clearUserEventDraft(String spName) {
        // Removes the whole event blob under spName, covering every key stored in it.
        if (!PetStringUtils.isEmpty(SPUtil.getString(spName))) {
            SPUtil.remove(spName);
        }
        PetLogs.debug("clearUserEventDraft success!!!");
    }
}
