/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.galrovex.hwkj.ui.search

import com.example.base.viewmodel.BaseViewModel

class SearchViewModel : BaseViewModel() {
}
