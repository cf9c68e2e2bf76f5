/*
 * Application base that serves as the app-wide ViewModelStoreOwner and, at startup, stores itself
 * in Utils.application and registers the activity tracker.
 */
package com.example.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import com.example.base.utils.Utils
import com.tencent.mmkv.MMKV

open class MvvmApplication : MultiDexApplication(), ViewModelStoreOwner {
    /**
     * Created on the first getViewModelStore call and then kept for the whole process.
     */
    private val viewModelStoreHolder = lazy {
        ViewModelStore()
    }

    val activityCallbacks = ActivityLifecycleTracker()

    override fun onCreate() {
        super.onCreate()

        Utils.application = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(activityCallbacks)
    }

    final override fun getViewModelStore(): ViewModelStore = viewModelStoreHolder.value

    companion object
}
