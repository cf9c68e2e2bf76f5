/*
 * View model for the help screen; it adds nothing to BaseViewModel.
 */
package com.galrovex.hwkj.ui.home.create.help

import com.example.base.viewmodel.BaseViewModel

class HelpViewModel : BaseViewModel()
