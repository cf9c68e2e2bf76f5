/*
 * A MutableLiveData that sets a shared pending flag on every main-thread setValue. Before
 * registering each observer, it wraps the observer so that a value reaches it only while that flag is
 * set, and it clears the flag.
 */
package com.example.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {
    val pending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t -> if (pending.compareAndSet(true, false)) observer.onChanged(t) }
    }

    @MainThread
    final override fun setValue(t: T?) {
        // Set before super.setValue so the flag is already true when active observers are called
        // during that dispatch.
        pending.set(true)
        super.setValue(t)
    }
}
