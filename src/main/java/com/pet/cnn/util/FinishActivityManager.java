/*
 * Keeps a list of live activities in opening order so that any code can find the top one or close
 * groups of them. Closing removes each activity from the list before calling finish, and the bulk
 * operations walk a copy.
 */
package com.pet.cnn.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 栈：BaseActivity 创建时 addActivity，销毁时 removeActivity
 */
public class FinishActivityManager {

    private static final FinishActivityManager manager = new FinishActivityManager();
    /**
     * A plain ArrayList, meant to be used from the main thread, where activity callbacks run. The
     * last element is the most recently added.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static FinishActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 栈顶（最后打开）的 Activity，栈空为 null
     */
    public Activity currentActivity() {
        // The top is the most recently added activity that has not yet been removed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭栈顶的 Activity
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            // Removed before finish, so a later removeActivity from onDestroy finds nothing left
            // to remove.
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭给定类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        // A copy is walked: an activity's finish() may itself close others through this manager.
        for (Activity activity : new ArrayList<>(activities)) {
            // The match is on the exact class; subclasses are not closed.
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public boolean checkActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public void finishAllExceptMainActivity() {
        finishAllExcept("MainActivity");
    }

    public void finishAllExceptPublishActivity() {
        finishAllExcept("PublishActivity");
    }

    public void finishAllExceptPublishMainActivity() {
        finishAllExcept("PublishActivity", "MainActivity");
    }

    /**
     * 关闭所有 Activity，退出应用
     */
    public void exitApp() {
        // With no names to keep, every tracked activity is finished.
        finishAllExcept();
    }

    private void finishAllExcept(String... keptNames) {
        outer:
        for (Activity activity : new ArrayList<>(activities)) {
            for (String name : keptNames) {
                // Matching uses the simple class name, so any class called MainActivity is kept,
                // whatever its package. With [MainActivity, Detail, PublishActivity],
                // finishAllExceptPublishMainActivity closes only Detail.
                if (activity.getClass().getSimpleName().equals(name)) {
                    continue outer;
                }
            }
            activities.remove(activity);
            activity.finish();
        }
    }
}
