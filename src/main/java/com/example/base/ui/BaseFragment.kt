/*
 * Inflates the subclass's ViewBinding by reflection and then runs a fixed setup sequence.
 * onCreateView finds the binding class among the direct generic superclass's type arguments, calls
 * its static inflate(LayoutInflater) and returns the root. onViewCreated wires the title bar's back
 * button and the view model's loading dialog, then calls the view hooks, the listener hooks, the
 * observer hooks and the data hooks in that order, so listeners and loading can rely on views
 * already set up.
 */
package com.example.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBinding
import com.example.base.R
import com.example.base.dialog.LoadingDialog
import com.example.base.viewmodel.BaseViewModel
import com.example.base.widget.TitleBar
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : VMFragment<VM>() {
    // Kept after onDestroyView: delayed callbacks of the old view may still reach it.
    lateinit var binding: VB

    val mViewModel: VM
        get() = viewModel!!

    val vm: VM?
        get() = viewModel

    private var dialog: LoadingDialog? = null
    private val disposables = CompositeDisposable()

    final override fun onCreateView(li: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This needs the concrete class to extend this type directly with concrete type arguments;
        // otherwise the cast fails or the lookup throws.
        val gsp = javaClass.genericSuperclass as ParameterizedType
        val cls = gsp.actualTypeArguments.firstOrNull { ViewBinding::class.java.isAssignableFrom(it as Class<*>) } as? Class<VB>
            ?: throw RuntimeException("子页面没有传入ViewBinding的泛型")
        val method = cls.getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as VB
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        dialog?.dismiss()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBar()?.setNavigationOnClickListener { requireActivity().onBackPressed() }
        setBackColor(android.R.color.black)
        mViewModel.dialogEvent.observe(viewLifecycleOwner) {
            if (it.isShow) showDialog(it.msg) else dismissDialog()
        }
        initViews()
        initView()
        setupListeners()
        initListeners()
        initListener()
        observeViewModel()
        observeData()
        initObserve()
        initData()
        loadData()
    }

    private fun titleBar(): TitleBar? = binding.root.findViewById(R.id.mTitleBar)

    /**
     * Shows the title bar's back button as navIconRes tinted with colorRes.
     */
    fun setBackColor(@ColorRes colorRes: Int, @DrawableRes navIconRes: Int = R.drawable.ic_back) {
        val icon = ContextCompat.getDrawable(requireContext(), navIconRes)?.mutate() ?: return
        DrawableCompat.setTint(icon, ContextCompat.getColor(requireContext(), colorRes))
        titleBar()?.navigationIcon = icon
    }

    fun setHomeAsUp(show: Boolean) {
        if (!show) titleBar()?.navigationIcon = null
        else setBackColor(android.R.color.black)
    }

    fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    fun showDialog(msg: String? = null) {
        val d = dialog ?: LoadingDialog(requireContext()).also { dialog = it }
        msg?.let { d.setMessage(it) }
        d.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * 初始化Views
     */
    open fun initViews() {}

    open fun initView() {}

    open fun setupListeners() {}

    open fun initListeners() {}

    open fun initListener() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun initObserve() {}

    open fun initData() {}

    /**
     * 加载数据
     */
    open fun loadData() {}
}
