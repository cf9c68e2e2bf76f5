package com.galrovex.hwkj.ui.home.duplicate.tutorial

import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentUseTutorialBinding

/**
 *  @description：使用教程
 */
class UseTutorialFragment : BaseFragment<FragmentUseTutorialBinding, UseTutorialViewModel>(){

}
