package com.pet.cnn.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.pet.cnn.base.FeedApp;
import com.pet.cnn.ui.followAll.contact.OnContactListCallback;
import com.pet.cnn.util.logs.PetLogs;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public class ContactUtils {
    /**
     * 30 days in milliseconds, 2,592,000,000. The 1000L keeps the last multiply in long, because
     * this value is larger than Integer.MAX_VALUE (2,147,483,647).
     */
    public static final long out_of_date = 30*24*60*60*1000L;
    public static String reportContactStamp = "last_report_time";
    static final Pattern pattern = Pattern.compile("[0-9]*");   //正则表达式
    /**
     * Two beans are equal when their phones match, whatever their names. Only beans built in
     * getContacts with a non-empty phone should be compared, because equals calls phone.equals.
     */
    public static class ContactsBean{
        public String phone;
        public String name;
        public String note;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ContactsBean that = (ContactsBean) o;
            return phone.equals(that.phone);
        }

        @Override
        public int hashCode() {
            return Objects.hash(phone);
        }
    }
    public static void getContacts(OnContactListCallback callback){
        LoadContactTask asyncTask = new LoadContactTask(callback);
        PetLogs.debug("start---------00000000");
        asyncTask.execute(null, null, null);
    }

    /**
     * The callback runs on the background thread inside doInBackground, not on the UI thread, so
     * the receiver must switch threads before touching views.
     */
    public static class LoadContactTask extends AsyncTask<Void, Void, Void> {
        private OnContactListCallback callback;

        public LoadContactTask(OnContactListCallback callback){
            this.callback = callback;
        }
        @Override
        protected Void doInBackground(Void... params) {
            PetLogs.debug("start---------1111111");
            ArrayList<ContactsBean> contacts = getContacts(FeedApp.mContext);
            if(callback!=null){
                PetLogs.debug("start---------222222");
                callback.onContactList(contacts);
            }
            return null;
        }
    }
    /**
     * 获取联系人列表的projection
     */
    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };
    /**
     * Returns an empty list when the query gives no cursor. Any exception while reading is printed
     * and swallowed, so callers get whatever rows were read before it.
     */
    public static ArrayList<ContactsBean> getContacts(Context context){
        long start = System.currentTimeMillis();
        ArrayList<ContactsBean> ret = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();  //获取本地联系人的对应resolver
        Cursor cursor = null;
        try {
            cursor = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, "sort_key");

            if (cursor != null) {

                int column_num = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int column_contact = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int column_mimetype = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                while (cursor.moveToNext()) {

                    String number = cursor.getString(column_contact);
                    String name = cursor.getString(column_num);
                    String mimeType = cursor.getString(column_mimetype);
                    String parseNumber = parsePhoneNum(number);
                    if(!PetStringUtils.isEmpty(parseNumber)){
                        PetLogs.debug(parseNumber);
                        ContactsBean tmp = new ContactsBean();
                        tmp.name = name;
                        tmp.phone = parseNumber;
                        tmp.note = mimeType;
                        // Rows come back in "sort_key" order, so the first name seen for a phone
                        // is the one kept. Later rows with the same parsed number are dropped.
                        if(!ret.contains(tmp)){
                            ret.add(tmp);
                        }else{
                            PetLogs.debug("重复数据:"+tmp.phone);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                PetLogs.debug("获取所有联系人耗时: "+(System.currentTimeMillis()-start)+"，共计："+ret.size());
                cursor.close();
            }
        }
        return ret;
    }
    /**
     * Returns an 11-digit string of digits starting with 1, or "" for null, empty or unusable
     * input.
     */
    private static String parsePhoneNum(String number){
        PetLogs.debug(number);
        try{
            if(!PetStringUtils.isEmpty(number)){
                number = number.trim();
                number = number.replace("-","");
                number = number.replace(" ","");
                number = number.trim();
                if(number.startsWith("1")&&number.length()==11&&pattern.matcher(number).matches()){
                    return number;
                }
                // For anything else, keep the text from the first '1' onward. For example, "+86
                // 138-0000-0000" becomes "+8613800000000", and cutting at the first '1' gives
                // "13800000000".
                int index = number.indexOf("1");
                if(index<0){
                    return "";
                }
                number = number.substring(index);
                if(!PetStringUtils.isEmpty(number)&&number.startsWith("1")&&number.length()==11&&pattern.matcher(number).matches()){
                    return number;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static void updateCurrentReportTime(){
        SPUtil.putLong(reportContactStamp,System.currentTimeMillis());
    }
    /**
     * A missing stamp reads as -1, so the difference is the full current time and this returns
     * true.
     */
    public static boolean isOutOfReportTime(){
        long currentReadTime = SPUtil.getLong(reportContactStamp,-1);
        return (System.currentTimeMillis()-currentReadTime)>out_of_date;
    }
}
