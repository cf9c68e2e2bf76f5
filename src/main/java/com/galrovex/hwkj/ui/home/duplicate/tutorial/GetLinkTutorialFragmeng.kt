/*
 * Hosts the get-link tutorial screen, binding its layout to GetLinkTutorialViewModel.
 */
package com.galrovex.hwkj.ui.home.duplicate.tutorial

import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentGetLinkTutorialBinding

class GetLinkTutorialFragmeng : BaseFragment<FragmentGetLinkTutorialBinding, GetLinkTutorialViewModel>() {


}
