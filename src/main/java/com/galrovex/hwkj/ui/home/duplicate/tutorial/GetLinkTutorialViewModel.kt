/*
 * View model for the get-link tutorial screen, with no state of its own.
 */
package com.galrovex.hwkj.ui.home.duplicate.tutorial

import com.example.base.viewmodel.BaseViewModel

class GetLinkTutorialViewModel : BaseViewModel(){

}
