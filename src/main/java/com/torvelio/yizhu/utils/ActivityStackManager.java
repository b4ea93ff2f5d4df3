/*
 * Keeps a process-wide list of open activities, oldest first and newest last, and finishes them
 * one at a time, all at once, or all but one. Callers push each activity onto the shared static
 * stack, and the query methods read its two ends. Every finishing method goes through
 * finishActivity(Activity), which finishes the activity and removes it from the stack. The stack
 * is created on the first push, so queries and bulk closes made before any push find nothing.
 */
package com.torvelio.yizhu.utils;

import android.app.Activity;

import java.util.Stack;

/*
 * activity堆栈式管理
 *主要完成了对Activity的存储，获取，关闭
 */
public class ActivityStackManager {


    /**
     * Static and shared by every caller; the end holds the newest activity and the start the
     * oldest.
     */
    private static Stack<Activity> activityStack;
    private static ActivityStackManager instance;

    private ActivityStackManager() {

    }

    public static synchronized ActivityStackManager getActivityStackManager() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 结束指定的Activity并移出栈
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        if (activityStack == null || activity == null) {
            return;
        }
        activity.finish();
        // Zero for both animations turns off the closing transition.
        activity.overridePendingTransition(0, 0);
        // Removes only the first matching entry; an activity that is not in the stack is still
        // finished.
        activityStack.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Finishes only the oldest activity of exactly that class; the break also ends the
        // for-each loop before the removal inside finishActivity changes the list being walked.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 获取当前Activity对象
     *
     * @return
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    public Activity firstActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.firstElement();
    }

    /**
     * 将当前Activity推入栈中
     *
     * @param activity
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 退出栈中所有Activity
     */
    public void popAllActivity() {
        if (activityStack != null) {
            while (true) {
                if (activityStack.empty() == true) {
                    break;
                }
                Activity activity = currentActivity();
                finishActivity(activity);
            }
        }
    }

    public void popAllActivityWithOutCurrent() {
        Activity activity = currentActivity();
        while (true) {
            // Closes from the bottom up and compares by reference; with [A, B, C] and C on top, A
            // and then B are finished, leaving only C.
            if (activityStack.size() != 1 && firstActivity() != activity) {
                finishActivity(firstActivity());
            } else {
                break;
            }
        }
    }
    /**
     * 从栈顶依次关闭activity，直到栈顶为指定activity或只剩一个
     */
    public void finishAllActivityWithOutAppoint(Activity mActivity) {
        if (activityStack != null) {
            while (true) {
                if (activityStack.empty() == true) {
                    break;
                }
                // Works from the top down: with [A, B, C] and mActivity B, only C is finished; if
                // mActivity is not in the stack, everything above the oldest entry is closed.
                if (activityStack.size() != 1 && currentActivity() != mActivity) {
                    finishActivity(currentActivity());
                } else {
                    break;
                }
            }
        }
    }
}
