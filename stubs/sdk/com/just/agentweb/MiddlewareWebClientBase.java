/*
 * Stand-in for AgentWeb's MiddlewareWebClientBase: the WebViewClient that callers extend.
 */
package com.just.agentweb;

import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
}
