/*
 * Fetches the system config entry keyed "invite_tip" and publishes it through inviteLiveData for
 * the invite screen to observe.
 */
package com.galrovex.hwkj.ui.mine.invite

import androidx.lifecycle.MutableLiveData
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory

class InviteViewModel : BaseViewModel() {

    /**
     * Updated only when the response status is true; otherwise it keeps its previous value.
     */
    val inviteLiveData = MutableLiveData<SysConfigEntity?>()

    fun sysConfig(){
        launchOnUiTryCatch(
            {
                val sysConfig = ApiFactory.apiService.sysConfig(key="invite_tip")
                if (sysConfig.status){
                    inviteLiveData.postValue(sysConfig.data)
                }
            },
            {
                // Failures are only logged, and the LiveData is left unchanged.
                L.d(it)
            }
        )
    }
}
