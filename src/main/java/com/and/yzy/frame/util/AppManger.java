/*
 * Process-wide singleton list of open activities, filled by add and remove calls from the
 * activities themselves. Lookups and kills compare the exact runtime class with ==, so a subclass
 * of the given class does not match. The kill methods loop over a copy so the list can change
 * during the loop.
 */
package com.and.yzy.frame.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开的Activity栈
 */
public class AppManger {
    private static final AppManger INSTANCE = new AppManger();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManger getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public boolean isAddActivity(Class<?> cls) {
        for (Activity a : mActivities) {
            if (a.getClass() == cls) return true;
        }
        return false;
    }

    public void killActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(mActivities)) {
            if (a.getClass() == cls) {
                mActivities.remove(a);
                a.finish();
            }
        }
    }

    public void killAllActivity() {
        for (Activity a : new ArrayList<>(mActivities)) a.finish();
        // The list is cleared after the finish calls, so later removeActivity calls from the
        // finishing activities find nothing left to remove.
        mActivities.clear();
    }
}
