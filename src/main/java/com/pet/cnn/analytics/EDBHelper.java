package com.pet.cnn.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pet.cnn.analytics.bean.EventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝光事件的本地库，JJEventManager.init 后可用；未初始化时读写都为空操作
 */
public class EDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "cnn_event.db";
    private static final String TABLE = "event";
    private static EDBHelper helper;

    private EDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    static synchronized void init(Context context) {
        if (helper == null) {
            helper = new EDBHelper(context.getApplicationContext());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT, show_page_name TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 全部写入成功时为 true
     */
    public static synchronized boolean addEventData(List<EventBean> list) {
        if (helper == null) {
            return false;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (EventBean bean : list) {
                ContentValues values = new ContentValues();
                values.put("id", bean.getId());
                values.put("show_page_name", bean.getShowPageName());
                values.put("time", bean.getTime());
                if (db.insert(TABLE, null, values) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized List<EventBean> getEventByExposedID(String id) {
        return query("id = ?", new String[]{id});
    }

    static synchronized List<EventBean> getAllEvent() {
        return query(null, null);
    }

    /**
     * 删除记录时间不晚于 date（毫秒值文本）的事件
     */
    public static synchronized void deleteEventListByDate(String date) {
        if (helper != null) {
            helper.getWritableDatabase().delete(TABLE, "time <= ?", new String[]{date});
        }
    }

    private static List<EventBean> query(String selection, String[] args) {
        List<EventBean> list = new ArrayList<>();
        if (helper == null) {
            return list;
        }
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "show_page_name", "time"},
                selection, args, null, null, "time")) {
            while (cursor.moveToNext()) {
                list.add(new EventBean(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return list;
    }
}
