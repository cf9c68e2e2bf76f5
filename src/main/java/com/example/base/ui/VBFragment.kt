/*
 * Inflates the subclass's ViewBinding by reflection and then runs a fixed setup sequence.
 * onCreateView finds the binding class among the direct generic superclass's type arguments, calls
 * its static inflate(LayoutInflater) and returns the root. onViewCreated then calls initViews,
 * setupListeners and loadData in that order, so listeners and loading can rely on views already
 * set up.
 */
package com.example.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class VBFragment<VB : ViewBinding, VM : BaseViewModel> : VMFragment<VM>() {
    var binding: VB? = null

    final override fun onCreateView(li: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This needs the concrete class to extend this type directly with concrete type arguments;
        // otherwise the cast fails or the lookup throws.
        val gsp = javaClass.genericSuperclass as ParameterizedType
        val cls = gsp.actualTypeArguments.firstOrNull { ViewBinding::class.java.isAssignableFrom(it as Class<*>) } as? Class<VB>
            ?: throw RuntimeException("子页面没有传入ViewBinding的泛型")
        val method = cls.getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as VB
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so it does not outlive the view; it stays null until the next
        // onCreateView.
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        loadData()
    }


    open fun setupListeners() {}

    /**
     * 初始化Views
     */
    open fun initViews() {}

    /**
     * 加载数据
     */
    open fun loadData() {}
}
