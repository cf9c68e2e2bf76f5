/*
 * Keeps ActivityStack.activities in step with live activities: each activity is added when it is
 * created and removed when it is destroyed, and every other callback does nothing. It sees only
 * activities created after MvvmApplication.onCreate registers it.
 */
package com.example.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.activities.value.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.activities.value.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** The activities alive now, oldest first. */
object ActivityStack {
    val activities = lazy { mutableListOf<Activity>() }
}
