/*
 * Keeps reply text in memory per caller-chosen key, through one lazily created instance backed by
 * a static HashMap that lasts only as long as the process. Callers get the instance with
 * getInstance, store with putCache, check or read with haveCache and getCache, and drop an entry
 * with removeCache.
 */
package com.pet.cnn.util.comment;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 回复评论缓存工具类
 */
public class CommentReplySaveContentUtil {

    private static CommentReplySaveContentUtil manager;

    /**
     * Static, so its contents are shared across the whole process; it is created only in the
     * constructor or lazily in putCache.
     */
    private static Map<String,Object> commentReplyMap;

    public static CommentReplySaveContentUtil getInstance(){
        if(manager==null){
            synchronized (CommentReplySaveContentUtil.class){
                if(manager==null){
                    manager=new CommentReplySaveContentUtil();
                }
            }
        }
        return manager;
    }
    private CommentReplySaveContentUtil(){
        if(commentReplyMap==null){
            commentReplyMap=new HashMap<>();
        }

    }

    /**
     * 判读是否有缓存
     * @param key
     * @return
     */
    public boolean haveCache(String key){
        if(commentReplyMap==null){
            return false;
        }
        // A stored empty string counts as no cache, the same as a missing key.
        return !TextUtils.isEmpty((String)commentReplyMap.get(key));
    }

    /**
     * 获取缓存
     * @param key
     * @return
     */
    public String getCache(String key){
        if(commentReplyMap==null){
            return "";
        }
        String cache=(String) commentReplyMap.get(key);
        if(!TextUtils.isEmpty(cache)){
            return cache;
        }
        return "";
    }

    /**
     * 缓存内容
     * @param key
     * @param content
     */
    public void putCache(String key,String content){
        if(commentReplyMap==null){
            commentReplyMap=new HashMap<>();
        }
        Log.e("TAG", "content : " + content);
        commentReplyMap.put(key,content);


    }

    /**
     * 清除缓存
     * @param key
     */
    public void removeCache(String key){
        // Relies on the map already existing, which the constructor guarantees for any instance
        // obtained through getInstance.
        commentReplyMap.remove(key);

    }
}
