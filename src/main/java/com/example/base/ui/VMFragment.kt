/*
 * Obtains the fragment's view model in onCreate from the ViewModel type argument of the direct
 * generic superclass. It chooses the ViewModelProvider owner from the ViewModelScoped annotation
 * on that class. onViewModelReady runs right after, so overrides can register observers before any
 * view exists; the field is cleared in onDestroy.
 */
package com.example.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.base.viewmodel.BaseViewModel
import com.example.base.viewmodel.ViewModelScope
import com.example.base.utils.Utils
import com.example.base.viewmodel.ViewModelScoped
import java.lang.reflect.ParameterizedType

abstract class VMFragment<VM : BaseViewModel> : Fragment() {
    var viewModel: VM? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gsp = javaClass.genericSuperclass as ParameterizedType
        val cls = gsp.actualTypeArguments.firstOrNull { ViewModel::class.java.isAssignableFrom(it as Class<*>) } as? Class<VM>
            ?: throw RuntimeException("子页面没有传入ViewModel的泛型")
        // ACTIVITY shares one instance across the activity's fragments, and GLOBAL uses the app as
        // the owner. Without the annotation, the model is scoped to this fragment.
        viewModel = when (cls.getAnnotation(ViewModelScoped::class.java)?.scope) {
            ViewModelScope.ACTIVITY -> {
                ViewModelProvider(requireActivity()).get(cls)
            }
            ViewModelScope.GLOBAL -> {
                ViewModelProvider(Utils.getApp()).get(cls)
            }
            else -> {
                ViewModelProvider(this).get(cls)
            }
        }
        onViewModelReady()
    }

    open fun onViewModelReady() {}

    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
    }
}
