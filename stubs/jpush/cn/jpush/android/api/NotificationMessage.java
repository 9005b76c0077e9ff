/*
 * Stand-in for the JPush SDK's notification message: the JSON extras of a notification and the
 * resources it shows.
 */
package cn.jpush.android.api;

import java.util.ArrayList;

public class NotificationMessage {
    public String notificationExtras;
    public ArrayList showResourceList = new ArrayList();

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
