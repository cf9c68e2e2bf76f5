package com.example.base.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.base.livedata.DialogLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: a loading dialog that BaseFragment shows while dialogEvent says so, and
 * coroutines on the main thread whose errors go to a catch block.
 */
abstract class BaseViewModel : ViewModel() {
    val dialogEvent = DialogLiveEvent()

    fun showDialog(msg: String? = null) {
        setDialog(true, msg)
    }

    /** May be called from any thread. */
    fun dismissDialog() {
        setDialog(false, null)
    }

    fun showLoading() = showDialog()

    fun hideLoading() = dismissDialog()

    private fun setDialog(show: Boolean, msg: String?) {
        dialogEvent.dialogData.isShow = show
        dialogEvent.dialogData.msg = msg
        if (Looper.myLooper() == Looper.getMainLooper()) dialogEvent.value = dialogEvent.dialogData
        else dialogEvent.postValue(dialogEvent.dialogData)
    }

    fun launchOnUiTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        try {
            tryBlock()
        } catch (e: Throwable) {
            catchBlock(e)
        }
    }

    fun launchOnUiTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: (CoroutineScope, Throwable) -> Unit
    ): Job = launchOnUiTryCatch(tryBlock) { e: Throwable -> catchBlock(this, e) }

    /**
     * Runs block on the main thread, hands an error to onError and then closes the loading dialog.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: Throwable) {
                onError(e)
            } finally {
                dismissDialog()
            }
        }
}
