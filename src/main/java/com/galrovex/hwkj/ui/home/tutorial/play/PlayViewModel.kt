/*
 * Declares nothing; it only fills PlayFragment's view model type parameter.
 */
package com.galrovex.hwkj.ui.home.tutorial.play

import com.example.base.viewmodel.BaseViewModel

class PlayViewModel : BaseViewModel() {

}
