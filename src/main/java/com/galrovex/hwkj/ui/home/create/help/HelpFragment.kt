/*
 * Help screen fragment pairing its layout binding with HelpViewModel; adds no behavior.
 */
package com.galrovex.hwkj.ui.home.create.help

import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentHelpBinding

class HelpFragment : BaseFragment<FragmentHelpBinding, HelpViewModel>()
