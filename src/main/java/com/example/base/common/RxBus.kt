package com.example.base.common

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Event bus: post sends an event to every subscriber of its type.
 */
class RxBus {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        @JvmField
        val defaultInstance = RxBus()

        @JvmStatic
        fun getDefaultInstance() = defaultInstance
    }
}
