/*
 * Tracks open activities in one static Stack shared through a lazily created singleton.
 * addActivity and removeActivity create the stack on first use. The other methods read it
 * directly, so at least one of those two must have run first or they throw NullPointerException.
 * The call-state queries match activities by substrings of their package-relative class names;
 * finishActivity removes an entry from the stack and finishes it.
 */
package com.zentetec.bika.live.utilsbika.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Stack;

public final class AppActivityStackBikaUtil { // 单例模式  ， Activity栈
    // 外部通过create方法构建唯一实例
    public static AppActivityStackBikaUtil instance;

    /**
     * 返回实例，使用双重检查方法来保证安全多线程操作同一个对象
     */
    public static AppActivityStackBikaUtil create() {
        // Both null checks sit inside the outer lock, so every call synchronizes and only one
        // instance is ever created.
        synchronized (AppActivityStackBikaUtil.class) {
            if (instance == null) {
                synchronized (AppActivityStackBikaUtil.class) {
                    if (instance == null) {
                        instance = new AppActivityStackBikaUtil();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Activity管理类，方便activity的启动和结束等
     */
    public static Stack<Activity> activityStack;


    /**
     * Removes the first occurrence, then calls finish only if the activity is not already
     * finishing, so repeated calls are harmless. The stack must already exist.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            activityStack.remove(activityWeakReference.get());
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Scans every entry and needs the exact runtime class; a subclass of cls does not match.
     */
    public boolean isContainActivityBika(Class<?> cls) {
        boolean isCallCalled = false;
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass().equals(cls)) {
                isCallCalled = true;
            }
        }
        return isCallCalled;
    }

    /**
     * 结束栈中第一个指定类的Activity
     */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 添加Activity 到人栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        if (activity != null) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            // Appends to the top with no duplicate check, so adding the same activity twice stores
            // it twice, while removeActivity removes only one copy.
            activityStack.add(activityWeakReference.get());
        }
    }

    @SuppressWarnings("ConstantConditions")
    public Class topActivityClass() {
        // Throws with this message if the stack was never created; an empty stack returns null
        // instead.
        Objects.requireNonNull(activityStack,
                "Activity stack is Null,your Activity must extend KJActivity");
        if(activityStack.isEmpty()) return null;
        // The last element is the most recently added activity.
        return activityStack.lastElement().getClass();
    }

    /**
     * 移除Activity出栈
     */
    public void removeActivity(Activity activity) {
        // Creates the stack even when removing, so later scans find an empty stack instead of
        // null.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        if (activity != null) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            activityStack.remove(activityWeakReference.get());
        }
    }

    /**
     * True if any entry's name contains one of these fragments. The Turntable test looks at the
     * top activity, not at entry i, so it can only make a difference when the stack is non-empty.
     * For example, a stack whose top is a TurntableActivity returns true on the first pass.
     */
    public boolean isCallingBika() {
        boolean isCallCalled = false;
        for (int i = 0; i < activityStack.size(); i++) {
            String activityName = activityStack.get(i).getLocalClassName();
            if (activityName.contains("CallVirtualCalled")
                    || activityName.contains("CallCalled")
                    || activityName.contains("CallDial")
                    || activityName.contains("CallOnLine")
                    || activityName.contains("CallVirtualBikaActivity")
                    || activityName.contains("AIBMockCall")
                    || activityName.contains("Web")
                    || activityName.contains("Store")
                    || topActivityClass().getName().contains("Turntable")
            ) {
                isCallCalled = true;
                break;
            }
        }
        return isCallCalled;
    }

    public boolean isCallBusy() {
        boolean isCallBusy = false;
        for (int i = 0; i < activityStack.size(); i++) {
            String activityName = activityStack.get(i).getLocalClassName();
            // Only the "CallOnLine" fragment counts as busy, a subset of what isCallingBika
            // checks.
            if (activityName.contains("CallOnLine")) {
                isCallBusy = true;
                break;
            }
        }
        return isCallBusy;
    }

    public boolean isCallCalled() {
        boolean isCallCalled = false;
        for (int i = 0; i < activityStack.size(); i++) {
            String activityName = activityStack.get(i).getLocalClassName();
            if (activityName.contains("CallCalled")) {
                isCallCalled = true;
                break;
            }
        }
        return isCallCalled;
    }

    /**
     * The loop does not break, so the match nearest the top of the stack wins; it returns null
     * when there is none.
     */
    public Activity getChatActivityBika() {
        Activity bikaActivity = null;
        for (int i = 0; i < activityStack.size(); i++) {
            String activityName = activityStack.get(i).getLocalClassName();
            if (activityName.contains("ChitChat")) {
                bikaActivity = activityStack.get(i);
            }
        }
        return bikaActivity;
    }

}
