/*
 * Embeds an AgentWeb browser that fills the activity's R.id.content view and loads a fixed
 * tutorial page. Links whose scheme contains http stay in the WebView, and any other scheme stops
 * loading and is handed to an external app through ACTION_VIEW. mAgentWeb is assigned in initData
 * and destroyed in onDestroy, so initData must have run before the fragment is destroyed.
 */
package com.galrovex.hwkj.ui.home.tutorial.item

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.example.base.ui.BaseFragment
import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebChromeBase
import com.just.agentweb.MiddlewareWebClientBase
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentWebviewBinding

/**
 *description 详细教程
 */
class WebviewFragment : BaseFragment<FragmentWebviewBinding, WebviewViewModel>() {

    companion object{
        /**
         * Takes no arguments; the bundle it attaches is empty.
         */
        fun newInstance():WebviewFragment{
            val bundle = Bundle().apply {
            }
            val fragment = WebviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mPreAgentWeb:AgentWeb.PreAgentWeb


    private val mMiddlewareWebChromeBase = object :MiddlewareWebChromeBase(){

        // Only delegates to the base class; the page title is not used.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

    }
    private val mMiddlewareWebClientBase = object :MiddlewareWebClientBase(){
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url: Uri? = request?.url
            var flag=false
            //如果scheme包含http就交给webview处理,否则就使用其他方式打开
            if (url?.scheme?.contains("http")==true){
                flag=super.shouldOverrideUrlLoading(view, request)
            } else {
                //使其他方式打开,跳过重定向
                view?.stopLoading()
                // If no app handles the scheme, the exception is caught and the page simply stays
                // stopped; the WebView does not load the link itself.
                try {
                    val intent=Intent(Intent.ACTION_VIEW, url)
                    startActivity(intent)
                }catch (e:Exception){

                }
                // Returning true tells the WebView not to load this URL itself.
                flag=true
            }
            return flag
        }
    }

    override fun initData() {
        super.initData()
        mPreAgentWeb=AgentWeb.with(this)
            .setAgentWebParent(requireActivity().findViewById(R.id.content),ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            .useDefaultIndicator()
            .useMiddlewareWebChrome(mMiddlewareWebChromeBase)
            .useMiddlewareWebClient(mMiddlewareWebClientBase)
            .createAgentWeb()
            .ready()

        mAgentWeb=mPreAgentWeb.go("https://www.tutorial-site.example/tutorial/link_tutorial.html")
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.destroy()
    }


}
