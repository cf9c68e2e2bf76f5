/*
 * Chrome client whose title callback only passes through to MiddlewareWebChromeBase.
 */
package com.example.base.browser

import android.webkit.WebView
import com.just.agentweb.MiddlewareWebChromeBase

class TitleChromeClient : MiddlewareWebChromeBase() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
