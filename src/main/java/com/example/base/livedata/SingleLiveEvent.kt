/*
 * A MutableLiveData that sets a shared pending flag on every main-thread setValue. Before
 * registering each observer, it wraps the observer in EventObserver, passing this event, and then
 * in ObserverAdapter.
 */
package com.example.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import observers.EventObserver
import observers.ObserverAdapter

open class SingleLiveEvent<T> : MutableLiveData<T>() {
    val pending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        super.observe(owner, ObserverAdapter(EventObserver(this, observer)))
    }

    @MainThread
    final override fun setValue(t: T?) {
        // Set before super.setValue so the flag is already true when active observers are called
        // during that dispatch.
        pending.set(true)
        super.setValue(t)
    }
}
