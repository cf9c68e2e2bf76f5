/*
 * Single-delivery live event for dialogs that also carries one DialogEventData instance.
 */
package com.example.base.livedata

import dialog.DialogEventData

class DialogLiveEvent : SingleLiveEvent<DialogEventData>() {
    val dialogData = DialogEventData()
}
