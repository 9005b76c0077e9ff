/*
 * Keeps recent search terms in a private SharedPreferences file as one comma-joined string, newest
 * first and capped at ten. saveSearchHistory reads and splits that string, moves a repeated term
 * to the front or inserts a new one there, drops the oldest entry past ten and writes the result
 * back with a blocking commit. getSearchHistory splits the string again, and clearSearchHistory
 * wipes the whole file. All three go through FeedApp.mContext, which must be set before any call.
 */
package com.pet.cnn.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pet.cnn.base.FeedApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 历史搜索记录
 */

public class HistorySearchUtils {

    private static  final  String PREFERENCE_NAME = "history_search"; //文件名
    private static  final  String SEARCH_HISTORY = "item_history_search"; //历史搜索key

    /**
     * 保存历史搜索记录
     */
    public static void saveSearchHistory(String searchHistory) {
        SharedPreferences sharedPreferences = FeedApp.mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE); //获取SharedPreferences对象

        // Null or empty terms are ignored, so no empty entry is saved.
        if(TextUtils.isEmpty(searchHistory))return;

        String mHistoryCache = sharedPreferences.getString(SEARCH_HISTORY, "");
        // Commas separate entries, so a term that contains a comma is read back as several
        // entries.
        String[] items = mHistoryCache.split(",");
        List<String> mHistoryList = new ArrayList<>(Arrays.asList(items));
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        if(mHistoryList.size()>0){
            for(int i=0; i<mHistoryList.size(); i++){
                if(searchHistory.equals(mHistoryList.get(i))){
                    mHistoryList.remove(i);
                    break;
                }
            }

            mHistoryList.add(0, searchHistory);

            // At most one entry can be over the limit here, since a stored list of ten gains one,
            // so removing the last and oldest entry brings it back to ten.
            if (mHistoryList.size() > 10) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }

            // Each entry gets a trailing comma. On the first save the list is ["cat", ""] and
            // "cat,," is written; split drops trailing empty strings, so it reads back as ["cat"].
            StringBuilder tmp = new StringBuilder();
            for (int i = 0; i < mHistoryList.size(); i++) {
                tmp.append(mHistoryList.get(i) + ",");
            }
            //存入历史记录
            editor.putString(SEARCH_HISTORY, tmp.toString());
            editor.commit();
        }else{
            editor.putString(SEARCH_HISTORY, searchHistory+",");
            editor.commit();
        }

    }


    /**
     * 获取历史搜索记录
     */
    public static List<String> getSearchHistory() {
        SharedPreferences sharedPreferences = FeedApp.mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String mHistoryCache = sharedPreferences.getString(SEARCH_HISTORY, "");
        String[] items = mHistoryCache.split(",");
        List<String> mHistoryList = new ArrayList<>(Arrays.asList(items));
        // An empty store splits into a single empty string, which is removed so callers get an
        // empty list.
        if(mHistoryList.size()==1&&mHistoryList.get(0).equals("")){
            mHistoryList.clear();
        }
        return mHistoryList;
    }

    /**
     * 清空历史搜索
     */
    public static void clearSearchHistory() {
        FeedApp.mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().clear().commit(); //直接获取编辑器，调用clear方法清空数据，调用commit方法是把数据存起来
    }


}
