/*
 * Single-delivery live event for dialogs that also carries one DialogEventData instance.
 */
package com.example.base.livedata

class DialogLiveEvent : SingleLiveEvent<DialogEventData>() {
    val dialogData = DialogEventData()
}

/** What the loading dialog shows: whether it is up, and its message. */
class DialogEventData {
    var isShow = false
    var msg: String? = null
}
