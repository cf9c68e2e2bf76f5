/*
 * Empty view model that supplies the type ScissorsFragment's base class requires.
 */
package com.galrovex.hwkj.ui.scissors

import com.example.base.viewmodel.BaseViewModel

class ScissorsViewModel : BaseViewModel() {
}
