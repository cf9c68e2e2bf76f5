/*
 * Chrome client whose title callback only passes through to ChromeClientMiddleware.
 */
package com.example.base.browser

import android.webkit.WebView
import web.ChromeClientMiddleware

class TitleChromeClient : ChromeClientMiddleware() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
