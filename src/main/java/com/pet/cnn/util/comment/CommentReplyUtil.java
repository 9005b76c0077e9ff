/*
 * Caches reply drafts in memory by kind (article, comment or reply), with one static HashMap per
 * kind behind a lazily created single instance. putCache packs the fields a kind needs from a
 * caller's map into a JSON string, getCache hands that JSON string back, haveCache tests whether
 * it exists, and removeCache drops it. Every method picks its map by comparing the type against
 * the three constants; any other type, including null, is ignored or reads as empty. The maps are
 * static and last only as long as the process.
 */
package com.pet.cnn.util.comment;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 回复评论缓存工具类
 */
public class CommentReplyUtil {

    private static CommentReplyUtil manager;

    /**
     * One map per type; each value is the JSON string that putCache built for that type.
     */
    private static Map<String,Object> articleMap;
    /**评论*/
    private static Map<String,Object> commentMap;
    /**回复*/
    private static Map<String,Object> replyMap;

    private static Map<String,Object> commentReplyMap;

    /**类型*/
    public static final String COMMENT_TYPE = "comment";
    /**
     * The type strings select the map; matching uses case-sensitive equals, so callers must pass
     * these exact constants.
     */
    public static final String REPLY_TYPE = "reply";
    public static final String ARTICLE_TYPE = "article";

    public static CommentReplyUtil getInstance(){
        if(manager==null){
            synchronized (CommentReplyUtil.class){
                if(manager==null){
                    manager=new CommentReplyUtil();
                }
            }
        }
        return manager;
    }
    private CommentReplyUtil(){
        if(articleMap==null){
            articleMap=new HashMap<>();
        }

        if(commentMap==null){
            commentMap=new HashMap<>();
        }
        if(replyMap==null){
            replyMap=new HashMap<>();
        }
        if(commentReplyMap==null){
            commentReplyMap=new HashMap<>();
        }

    }

    /**
     * 判读是否有缓存
     * @param type
     * @param key
     * @return
     */
    public boolean haveCache(String type, String key){

        // Any putCache for a known type stores a non-empty JSON string, so this returns true even
        // when the draft's content was null or empty.
        if(ARTICLE_TYPE.equals(type)){
            if(articleMap==null){
                return false;
            }
            return !TextUtils.isEmpty((String) articleMap.get(key));
        }else if(COMMENT_TYPE.equals(type)){
            if(commentMap==null){
                return false;
            }
            return !TextUtils.isEmpty((String) commentMap.get(key));
        }else if(REPLY_TYPE.equals(type)){
            if(replyMap==null){
                return false;
            }
            return !TextUtils.isEmpty((String) replyMap.get(key));
        }else{
            return false;
        }
    }

    /**
     * 获取缓存
     * @param type
     * @param key
     * @return
     */
    public String getCache(String type, String key){


        // Returns the whole JSON string, not the bare content, so callers must parse it. An
        // unknown type, a missing key or an empty value all yield an empty string; the reply
        // branch reaches the final return when nothing is cached.
        if(ARTICLE_TYPE.equals(type)){
            if(articleMap==null){
                return "";
            }
            String cache=(String) articleMap.get(key);
            if(!TextUtils.isEmpty(cache)){
                return cache;
            }
            return "";
        }else if(COMMENT_TYPE.equals(type)){
            if(commentMap==null){
                return "";
            }
            String cache=(String) commentMap.get(key);
            if(!TextUtils.isEmpty(cache)){

                return cache;
            }
            return "";
        }else if(REPLY_TYPE.equals(type)){
            if(replyMap==null){
                return "";
            }
            String cache=(String) replyMap.get(key);
            if(!TextUtils.isEmpty(cache)){
                return cache;
            }

        }
        return "";
    }

    /**
     * 缓存内容
     * @param type
     * @param key
     * @param map
     */
    public void putCache(String type, String key, Map<String, Object> map){

        // map must be non-null, and its values under the keys read here must be Strings or absent,
        // or the cast throws. Each type keeps only its own keys, and any other map entries are
        // left out. For example, COMMENT_TYPE with content "hi", toMemberId "7" and placeholder
        // "Reply" stores {"content":"hi","toMemberId":"7","placeholder":"Reply"}. A later put with
        // the same key replaces the earlier one.
        if(ARTICLE_TYPE.equals(type)){
            if(articleMap==null){
                articleMap=new HashMap<>();
            }
            // Article drafts keep only content and placeholder.
            String content = (String) map.get("content");
            String placeholder = (String) map.get("placeholder");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("content", content);
            jsonObject.addProperty("placeholder", placeholder);
            String json = jsonObject.toString();
            articleMap.put(key,json);

        }else if(COMMENT_TYPE.equals(type)){
            if(commentMap==null){
                commentMap=new HashMap<>();
            }
            String content = (String) map.get("content");
            String toMemberId = (String) map.get("toMemberId");
            String placeholder = (String) map.get("placeholder");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("content", content);
            jsonObject.addProperty("toMemberId", toMemberId);
            jsonObject.addProperty("placeholder", placeholder);
            String json = jsonObject.toString();
            commentMap.put(key,json);

        }else if(REPLY_TYPE.equals(type)){
            if(replyMap==null){
                replyMap=new HashMap<>();
            }
            // Reply drafts also carry commentId, for four fields in all.
            String content = (String) map.get("content");
            String commentId = (String) map.get("commentId");
            String toMemberId = (String) map.get("toMemberId");
            String placeholder = (String) map.get("placeholder");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("content", content);
            jsonObject.addProperty("commentId", commentId);
            jsonObject.addProperty("toMemberId", toMemberId);
            jsonObject.addProperty("placeholder", placeholder);
            String json = jsonObject.toString();
            replyMap.put(key,json);

        }

    }

    /**
     * 清除缓存
     * @param type
     * @param key
     */
    public void removeCache(String type, String key){
        // An unknown type removes nothing. A missing map is recreated empty before the remove, so
        // a null map does not make this throw.
        if(ARTICLE_TYPE.equals(type)){
            if(articleMap==null){
                articleMap=new HashMap<>();
            }
            articleMap.remove(key);

        }else if(COMMENT_TYPE.equals(type)){
            if(commentMap==null){
                commentMap=new HashMap<>();
            }
            commentMap.remove(key);

        }else if(REPLY_TYPE.equals(type)){
            if(replyMap==null){
                replyMap=new HashMap<>();
            }
            replyMap.remove(key);

        }
    }
}
