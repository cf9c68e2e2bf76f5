/*
 * Shows a page in a web view under a toolbar, launched by BrowserLauncher.start with a title, a
 * URL and a flag as extras. onCreate sets up the system bars, appends titleClient and pageClient
 * to the WebAgent's client chains, loads the URL and adjusts the toolbar's height and top padding.
 * pageClient sends non-http links to the system and, when the flag is set, restyles each finished
 * page by script. Back goes to an interceptor, then to web history, and only then closes the
 * screen; onNewIntent loads new extras into the same agent.
 */
package com.example.base.browser

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.example.base.R
import com.example.base.widget.TitleBar
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebClientBase

class BrowserActivity : AppCompatActivity() {
    companion object BrowserLauncher {
        /**
         * Extras are written under the keys that the lazy providers and styleEnabled read. A null
         * context starts nothing, and NEW_TASK lets a non-Activity context start the screen.
         */
        fun start(context: Context?, title: String?, url: String?, showMenu: Boolean = false) {
            Intent(context ?: return, BrowserActivity::class.java).apply {
                putExtra("arg_title", title)
                putExtra("arg_url", url)
                putExtra("arg_show_menu", showMenu)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }
    }

    /**
     * Resolved on first use; intent.extras!! throws if the activity was started without extras, so
     * launch it through start.
     */
    private val titleProvider = lazy {
        intent.extras!!.getString("arg_title")
    }

    private val urlProvider = lazy {
        intent.extras!!.getString("arg_url")
    }

    private val titleClient = TitleChromeClient()
    /**
     * Assigned only when the load in onCreate completes; onBackPressed and onDestroy read it and
     * throw if it was never assigned.
     */
    lateinit var mAgentWeb: AgentWeb

    /**
     * Kept so that onNewIntent can load a new URL into the same agent.
     */
    private lateinit var mPreAgentWeb: AgentWeb.PreAgentWeb

    // http(s) 链接由 WebView 加载，其他协议交给系统处理
    private val pageClient = object : MiddlewareWebClientBase() {
        // A null request or URL takes the system branch, like any scheme such as tel or mailto.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val nextUrl = request?.url
            return if (nextUrl != null && nextUrl.scheme?.startsWith("http") == true) {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                view?.stopLoading()
                // Failure to start a handler, for example when no app accepts the scheme, is
                // caught and ignored; either way the web view does not load the link itself.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, nextUrl))
                } catch (e: Exception) {
                }
                true
            }
        }

        /**
         * 页面加载完成后注入样式与结构化排版
         *
         * 注入的 CSS 全部带 !important，放在 id 为 rd-style 的 <style> 中；
         * 页面内已有该 id 时不再重复注入
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The flag passed as showMenu to start turns the injection on; without it, pages load
            // untouched.
            if (!styleEnabled || view == null) return
            // Backslashes are escaped before quotes so the backslash added for a quote is not
            // doubled: a title a'b becomes a\'b, which the script's single-quoted TITLE reads back
            // as a'b.
            val escapedTitle = intent.extras!!.getString("arg_title").orEmpty()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
            // Repeat runs add nothing: the style element is added only while no rd-style exists,
            // and the paragraph pass runs once per page because window.__rdDom is set first. The
            // pass removes BR elements directly under body, then tags non-empty paragraphs: a
            // first one of at most 30 characters wrapped in 《》 becomes the title, one of at most
            // 20 characters wholly matched by secRe becomes a heading, so '3.Account rules' turns
            // into 3, two no-break spaces and Account rules, the first two dates of at most 24
            // characters are collected, and lines matching itemRe become items.
            val script = """
(function () {
  var TITLE = '__TITLE__';
  var CSS = 'html,body{-webkit-text-size-adjust:100%!important;background:#fff!important}' +
    'body{margin:0!important;padding:18px 18px 46px!important;box-sizing:border-box!important;' +
    'overflow-x:hidden!important;letter-spacing:0!important;color:#4A4F52!important;' +
    'font-family:-apple-system,BlinkMacSystemFont,"PingFang SC","Helvetica Neue","Microsoft YaHei",sans-serif!important}' +
    'body *{max-width:100%!important;box-sizing:border-box!important}' +
    'body p{font-size:15px!important;line-height:1.95!important;color:#4A4F52!important;' +
    'letter-spacing:0!important;margin:0 0 10px!important;padding:0!important;text-indent:0!important;' +
    'word-break:break-word!important;text-align:justify!important}' +
    'body p.rd-sec{position:relative!important;padding-left:11px!important;margin:24px 0 9px!important;' +
    'font-size:16px!important;font-weight:700!important;line-height:1.5!important;' +
    'color:#1A1A1A!important;text-align:left!important}' +
    'body p.rd-sec::before{content:"";position:absolute;left:0;top:4px;width:3px;height:14px;' +
    'border-radius:2px;background:#21CBA5}' +
    'body p.rd-date{font-size:12px!important;line-height:1.85!important;color:#9C9C9D!important;' +
    'margin:0 0 2px!important;text-align:center!important}' +
    'body p.rd-item{padding-left:14px!important;font-size:14.5px!important;color:#5B6166!important;' +
    'margin:0 0 6px!important}' +
    'body span{text-indent:0!important;color:inherit!important;padding:0!important;display:inline!important;' +
    'font-family:inherit!important}' +
    'body b,body strong{color:#3A4046!important;font-weight:600!important}' +
    'body img{height:auto!important;border-radius:8px!important}' +
    'body table{width:100%!important;border-collapse:collapse!important;font-size:13px!important}' +
    '.rd-doc{padding:2px 0 16px!important;text-align:center!important}' +
    '.rd-title{font-size:20px!important;font-weight:700!important;color:#1A1A1A!important;' +
    'letter-spacing:.3px!important;line-height:1.4!important}' +
    'body p.rd-title{font-size:20px!important;font-weight:700!important;color:#1A1A1A!important;' +
    'line-height:1.5!important;margin:0!important;padding:0!important;text-align:center!important;' +
    'text-indent:0!important;letter-spacing:.3px!important}' +
    '.rd-bar{width:30px!important;height:3px!important;border-radius:2px!important;' +
    'margin:10px auto 12px!important;background:linear-gradient(90deg,#21CBA5,#3EDDB8)!important}';

  if (!document.getElementById('rd-style')) {
    var style = document.createElement('style');
    style.id = 'rd-style';
    style.textContent = CSS;
    (document.head || document.documentElement).appendChild(style);
  }
  if (window.__rdDom || !document.body) return;
  window.__rdDom = true;

  //去掉 body 下直接的空行，段落间距交给样式控制
  var tops = Array.prototype.slice.call(document.body.children);
  for (var k = 0; k < tops.length; k++) {
    if (tops[k].tagName === 'BR') tops[k].parentNode.removeChild(tops[k]);
  }

  var secRe = /^(\d{1,2})[\.、．\s]?([^\d。；，,;：:（）]{1,18})/;
  var dateRe = /^(更新日期|生效日期|发布日期|修订日期|最近更新)/;
  var itemRe = /^([0-9]{1,2}[）)]|[a-eA-E]\s*[）)]|[．·•])/;

  var paras = document.body.getElementsByTagName('p');
  var dates = [];
  var docTitle = null;
  var first = true;
  for (var i = 0; i < paras.length; i++) {
    var p = paras[i];
    var text = (p.textContent || '').replace(/[\s\u3000]+/g, ' ').trim();
    if (!text) continue;
    //Word 导出的协议首段就是《xxx协议》，直接拿来当文档标题，避免和自建标题重复
    if (first && text.length <= 30 && /^《.+》$/.test(text)) {
      first = false;
      docTitle = p;
      p.className += ' rd-title';
      continue;
    }
    first = false;
    var m = text.match(secRe);
    if (m && m[0].length === text.length && text.length <= 20) {
      p.className += ' rd-sec';
      p.textContent = m[1] + '\u00A0\u00A0' + m[2];
    } else if (dateRe.test(text) && text.length <= 24 && dates.length < 2) {
      //只把文档头部的更新/生效日期提到标题下，文末的日期保持原位
      p.className += ' rd-date';
      dates.push(p);
    } else if (itemRe.test(text)) {
      p.className += ' rd-item';
    }
  }

  //文档标题块，日期行跟随其后
  var head = document.createElement('div');
  head.className = 'rd-doc';
  if (docTitle) {
    head.appendChild(docTitle);
  } else if (TITLE) {
    var h = document.createElement('div');
    h.className = 'rd-title';
    h.textContent = TITLE;
    head.appendChild(h);
  }
  if (docTitle || TITLE) {
    var bar = document.createElement('div');
    bar.className = 'rd-bar';
    head.appendChild(bar);
  }
  for (var j = 0; j < dates.length; j++) {
    var d = dates[j];
    d.parentNode.removeChild(d);
    head.appendChild(d);
  }
  document.body.insertBefore(head, document.body.firstChild);
  document.body.setAttribute('data-rd', '1');
})();
        """.replace("__TITLE__", escapedTitle)
            // Inside the script, the header div takes the detected title paragraph, or a new div
            // holding TITLE when none was found, then an accent bar if either title exists, then
            // the collected date paragraphs moved from their places. It is inserted as body's
            // first child. evaluateJavascript runs asynchronously, and its result is discarded.
            view.evaluateJavascript(script, null)
        }
    }

    /**
     * Reads the showMenu flag of the latest intent; in this class it gates only the page restyling
     * in onPageFinished.
     */
    private val styleEnabled
        get() = intent.extras!!.getBoolean("arg_show_menu")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mvvm_activity_browser)

        // 配置沉浸式状态栏与导航栏
        ImmersionBar.with(this).keyboardEnable(false)
            .statusBarColor(android.R.color.white).navigationBarColor(android.R.color.white)
            .statusBarDarkFont(true).navigationBarDarkIcon(true, 0.2f)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init()

        // The close drawable set here as the up icon is replaced by the tinted back arrow after
        // the page load starts.
        setSupportActionBar(findViewById<Toolbar>(R.id.mTitleBar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.mvvm_ic_close_black)
        // Setting title calls onTitleChanged, which copies the title onto the TitleBar.
        title = titleProvider.value

        // -1 for both width and height makes the web view fill the content container.
        // prepare runs before load. The returned agent serves back handling and onDestroy, while
        // mPreAgentWeb is kept for onNewIntent.
        mPreAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<ViewGroup>(R.id.content), ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .useMiddlewareWebChrome(titleClient)
            .useMiddlewareWebClient(pageClient)
            .createAgentWeb()
            .ready()
        mAgentWeb = mPreAgentWeb.go(urlProvider.value)
        // SRC_ATOP keeps the arrow's shape and paints it black; a missing drawable yields null,
        // which is passed on as is.
        val backDrawable = ContextCompat
            .getDrawable(this@BrowserActivity, R.drawable.ic_back)
            ?.apply {
                colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(this@BrowserActivity, android.R.color.black),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        supportActionBar?.setHomeAsUpIndicator(backDrawable)

        // 按状态栏高度为标题栏补偿高度与顶部内边距
        ImmersionBar.setTitleBar(this, findViewById<TitleBar>(R.id.mTitleBar))
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // If the layout has no mTitleBar, findViewById gives null and the title is not shown.
        findViewById<TitleBar>(R.id.mTitleBar)?.setTitle(title)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without extras nothing changes; otherwise the intent, and with it the restyled header's
        // title and flag, is replaced and the new URL loads in the existing web view through
        // mPreAgentWeb, which onCreate must already have set.
        intent?.extras?.run {
            setIntent(intent)
            title = getString("arg_title")
            mPreAgentWeb.go(getString("arg_url"))
        }
    }

    override fun onBackPressed() {
        // The web view goes back one page if it can; only when it can't does the default back
        // close the activity.
        if (!mAgentWeb.back()) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.destroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up button closes the screen at once, while back walks the web history
        // first.
        finish()
        return true
    }
}
