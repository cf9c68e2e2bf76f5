package com.galrovex.hwkj.ui.home.tutorial.item

import com.example.base.viewmodel.BaseViewModel

/**
 * Empty view model paired with WebviewFragment; adds no state or behavior.
 */
class WebviewViewModel : BaseViewModel() {

}
