/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.galrovex.hwkj.ui.scissors.link

import com.example.base.viewmodel.BaseViewModel

class ScissorsLinkViewModel : BaseViewModel() {
}
